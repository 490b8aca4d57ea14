/*
 * Callback that ApplovinReward runs each time the SDK reports a reward.
 */
package com.example.multiads;

interface IOnUserRewarded {
    void operation();
}
