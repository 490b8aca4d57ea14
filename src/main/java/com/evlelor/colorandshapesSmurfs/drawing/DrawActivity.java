/*
 * Runs the drawing screen: a DrawingPicture canvas, a toolbar of pen, eraser, bucket, save,
 * new-page and back buttons, two side drawers (brush size and fill type), and a bottom strip of
 * swatches for the current fill type. Tool state lives mostly in static MyConstant fields that
 * this activity writes and the canvas view reads, so SELECTED_TOOL, strokeWidth, erase,
 * BRUSH_SIZE, TYPE_FILL and DRAW_COLOR must be set before the user draws again. Tapping a swatch
 * runs through HorizontalAdapter, which either sets a path colour or a pattern on the canvas
 * depending on ispatternClicked. Saving first calls requestPermissionWrite; if writePermission is
 * still false afterwards, the save method is parked in saveAfterPermission and run from
 * onRequestPermissionsResult once the grant arrives. onCreate's order matters: views are looked up
 * after setContentView, and the swatch adapter is built before setDefaultColor reads its item
 * count.
 */
package com.evlelor.colorandshapesSmurfs.drawing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlelor.colorandshapesSmurfs.CapturePhotoUtils;
import com.evlelor.colorandshapesSmurfs.ShareUrArt;
import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.media.MediaPlayerSoundAndMusic;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.Data;
import com.evlelor.colorandshapesSmurfs.tools.DisplayManager;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.OnPermissionListener;
import com.evlelor.colorandshapesSmurfs.util.PermissionDialogListener;
import com.evlelor.colorandshapesSmurfs.util.PermissionDialogUtil;
import com.evlelor.colorandshapesSmurfs.util.PermissionRequest;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One onClick handles every toolbar button by switching on the view id; the swatch strip and
 * drawer buttons use their own listeners.
 */
public class DrawActivity extends Activity implements OnClickListener {

    private static final String TAG = "DrawActivity";
    /**
     * These local ids are passed only to menuSelectedClick to choose which icon set the toolbar
     * shows; they are separate from MyConstant's tool types, and SAVE and NEW_PAGE match no branch
     * there, so passing them leaves the icons as they are.
     */
    private static final int PEN = 1;
    private static final int BRUSH = 2;
    private static final int ERASER = 3;
    private static final int SAVE = 4;
    private static final int NEW_PAGE = 5;
    private static final int PAINT    = 6;
    private static final int ZOOM     = 7;
    private ImageView pen, eraser, save, newPage , back,choose_colortype,mPaint;
    public DrawingPicture myDrawView;
    /**
     * Set to the view's drawing cache when the page is saved on the way out, so it can be read
     * after this activity moves on.
     */
    public static Bitmap myart;
    public static ImageView iv;
    /**
     * Assigned in onCreate so other classes can reach the running activity through
     * getDrawActivity.
     */
    public static DrawActivity      drawActivity;
    /**
     * Target screen opened by finishActivityNoSave when the user leaves without saving or a save
     * fails.
     */
    public static Class<?> gridActivity = GridActivityColoringBook.class;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    public DrawerLayout dr_layout_brush,dr_layout_color;
    public View         drawerViewBrush,drawerViewColor;
    public MyMediaPlayer mediaPlayer;
    public FrameLayout      horizontal_recycler_view_frameview;
    /**
     * Cleared in initialize and set to true by the permission callbacks; saveBitmap and
     * saveBitmapOnBackPressed read it right after requestPermissionWrite returns.
     */
    public boolean writePermission;
    /**
     * Used for every runtime permission request here and matched in onRequestPermissionsResult.
     */
    private final int CODE_REQUEST_PERMISSION = 1001;
    /**
     * Save that waits for a permission grant; it is run once and cleared on grant, and
     * YesClickListener clears it when the page is replaced.
     */
    private Runnable saveAfterPermission;
    private RecyclerView horizontal_recycler_view;
    public LinearLayout leftTop;
    private HorizontalAdapter horizontalAdapter;
    public SharedPreference sharedPreference;
    /**
     * we don't know if we have permission or now
     * permissionRequest check it for us
     */
    private PermissionRequest permissionRequest;
    /**
     * permissionDialog means take permission before any  process if user deny
     * we show permission dialog
     * means be aware of permissions
     */
    private PermissionDialogUtil permissionDialogUtil;
    /**
     * Static copy of the size the last inserted picture was scaled to in insertKidBitmap.
     */
    public  static  int newWidth,  newHeight ;

    /**
     * True while the fill type is pattern or glitter; swatch taps then call setPattern with the
     * item's text instead of setting a colour.
     */
    public static boolean ispatternClicked;
    /**
     * Set by the eraser button so the next pen tap reloads the swatch list; cleared when a swatch
     * is tapped.
     */
    boolean erasor_clicked;
    /**
     * Open state of the two drawers, kept by hand: toolbar taps toggle them and every code path
     * that closes a drawer resets them, so a later tap opens rather than closes.
     */
    public boolean isdraweropenedBrush = false,isdraweropenedColor = false;

    /**
     * Set to the last index by refreshData; while it matches row_index, the first bind applies
     * that item as the current colour or pattern and then setSelectedColorTick resets it to -1.
     */
    public int listItemDefaultPos = -1;  // First Default selected item position is -1
    /**
     * Index of the selected swatch; compared with each bound position to decide where the tick is
     * shown.
     */
    public int row_index = -1;

    @SuppressLint({"InlinedApi", "NewApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed before any layout work, so screen sizes read in initialize match the
        // drawing orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        drawActivity = this;
        // Static tool state from a previous visit is reset here, before any view or listener can
        // read it.
        initialize();
        initializeOnSizeChangedValue();
        initializeMediaPlayer();
        // Must come before findByViewIds and both drawer setups, which all look up views from this
        // layout.
        setContentView(R.layout.activity_draw);
        sharedPreference = new SharedPreference ( "pref_name", "pref_key" );
        permissionRequest = new PermissionRequest(this);
        permissionDialogUtil = new PermissionDialogUtil();
        findByViewIds();

        // Builds the adapter with the plain colour list; setDefaultColor below needs it to exist
        // because it reads its item count.
        setBottomColorLayout(getFillTypeDate ( MyConstant.TYPE_COLOR ));

        // Both drawers are wired here so onResume can hide them and onClick can open them.
        drawerImplementationForBrush();
        drawerImplementationForColor();
        chooseDrawingType();
        // Runs after findByViewIds because it changes the toolbar icons through turnEraserToBrush.
        setDefaultColor();

        setupAD();
        erasor_clicked = false;

    }
    /**
     * A non-zero value from getBuyChoise hides the ad container; zero leaves it as the layout
     * defines it.
     */
    private void setupAD() {
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.adContainer);
        if (SharedPreference.getBuyChoise(this) != 0)
            adContainer.setVisibility(View.GONE);
    }
    private void initialize(){
        //get screen height and width in pixels
        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels  = DisplayManager.getScreenWidth (this);

        //calculate screen ratio
        MyConstant.screenRatio = ((double) MyConstant.heightInPixels) / ((double) MyConstant.widthInPixels);

        //erasing is false
        MyConstant.erase = false;
        //no selected tool yet
        MyConstant.SELECTED_TOOL = -1;

        writePermission = false;

        ispatternClicked = false;
    }
    /**
     * Plays one random selection sound now and prepares the welcome music, which onResume starts
     * and onPause and onStop pause.
     */
    private void initializeMediaPlayer(){
        mediaPlayer = new MyMediaPlayer(this);
        mediaPlayer.playSelectArtRandomSound();

        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.welcome);
    }

    @Override
    public void onResume()
    {
        RemoveBackButton.hideBackButtonBar(this);
        // Both drawer layouts are set to GONE so they take no touches over the canvas until a
        // toolbar button enables them.
        disableColorDrawer(dr_layout_color);
        disableBrushDrawer(dr_layout_brush);
        this.mediaPlayerSoundAndMusic.startMainMusic();
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
        this.mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mediaPlayerSoundAndMusic.pauseMainMusic();
    }
    private void initializeOnSizeChangedValue() {
        MyConstant.onSizeCalled = 0;
    }
    public static DrawActivity getDrawActivity() {
        return drawActivity;
    }

    /**
     * Inserts a picture only when an index was chosen (above -1) and the grid flag is set; the
     * flag is cleared first so a second call does not insert again.
     */
    public void insertBitmap(){
        if (MyConstant.selectedImageFromBitmap > -1  && MyConstant.fromGridActivityColoringBook) {
            MyConstant.fromGridActivityColoringBook = false;
            insertKidBitmap(MyConstant.selectedImageFromBitmap);
        }
    }

    /**
     * A coloring book id of 0 picks bitmapIds and any other value picks bitmapHardIds;
     * insertKidBitmap indexes into whichever array is chosen here.
     */
    private void chooseDrawingType() {
        if ( MyConstant.COLORING_BOOK_ID == 0)
            MyConstant.selectedBitmapIds = MyConstant.bitmapIds;
        else
            MyConstant.selectedBitmapIds = MyConstant.bitmapHardIds;
    }

    /**
     * The third constructor argument reverses the layout, so item 0 sits at the far end of the
     * strip and the last item, which setDefaultColor selects, sits at the start.
     */
    private void setBottomColorLayout(List<Data> datal) {
        horizontalAdapter = new HorizontalAdapter(datal, getApplication());
        LinearLayoutManager layoutManager1
                = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true);

        horizontal_recycler_view.setLayoutManager(layoutManager1);
        horizontal_recycler_view.setAdapter(horizontalAdapter);
        layoutManager1.setStackFromEnd(true);


    }

    private void findByViewIds() {
        horizontal_recycler_view = findViewById(R.id.horizontal_recycler_view);
        horizontal_recycler_view_frameview = findViewById(R.id.horizontal_recycler_view_frameview);
        leftTop = findViewById(R.id.leftTop);

        //draw view
        myDrawView = (DrawingPicture) findViewById(R.id.draw);

        pen = (ImageView) findViewById(R.id.pen);
        choose_colortype  = (ImageView)findViewById(R.id.choose_colortype);
        eraser = (ImageView)findViewById(R.id.eraser);
        save = (ImageView) findViewById(R.id.save);
        newPage = (ImageView) findViewById(R.id.newPage);
        back = (ImageView)findViewById(R.id.back);
        mPaint = (ImageView)findViewById(R.id.mPaint);
        iv = (ImageView)findViewById(R.id.iv);

        pen.setOnClickListener(this);
        eraser.setOnClickListener(this);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        newPage.setOnClickListener(this);
        mPaint.setOnClickListener(this);
        choose_colortype.setOnClickListener(this);
        back.setOnClickListener ( this );
    }
    public void animateClick(View button) {
        final Animation an = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        button.startAnimation(an);
    }
    /**
     * Each click animates the tapped view and plays the click sound before the id decides what
     * else happens.
     */
    @Override
    public void onClick(View view) {
        animateClick(view);
        mediaPlayer.playSound(R.raw.click);
        switch (view.getId()){
            case R.id.back:
                // Both branches show the same dialog and close the drawers; an interstitial is
                // shown first only when AdManager.ads is not null.
                if (AdManager.ads == null) {
                    savePageDialogOnBackPressed ();
                    closeAllDrawer ();
                    return;
                }
                AdManager.ads.showInter();
                savePageDialogOnBackPressed ();
                closeAllDrawer ();
                break;
            // The bucket tool uses stroke width 0 and resets TYPE_FILL to colour, matching the
            // colour list that menuSelectedClick(PAINT) loads.
            case R.id.mPaint:
                menuSelectedClick(PAINT);
                MyConstant.SELECTED_TOOL = MyConstant.TYPE_BUCKET;

                MyConstant.strokeWidth = 0;
                MyConstant.erase = false;
                closeAllDrawer();
                MyConstant.TYPE_FILL = MyConstant.TYPE_COLOR;
                break;
            case R.id.pen:
                MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
                MyConstant.erase = false;
                menuSelectedClick(PEN);

                // The layout must be made visible before openDrawer, because disableBrushDrawer
                // left it GONE.
                enableBrushDrawer(dr_layout_brush);
                if (!isdraweropenedBrush) {
                    dr_layout_brush.openDrawer(drawerViewBrush);
                    isdraweropenedBrush = true;
                } else {
                    dr_layout_brush.closeDrawer(drawerViewBrush);
                    isdraweropenedBrush = false;
                }
                // After erasing, the swatch list is rebuilt for the current fill type; refreshData
                // marks the last item as default, so its colour or pattern is applied again on the
                // next bind.
                if (erasor_clicked){
                    refreshData(getFillTypeDate ( MyConstant.TYPE_FILL ));
                    erasor_clicked = false;
                }
                break;

            // Only toggles the fill-type drawer; the current tool stays as it is.
            case R.id.choose_colortype:
                enableColorDrawer(dr_layout_color);
                if (!isdraweropenedColor) {
                    dr_layout_color.openDrawer(drawerViewColor);
                    isdraweropenedColor = true;
                } else {
                    dr_layout_color.closeDrawer(drawerViewColor);
                    isdraweropenedColor = false;
                }
                break;
            case R.id.eraser:
                menuSelectedClick(ERASER);
                MyConstant.SELECTED_TOOL = MyConstant.TYPE_ERASER;
                // The eraser takes its own width, while brush width comes back from BRUSH_SIZE
                // when turnEraserToBrush or brushSelectedOnClickButton runs.
                MyConstant.strokeWidth = MyConstant.eraseWidth;
                MyConstant.erase = true;
                closeAllDrawer ();
                erasor_clicked = true;
                break;
            case R.id.save:
                // When ads exist a reward ad is shown before the save dialog; otherwise the dialog
                // opens straight away.
                if (AdManager.ads == null) {
                    menuSelectedClick(SAVE);
                    savePageDialog();
                    closeAllDrawer ();
                    return;
                }
                AdManager.ads.showReward();
                menuSelectedClick(SAVE);
                savePageDialog();
                closeAllDrawer ();
                break;

            case R.id.newPage:
                menuSelectedClick(NEW_PAGE);
                // CLEAR mode with a transparent colour wipes every pixel of the shared canvas
                // without asking; createNewPageDialog is the separate path that offers to save
                // first.
                DrawingPicture.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                myDrawView.setKidsImage();
                closeAllDrawer ();
                break;
               default:
                break;
        }
    }

    /**
     * Closing both drawers and resetting both flags keeps the flags in step, so the next pen or
     * colour tap opens its drawer.
     */
    private void closeAllDrawer(){
        dr_layout_color.closeDrawer(drawerViewColor);
        dr_layout_brush.closeDrawer(drawerViewBrush);
        isdraweropenedColor = false;
        isdraweropenedBrush = false;
    }

    /**
     * Any fill type other than pattern or glitter, including an unknown value, gets the colour
     * list.
     */
    private List<Data> getFillTypeDate(int fillType) {
        if (fillType == MyConstant.TYPE_COLOR)
            return setBottomColorsList();
         else if (fillType == MyConstant.TYPE_PATTERN)
            return setBottomPatternList();
         else if (fillType == MyConstant.TYPE_GLITTER)
            return setBottomGlitterList();
        return setBottomColorsList();
    }

    /**
     * Builds a new list on each call; the adapter shows imageId and, in colour mode, uses colorId.
     * There are 24 entries, so the last index is 23, and that entry's colour, color2, is the same
     * one setDefaultColor starts with.
     */
    public List<Data> setBottomColorsList() {
       List<Data> pDatalist =  new ArrayList<>();
        pDatalist.clear();

        pDatalist.add(new Data( 1, R.drawable.co_g3, "Image 2",R.color.color25));
        pDatalist.add(new Data( 2, com.onesignal.R.drawable.common_google_signin_btn_icon_dark_focused, "Image 1",R.color.color24));
        pDatalist.add(new Data( 3, com.onesignal.R.drawable.common_full_open_on_phone, "Image 2",R.color.color23));
        pDatalist.add(new Data( 4, R.drawable.co_y5, "Image 1",R.color.color22));
        pDatalist.add(new Data( 6, R.drawable.co_y3, "Image 3",R.color.color21));
        pDatalist.add(new Data( 7, R.drawable.co_y2, "Image 2",R.color.color20));
        pDatalist.add(new Data( 8, R.drawable.co_y1, "Image 1",R.color.color19));
        pDatalist.add(new Data( 9, R.drawable.co_r3, "Image 3",R.color.color18));
        pDatalist.add(new Data( 10, R.drawable.co_r2, "Image 2",R.color.color17));
        pDatalist.add(new Data( 11, R.drawable.co_r1, "Image 1",R.color.color16));
        pDatalist.add(new Data( 12, R.drawable.co_p6, "Image 3",R.color.color15));
        pDatalist.add(new Data( 13, R.drawable.co_p5, "Image 2",R.color.color14));
        pDatalist.add(new Data( 14, R.drawable.co_p4, "Image 1",R.color.color13));
        pDatalist.add(new Data( 15, R.drawable.co_p3, "Image 3",R.color.color12));
        pDatalist.add(new Data( 17, R.drawable.co_p1, "Image 2",R.color.color11));
        pDatalist.add(new Data( 18, R.drawable.co_o9, "Image 1",R.color.color10));
        pDatalist.add(new Data( 19, R.drawable.co_o8, "Image 3",R.color.color9));
        pDatalist.add(new Data( 20, R.drawable.co_o7, "Image 2",R.color.color8));
        pDatalist.add(new Data( 22, R.drawable.co_o5, "Image 1",R.color.color7));
        pDatalist.add(new Data( 23, R.drawable.co_o4, "Image 3",R.color.color6));
        pDatalist.add(new Data( 25, R.drawable.co_o2, "Image 2",R.color.color5));
        pDatalist.add(new Data( 26, R.drawable.co_o1, "Image 1",R.color.color4));
        pDatalist.add(new Data( 27, R.drawable.co_g6, "Image 3",R.color.color3));
        pDatalist.add(new Data( 28, R.drawable.co_g5, "Image 2",R.color.color2));
        return pDatalist;
    }
    /**
     * In pattern mode the adapter passes each item's text, such as "patt_1", to setPattern and
     * ignores the colour; with 18 entries, refreshData makes index 17 ("patt_18") the default.
     */
    public List<Data> setBottomPatternList() {
        List<Data> pDatalist =  new ArrayList<>();
        pDatalist.clear();
        pDatalist.add(new Data( 1, R.drawable.pink_jar, "patt_1",R.color.color25));
        pDatalist.add(new Data( 2, R.drawable.puzzlebg, "patt_2",R.color.color24));
        pDatalist.add(new Data( 3, R.drawable.rainbow_color, "patt_3",R.color.color23));
        pDatalist.add(new Data( 4, R.drawable.rate, "patt_4",R.color.color22));
        pDatalist.add(new Data( 5, R.drawable.ratestar, "patt_5",R.color.color21));
        pDatalist.add(new Data( 6, R.drawable.ratestar_yellow, "patt_6",R.color.color20));
        pDatalist.add(new Data( 7, R.drawable.red_ant, "patt_7",R.color.color19));
        pDatalist.add(new Data( 8, R.drawable.red_apple, "patt_8",R.color.color18));
        pDatalist.add(new Data( 9, R.drawable.red_bucket, "patt_9",R.color.color17));
        pDatalist.add(new Data( 10, R.drawable.pink_jellyfish, "patt_10",R.color.color16));
        pDatalist.add(new Data( 11, R.drawable.pink_onion, "patt_11",R.color.color15));
        pDatalist.add(new Data( 12, R.drawable.pink_pig, "patt_12",R.color.color14));
        pDatalist.add(new Data( 13, R.drawable.pink_radish, "patt_13",R.color.color13));
        pDatalist.add(new Data( 14, R.drawable.pink_umbrella, "patt_14",R.color.color12));
        pDatalist.add(new Data( 15, R.drawable.pinksplash, "patt_15",R.color.color11));
        pDatalist.add(new Data( 16, R.drawable.play, "patt_16",R.color.color10));
        pDatalist.add(new Data( 17, R.drawable.privacy, "patt_17",R.color.color9));
        pDatalist.add(new Data( 18, R.drawable.purplesplash, "patt_18",R.color.color9));

        return pDatalist;
    }
    /**
     * Same shape as the pattern list; 12 entries, so refreshData makes index 11 ("g_12") the
     * default.
     */
    public List<Data> setBottomGlitterList() {
        List<Data> pDatalist =  new ArrayList<>();
        pDatalist.clear();
        pDatalist.add(new Data( 1, R.drawable.green_greenapple, "g_1",R.color.color25));
        pDatalist.add(new Data( 2, R.drawable.green_shirt, "g_2",R.color.color24));
        pDatalist.add(new Data( 3, R.drawable.green_sofa, "g_3",R.color.color23));
        pDatalist.add(new Data( 4, R.drawable.green_towel, "g_4",R.color.color22));
        pDatalist.add(new Data( 5, R.drawable.green_turtle, "g_5",R.color.color21));
        pDatalist.add(new Data( 6, R.drawable.greensplash, "g_6",R.color.color20));
        pDatalist.add(new Data( 7, com.example.multiads.R.drawable.ic_arrow_back_black_24, "g_7",R.color.color19));
        pDatalist.add(new Data( 8, com.example.multiads.R.drawable.ic_clear_black_24, "g_8",R.color.color18));
        pDatalist.add(new Data( 9, com.example.multiads.R.drawable.ic_clock_black_24dp, "g_9",R.color.color17));
        pDatalist.add(new Data( 10, R.drawable.green_leaves, "g_10",R.color.color16));
        pDatalist.add(new Data( 11, R.drawable.green_lemon, "g_11",R.color.color15));
        pDatalist.add(new Data( 12, R.drawable.green_peas, "g_12",R.color.color14));


        return pDatalist;
    }


    /**
     * The touch listener returns true, so a touch on the drawer layout is consumed and closes both
     * drawers instead of reaching the canvas below.
     */
    private void drawerImplementationForBrush() {
        dr_layout_brush = (DrawerLayout) findViewById(R.id.dr_layout_brush);
        drawerViewBrush = (View) findViewById(R.id.drawer_brush);
        dr_layout_brush.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dr_layout_color.closeDrawer(drawerViewColor);
                dr_layout_brush.closeDrawer(drawerViewBrush);
                isdraweropenedColor = false;
                isdraweropenedBrush = false;
                return true;
            }
        });
        View brushSize1 = (View)findViewById(R.id.ivBrushSize1);
        final View brushSize2 = (View)findViewById(R.id.ivBrushSize2);
        final View brushSize3 = (View)findViewById(R.id.ivBrushSize3);

        // The drawer starts closed so it matches isdraweropenedBrush being false.
        dr_layout_brush.closeDrawer(drawerViewBrush);
        isdraweropenedBrush = false;
        brushSize1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBrushClick(dr_layout_brush,drawerViewBrush,MyConstant.TYPE_BRUSH_SIZE1);
            }
        });
        brushSize2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBrushClick(dr_layout_brush,drawerViewBrush,MyConstant.TYPE_BRUSH_SIZE2);
            }
        });
        brushSize3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBrushClick(dr_layout_brush,drawerViewBrush,MyConstant.TYPE_BRUSH_SIZE3);
            }
        });
        // The toggle gets a fresh Toolbar and is used here just for its open and close callbacks;
        // the two string ids are its open and close content descriptions.
        dr_layout_brush.addDrawerListener(new ActionBarDrawerToggle(this, dr_layout_brush, new Toolbar(this), com.onesignal.R.string.app_name,
                R.string.black_bat) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mediaPlayer.playSound(R.raw.drawer);
                enableBrushDrawer(dr_layout_brush);
            }

            @Override
            public void onDrawerClosed(View mDrawerView) {
                super.onDrawerClosed(mDrawerView);
                mediaPlayer.playSound(R.raw.drawer_close);
                // Making the layout GONE on close stops the empty drawer layout from covering the
                // canvas.
                disableBrushDrawer(dr_layout_brush);

            }
        });
    }
    /**
     * Stores the chosen size in BRUSH_SIZE and switches to the brush; strokeWidth is not changed
     * here, turnEraserToBrush and brushSelectedOnClickButton copy BRUSH_SIZE into it.
     */
    public void setBrushClick(DrawerLayout dr_layout_brush,View drawerViewBrush,int sizeSelect){
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        dr_layout_brush.closeDrawer(drawerViewBrush);
        mediaPlayer.playSound(R.raw.select);
        isdraweropenedBrush = false;
        MyConstant.BRUSH_SIZE = sizeSelect;
        MyConstant.erase = false;
    }
    /**
     * GONE alone hides the layout; the flags also stop it taking focus, clicks or input while
     * hidden.
     */
    public void disableBrushDrawer(DrawerLayout dr_layout_brush) {
        dr_layout_brush.setVisibility(View.GONE); // Setting Visibility Gone
        dr_layout_brush.setFocusable(false);
        dr_layout_brush.setClickable(false);
        dr_layout_brush.setEnabled(false);
    }
    public void enableBrushDrawer(DrawerLayout dr_layout_brush) {
        dr_layout_brush.setVisibility(View.VISIBLE); // Setting Visibility VISIBLE
        dr_layout_brush.setFocusable(true);
        dr_layout_brush.setClickable(true);
        dr_layout_brush.setEnabled(true);
    }


    /**
     * Mirrors the brush drawer: a touch on the layout closes both drawers, and the three buttons
     * choose colour, pattern or glitter fill.
     */
    private void drawerImplementationForColor() {
        dr_layout_color = (DrawerLayout) findViewById(R.id.dr_layout_color);
        drawerViewColor = (View) findViewById(R.id.drawer_color);
        dr_layout_color.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dr_layout_brush.closeDrawer(drawerViewBrush);
                dr_layout_color.closeDrawer(drawerViewColor);
                isdraweropenedBrush = false;
                isdraweropenedColor = false;
                return true;
            }
        });
        View colorSize1 = (View)findViewById(R.id.ivColorSize1);
        final View colorSize2 = (View)findViewById(R.id.ivColorSize2);
        final View colorSize3 = (View)findViewById(R.id.ivColorSize3);

        dr_layout_color.closeDrawer(drawerViewColor);
        isdraweropenedColor = false;
        colorSize1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Colour passes isPattern false, so swatch taps set a colour; pattern and glitter
                // pass true, so taps call setPattern.
                setFillType(dr_layout_color,drawerViewColor,MyConstant.TYPE_COLOR,false);
                MyConstant.TYPE_FILL = MyConstant.TYPE_COLOR;
            }
        });
        colorSize2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setFillType(dr_layout_color,drawerViewColor,MyConstant.TYPE_PATTERN,true);
                MyConstant.TYPE_FILL = MyConstant.TYPE_PATTERN;
            }
        });
        colorSize3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setFillType(dr_layout_color,drawerViewColor,MyConstant.TYPE_GLITTER,true);
                MyConstant.TYPE_FILL = MyConstant.TYPE_GLITTER;
            }
        });
        dr_layout_color.addDrawerListener(new ActionBarDrawerToggle(this, dr_layout_color, new Toolbar(this), com.onesignal.R.string.app_name,
                R.string.black_bat) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mediaPlayer.playSound(R.raw.drawer);
                enableColorDrawer(dr_layout_color);
            }

            @Override
            public void onDrawerClosed(View mDrawerView) {
                super.onDrawerClosed(mDrawerView);
                mediaPlayer.playSound(R.raw.drawer_close);
                disableColorDrawer(dr_layout_color);
            }
        });
    }
    /**
     * TYPE_FILL and ispatternClicked must be set before refreshData: getFillTypeDate reads
     * TYPE_FILL to pick the list, and the default item's bind reads ispatternClicked to choose
     * between setPattern and a colour.
     */
    public void setFillType(DrawerLayout dr_layout_color,View drawerViewColor,int fillType,boolean isPattern){
        ispatternClicked = false;
        dr_layout_color.closeDrawer(drawerViewColor);

        MyConstant.TYPE_FILL = fillType;
        isdraweropenedColor = false;
        ispatternClicked = isPattern;
        refreshData(getFillTypeDate ( MyConstant.TYPE_FILL ));
        isBrushSelected();
    }

    /**
     * For pattern and glitter fills the toolbar shows the pen icon set, but SELECTED_TOOL does not
     * change until a swatch tap runs brushSelectedOnClickButton.
     */
    private void isBrushSelected() {
        if (MyConstant.TYPE_FILL == MyConstant.TYPE_PATTERN || MyConstant.TYPE_FILL == MyConstant.TYPE_GLITTER){
            pen.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_cancel) ;
            eraser.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_indeterminate) ;
            mPaint.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_checkbox_unchecked) ;

        }
    }

    /**
     * A new adapter replaces the old one and the last index becomes the default, e.g. 12 glitter
     * items give 11; an empty list gives -1, which setSelectedColorTick treats as no default.
     */
    private void refreshData(List<Data> datal){
        horizontalAdapter = new HorizontalAdapter(datal, getApplication());
        horizontal_recycler_view.setAdapter(horizontalAdapter);

         listItemDefaultPos = horizontalAdapter.getItemCount() - 1;
         row_index = listItemDefaultPos;

        horizontalAdapter.notifyDataSetChanged();
    }
    public void disableColorDrawer(DrawerLayout dr_layout_color) {
        dr_layout_color.setVisibility(View.GONE); // Setting Visibility Gone
        dr_layout_color.setFocusable(false);
        dr_layout_color.setClickable(false);
        dr_layout_color.setEnabled(false);
    }
    public void enableColorDrawer(DrawerLayout dr_layout_color) {
        dr_layout_color.setVisibility(View.VISIBLE); // Setting Visibility VISIBLE
        dr_layout_color.setFocusable(true);
        dr_layout_color.setClickable(true);
        dr_layout_color.setEnabled(true);
    }

    /**
     * A swatch tap while erasing, or while using the bucket with a pattern or glitter fill,
     * switches to the brush at BRUSH_SIZE; the bucket with a plain colour stays the bucket.
     */
    public void brushSelectedOnClickButton(){
        if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
            menuSelectedClick(PEN);
            MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
            MyConstant.strokeWidth = MyConstant.BRUSH_SIZE;
            MyConstant.erase = false;
        }

        if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_BUCKET && ispatternClicked){
            menuSelectedClick(PEN);
            MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
            MyConstant.strokeWidth = MyConstant.BRUSH_SIZE;
            MyConstant.erase = false;
        }
    }
    /**
     * Picks the picture from selectedBitmapIds and stretches it to the drawing area; any
     * exception, such as an index outside the array or a null decode result, is printed and leaves
     * the tool state as it was.
     */
    public void insertKidBitmap(int imageIndex){
        try {
            //get bitmap to insert and resize
            int selected = MyConstant.selectedBitmapIds[imageIndex];
            myDrawView.kidBitmap = BitmapFactory.decodeResource(getResources(), selected);

            //scale bitmap to drawing area
            double hRatio = ((double) MyConstant.drawHeight) / ((double) myDrawView.kidBitmap.getHeight());
            double wRatio = ((double) MyConstant.drawWidth) / ((double) myDrawView.kidBitmap.getWidth());
             newWidth  = (int) (myDrawView.kidBitmap.getWidth() * wRatio);
             newHeight = (int) (myDrawView.kidBitmap.getHeight() * hRatio);
            // If the drawing size is still 0, the new size is 0 and scaling is skipped, but the
            // bucket tool below is still selected.
            if (newHeight > 0 && newWidth > 0) {
                myDrawView.kidBitmap = Bitmap.createScaledBitmap(myDrawView.kidBitmap, newWidth, newHeight, true);
                myDrawView.setKidsImage();

                if (MyConstant.selectedTool == -1)
                    MyConstant.selectedTool = 1;
            }
            MyConstant.SELECTED_TOOL = MyConstant.TYPE_BUCKET;
            menuSelectedClick(PAINT);
            MyConstant.strokeWidth = 0;
            MyConstant.erase = false;
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * color2 is also the colour of the colour list's last item, so setting row_index to the last
     * index puts the tick on the entry that matches this colour.
     */
    private void setDefaultColor() {
        MyConstant.DRAW_COLOR =  ContextCompat.getColor ( this, R.color.color2 );
        horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.DRAW_COLOR);
        leftTop.setBackgroundColor(MyConstant.DRAW_COLOR);
        turnEraserToBrush();
        // listItemDefaultPos is still -1 here, so the rebind only compares row_index with each
        // position and does not re-apply the colour.
        row_index = horizontalAdapter.getItemCount() - 1;
        horizontalAdapter.notifyDataSetChanged();
    }
    /**
     * Switches to the brush at BRUSH_SIZE and clears erase; isDefaultPosition calls it when a
     * default item is applied while erasing.
     */
    public void turnEraserToBrush(){
        menuSelectedClick(PEN);
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        MyConstant.strokeWidth = MyConstant.BRUSH_SIZE;
        MyConstant.erase = false;
    }

    /**
     * The bitmaps are recycled and then set to null, so later null checks see no bitmap instead of
     * a recycled one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DrawingPicture.canvasBitmap != null) {
            DrawingPicture.canvasBitmap.recycle();
            DrawingPicture.canvasBitmap = null;
        }
        if (myDrawView.kidBitmap != null) {
            myDrawView.kidBitmap.recycle();
            myDrawView.kidBitmap = null;
        }
    }

    /**
     * Mostly swaps icons; PAINT also clears ispatternClicked and reloads the colour list, so
     * choosing the bucket always returns to plain colours.
     */
    private void menuSelectedClick(int id) {
        if (id == PEN){
            pen.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_cancel) ;
            eraser.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_indeterminate) ;
            mPaint.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_checkbox_unchecked) ;
        } else if (id == BRUSH) {
            pen.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_arrow_drop_up) ;
            eraser.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_indeterminate) ;
            mPaint.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_checkbox_unchecked) ;
        } else if (id == ERASER) {
            pen.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_arrow_drop_up) ;
            eraser.setImageResource ( com.example.multiads.R.drawable.mtrl_navigation_bar_item_background) ;
            mPaint.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_checkbox_unchecked) ;
        } else if (id == PAINT) {
            pen.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_arrow_drop_up) ;
            eraser.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_indeterminate) ;
            mPaint.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_error) ;
            ispatternClicked = false;
            refreshData(setBottomColorsList());
        } else if (id == ZOOM) {
            pen.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_arrow_drop_up) ;
            eraser.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_indeterminate) ;
            mPaint.setImageResource ( com.example.multiads.R.drawable.mtrl_ic_checkbox_unchecked) ;
        }
    }

    /**
     * finish only schedules the close, so the grid activity can still be started from here with
     * the slide transition.
     */
    public void finishActivityNoSave(){
        MyConstant.isBackFromDrawActivity = true;
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        finish();
        startActivity(new Intent(DrawActivity.this, gridActivity));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * The permission callback can set writePermission during requestPermissionWrite; if it did
     * not, this method is parked and rerun on grant. A thrown exception leaves saved false, which
     * leads to finishActivityNoSave.
     */
    public void saveBitmapOnBackPressed(){
        requestPermissionWrite();
        if (writePermission) {
        myDrawView.setDrawingCacheEnabled(true);
            boolean saved = false;
            try {
                saved = CapturePhotoUtils.insertImage(DrawActivity.this, getContentResolver(), myDrawView.getDrawingCache(), "drawing", "storage");
                mediaPlayer.playSound(R.raw.camera_click);
                myart=myDrawView.getDrawingCache();
            } catch (Exception e) {
            }
            finishActivity(saved);
        } else saveAfterPermission = this::saveBitmapOnBackPressed; // goes on once the prompt grants it
    }

    /**
     * A successful save opens ShareUrArt with CapturePhotoUtils.url under the key "BitmapImage";
     * this branch does not call finish, whereas the failed branch does through
     * finishActivityNoSave.
     */
    private void finishActivity(boolean saved) {
        if (saved) {
            MyConstant.isBackFromDrawActivity = true;
            mediaPlayer.StopMp();
            mediaPlayer.playSound(R.raw.click);
            Intent intent = new Intent(this, ShareUrArt.class);
            intent.putExtra("BitmapImage", CapturePhotoUtils.url);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        } else {
            finishActivityNoSave();
        }
    }

    /**
     * Cancel keeps the current art, No replaces it without saving, and Yes saves and then replaces
     * it; a negative imageIndex means a blank page through startNew instead of a picture.
     */
    public void createNewPageDialog(int imageIndex){

        AlertDialog.Builder newPageDialog = new AlertDialog.Builder(this);
        newPageDialog.setTitle(R.string.new_page_question);
        newPageDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                //stay with current art
            }
        });
        newPageDialog.setNeutralButton(R.string.no, new NoClickListener(imageIndex));
        newPageDialog.setPositiveButton(R.string.yes, new YesClickListener(imageIndex));
        newPageDialog.create().show();

    }

    class NoClickListener implements DialogInterface.OnClickListener{

        final int imageIndex;

        NoClickListener(int imageIndex) {
            this.imageIndex=imageIndex;
        }

        /**
         * Replaces the page straight away with no save attempt.
         */
        public void onClick(DialogInterface dialog, int which) {
            if (imageIndex >= 0) {
                insertKidBitmap(imageIndex);
            } else {
                myDrawView.startNew();
            }
        }
    }

    class YesClickListener implements DialogInterface.OnClickListener{

        final int imageIndex;

        YesClickListener(int imageIndex) {
            this.imageIndex=imageIndex;
        }

        /**
         * If saveBitmap had to wait for permission, the next line drops that waiting save, so the
         * page is replaced unsaved in that case.
         */
        public void onClick(DialogInterface dialog, int which) {
            saveBitmap();
            saveAfterPermission = null; // the page changes now, so a later grant has nothing to save
            if (imageIndex >= 0) {
                insertKidBitmap(imageIndex);
            } else {
                myDrawView.startNew();
            }
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Dialogs take window focus, so the bars are hidden again each time focus comes back.
        if(hasFocus)
        {
            RemoveBackButton.hideBackButtonBar(this);
        }
    }

    /**
     * Unlike savePageDialog, both answers leave the screen: No goes to the grid, Yes saves and
     * then leaves through finishActivity.
     */
    public void savePageDialogOnBackPressed(){

        AlertDialog.Builder savePageDialog = new AlertDialog.Builder(this);
        savePageDialog.setTitle(R.string.store_picture_title);
        savePageDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
              finishActivityNoSave();
            }
        });
        savePageDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                saveBitmapOnBackPressed();
            }
        });

        savePageDialog.create().show();
    }

    /**
     * Both answers keep the user on this screen; Yes only starts saveBitmap, which may wait for
     * permission.
     */
    public void savePageDialog(){
       try {
        AlertDialog.Builder savePageDialog = new AlertDialog.Builder(this);
        savePageDialog.setTitle(R.string.store_picture_title);
        savePageDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mediaPlayer.playClickSound();
            }
        });
        savePageDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mediaPlayer.playClickSound();
                saveBitmap();
            }
        });
        savePageDialog.create ().show ();
       }catch (Exception e){

       }

    }

    public void saveBitmap(){
        requestPermissionWrite();
        if (writePermission) {
            // The cache is captured from the current view and destroyed after the insert, so the
            // next save captures fresh strokes.
            myDrawView.setDrawingCacheEnabled(true);
            try {
                if (CapturePhotoUtils.insertImage(DrawActivity.this, getContentResolver(), myDrawView.getDrawingCache(), "drawing", "storage"))
                    mediaPlayer.playSound(R.raw.camera_click);
            } catch (Exception e) {
            }
            myDrawView.destroyDrawingCache();
        } else saveAfterPermission = this::saveBitmap; // goes on once the prompt grants it
    }
    /*********request permission **************/
    public void requestPermissionWrite() {
        permissionRequest.requestPermissionWrite ( new OnPermissionListener() {
            @Override
            public void onUpperVersionPermission(String[] listPermissionsNeeded) {
                Log.v(TAG,"Permission is granted");
                writePermission = true;
            }

            @Override
            public void onPermissionDialog(String[] listPermissionsNeeded) {
                // Once the user has been recorded as choosing not to be asked again, a system
                // request would show nothing, so the app's own dialog (type 2) is shown instead.
                if ( sharedPreference.getStoragePermissionNever ( DrawActivity.this ))
                {
                    ShowDialogPermissions(2);
                }
                else {
                    ActivityCompat.requestPermissions(DrawActivity.this, listPermissionsNeeded, CODE_REQUEST_PERMISSION);
                }
            }

            @Override
            public void onLowerVersionPermission(String[] listPermissionsNeeded) {
                writePermission = true;
                ActivityCompat.requestPermissions(DrawActivity.this, new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                Log.v(TAG,"Permission is granted");
            }

        } );
    }

    /**
     * Closing the dialog records the never-ask choice; a short tap on retry only shows a hint
     * toast, and a long press either opens this app's settings page (when never-ask is recorded)
     * or asks the system again.
     */
    public void ShowDialogPermissions(int type) {
        permissionDialogUtil.openDialogToSAvePhoto ( createViewPermissionDialog(), this, type, new PermissionDialogListener() {
            @Override
            public void privacyPolicy() {
                mediaPlayer.playClickSound();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://kidsdrawing.example/privacy-policy/"));
                startActivity(intent);
            }
            @Override
            public void onClose() {
                mediaPlayer.playClickSound();
                sharedPreference.saveStoragePermissionNever ( DrawActivity.this,true );
            }

            @Override
            public void retryClick() {
                mediaPlayer.playClickSound();
                Toast.makeText ( DrawActivity.this,getString ( R.string.longpress ),Toast.LENGTH_SHORT ).show ();
            }

            @Override
            public void retryLongClick() {

                if (sharedPreference.getStoragePermissionNever ( DrawActivity.this ))
                {
                    Intent intent = new Intent ( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
                    Uri uri = Uri.fromParts ( "package", getPackageName (), null );
                    intent.setData ( uri );
                    startActivityForResult ( intent,1111 );
                } else {
                    ActivityCompat.requestPermissions(DrawActivity.this, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                }



            }
        } );
    }

    private View createViewPermissionDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from ( this );
        // With a null parent the layout root's own layout params are not applied; the dialog
        // utility attaches the view.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate ( R.layout.permission_dialog, null );
        return view;
    }

    /**
     * grantResults is read with the index i, in step with permissions; a denial with no rationale
     * to show is stored as never-ask, and before Android M the rationale check is skipped and
     * treated as false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case CODE_REQUEST_PERMISSION:
                int i = 0;
                for (String perms : permissions) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale;
                        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.M)
                        {
                            showRationale = false;
                        }
                        else
                        {
                            showRationale = shouldShowRequestPermissionRationale ( perms );
                        }
                        if (! showRationale) {
                            // user denied and checked "never ask again"
                            sharedPreference.saveStoragePermissionNever ( this, true );
                        }
                    } else if (saveAfterPermission != null) {
                        // granted: the save that waited for it goes on
                        saveAfterPermission.run();
                        // Clearing right after running makes a second granted entry in the same
                        // result skip the save instead of repeating it.
                        saveAfterPermission = null;
                    }
                    i++;
                }
                break;

        }
    }

    /*************************************************************************************************
     ****************************************** backPressed *******************************************
     *************************************************************************************************/

    @Override
    public void onBackPressed() {
        savePageDialogOnBackPressed();
    }

    /**
     * An inner class, so it reads and writes the activity's row_index, listItemDefaultPos,
     * ispatternClicked and views directly.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        List<Data> horizontalList = Collections.emptyList();
        Context context;


        public HorizontalAdapter (List<Data> horizontalList, Application context){
            this.horizontalList = horizontalList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vertical_menu, parent, false);

            MyViewHolder mh = new MyViewHolder(itemView);

            return mh;
        }


        /**
         * The click listener captures this bind's position; notifyDataSetChanged then rebinds all
         * rows so the tick moves to the tapped item.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.imageView.setImageResource ( horizontalList.get(position).imageId);
            holder.imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    erasor_clicked = false;
                    animateClick(view);
                    mediaPlayer.playSound(R.raw.click);
                    brushSelectedOnClickButton();
                    row_index = position;
                    notifyDataSetChanged();

                    // In pattern mode the item's text goes to setPattern; otherwise its colour
                    // resource becomes DRAW_COLOR and also tints the strip frame and the top-left
                    // panel.
                    if (ispatternClicked) {
                        myDrawView.setPattern(horizontalList.get(position).getTxt());
                    } else {
                        MyConstant.DRAW_COLOR = ContextCompat.getColor(context, horizontalList.get(position).getColorId());
                        myDrawView.setPathColor(MyConstant.DRAW_COLOR);
                        horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.DRAW_COLOR);
                        leftTop.setBackgroundColor(MyConstant.DRAW_COLOR);
                    }

                }
            });
            // Runs on each bind, but acts only while listItemDefaultPos still equals row_index,
            // which lasts until the first tick is placed.
            isDefaultPosition(row_index);
            setSelectedColorTick(holder, position);
        }

        /**
         * Applies the default item after a refresh: brush state is fixed first, then the item's
         * pattern or colour is set, the same way a tap would set it.
         */
        private void isDefaultPosition(int row_index) {
            // On First Default Item Selected
            if (row_index == listItemDefaultPos) { // for default
                brushSelectedOnClickButton();
                if (MyConstant.erase)
                    turnEraserToBrush();
                if (ispatternClicked) {
                    myDrawView.setPattern(horizontalList.get(row_index).getTxt());
                } else
                {
                    MyConstant.DRAW_COLOR = ContextCompat.getColor ( context, horizontalList.get ( row_index ).getColorId () );
                    myDrawView.setPathColor ( MyConstant.DRAW_COLOR );
                    horizontal_recycler_view_frameview.setBackgroundColor ( MyConstant.DRAW_COLOR );
                    leftTop.setBackgroundColor ( MyConstant.DRAW_COLOR );
                }
            }
        }

        /**
         * Right after a refresh, the first bound row gets the tick and listItemDefaultPos drops to
         * -1; from then on the tick goes to the row whose position equals row_index, e.g.
         * row_index 23 ticks position 23 and hides it elsewhere.
         */
        private void setSelectedColorTick(MyViewHolder holder, int position) {
            //Set Tick on Selected Item
            if (listItemDefaultPos != -1){
                if (row_index == listItemDefaultPos){
                    holder.imageviewTick.setVisibility(View.VISIBLE);
                    listItemDefaultPos = -1;
                }else
                    holder.imageviewTick.setVisibility(View.INVISIBLE);
            }else {
                if (row_index == position) {
                    holder.imageviewTick.setVisibility(View.VISIBLE);
                } else {
                    holder.imageviewTick.setVisibility(View.INVISIBLE);
                }
        }

        }

        @Override
        public int getItemCount() {
            // Sizes the strip from the list handed to the constructor; refreshData replaces the
            // whole adapter rather than changing this list.
            return horizontalList.size();
        }

        /**
         * Holds the swatch image and its tick overlay, both found once when the row view is
         * created.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView, imageviewTick;

            public MyViewHolder(View view) {
                super(view);
                imageView =  view.findViewById(R.id.imageview);
                imageviewTick = view.findViewById(R.id.imageviewTick);
            }
        }
    }

}
