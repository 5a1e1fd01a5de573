// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served here): the granted and the denied permissions of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions that are granted; allGranted when none of the request was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions that are denied; doNotAskAgain when the system will not ask for them again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
