/*
 * Comma-separated network names from the config, each split lazily into an array and cached.
 */
package com.example.multiads;

class Settings {
    public String inters;
    public String rewards;

    private String[] _intersCache = null;
    private String[] _rewardsCache = null;

    public String[] getInters() {
        // Checked on every call because "".split(",") would give one empty element instead of
        // none.
        if (inters.length() == 0)
             _intersCache = new String[0];

        // Split only once, so later changes to a non-empty inters are not reflected.
        if (_intersCache == null)
            _intersCache = inters.split(",");
        return _intersCache;
    }

    public String[] getRewards() {
        // Same empty-string rule as getInters.
        if (rewards.length() == 0)
             _rewardsCache = new String[0];

        if (_rewardsCache == null)
            _rewardsCache = rewards.split(",");
        return _rewardsCache;
    }
}
