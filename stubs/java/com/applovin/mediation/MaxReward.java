// Stand-in for the AppLovin SDK's MaxReward: no ads are served.
package com.applovin.mediation;

public interface MaxReward {
}
