/*
 * Rewarded-ad operations; MultiAds picks which network's implementation gets each call.
 */
package com.example.multiads;

interface AdsReward {
    void loadReward();

    void showReward();

    void loadFirstReward();
}
