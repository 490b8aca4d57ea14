package com.evlelor.colorandshapesSmurfs.util;

/**
 * Answers of PermissionRequest.requestPermissionWrite. Each gets the permissions to ask for.
 */
public interface OnPermissionListener {

    /**
     * Writing is allowed: from Android 10 saving needs no permission, and before that it was
     * granted already.
     */
    void onUpperVersionPermission(String[] listPermissionsNeeded);

    /**
     * Android 6 to 9 and the permission is not granted yet, so it has to be asked for.
     */
    void onPermissionDialog(String[] listPermissionsNeeded);

    /**
     * Below Android 6 the permission was granted at install.
     */
    void onLowerVersionPermission(String[] listPermissionsNeeded);
}
