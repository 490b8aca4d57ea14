/*
 * Fetches one promoted-app entry from a server text file plus its image, then stores the entry's
 * code so a promotion dialog can decide whether to show. The constructor sets up a single
 * background thread, a main-thread handler, the shared MultiAds instance, the store URI prefixes
 * and the server base URL, and start() must come after it. Once MultiAds reports success, the
 * background thread reads the text file and downloads the image into static fields. The main
 * thread then compares the new code with the stored one. NewApp reads the static promote fields to
 * show the image and open the link.
 */
package com.evlelor.colorandshapesSmurfs.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.multiads.MultiAds;
import com.evlelor.colorandshapesSmurfs.tools.NetworkStats;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdManager {
    /**
     * Static, so other classes reach the instance made by the latest constructor call; each new
     * AdManager replaces it.
     */
    public static MultiAds ads;
    /**
     * One thread, so the file read always finishes before the image download that depends on its
     * result.
     */
    ExecutorService executor;
    /**
     * Bound to the main looper so the preference updates after the background work run on the UI
     * thread.
     */
    Handler handler;

    String fileNameEN="f_colorsandshapes4.txt";
    /**
     * Ends in a slash, because both the text file name and the image name are appended to it
     * directly.
     */
    String serverDialogURL;

    /**
     * Null until a download succeeds, and set back to null by a failed download.
     */
    public static Bitmap promoteMain;
    /**
     * Kept in preferences as well, so a changed code can re-enable the dialog.
     */
    public static int promoteCode;
    public static String promoteLink,promoteAppName;

    Activity activity;
    // Both home screens (S and T) build one; the flag lives under the same pref name/key they use.
    SharedPreference sharedPreference_isShowNewApp = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");

    public AdManager(Activity mainActivity){
        this.activity = mainActivity;
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        serverDialogURL="https://kidsapps.example/wp-content/uploads/AdManagerInterstitial/";

        ads = new MultiAds(activity);

        // Needs activity, which is assigned just above, to query the package manager.
        checkGooglePlayInstalled();

        // Replaces the earlier assignment: API 19 and below use plain http, and newer versions
        // read the promotion.url system property with the https address as default.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            serverDialogURL="http://kidsapps.example/wp-content/uploads/AdManagerInterstitial/";
        }else{
            serverDialogURL=System.getProperty("promotion.url", "https://kidsapps.example/wp-content/uploads/AdManagerInterstitial/");
        }
    }

    /**
     * Nothing runs until MultiAds calls back: the first lambda only logs a failure, and the second
     * queues the file read and image download on the executor.
     */
    public void start(){

        ads.initializeAds(System.getProperty("ads.config.url", "https://drive.google.com/uc?export=download&id=1Rf57QSwufiNWA4iex13ZCSWB08xIYCwS"), () -> Log.e("MULTIADS", "FAILED TO INITIALIZE ADS"), () -> executor.execute(new Runnable() {
            @Override
            public void run() {
                if(NetworkStats.isNetworkAvailable(activity)){
                    readDialogGameFile();
                    downloadDialogImages();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Without network the promote fields were not refreshed, so the stored
                        // code is left alone.
                        if(NetworkStats.isNetworkAvailable(activity)){
                            // A code unlike the stored one means a new promotion, so the no-show
                            // flag is cleared and the dialog can appear again even after the user
                            // pressed Never.
                            if(promoteCode!=SharedPreference.getPromoteCode(activity)){
                                sharedPreference_isShowNewApp.setDialogNoShow(false);
                            }
                            SharedPreference.setPromoteCode(activity,promoteCode);
                        }
                    }
                });
            }
        }));
    }

    public void readDialogGameFile(){
        try(BufferedReader reader=new BufferedReader(new InputStreamReader(new URL(serverDialogURL+fileNameEN).openStream()))){
            String strTemp = "";

            Random random=new Random();

            int countTemp=0;

            ArrayList<String> listLinks=new ArrayList<>();
            ArrayList<String> listNames=new ArrayList<>();

            int flag=Integer.parseInt(reader.readLine());
            System.err.println("getDialogeNoShow reading flag:"+flag);

            if(flag==0){
                strTemp=reader.readLine();
                int code = Integer.parseInt(strTemp);
                System.err.println("getDialogeNoShow reading:"+code);

                reader.readLine();  // this line is skipped

                strTemp=reader.readLine();
                countTemp=Integer.parseInt(strTemp);  // reading number of links

                int countTemp_general=countTemp;

                while(countTemp_general-- > 0){  // read all links
                    strTemp=reader.readLine();
                    listLinks.add(strTemp);
                }

                // countTemp is counted down by the name loop, so its value is saved here for the
                // random range.
                int linkCount=countTemp;

                while(countTemp-- >0){
                    strTemp=reader.readLine();
                    listNames.add(strTemp);
                }

                // A count of 0 makes nextInt throw. Like a missing line (readLine gives null, so
                // parseInt throws) or a network error, this is caught below and leaves the
                // previous code, name and link in place.
                int randomRange=random.nextInt(linkCount);

                // Name and link use the same index, so they come from the same pair in the file.
                promoteAppName =listNames.get(randomRange);
                promoteLink = listLinks.get(randomRange);
                promoteCode = code;
            }else{
                System.err.println("getDialogeNoShow reading 2:"+flag);
                // A missing line leaves the name null, and downloadDialogImages then skips the
                // image.
                promoteAppName =reader.readLine();//app name
                promoteLink=promoteAppName;
                promoteCode=flag;
            }
        }catch(Exception e){

        }
    }

    /**
     * The image address is the base URL, the promoted name and .png. A null image sets the no-show
     * flag so the dialog is suppressed without a picture. Nothing is done when no name has been
     * read.
     */
    public void downloadDialogImages(){

        if(promoteAppName!=null && !promoteAppName.isEmpty()){
            promoteMain=downloadImage(serverDialogURL+promoteAppName+".png");
            System.err.println("getDialogeNoShow png image:"+promoteMain);
            if(promoteMain==null){
                sharedPreference_isShowNewApp.setDialogNoShow(true);
            }
        }
    }

    /**
     * Returns the body stream only for HTTP 200; any other status gives null. Any failure while
     * connecting is replaced by an IOException with a fixed message.
     */
    private InputStream openHttpConnection(String urlString) throws IOException{
        InputStream in = null;
        int response;

        URL url = new URL(urlString);
        URLConnection conn = url.openConnection();

        if(!(conn instanceof HttpURLConnection)){
            throw new IOException("Not an HTTP connection");
        }
        try{
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            response = httpConn.getResponseCode();
            if(response == HttpURLConnection.HTTP_OK){
                in = httpConn.getInputStream();
            }
        }
        catch(Exception ex){
            throw new IOException("Error connecting");
        }
        return in;
    }

    /**
     * Returns null for a non-200 status, a connection failure, or data BitmapFactory cannot
     * decode.
     */
    private Bitmap downloadImage(String URL){
        Bitmap bitmap = null;
        InputStream in = null;

        try{
            in = openHttpConnection(URL);
            if(in==null){
                return null;
            }

            bitmap = BitmapFactory.decodeStream(in);

            in.close();
        }catch(IOException e1){
            e1.printStackTrace();
        }

        return bitmap;
    }

    public static  String appStoreURI;
    public static String devStoreURI;

    /**
     * getPackageInfo throws when the Play Store package is absent, which selects the web URLs
     * instead of market: URIs. appStoreURI ends with id= so that a package name can be appended.
     */
    private void checkGooglePlayInstalled(){
        try {
            activity.getPackageManager().getPackageInfo("com.android.vending", 0);
            appStoreURI="market://details?id=";
            devStoreURI="market://search?q=pub:Example Kids Studio";
        } catch (Exception e) {
            appStoreURI="http://play.google.com/store/apps/details?id=";
            devStoreURI="http://play.google.com/store/search?q=Example Kids Studio";
        }
    }
}
