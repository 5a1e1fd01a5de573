/*
 * Sets up process-wide services once at startup. It stores itself and a shared OkHttpClient in
 * companion fields for other code to read, configures XLog, restores the saved language on older
 * Android versions, colours the status bar white and starts crash reporting.
 */
package com.weldalix.jallarel

import android.app.Application
import android.os.Build
import androidx.core.content.ContextCompat
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import app.locale.LanguageUtil
import com.elvishew.xlog.interceptor.WhitelistTagsFilterInterceptor
import app.util.StatusBarUtil
import com.tencent.bugly.crashreport.CrashReport
import dagger.hilt.android.HiltAndroidApp
import me.jessyan.progressmanager.ProgressManager
import okhttp3.OkHttpClient

@HiltAndroidApp
class EnergyApplication : Hilt_EnergyApplication() {
    companion object {
        lateinit var application: Application
        lateinit var okHttpClient: OkHttpClient
    }


    override fun onCreate() {
        super.onCreate()

        application = this
        val configBuilder = LogConfiguration.Builder().enableThreadInfo().enableBorder().logLevel(LogLevel.ALL).tag("fq")
        // Only logs whose tag is in this list are printed, and "fq" matches the default tag set
        // just above.
        configBuilder.addInterceptor(
            WhitelistTagsFilterInterceptor(
                "Matrix",
                "XCrash",
                "HttpLog",
                "MVI",
                "fq"
            )
        )


        XLog.init(configBuilder.build())




        // Below Android 7.0, any saved language is applied to the application context here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtil.getLanguage()?.let {
                LanguageUtil.changeLanguage(this, it)
            }
        }
        // ProgressManager wraps the builder, so requests sent through this shared client can
        // report upload and download progress.
        okHttpClient = ProgressManager.getInstance()
            .with(OkHttpClient.Builder())
            .build()

        //设置状态栏背景颜色
        StatusBarUtil.setStatusBarColor(ContextCompat.getColor(this, R.color.white))

        //腾讯的crash库
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }
}
