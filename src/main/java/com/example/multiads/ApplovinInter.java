/*
 * Rotates interstitials across the configured AppLovin unit ids. createInter builds one ad object
 * per id, all with this class as listener. Each loadInter advances the IndexManager and loads the
 * ad at the new position, remembering it for showInter. Hiding an ad or failing to display it
 * starts the next load at once. A failed load schedules the next load after a doubling delay
 * capped at 64 seconds.
 */
package com.example.multiads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

class ApplovinInter implements AdsInter, MaxAdListener {

    private final ArrayList<String> interIds;
    private final Activity context;
    /**
     * Count of consecutive load failures, used as the backoff exponent; any successful load resets
     * it to 0.
     */
    private int retryAttempt = 0;
    /**
     * Its position indexes both interIds and interstitialAds, which share the same order.
     */
    private final IndexManager indexManager;
    /**
     * Makes loadFirstInter act only once per instance.
     */
    private boolean isFirstInterLoaded = false;
    /**
     * The ad most recently asked to load; null until the first loadInter.
     */
    private MaxInterstitialAd selectedAd = null;

    private final ArrayList<MaxInterstitialAd> interstitialAds = new ArrayList<>();

    ApplovinInter(Activity context, ArrayList<String> interIds) {

        this.context = context;
        this.interIds = interIds;
        this.indexManager = new IndexManager(interIds);
    }

    /**
     * Must run before any load. It adds one instance per id in list order, so position i in
     * interstitialAds matches interIds.get(i).
     */
    void createInter() {
        for (String id : interIds) {
            MaxInterstitialAd interstitialAd = new MaxInterstitialAd(id, context);
            interstitialAd.setListener(this);

            interstitialAds.add(interstitialAd);
        }
        Log.i(MultiAds.TAG + "/APPLOVIN", "interstitial ads Created");
    }

    @Override
    public void loadInter() {
        // Advance before reading: the index starts at -1, so the first call uses position 0. With
        // ids A and B, successive calls load A, B, A.
        indexManager.next();
        selectedAd = interstitialAds.get(indexManager.getCurrent());
        selectedAd.loadAd();
    }

    @Override
    public void showInter() {
        // Does nothing when no load has happened yet or the selected ad has not finished loading.
        if (selectedAd != null && selectedAd.isReady()) {
            selectedAd.showAd();
        }
    }

    @Override
    public void loadFirstInter() {
        if (isFirstInterLoaded)
            return;

        loadInter();
        isFirstInterLoaded = true;
    }

    // MaxAdListener
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to be shown
        Log.i(MultiAds.TAG + "/APPLOVIN", "interstitial loaded " + interIds.get(indexManager.getCurrent()));
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Logs the id at the current position, which is the one whose load was last started.
        Log.i(MultiAds.TAG + "/APPLOVIN", "interstitial failed to load " + interIds.get(indexManager.getCurrent()));
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

        retryAttempt++;
        // Backoff: attempt 1 waits 2 s and attempt 2 waits 4 s. From attempt 6 on, Math.min keeps
        // the exponent at 6, so every wait is 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The retry goes through loadInter, so it tries the next id rather than the one that
        // failed. new Handler() posts to the calling thread's looper.
        new Handler().postDelayed(this::loadInter, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.i(MultiAds.TAG + "/APPLOVIN", "interstitial failed to display " + interIds.get(indexManager.getCurrent()));
        // Load next ad when failing to display the current one
        loadInter();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.i(MultiAds.TAG + "/APPLOVIN", "interstitial displayed " + interIds.get(indexManager.getCurrent()));
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.i(MultiAds.TAG + "/APPLOVIN", "interstitial ad clicked " + interIds.get(indexManager.getCurrent()));
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        Log.i(MultiAds.TAG + "/APPLOVIN", "interstitial hidden " + interIds.get(indexManager.getCurrent()));
        // Interstitial ad is hidden. Pre-load the next ad
        loadInter();
    }
}
