/*
 * Shows a palette of ten colour buttons. Tapping one shakes it, paints the top panel in that
 * colour and plays a spoken clip whose raw resource is looked up by name. onCreate sends every
 * button, the exit image and the outer panel to one click handler, loads the shake animation, and
 * hides the ad area when the stored buy choice is non-zero. Tapping the outer panel flashes a
 * random pattern over the inner overlay for half a second and plays a random sound. finishActivity
 * and onStop both call MyMediaPlayer.StopMp, and the exit button finishes only after its bounce
 * animation ends.
 */
package com.evlelor.colorskibiditoilet.games;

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

import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;

import java.util.Random;

public class ColorSelfActivity extends Activity implements View.OnClickListener {

	private Button button_red, button_green, button_yellow, button_blue, button_purple,
					button_orange, button_pink,  button_brown, button_white, button_black;
	
	private LinearLayout llTop,llTopOuter;
	public LinearLayout llTop2;
	
	private Animation anim;
	private ImageView btnHome;
	private Intent intent;
	private Typeface font;
	private MediaPlayer mp;

	private ImageView btnExit;
	private Intent i;
	private Random random;
	Resources res;
	/**
	 * Read from the speech_rate dimension resource by getFloatvalue during onCreate.
	 */
	float speechRateValue;
	MyMediaPlayer mediaPlayer;
	 protected int length = 0 ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.color_self);
		mediaPlayer = new MyMediaPlayer(this);
		// Plays the introduction clip before the views are looked up; speakWords needs only
		// mediaPlayer, which is created on the line above.
		speakWords("learn_colors");
		
		res = getResources();
		// Must come after the assignment of res, because getFloatvalue reads the resource through
		// that field.
		speechRateValue = getFloatvalue();
		
		llTopOuter = (LinearLayout) findViewById(R.id.llTopOuter);
		llTop = (LinearLayout) findViewById(R.id.llTop);
		llTop2 = (LinearLayout) findViewById(R.id.llTop2);

		// The overlay starts transparent and is only patterned briefly when the outer panel is
		// tapped.
		llTop2.setBackgroundResource(R.drawable.transparent);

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
		
		btnExit=(ImageView) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
		// The outer panel shares this click handler; its branch in onClick draws a random pattern.
		llTopOuter.setOnClickListener(this);

		font = Typeface.createFromAsset(ColorSelfActivity.this
				.getAssets(), "english.ttf");

		anim = AnimationUtils.loadAnimation(this, R.anim.shake_shapes);
		// Replaces the duration stored in the shake_shapes resource with 320 ms, the same length
		// used for the exit bounce.
		anim.setDuration(320);

		setupAD();
	}

	/**
	 * Hides the ad container whenever the stored buy choice is non-zero; for 0 the layout's own
	 * visibility is kept.
	 */
	private void setupAD() {
      FrameLayout AdContainer=(FrameLayout ) findViewById(R.id.adContainer);
      if(SharedPreference.getBuyChoise(this)!=0){
    	  AdContainer.setVisibility(View.GONE);
      }
    }
	/**
	 * Stops playback through mediaPlayer before finishing; both the exit button and the back key
	 * end the screen this way.
	 */
	public void finishActivity() {
		mediaPlayer.StopMp();
		finish();
	}


	@Override
	public void onClick(View v) {
		// Briefly makes the tapped view focusable in touch mode so requestFocus can move focus to
		// it, then turns that off so later touches act as plain clicks again.
		v.setFocusableInTouchMode( true );
		v.requestFocus();
		v.setFocusableInTouchMode( false );
		// Every tap, including exit and the outer panel, plays the appear sound first; the colour
		// cases then call speakWords, which calls StopMp again before playing the spoken name.
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.appear);	
		switch (v.getId()) {

		case R.id.button_red:
			button_red.startAnimation(anim);
			// For example, tapping red sets llTop to colour red1 and looks up the raw resource
			// color_red; each colour case follows this pattern with its own names.
			llTop.setBackgroundColor(getResources().getColor(R.color.red1));
			speakWords("color_red");
			break;

		case R.id.button_blue:
			button_blue.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.blue1));
			speakWords("color_blue");
			break;

		case R.id.button_green:
			button_green.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.green1));
			speakWords("color_green");
			break;

		case R.id.button_yellow:
			button_yellow.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.yellow1));
			speakWords("color_yellow");
			
			break;
			
		case R.id.button_black:
			button_black.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.black1));
			speakWords("color_black");
			break;

		case R.id.button_white:
			button_white.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.white1));
			speakWords("color_white");
			break;

		case R.id.button_purple:
			button_purple.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.purple1));
			speakWords("color_purple");
			
			break;
			
		case R.id.button_pink:
			button_pink.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.pink1));
			speakWords("color_pink");
			break;

		case R.id.button_orange:
			button_orange.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.orange1));
			speakWords("color_orange");
			break;

		case R.id.button_brown:
			button_brown.startAnimation(anim);
			llTop.setBackgroundColor(getResources().getColor(R.color.brown1));
			speakWords("color_brown");
			break;
			
		case R.id.btnExit:
			// Exit swaps the appear sound for the click sound and leaves finishing to the end of
			// the bounce animation.
			mediaPlayer.StopMp();
			mediaPlayer.playSound(R.raw.click);
			startButtonAnimation(btnExit);
			break;	
		case R.id.llTopOuter:
			// Each tap posts its own reset, so a second tap within the 500 ms window shows a new
			// pattern that the first tap's reset can clear before its own half second is up.
			llTop2.setBackgroundResource(getRandomTexture());
			// The Handler is created on the UI thread that runs onClick, so the delayed reset also
			// runs there and can change the view.
			new Handler().postDelayed(new Runnable() {
			    public void run() {
			        //Remove the background here
			    	llTop2.setBackgroundResource(R.drawable.transparent);      
			    }
			}, 500);                                 // last parameter is time delay in milliseconds
			mediaPlayer.playMonsterRandomSound();
			break;	
		}
	}
    /**
     * Draws an index from 1 to 5 with a fresh Random. Indexes 1, 2, 4 and 5 map to their own
     * patterns, and 3 falls through to patternzigzag: for example, nextInt returning 2 gives index
     * 3, which returns patternzigzag.
     */
    public int getRandomTexture(){
		random = new Random();
		int index = random.nextInt(5)+1;
		if(index==1 )return R.drawable.patterncircle;
		if(index==2 )return R.drawable.patternlines;
		if(index==4 )return R.drawable.patternlines2;
		if(index==5 )return R.drawable.patternzigzag2;
		return R.drawable.patternzigzag;
    }

    
    /**
     * Loads the bounce animation, shortens it to 320 ms and calls finishActivity in
     * onAnimationEnd, so the exit takes effect only after the bounce has played.
     */
    private void startButtonAnimation(ImageView img) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        
        myAnim.setDuration(320);

       
        myAnim.setAnimationListener(new Animation.AnimationListener() {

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
        img.startAnimation(myAnim);
    }
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Called on every resume rather than once in onCreate, so it is applied again each time
		// the activity returns to the front.
		RemoveBackButton.hideBackButtonBar(this);
	}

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
		// Stops playback whenever the activity leaves the screen, including when it is only
		// covered and not finished.
		mediaPlayer.StopMp();
	}
	
	/**
	 * Reads speech_rate as a raw float through TypedValue with references resolved; res must
	 * already be assigned when this runs.
	 */
	public float getFloatvalue(){
		TypedValue tv = new TypedValue();
		res.getValue(R.dimen.speech_rate, tv, true);
		return tv.getFloat();
	}
	
	private void speakWords(String text) {
		  // getIdentifier returns 0 when no raw resource has that name, for example a colour word
		  // with no clip, and then nothing is stopped or played.
		  int soundID = getBaseContext().getResources().getIdentifier(text, "raw", getBaseContext().getPackageName());
		  if (soundID != 0) {
			  mediaPlayer.StopMp();
			  mediaPlayer.playSound(soundID);
		  }
    }
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
       super.onConfigurationChanged(newConfig);
       // Both branches request portrait, so any configuration change delivered here keeps the
       // portrait lock set in onCreate.
       if(isXLargeScreen(this)) {
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
	public static boolean isXLargeScreen(Context context) {
	   // Masks the size bits of screenLayout and compares them with the large bucket, so both
	   // large and xlarge screens return true.
	   return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=               Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	
}
