/*
 * Menu screen that starts one of eight game activities and returns to MainActivity on exit or
 * back. Each tap pops the tapped view, stops the current sound and plays a click. For a game tile
 * it calls AdManager.ads.showInter when ads is non-null, then starts the game in either case.
 * Background music is prepared in onCreate, started on every onResume and paused in onPause and
 * onDestroy. Four lock icons are shown only while SharedPreference reports a buy choice of 0.
 */
package com.evlelor.colorandshapesSmurfs.games;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.evlelor.colorandshapesSmurfs.MainActivity;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.media.MediaPlayerSoundAndMusic;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

public class GameCategory extends Activity  implements View.OnClickListener{
	
	
	/**
	 * Set to this in onCreate; each new instance overwrites it.
	 */
	public static Activity context;
	private Intent intent,i;
	private MyMediaPlayer mediaPlayer;
	private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
	private ImageView btnExit,flashcardsColors,flashcardsShapes, ivGame1, ivGame2, ivGame3, ivGame4, ivGame5, ivGame6, ivGame7, ivGame8;
	private ImageView lock3,lock4,lock5,lock6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_category);
		context = this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Order matters: getLayoutIds assigns the lock views that setMenuResource then changes,
		// and the music object must exist before onResume starts it.
		setMediaPlayer();
		getLayoutIds();
		setMenuResource();
		
		
	}
	



	@Override
	public void onResume() {
		super.onResume();
		RemoveBackButton.hideBackButtonBar(this);
		// Paired with pauseMainMusic in onPause, so the music plays only while this screen is in
		// the foreground.
		mediaPlayerSoundAndMusic.startMainMusic();
	}



		private void setMenuResource() {
			
			int buyChoise = SharedPreference.getBuyChoise(this);
			// A value of 0 shows locks 3 to 6; any other value hides them with INVISIBLE, which
			// keeps their space in the layout.
			if (buyChoise == 0) {
				lock3.setVisibility(View.VISIBLE);
				lock4.setVisibility(View.VISIBLE);
				lock5.setVisibility(View.VISIBLE);
				lock6.setVisibility(View.VISIBLE);
				
			} else {
				lock3.setVisibility(View.INVISIBLE);
				lock4.setVisibility(View.INVISIBLE);
				lock5.setVisibility(View.INVISIBLE);
				lock6.setVisibility(View.INVISIBLE);
			}

	}

		private void setMediaPlayer() {
			mediaPlayer = new MyMediaPlayer(this);

			mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
			// Prepares the welcome track; playback begins only when onResume calls startMainMusic.
			mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.welcome);
		}

	private void getLayoutIds() {
		
		lock3=(ImageView)findViewById(R.id.lock3);
		lock4=(ImageView)findViewById(R.id.lock4);
		lock5=(ImageView)findViewById(R.id.lock5);
		lock6=(ImageView)findViewById(R.id.lock6);
		
		ivGame1=(ImageView)findViewById(R.id.ivGame1);
		ivGame1.setOnClickListener(this);
		ivGame2=(ImageView)findViewById(R.id.ivGame2);
		ivGame2.setOnClickListener(this);
		ivGame3=(ImageView)findViewById(R.id.ivGame3);
		ivGame3.setOnClickListener(this);
		ivGame4=(ImageView)findViewById(R.id.ivGame4);
		ivGame4.setOnClickListener(this);
		ivGame5=(ImageView)findViewById(R.id.ivGame5);
		ivGame5.setOnClickListener(this);
		ivGame6=(ImageView)findViewById(R.id.ivGame6);
		ivGame6.setOnClickListener(this);
		ivGame7=(ImageView)findViewById(R.id.ivGame7);
		ivGame7.setOnClickListener(this);
		ivGame8=(ImageView)findViewById(R.id.ivGame8);
		ivGame8.setOnClickListener(this);

		btnExit = (ImageView) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
		

		
	}
	
	
	public void finishActivity() {
		// Sets the shared showNewApp flag before returning to MainActivity.
		MyConstant.showNewApp = true;
						intent = new Intent(this, MainActivity.class);
						// If MainActivity is already in the task, CLEAR_TOP removes the activities
						// above it instead of stacking a new copy on top.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
						// Called right after finish so the slide animations apply to this closing
						// transition.
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}
	
	private void animateClick(View vw) {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
		vw.startAnimation(animation);
	}


	@Override
	public void onClick(View v) {
		// Every clicked view gets the pop animation; for btnExit the bounce started below replaces
		// it.
		animateClick(v);
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		v.setFocusableInTouchMode(false);
    	mediaPlayer.StopMp();
    	mediaPlayer.playSound(R.raw.click);
		switch (v.getId()) {

			case R.id.ivGame1:
				
				// When ads is null no ad call is made; both branches start the same game activity.
				if (AdManager.ads == null) {
					i = new Intent(this, ShapAutoActivity.class);
					startActivity(i);
				} else {
					AdManager.ads.showInter();
					i = new Intent(this, ShapAutoActivity.class);
					startActivity(i);
				}
				break;
				
			case R.id.ivGame2:
				if (AdManager.ads == null) {
					i = new Intent(this, ColorSelfActivity.class);
					startActivity(i);
				} else {
					AdManager.ads.showInter();
					i = new Intent(this, ColorSelfActivity.class);
					startActivity(i);
				}
				
				break;
				
			case R.id.ivGame3:
				if (AdManager.ads == null) {
					i = new Intent(this, ShapeMatch.class);
					startActivity(i);
				} else {
					AdManager.ads.showInter();
					i = new Intent(this, ShapeMatch.class);
					startActivity(i);
				}
				
				break;
			case R.id.ivGame4:
				if (AdManager.ads == null) {
					i = new Intent(this, ColorObjectAlmirahGame.class);
					startActivity(i);
				} else {
					AdManager.ads.showInter();
					i = new Intent(this, ColorObjectAlmirahGame.class);
					startActivity(i);
				}
				
				break;
				
			case R.id.ivGame5:
				if (AdManager.ads == null) {
					i = new Intent(this, Shape_Memory.class);
					startActivity(i);
				} else {
					AdManager.ads.showInter();
					i = new Intent(this, Shape_Memory.class);
					startActivity(i);
				}
				
				break;
				
			case R.id.ivGame6:
				if (AdManager.ads == null) {
					i = new Intent(this, ColorFishDragMatch.class);
					startActivity(i);
				} else {
					AdManager.ads.showInter();
					i = new Intent(this, ColorFishDragMatch.class);
					startActivity(i);
				}
				
				break;
				
			case R.id.ivGame7:
				if (AdManager.ads == null) {
					i = new Intent(this, ShapeMonsterGame.class);
					startActivity(i);
				} else {
					AdManager.ads.showInter();
					i = new Intent(this, ShapeMonsterGame.class);
					startActivity(i);
				}
				
				break;
				
			case R.id.ivGame8:
				if (AdManager.ads == null) {
					i = new Intent(this, ColorOctopusDragMatch.class);
					startActivity(i);
				} else {
					AdManager.ads.showInter();
					i = new Intent(this, ColorOctopusDragMatch.class);
					startActivity(i);
				}
				
				break;
				
			case R.id.btnExit:
				// The screen finishes only after the bounce ends, through startButtonAnimation.
				startButtonAnimation(btnExit);
				break;
				
				

				default:
				break;
			}

	}
	
	
	/**
	 * Same pattern as the color screen: a 320 ms bounce whose end triggers finishActivity.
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
	/**
	 * Plays the click without stopping the current sound first.
	 */
	public void playClickSound() {
		mediaPlayer.playSound(R.raw.click);
	}

	@Override
	public void onBackPressed() {
		finishActivity();
	}

	
	public void onPause() {
		super.onPause();
		 mediaPlayerSoundAndMusic.pauseMainMusic();
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the sound player and pauses the music as the activity is torn down.
		mediaPlayer.StopMp();
		mediaPlayerSoundAndMusic.pauseMainMusic();
	}

}
