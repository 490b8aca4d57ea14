/*
 * Main menu screen of the app. onCreate sets up push notifications, counts launches to decide on a
 * rate prompt, may open a promotion screen, wires the menu buttons, shows a one-time privacy
 * dialog, fetches a link on a background thread, checks Google Play for an update and prepares
 * background music. A short tap on a section button finishes this activity and opens that section.
 * A short tap on an external-link button only shows a hint, and the real action runs on a long
 * press. onResume and onPause pair the music start and pause with the registration and removal of
 * a local broadcast receiver.
 */
package com.evlelor.colorandshapesSmurfs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.SkuDetails;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.ads.NewApp;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.drawing.GridActivityColoringBook;
import com.evlelor.colorandshapesSmurfs.flashcards.FlashCardCategory;
import com.evlelor.colorandshapesSmurfs.games.GameCategory;
import com.evlelor.colorandshapesSmurfs.media.MediaPlayerSoundAndMusic;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.NetworkStats;
import com.evlelor.colorandshapesSmurfs.tools.RedirectManager;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.FirebaseConfig;
import com.evlelor.colorandshapesSmurfs.util.NotificationUtils;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Handles both short and long presses for every menu button, so each button can have one action
 * for a tap and another for a long press.
 */
public class MainActivity extends Activity implements View.OnClickListener,
        View.OnLongClickListener {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    private ImageView back, facebook, btnShare, btnRateUs, flashCards, games,
            coloringBook, btnMoreApps;
    private Intent i;
    private MediaPlayer mp, mp_welcome;
    private int length = 0;
    public static final String TAG = "MainActivity";
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    ImageView youtube;
    Intent intent;
    /**
     * These are static, so they are created once per process, when still null, and are then shared
     * by every instance of this activity. The launch counter and the never-ask-again flag live in
     * them.
     */
    public static SharedPreference sharedPreference, sharedPreference_never;
    public static SharedPreference sharedPreference_isShowNewApp;

    public SharedPreference settingSp;
    Resources res;
    AlertDialog alert;

    MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;

    BillingManager billingManager;
    /**
     * Set to true in onResume when a purchase choice is stored. Nothing in this class sets it back
     * to false.
     */
    public static Boolean isBuy = false;

    ImageView buyButton, btnUnloack;

    /**
     * Request code passed to the Play update flow and matched again in onActivityResult.
     */
    public int REQUEST_UPDATE = 1111;

    private final String SERVER_FILE = "youtube.txt";
    /**
     * The base address can be overridden by the JVM system property "moreapps.url". SERVER_FILE is
     * appended to it in readYoutubeLink.
     */
    private final String SERVER_URL = System.getProperty("moreapps.url", "https://kidsapps.example/wp-content/uploads/MoreappsAds/");
    AppUpdateManager appUpdateManager = null;

    public Boolean isProblem = false;

    SharedPreferences sharedPref;
    /**
     * Reset on every onCreate and set by showRateAppDialog, so the promotion screen is not opened
     * in the same creation that shows the rate prompt.
     */
    public boolean isRateDialogeShow = false;
    public boolean showAppsRelative = false;
    MyMediaPlayer myMediaPlayer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Verbose Logging set to help debug issues
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

        // OneSignal Initialization
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);

        // requestPermission will show the native Android notification permission prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
                if (r.isSuccess()) {
                    r.getData();
                }
            }));


        // Must be reset before the rate check below, because the promotion check later in onCreate
        // reads this flag.
        isRateDialogeShow = false;
        res = getResources();

        myMediaPlayer = new MyMediaPlayer(this);

        // Only builds the receiver here. It is registered in onResume and unregistered in onPause.
        seReciverForPushNotification();


        if (sharedPreference_isShowNewApp == null) {

            System.err.println("getDialogeNoShow object created:" + sharedPreference_isShowNewApp);
            sharedPreference_isShowNewApp = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");
        }

        // settingSp is an instance field, so it is null on each new activity instance and is
        // created here every time.
        if (settingSp == null) {
            settingSp = new SharedPreference("pref_name_first_time", "pref_key_first_time");
        }


        new AdManager(this).start();


        if (sharedPreference_never == null) {
            System.err.println("getDialogeNoShow object created never:" + sharedPreference_never);

            sharedPreference_never = new SharedPreference("pref_name_nevershow", "pref_key_nevershow");
        }


        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");

        }

        int count;
        // The count is read before it is saved as value + 1, so count holds the count from before
        // this creation. Every onCreate adds one, including one caused by re-creating the
        // activity.
        count = sharedPreference.getValue(this);
        sharedPreference.save(this, count + 1);

        System.out.println("getDialogeNoShow::" + sharedPreference_isShowNewApp.getDialogNoShow());

        int never_show;
        // Becomes 1 once the user taps rate, never, or long-presses the rate button. While it is
        // 0, the rate prompt may keep appearing.
        never_show = sharedPreference_never.getValue(this);

        System.out.println("intValue never_show ::" + never_show);

        // The prompt appears when the previous count is a nonzero multiple of 3. On the fourth
        // creation, count is 3 and 3 % 3 == 0, so it shows. On the first creation, count is 0 and
        // it is skipped.
        if ((never_show == 0) && (((count % 3) == 0) && (count != 0))) {
            showRateAppDialog();
        }


        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The promotion screen opens only when a network is available, no rate prompt was shown,
        // promotion is enabled, the user has not opted out, and AdManager has promotion data
        // loaded.
        if (NetworkStats.isNetworkAvailable(this)) {

            if (!isRateDialogeShow) {
                if (MyConstant.showNewApp) {
                    if (!sharedPreference_isShowNewApp.getDialogNoShow()) {

                        if (AdManager.promoteMain != null) {

                            intent = new Intent(this, NewApp.class);
                            startActivity(intent);
                        }

                    }
                }
            }
        }

        back = (ImageView) findViewById(R.id.back);


        back.setOnClickListener(this);
        facebook = (ImageView) findViewById(R.id.facebook);
        facebook.setOnClickListener(this);
        facebook.setOnLongClickListener(this);

        btnShare = (ImageView) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);
        btnShare.setOnLongClickListener(this);

        btnRateUs = (ImageView) findViewById(R.id.btnRateUs);
        btnRateUs.setOnClickListener(this);
        btnRateUs.setOnLongClickListener(this);

        flashCards = (ImageView) findViewById(R.id.flashcards);
        flashCards.setOnClickListener(this);

        games = (ImageView) findViewById(R.id.games);
        games.setOnClickListener(this);

        coloringBook = (ImageView) findViewById(R.id.coloringBook);
        coloringBook.setOnClickListener(this);

        btnMoreApps = (ImageView) findViewById(R.id.btnMoreApps);
        btnMoreApps.setOnClickListener(this);
        btnMoreApps.setOnLongClickListener(this);
        // Starts the pulsing animation on the more-apps button as soon as it is bound.
        startButtonAnimation(btnMoreApps);

        mp = MediaPlayer.create(getBaseContext(), R.raw.click);



        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides any soft keyboard that might be open when the menu appears.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        billingManager = new BillingManager(MainActivity.this);
        youtube = (ImageView) findViewById(R.id.youtube);
        youtube.setOnClickListener(this);
        youtube.setOnLongClickListener(this);

        buyButton = findViewById(R.id.btnRemoveAds);
        buyButton.setOnClickListener(this);
        buyButton.setOnLongClickListener(this);

        btnUnloack = findViewById(R.id.btnUnlock);
        btnUnloack.setOnClickListener(this);
        btnUnloack.setOnLongClickListener(this);

        // A stored purchase choice greater than 0 hides both purchase buttons. Otherwise both stay
        // visible.
        if (SharedPreference.getBuyChoise(this) > 0) {
            buyButton.setVisibility(View.GONE);
            btnUnloack.setVisibility(View.GONE);
        } else {
            buyButton.setVisibility(View.VISIBLE);
            btnUnloack.setVisibility(View.VISIBLE);
        }

        ShowDialog_first_time();

        new FirebaseConfig(MainActivity.this);

        readYoutubeLink();

        checkforUpdate();

        // Must run before onResume, which calls startMainMusic on this object and would fail if it
        // were still null.
        initialiseMainMusic();
    }


    ///////////////////////////////////
    //////////////Function to read the YouTube link from the server
    ///////////////////////////////////

    private void readYoutubeLink() {

        // Network reads cannot run on the main thread on Android, so the download runs on its own
        // thread, and the result is written into a static field.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL json;
                try {
                    json = new URL(SERVER_URL + SERVER_FILE);
                    Log.d(TAG, "url: " + SERVER_URL + SERVER_FILE);
                    StringBuilder sb = new StringBuilder();
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(json.openStream()))) {
                        String inputLine;
                        // Lines are joined without separators, so a file of several lines becomes
                        // one string.
                        while ((inputLine = in.readLine()) != null) {
                            sb.append(inputLine);
                        }
                    }
                    MyConstant.youtubeLink = sb.toString();
                    Log.d(TAG, "run: " + sb);
                } catch (Exception e) {
                    Log.d("AD_JSON", "json error: " + e);
                }
            }
        });

        thread.start();

    }

    private void initialiseMainMusic() {
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(MainActivity.this, R.raw.welcome);
    }

    private void ShowDialog_first_time() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "english.ttf");
        // The dialog appears only while the stored first-time flag is true. Because it cannot be
        // cancelled, only the OK button closes it, and that button clears the flag.
        if (settingSp.getFirstTime(MainActivity.this)) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.first_time_dialog);


            TextView tv1 = dialog.findViewById(R.id.title);
            tv1.setTypeface(typeface);
            TextView tv2 = dialog.findViewById(R.id.desc);
            tv2.setTypeface(typeface);

            TextView tv3 = dialog.findViewById(R.id.link);
            tv3.setTypeface(typeface);
            TextView tv4 = dialog.findViewById(R.id.link1);
            tv4.setTypeface(typeface);
            TextView tv5 = dialog.findViewById(R.id.desc1);
            tv5.setTypeface(typeface);

            tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://kidsapps.example/privacy-policy/"));
                    // The browser is started only if some activity can handle the link, which
                    // avoids a crash on devices with no browser.
                    if (browserIntent.resolveActivity(getPackageManager()) != null)
                        startActivity(browserIntent);

                }
            });


            ImageView btn_ok = dialog.findViewById(R.id.dialogbtn_yes);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();

                    // Saving false ensures later launches skip this dialog.
                    settingSp.saveFirstTime(MainActivity.this, false);

                }
            });


            dialog.show();
        }


    }


    private void checkforUpdate() {
        if (NetworkStats.isNetworkAvailable(this)) {

            // The flag is set before the asynchronous check starts, so later creations in the same
            // process skip the check while it stays true.
            if (!MyConstant.updateChecked) {

                MyConstant.updateChecked = true;

                appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);

                // Returns a task that you use to check for an update.
                Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

                appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        // An available update is requested only as a flexible update. If that type
                        // is not allowed, the code just logs.
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                            Log.d(TAG, "checkforUpdate: Update Available");
                            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {

                                Log.d(TAG, "checkforUpdate:Flexible Update Allowed");
                                // Request the update.

                                try {

                                    appUpdateManager.startUpdateFlowForResult(
                                            // Pass the info that is returned by 'getAppUpdateInfo()'.
                                            appUpdateInfo,
                                            AppUpdateType.FLEXIBLE,
                                            // The current activity making the update request.
                                            MainActivity.this,
                                            // Include a request code to later monitor this update request.
                                            REQUEST_UPDATE);

                                    setUpUpdateProgressListner();

                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                Log.d(TAG, "checkforUpdate: Update Not Available");
                            }
                        }
                        // Update already downloaded: install it
                        else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            if (appUpdateManager != null) {
                                appUpdateManager.completeUpdate();
                            }

                        } else {
                            Log.d(TAG, "checkforUpdate: Update Not Available");
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(TAG, "onFailure: " + e);
                    }
                });
            }
        }
    }

    public void setUpUpdateProgressListner() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores results from requests other than the update flow.
        if (requestCode != REQUEST_UPDATE) {
            return;
        }
        // Any result other than RESULT_OK, such as the user declining, is logged and a short toast
        // is shown.
        if (resultCode != Activity.RESULT_OK) {
            Log.d("TAG", "Update flow failed! Result code: " + resultCode);
            Toast.makeText(this, "Cancelled!!", Toast.LENGTH_SHORT).show();
        }

    }

    private void seReciverForPushNotification() {

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide
                    // notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    String message = intent.getStringExtra("message");


                }
            }
        };
    }

    private void animateClick(View view) {
        // Plays a short pop animation on the tapped view as visual feedback.
        Animation shootPop = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        view.startAnimation(shootPop);


    }

    public void onStart() {
        super.onStart();
    }


    @Override
    public void onBackPressed() {

        // Stops any click sound before the quit dialog replaces the default back behaviour, so
        // Back never leaves the menu directly.
        myMediaPlayer.StopMp();

        showQuitAppDialog();
    }

    @Override
    public void onPause() {
        // Removes both registrations made in onResume, because LocalBroadcastManager drops every
        // filter of this receiver at once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mRegistrationBroadcastReceiver);
        super.onPause();

        mediaPlayerSoundAndMusic.pauseMainMusic();
    }


    @Override
    public void onDestroy() {

        // Releases both media helpers and the click player created in onCreate.
        mediaPlayerSoundAndMusic.destroyMusic();
        myMediaPlayer.StopMp();
        if (mp != null) mp.release();


        super.onDestroy();
    }

    /**
     * Returning true marks the long press as handled, so Android does not also deliver a short
     * click for the same press.
     */
    @Override
    public boolean onLongClick(View view) {

        myMediaPlayer.playClickSound();

        switch (view.getId()) {

            case R.id.youtube:

                // Each case shows an interstitial ad when an ad object exists and then performs
                // the same redirect as when it does not.
                if (AdManager.ads == null) {
                    RedirectManager.openYoutube(this);
                } else {
                    AdManager.ads.showInter();

                    RedirectManager.openYoutube(this);
                }

                break;

            case R.id.btnMoreApps:


                if (AdManager.ads == null) {

                    RedirectManager.moreApps(this);
                } else {
                    AdManager.ads.showInter();
                    RedirectManager.moreApps(this);

                }


                break;

            case R.id.facebook:


                if (AdManager.ads == null) {

                    RedirectManager.openFacebookURl(this);
                } else {
                    AdManager.ads.showInter();
                    RedirectManager.openFacebookURl(this);

                }


                break;

            case R.id.btnShare:

                if (AdManager.ads == null) {

                    shareApp(this);
                } else {
                    AdManager.ads.showInter();
                    shareApp(this);

                }


                break;

            case R.id.btnRateUs:
                if (AdManager.ads == null) {
                    // A long press on rate also sets the never-ask flag, so the launch-count
                    // prompt stops appearing.
                    sharedPreference_never.save(this, 1);
                    RedirectManager.rateUs(this);
                } else {
                    AdManager.ads.showInter();

                    sharedPreference_never.save(this, 1);
                    RedirectManager.rateUs(this);

                }

                break;

            case R.id.btnRemoveAds:
            case R.id.btnUnlock:

                // The reward ad and the purchase flow both run only when an ad object exists. The
                // purchase starts for each loaded product whose SKU matches the ad-removal item,
                // and a toast is shown when there is no network.
                if (AdManager.ads != null) {
                    AdManager.ads.showReward();

                    if (NetworkStats.isNetworkAvailable(this)) {
                        for (SkuDetails skuDetails : billingManager.mskuDetailsList) {

                            if (skuDetails.getSku().equals(BillingManager.ITEM_SKU_ADREMOVAL)) {
                                billingManager.initiatePurchageFlow(skuDetails);
                            }
                        }
                    } else {
                        Toast.makeText(MainActivity.this, R.string.noInternet, Toast.LENGTH_LONG).show();
                    }
                }


                break;
        }


        return true;
    }

    @Override
    public void onClick(View v) {

        // Briefly makes the tapped view focusable in touch mode, gives it focus, and then turns
        // that focusability off again.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        animateClick(v);
        // Any sound already playing is stopped first, so the click sound starts cleanly.
        myMediaPlayer.StopMp();

        myMediaPlayer.playSound(R.raw.click);


        switch (v.getId()) {

            case R.id.flashcards:

                if (AdManager.ads == null) {
                    // This menu is finished before the section starts, so it is not left
                    // underneath that section.
                    finish();
                    intent = new Intent(this, FlashCardCategory.class);
                    startActivity(intent);
                } else {
                    AdManager.ads.showInter();
                    finish();
                    intent = new Intent(this, FlashCardCategory.class);
                    startActivity(intent);
                }

                break;

            case R.id.btnRemoveAds:
            case R.id.btnUnlock:
            case R.id.btnMoreApps:
            case R.id.facebook:
            case R.id.btnShare:
            case R.id.btnRateUs:

                // A short tap on these buttons only shows a hint to long-press. Their real actions
                // are in onLongClick.
                if (AdManager.ads == null) {
                    Toast.makeText(this, R.string.longpress, Toast.LENGTH_LONG).show();
                } else {
                    AdManager.ads.showReward();
                    Toast.makeText(this, R.string.longpress, Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.coloringBook:

                if (AdManager.ads == null) {
                    finish();
                    intent = new Intent(this, GridActivityColoringBook.class);
                    startActivity(intent);
                } else {
                    AdManager.ads.showInter();
                    finish();
                    intent = new Intent(this, GridActivityColoringBook.class);
                    startActivity(intent);
                }

                break;

            case R.id.back:

                if (AdManager.ads == null) {

                    showQuitAppDialog();
                } else {
                    AdManager.ads.showInter();
                    showQuitAppDialog();

                }


                break;

            case R.id.games:

                if (AdManager.ads == null) {
                    finish();
                    intent = new Intent(this, GameCategory.class);
                    startActivity(intent);
                } else {
                    AdManager.ads.showInter();
                    finish();
                    intent = new Intent(this, GameCategory.class);
                    startActivity(intent);
                }

                break;


            case R.id.youtube:

                if (AdManager.ads == null) {
                    Toast.makeText(this, getString(R.string.long_press), Toast.LENGTH_SHORT).show();
                } else {
                    AdManager.ads.showInter();
                    Toast.makeText(this, getString(R.string.long_press), Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    public void playClickSound() {
        myMediaPlayer.playSound(R.raw.click);
    }

    /**
     * Builds a plain-text share intent whose body links to this app's Play Store page by package
     * name. A reward ad is shown first when an ad object exists.
     */
    public static void shareApp(Context context) {
        final String appPackageName = context.getPackageName();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT,
                "Kids Color and Shapes With Coloring Book");

        share.putExtra(Intent.EXTRA_TEXT, "Try this awesome kids game: "
                + "https://play.google.com/store/apps/details?id="
                + appPackageName);

        share.setType("text/plain");

        if (AdManager.ads != null) {
            AdManager.ads.showReward();
        }
        context.startActivity(share);
    }

    private void showQuitAppDialog() {

        final AlertDialog.Builder popDialog = new AlertDialog.Builder(MainActivity.this,R.style.NoTitleDialog);
        popDialog.setMessage(R.string.message)
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                myMediaPlayer.playClickSound();

                                // finishAffinity closes every activity in this task, and the
                                // process is then killed, so the app fully exits.
                                finishAffinity();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);

                            }
                        })
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {


                                myMediaPlayer.playClickSound();
                                dialog.dismiss();

                            }
                        })
                .setNeutralButton(R.string.moreapp,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                myMediaPlayer.playClickSound();
                                dialog.dismiss();

                                Intent storeIntent = new Intent(

                                        Intent.ACTION_VIEW,

                                        Uri.parse("market://search?q=pub:Example Publisher"));

                                // The store search opens only if some app can handle the market
                                // link, and the interstitial is shown only in that case.
                                if (storeIntent.resolveActivity(getPackageManager()) != null) {
                                    if (AdManager.ads != null) {
                                        AdManager.ads.showInter();
                                    }
                                    startActivity(storeIntent);
                                }

                            }
                        });

        AlertDialog alertDialog = popDialog.create();

        alertDialog.show();


    }

    private void startButtonAnimation(ImageView btnMoreApps) {
        Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoomin_zoomout_coloringbook);

        // Overrides whatever duration the animation resource sets with 500 ms.
        animation.setDuration(500); // duration - half a second
        btnMoreApps.startAnimation(animation); // Set animation to your view
    }

    private void showRateAppDialog() {


        // Setting this before showing the dialog keeps onCreate from also opening the promotion
        // screen.
        isRateDialogeShow = true;
        final AlertDialog.Builder popDialog = new AlertDialog.Builder(MainActivity.this,R.style.NoTitleDialog);
        popDialog.setTitle(R.string.rate_title);
        popDialog.setMessage(R.string.rate_app_str)
                .setPositiveButton(R.string.yes_rate,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {


                                // Both "rate" and "never" store 1, which stops future launch-count
                                // prompts. "Later" stores nothing, so the prompt can return on the
                                // next multiple of 3.
                                sharedPreference_never.save(MainActivity.this,
                                        1);

                                dialog.dismiss();

                                RedirectManager.rateUs(MainActivity.this);
                            }
                        })
                .setNegativeButton(R.string.later,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {


                                dialog.dismiss();


                            }
                        })

                .setNeutralButton(R.string.never,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                sharedPreference_never.save(MainActivity.this,
                                        1);

                                dialog.dismiss();

                            }
                        });
        AlertDialog alertDialog = popDialog.create();

        alertDialog.show();
    }

    public void onStop() {
        super.onStop();

        // Stops sounds and pauses music when the menu is no longer visible. onResume restarts the
        // music.
        myMediaPlayer.StopMp();

        mediaPlayerSoundAndMusic.pauseMainMusic();

    }

    @Override
    public void onResume() {
        super.onResume();


        mediaPlayerSoundAndMusic.startMainMusic();


        RemoveBackButton.hideBackButtonBar(this);

        // Only ever raises isBuy to true. A choice of 0 leaves the current value as it is.
        if (SharedPreference.getBuyChoise(this) > 0) {

            isBuy = true;
        }

        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());

    }
}
