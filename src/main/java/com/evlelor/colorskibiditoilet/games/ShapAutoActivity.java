/*
 * Shows ten shape pictures with labels and speaks a shape's name when it is tapped. Each tap pops
 * the tapped view, plays the player's click sound, then shakes the shape and plays a raw sound
 * resource named after it. The exit button bounces first and only finishes once that animation
 * ends. All sounds go through one shared MyMediaPlayer, and speakWords stops it before playing
 * anything new. In onCreate, res must be assigned before getFloatvalue and getShapeString run,
 * because both read it.
 */
package com.evlelor.colorskibiditoilet.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;

public class ShapAutoActivity extends Activity implements View.OnClickListener {
	private ImageView btnExit, ivRectangle, ivCircle, ivTriangle, ivHeart,
			ivOval, ivStar, ivDiamond, ivPentagone, ivHexagone, ivSquare;
	private TextView tvRectangle, tvCircle, tvTriangle, tvHeart, tvOval, tvStar,
			tvDiamond, tvPentagone, tvHexagone, tvSquare;
	private Typeface font;
	private ImageView btnHome;
	/**
	 * Filled from string resources by getShapeString; the click handler speaks literal resource
	 * names and does not use these.
	 */
	String sRectangle, sCircle, sTriangle, sHeart, sOval, sStar, sDiamond,
			sPentagone, sHexagone, sCube, sSquare;
	private Animation anim;
	
    MyMediaPlayer mediaPlayer; 
	Resources res;
	float speechRateValue;
	@SuppressWarnings("unused")
	private Intent launchIntent,intent;
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The player is created before the greeting on the next lines can play through it.
		mediaPlayer = new MyMediaPlayer(this); 
		setContentView(R.layout.shape_auto);
		// speakWords reads resources through the base context, not res, so it can run before res
		// is set.
		speakWords("learn_shapes");
		res = getResources();
		speechRateValue = getFloatvalue();
		getShapeString();
		anim = AnimationUtils.loadAnimation(this, R.anim.shake_shapes);
		// Overrides any duration in the shake XML with 320 ms; this one instance is shared by
		// every shape case in onClick.
		anim.setDuration(320);
		btnExit = (ImageView) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
		ivRectangle = (ImageView) findViewById(R.id.ivRect);
		ivCircle = (ImageView) findViewById(R.id.ivCircle);
		ivTriangle = (ImageView) findViewById(R.id.ivTriangle);
		ivHeart = (ImageView) findViewById(R.id.ivHeart);
		ivOval = (ImageView) findViewById(R.id.ivOval);
		ivStar = (ImageView) findViewById(R.id.ivStar);
		ivDiamond = (ImageView) findViewById(R.id.ivDiamond);
		ivPentagone = (ImageView) findViewById(R.id.ivPentagone);
		ivHexagone = (ImageView) findViewById(R.id.ivHexagone);
		ivSquare = (ImageView) findViewById(R.id.ivSquare);

		tvRectangle = (TextView) findViewById(R.id.tvRect);

		tvCircle = (TextView) findViewById(R.id.tvCircle);
		tvTriangle = (TextView) findViewById(R.id.tvTriangle);
		tvHeart = (TextView) findViewById(R.id.tvHeart);
		tvOval = (TextView) findViewById(R.id.tvOval);
		tvStar = (TextView) findViewById(R.id.tvStar);
		tvDiamond = (TextView) findViewById(R.id.tvDiamond);
		tvPentagone = (TextView) findViewById(R.id.tvPentagone);
		tvHexagone = (TextView) findViewById(R.id.tvHexagone);
		tvSquare = (TextView) findViewById(R.id.tvSquare);

		font = Typeface.createFromAsset(getAssets(), "english.ttf");
		tvRectangle.setTypeface(font);
		tvCircle.setTypeface(font);
		tvTriangle.setTypeface(font);
		tvHeart.setTypeface(font);
		tvOval.setTypeface(font);
		tvStar.setTypeface(font);
		tvDiamond.setTypeface(font);
		tvPentagone.setTypeface(font);
		tvHexagone.setTypeface(font);
		tvSquare.setTypeface(font);
		ivRectangle.setOnClickListener(this);
		ivCircle.setOnClickListener(this);
		ivTriangle.setOnClickListener(this);
		ivHeart.setOnClickListener(this);
		ivOval.setOnClickListener(this);
		ivStar.setOnClickListener(this);
		ivDiamond.setOnClickListener(this);
		ivPentagone.setOnClickListener(this);
		ivHexagone.setOnClickListener(this);
		ivSquare.setOnClickListener(this);
		setupAD();
	}

	private void setupAD() {
		FrameLayout ad = (FrameLayout) findViewById(R.id.adContainer);
		// Any non-zero purchase choice hides the ad container; zero leaves it as the layout
		// declares.
		if (SharedPreference.getBuyChoise(this) != 0) {
			ad.setVisibility(View.GONE);
		}
	}

	public void getShapeString() {
		sRectangle = res.getString(R.string.sRectangle);
		sCircle = res.getString(R.string.sCircle);
		sTriangle = res.getString(R.string.sTriangle);
		sHeart = res.getString(R.string.sHeart);
		sOval = res.getString(R.string.sOval);
		sStar = res.getString(R.string.sStar);
		sDiamond = res.getString(R.string.sDiamond);
		sPentagone = res.getString(R.string.sPentagone);
		sHexagone = res.getString(R.string.sHexagone);
		sCube = res.getString(R.string.sCube);
		sSquare = res.getString(R.string.sSquare);
	}

	/**
	 * The exit-button and back-key paths both end here, so playback is stopped before the activity
	 * finishes.
	 */
	public void finishActivity() {
		mediaPlayer.StopMp();
		finish();
	}

	private void animateClick(View v) {
		// A new pop animation is loaded on every click rather than kept in a field.
		Animation animClick = AnimationUtils.loadAnimation(this,R.anim.pop_in_low);
		v.startAnimation(animClick);
	}
	@Override
	public void onPostResume() {
		super.onPostResume();
		// Called from both onResume and onPostResume.
		RemoveBackButton.hideBackButtonBar(this);
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onClick(View v) {
		animateClick(v);
		// In touch mode, requestFocus only succeeds on a view that is focusable in touch mode. The
		// flag is cleared again so that later taps fire onClick straight away instead of only
		// moving focus.
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		v.setFocusableInTouchMode(false);
		mediaPlayer.playClickSound(); 
		// Ids not listed here get only the pop, focus and click sound above.
		switch (v.getId()) {
		
		case R.id.btnExit:
			// Finishing is deferred to the end of the bounce.
			startButtonAnimation(btnExit);
			break;
		case R.id.ivRect:
			ivRectangle.startAnimation(anim);
			speakWords("rectangle");
			break;
		case R.id.ivCircle:
			ivCircle.startAnimation(anim);
			speakWords("circle");
			break;
		case R.id.ivTriangle:
			ivTriangle.startAnimation(anim);
			speakWords("triangle");
			break;
		case R.id.ivHeart:
			ivHeart.startAnimation(anim);
			speakWords("heart");
			break;
		case R.id.ivOval:
			ivOval.startAnimation(anim);
			speakWords("oval");
			break;
		case R.id.ivStar:
			ivStar.startAnimation(anim);
			speakWords("star");
			break;
		case R.id.ivDiamond:
			ivDiamond.startAnimation(anim);
			speakWords("diamond");
			break;
		case R.id.ivPentagone:
			ivPentagone.startAnimation(anim);
			// The spoken resource names do not always match the view ids (ivPentagone plays
			// "pentagon").
			speakWords("pentagon");
			break;
		case R.id.ivHexagone:
			ivHexagone.startAnimation(anim);
			speakWords("hexagon");
			break;
		case R.id.ivSquare:
			ivSquare.startAnimation(anim);
			speakWords("square");
			break;
		}
	}
	private void startButtonAnimation(ImageView button) {
		  Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
		  animation.setDuration(320);
		  animation.setAnimationListener(new Animation.AnimationListener() {
		   @Override
		   public void onAnimationEnd(Animation animation) {
		    // Runs only when the bounce ends, so the exit button's bounce is visible before the
		    // screen closes.
		    finishActivity();
		   }
		   @Override
		   public void onAnimationRepeat(Animation animation) {}
		   @Override
		   public void onAnimationStart(Animation animation) {}
		 });
	 button.startAnimation(animation);
	}
	@Override
	public void onResume() {
		super.onResume();
		RemoveBackButton.hideBackButtonBar(this);
	}
	
	/**
	 * Stops the shared player and then plays R.raw.click.
	 */
	public void playClickSound() { 
	mediaPlayer.StopMp(); 
	mediaPlayer.playSound(R.raw.click); 
	}
	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour so audio is stopped before finishing.
		finishActivity();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mediaPlayer.StopMp();
	}
	/**
	 * Requires res to be set. With resolveRefs true, a dimen that points to another resource is
	 * followed to its final float.
	 */
	public float getFloatvalue(){  
		TypedValue outValue = new TypedValue();
		res.getValue(R.dimen.speech_rate, outValue, true);
		return outValue.getFloat();
	}
	
	private void speakWords(String speech) {
		// getIdentifier returns 0 when no raw resource has that name. For example, "star" resolves
		// to R.raw.star only if that file is packaged.
		int soundID = getBaseContext().getResources().getIdentifier(speech, "raw", getBaseContext().getPackageName());
		// On a missing sound nothing is stopped, so any sound already playing continues.
		if(soundID != 0) {
			mediaPlayer.StopMp(); 
			mediaPlayer.playSound(soundID);
		}
		
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Replaces the portrait lock set in onCreate: large and extra-large screens get landscape,
		// all others portrait.
		if (isXLargeScreen(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	// Tablet lock in landscape mode
		public static boolean isXLargeScreen(Context context) {
			// The mask keeps only the screen-size bits of screenLayout.
			int screenSize = context.getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK;
			// Both LARGE and XLARGE pass. For example, SIZE_NORMAL (2) is below LARGE (3), so a
			// normal phone returns false.
			return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		}
}
