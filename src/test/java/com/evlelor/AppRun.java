package com.evlelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlelor.stubs.StaticFileServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Starts an app copy the way its launcher does, with the stand-in server up; the README's start commands use it. */
public final class AppRun {
    static String base;

    /** Serves stubs/server and points the app's server settings at it. */
    public static String startServer() throws Exception {
        if (base == null) base = new StaticFileServer().start(new File("../stubs/server"), 0);
        System.setProperty("ads.config.url", base + "ads.json");
        System.setProperty("promotion.url", base + "wp-content/uploads/AdManagerInterstitial/");
        System.setProperty("moreapps.url", base + "wp-content/uploads/MoreappsAds/");
        return base;
    }

    /** Runs the splash until its animation has ended and returns the intent it started. */
    public static Intent runSplash(Class<? extends Activity> splash) {
        Activity a = Robolectric.buildActivity(splash).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits for background work (network threads) to post back, idling the main looper in between. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Prints the screen in front and its visible views; writes a screenshot to target/NAME.png. */
    public static void show(Activity a) throws Exception {
        System.out.println("Screen in front: " + a.getClass().getName());
        print(a.getWindow().getDecorView(), "  ");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("Dialog in front of it:");
            print(d.getWindow().getDecorView(), "  ");
        }
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File("target/" + a.getClass().getName() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + f.getAbsolutePath());
    }

    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? safeName(v) : "-";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + id + " " + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }

    static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return String.valueOf(v.getId());
        }
    }
}
