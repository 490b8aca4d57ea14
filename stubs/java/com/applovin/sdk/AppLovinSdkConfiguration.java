// Stand-in for the AppLovin SDK's configuration type: no ads are served.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
