// Stand-in for the AppLovin SDK's internal setting keys (com.applovin.impl.sdk.c.b): no ads are served.
package com.applovin.impl.sdk.c;

public class b<T> {
    public static final b<Integer> bI = new b<>(0);

    public final T defaultValue;

    b(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
