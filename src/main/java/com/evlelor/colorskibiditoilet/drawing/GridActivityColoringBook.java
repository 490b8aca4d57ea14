/*
 * Shows the picture choices in a two-column grid and hands the chosen position to the drawing
 * screen through MyConstant. intialize stores the screen size before the adapter is built, because
 * the adapter sizes its cells from it. A tap finishes this screen and any open DrawActivity, then
 * starts a new DrawActivity, showing an interstitial first when AdManager.ads exists. Positions
 * above 13 are refused unless the purchase flag is set, and position 4 opens the store only on a
 * long press. Background music starts in onStart and pauses in onPause and onStop.
 */
package com.evlelor.colorskibiditoilet.drawing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlelor.colorskibiditoilet.MainActivity;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.drawing.DrawActivity;
import com.evlelor.colorandshapesSmurfs.media.MediaPlayerSoundAndMusic;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.DisplayManager;
import com.evlelor.colorandshapesSmurfs.tools.RedirectManager;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;

public class GridActivityColoringBook extends Activity implements View.OnClickListener {
    private RecyclerView gridView;
    private Intent intent;
    private LinearLayout topll;
    private ImageView back;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    public MyMediaPlayer myMediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is created, since it stores the screen width that the
        // adapter's cell size depends on.
        intialize();
        setContentView(R.layout.grid_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        myMediaPlayer = new MyMediaPlayer(this);

        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.submenu);



        topll = (LinearLayout) findViewById(R.id.topll);

        gridView = (RecyclerView) findViewById(R.id.grid_view);
        gridView.setHasFixedSize(true);
        gridView.setLayoutManager(new GridLayoutManager(this, 2));
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(GridActivityColoringBook.this);
        final ImageAdapter imageAdapter = new ImageAdapter(this);
        gridView.setAdapter(imageAdapter);
        // Any stored purchase choice above zero unlocks all pictures; nothing here sets the flag
        // back to false.
        int selectedBuyChoise = SharedPreference.getBuyChoise(this);
        if (selectedBuyChoise > 0) {
            MainActivity.isBuy = true;
        }

        imageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                myMediaPlayer.playClickSound();
                // Without a purchase, positions 14 and up only play a refusal sound, matching the
                // lock icons the adapter shows from position 14. Position 0 opens the drawing
                // screen without setting selectedImageFromBitmap, which keeps the -1 from
                // intialize. Position 4 only shows a toast pointing to the long press.
                if (!MainActivity.isBuy) {
                    if (position > 13) {
                        myMediaPlayer.playSound(R.raw.no);
                    } else if (position == 0) {
                        finishActivityOnItemSelect();
                    } else if (position == 4) {
                        checkMoreAppsClick(position);
                    } else {
                        // The chosen position and the origin flag are left in MyConstant for the
                        // next screen, and selectedTool is reset to 0.
                        MyConstant.selectedImageFromBitmap = position;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.selectedTool = 0;
                        finishActivityOnItemSelect();
                    }
                } else {
                    if (position == 0) {
                        finishActivityOnItemSelect();
                    } else if (position == 4) {
                        checkMoreAppsClick(position);
                    } else {
                        MyConstant.selectedImageFromBitmap = position;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.selectedTool = 0;
                        finishActivityOnItemSelect();
                    }
                }
            }
        });

        imageAdapter.setOnItemLongClickListener(new ImageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                checkMoreAppsLongClick(position);
            }
        });
    }

    /**
     * Opens the store page for position 4 only; a long press on any other cell does nothing.
     */
    public void checkMoreAppsLongClick(int position) {
        if (position == 4) {
            RedirectManager.showAppInStore(this, MyConstant.randomCorrectLink1);
        }
    }

    public void checkMoreAppsClick(int position) {
        if (position == 4) {
            Toast.makeText(this, R.string.longpress, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the system bars each time the window regains focus, as well as in onResume.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            RemoveBackButton.hideBackButtonBar(this);
        }
    }

    /**
     * Resets the selection to -1, stores the screen size in pixels, and points selectedBitmapIds
     * at the full picture list. DrawActivity.gridActivity records this class.
     */
    private void intialize() {
        MyConstant.selectedImageFromBitmap = -1;

        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);

        MyConstant.selectedBitmapIds = MyConstant.bitmapIds;
        DrawActivity.gridActivity = getClass();

    }

    /**
     * Returns to MainActivity, showing an interstitial first when an ad object exists. Both
     * branches set showNewApp and finish this screen the same way.
     */
    public void finishActivity() {
        if (AdManager.ads == null) {
            MyConstant.showNewApp = true;
            finish();
            intent = new Intent(GridActivityColoringBook.this, MainActivity.class);
            startActivity(intent);
        } else {
            AdManager.ads.showInter();
            MyConstant.showNewApp = true;
            finish();
            intent = new Intent(GridActivityColoringBook.this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Closes any DrawActivity still open before starting a fresh one, after asking for an
     * interstitial when an ad object exists.
     */
    public void finishActivityOnItemSelect() {

        if (AdManager.ads == null) {
            if (DrawActivity.drawActivity != null) {
                DrawActivity.drawActivity.finish();
            }
            finish();
            Intent intent = new Intent(this, DrawActivity.class);
            startActivity(intent);
        } else {
            AdManager.ads.showInter();
            if (DrawActivity.drawActivity != null) {
                DrawActivity.drawActivity.finish();
            }
            finish();
            Intent intent = new Intent(this, DrawActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mediaPlayerSoundAndMusic.startMainMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    public void onStop() {
        super.onStop();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayerSoundAndMusic.destroyMusic();
    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(GridActivityColoringBook.this, R.anim.pop_in_low);
        view.startAnimation(animation);
    }

    /**
     * Every click animates the view and plays a sound; only the back button has an action.
     */
    @Override
    public void onClick(View view) {
        animateClick(view);
        myMediaPlayer.playClickSound();

        switch (view.getId()) {

            case R.id.back:
                finishActivity();
                break;

        }

    }

    /**
     * super.onBackPressed already finishes this activity; finishActivity then shows the ad and
     * opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }
}
