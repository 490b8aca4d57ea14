package com.evlelor.colorandshapesSmurfs.util;

/**
 * The buttons of the dialog PermissionDialogUtil.openDialogToSAvePhoto shows.
 */
public interface PermissionDialogListener {

    void privacyPolicy();

    void onClose();

    /**
     * A plain tap on retry; the retry itself needs a long press.
     */
    void retryClick();

    void retryLongClick();
}
