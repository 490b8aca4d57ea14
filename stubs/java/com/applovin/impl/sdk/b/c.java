// Stand-in for the AppLovin SDK's internal pending reward (com.applovin.impl.sdk.b.c): no ads are served.
package com.applovin.impl.sdk.b;

import java.util.Map;

public class c {
    private final String result;
    private final Map<String, String> params;

    public c(String result, Map<String, String> params) {
        this.result = result;
        this.params = params;
    }

    public Map<String, String> a() {
        return params;
    }

    public String b() {
        return result;
    }
}
