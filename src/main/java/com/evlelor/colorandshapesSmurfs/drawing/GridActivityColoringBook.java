/*
 * Shows the coloring-page picker as a two-column grid and routes taps. Choosing a page stores its
 * index and tool in MyConstant and replaces any running DrawActivity with a new one, while the
 * back button and back key go to MainActivity. intialize must run before the adapter creates
 * cells, because it stores the screen width their size is computed from. Without a purchase only
 * positions 0 to 13 open; position 4 is a store link opened by long press, and position 0 starts
 * DrawActivity without choosing a page. Background music starts in onStart, pauses in onPause and
 * onStop, and is released in onDestroy.
 */
package com.evlelor.colorandshapesSmurfs.drawing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlelor.colorandshapesSmurfs.MainActivity;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.media.MediaPlayerSoundAndMusic;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.tools.DisplayManager;
import com.evlelor.colorandshapesSmurfs.tools.RedirectManager;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

public class GridActivityColoringBook extends Activity implements OnClickListener {

    private RecyclerView gridView;
    private ImageView back;
    private Intent intent;
    public MyMediaPlayer myMediaPlayer;
    private LinearLayout topll;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and the adapter; it resets selectedImageFromBitmap to -1 and
        // records the screen size.
        intialize();
        setContentView(R.layout.grid_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        myMediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.submenu);

        topll = findViewById(R.id.topll);


        gridView = (RecyclerView) findViewById(R.id.grid_view);
        gridView.setHasFixedSize(true);
        gridView.setLayoutManager(new GridLayoutManager(this, 2));
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        ImageAdapter imageAdapter = new ImageAdapter(this);

        gridView.setAdapter(imageAdapter);


        // A stored purchase choice only sets isBuy to true here. The adapter reads
        // MainActivity.isBuy when binding cells to show lock icons, and the click handler reads it
        // on every tap.
        if (SharedPreference.getBuyChoise(GridActivityColoringBook.this) > 0) {
            MainActivity.isBuy = true;
        }


        imageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                myMediaPlayer.playClickSound();
                // Without a purchase, positions above 13 only play a refusal sound, matching the
                // lock icons the adapter shows from position 14.
                if (!MainActivity.isBuy) {
                    if (position <= 13) {
                        // Position 0 leaves selectedImageFromBitmap at the -1 set in intialize, so
                        // DrawActivity is started with no page index.
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else if (position == 4) {
                            checkMoreAppsClick(position);
                        } else {

                            // Any other position becomes the page index for DrawActivity, and
                            // selectedTool is reset to 0.
                            MyConstant.selectedImageFromBitmap = position;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;

                            finishActivityOnItemSelect();
                        }
                    } else
                        myMediaPlayer.playSound(R.raw.no);
                } else {
                    // Same routing as above, with no position limit.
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
     * Position 4 is the only item with a long-press action: it opens the store page for
     * MyConstant.randomCorrectLink1, while a plain tap on it only shows the longpress hint.
     */
    public void checkMoreAppsLongClick(int position) {
        if (position == 4) {
            RedirectManager.showAppInStore(this, MyConstant.randomCorrectLink1);
        }


    }

    public void checkMoreAppsClick(int position) {
        if (position == 4) {
            Toast.makeText(GridActivityColoringBook.this, R.string.longpress, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bars are hidden again whenever the window regains focus after a dialog or another window
        // took it.
        if (hasFocus) {
            RemoveBackButton.hideBackButtonBar(this);
        }
    }

    private void intialize() {
        MyConstant.selectedImageFromBitmap = -1;
        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);
        // The selection list is pointed at the full bitmapIds array that the grid is built from.
        MyConstant.selectedBitmapIds = MyConstant.bitmapIds;
        DrawActivity.gridActivity = getClass();
    }


    /**
     * When an ad manager exists, an interstitial is requested first; in both cases showNewApp is
     * set, this screen finishes and MainActivity starts.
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
     * Finishes the existing DrawActivity, if any, before starting a new one, so a single drawing
     * screen remains and reads the MyConstant values set by the click handler.
     */
    public void finishActivityOnItemSelect() {
        if (AdManager.ads == null) {
            if (DrawActivity.drawActivity != null)
                DrawActivity.drawActivity.finish();
            finish();
            this.startActivity(new Intent(this, DrawActivity.class));

            return;
        } else {
            AdManager.ads.showInter();
            if (DrawActivity.drawActivity != null)
                DrawActivity.drawActivity.finish();
            finish();
            this.startActivity(new Intent(this, DrawActivity.class));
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
        view.startAnimation(AnimationUtils.loadAnimation(this,
                R.anim.pop_in_low));
    }

    @Override
    public void onClick(View v) {
        animateClick(v);
        myMediaPlayer.playClickSound();
        switch (v.getId()) {
            case R.id.back:
                finishActivity();
                break;

        }

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed finishes this activity; finishActivity then also starts MainActivity
        // and may show an ad.
        super.onBackPressed();
        finishActivity();
    }

}
