/*
 * Keeps track of whether the user owns the one in-app product that removes ads, using a Play
 * Billing client. The constructor builds the client with this object as its purchase listener and
 * connects. When setup succeeds, isServiceConnected is set and product details are requested; the
 * results are appended to mskuDetailsList, where initiatePurchageFlow callers can take a
 * SkuDetails from. Purchases found by onPurchasesUpdated after a billing flow, or by
 * queryPurchage's lookup of owned items, store the choice through SharedPreference and hide the
 * remove-ads and unlock buttons on the activity. Requests go through executeServiceRequest, which
 * runs them at once while connected and otherwise starts a new connection.
 */
package com.evlelor.colorandshapesSmurfs;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {
    static final String TAG = "BillingManager";
    static final int RC_REQUEST = 10001;
    String SKU_NOAD = "remove_ads";
    /**
     * Compared with every SKU of each purchase, and equal to the id GameSku.inapp() queries, so
     * the details that are fetched and the purchases that are checked refer to the same product.
     */
    public static String ITEM_SKU_ADREMOVAL = "remove_ads";
    BillingClient billingClient;
    /**
     * Set after every setup attempt, whether or not it succeeded, so it holds the code of the
     * latest one.
     */
    int billingClientResponseCode;
    Activity activity;


    public BillingManager(Activity activity){
        this.activity = activity;
        // The library requires enablePendingPurchases before build(), and setListener(this) sends
        // purchase results from launched flows to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                queryPurchage();
            }
        });
    }

    /**
     * True only between an OK setup and a disconnect; executeServiceRequest reads it to decide
     * whether to run a request directly or reconnect first.
     */
    boolean isServiceConnected = false;

   /**
    * Connecting is asynchronous, so nothing that depends on the connection can be done here, only
    * in the listener callbacks.
    */
   public void  startServiceConnection(final Runnable executeOnsuccess){
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    isServiceConnected = true;
                    new Runnable() {
                        @Override
                        public void run() {
                        }
                    }.run();
                    // The flag is set just before this line, so the executeServiceRequest inside
                    // querySkuDetailsAsync runs the query directly instead of starting another
                    // connection.
                    querySkuDetailsAsync(BillingClient.SkuType.INAPP,GameSku.inapp());
                    Log.d(TAG, "onBillingSetupFinished: connected");
                }
                billingClientResponseCode = billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next executeServiceRequest call start a fresh
                // connection.
                isServiceConnected= false;
                Log.d(TAG, "onBillingServiceDisconnected: Connection Failed");
            }
        });
    }

    @Override
    public void   onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
            // The list can be null even when the code is OK, so both are checked before looping.
            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseList != null){
                for(Purchase purchase : purchaseList){
                   List<String> skusArray = purchase.getSkus();
                  for (String value: skusArray){

                      // Only the PURCHASED state grants the item; a PENDING purchase of the same
                      // SKU is passed over until it completes.
                      if (value.equals(ITEM_SKU_ADREMOVAL) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                          SharedPreference.setBuyChoise(activity);
                          activity.findViewById(R.id.btnRemoveAds).setVisibility(View.GONE);
                          activity.findViewById(R.id.btnUnlock).setVisibility(View.GONE);

                          // Play Billing refunds purchases that are not acknowledged within three
                          // days, so each newly granted purchase is acknowledged here.
                          if(purchase.isAcknowledged() != true){
                              AcknowledgePurchase(purchase.getPurchaseToken(),purchase.getDeveloperPayload());
                          }
                      }
                  }

                }
            }  else if(billingResult.getResponseCode()  == BillingClient.BillingResponseCode.USER_CANCELED){
                Log.d(TAG, "onPurchasesUpdated: Purchage Canceled" + billingResult.getResponseCode());
            }
            else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                if (purchaseList != null) {
                    for (Purchase purchase : purchaseList) {
                        List<String> skusArray = purchase.getSkus();
                        for (String value : skusArray) {  // checks the array for the item the user has already bought
                            if (value.equals(ITEM_SKU_ADREMOVAL)) {
                                Log.d(TAG, "onPurchasesUpdated: Item Already bought");
                            }
                        }
                    }
                }
            }
            else{
                Log.d(TAG, "onPurchasesUpdated: error" + billingResult.getResponseCode());
            }
    }




    /**
     * Used by every request in this class, so a request made while disconnected leads to a
     * reconnect rather than a call on an unconnected client.
     */
    private void executeServiceRequest(Runnable ruonable){
        if(isServiceConnected){
            ruonable.run();
        }
        else{
            startServiceConnection(ruonable);
        }
    }

    public void  queryPurchage(){
        Runnable queryPurchage = new Runnable() {
            @Override
            public void run() {

                // "inapp" is the value of BillingClient.SkuType.INAPP, so only one-time products
                // are returned, not subscriptions.
                billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                        if(!purchases.isEmpty()){
                            for(Purchase purchase : purchases){
                               List<String> purchage =  purchase.getSkus();
                               for(String all : purchage){
                                   // The same grant as in onPurchasesUpdated, but no
                                   // acknowledgement is made on this path.
                                   if(all.equals(ITEM_SKU_ADREMOVAL) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                       SharedPreference.setBuyChoise(activity);
                                       activity.findViewById(R.id.btnRemoveAds).setVisibility(View.GONE);
                                       activity.findViewById(R.id.btnUnlock).setVisibility(View.GONE);
                                   }
                               }
                            }
                        }
                    }
                });
            }
        };
        executeServiceRequest(queryPurchage);
    }

    /**
     * The SkuDetails has to come from a details query, such as an entry of mskuDetailsList; the
     * outcome arrives later in onPurchasesUpdated.
     */
    public void initiatePurchageFlow(final SkuDetails skuDetails){
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }
    /**
     * Responses are appended and the list is never cleared, so each successful setup adds its
     * results again.
     */
    public List<SkuDetails> mskuDetailsList = new ArrayList<>();
    public void querySkuDetailsAsync(final @BillingClient.SkuType String skuType,final  List<String> skus){
        Runnable getdetails =  new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams params =  SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType)
                        .build();
                SkuDetailsResponseListener listener = new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                           // ArrayList.addAll throws NullPointerException when given null, so a
                           // null details list is caught here instead of crashing the callback.
                           try {
                               mskuDetailsList.addAll(skuDetailsList);
                           }
                           catch (Exception e){
                               e.printStackTrace();
                           }
                    }
                };
                billingClient.querySkuDetailsAsync(params , listener);
            }
        };
        executeServiceRequest(getdetails);
        // Logged as soon as the request is handed off, before any response comes back.
        Log.d(TAG, "querySkuDetailsAsync: getting data ");
    }

    /**
     * Product ids whose details are queried on setup; its one id matches ITEM_SKU_ADREMOVAL.
     */
    public static class GameSku{
        public static List<String>  inapp (){
          ArrayList<String> inapp = new ArrayList<>();
          inapp.add("remove_ads");
          return inapp;
        }
    }


    /**
     * The acknowledgement is sent through executeServiceRequest with only the purchase token in
     * its parameters.
     */
    public void AcknowledgePurchase (final  String purchaseToken, final String developerPayload){

           final AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
               @Override
               public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

               }
           };

           executeServiceRequest(new Runnable() {
               @Override
               public void run() {
                   AcknowledgePurchaseParams ackparams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                   billingClient.acknowledgePurchase(ackparams,null);
               }
           });
    }




}
