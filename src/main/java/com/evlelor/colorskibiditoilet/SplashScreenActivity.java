/*
 * Shows a full-screen splash with a blinking logo, then hands over to MainActivity. onCreate
 * starts the blink animation with the activity as its listener. When that animation ends,
 * onAnimationEnd waits 500 ms, starts MainActivity and finishes the splash.
 */
package com.evlelor.colorskibiditoilet;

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

public class SplashScreenActivity extends Activity implements Animation.AnimationListener
{
    ImageView logo;
    Animation fade_animation;
    TextView tv_version;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        logo = (ImageView) findViewById(R.id.logo);
        Typeface font = Typeface.createFromAsset(getAssets(), "english.ttf");
        tv_version = (TextView) findViewById(R.id.version);
        tv_version.setTypeface(font);
        tv_version.setText("v2.3");
        fade_animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);
        // The activity itself receives the animation callbacks; only onAnimationEnd acts on them.
        fade_animation.setAnimationListener(this);
        logo.startAnimation(fade_animation);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The identity check makes only the logo's blink trigger the hand-over, ignoring any other
        // animation reported here.
        if (animation == fade_animation)
        {
            Handler h = new Handler();
            h.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent intent = new Intent(SplashScreenActivity.this,
                            MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so back from MainActivity
                    // does not show it again.
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

}
