/*
 * Calls exactly one OnPermissionListener method, chosen from the running SDK level and, on Android
 * 6 to 9, the current WRITE_EXTERNAL_STORAGE grant, and hands it the one-entry permission array.
 */
package com.evlelor.colorandshapesSmurfs.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Tells whether a drawing may be saved. CapturePhotoUtils saves through MediaStore from Android 10
 * on, which needs no storage permission.
 */
public class PermissionRequest {

    private Activity activity;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissionWrite(OnPermissionListener listener) {
        String[] listPermissionsNeeded = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onLowerVersionPermission(listPermissionsNeeded);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Android 10 and up reach this branch without the grant being checked. For example,
            // Android 8 with the permission granted lands here, and Android 8 without it goes to
            // onPermissionDialog.
            listener.onUpperVersionPermission(listPermissionsNeeded);
        } else {
            listener.onPermissionDialog(listPermissionsNeeded);
        }
    }
}
