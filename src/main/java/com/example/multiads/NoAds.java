/*
 * Fallback for unrecognised or absent networks. Every method does nothing, and initializeAds never
 * invokes its callback.
 */
package com.example.multiads;

public class NoAds implements Ads, AdsInter, AdsReward {
    @Override
    public void loadInter() {

    }

    @Override
    public void showInter() {

    }

    @Override
    public void loadFirstInter() {

    }

    @Override
    public void loadReward() {

    }

    @Override
    public void showReward() {

    }

    @Override
    public void loadFirstReward() {

    }

    @Override
    public void initializeAds(IOnAdsInitialized operation) {

    }
}
