/*
 * Menu screen that launches one of eight game activities and returns to MainActivity on exit.
 * onCreate stores the instance in the static context field, creates a click player and a music
 * player loaded with the welcome track, sends the eight game tiles and the exit image to one click
 * handler, then shows or hides four lock overlays from the stored buy choice. Music starts on each
 * resume and is paused on pause and on destroy. Each tap pops the view and plays a click; a game
 * tile also shows an interstitial when AdManager.ads is set, then starts its game.
 */
package com.evlelor.colorskibiditoilet.games;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.evlelor.colorskibiditoilet.MainActivity;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.media.MediaPlayerSoundAndMusic;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;

public class GameCategory extends Activity implements View.OnClickListener {

	private ImageView flashcardsColors, flashcardsShapes;
	private Intent intent;
	private Intent i;
	private ImageView btnExit;
	private MyMediaPlayer mediaPlayer;
	private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
	private ImageView lock3;
	/**
	 * Assigned in onCreate so other classes can reach the running menu instance.
	 */
	public static Activity context;
	private ImageView ivGame1;
	private ImageView ivGame2;
	private ImageView ivGame3;
	private ImageView lock4;
	private ImageView lock5;
	private ImageView lock6;
	private ImageView ivGame4;
	private ImageView ivGame5;
	private ImageView ivGame6;
	private ImageView ivGame7;
	private ImageView ivGame8;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.game_category);
		context = this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Order matters: the music player must exist before onResume calls startMainMusic, and
		// getLayoutIds must find the lock views before setMenuResource changes their visibility.
		setMediaPlayer();
		getLayoutIds();
		setMenuResource();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		RemoveBackButton.hideBackButtonBar(this);
		mediaPlayerSoundAndMusic.startMainMusic();
	}
	/**
	 * A stored buy choice of 0 shows all four lock overlays and any other value hides them;
	 * INVISIBLE keeps their layout space.
	 */
	private void setMenuResource() {
		int status = SharedPreference.getBuyChoise(this);
		if(status==0){
			 lock3.setVisibility(View.VISIBLE );
			 lock4.setVisibility(View.VISIBLE );
			 lock5.setVisibility(View.VISIBLE );
			 lock6.setVisibility(View.VISIBLE );
		}else{
			lock3.setVisibility(View.INVISIBLE );
			lock4.setVisibility(View.INVISIBLE );
			lock5.setVisibility(View.INVISIBLE );
			lock6.setVisibility(View.INVISIBLE );
		}
	}


	private void setMediaPlayer() {
		mediaPlayer=new MyMediaPlayer(this);
		mediaPlayerSoundAndMusic=new MediaPlayerSoundAndMusic();
		// Only loads the welcome track; playback starts later, in onResume.
		mediaPlayerSoundAndMusic.instializeMusic(this,R.raw.welcome);
		
	}


	private void getLayoutIds() {
		lock3 = (ImageView) findViewById(R.id.lock3);
		lock4 = (ImageView) findViewById(R.id.lock4);
		lock5 = (ImageView) findViewById(R.id.lock5);
		lock6 = (ImageView) findViewById(R.id.lock6);
		ivGame1 = (ImageView) findViewById(R.id.ivGame1);
		ivGame1.setOnClickListener(this);
		ivGame2 = (ImageView) findViewById(R.id.ivGame2);
		ivGame2.setOnClickListener(this);
		ivGame3 = (ImageView) findViewById(R.id.ivGame3);
		ivGame3.setOnClickListener(this);
		ivGame4 = (ImageView) findViewById(R.id.ivGame4);
		ivGame4.setOnClickListener(this);
		ivGame5 = (ImageView) findViewById(R.id.ivGame5);
		ivGame5.setOnClickListener(this);
		ivGame6 = (ImageView) findViewById(R.id.ivGame6);
		ivGame6.setOnClickListener(this);
		ivGame7 = (ImageView) findViewById(R.id.ivGame7);
		ivGame7.setOnClickListener(this);
		ivGame8 = (ImageView) findViewById(R.id.ivGame8);
		ivGame8.setOnClickListener(this);
		btnExit=(ImageView) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
	}


	
	public void finishActivity() {
		// Set just before returning to MainActivity; this screen never reads it.
		MyConstant.showNewApp=true;
		intent = new Intent(GameCategory.this, MainActivity.class);
		// If MainActivity is already in the task, CLEAR_TOP clears the activities above it instead
		// of adding another copy on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		// Called right after finish so the slide animations replace the default transition.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	private void animateClick(View v){
		Animation pop = AnimationUtils.loadAnimation(GameCategory.this,
				R.anim.pop_in_low);
		v.startAnimation(pop);
	}
	
	@Override
	public void onClick(View view) {
		 // The pop animation starts on every tapped view, exit included, where the bounce from
		 // startButtonAnimation then replaces it.
		 animateClick(view);
		view.setFocusableInTouchMode( true );
		view.requestFocus();
		view.setFocusableInTouchMode( false );
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
			switch (view.getId()) {
			case R.id.ivGame1:
				// Every game case follows the same rule: with no ad object the game starts
				// directly, otherwise showInter is called and the game is started as soon as that
				// call returns, without waiting for the ad to close.
				if(AdManager.ads==null){
					i = new Intent(this, ShapAutoActivity.class);
					startActivity(i);
				}else{
					AdManager.ads.showInter();
					i = new Intent(this, ShapAutoActivity.class);
					startActivity(i);
				}
				break;
			case R.id.ivGame2:
				if(AdManager.ads==null){
					i = new Intent(GameCategory.this, ColorSelfActivity.class);
					startActivity(i);
				}else{
					AdManager.ads.showInter();
					i = new Intent(GameCategory.this, ColorSelfActivity.class);
					startActivity(i);
				}
				
				break;		
			case R.id.ivGame3:
				if(AdManager.ads==null){
					i = new Intent(GameCategory.this, ShapeMatch.class);
					startActivity(i);
				}else{
					AdManager.ads.showInter();
					i = new Intent(GameCategory.this, ShapeMatch.class);
					startActivity(i);
				}
				
				break;		
			case R.id.ivGame4:
				if(AdManager.ads==null){
					i = new Intent(GameCategory.this, ColorObjectAlmirahGame.class);
					startActivity(i);
				}else{
					AdManager.ads.showInter();
					i = new Intent(GameCategory.this, ColorObjectAlmirahGame.class);
					startActivity(i);
				}
				
				break;		
			case R.id.ivGame5:
				if(AdManager.ads==null){
					i = new Intent(GameCategory.this, Shape_Memory.class);
					startActivity(i);
				}else{
					AdManager.ads.showInter();
					i = new Intent(GameCategory.this, Shape_Memory.class);
					startActivity(i);
				}
				
				break;		
			case R.id.ivGame6:
				if(AdManager.ads==null){
					i = new Intent(GameCategory.this, ColorFishDragMatch.class);
					startActivity(i);
				}else{
					AdManager.ads.showInter();
					i = new Intent(GameCategory.this, ColorFishDragMatch.class);
					startActivity(i);
				}
				
				break;		
			case R.id.ivGame7:
				if(AdManager.ads==null){
					i = new Intent(GameCategory.this, ShapeMonsterGame.class);
					startActivity(i);
				}else{
					AdManager.ads.showInter();
					i = new Intent(GameCategory.this, ShapeMonsterGame.class);
					startActivity(i);
				}
				
				break;		
			case R.id.ivGame8:
				if(AdManager.ads==null){
					i = new Intent(GameCategory.this, ColorOctopusDragMatch.class);
					startActivity(i);
				}else{
					AdManager.ads.showInter();
					i = new Intent(GameCategory.this, ColorOctopusDragMatch.class);
					startActivity(i);
				}
				
				break;		
			case R.id.btnExit:
				// Exit does not leave at once; finishActivity runs when the bounce animation ends.
				startButtonAnimation(btnExit);
				break;	
				
			}
			
	}


	/**
	 * Runs the same 320 ms bounce-then-finish sequence as the colour screen, but finishActivity
	 * here returns to MainActivity.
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
	

	/**
	 * Unlike onClick, this plays the click without calling StopMp first.
	 */
	public void playClickSound() {
			mediaPlayer.playSound(R.raw.click);
	}

	@Override
	public void onBackPressed() {
		// Back goes straight to MainActivity through finishActivity and skips the exit animation.
		finishActivity();
	}
		

	@Override
	public void onPause() {
		super.onPause();
	// Paired with startMainMusic in onResume, so the music is paused while a game or any other
	// screen is in front.
	mediaPlayerSoundAndMusic.pauseMainMusic();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mediaPlayer.StopMp();
		mediaPlayerSoundAndMusic.pauseMainMusic();
	}

}
