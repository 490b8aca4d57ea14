/*
 * Rotates rewarded ads across the configured AppLovin unit ids. It follows the interstitial
 * rotator's pattern and also forwards each reward to a callback. createRewardedAd obtains one ad
 * per id with this class as listener. loadReward advances the IndexManager and loads the ad at the
 * new position, which showReward then shows if ready. Hiding an ad or failing to display it
 * reloads at once. A failed load schedules the next id after a delay that doubles per consecutive
 * failure, up to 64 seconds.
 */
package com.example.multiads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

class ApplovinReward implements AdsReward, MaxRewardedAdListener {

    /**
     * Invoked once for each onUserRewarded the SDK delivers.
     */
    private final IOnUserRewarded onReward;
    Activity context;
    List<String> rewardIds;
    private boolean isFirstRewardLoaded = false;
    /**
     * Consecutive load failures, used as the backoff exponent; reset to 0 on any successful load.
     */
    private int retryAttempt = 0;
    private final ArrayList<MaxRewardedAd> rewardedAds = new ArrayList<>();
    private MaxRewardedAd selectedAd = null;
    /**
     * Its position indexes both rewardIds and rewardedAds, which share the same order.
     */
    final IndexManager indexManager;

    ApplovinReward(Activity context, ArrayList<String> rewardIds, IOnUserRewarded onReward) {

        this.context = context;
        this.rewardIds = rewardIds;
        this.onReward = onReward;
        this.indexManager = new IndexManager(rewardIds);
    }

    /**
     * Must run before any load; it keeps rewardedAds in rewardIds order so one index serves both.
     */
    void createRewardedAd() {
        for (String id : rewardIds) {
            MaxRewardedAd appLovinRewardedAd = MaxRewardedAd.getInstance(id, context);
            appLovinRewardedAd.setListener(this);
            rewardedAds.add(appLovinRewardedAd);
        }
        Log.i(MultiAds.TAG + "/APPLOVIN", "rewarded ads Created");
    }

    @Override
    public void loadReward() {
        // The index starts at -1, so the first call selects position 0, and later calls wrap
        // around modulo the id count.
        indexManager.next();
        selectedAd = rewardedAds.get(indexManager.getCurrent());
        selectedAd.loadAd();
    }

    @Override
    public void showReward() {
        // Does nothing when nothing has loaded yet or the selected ad is not ready.
        if (selectedAd != null && selectedAd.isReady()) {
            selectedAd.showAd();
        }
    }

    @Override
    public void loadFirstReward() {
        if (isFirstRewardLoaded)
            return;

        // The flag is set before loading, so a second call returns early even if this load throws.
        isFirstRewardLoaded = true;
        loadReward();


    }

    /**
     * No action on video start; the reward itself is handled in onUserRewarded.
     */
    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Logs the id at the current position, then hands the reward to the owner's callback.
        Log.i(MultiAds.TAG + "/APPLOVIN", "onUserRewarded"+ rewardIds.get(indexManager.getCurrent()));
        onReward.operation();
    }

    // MaxAdListener
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Rewarded ad is ready to be shown
        Log.i(MultiAds.TAG + "/APPLOVIN", "reward ad loaded " + rewardIds.get(indexManager.getCurrent()));
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i(MultiAds.TAG + "/APPLOVIN", "reward ad failed to load " + rewardIds.get(indexManager.getCurrent()));
        // Rewarded ad failed to load.
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
        retryAttempt++;
        // Same backoff as interstitials: 2, 4, 8, 16, 32 s, then 64 s for attempt 6 and every
        // attempt after it.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The retry calls loadReward, which advances to the next id before loading.
        new Handler().postDelayed(this::loadReward, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Reloads at once with the next id; retryAttempt is not touched here.
        Log.i(MultiAds.TAG + "/APPLOVIN", "reward ad failed to display " + rewardIds.get(indexManager.getCurrent()));
        // Load next ad when failing to display the current one
        loadReward();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.i(MultiAds.TAG + "/APPLOVIN", "reward ad displayed " + rewardIds.get(indexManager.getCurrent()));
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.i(MultiAds.TAG + "/APPLOVIN", "reward ad clicked " + rewardIds.get(indexManager.getCurrent()));
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.i(MultiAds.TAG + "/APPLOVIN", "reward ad hidden " + rewardIds.get(indexManager.getCurrent()));
        // rewarded ad is hidden. Pre-load the next ad
        loadReward();
    }
}
