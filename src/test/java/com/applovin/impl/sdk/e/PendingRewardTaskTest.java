/*
 * Runs PendingRewardTask through a subclass whose overrides record what the task passes to them.
 * It then checks which hooks fire for a task with a pending reward and for one with none.
 */
package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.network.b.c;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PendingRewardTask's two branches: a pending reward is reported, none runs c(). */
@RunWith(RobolectricTestRunner.class)
public class PendingRewardTaskTest {

    /**
     * Each override stores its argument or sets a flag for the assertions; b() hands back the
     * reward given to the constructor.
     */
    static class Task extends PendingRewardTask {
        com.applovin.impl.sdk.b.c reward;
        JSONObject sent;
        Integer failure;
        boolean cRan;

        Task(com.applovin.impl.sdk.b.c reward) {
            super("PendingRewardTask", new n());
            this.reward = reward;
        }

        @Override protected void a(JSONObject body, c<JSONObject> callback) {
            sent = body;
            // Recording first and then calling the parent keeps the parent's own handling of the
            // body.
            super.a(body, callback);
        }
        @Override protected com.applovin.impl.sdk.b.c b() { return reward; }
        @Override protected void b(JSONObject response) { }
        @Override protected void c() { cRan = true; }
        @Override protected void a(int code) { failure = code; }
    }

    @Test
    public void pendingRewardIsSentAndTheFailureHandedOn() throws Exception {
        Task t = new Task(new com.applovin.impl.sdk.b.c("accepted", Collections.singletonMap("amount", "1")));
        t.run();
        assertEquals("accepted", t.sent.getString("result"));
        assertEquals("1", t.sent.getJSONObject("params").getString("amount"));
        assertEquals(Integer.valueOf(-1), t.failure);
        assertFalse(t.cRan);

        // A reward with null params must leave the params key out of the sent body.
        Task noParams = new Task(new com.applovin.impl.sdk.b.c("rejected", null));
        noParams.run();
        assertFalse(noParams.sent.has("params"));
    }

    @Test
    public void noPendingRewardRunsC() {
        // A null from b() is the case with no pending reward.
        Task t = new Task(null);
        t.run();
        assertTrue(t.cRan);
        assertNull(t.sent);
        assertNull(t.failure);
    }
}
