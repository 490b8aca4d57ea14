/*
 * Shows a color-learning screen: each of ten color buttons shakes, fills the top panel with its
 * color and plays a spoken clip. Tapping the outer panel flashes a random shape background for
 * half a second and plays a random sound. All sound goes through one MyMediaPlayer created in
 * onCreate, and every click first stops whatever is playing. The exit button and the back key both
 * end in finishActivity, which stops playback and finishes; the exit path first waits for a bounce
 * animation to end.
 */
package com.evlelor.colorandshapesSmurfs.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

import java.util.Random;

public class ColorSelfActivity extends Activity implements View.OnClickListener {

	private LinearLayout llTopOuter, llTop;
	public LinearLayout llTop2;
	private Typeface font;
	private Intent i;
	private Button button_black, button_blue, button_brown, button_green,
			button_orange, button_pink, button_purple, button_red,
			button_yellow, button_white;
	private ImageView btnExit;
	MyMediaPlayer mediaPlayer;
	private Animation anim;
	Resources res;
	float speechRateValue;
	private MediaPlayer mp;
	private Random random;
	protected int length;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		length=0;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.color_self);
		// Created before speakWords on the next line, which plays its clip through this player.
		mediaPlayer = new MyMediaPlayer(this);

		speakWords("learn_colors");
		res = this.getResources();
		// getFloatvalue reads through res, so res must be assigned on the line above first.
		speechRateValue = getFloatvalue();

		llTopOuter = (LinearLayout) findViewById(R.id.llTopOuter);
		llTop = (LinearLayout) findViewById(R.id.llTop);
		llTop2 = (LinearLayout) findViewById(R.id.llTop2);
		// default background of the shape area
		llTop2.setBackgroundResource(2131231802);
		button_black = (Button) findViewById(R.id.button_black);
		button_blue = (Button) findViewById(R.id.button_blue);
		button_brown = (Button) findViewById(R.id.button_brown);
		button_green = (Button) findViewById(R.id.button_green);
		button_orange = (Button) findViewById(R.id.button_orange);
		button_pink = (Button) findViewById(R.id.button_pink);
		button_purple = (Button) findViewById(R.id.button_purple);
		button_red = (Button) findViewById(R.id.button_red);
		button_yellow = (Button) findViewById(R.id.button_yellow);
		button_white = (Button) findViewById(R.id.button_white);

		button_black.setOnClickListener(this);
		button_blue.setOnClickListener(this);
		button_brown.setOnClickListener(this);
		button_green.setOnClickListener(this);
		button_orange.setOnClickListener(this);
		button_pink.setOnClickListener(this);
		button_purple.setOnClickListener(this);
		button_red.setOnClickListener(this);
		button_yellow.setOnClickListener(this);
		button_white.setOnClickListener(this);
		btnExit=(ImageView)findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);

		// Taps on the outer panel reach the llTopOuter case in onClick.
		llTopOuter.setOnClickListener(this);
		font = Typeface.createFromAsset(getAssets(), "english.ttf");

		// One shake animation is shared by every color button; its duration is overridden to 320
		// ms after loading.
		anim = AnimationUtils.loadAnimation(this, R.anim.shake_shapes);
		anim.setDuration(320L);
		setupAD();

	}
	
	private void setupAD() {
		FrameLayout adContainer = (FrameLayout) findViewById(R.id.adContainer);
		int buyChoise = SharedPreference.getBuyChoise(this);
		// Zero keeps the ad container as the layout declares it; any other value, e.g. 1, hides it
		// with GONE so it takes no space.
		if (buyChoise != 0) {
			adContainer.setVisibility(View.GONE);
		}

	}

	/**
	 * Shared end point for back and exit: stops playback through StopMp, then finishes.
	 */
	public void finishActivity() {
		mediaPlayer.StopMp();
		finish();
	}

	@Override
	public void onClick(View v) {

		// Moves focus to the tapped view, then turns touch-mode focusability off again so the next
		// tap on it fires a click instead of only taking focus.
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		v.setFocusableInTouchMode(false);
		// Runs on every tap, exit included; the color cases then call speakWords, which stops this
		// appear sound again to play the color name when that clip exists.
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.appear);
		switch (v.getId()) {

		case R.id.llTopOuter:
			llTop2.setBackgroundResource(getRandomTexture());
			Handler mHandler=new Handler();
			// The Handler is created on the UI thread, so the Runnable runs there 500 ms later and
			// restores the same background resource set in onCreate; rapid taps each schedule
			// their own reset.
			mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						llTop2.setBackgroundResource(2131231802);
						
					}
				}, 500);
			
			mediaPlayer.playMonsterRandomSound();
			break;
		case R.id.button_black:
			button_black.startAnimation(anim);
			// Each color case repeats three steps: shake the pressed button, fill llTop with the
			// matching color resource, then speak the raw clip named color_ plus the color.
			llTop.setBackgroundColor(getResources().getColor(R.color.black1));
			speakWords("color_black");
			break;
		case R.id.button_blue:
			button_blue.startAnimation(anim);

			llTop.setBackgroundColor(getResources().getColor(R.color.blue1));
			speakWords("color_blue");
			break;
		case R.id.button_brown:
			button_brown.startAnimation(anim);

			llTop.setBackgroundColor(getResources().getColor(R.color.brown1));
			speakWords("color_brown");

			break;
		case R.id.button_green:
			button_green.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.green1));
			speakWords("color_green");

			break;
		case R.id.button_orange:
			button_orange.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.orange1));
			speakWords("color_orange");
			break;
		case R.id.button_pink:
			button_pink.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.pink1));
			speakWords("color_pink");
			break;
		case R.id.button_purple:
			button_purple.startAnimation(anim);

			llTop.setBackgroundColor(getResources().getColor(R.color.purple1));
			speakWords("color_purple");
			break;
		case R.id.button_red:
			button_red.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.red1));
			speakWords("color_red");
			break;
		case R.id.button_white:
			button_white.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.white1));
			speakWords("color_white");
			break;
		case R.id.button_yellow:
			button_yellow.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.yellow1));
			speakWords("color_yellow");
			break;
			
			
		case R.id.btnExit:
			// Exit replaces the appear sound with a click; the activity closes only when the
			// bounce animation ends.
			mediaPlayer.StopMp();
			mediaPlayer.playSound(R.raw.click);
			startButtonAnimation(btnExit);
			break;

		default:
			break;
		}

	}
	
	public int getRandomTexture(){
		random = new Random();
		// nextInt(5)+1 yields 1 to 5, e.g. 3 picks s_rectangle2; every value in that range has a
		// branch, so the final return is not reached.
		int randNo = random.nextInt(5)+1;
		if(randNo==1){
			return R.drawable.s_oval;
		}else if(randNo==2){
			return R.drawable.s_pentagon;
		}else if(randNo==3){
			return R.drawable.s_rectangle2;
		}else if(randNo==4){
			return R.drawable.s_rectangle;
		}else if(randNo==5){
			return R.drawable.s_square;
		}
		return R.drawable.s_rectangle2;
	}
	/**
	 * Loads a fresh 320 ms bounce and calls finishActivity from onAnimationEnd, so the screen
	 * closes only after the bounce has played.
	 */
	private void startButtonAnimation(final ImageView iv) {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
		animation.setDuration(320L);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				finishActivity();

			}
		});

		iv.startAnimation(animation);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume rather than once in onCreate, so it is reapplied whenever the screen
		// returns to the foreground.
		RemoveBackButton.hideBackButtonBar(this);
	}

	// -------------------- on back press ----------------------------
	@Override
	public void onBackPressed() {
		finishActivity();
	}

	public void playClickSound() {
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops playback once the screen is no longer visible; onPause leaves sound running.
		mediaPlayer.StopMp();

	}

	public float getFloatvalue() {
		TypedValue value = new TypedValue();
		// Reads R.dimen.speech_rate as a float through TypedValue with reference resolution on.
		res.getValue(R.dimen.speech_rate, value, true);

		return value.getFloat();
	}

	private void speakWords(String speech) {
		// getIdentifier returns 0 when no raw resource has that name, e.g. a missing color clip,
		// and the check below then skips playback.
		int soundID = getBaseContext().getResources().getIdentifier(speech,
				"raw", getBaseContext().getPackageName());
		if (soundID != 0) {
			mediaPlayer.StopMp();
			mediaPlayer.playSound(soundID);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Both branches request portrait, so the orientation stays portrait whatever the screen
		// size.
		if (isXLargeScreen(this)) {

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		} else {

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	public static boolean isXLargeScreen(Context context) {
		// Masks the size bits of screenLayout; the >= test is true for both large and xlarge
		// screens.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
