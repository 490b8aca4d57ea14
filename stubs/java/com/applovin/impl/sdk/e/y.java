// Stand-in for the AppLovin SDK's internal task base (com.applovin.impl.sdk.e.y): no ads are served and no reward server is reached.
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.network.b.c;
import com.applovin.impl.sdk.v;

import org.json.JSONObject;

public abstract class y implements Runnable {
    protected final n f_3;
    protected final String g_13;
    protected final v h_3 = new v();

    protected y(String str, n sdk) {
        this.g_13 = str;
        this.f_3 = sdk;
    }

    protected JSONObject i() {
        return new JSONObject();
    }

    /**
     * Sends the body to the reward server. There is none, so every request is answered with the
     * failure status -1 and no body.
     */
    protected void a(JSONObject body, c<JSONObject> callback) {
        callback.a(-1, "No reward server", null);
    }

    protected abstract void a(int code);

    protected abstract int h();
}
