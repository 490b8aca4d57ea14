/*
 * Shows a full-screen splash with a logo and a version label, blinks the logo through the blink
 * animation, and then opens MainActivity. The activity is its own animation listener: when the
 * blink ends, a Handler waits 500 ms before starting MainActivity and finishing the splash.
 */
package com.evlelor.colorandshapesSmurfs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorskibiditoilet.R;

public class SplashScreenActivity extends Activity implements Animation.AnimationListener {

    ImageView logo;
    TextView tv_version;
    Animation fade_animation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The feature must be requested before setContentView, since Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);

        logo = (ImageView) findViewById(R.id.logo);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "english.ttf");

        tv_version = (TextView) findViewById(R.id.version);

        tv_version.setTypeface(typeface);
        tv_version.setText("v2.3");

        fade_animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        fade_animation.setAnimationListener(SplashScreenActivity.this);

        logo.startAnimation(fade_animation);
    }

    @Override
    public void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Only the logo's blink animation triggers navigation; any other animation reported here
        // is ignored.
        if (animation == fade_animation) {

            new Handler().postDelayed(new Runnable() {
                public void run() {

                    startActivity(new Intent(SplashScreenActivity.this,
                            MainActivity.class));
                    // Finishing removes the splash from the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish();

                }
            }, 500);

        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
