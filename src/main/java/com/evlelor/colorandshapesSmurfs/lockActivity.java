/*
 * Shows a lock screen that plays a refusal sound on entry and offers one exit button. Both the
 * exit button and the back key lead to finishActivity. It plays a click, asks AdManager.ads to
 * show a rewarded ad when one is set, and then opens GameCategory and closes this screen with a
 * slide transition.
 */
package com.evlelor.colorandshapesSmurfs;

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
import com.evlelor.colorandshapesSmurfs.games.GameCategory;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorskibiditoilet.R;

public class lockActivity extends Activity implements View.OnClickListener {

    private MyMediaPlayer mediaPlayer;
    private ImageView btnExit;
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide statusebar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_lock);

        mediaPlayer = new MyMediaPlayer(this);

        // The sound plays as soon as the screen is created, before any tap.
        mediaPlayer.playSound(R.raw.no);

        btnExit = (ImageView) findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);
    }

    public void playClickSound() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }

    private void animateClick(View v) {
        Animation scaleUp1 = AnimationUtils.loadAnimation(lockActivity.this,
                R.anim.pop_in_low);
        v.startAnimation(scaleUp1);
    }

    /**
     * super is not called, so back never simply closes this screen; it always routes to
     * GameCategory.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        // Every tapped view gets the pop animation, but only btnExit leads anywhere.
        animateClick(v);
        if (v.getId() == R.id.btnExit) {

            finishActivity();

        }
    }

    private void finishActivity() {


        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);

        // Both branches start GameCategory the same way; they differ only in the showReward call,
        // which runs first when ads is non-null.
        if (AdManager.ads == null) {
            intent = new Intent(this, GameCategory.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        } else {
            AdManager.ads.showReward();
            intent = new Intent(this, GameCategory.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }


}
