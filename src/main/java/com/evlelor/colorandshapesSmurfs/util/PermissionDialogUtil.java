package com.evlelor.colorandshapesSmurfs.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.evlelor.colorskibiditoilet.R;

/**
 * Explains why saving a drawing needs the storage permission after the user refused it.
 */
public class PermissionDialogUtil {

    /**
     * view is shown above the buttons. type is why the dialog opens; DrawActivity passes 2 once
     * the user has refused for good, the only case it has. Retry acts only on a long press, so a
     * child's tap cannot open the settings; a plain tap keeps the dialog open.
     */
    public void openDialogToSAvePhoto(View view, Activity activity, int type, final PermissionDialogListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setMessage(R.string.permission_text)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onClose();
                    }
                })
                .setNeutralButton(R.string.privacy_policy, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.privacyPolicy();
                    }
                })
                .setPositiveButton(R.string.retry, null)
                .create();
        dialog.show();

        View retry = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.retryClick();
            }
        });
        retry.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dialog.dismiss();
                listener.retryLongClick();
                return true;
            }
        });
    }
}
