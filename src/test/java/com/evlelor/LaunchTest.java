/*
 * Checks, for both app copies, that the splash activity run through AppRun hands on an Intent
 * naming that copy's own MainActivity. launches starts the server before running the splash, then
 * compares component class names.
 */
package com.evlelor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each copy's launcher leads, after the splash animation, to its own home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    void launches(Class<? extends Activity> splash, Class<? extends Activity> home) throws Exception {
        AppRun.startServer();
        Intent next = AppRun.runSplash(splash);
        assertEquals(home.getName(), next.getComponent().getClassName());
        // Boolean.getBoolean reads a JVM system property, so the home screen is built, settled for
        // 3000 and shown only when the run sets show to true; otherwise the test stops after the
        // class-name check.
        if (Boolean.getBoolean("show")) {
            Activity a = Robolectric.buildActivity(home, next).setup().get();
            AppRun.settle(3000);
            AppRun.show(a);
        }
    }

    @Test
    public void colorandshapesSmurfsStartsAtItsHome() throws Exception {
        launches(com.evlelor.colorandshapesSmurfs.SplashScreenActivity.class,
                com.evlelor.colorandshapesSmurfs.MainActivity.class);
    }

    @Test
    public void colorskibiditoiletStartsAtItsHome() throws Exception {
        launches(com.evlelor.colorskibiditoilet.SplashScreenActivity.class,
                com.evlelor.colorskibiditoilet.MainActivity.class);
    }
}
