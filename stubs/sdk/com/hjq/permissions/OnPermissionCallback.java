/*
 * Stand-in for the XXPermissions library's callback (the library is not served): what a request
 * reports back.
 */
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * Some permissions were granted; allGranted when all asked for were.
     */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /**
     * Some permissions were denied; never when the system will not ask for them again.
     */
    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
