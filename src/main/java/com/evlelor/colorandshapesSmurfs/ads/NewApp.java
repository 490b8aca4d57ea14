/*
 * Shows the promoted app's image downloaded by AdManager, with three buttons. Cancel only closes
 * the screen. Never closes it and sets the no-show flag. Yes sets the flag, closes the screen and
 * opens AdManager.promoteLink in the store through RedirectManager. The flag uses the same
 * preference name and key as AdManager's field, so both work on one stored value.
 */
package com.evlelor.colorandshapesSmurfs.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.evlelor.colorandshapesSmurfs.MainActivity;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.RedirectManager;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

public class NewApp extends Activity implements View.OnClickListener {

    private ImageView iv,btnNever, btnCancel, btnYes;
    MyMediaPlayer mp;
    private SharedPreference sharedPreference_isShowNewApp;
    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        MyConstant.showNewApp=false;

        setContentView(R.layout.newapp);

        iv=(ImageView)findViewById(com.example.multiads.R.id.imageView);
        // Null when the download failed, which leaves the view without an image.
        iv.setImageBitmap(AdManager.promoteMain);

        btnYes=(ImageView) findViewById(R.id.btnYes);
        btnYes.setOnClickListener(this);
        startButtonAnimation(btnYes);

        btnNever=(ImageView) findViewById(R.id.btnNever);
        btnNever.setOnClickListener(this);

        btnCancel=(ImageView) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);

        System.err.println("promo code::"+AdManager.promoteCode);

        mp = new MyMediaPlayer(this);

        if(sharedPreference_isShowNewApp==null){
            System.err.println("getDialogeNoShow object created:"+sharedPreference_isShowNewApp);
            sharedPreference_isShowNewApp=new SharedPreference("pref_name_isshownewapp","pref_key_isshownewapp");
        }
    }

    private  void animateClick(View view) {
        Animation btnAnim = AnimationUtils.loadAnimation(NewApp.this, R.anim.pop_in_low);
        view.startAnimation(btnAnim);
    }

    @Override
    public void onClick(View v) {
        // Each button animates and plays the click sound before its own action.
        animateClick(v);
        mp.playClickSound();

        int buttonId = v.getId();
        // Cancel leaves the flag untouched, so the dialog may appear again later.
        if(buttonId == R.id.btnCancel){
            finish();
        } else if (buttonId == R.id.btnNever) {
            sharedPreference_isShowNewApp.setDialogNoShow(true);

            finish();
        } else if (buttonId == R.id.btnYes) {
            System.err.println("promolink:"+AdManager.promoteLink);
            sharedPreference_isShowNewApp.setDialogNoShow(true);

            finish();
            // finish() only requests the close, so this activity can still start the store request
            // after it.
            RedirectManager.showAppInStore(this, AdManager.promoteLink);
        }
    }

    private void startButtonAnimation(ImageView btn) {
        //zoomout zoomin animation
        Animation btnAnim = AnimationUtils.loadAnimation(this,
                R.anim.zoomin_zoomout_coloringbook);

        // apply it to button
        btnAnim.setDuration(800L);
        btn.startAnimation(btnAnim);
    }
}
