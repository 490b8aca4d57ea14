package com.example.multiads;

import java.util.ArrayList;

/**
 * Ad unit ids in rotation order. A list whose key is absent from the config stays empty, as Gson
 * keeps the value this class starts with.
 */
class ApplovinData {
    public ArrayList<String> interIds = new ArrayList<>();
    public ArrayList<String> rewardIds = new ArrayList<>();
}
