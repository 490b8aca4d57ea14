/*
 * Adapts AppLovin MAX to the shared ad interfaces through one interstitial rotator and one
 * rewarded rotator, each built from its configured unit ids. initializeAds sets the mediation
 * provider and starts the SDK. Only in the SDK's completion callback does it create the ad objects
 * and then invoke the caller's callback. Every load and show call is forwarded unchanged, so those
 * calls belong after that callback.
 */
package com.example.multiads;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

class ApplovinAds implements Ads, AdsInter, AdsReward {
    ApplovinData applovinData;
    Activity context;
    ApplovinInter applovinInter;
    ApplovinReward applovinReward;

    ApplovinAds(Activity context, ApplovinData applovinData) {
        this.context = context;
        this.applovinData = applovinData;
        this.applovinInter = new ApplovinInter(context, applovinData.interIds);
        this.applovinReward = new ApplovinReward(context, this.applovinData.rewardIds, () -> {

        });
    }

    @Override
    public void initializeAds(IOnAdsInitialized operation) {
        AppLovinSdk.getInstance(this.context).setMediationProvider("max");
        AppLovinSdk.initializeSdk( this.context, configuration ->
        {
            // Ad objects are created only after the SDK reports completion. A load before this
            // point would index an empty list and fail.
            applovinInter.createInter();
            applovinReward.createRewardedAd();
            operation.operation();
        } );
    }


    @Override
    public void loadInter() {
        applovinInter.loadInter();
    }

    @Override
    public void showInter() {
        applovinInter.showInter();
    }

    @Override
    public void loadFirstInter() {
        applovinInter.loadFirstInter();
    }


    @Override
    public void loadReward() {
        applovinReward.loadReward();
    }

    @Override
    public void showReward() {
        applovinReward.showReward();
    }

    @Override
    public void loadFirstReward() {
        applovinReward.loadFirstReward();
    }

}
