/*
 * Tests MultiAds only through its constructor, initializeAds, showInter and showReward. What it
 * does with the AppLovin classes is observed through Android log lines tagged MultiAds.TAG +
 * "/APPLOVIN". One test reads the ads config from the server that AppRun.startServer returns. The
 * other points initialisation at a closed port and at a config without an "ads" object.
 */
package com.example.multiads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evlelor.AppRun;
import com.evlelor.stubs.StaticFileServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MultiAds through its public calls against the stand-in server and the AppLovin stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MultiAdsTest {
    /**
     * Gives the second test a folder to serve its own ads.json from; JUnit deletes it after each
     * test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Index 0 is set by the first callback passed to initializeAds, which the tests expect on
     * failure. Index 1 is set by the second callback, expected on success.
     */
    final boolean[] result = new boolean[2];

    /**
     * Returns the text after the event name from each matching log line; for example,
     * "interstitial loaded inter-unit-1" gives "inter-unit-1". The trailing space keeps the event
     * from matching a longer event name that merely begins with it.
     */
    static List<String> applovin(String event) {
        List<String> units = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(MultiAds.TAG + "/APPLOVIN"))
            if (i.msg.startsWith(event + " ")) units.add(i.msg.substring(event.length() + 1));
        return units;
    }

    void initialise(MultiAds ads, String url) throws InterruptedException {
        ads.initializeAds(url, () -> result[0] = true, () -> result[1] = true);
        // These shows come before the server has answered, so they exercise the
        // not-yet-initialised path.
        ads.showInter();
        ads.showReward();
        // Waits up to 10 s of real time for either callback, running the main looper on each pass
        // so callbacks posted to it can run. The assertion fails the test once the deadline
        // passes.
        for (long end = System.currentTimeMillis() + 10000; !result[0] && !result[1]; Thread.sleep(20)) {
            assertTrue("no answer from the server", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Initialisation loads the first units; shows then rotate over "applovin,noads" and over the unit ids. */
    @Test
    public void initialisesLoadsAndRotates() throws Exception {
        MultiAds ads = new MultiAds(activity);
        initialise(ads, AppRun.startServer() + "ads.json");
        assertTrue(result[1] && !result[0]);
        // Initialisation loads one unit of each kind, the first in each list.
        assertEquals(Arrays.asList("inter-unit-1"), applovin("interstitial loaded"));
        assertEquals(Arrays.asList("reward-unit-1"), applovin("reward ad loaded"));
        for (int i = 0; i < 4; i++) {
            ads.showInter();
            ads.showReward();
        }
        // Of four more shows of each kind, only two interstitials are displayed, with the unit id
        // advancing each time. All four rewards are displayed, and their unit ids alternate.
        assertEquals(Arrays.asList("inter-unit-1", "inter-unit-2"), applovin("interstitial displayed"));
        assertEquals(Arrays.asList("reward-unit-1", "reward-unit-2", "reward-unit-1", "reward-unit-2"),
                applovin("reward ad displayed"));
    }

    /** Shows before initialisation, and after it failed (server down, or a config with no "ads" object), do nothing; the error is reported. */
    @Test
    public void showsWithoutInitialisationDoNothing() throws Exception {
        StaticFileServer server = new StaticFileServer();
        // Starting on port 0 and then stopping leaves a URL whose port no longer answers.
        String down = server.start(new File("."), 0);
        server.stop();
        File folder = tmp.getRoot();
        // This config has settings but no "ads" object.
        Files.write(new File(folder, "ads.json").toPath(), "{\"settings\": {\"inters\": \"applovin\"}}".getBytes());
        String noAds = server.start(folder, 0);
        for (String url : new String[]{down, noAds}) {
            result[0] = result[1] = false;
            MultiAds ads = new MultiAds(activity);
            initialise(ads, url + "ads.json");
            assertTrue(result[0] && !result[1]);
            ads.showInter();
            ads.showReward();
            // Neither failure may leave any AppLovin log line, whether a load or a show.
            assertTrue(ShadowLog.getLogsForTag(MultiAds.TAG + "/APPLOVIN").isEmpty());
        }
        server.stop();
    }
}
