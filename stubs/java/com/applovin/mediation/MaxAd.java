// Stand-in for the AppLovin SDK's MaxAd: no ads are served.
package com.applovin.mediation;

public interface MaxAd {
}
