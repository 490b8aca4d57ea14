/*
 * Sends a pending reward to the base task's request path, or runs c() when there is none. run asks
 * the subclass for the reward through b(), turns it into JSON and passes that JSON, with a
 * callback, to the inherited two-argument a(...). The callback's three-argument method hands the
 * code to a(int). Its two-argument method hands the body to the subclass's b(JSONObject).
 * Subclasses must supply b() as the reward source and handle both b(JSONObject) and c().
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class PendingRewardTask
    extends y
{
    protected PendingRewardTask(String name, com.applovin.impl.sdk.n sdk)
    {
        super(name, sdk);
    }

    /**
     * Adds the reward's b() string under "result" to the object from i(). The reward's a() map
     * goes under "params" only when it is non-null, so a null map leaves the key absent.
     */
    private JSONObject a(com.applovin.impl.sdk.b.c reward)
    {
        JSONObject json = i();
        JsonUtils.putString(json, "result", reward.b());
        Map<String, String> params = reward.a();
        if (params != null) {
            JsonUtils.putJSONObject(json, "params", new JSONObject(params));
        }
        return json;
    }

    protected abstract com.applovin.impl.sdk.b.c b();

    protected abstract void b(JSONObject response);

    protected abstract void c();

    @Override
    protected int h()
    {
        return this.f_3.a(com.applovin.impl.sdk.c.b.bI).intValue();
    }

    @Override
    public void run()
    {
        com.applovin.impl.sdk.b.c pendingReward = b();
        if (pendingReward != null)
        {
            if (com.applovin.impl.sdk.v.a()) {
                this.h_3.b(this.g_13, "Reporting pending reward: " + pendingReward + "...");
            }
            a(a(pendingReward), new com.applovin.impl.sdk.network.b.c<JSONObject>() {
                @Override
                public void a(int code, String message, JSONObject body)
                {
                    PendingRewardTask.this.a(code);
                }

                @Override
                public void a(JSONObject body, int code)
                {
                    PendingRewardTask.this.b(body);
                }
            });
            // Returning here makes c() run only on the path where b() returned null.
            return;
        }
        if (com.applovin.impl.sdk.v.a()) {
            this.h_3.e(this.g_13, "Pending reward not found");
        }
        c();
    }
}
