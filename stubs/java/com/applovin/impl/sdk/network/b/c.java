// Stand-in for the AppLovin SDK's internal request callback (com.applovin.impl.sdk.network.b.c): no ads are served.
package com.applovin.impl.sdk.network.b;

public interface c<T> {
    void a(int code, String message, T body);

    void a(T body, int code);
}
