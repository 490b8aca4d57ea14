/*
 * Parsed "ads" config: AppLovin unit ids plus the network-name settings, filled by Gson.
 */
package com.example.multiads;

class AdsData
{
    public ApplovinData applovin;
    public Settings settings;

    AdsData(ApplovinData applovin, Settings settings) {
        this.applovin = applovin;
        this.settings = settings;
    }
}
