/*
 * Exercises AdManager's promotion fetch and the two home activities' ads and YouTube link,
 * steering every download through the system properties promotion.url, ads.config.url and
 * moreapps.url. These point either at AppRun's server or at a StaticFileServer over a temporary
 * folder that promotion fills. Results that arrive in the background are awaited with until, which
 * keeps running the main looper. Static fields on AdManager and MyConstant and the stored
 * preferences outlive a single activity, so each test sets the ones it relies on before starting
 * anything. Counts of ShadowLog messages show whether ad setup loaded or failed.
 */
package com.evlelor.colorandshapesSmurfs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evlelor.AppRun;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.stubs.StaticFileServer;
import com.example.multiads.MultiAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** AdManager's promotion work, and the home screens' ads and channel link with the stand-in server up or down. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdManagerTest {
    /**
     * The home activities of both copies, in launch order; NewAppTest loops over the same list.
     */
    static final List<Class<? extends Activity>> HOMES = Arrays.asList(
            com.evlelor.colorandshapesSmurfs.MainActivity.class, com.evlelor.colorskibiditoilet.MainActivity.class);
    /**
     * Path of the promotion files under a server root; it also locates the sample image on disk
     * under ../stubs/server.
     */
    static final String PROMOTION = "wp-content/uploads/AdManagerInterstitial/";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit creates a new test instance per method, so every test gets its own freshly set-up
     * plain Activity to use as a Context.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The preference the tests read as the promotion's off switch: getDialogNoShow true means the
     * promotion will not be shown.
     */
    final SharedPreference promotionOff = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper on each round so callbacks
     * posted from background work run. The condition is checked first, so an already true
     * condition returns at once without idling. Past the deadline the assertion fails with "timed
     * out".
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Counts only entries whose message equals msg exactly, so the callers' == 1 checks also fail
     * if a message is logged twice.
     */
    static int logs(String tag, String msg) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(i -> i.msg.equals(msg)).count();
    }

    /**
     * Builds and sets up the activity a started Intent names, passing the Intent on so its extras
     * reach the new screen; asSubclass throws if the named class is not an Activity.
     */
    static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /**
     * Serves a one-off promotion: file is written as the text file the promotion reads, and when
     * image is non-null the sample image is copied under image + ".png". The returned base URL is
     * used as the value of promotion.url.
     */
    String promotion(String file, String image) throws Exception {
        File dir = tmp.newFolder();
        Files.write(new File(dir, "f_colorsandshapes4.txt").toPath(), file.getBytes());
        if (image != null) Files.copy(new File("../stubs/server/" + PROMOTION + "com.example.shapesgame.png").toPath(),
                new File(dir, image + ".png").toPath());
        return new StaticFileServer().start(dir, 0);
    }

    /** Both promotion-file forms are read and the image they name downloaded; without an image the promotion is off. */
    @Test
    public void readsBothPromotionForms() throws Exception {
        String base = AppRun.startServer() + PROMOTION;
        // Each row holds the base URL to read from, then the expected promote code and the
        // expected app name, which also serves as the link. The second row reads the single/
        // folder and expects code 9.
        Object[][] forms = {{base, 7, "com.example.shapesgame"}, {base + "single/", 9, "com.example.colorsgame"}};
        for (Object[] form : forms) {
            System.setProperty("promotion.url", (String) form[0]);
            AdManager manager = new AdManager(activity);
            manager.readDialogGameFile();
            manager.downloadDialogImages();
            assertEquals(form[1], AdManager.promoteCode);
            assertEquals(form[2], AdManager.promoteAppName);
            assertEquals(form[2], AdManager.promoteLink);
            // Checks that downloadDialogImages fetched a real image, by the 240-pixel width of the
            // served file.
            assertEquals(240, AdManager.promoteMain.getWidth());
        }
        // The switch must still be on here, so that the true read at the end can only come from
        // the file without an image.
        assertFalse(promotionOff.getDialogNoShow());
        // No image is copied, so the download finds nothing: the link is still read from the file,
        // promoteMain ends null, and the promotion turns off.
        System.setProperty("promotion.url", promotion("0\n4\nx\n1\ncom.example.link\ncom.example.none\n", null));
        AdManager manager = new AdManager(activity);
        manager.readDialogGameFile();
        manager.downloadDialogImages();
        assertEquals("com.example.link", AdManager.promoteLink);
        assertNull(AdManager.promoteMain);
        assertTrue(promotionOff.getDialogNoShow());
    }

    /** A promotion turned off stays off while the server's promote code is the same and comes back on a new one. */
    @Test
    public void newPromoteCodeTurnsThePromotionBackOn() throws Exception {
        AppRun.startServer();
        promotionOff.setDialogNoShow(true);
        // Stores 7, the same code AppRun's server serves, so this fetch must leave the switch off
        // as it was.
        SharedPreference.setPromoteCode(activity, 7);
        // Cleared so that the wait below ends on this run's download and not on an image left by
        // an earlier test.
        AdManager.promoteMain = null;
        new AdManager(activity).start();
        until(() -> AdManager.promoteMain != null);
        // Gives work still running after the image arrives time to touch the preference before the
        // switch is read.
        AppRun.settle(300);
        assertTrue(promotionOff.getDialogNoShow());
        // A new server serving code 8 with its matching image; once 8 is stored, the switch must
        // be back on.
        System.setProperty("promotion.url", promotion("8\ncom.example.colorsgame\n", "com.example.colorsgame"));
        new AdManager(activity).start();
        until(() -> SharedPreference.getPromoteCode(activity) == 8);
        assertFalse(promotionOff.getDialogNoShow());
    }

    /** With the server up, the home's YouTube long press shows an interstitial and opens the server's channel link. */
    @Test
    public void homeShowsAdsAndOpensTheServersChannel() throws Exception {
        AppRun.startServer();
        for (Class<? extends Activity> home : HOMES) {
            ShadowLog.clear();
            // Emptied so that the wait can tell when the link from the server has arrived.
            MyConstant.youtubeLink = "";
            Activity a = Robolectric.buildActivity(home).setup().get();
            // Waits for exactly one interstitial loaded by this home screen and for the fetched
            // channel link.
            until(() -> logs(MultiAds.TAG + "/APPLOVIN", "interstitial loaded inter-unit-1") == 1
                    && !MyConstant.youtubeLink.isEmpty());
            a.findViewById(R.id.youtube).performLongClick();
            assertEquals(1, logs(MultiAds.TAG + "/APPLOVIN", "interstitial displayed inter-unit-1"));
            assertEquals("https://www.youtube.com/@ExampleKidsChannel", shadowOf(a).getNextStartedActivity().getDataString());
        }
    }

    /** With the server down, the home screens, their menus and a game work with no ads and no promotion. */
    @Test
    public void homeWorksWithTheServerDown() throws Exception {
        // Starting and then stopping a server yields a URL on which nothing answers, and all three
        // content URLs point there.
        StaticFileServer server = new StaticFileServer();
        String down = server.start(tmp.getRoot(), 0);
        server.stop();
        System.setProperty("ads.config.url", down + "ads.json");
        System.setProperty("promotion.url", down);
        System.setProperty("moreapps.url", down);
        AdManager.promoteMain = null;
        int tries = 0;
        for (Class<? extends Activity> home : HOMES) {
            MyConstant.showNewApp = true;
            Activity a = Robolectric.buildActivity(home).setup().get();
            // ShadowLog is not cleared in this loop, so the failure count adds up: the first home
            // waits for 1 failure log and the second for 2. The copy into failed is needed because
            // the lambda only takes effectively final values.
            int failed = ++tries;
            until(() -> logs("MULTIADS", "FAILED TO INITIALIZE ADS") == failed);
            // Even with showNewApp true, no promotion screen opens when nothing could be fetched.
            assertNull(shadowOf(a).getNextStartedActivity());
            a.findViewById(R.id.youtube).performLongClick();
            // With no server value, the long press opens whatever link MyConstant already holds.
            assertEquals(MyConstant.youtubeLink, shadowOf(a).getNextStartedActivity().getDataString());
            a.findViewById(R.id.games).performClick();
            Activity menu = start(shadowOf(a).getNextStartedActivity());
            assertEquals("GameCategory", menu.getClass().getSimpleName());
            menu.findViewById(R.id.ivGame1).performClick();
            assertEquals("ShapAutoActivity", start(shadowOf(menu).getNextStartedActivity()).getClass().getSimpleName());
        }
        // No ad-network message was logged at all, so no ad loaded or showed.
        assertTrue(ShadowLog.getLogsForTag(MultiAds.TAG + "/APPLOVIN").isEmpty());
    }
}
