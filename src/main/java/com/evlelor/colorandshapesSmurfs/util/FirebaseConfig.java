package com.evlelor.colorandshapesSmurfs.util;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * Sets up the default FirebaseApp, which FirebaseMessaging.getInstance() needs, unless one exists
 * already. The ids are placeholders in the formats Firebase checks; they name no real project.
 */
public class FirebaseConfig {

    public FirebaseConfig(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("A00000000000000000000000000000000000000")
                    .setProjectId("colorandshapes-smurfs")
                    .setGcmSenderId("000000000000")
                    .build();
            FirebaseApp.initializeApp(context, options);
        }
    }
}
