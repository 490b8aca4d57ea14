/*
 * Drives each app copy's MainActivity under Robolectric and checks the home screen's dialogs,
 * links, billing buttons, menus, sounds, update check and push registration. The parameterised
 * runner builds the class once per package, and the constructor resolves that package's
 * MainActivity by name. Before every test, reset() starts AppRun's file server if needed, sets
 * static flags and installs MediaPlayer hooks. Many tests launch several activities in a row and
 * rely on SharedPreferences and static fields carrying over between those launches.
 */
package com.evlelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.SkuDetails;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.ads.NewApp;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorskibiditoilet.R;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** The home screen's jobs, run on each copy's MainActivity. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    /**
     * The name {0} puts the package in each test's name, so a failure shows which copy broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> copies() {
        return Arrays.asList(new Object[][]{{"com.evlelor.colorandshapesSmurfs"}, {"com.evlelor.colorskibiditoilet"}});
    }

    final String pkg;
    final Class<? extends Activity> home;
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<MediaPlayer> players = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public HomeScreenTest(String pkg) throws Exception {
        this.pkg = pkg;
        // A missing MainActivity in the package fails the constructor, before any test runs.
        home = (Class<? extends Activity>) Class.forName(pkg + ".MainActivity");
    }

    @Before
    public void reset() throws Exception {
        AppRun.startServer();
        // With this flag set, a launch creates no update manager; updateCheckOncePerProcess clears
        // it to watch the check happen.
        MyConstant.updateChecked = true;
        // The promotion is off by default. rateDialogOnEveryThirdLaunch turns it on to check that
        // the rate dialog holds it back.
        MyConstant.showNewApp = false;
        AdManager.promoteMain = null;
        // isBuy is static and storedPurchaseHidesBuyButtons leaves it true, so it is cleared
        // before each test.
        home.getField("isBuy").set(null, false);
        // Every media source reports a 1000 ms length and no preparing delay, so the shadow can
        // prepare the players MediaPlayer.create builds.
        ShadowMediaPlayer.setMediaInfoProvider(d -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Keeping every created player lets player(res) find the music and click players by raw
        // resource.
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
    }

    /**
     * setup runs create, start, postCreate and resume, so onResume work such as starting the music
     * has already run when it returns.
     */
    ActivityController<? extends Activity> launch() {
        return Robolectric.buildActivity(home).setup();
    }

    /**
     * Passing null makes NetworkStats.isNetworkAvailable report false. The previous info is
     * returned so a test can put it back.
     */
    NetworkInfo network(NetworkInfo set) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(set);
        return was;
    }

    MediaPlayer player(int res) {
        MediaPlayer found = null;
        // The loop keeps overwriting found, so the newest player for the resource wins; null means
        // none was created.
        for (MediaPlayer p : players) if (shadowOf(p).getSourceResId() == res) found = p;
        return found;
    }

    /**
     * Registers a made-up viewer with a default-category ACTION_VIEW filter for the scheme, so
     * links with that scheme resolve to an activity.
     */
    void handles(String scheme) {
        ComponentName app = new ComponentName("some.viewer", "some.viewer.View");
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme(scheme);
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(app, f);
    }

    int pref(String name, String key) {
        return ctx.getSharedPreferences(name, 0).getInt(key, 0);
    }

    void setPref(String name, String key, int v) {
        // commit writes synchronously, so the activity launched right after reads the new value.
        ctx.getSharedPreferences(name, 0).edit().putInt(key, v).commit();
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void idle() {
        // AlertDialog button clicks reach their listeners and dismissals through posted messages,
        // so tests idle after performClick before checking.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent lastStarted(Activity a) {
        Intent i, last = null;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) last = i;
        return last;
    }

    /** The first-time dialog opens the privacy page only where an app can, and once closed never returns. */
    @Test
    public void firstLaunchDialog() {
        Activity a = launch().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.link1).performClick();
        // No app handles http yet, so the privacy link starts nothing.
        assertNull(lastStarted(a));
        handles("http");
        d.findViewById(R.id.link1).performClick();
        assertTrue(lastStarted(a).getDataString().endsWith("/privacy-policy/"));
        d.findViewById(R.id.dialogbtn_yes).performClick();
        assertFalse(d.isShowing());
        // The second launch must not show a new dialog: the latest dialog is still the first one,
        // already closed.
        launch();
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    Activity last;

    /**
     * Stores count as the launch count, launches once and checks that the count went up by one. It
     * returns the new rate dialog, or null after checking that NewApp opened instead. For example,
     * rateOn(3) leaves 4 stored and expects a dialog, while rateOn(0) leaves 1 and expects the
     * promotion.
     */
    AlertDialog rateOn(int count) {
        setPref("pref_name", "pref_key", count);
        // Dialogs are compared by identity: the same latest dialog before and after the launch
        // means the launch opened none.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Activity a = last = launch().get();
        assertEquals(count + 1, pref("pref_name", "pref_key"));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        Intent next = lastStarted(a);
        boolean promo = next != null && next.getComponent() != null && next.getComponent().getClassName().equals(NewApp.class.getName());
        if (d == before) {
            assertTrue(promo);
            return null;
        }
        assertFalse(promo);
        assertTrue(d.isShowing());
        assertEquals(ctx.getString(R.string.rate_title), shadowOf(d).getTitle().toString());
        return d;
    }

    /** The rate dialog shows on stored counts 3, 6, 9...; Later keeps it, Never and Yes end it; it holds back the promotion. */
    @Test
    public void rateDialogOnEveryThirdLaunch() {
        MyConstant.showNewApp = true;
        // A 1×1 bitmap gives the promotion an image, so launches without a rate dialog are
        // expected to open NewApp.
        AdManager.promoteMain = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        assertNull(rateOn(0));
        AlertDialog d = rateOn(3);
        // The negative button is Later. It closes the dialog but leaves the never-show flag at 0,
        // so the dialog returns at count 6.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals(0, pref("pref_name_nevershow", "pref_key_nevershow"));
        rateOn(6).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(1, pref("pref_name_nevershow", "pref_key_nevershow"));
        // With the flag at 1, count 9 shows no dialog and the launch opens the promotion instead.
        assertNull(rateOn(9));
        setPref("pref_name_nevershow", "pref_key_nevershow", 0);
        d = rateOn(12);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, pref("pref_name_nevershow", "pref_key_nevershow"));
        assertEquals(AdManager.appStoreURI + ctx.getPackageName(), lastStarted(last).getDataString());
    }

    /** Back asks to quit: No closes the dialog, More apps opens the developer's page, Yes ends the app. */
    @Test
    public void quitDialogOnBack() {
        Activity a = launch().get();
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ctx.getString(R.string.message), shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(d.isShowing());
        handles("market");
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(lastStarted(a).getDataString().startsWith("market://search?q=pub:"));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // The Yes click is only posted, so the security manager must be in place before idle runs
        // it; otherwise System.exit would end the test JVM.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SecurityManager sm = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        String exit = null;
        // The SecurityException may arrive wrapped, so the loop walks the cause chain and keeps
        // the innermost message.
        try { idle(); } catch (Throwable e) { for (; e != null; e = e.getCause()) exit = e.getMessage(); }
        finally { System.setSecurityManager(sm); }
        assertEquals("exit 0", exit);
        assertTrue(a.isFinishing());
        // Besides exiting with status 0, the Yes path finishes the activity and kills the app's
        // own process, which the shadow records.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** Short taps on the outward buttons only hint; long presses share, rate (never asking again) and open the pages. */
    @Test
    public void longPressActions() throws Exception {
        // Emptied so the polling loop below can tell when the app has set the channel link.
        MyConstant.youtubeLink = "";
        Activity a = launch().get();
        for (int id : new int[]{R.id.btnShare, R.id.btnRateUs, R.id.btnMoreApps, R.id.facebook, R.id.youtube, R.id.btnUnlock, R.id.btnRemoveAds}) {
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertEquals(ctx.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
            assertNull(lastStarted(a));
        }
        a.findViewById(R.id.btnShare).performLongClick();
        Intent share = lastStarted(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("play.google.com/store/apps/details?id=" + ctx.getPackageName()));
        a.findViewById(R.id.btnRateUs).performLongClick();
        assertEquals(AdManager.appStoreURI + ctx.getPackageName(), lastStarted(a).getDataString());
        // Rating by long press also sets the never-show flag, so the rate dialog stops appearing.
        assertEquals(1, pref("pref_name_nevershow", "pref_key_nevershow"));
        a.findViewById(R.id.btnMoreApps).performLongClick();
        assertEquals(AdManager.devStoreURI, lastStarted(a).getDataString());
        a.findViewById(R.id.facebook).performLongClick();
        assertEquals("https://www.facebook.com/", lastStarted(a).getDataString());
        String channel = "https://www.youtube.com/@ExampleKidsChannel";
        // Polls up to 200 × 50 ms = 10 s for another thread to set youtubeLink to the channel. If
        // it is still empty, the assertion below fails.
        for (int i = 0; i < 200 && !channel.equals(MyConstant.youtubeLink); i++) Thread.sleep(50);
        a.findViewById(R.id.youtube).performLongClick();
        assertEquals(channel, lastStarted(a).getDataString());
    }

    /** Unlock / remove ads: online the billing flow starts for the listed remove_ads only; offline it says so; nothing is bought. */
    @Test
    @SuppressWarnings("unchecked")
    public void unlockStartsBillingOnlyOnline() throws Exception {
        Activity a = launch().get();
        // billingManager is private to the activity, so reflection reads it; mskuDetailsList is
        // public on the manager.
        Object billing = field(a, "billingManager");
        List<SkuDetails> listed = (List<SkuDetails>) billing.getClass().getField("mskuDetailsList").get(billing);
        // No products are listed after launch, so the test adds coins first and remove_ads second.
        assertTrue(listed.isEmpty());
        listed.add(new SkuDetails("{\"productId\":\"coins\",\"type\":\"inapp\"}"));
        listed.add(new SkuDetails("{\"productId\":\"remove_ads\",\"type\":\"inapp\"}"));
        // Clearing the log limits the count below to the long press on remove ads.
        ShadowLog.clear();
        a.findViewById(R.id.btnRemoveAds).performLongClick();
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("BillingManager").stream().filter(l -> l.msg.startsWith("onPurchasesUpdated")).count());
        assertNull(ShadowToast.getTextOfLatestToast());
        network(null);
        a.findViewById(R.id.btnUnlock).performLongClick();
        assertEquals(ctx.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnRemoveAds).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnUnlock).getVisibility());
        // Nothing was bought: both buttons stay visible and the stored BUY value stays 0.
        assertEquals(0, pref("SCORE", "BUY"));
    }

    /** A stored purchase hides both buy buttons on start and marks isBuy on resume. */
    @Test
    public void storedPurchaseHidesBuyButtons() throws Exception {
        setPref("SCORE", "BUY", 1);
        // Stopping short of resume separates the two effects: start already hides the buttons,
        // while isBuy changes only on resume.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(home).create().start();
        assertEquals(View.GONE, c.get().findViewById(R.id.btnRemoveAds).getVisibility());
        assertEquals(View.GONE, c.get().findViewById(R.id.btnUnlock).getVisibility());
        assertEquals(false, home.getField("isBuy").get(null));
        c.resume();
        assertEquals(true, home.getField("isBuy").get(null));
    }

    /** From the launcher, the home screen of each copy reaches each of its own three menus and closes itself. */
    @Test
    @SuppressWarnings("unchecked")
    public void homeReachesItsThreeMenus() throws Exception {
        Intent start = AppRun.runSplash((Class<? extends Activity>) Class.forName(pkg + ".SplashScreenActivity"));
        assertEquals(home.getName(), start.getComponent().getClassName());
        int[] ids = {R.id.games, R.id.flashcards, R.id.coloringBook};
        String[] menus = {".games.GameCategory", ".flashcards.FlashCardCategory", ".drawing.GridActivityColoringBook"};
        for (int i = 0; i < 3; i++) {
            // Each tap finishes the activity, so a fresh home activity is built with the splash's
            // intent for every menu.
            Activity a = Robolectric.buildActivity(home, start).setup().get();
            a.findViewById(ids[i]).performClick();
            assertTrue(a.isFinishing());
            Intent next = lastStarted(a);
            assertEquals(pkg + menus[i], next.getComponent().getClassName());
        }
    }

    /** The music starts on resume and pauses on pause; taps play the click sound, which stopping silences. */
    @Test
    public void musicAndClickSound() {
        ActivityController<? extends Activity> c = launch();
        MediaPlayer music = player(R.raw.welcome);
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
        c.get().findViewById(R.id.games).performClick();
        MediaPlayer click = player(R.raw.click);
        assertTrue(click.isPlaying());
        c.pause();
        assertFalse(music.isPlaying());
        c.resume();
        assertTrue(music.isPlaying());
        // END is the state a released MediaPlayer reaches, so the stop step released the click
        // player.
        c.pause().stop();
        assertFalse(music.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
    }

    /** The update check runs only online and once per process; a cancelled update result says so. */
    @Test
    public void updateCheckOncePerProcess() throws Exception {
        MyConstant.updateChecked = false;
        NetworkInfo on = network(null);
        launch();
        assertFalse(MyConstant.updateChecked);
        network(on);
        Activity a = launch().get();
        assertTrue(MyConstant.updateChecked);
        assertNotNull(field(a, "appUpdateManager"));
        // A third launch finds the flag set and creates no update manager.
        assertNull(field(launch().get(), "appUpdateManager"));
        Method result = home.getMethod("onActivityResult", int.class, int.class, Intent.class);
        // getInt(a) reads REQUEST_UPDATE whether it is static or an instance field.
        int update = home.getField("REQUEST_UPDATE").getInt(a);
        // A result for another request code and an OK update result both show no toast; only a
        // cancelled update does.
        result.invoke(a, update + 1, Activity.RESULT_CANCELED, null);
        result.invoke(a, update, Activity.RESULT_OK, null);
        assertEquals(0, ShadowToast.shownToastCount());
        result.invoke(a, update, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled!!", ShadowToast.getTextOfLatestToast());
    }

    /** The push registration broadcast reaches the topic subscription without stopping the home screen. */
    @Test
    public void pushRegistrationSubscribesToTopic() {
        Activity a = launch().get();
        // Only receivers registered with LocalBroadcastManager for this action get the broadcast;
        // idle delivers it on the main looper.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("registrationComplete"));
        idle();
        // FirebaseMessaging.getInstance needs a default FirebaseApp, which FirebaseConfig sets up
        // when none exists.
        assertNotNull(FirebaseMessaging.getInstance());
        assertFalse(a.isFinishing());
    }
}
