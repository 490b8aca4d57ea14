package com.evlelor.colorandshapesSmurfs.tools;

import android.app.Activity;
import android.view.View;

/**
 * Hides the status and navigation bars so a screen fills the whole display. Sticky immersive mode
 * lets a swipe show the bars for a moment; screens call this again in onResume and when they get
 * the focus back.
 */
public class RemoveBackButton {

    public static void hideBackButtonBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
