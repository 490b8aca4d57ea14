/*
 * Cancels through the system NotificationManager that the given Context looks up; the class holds
 * no state, so any Context will do.
 */
package com.evlelor.colorandshapesSmurfs.util;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {

    /**
     * Removes every notification this app has posted.
     */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
