// Stand-in for the AppLovin SDK's internal SDK object (com.applovin.impl.sdk.n): no ads are served; every setting has its default.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.c.b;

public class n {
    public <T> T a(b<T> setting) {
        return setting.defaultValue;
    }
}
