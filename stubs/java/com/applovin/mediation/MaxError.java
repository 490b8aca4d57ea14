// Stand-in for the AppLovin SDK's MaxError: no ads are served.
package com.applovin.mediation;

public interface MaxError {
}
