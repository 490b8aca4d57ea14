/*
 * Runs a portrait screen of ten shape pictures with text labels. Tapping a shape plays a click
 * sound and a shake animation, then plays a raw sound resource named after that shape. Tapping the
 * exit image bounces it and closes the screen once the bounce ends. A single MyMediaPlayer is
 * shared by every path: it is stopped before each spoken sound, on exit and on destroy. The ad
 * container is hidden when the stored purchase choice is nonzero.
 */
package com.evlelor.colorandshapesSmurfs.games;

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

import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

public class ShapAutoActivity extends Activity implements View.OnClickListener
{
    /**
     * Each shape image is matched by its view id in onClick, and the exit image is handled there
     * too.
     */
    private ImageView btnExit, ivRectangle, ivCircle, ivTriangle, ivHeart, ivOval,
            ivStar, ivDiamond, ivPentagone, ivHexagone, ivSquare;
    
    /**
     * The labels are only given the asset font here; their text comes from the layout.
     */
    private TextView tvRectangle, tvCircle, tvTriangle, tvHeart, tvOval, tvStar,
            tvDiamond, tvPentagone, tvHexagone, tvSquare;
    
    private Intent i;
    Resources res;
    private Typeface font;
    
    private Intent intent;
    String sRectangle, sCircle, sTriangle, sHeart, sOval, sStar, sDiamond,
            sPentagone, sHexagone, sCube, sSquare;
    
    /**
     * Filled from the speech_rate dimension resource by getFloatvalue, which needs res to be
     * assigned first.
     */
    float speechRateValue;
    /**
     * A single shake animation shared by all ten shape images; its length is set to 320 ms after
     * it is loaded.
     */
    private Animation anim;
    /**
     * Created before any sound is requested, because speakWords on the next lines already uses it.
     */
    MyMediaPlayer mediaPlayer;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        mediaPlayer = new MyMediaPlayer(this);
        setContentView(R.layout.shape_auto);
        
        // speakWords reads resources through the base context, not through res, so it can run
        // before res is assigned.
        speakWords("learn_shapes");
        // res must be set before getFloatvalue and getShapeString, since both read through it.
        res = getResources();
        speechRateValue = getFloatvalue();
        
        getShapeString();
        anim = AnimationUtils.loadAnimation(this, R.anim.shake_shapes);
        // This overrides whatever duration the animation resource declares, so each shake lasts
        // 320 ms.
        anim.setDuration(320);
        
        // ImageViews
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
        
        // TextViews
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
        
        // Setting up font
        font = Typeface.createFromAsset(getAssets(), "english.ttf");
        
        // Setting up fonts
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
        
        // Setting up ImageViews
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
    
    private void setupAD()
    {
        FrameLayout adContainerView = findViewById(R.id.adContainer);
        // Any nonzero stored choice hides the container; zero leaves it visible as laid out.
        if(SharedPreference.getBuyChoise(ShapAutoActivity.this)!=0)
            adContainerView.setVisibility(View.GONE);
    }
    
    public void getShapeString()
    {
        // Shape Names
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
     * Every exit path goes through here, so a playing sound is stopped before the activity
     * finishes.
     */
    public void finishActivity()
    {
        mediaPlayer.StopMp();
        finish();
    }
    
    private void animateClick(View v)
    {
        // A fresh animation is loaded per tap, so overlapping taps on different views do not share
        // one instance.
        Animation animClick = AnimationUtils.loadAnimation(this,
                R.anim.pop_in_low);
        v.startAnimation(animClick);
    }
    
    @Override public void onPostResume()
    {
        super.onPostResume();
        // Called from both onPostResume and onResume, so the bar is hidden again after each return
        // to the foreground.
        RemoveBackButton.hideBackButtonBar(this);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
    }
    
    @Override public void onClick(View v)
    {
        animateClick(v);
        
        // In touch mode, requestFocus fails on a view that is not focusable in touch mode.
        // Enabling it briefly lets the tapped view take focus. Disabling it afterwards keeps the
        // next tap acting as a plain click instead of first grabbing focus.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        
        mediaPlayer.playClickSound();
        
        switch (v.getId())
        {
            // The exit image does not finish at once; startButtonAnimation finishes only after its
            // bounce ends.
            case R.id.btnExit:
                startButtonAnimation(btnExit);
                break;
            // Each shape case shakes its own image and passes a raw resource name. The names are
            // lowercase English words, for example "pentagon" for the view with id ivPentagone.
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
            default:
                break;
        }
    }
    
    private void startButtonAnimation(ImageView btn)
    {
        // This local animation hides the shared shake field, so the exit bounce never changes the
        // shapes' animation.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        anim.setDuration(320);
        anim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation)
            {
                
            }
            
            @Override public void onAnimationRepeat(Animation animation)
            {
                
            }
            
            @Override public void onAnimationEnd(Animation animation)
            {
                // Finishing here, rather than right after startAnimation, lets the 320 ms bounce
                // play out before the screen closes.
                finishActivity();
            }
        });
        btn.startAnimation(anim);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }
    
    public void playClickSound()
    {
        // The player is stopped first so the click starts from the beginning rather than
        // overlapping a sound already playing.
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
    }
    
    @Override
    public void onBackPressed()
    {
        // Back skips the exit bounce but still stops sound through finishActivity.
        finishActivity();
    }
    
    @Override public void onDestroy()
    {
        super.onDestroy();
        // Stops sound again for destruction that does not pass through finishActivity, such as the
        // system ending the activity.
        mediaPlayer.StopMp();
    }
    
    public float getFloatvalue()
    {
        float scale;
        TypedValue typedvalueattr = new TypedValue();
        int resourceId = R.dimen.speech_rate;
        // Passing true resolves resource references, so the value read is the final float behind
        // speech_rate.
        res.getValue(resourceId, typedvalueattr, true);
        scale = typedvalueattr.getFloat();
        return scale;
    }
    
    private void speakWords(String speech)
    {
        // getIdentifier returns 0 when no raw resource has that name. For example, "circle"
        // resolves only if a raw resource named circle is packaged.
        int soundID = getBaseContext().getResources()
                .getIdentifier(speech, "raw", getBaseContext().getPackageName());
        // An unknown name plays nothing and leaves the current sound running, since StopMp is only
        // reached on a match.
        if (soundID != 0)
        {
            mediaPlayer.StopMp();
            mediaPlayer.playSound(soundID);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This runs only for configuration changes the activity declares it handles itself. It
        // overrides the portrait lock from onCreate: large-screen devices switch to landscape and
        // others stay portrait.
        super.onConfigurationChanged(newConfig);
        if (isXLargeScreen(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static boolean isXLargeScreen(Context c)
    {

        // Masking keeps only the size class bits. Because the comparison is >=
        // SCREENLAYOUT_SIZE_LARGE, both large and xlarge screens return true, and small and normal
        // screens return false.
        return (c.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
