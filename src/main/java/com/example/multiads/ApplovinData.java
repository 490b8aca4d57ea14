package com.example.multiads;

import java.util.ArrayList;

/**
 * Ad unit ids in rotation order. Gson leaves a list null when its key is absent.
 */
class ApplovinData {
    public ArrayList<String> interIds;
    public ArrayList<String> rewardIds;
}
