/*
 * Interstitial operations; MultiAds picks which network's implementation gets each call.
 */
package com.example.multiads;

interface AdsInter {
    void loadInter();
    void showInter();
    void loadFirstInter();
}
