// Stand-in for the AppLovin SDK's internal logger (com.applovin.impl.sdk.v): no ads are served; messages go to the Android log.
package com.applovin.impl.sdk;

import android.util.Log;

public class v {
    public static boolean a() {
        return true;
    }

    public void b(String tag, String message) {
        Log.d(tag, message);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
