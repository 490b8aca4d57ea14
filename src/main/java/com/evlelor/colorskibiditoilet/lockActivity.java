/*
 * Shows a locked-content screen: it plays the no sound on open and sends the user to GameCategory
 * when the exit button is tapped or back is pressed. Both routes go through finishActivity, which
 * plays a click. When AdManager.ads is set, it also shows a rewarded ad, then starts GameCategory
 * and closes this screen.
 */
package com.evlelor.colorskibiditoilet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorskibiditoilet.games.GameCategory;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;

public class lockActivity extends Activity implements View.OnClickListener {
	private ImageView btnExit;
	private MyMediaPlayer mediaPlayer;
	private Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// remove title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// remove notification bar
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_lock);
		mediaPlayer = new MyMediaPlayer(lockActivity.this);

		// Played once per creation, right after the layout and player are ready.
		mediaPlayer.playSound(R.raw.no);
		

		btnExit = (ImageView) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);

	}

	public void playClickSound() {

		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
	}

	private void animateClick(View view) {
		Animation anim = AnimationUtils.loadAnimation(lockActivity.this,
				R.anim.pop_in_low);

		view.startAnimation(anim);
	}

	@Override
	public void onBackPressed() {

		// Back is routed through the same exit path as the button, so it also opens GameCategory
		// rather than only closing.
		finishActivity();


	}

	@Override
	public void onClick(View v) {

		// The pop animation runs for any clicked view before the id check.
		animateClick(v);

		if (v.getId() == R.id.btnExit)
		{

			finishActivity();
		}

	}

	// move back to Game Category Activity
	private void finishActivity() {
		// Stopping first lets the click sound start from the beginning.
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
		// The two branches differ only in the showReward call; both start GameCategory, finish and
		// slide left.
		if (AdManager.ads == null) {


				intent = new Intent(lockActivity.this,
						GameCategory.class);
				startActivity(intent);

				// Finishing removes this screen, so back from GameCategory does not return here.
				finish();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_left);


		} else {

				AdManager.ads.showReward();


				intent = new Intent(lockActivity.this,
						GameCategory.class);
				startActivity(intent);

				finish();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_left);

		}

	}
}
