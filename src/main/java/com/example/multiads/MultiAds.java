/*
 * Entry point for the library. initializeAds fetches a JSON config with Volley, maps its "ads"
 * object with Gson, and builds the AppLovin and no-op adapters plus two round-robin cursors over
 * the configured network names. When "applovin" is among those names, the AppLovin SDK is started,
 * and once it reports back, loadAds issues a first load per configured slot. Each show call
 * advances its cursor and sends the call to the network named at the new position. Any other name
 * goes to NoAds.
 */
package com.example.multiads;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiAds {

    Activity context;
    public static final String TAG = "MULTIADS";

    /**
     * Union of both name lists; used only to decide whether the AppLovin SDK starts.
     */
    Set<String> networks = new HashSet<>();
    AdsData adsData;

    //network class objects
    NoAds noAds;
    ApplovinAds applovinAds;
    /**
     * Cursors over network names, separate from the per-network unit-id cursors inside the
     * AppLovin classes.
     */
    IndexManager interIndex;
    IndexManager rewardIndex;

    public interface IOnSuccess {
        void operation();
    }

    public interface IOnError {
        void operation();
    }

    public MultiAds(Activity context) {
        this.context = context;
    }

    /**
     * onSuccess fires as soon as the config is parsed, without waiting for the AppLovin SDK.
     * onError fires on a request error or a JSONException.
     */
    public void initializeAds(String url, IOnError onError, IOnSuccess onSuccess) {

        RequestQueue mRequestQueue = Volley.newRequestQueue(context);
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url, null, response -> {
            try {
                // Needs a top-level "ads" object. Without it the JSONException below reports the
                // failure through onError.
                JSONObject data = response.getJSONObject("ads");

                Gson gson = new Gson();

                adsData = gson.fromJson(data.toString(), AdsData.class);

                // Splits on commas without trimming, so a name matches only if it is exactly
                // "applovin".
                String[] inters = adsData.settings.inters.split(",");
                String[] rewards = adsData.settings.rewards.split(",");

                networks.addAll(Arrays.asList(inters));
                networks.addAll(Arrays.asList(rewards));

                // Built from the same split as Settings' arrays, so for non-empty lists the
                // cursor's modulo matches the array length.
                interIndex = new IndexManager(new ArrayList<String>(Arrays.asList(inters)));
                rewardIndex = new IndexManager(new ArrayList<String>(Arrays.asList(rewards)));

                noAds = new NoAds();

                applovinAds = new ApplovinAds(context, adsData.applovin);

                // When "applovin" is absent, the SDK never starts and loadAds never runs.
                if (networks.contains(Networks.APPLOVIN.toString().toLowerCase())) {
                    applovinAds.initializeAds(() -> {
                        loadAds();
                    });
                }

                onSuccess.operation();
                Log.i(MultiAds.TAG, "MULTIADS initialized successfully");
            } catch (JSONException e) {
                e.printStackTrace();
                onError.operation();
            }
        }, error -> {
            onError.operation();
            Log.e(MultiAds.TAG, error.toString());
        });
        mRequestQueue.add(request);
    }


    private void loadAds() {

        // Makes one call per slot, but each adapter loads only on its first call. With
        // "applovin,applovin", the second call returns early.
        for (int i = 0; i < adsData.settings.getInters().length; i++) {
            interInstance().loadFirstInter();
        }

        for (int i = 0; i < adsData.settings.getRewards().length; i++) {
            rewardInstance().loadFirstReward();
        }
    }

    private AdsInter interInstance() {
        // Advances even when NoAds is returned, so loadAds and every show call move this shared
        // cursor.
        interIndex.next();
        //noinspection ConstantConditions
        if (adsData.settings.getInters().length <= 0)
            return this.noAds;

        // Example: with inters "applovin,noads", loadAds leaves the cursor at 1. The first
        // showInter moves it to 2, and 2 % 2 = 0 selects applovin.
        if (adsData.settings.getInters()[interIndex.getCurrent()].compareTo(Networks.APPLOVIN.toString().toLowerCase()) == 0) {
            return this.applovinAds;
        }

        return this.noAds;
    }

    private AdsReward rewardInstance() {
        rewardIndex.next();
        if (adsData.settings.getRewards().length <= 0)
            return this.noAds;

        if (adsData.settings.getRewards()[rewardIndex.getCurrent()].compareTo(Networks.APPLOVIN.toString().toLowerCase()) == 0) {
            return this.applovinAds;
        }
        return this.noAds;
    }

    public void showInter() {
        // Before initializeAds has succeeded there is nothing to show.
        if (interIndex == null) return;
        interInstance().showInter();
    }

    public void showReward() {
        // Same guard as showInter: rewardIndex stays null until the config has been parsed.
        if (rewardIndex == null) return;
        rewardInstance().showReward();
    }

}
