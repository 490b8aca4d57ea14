/*
 * Runs the app's home screen. onCreate sets up push notifications, preference-backed counters,
 * ads, billing, the first-run dialog, a background fetch of a video link, an in-app update check
 * and the background music. It then makes this activity the click listener for every menu image
 * and the long-click listener for most of them. Short taps open games, flash cards or the coloring
 * book (finishing this screen first), or only show a hint toast for outward links; long presses
 * perform the share, rate, store, social or purchase action. Lifecycle methods pair up: onResume
 * starts the music and registers the broadcast receiver, and onPause pauses the music and
 * unregisters the receiver.
 */
package com.evlelor.colorskibiditoilet;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import com.google.firebase.messaging.FirebaseMessaging;
import com.evlelor.colorandshapesSmurfs.BillingManager;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.ads.NewApp;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorskibiditoilet.drawing.GridActivityColoringBook;
import com.evlelor.colorskibiditoilet.flashcards.FlashCardCategory;
import com.evlelor.colorskibiditoilet.games.GameCategory;
import com.evlelor.colorandshapesSmurfs.media.MediaPlayerSoundAndMusic;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.NetworkStats;
import com.evlelor.colorandshapesSmurfs.tools.RedirectManager;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.FirebaseConfig;
import com.evlelor.colorandshapesSmurfs.util.NotificationUtils;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

/**
 * Implements both listener interfaces so that a single switch on the view id in onClick and one in
 * onLongClick handle every menu button.
 */
public class MainActivity extends Activity implements View.OnClickListener, View.OnLongClickListener {

	public static final String TAG = "MainActivity";
	/**
	 * Created in seReciverForPushNotification, registered for two actions in onResume and
	 * unregistered in onPause.
	 */
	private BroadcastReceiver mRegistrationBroadcastReceiver;
	private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

	/**
	 * Request code passed to startUpdateFlowForResult and matched in onActivityResult to recognise
	 * the update flow's result.
	 */
	public int REQUEST_UPDATE = 1111;

	BillingManager billingManager;
	/**
	 * Static and only ever set to true in the shown code, in onResume when a stored buy choice is
	 * above zero.
	 */
	public static Boolean isBuy = false;

	ImageView buyButton, youtube, btnUnloack;

	AlertDialog alert;
	private MediaPlayer mp;
	/**
	 * Static, so they outlive this activity instance; onCreate creates each one only when it is
	 * still null. sharedPreference counts launches, sharedPreference_never holds 1 once the user
	 * picks rate or never, and sharedPreference_isShowNewApp gates the NewApp screen.
	 */
	public static SharedPreference sharedPreference, sharedPreference_isShowNewApp, sharedPreference_never;
	private ImageView games, coloringBook, back, btnRateUs, btnShare, btnMoreApps, flashCards, facebook;
	/**
	 * Instance field, recreated for each activity; it holds the first-time flag read by
	 * ShowDialog_first_time.
	 */
	public SharedPreference settingSp;

	MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;

	private MediaPlayer mp_welcome;

	Resources res;

	SharedPreferences sharedPref;


	private Intent i;

	Intent intent;
	MyMediaPlayer myMediaPlayer;

	AppUpdateManager appUpdateManager = null;
	public Boolean isProblem = false;
	private int length = 0;
	public boolean showAppsRelative = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

		// OneSignal Initialization
		OneSignal.initWithContext(this, ONESIGNAL_APP_ID);

		// Ask for the notification permission
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
				if (r.isSuccess()) {
					boolean granted = r.getData();
				}
			}));
		}

		// Must come before the rate-dialog check below, which may set it to true, because the
		// NewApp launch further down reads it to avoid opening a second screen over the dialog.
		isRateDialogeShow = false;

		res = getResources();

		myMediaPlayer = new MyMediaPlayer(this);


		// Only builds the receiver; registration happens in onResume, which runs after onCreate,
		// so the receiver exists by then.
		seReciverForPushNotification();


		if (sharedPreference_isShowNewApp == null) {
			System.err.println("getDialogeNoShow object created:" + sharedPreference_isShowNewApp);

			sharedPreference_isShowNewApp = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");
		}
		if (settingSp == null) {
			settingSp = new SharedPreference("pref_name_first_time", "pref_key_first_time");
		}

		// SHOW ADS
		AdManager adManager = new AdManager(this);
		adManager.start();

		if (sharedPreference_never == null) {
			System.err.println("getDialogeNoShow object created never:" + sharedPreference_never);

			sharedPreference_never = new SharedPreference("pref_name_nevershow", "pref_key_nevershow");
		}
		if (sharedPreference == null) {
			sharedPreference = new SharedPreference("pref_name", "pref_key");
		}

		// count is the stored value before this launch is added; the next line stores count + 1.
		int count = sharedPreference.getValue(this);

		// set new value
		sharedPreference.save(this, (count + 1));

		System.out.println("getDialogeNoShow::" + sharedPreference_isShowNewApp.getDialogNoShow());


		int neverShow = sharedPreference_never.getValue(this);
		System.out.println("intValue never_show ::" + neverShow);

		// The rate prompt appears only while the user has never chosen rate or never, which would
		// store 1.
		if (neverShow == 0) {

			int bigValue = count;
			int smallValue = 3;
			int remainder = bigValue % smallValue;
			// Stored counts run 0, 1, 2, 3, and so on. Count 0 (first launch) is excluded even
			// though 0 % 3 == 0, so the prompt first shows when count is 3, then at 6, 9 and so
			// on.
			if (remainder == 0 && bigValue != 0) {

				showRateAppDialog();
			}
		}

		setContentView(R.layout.activity_main);


		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		// NewApp opens only when online, when no rate dialog was raised in this onCreate, when
		// MyConstant.showNewApp is on, when the user has not asked to hide it, and when
		// AdManager.promoteMain has been set.
		if (NetworkStats.isNetworkAvailable(this) && !isRateDialogeShow && MyConstant.showNewApp) {

			if (!sharedPreference_isShowNewApp.getDialogNoShow() && AdManager.promoteMain != null) {

				intent = new Intent(this, NewApp.class);
				startActivity(intent);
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

		// Only the more-apps button gets the pulsing zoom animation.
		startButtonAnimation(btnMoreApps);

		// Released in onDestroy; taps play their click sound through myMediaPlayer rather than
		// this player.
		mp = MediaPlayer.create(getBaseContext(), R.raw.click);
		// Closes any soft keyboard left open by a previous screen.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(this.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		// onLongClick reads its mskuDetailsList to find the ad-removal product.
		billingManager = new BillingManager(this);

		youtube = (ImageView) findViewById(R.id.youtube);
		youtube.setOnClickListener(this);
		youtube.setOnLongClickListener(this);


		buyButton = (ImageView) findViewById(R.id.btnRemoveAds);
		buyButton.setOnClickListener(this);
		buyButton.setOnLongClickListener(this);

		btnUnloack = (ImageView) findViewById(R.id.btnUnlock);
		btnUnloack.setOnClickListener(this);
		btnUnloack.setOnLongClickListener(this);


		// A buy choice above zero hides both purchase buttons. This runs only at creation;
		// onResume updates isBuy but not the visibility.
		if (SharedPreference.getBuyChoise(MainActivity.this) > 0) {
			buyButton.setVisibility(View.GONE);
			btnUnloack.setVisibility(View.GONE);

		} else {
			buyButton.setVisibility(View.VISIBLE);
			btnUnloack.setVisibility(View.VISIBLE);

		}


		// Shows a separate non-cancelable Dialog, and only while the first-time flag is still
		// true.
		ShowDialog_first_time();

		new FirebaseConfig(this);


		readYoutubeLink();

		checkforUpdate();

		initialiseMainMusic();

	}

	/**
	 * Loads the welcome track without playing it; onResume starts it, onPause and onStop pause it,
	 * and onDestroy frees it.
	 */
	private void initialiseMainMusic()
	{
		mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
		mediaPlayerSoundAndMusic.instializeMusic(this,R.raw.welcome);
	}

	private void readYoutubeLink() {

		// Network reads are not allowed on Android's main thread, so the fetch runs on a separate
		// thread, and the link is available only after it finishes.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {

				try {
					// SERVER_URL and SERVER_FILE are declared below but are instance field
					// initialisers, so they are set when the activity is constructed, before
					// onCreate calls this method.
					URL url = new URL(SERVER_URL + SERVER_FILE);
					Log.d(TAG, "url: " + url);

					String line;
					StringBuilder builder = new StringBuilder();
					try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
						while ((line = reader.readLine()) != null) {
							// Lines are joined without separators, so a file holding one URL on
							// one line yields exactly that string.
							builder.append(line);

						}
					}

					// Any exception is only logged, leaving MyConstant.youtubeLink at whatever
					// value it held before.
					MyConstant.youtubeLink = builder.toString();

					Log.d(TAG, "run: " + builder);


				} catch (Exception e) {
					Log.d("AD_JSON", "json error: " + e);
				}

			}
		});
		thread.start();
	}

	private final String SERVER_FILE = "youtube.txt";
	/**
	 * The JVM system property moreapps.url, when set, replaces the default base folder.
	 */
	private final String SERVER_URL = System.getProperty("moreapps.url", "https://apps.example/wp-content/uploads/MoreappsAds/");


	@SuppressLint("WrongConstant")
	private void ShowDialog_first_time() {

		// The font is loaded on every call, even when the dialog is not shown.
		Typeface tfForEnglish;
		tfForEnglish = Typeface.createFromAsset(getAssets(), "english.ttf");

		if (settingSp.getFirstTime(MainActivity.this)) {


			final Dialog dialog = new Dialog(MainActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Cannot be dismissed by back or outside taps, so only the yes button closes it and
			// clears the first-time flag.
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.first_time_dialog);
			TextView heading = dialog.findViewById(R.id.title);
			heading.setTypeface(tfForEnglish);

			TextView message = dialog.findViewById(R.id.desc);
			message.setTypeface(tfForEnglish);

			TextView link = dialog.findViewById(R.id.link);
			link.setTypeface(tfForEnglish);

			TextView link1 = dialog.findViewById(R.id.link1);
			link1.setTypeface(tfForEnglish);

			TextView desc1 = dialog.findViewById(R.id.desc1);
			desc1.setTypeface(tfForEnglish);

			link1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/privacy-policy/"));
					// resolveActivity returns null when no app can handle the link, so the tap
					// then does nothing instead of throwing ActivityNotFoundException.
					if (browserIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(browserIntent);
					}

				}
			});

			ImageView dialogButton = (ImageView) dialog.findViewById(R.id.dialogbtn_yes);

			dialogButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

					// Saving false makes getFirstTime return false on later launches, so the
					// dialog is not shown again.
					settingSp.saveFirstTime(MainActivity.this, false);
				}
			});
			dialog.show();
		}
	}

	private void checkforUpdate() {

		// The static flag limits the check to once per process. It is set before the asynchronous
		// request, so a failed request is not retried. Being offline returns before setting it, so
		// a later onCreate with a connection still checks.
		if (!NetworkStats.isNetworkAvailable(this) || MyConstant.updateChecked)
			return;
		MyConstant.updateChecked = true;

		appUpdateManager = AppUpdateManagerFactory.create(this);
		appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
			@Override
			public void onSuccess(@NonNull AppUpdateInfo appUpdateInfo) {
				// Three outcomes: an update is available and flexible updates are allowed, so the
				// flow starts; an update is already downloaded, so completeUpdate installs it;
				// otherwise only a log line is written.
				if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
					Log.d(TAG, "checkforUpdate: Update Available");
					if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
						Log.d(TAG, "checkforUpdate:Flexible Update Allowed");
						try {
							// The user's answer comes back through onActivityResult with
							// REQUEST_UPDATE.
							appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MainActivity.this, REQUEST_UPDATE);
							setUpUpdateProgressListner();


						} catch (IntentSender.SendIntentException e) {
							e.printStackTrace();
						}
					} else
						Log.d(TAG, "checkforUpdate: Update Not Available");
				} else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
					if (appUpdateManager != null)
						appUpdateManager.completeUpdate();
				} else
					Log.d(TAG, "checkforUpdate: Update Not Available");

			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {

				Log.d(TAG, "onFailure: " + e);

			}
		});
	}

	public void setUpUpdateProgressListner() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_UPDATE) {
			// A declined or failed flow only shows a toast. updateChecked is already true, so no
			// new check runs in this process.
			if (resultCode != RESULT_OK) {
				Log.d("TAG", "Update flow failed! Result code: " + resultCode);
				Toast.makeText(this, "Cancelled!!", Toast.LENGTH_SHORT).show();
			}
		}
	}


	private void seReciverForPushNotification() {
		// On registrationComplete it subscribes to the Firebase Cloud Messaging topic global; on
		// pushNotification it reads the message extra.
		mRegistrationBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				if (intent.getAction().equals("registrationComplete")) {

					FirebaseMessaging.getInstance().subscribeToTopic("global");
				} else if (intent.getAction().equals("pushNotification")) {

					String message = intent.getStringExtra("message");

				}
			}
		};
	}

	// animate button click with pop in low animation
	private void animateClick(View view) {
		Animation animPopInLow = AnimationUtils.loadAnimation(this,
				R.anim.pop_in_low);

		view.startAnimation(animPopInLow);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onBackPressed() {

		// Back never closes the screen directly: the super call is skipped and the quit dialog
		// decides instead.
		myMediaPlayer.StopMp();
		showQuitAppDialog();
	}


	@Override
	public void onPause() {
		// Unregisters the receiver that onResume registered, so each pause/resume pair registers
		// and unregisters it once.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);

		super.onPause();
		mediaPlayerSoundAndMusic.pauseMainMusic();
	}

	@Override
	public void onDestroy() {

		mediaPlayerSoundAndMusic.destroyMusic();
		myMediaPlayer.StopMp();
		if (mp != null) mp.release();
		super.onDestroy();

	}


	@Override
	public boolean onLongClick(View v) {

		// Returning true at the end consumes the long press, so no onClick follows it.
		myMediaPlayer.playClickSound();

		switch (v.getId()) {
			case R.id.btnRemoveAds:
			case R.id.btnUnlock: {


				// With ads, a rewarded ad is requested first. Offline, a toast appears and
				// handling stops. Online, the purchase flow starts for each loaded product whose
				// id equals the ad-removal SKU. Without ads, the press shares the app instead.
				if (AdManager.ads != null) {
					AdManager.ads.showReward();


					if (!NetworkStats.isNetworkAvailable(this)) {

						Toast.makeText(this, R.string.noInternet, Toast.LENGTH_LONG).show();

						return true;
					}

					List<SkuDetails> skuDetailsList = billingManager.mskuDetailsList;

					for (SkuDetails skuDetails : skuDetailsList) {

						if (skuDetails.getSku().equals(BillingManager.ITEM_SKU_ADREMOVAL))
							billingManager.initiatePurchageFlow(skuDetails);
					}

				} else {
					// without ads the long press behaves like the share button
					shareApp(this);
				}


				break;
			}

			case R.id.youtube: {

				// The youtube, share, rate, more-apps and facebook long presses share one pattern:
				// with ads an interstitial is requested, then the same redirect runs in both
				// branches.
				if (AdManager.ads == null) {
					RedirectManager.openYoutube(this);
				} else {
					AdManager.ads.showInter();
					RedirectManager.openYoutube(this);
				}
				break;
			}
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
					// Storing 1 here also stops the periodic rate prompt in onCreate.
					sharedPreference_never.save(this, 1);
					RedirectManager.rateUs(this);

				} else {

					AdManager.ads.showInter();

					sharedPreference_never.save(this, 1);
					RedirectManager.rateUs(this);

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


		}

		return true;
	}


	@Override
	public void onClick(View viewClicked) {

		// Briefly making the view focusable and requesting focus moves focus onto the tapped view,
		// then touch-mode focusability is turned off again.
		viewClicked.setFocusableInTouchMode(true);
		viewClicked.requestFocus();
		viewClicked.setFocusableInTouchMode(false);

		animateClick(viewClicked);
		// Stopping first keeps rapid taps from overlapping click sounds.
		myMediaPlayer.StopMp();
		myMediaPlayer.playSound(R.raw.click);


		switch (viewClicked.getId()) {



			case R.id.games:

				if (AdManager.ads == null) {
					// Finishing before starting the next screen removes the home screen from the
					// back stack.
					finish();
					intent = new Intent(MainActivity.this, GameCategory.class);
					startActivity(intent);
	
					

				} else
				{
					AdManager.ads.showInter();
					finish();
					intent = new Intent(MainActivity.this, GameCategory.class);
					startActivity(intent);
	
					
				}

				break;




			case R.id.flashcards:


				if (AdManager.ads == null) {
					finish();
					intent = new Intent(MainActivity.this, FlashCardCategory.class);
					startActivity(intent);

				} else {

					AdManager.ads.showInter();
					finish();

					intent = new Intent(MainActivity.this, FlashCardCategory.class);
					startActivity(intent);

				}



				break;


			case R.id.btnRateUs:
			case R.id.btnMoreApps:
			case R.id.facebook:
			case R.id.btnShare:
			case R.id.btnUnlock:
			// Short taps on outward and purchase buttons only tell the user to long-press, which
			// does the real action; with ads, a rewarded ad is requested as well.
			case R.id.btnRemoveAds: {
				if (AdManager.ads == null) {
					Toast.makeText(MainActivity.this, R.string.longpress, Toast.LENGTH_LONG).show();

				} else {
					AdManager.ads.showReward();
					Toast.makeText(MainActivity.this, R.string.longpress, Toast.LENGTH_LONG).show();

				}
				break;
			}


			case R.id.coloringBook:

				if (AdManager.ads == null) {
					finish();
					intent = new Intent(MainActivity.this, GridActivityColoringBook.class);
					startActivity(intent);

				} else {
					AdManager.ads.showInter();
					finish();
					intent = new Intent(MainActivity.this, GridActivityColoringBook.class);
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



			// With ads present the interstitial is shown first, then the quit dialog.
			case R.id.back:

				if (AdManager.ads == null) {

					showQuitAppDialog();
				} else {

					AdManager.ads.showInter();
					showQuitAppDialog();
				}

				break;


		}

	}

	public void playClickSound() {

		myMediaPlayer.playSound(R.raw.click);
	}

	/**
	 * Static so other screens can reuse it; the package name builds the Play Store link. With ads
	 * present it requests a rewarded ad, so the share long press with ads asks for both an
	 * interstitial and a rewarded ad.
	 */
	public static void shareApp(Context context) {

		String packageName = context.getPackageName();

		Intent sendIntent = new Intent();

		sendIntent.setAction(Intent.ACTION_SEND);

		String shareToFriend = "Kids Color and Shapes With Coloring Book";
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareToFriend);

		String messageText = "Try this awesome kids game: https://play.google.com/store/apps/details?id=" + packageName;
		sendIntent.putExtra(Intent.EXTRA_TEXT, messageText);

		sendIntent.setType("text/plain");

		if (AdManager.ads != null) {
			AdManager.ads.showReward();
		}


		context.startActivity(sendIntent);

	}

	/**
	 * Yes closes every activity in the task, then ends the process; no only dismisses; the neutral
	 * button opens a store search, requesting an interstitial first when ads exist and an app can
	 * handle the link.
	 */
	private void showQuitAppDialog() {


		final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoTitleDialog);

		builder.setMessage(R.string.message)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						myMediaPlayer.playClickSound();

						finishAffinity();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);


					}
				})
				.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						myMediaPlayer.playClickSound();

						dialogInterface.dismiss();
					}
				}).setNeutralButton(R.string.moreapp, new DialogInterface.OnClickListener() {

			@Override

			public void onClick(DialogInterface dialogInterface, int i) {
				myMediaPlayer.playClickSound();

				dialogInterface.dismiss();

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher"));
				if (browserIntent.resolveActivity(getPackageManager()) != null) {
					if (AdManager.ads != null) {
						AdManager.ads.showInter();
					}

					startActivity(browserIntent);
				}

			}
		});
		AlertDialog alert = builder.create();

		alert.show();

	}


	// zoom in / zoom out animation for a button
	private void startButtonAnimation(ImageView btn) {

		final Animation myAnim_zoomin = AnimationUtils.loadAnimation(this,
				R.anim.zoomin_zoomout_coloringbook);

		myAnim_zoomin.setDuration(500);
		btn.startAnimation(myAnim_zoomin);
	}

	public boolean isRateDialogeShow = false;

	/**
	 * Setting the flag stops onCreate from also opening NewApp. Yes and never both store 1, ending
	 * future prompts, while later stores nothing, so the prompt returns at the next multiple of 3.
	 */
	private void showRateAppDialog() {

		isRateDialogeShow = true;

		final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoTitleDialog);
		builder.setTitle(R.string.rate_title);
		builder.setMessage(R.string.rate_app_str)
				.setPositiveButton(R.string.yes_rate, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						MainActivity.sharedPreference_never.save(MainActivity.this, 1);
						dialogInterface.dismiss();
						RedirectManager.rateUs(MainActivity.this);

					}
				})
				.setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				}).setNeutralButton(R.string.never, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				MainActivity.sharedPreference_never.save(MainActivity.this, 1);
				dialogInterface.dismiss();
			}
		});
		AlertDialog alert = builder.create();

		alert.show();

	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops any click sound and pauses the music, matching onPause, for when the screen is no
		// longer visible.
		myMediaPlayer.StopMp();
		mediaPlayerSoundAndMusic.pauseMainMusic();

	}

	@Override
	public void onResume() {
		super.onResume();

		mediaPlayerSoundAndMusic.startMainMusic();

		RemoveBackButton.hideBackButtonBar(MainActivity.this);


		// Reads the same buy choice onCreate used for button visibility; the flag stays true once
		// set.
		if (SharedPreference.getBuyChoise(MainActivity.this) > 0) {
			isBuy = true;
		}


		// One receiver is registered under two filters. A single unregisterReceiver call in
		// onPause removes both registrations.
		LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
				new IntentFilter("registrationComplete"));
		LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
				new IntentFilter("pushNotification"));
	

		// clear the notification area when the app is opened
		NotificationUtils.clearNotifications(getApplicationContext());

	}

}
