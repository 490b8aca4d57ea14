/*
 * Contract for starting an ad network and calling back once it has started.
 */
package com.example.multiads;

interface Ads {
    void initializeAds(IOnAdsInitialized operation);

    interface IOnAdsInitialized {
        void operation();
    }
}
