// Stand-in for Bugly's CrashReport (its library loads native code and uploads reports): it only records the call.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    public static String appId;
    public static boolean debug;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
    }
}
