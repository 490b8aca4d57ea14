/*
 * Drives both copies from the launcher through the home screen into the colouring grid and
 * DrawActivity, then checks what synthetic touches leave in DrawingPicture.canvasBitmap and where
 * saving and sharing lead. The helpers chain together: grid runs the splash and opens the grid,
 * tile scrolls to one entry, draw taps it, and next opens whichever screen the previous one
 * started. touch, stroke and tap feed MotionEvents to the drawing view, and px reads the shared
 * canvas. answer presses a button on the newest AlertDialog. Tests that force
 * Build.VERSION.SDK_INT to 28 put it back to 35 in finally, because later tests expect 35.
 */
package com.evlelor.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlelor.AppRun;
import com.evlelor.colorandshapesSmurfs.CapturePhotoUtils;
import com.evlelor.colorandshapesSmurfs.ShareUrArt;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.drawing.DrawActivity;
import com.evlelor.colorandshapesSmurfs.drawing.DrawingPicture;
import com.evlelor.colorskibiditoilet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The colouring book of both copies: grid, drawing, fill, clear/erase, save and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("unchecked")
public class ColoringBookTest {

    /**
     * One row per copy: its splash, its home activity and its colouring grid. Helpers read them by
     * index 0, 1 and 2.
     */
    static final Class<?>[][] COPIES = {
            {com.evlelor.colorandshapesSmurfs.SplashScreenActivity.class, com.evlelor.colorandshapesSmurfs.MainActivity.class,
                    com.evlelor.colorandshapesSmurfs.drawing.GridActivityColoringBook.class},
            {com.evlelor.colorskibiditoilet.SplashScreenActivity.class, com.evlelor.colorskibiditoilet.MainActivity.class,
                    com.evlelor.colorskibiditoilet.drawing.GridActivityColoringBook.class}};

    /**
     * Clears static state that persists from earlier tests: purchase flags, the ad object and the
     * shared canvas. It also mounts external storage and registers Picasso's content provider so
     * image loading has a context.
     */
    @Before
    public void reset() throws Exception {
        com.evlelor.colorandshapesSmurfs.MainActivity.isBuy = false;
        com.evlelor.colorskibiditoilet.MainActivity.isBuy = false;
        AdManager.ads = null;
        // Cleared so that px only ever reads a canvas created by the drawing screen under test.
        DrawingPicture.canvasBitmap = null;
        AppRun.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    static void idle() {
        // Advances the main looper's clock by one second, running everything due within it,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the screen the given one has just opened, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails with a clear class-name mismatch when a different screen was started than the one
        // expected.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        while (shadowOf(from).getNextStartedActivity() != null) ;
        // The loop above empties the queue of started activities, so a later next on the same
        // screen only sees newer starts. The Intent is passed on so its extras reach the new
        // screen.
        T a = Robolectric.buildActivity(expected, i).setup().get();
        idle();
        return a;
    }

    /** From the copy's launcher through its home screen's colouring book button to its grid. */
    static Activity grid(Class<?>[] copy) throws Exception {
        // Runs the splash to get the Intent for the copy's home activity, then starts that
        // activity with it.
        Intent home = AppRun.runSplash((Class<? extends Activity>) copy[0]);
        Activity main = Robolectric.buildActivity((Class<? extends Activity>) copy[1], home).setup().get();
        main.findViewById(R.id.coloringBook).performClick();
        return next(main, (Class<? extends Activity>) copy[2]);
    }

    static View tile(Activity grid, int position) {
        RecyclerView rv = grid.findViewById(R.id.grid_view);
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the
        // test scrolls to it and idles first.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static DrawActivity draw(Class<?>[] copy, int picture) throws Exception {
        Activity grid = grid(copy);
        tile(grid, picture).performClick();
        return next(grid, DrawActivity.class);
    }

    static void touch(View v, int action, float x, float y) {
        // Down time and event time are both 0, and x and y are relative to the view receiving the
        // event.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void stroke(DrawActivity da, float x1, float y1, float x2, float y2) {
        View v = da.myDrawView;
        touch(v, MotionEvent.ACTION_DOWN, x1, y1);
        // Ten evenly spaced moves between the end points; for stroke(30, 100, 210, 100), step s =
        // 5 lands at x = 30 + 180 * 5 / 10 = 120.
        for (int s = 1; s <= 10; s++) touch(v, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * s / 10, y1 + (y2 - y1) * s / 10);
        touch(v, MotionEvent.ACTION_UP, x2, y2);
    }

    static void tap(DrawActivity da, int x, int y) {
        touch(da.myDrawView, MotionEvent.ACTION_DOWN, x, y);
        touch(da.myDrawView, MotionEvent.ACTION_UP, x, y);
    }

    static int px(int x, int y) {
        // Reads the static canvas, so it only works after a DrawActivity has created it and before
        // reset clears it.
        return DrawingPicture.canvasBitmap.getPixel(x, y);
    }

    /** Taps a drawer item and returns the picture it showed. */
    static Bitmap chooseItem(DrawActivity da, int position) {
        RecyclerView rv = da.findViewById(R.id.horizontal_recycler_view);
        rv.scrollToPosition(position);
        idle();
        ImageView item = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageview);
        // The picture is taken before the click, so callers compare against what the item showed
        // when it was chosen.
        Bitmap shown = ((BitmapDrawable) item.getDrawable()).getBitmap();
        item.performClick();
        idle();
        return shown;
    }

    static AlertDialog answer(int button) {
        // Acts on the most recently shown dialog, so callers must have just opened the one they
        // mean.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        idle();
        return d;
    }

    /** Grid: MyConstant's pictures, locks from 14 for an unpaid player (a "no"), free ones open to draw, Back goes home. */
    @Test
    public void gridShowsPicturesLocksAndOpensDrawing() throws Exception {
        for (Class<?>[] copy : COPIES) {
            List<ShadowMediaPlayer> sounds = new ArrayList<>();
            // Records every MediaPlayer created, so the test can check that the locked tile played
            // R.raw.no.
            ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
            Activity grid = grid(copy);
            assertEquals(MyConstant.bitmapIds.length, ((RecyclerView) grid.findViewById(R.id.grid_view)).getAdapter().getItemCount());
            // Picture 13 is the last free one and 14 the first locked one for a player who has not
            // paid.
            assertEquals(View.INVISIBLE, tile(grid, 13).findViewById(R.id.lock).getVisibility());
            assertEquals(View.VISIBLE, tile(grid, 14).findViewById(R.id.lock).getVisibility());
            tile(grid, 14).performClick();
            assertNull(shadowOf(grid).getNextStartedActivity());
            assertTrue(sounds.stream().anyMatch(s -> s.getSourceResId() == R.raw.no));
            tile(grid, 4).performClick();
            // A plain tap on tile 4 shows the long-press hint toast.
            assertEquals(grid.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
            ImageView picture = tile(grid, 1).findViewById(R.id.imageViewInside);
            // Grid pictures load in the background; the test waits up to 200 rounds of 50 ms for
            // tile 1's image.
            for (int i = 0; i < 200 && picture.getDrawable() == null; i++) {
                Thread.sleep(50);
                idle();
            }
            assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap()
                    .sameAs(BitmapFactory.decodeResource(grid.getResources(), MyConstant.bitmapIds[1])));
            // Opening a picture finishes the grid and records the chosen index in
            // MyConstant.selectedImageFromBitmap.
            tile(grid, 1).performClick();
            assertTrue(grid.isFinishing());
            DrawActivity da = next(grid, DrawActivity.class);
            assertEquals(1, MyConstant.selectedImageFromBitmap);
            assertNotNull(da.myDrawView.kidBitmap);

            // A new grid, since the previous one is finishing.
            grid = Robolectric.buildActivity((Class<? extends Activity>) copy[2]).setup().get();
            grid.findViewById(R.id.back).performClick();
            next(grid, (Class<? extends Activity>) copy[1]);

            grid.getSharedPreferences("SCORE", 0).edit().putInt("BUY", 1).commit();
            grid = Robolectric.buildActivity((Class<? extends Activity>) copy[2]).setup().get();
            assertEquals(View.INVISIBLE, tile(grid, 14).findViewById(R.id.lock).getVisibility());
            tile(grid, 14).performClick();
            next(grid, DrawActivity.class);
            assertEquals(14, MyConstant.selectedImageFromBitmap);
            grid.getSharedPreferences("SCORE", 0).edit().clear().commit();
        }
    }

    /** Drawing: the brush drawer sets the stroke width, a swatch paints the colour it shows, and a pattern paints its picture. */
    @Test
    public void strokeTakesChosenBrushColourAndPattern() throws Exception {
        DrawActivity da = draw(COPIES[1], 1);
        da.findViewById(R.id.pen).performClick();
        idle();
        assertTrue(da.dr_layout_brush.isDrawerOpen(da.drawerViewBrush));
        // Brush size 3; the pixel checks below bound the width it gives.
        da.findViewById(R.id.ivBrushSize3).performClick();
        da.findViewById(R.id.choose_colortype).performClick();
        idle();
        assertTrue(da.dr_layout_color.isDrawerOpen(da.drawerViewColor));
        da.findViewById(R.id.ivColorSize1).performClick();
        idle();
        Bitmap swatch = chooseItem(da, 0);
        // The swatch's centre pixel is taken as the colour it paints.
        int colour = swatch.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2);
        // A horizontal stroke along y = 100 from x = 30 to 210.
        stroke(da, 30, 100, 210, 100);
        assertEquals(colour, px(120, 100));
        assertEquals(colour, px(120, 82));
        assertEquals(colour, px(120, 118));
        assertEquals(Color.WHITE, px(120, 76));
        assertEquals(Color.WHITE, px(120, 124));

        da.findViewById(R.id.choose_colortype).performClick();
        idle();
        // The second colour type makes the first item a pattern instead of a plain colour.
        da.findViewById(R.id.ivColorSize2).performClick();
        idle();
        chooseItem(da, 0);
        stroke(da, 30, 250, 210, 250);
        Bitmap pattern = BitmapFactory.decodeResource(da.getResources(), R.drawable.patt_1);
        // The pattern is tiled from the canvas origin: pixel (x, 250) matches the pattern at x mod
        // width and 250 mod height, sampled at x = 100, 107 … 135.
        for (int x = 100; x < 140; x += 7)
            assertEquals(pattern.getPixel(x % pattern.getWidth(), 250 % pattern.getHeight()), px(x, 250));
    }

    /** Fill: a tap fills its region up to the outlines, light anti-aliased pixels included; a tap on an outline fills nothing. */
    @Test
    public void fillStopsAtOutlines() throws Exception {
        DrawActivity da = draw(COPIES[0], 1);
        // The colour a fill paints, compared with pixels below.
        int colour = MyConstant.DRAW_COLOR;
        Bitmap kid = da.myDrawView.kidBitmap;
        int edge = 0;
        while (kid.getPixel(edge, 200) != Color.BLACK) edge++;
        tap(da, edge, 200);
        // Snapshot taken before the real fill, so anti-aliased pixels can be picked out by their
        // earlier value.
        Bitmap before = DrawingPicture.canvasBitmap.copy(Bitmap.Config.ARGB_8888, false);
        int w = before.getWidth(), h = before.getHeight(), light = 0;
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) assertTrue(px(x, y) != colour);
        // A fill inside a region. The loop counts pixels that were grey but light (not white, red
        // at least 195) and now hold the fill colour, proving the fill spreads into the outline's
        // soft edges.
        tap(da, 119, 100);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int p = before.getPixel(x, y);
                if (p != Color.WHITE && Color.red(p) >= 195 && px(x, y) == colour) light++;
            }
        assertEquals(colour, px(119, 100));
        assertTrue(light > 0);
        assertEquals(Color.WHITE, px(20, 200));
        assertEquals(Color.WHITE, px(120, 220));
        assertEquals(Color.BLACK, px(edge, 200));
    }

    /** Clear and erase: the eraser paints the drawing white, New page wipes it all. */
    @Test
    public void eraserAndNewPageClear() throws Exception {
        DrawActivity da = draw(COPIES[1], 1);
        tap(da, 20, 200);
        int colour = MyConstant.DRAW_COLOR;
        assertEquals(colour, px(20, 300));
        da.findViewById(R.id.eraser).performClick();
        // A short vertical eraser stroke through (20, 200) that never reaches y = 300.
        stroke(da, 20, 180, 20, 220);
        assertEquals(Color.WHITE, px(20, 200));
        assertEquals(colour, px(20, 300));
        da.findViewById(R.id.newPage).performClick();
        assertEquals(Color.WHITE, px(20, 300));
        // New page wipes the colouring but keeps the outline picture.
        assertNotNull(da.myDrawView.kidBitmap);
    }

    /** Save (Android 9): the storage permission is asked; once refused for good the explaining dialog shows. */
    @Test
    public void saveAsksPermissionAndExplainsRefusal() throws Exception {
        DrawActivity da = draw(COPIES[0], 1);
        Uri url = CapturePhotoUtils.url;
        // Forces Android 9 behaviour, where writing to shared storage needs
        // WRITE_EXTERNAL_STORAGE; finally restores it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            da.findViewById(R.id.save).performClick();
            // Confirms the save dialog, which leads to the permission request.
            answer(AlertDialog.BUTTON_POSITIVE);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    shadowOf(da).getLastRequestedPermission().requestedPermissions[0]);
            assertEquals(url, CapturePhotoUtils.url);
            // Reports a refusal for request code 1001, the code this screen's result handler
            // receives.
            da.onRequestPermissionsResult(1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_DENIED});
            da.findViewById(R.id.save).performClick();
            AlertDialog save = answer(AlertDialog.BUTTON_POSITIVE);
            AlertDialog explain = ShadowAlertDialog.getLatestAlertDialog();
            // The second save opens a further dialog, separate from the save confirmation.
            assertTrue(explain != save && explain.isShowing());
            explain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // A short press on its button only shows the long-press hint; only the long press
            // opens the app's settings page, started for a result.
            assertEquals(da.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
            explain.getButton(AlertDialog.BUTTON_POSITIVE).performLongClick();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(da).getNextStartedActivityForResult().intent.getAction());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /** Save on Back: the drawing goes into the media store, ShareUrArt shows and shares it, then returns to the grid. */
    @Test
    public void saveWritesMediaStoreAndShareUrArtSharesIt() throws Exception {
        DrawActivity da = draw(COPIES[1], 1);
        tap(da, 20, 200);
        // Back asks whether to save; the positive answer saves and moves on to ShareUrArt.
        da.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        ShareUrArt share = next(da, ShareUrArt.class);
        // ShareUrArt receives the saved image's Uri under the extra BitmapImage; the test decodes
        // it straight from the content resolver.
        Uri saved = share.getIntent().getParcelableExtra("BitmapImage");
        Bitmap stored = BitmapFactory.decodeStream(da.getContentResolver().openInputStream(saved));
        assertEquals(MyConstant.DRAW_COLOR, stored.getPixel(20, 200));
        assertTrue(((BitmapDrawable) ((ImageView) share.findViewById(R.id.ivArt)).getDrawable()).getBitmap().sameAs(stored));
        share.findViewById(R.id.btnShare).performClick();
        // The share button starts a chooser, and the actual send Intent sits inside it under
        // EXTRA_INTENT.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(saved, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        share.findViewById(R.id.btnHome).performClick();
        // Home from ShareUrArt also finishes the drawing screen and returns to the copy's grid.
        assertTrue(da.isFinishing());
        next(share, (Class<? extends Activity>) COPIES[1][2]);
    }

    /** Save on Android 9 (file storage): the share still hands on a content:// Uri, never a file:// one. */
    @Test
    public void saveOnAndroid9SharesAContentUri() throws Exception {
        DrawActivity da = draw(COPIES[0], 1);
        // Granted up front so the save goes straight through on Android 9.
        shadowOf(da.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            da.onBackPressed();
            answer(AlertDialog.BUTTON_POSITIVE);
            ShareUrArt share = next(da, ShareUrArt.class);
            share.findViewById(R.id.btnShare).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /** Save on Back goes where the save led: a failed save back to the grid, a storage permission granted from the system prompt (Android 9) on to ShareUrArt. */
    @Test
    public void saveOnBackFollowsTheSaveAndThePermission() throws Exception {
        DrawActivity da = draw(COPIES[1], 1);
        // Unmounted storage makes the save fail, and Back then returns to the grid.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        da.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        next(da, (Class<? extends Activity>) COPIES[1][2]);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        da = draw(COPIES[1], 1);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            da.onBackPressed();
            answer(AlertDialog.BUTTON_POSITIVE);
            // The permission request appears as a started activity carrying the names of the
            // requested permissions.
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    shadowOf(da).getNextStartedActivity().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
            // Nothing else starts while the answer is pending.
            assertNull(shadowOf(da).getNextStartedActivity());
            shadowOf(da.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // A grant delivered with code 1001 carries the interrupted save on to ShareUrArt.
            da.onRequestPermissionsResult(1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            next(da, ShareUrArt.class);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /** Back without saving returns each copy to its own grid. */
    @Test
    public void backWithoutSavingReturnsToGrid() throws Exception {
        for (Class<?>[] copy : COPIES) {
            // Picture 2, left without saving: the negative answer still finishes the screen and
            // returns to the copy's own grid.
            DrawActivity da = draw(copy, 2);
            da.findViewById(R.id.back).performClick();
            answer(AlertDialog.BUTTON_NEGATIVE);
            assertTrue(da.isFinishing());
            next(da, (Class<? extends Activity>) copy[2]);
        }
    }
}
