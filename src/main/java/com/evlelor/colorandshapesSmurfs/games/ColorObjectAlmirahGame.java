/*
 * Runs a color-sorting drag-and-drop game. Nine pictures are drawn from a fixed catalog of 35
 * typed items, three from each of three randomly chosen color types, and the player drags a
 * spinning quiz picture onto the colored area whose type matches it. onCreate builds the catalog,
 * picks the types and indices, tags each area with its type and each hidden grid image with its
 * catalog index, then shuffles the nine indices into the question order. The round counter k
 * indexes that order: each correct drop reveals the matching grid image, advances k and loads the
 * next quiz picture, and after the ninth the activity celebrates and relaunches itself. Exiting
 * goes to GameCategory, and resuming without a purchase opens lockActivity.
 */
package com.evlelor.colorandshapesSmurfs.games;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.evlelor.colorandshapesSmurfs.MainActivity;
import com.evlelor.colorandshapesSmurfs.lockActivity;
import com.evlelor.colorskibiditoilet.media.MyMediaPlayer;
import com.evlelor.colorandshapesSmurfs.pojo.ImageClass;
import com.evlelor.colorandshapesSmurfs.tools.RemoveBackButton;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The touch listener and the drag listener below share the drag state held in these fields. Only
 * btnExit is routed through onClick.
 */
public class ColorObjectAlmirahGame extends Activity implements View.OnClickListener {

	ArrayList<Integer> colorList=new ArrayList<>();
	private ImageView imageViewTrain;
    /**
     * Color type codes stored in each ImageClass. Areas are tagged with one of these, so a drop
     * compares the area's tag with the quiz item's type.
     */
    public static final int TYPE_RED = 0;
    public static final int TYPE_YELLOW = 1;
    public static final int  TYPE_GREEN =2;
    public static final int TYPE_BLUE = 3;
    public static final int TYPE_PINK = 4;
    public static final int TYPE_BROWN = 5;
    /**
     * The dragged view, taken from the drag's local state on every drag event. It is always the
     * quiz image, because that is the only view that starts a drag.
     */
    public View view;
	public MyMediaPlayer mediaPlayer;
	private Intent intent;
	private RotateAnimation animation2;
	private TranslateAnimation translate, translate2;
	private LinearLayout bottomlinear, imageQuizLL;
	private ImageView imageQuiz;
	/**
	 * Catalog index of the item currently shown as the quiz picture, set by refreshRandomNo from
	 * numAfterShuffle[k]. getSelectedImage compares grid image tags against it.
	 */
	public Integer randomCorrect;
	/**
	 * randomCorrect1 to randomCorrect3 are scratch values that each setRandomNoColor method
	 * overwrites.
	 */
	private Integer randomCorrect1, randomCorrect2,randomCorrect3,randomCorrect4,randomCorrect5,randomCorrect6,randomCorrect7,randomCorrect8,randomCorrect9;
	private ImageView myImage1, myImage2, myImage3, myImage4,myImage5, myImage6, myImage7, myImage8,myImage9;
	private RelativeLayout rl1, rl2, rl3;
	private Animation animation;
	private Animation controller;
	private ImageView dust;
	private ImageView  btnExit,btnHome;
	private TranslateAnimation mAnimation;
	private int randomAnimalSound;
	/**
	 * Alpha given to a grid image when its item is matched. Grid images start at alphaValue, which
	 * is 0, so they stay hidden until then.
	 */
	public int alphaValueMatch = 255;
	private float alphaValue = 0f;
	/**
	 * The grid image holding the current quiz item. It is captured when the drag starts and then
	 * revealed or cleared by the drop handler.
	 */
	public ImageView selectedImage;
	/**
	 * num1, num2 and num3 each hold three shuffled catalog indices for one area's color.
	 * numAfterShuffle holds all nine in question order.
	 */
	private int [] num1, num2, num3,numAfterShuffle;
	/**
	 * Catalog of all 35 items. Positions in this list are the indices stored in tags, in the numN
	 * arrays and in randomCorrect, so the add order in addcolorSet fixes their meaning.
	 */
	public ArrayList<ImageClass> imageClassList;
	/**
	 * Catalog indices of every item of the first, second and third chosen color type.
	 */
	private ArrayList<Integer> color1ArrNum,color2ArrNum,color3ArrNum;
	ImageClass color1,color2,color3,color4,color5,color6,color7,color8,color9,color10,
			color11,color12,color13,color14,color15,color16,color17,color18,color19,color20,
			color21,color22,color23,color24,color25,color26,color27,color28,color29,color30
	,color31,color32,color33,color34,color35;
	/**
	 * The distinct color types chosen for this game. Entries 0 to 2 give the three areas their
	 * types and backgrounds.
	 */
	private ArrayList<Integer> notReapeatingNums;
	private boolean dragEnded=false;
	private ParticleSystem ps;
	private String mLang;
	private boolean homeButtonClicked = false;
    /**
     * Shared loop counter, used by addColorNumbersIntArray.
     */
    private int i=0;
	   /**
	    * k counts correct drops. Questions run while k is at most item_count, so an item_count of
	    * 8 gives nine rounds, one per grid image.
	    */
	   public int  item_count=8, k=0;
	   /**
	    * All nine chosen catalog indices before shuffling.
	    */
	   List<Integer> num= new ArrayList<>();
	 int posOnRandomSelection;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_almirah_game);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		homeButtonClicked = false;
		mediaPlayer = new MyMediaPlayer(this);
		// On a fresh activity these lists are null. The guards only avoid replacing lists that
		// already exist.
		if(imageClassList==null){
			imageClassList=new ArrayList<>();
		}
		if(color1ArrNum==null){
			color1ArrNum=new ArrayList<>();
		}
		if(color2ArrNum==null){
			color2ArrNum=new ArrayList<>();
		}
		if(color3ArrNum==null){
			color3ArrNum=new ArrayList<>();
		}
		// The catalog must be built and listed before any type lookup below, because every lookup
		// scans imageClassList.
		createcolorSet();
		addcolorSet();
		// Yields four distinct types from 0 to 4. Only the first three are used, and type 5 is
		// never chosen.
		ArrayList<Integer> imglist=getRandomColor();
		notReapeatingNums=imglist;
	  // getColorTypeFromArray returns the type itself when any catalog item has it. Each list
	  // therefore receives every catalog index of that area's type; for example, type 0 gives
	  // indices 0 to 4.
	  addColorNumbersIntArray(color1ArrNum,getColorTypeFromArray(imglist.get(0)));
		addColorNumbersIntArray(color2ArrNum,getColorTypeFromArray(notReapeatingNums.get(1)));
		addColorNumbersIntArray(color3ArrNum,getColorTypeFromArray(notReapeatingNums.get(2)));
		rl1 = (RelativeLayout) findViewById(R.id.rl1);
		rl2 = (RelativeLayout) findViewById(R.id.rl2);
		rl3 = (RelativeLayout) findViewById(R.id.rl3);

		myImage1 = (ImageView) findViewById(R.id.image1);
		myImage2 = (ImageView) findViewById(R.id.image2);
		myImage3 = (ImageView) findViewById(R.id.image3);
		myImage4 = (ImageView) findViewById(R.id.image4);
		myImage5 = (ImageView) findViewById(R.id.image5);
		myImage6 = (ImageView) findViewById(R.id.image6);
		myImage7 = (ImageView) findViewById(R.id.image7);
		myImage8 = (ImageView) findViewById(R.id.image8);
		myImage9 = (ImageView) findViewById(R.id.image9);

		bottomlinear =  (LinearLayout) findViewById(R.id.bottomlinear);
		imageQuiz = (ImageView) findViewById(R.id.imagebin_food);
		btnExit = (ImageView) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
		// A stored purchase choice above zero marks the app as bought, which stops onResume from
		// opening lockActivity.
		if (SharedPreference.getBuyChoise(ColorObjectAlmirahGame.this) > 0) {
			MainActivity.isBuy = true;
		}
		addRandomColors();
		// Colors the three areas. It needs notReapeatingNums and the rl views set above.
		setRandomColorInLayout();
		startBinFoodAnimation();
		// Only the quiz image can start a drag. The quiz image and the three areas share the drop
		// logic of MyDragListener.
		imageQuiz.setOnTouchListener(new MyClickListener());
		imageQuiz.setOnDragListener(new MyDragListener());
		rl1.setOnDragListener(new MyDragListener());
		rl2.setOnDragListener(new MyDragListener());
		rl3.setOnDragListener(new MyDragListener());

		// Marks the quiz image so drops onto itself are ignored
		imageQuiz.setTag("7");

		// Each call picks three catalog indices from its type's list. The picker returns one fewer
		// than the list size, so a list needs at least four entries; the catalog types have five,
		// six or eight.
		setRandomNoColor1();
		setRandomNoColor2();
		setRandomNoColor3();

		// The nine indices are pooled and shuffled, and the grid images are tagged.
		// refreshRandomNo then sets randomCorrect for k = 0, which setQuizImage needs before it
		// can read the catalog.
		addAllObjectsNoIntoArray();
		shuffleAllObjectsArray();
		setRandomAnimalImages();
		refreshRandomNo();
			setQuizImage();
		// Hides all nine grid images. Each one becomes visible only when its item is matched.
		setAllAlpha();
		setupAD();
	}
	/**
	 * Appends the catalog index of every item whose type equals vColorType, in catalog order. For
	 * example, type 2 (green) gives indices 16 to 21.
	 */
	private void addColorNumbersIntArray(ArrayList<Integer> maincolorList,int vColorType){

		for(i=0;i<imageClassList.size();i++){
          if(imageClassList.get(i).getImageType()==vColorType){
          	maincolorList.add(i);
		  }
		}
	}
	/**
	 * Hides the ad area when any purchase choice is stored.
	 */
	private void setupAD() {
		FrameLayout adContainer = (FrameLayout) findViewById(R.id.adContainer);
		if(SharedPreference.getBuyChoise(this)!=0) {
			adContainer.setVisibility(View.GONE);
		}
	}
	/**
	 * Fills colorList with all six type codes.
	 */
	private void addRandomColors(){
		colorList.add(TYPE_BLUE);
		colorList.add(TYPE_BROWN);
		colorList.add(TYPE_GREEN);
		colorList.add(TYPE_PINK);
		colorList.add(TYPE_RED);
		colorList.add(TYPE_YELLOW);
	      }
	   /**
	    * Draws four distinct type codes from 0 to 4. getRandomNonRepeatingIntegers explains why it
	    * is four and not five.
	    */
	   private ArrayList<Integer> getRandomColor(){
		return getRandomNonRepeatingIntegers(5, 0, 4);
		   }
     private void setRandomColorInLayout(){
	   rl1.setBackgroundColor(ContextCompat.getColor(this, getColorCodeFromArray(notReapeatingNums.get(0))));
	   rl2.setBackgroundColor(ContextCompat.getColor(this, getColorCodeFromArray(notReapeatingNums.get(1))));
	   rl3.setBackgroundColor(ContextCompat.getColor(this, getColorCodeFromArray(notReapeatingNums.get(2))));
           }
    /**
     * Returns the background color resource of the first catalog item with the given type, or 0
     * when no item has it; the caller resolves the resource with ContextCompat. For example, type
     * 0 finds color1 and returns R.color.eColor.
     */
    private int getColorCodeFromArray(Integer randomNo){
	   int color =0;
	    for(int i=0;i<imageClassList.size();i++){
	    	if(imageClassList.get(i).getImageType()==(int)randomNo){
	    		color=imageClassList.get(i).getImageBackgroundColor();
				break;
			}
		}
		return color;
		}
	/**
	 * Returns the given type when some catalog item has it, and 0 otherwise. The loop only checks
	 * that the type exists.
	 */
	private int getColorTypeFromArray(Integer randomNo){
		int color =0;
		for(int i=0;i<imageClassList.size();i++){
			if(imageClassList.get(i).getImageType()==(int)randomNo){
				color=imageClassList.get(i).getImageType();
				break;
			}
		}
		return color;
	}
	/**
	 * Loads the rotate animation and starts it on the quiz image; the listener callbacks do
	 * nothing. It is called again whenever the quiz image is shown or restored, so the image
	 * resumes spinning.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void startBinFoodAnimation() {
		animation = AnimationUtils.loadAnimation(this,
				R.anim.rotate);

		// Start animating the image
		imageQuiz.startAnimation(animation);

		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			}
		});
	}
	
	
	

	/**
	 * Set all views alpha value to default value i.e 0.0f
	 **/
	private void setAllAlpha() {
		setAlpha(myImage1, alphaValue);
		setAlpha(myImage2, alphaValue);
		setAlpha(myImage3, alphaValue);
		setAlpha(myImage4, alphaValue);
		setAlpha(myImage5, alphaValue);
		setAlpha(myImage6, alphaValue);
		setAlpha(myImage7, alphaValue);
		setAlpha(myImage8, alphaValue);
		setAlpha(myImage9, alphaValue);
	}
	
	/**
	 * Shows the quiz picture for randomCorrect while rounds remain. After the ninth correct drop k
	 * is 9, so the image, which was hidden when the drag started, stays hidden.
	 */
	public void setQuizImage(){
		System.out.println("taggg setQuizImage::"+randomCorrect);
		if(k<=item_count){
			imageQuiz.setImageResource(imageClassList.get(randomCorrect).getImageResourceId());
			imageQuiz.setVisibility(View.VISIBLE);
			startBinFoodAnimation();
		}
		
	}
	
	/**
	 * Back behaves like the exit button and leaves to GameCategory.
	 */
	@Override
	public void onBackPressed() {
		finishActivity();
	}

	/**
	 * Stops any playing sound before the click plays.
	 */
	public void playClickSound(){
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
	}
	
	/**
	 * Relaunches this activity with the same intent for a new game. homeButtonClicked blocks the
	 * relaunch after the player has exited, because the restart posted with a five second delay on
	 * the final drop still runs.
	 */
	public void restartActivity(){
		if (!homeButtonClicked){
		mediaPlayer.StopMp();
		finish();
		Intent intent = getIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

	}
	}

	/**
	 * Plays the game end sound and emits random sparks from the top right
	 */
@SuppressLint("ResourceType")
   public void startOneEmitterParticle() {
	   mediaPlayer.playSound(R.raw.game_end);
	        // Holds at most 80 particles, each living 10000 ms and drawn with a randomly chosen
	        // drawable. The emitter then releases 20 per second from the top-right anchor view.
	        ParticleSystem ps = new ParticleSystem(this, 80,getRandomSpark(), 10000);
	        ps.setSpeedRange(1f, 2f).setSpeedModuleAndAngleRange(1f, 1.3f, 30, 150)
	                .setRotationSpeed(544f)
	                .setAcceleration(0.00005f, 90)
	                .emit(findViewById(R.id.emiter_top_right), 20);
    }
/**
 * Maps a random number from 1 to 13 to one of thirteen drawables. The default branch only applies
 * outside that range, which getRandomInt(1,13) never returns.
 */
private int getRandomSpark(){
  int randomSpark=getRandomInt(1,13);
  int sparkId;
  switch (randomSpark){
	  case 1:
		  sparkId=R.drawable.white_sailboat;
		  break;
	  case 2:
		  sparkId=R.drawable.white_toiletpaper;
		  break;
	  case 3:
		  sparkId=R.drawable.white_washbasin;
		  break;
	  case 4:
		  sparkId=R.drawable.whitesplash;
		  break;
	  case 5:
		  sparkId=R.drawable.yellow_balloon;
		  break;
	  case 6:
		  sparkId=R.drawable.yellow_bananas;
		  break;
	  case 7:
		  sparkId=R.drawable.yellow_bulb;
		  break;
	  case 8:
		  sparkId=R.drawable.yellow_cheese;
		  break;
	  case 9:
		  sparkId=R.drawable.yellow_corn;
		  break;
	  case 10:
		  sparkId=R.drawable.yellow_duck;
		  break;
	  case 11:
		  sparkId=R.drawable.yellow_fish;
		  break;
	  case 12:
		  sparkId=R.drawable.yellow_giraffe;
		  break;
	  case 13:
		  sparkId=R.drawable.white_teeth;
		  break;
	  default:
		  sparkId=randomSpark;
		  break;
  }
  return sparkId;
}
@Override
	public void onResume()
    {
		
		// Runs on every return to the activity. The back button bar is hidden each time, and an
		// unbought app opens lockActivity each time.
		super.onResume();
		RemoveBackButton.hideBackButtonBar(this);
		if (!MainActivity.isBuy) {
			intent = new Intent(this, lockActivity.class);
			startActivity(intent);
		} 
    }

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Exit from game
	 */
	public void finishActivity() {
		// Set first, so a pending delayed restart does not relaunch the game.
		homeButtonClicked = true;
		mediaPlayer.StopMp();
		mediaPlayer.playSound(R.raw.click);
		finish();
		intent = new Intent(this, GameCategory.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// setFlags replaces the CLEAR_TOP added on the previous line, leaving only NEW_TASK and
		// CLEAR_TASK, so GameCategory starts in a fresh task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
		this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

	}

	/**
	 * Create object of Images class
	 **/
	@SuppressLint("NewApi")
    public void createcolorSet() {
		// Catalog groups by type: items 1-5 red, 6-10 yellow, 11-16 blue, 17-22 green, 23-27 pink
		// and 28-35 brown. Of the constructor arguments, this class reads only the image, the area
		// background color and the type.
		color1 = new ImageClass(R.drawable.fish_green_c,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.eColor,TYPE_RED);
		color2 = new ImageClass(R.drawable.fish_green_dot,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.eColor,TYPE_RED);
		color3 = new ImageClass(R.drawable.fish_green_i,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.eColor,TYPE_RED);
		color4 = new ImageClass(R.drawable.or4,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.eColor,TYPE_RED);
		color5 = new ImageClass(R.drawable.orange_juice,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.eColor,TYPE_RED);
		color6= new ImageClass(R.drawable.fish_orange_c,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.cColor,TYPE_YELLOW);
		color7= new ImageClass(R.drawable.fish_orange_dot,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.cColor,TYPE_YELLOW);
		color8= new ImageClass(R.drawable.fish_orange_i,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.cColor,TYPE_YELLOW);
		color9= new ImageClass(R.drawable.fish_pink_c,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.cColor,TYPE_YELLOW);
		color10= new ImageClass(R.drawable.fish_pink_dot,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.cColor,TYPE_YELLOW);
		
		color11= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_icon_light_normal,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.wColor,TYPE_BLUE);
		color12= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_icon_light_normal_background,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.wColor,TYPE_BLUE);
		color13= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_text_dark,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.wColor,TYPE_BLUE);
		color14= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_text_dark_focused,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.wColor,TYPE_BLUE);
		color15= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_text_dark_normal,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.wColor,TYPE_BLUE);
		color16= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_text_dark_normal_background,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.p1Color,TYPE_BLUE);
		
		
		color17= new ImageClass(com.example.multiads.R.drawable.design_fab_background,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.p1Color,TYPE_GREEN);
		color18= new ImageClass(com.example.multiads.R.drawable.design_ic_visibility,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.p1Color,TYPE_GREEN);
		color19= new ImageClass(com.example.multiads.R.drawable.design_ic_visibility_off,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.p1Color,TYPE_GREEN);
		color20= new ImageClass(com.example.multiads.R.drawable.design_password_eye,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.p1Color,TYPE_GREEN);
		color21= new ImageClass(com.example.multiads.R.drawable.design_snackbar_background,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.bColor,TYPE_GREEN);
		color22= new ImageClass(R.drawable.divider,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.bColor,TYPE_GREEN);

		
		color23= new ImageClass(R.drawable.fish_brown_c,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.bColor,TYPE_PINK);
		color24= new ImageClass(R.drawable.fish_brown_dot,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.bColor,TYPE_PINK);
		color25= new ImageClass(R.drawable.fish_brown_i,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.bColor,TYPE_PINK);
		color26= new ImageClass(R.drawable.fish_gray_c,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.color23,TYPE_PINK);
		color27= new ImageClass(R.drawable.fish_gray_dot,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.color23,TYPE_PINK);
		color28= new ImageClass(R.drawable.fish_gray_i,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.color23,TYPE_BROWN);
		
		color29= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_text_disabled,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.color23,TYPE_BROWN);
		
		color30= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_text_light,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.color23,TYPE_BROWN);
		color31= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_text_light_focused,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.color23,TYPE_BROWN);
		color32= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_text_light_normal,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.color23,TYPE_BROWN);

		color33= new ImageClass(com.onesignal.R.drawable.common_google_signin_btn_text_light_normal_background,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.color23,TYPE_BROWN);

		color34= new ImageClass(R.drawable.custom_bg,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.color23,TYPE_BROWN);
		color35= new ImageClass(R.drawable.custom_bg_quiz,false,R.raw.click,true,R.raw.click,com.onesignal.R.string.app_name,R.color.color23,TYPE_BROWN);

	
	}
	
	/**
	 * Adds all color objects to imageClassList
	 **/
	public void addcolorSet() {

		// Empties the list first, so catalog positions start at 0 even if the list already had
		// items.
		removeListItem();
		imageClassList.add(color1);
		imageClassList.add(color2);
		imageClassList.add(color3);
		imageClassList.add(color4);
		imageClassList.add(color5);
		imageClassList.add(color6);
		imageClassList.add(color7);
		imageClassList.add(color8);
		imageClassList.add(color9);
		imageClassList.add(color10);
		
		imageClassList.add(color11);
		imageClassList.add(color12);
		imageClassList.add(color13);
		imageClassList.add(color14);
		imageClassList.add(color15);
		imageClassList.add(color16);
		
		imageClassList.add(color17);
		imageClassList.add(color18);
		imageClassList.add(color19);
		imageClassList.add(color20);
		imageClassList.add(color21);
		imageClassList.add(color22);
		
		imageClassList.add(color23);
		imageClassList.add(color24);
		imageClassList.add(color25);
		imageClassList.add(color26);
		imageClassList.add(color27);
		imageClassList.add(color28);
		
		imageClassList.add(color29);
		imageClassList.add(color30);
		imageClassList.add(color31);
		imageClassList.add(color32);
		imageClassList.add(color33);
		imageClassList.add(color34);
		imageClassList.add(color35);


	}
	
	/**
	 * Returns the image view whose tag matches randomCorrect,
	 * or the first image view if none matches
	 **/
	public ImageView getSelectedImage() 
	{	
		// Tags were set from int values, so both sides are Integer and equals compares values. For
		// example, a randomCorrect of 12 matches the grid image tagged 12.
		if(myImage1.getTag().equals(randomCorrect))
			return myImage1;
		else if(myImage2.getTag().equals(randomCorrect))
			return myImage2;
		else if(myImage3.getTag().equals(randomCorrect))
			return myImage3;
		else if(myImage4.getTag().equals(randomCorrect))
			return myImage4;
		else if(myImage5.getTag().equals(randomCorrect))
			return myImage5;
		else if(myImage6.getTag().equals(randomCorrect))
			return myImage6;
		else if(myImage7.getTag().equals(randomCorrect))
			return myImage7;
		else if(myImage8.getTag().equals(randomCorrect))
			return myImage8;
		else if(myImage9.getTag().equals(randomCorrect))
			return myImage9;
		else
			return myImage1;
		
	}
	@SuppressLint("ClickableViewAccessibility")
	private final class MyClickListener implements View.OnTouchListener {
		@SuppressWarnings("deprecation")
		public boolean onTouch(View view, MotionEvent event) {
			
			// The masked action and the acting finger's pointer id limit drags to pointer 0.
			final int action = event.getAction();
			final int index = event.getActionIndex();
			final int action_Mask = action & MotionEvent.ACTION_MASK;

			final int pointerId = event.getPointerId(index);

			switch (action_Mask) {

			case MotionEvent.ACTION_DOWN:
				
				if(pointerId==0)
				{
					mediaPlayer.playSound(R.raw.appear);
				// The clip text is the tag "7". The drop handler reads the target's tag, not this
				// clip, and gets the dragged view from the local state passed to startDrag.
				final ClipData.Item item = new ClipData.Item(view.getTag().toString());
				String[] clipDescription = { ClipDescription.MIMETYPE_TEXT_PLAIN };
				ClipData dragData = new ClipData(view.getTag().toString(), clipDescription, item);
				View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
				// startDrag is deprecated, hence the suppressed warning. Passing the view as local
				// state lets the drag listener reach it.
				view.startDrag(dragData, myShadow, view, 0);
				// The rotation is stopped and the image hidden so that only the drag shadow shows.
				view.clearAnimation();
				view.setVisibility(View.INVISIBLE);
                // Captures the grid image for the current target before the drop arrives, because
                // the drop handler reveals selectedImage rather than the dragged view.
                selectedImage = getSelectedImage();
				}
				break;

			case MotionEvent.ACTION_UP:
				view.setVisibility(View.VISIBLE);
				break;
				
			case MotionEvent.ACTION_MOVE:
				break;

			default:
				// Other actions report the event as not consumed.
				return false;

			}
			return true;
		}

	}

	/**
	 * Handles drops of the quiz image onto the colored areas and
	 * restores the quiz image when a drag ends without a drop.
	 **/

	class MyDragListener implements View.OnDragListener {
		/**
		 * One instance serves each registered view. Returning true for every event keeps each view
		 * receiving the rest of the drag, including ACTION_DRAG_ENDED.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public boolean onDrag(View vista, DragEvent event) {
			// Stores the quiz image in the shared field on every event.
			view = (View) event.getLocalState();
			
			switch (event.getAction()) {
			
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DROP:
				
				if(view!=null)	
				{
				// Drops after the last round, and drops of the quiz image onto itself (tag "7"),
				// do nothing beyond ending the drag.
				if(k<=item_count && !vista.getTag().toString().equals("7"))
				{
					// The area tag is a type code, and unboxing makes this a numeric comparison
					// with the quiz item's type. For example, an area tagged 3 accepts any blue
					// item, indices 10 to 15.
					if ((Integer)vista.getTag() ==imageClassList.get(randomCorrect).getImageType()) 
					 {
						// Reveals the grid image captured at drag start, since it holds the item
						// just matched.
						setAlpha(selectedImage, alphaValueMatch);
						mediaPlayer.playSound(R.raw.drag_right);
						// Checked before k++, so it fires on the ninth correct drop while k is
						// still 8. The restart follows 5000 ms later.
						if(k==item_count){
							startOneEmitterParticle();
							Handler handler = new Handler();
							Runnable runnable = new Runnable() {
								@Override
								public void run() {
									restartActivity();
								}
							};handler.postDelayed(runnable, 5000);
						}
						// Advances the round, then loads the next question. At k = 9,
						// randomCorrect keeps its value and setQuizImage shows nothing.
						k++;
						refreshRandomNo();
						setQuizImage();
						startOneShotParticle(selectedImage);
					} else {
						// A wrong drop shows the quiz image again and restarts its spin. k and
						// randomCorrect stay the same, so the same item is asked again.
						selectedImage.clearAnimation();
						mediaPlayer.playSound(R.raw.drag_wrong);
						view.setVisibility(View.VISIBLE);
						startBinFoodAnimation();

					}
				}
				break;
				}
				// Without a dragged view the drop is treated like a drag end
			case DragEvent.ACTION_DRAG_ENDED:
				// getResult is false only when no listener accepted the drop, such as a release
				// outside the areas and the quiz image, so the image is restored for another try.
				// Every registered listener gets this event, so this block can run once per
				// listener and sets the same state each time.
				if (dropEventNotHandled(event) && k<=item_count)
				{
						selectedImage.clearAnimation();
						visibleAllView();
						startBinFoodAnimation();
				}
				break;
			}
			return true;
		}

	}

	/**
	 * True when the drag ended without an accepted drop.
	 */
	public boolean dropEventNotHandled(DragEvent dragEvent) {
		return !dragEvent.getResult();
	}
	
	/** This keeps all views visible **/
	public void visibleAllView()
	{
		if(imageQuiz!=null)
			imageQuiz.setVisibility(View.VISIBLE);
		
	}


	/**
	 * Inclusive on both ends: (1,13) gives nextInt(13)+1, which is 1 to 13.
	 */
	public int getRandomInt(int min,int max) {
	    Random rand = new Random();
	    int range = (max - min) + 1;
	    return rand.nextInt(range) + min;
	}
	 /**
	  * Returns size-1 distinct values from min to max inclusive, not size; for example, (5,0,4)
	  * gives four of the five values. It retries until enough distinct values appear, so size-1
	  * must not exceed max-min+1 or the loop never ends.
	  */
	 public ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max) {
		    ArrayList<Integer> numbers = new ArrayList<Integer>();
		    while (numbers.size() < size-1) 
		    {
		    	int random = getRandomInt(min, max);
		        if (!numbers.contains(random)) 
		        {
		            numbers.add(random);
		        }
		    }
		    return numbers;
		}
	
	

	/**
	 * Picks distinct random positions in color1ArrNum, maps the first three to catalog indices and
	 * shuffles them into num1. For example, a list of 5 gives four distinct positions, of which
	 * three are used.
	 */
	private void setRandomNoColor1(){
		 
	    int size = color1ArrNum.size();
		int min =0;
		int max = color1ArrNum.size()-1;
		
		ArrayList<Integer> random_int_list = getRandomNonRepeatingIntegers(size, min, max);
		
		randomCorrect1 = color1ArrNum.get(random_int_list.get(0));
		randomCorrect2 = color1ArrNum.get(random_int_list.get(1));
		randomCorrect3 = color1ArrNum.get(random_int_list.get(2));
		

		 ArrayList<Integer> shuffleAnimalNums = new ArrayList<Integer>();
		 shuffleAnimalNums.add(randomCorrect1);
		 shuffleAnimalNums.add(randomCorrect2);
		 shuffleAnimalNums.add(randomCorrect3);
		 
		 Collections.shuffle(shuffleAnimalNums);
			num1 = new int [shuffleAnimalNums.size()];
			for(int o =0;o<shuffleAnimalNums.size();o++)
			{
				num1[o] = shuffleAnimalNums.get(o);
			}
	}
	 /**
	  * Same steps as setRandomNoColor1 for the second type, filling num2.
	  */
	 private void setRandomNoColor2(){
	 
    int size = color2ArrNum.size();
	int min =0;
	int max = color2ArrNum.size()-1;
	
	ArrayList<Integer> random_int_list = getRandomNonRepeatingIntegers(size, min, max);
	
	randomCorrect1 = color2ArrNum.get(random_int_list.get(0));
	randomCorrect2 = color2ArrNum.get(random_int_list.get(1));
	randomCorrect3 = color2ArrNum.get(random_int_list.get(2));
	

	 ArrayList<Integer> shuffleAnimalNums = new ArrayList<Integer>();
	 shuffleAnimalNums.add(randomCorrect1);
	 shuffleAnimalNums.add(randomCorrect2);
	 shuffleAnimalNums.add(randomCorrect3);
	 
	 Collections.shuffle(shuffleAnimalNums);
		num2 = new int [shuffleAnimalNums.size()];
		for(int o =0;o<shuffleAnimalNums.size();o++)
		{
			num2[o] = shuffleAnimalNums.get(o);
		}
}
	 
	 /**
	  * Same steps as setRandomNoColor1 for the third type, filling num3.
	  */
	 private void setRandomNoColor3(){
		
			 
    int size = color3ArrNum.size();
	int min =0;
	int max = color3ArrNum.size()-1;
	
	ArrayList<Integer> random_int_list = getRandomNonRepeatingIntegers(size, min, max);
	
	randomCorrect1 = color3ArrNum.get(random_int_list.get(0));
	randomCorrect2 = color3ArrNum.get(random_int_list.get(1));
	randomCorrect3 = color3ArrNum.get(random_int_list.get(2));
	

	 ArrayList<Integer> shuffleAnimalNums = new ArrayList<Integer>();
	 shuffleAnimalNums.add(randomCorrect1);
	 shuffleAnimalNums.add(randomCorrect2);
	 shuffleAnimalNums.add(randomCorrect3);
	 
	 Collections.shuffle(shuffleAnimalNums);
		num3 = new int [shuffleAnimalNums.size()];
		for(int o =0;o<shuffleAnimalNums.size();o++)
		{
			num3[o] = shuffleAnimalNums.get(o);
		}
}


	 /**
	  * Shuffles the nine pooled indices to fix the order in which items are asked.
	  * numAfterShuffle[k] is the question for round k.
	  */
	 private void shuffleAllObjectsArray()
	{
		Collections.shuffle(num);
		numAfterShuffle = new int [num.size()];
		for(int o =0;o<num.size();o++)
		{
			numAfterShuffle[o] = num.get(o);
		}
	}
	/**
	 * Must run after all three setRandomNoColor methods. The order here does not matter, because
	 * the pool is shuffled next.
	 */
	private void addAllObjectsNoIntoArray() {

		num.add(num1[0]);
		num.add(num1[1]);
		num.add(num1[2]);

		num.add(num2[0]);
		num.add(num2[1]);
		num.add(num2[2]);

		num.add(num3[0]);
		num.add(num3[1]);
		num.add(num3[2]);

	}
	
	/**
	 * Sets randomCorrect to the question for round k. For k above 8 no branch matches and the
	 * previous value stays.
	 */
	public void refreshRandomNo()
	{
		System.err.println("refreshRandomNo");
		if (k == 0)
			randomCorrect = numAfterShuffle[0];
		else if (k == 1)
			randomCorrect = numAfterShuffle[1];
		else if (k == 2)
			randomCorrect = numAfterShuffle[2];
		else if (k == 3)
			randomCorrect = numAfterShuffle[3];
		else if (k == 4)
			randomCorrect = numAfterShuffle[4];
		else if (k == 5)
			randomCorrect = numAfterShuffle[5];
		else if (k == 6)
			randomCorrect = numAfterShuffle[6];
		else if (k == 7)
			randomCorrect = numAfterShuffle[7];
		else if (k == 8)
			randomCorrect = numAfterShuffle[8];
		System.err.println("refreshRandomNo::"+k+"---"+randomCorrect);

		}


	
	
	/**
	 * Grid images 1-3, 4-6 and 7-9 show the items of the first, second and third type. Each is
	 * tagged with its catalog index so getSelectedImage can find it.
	 */
	private void setRandomAnimalImages(){

		myImage1.setTag(num1[0]);
		myImage2.setTag(num1[1]);
		myImage3.setTag(num1[2]);
		myImage4.setTag(num2[0]);
		myImage5.setTag(num2[1]);
		myImage6.setTag(num2[2]);
		myImage7.setTag(num3[0]);
		myImage8.setTag(num3[1]);
		myImage9.setTag(num3[2]);

		// Each area is tagged with the type of its group, read from the group's first item. Since
		// all three items share that type, the tag matches the background set earlier from
		// notReapeatingNums.
		rl1.setTag(imageClassList.get(num1[0]).getImageType());
		rl2.setTag(imageClassList.get(num2[0]).getImageType());
              rl3.setTag(imageClassList.get(num3[0]).getImageType());
		myImage1.setImageResource(imageClassList.get(num1[0]).getImageResourceId());
		myImage2.setImageResource(imageClassList.get(num1[1]).getImageResourceId());
		myImage3.setImageResource(imageClassList.get(num1[2]).getImageResourceId());

		myImage4.setImageResource(imageClassList.get(num2[0]).getImageResourceId());
		myImage5.setImageResource(imageClassList.get(num2[1]).getImageResourceId());
		myImage6.setImageResource(imageClassList.get(num2[2]).getImageResourceId());
		myImage7.setImageResource(imageClassList.get(num3[0]).getImageResourceId());
		myImage8.setImageResource(imageClassList.get(num3[1]).getImageResourceId());
		myImage9.setImageResource(imageClassList.get(num3[2]).getImageResourceId());
		
	
	}
	
	/**
	 * removeAll with the list itself removes every element, leaving the list empty.
	 */
	public void removeListItem()
	{
		imageClassList.removeAll(imageClassList);
	}
	
	
	
	/**
	 * Bounces the button for 320 ms and exits only when the animation ends.
	 */
	private void startButtonAnimation(ImageView bt_Click) {
		
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
		animation.setDuration(320);
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {

				finishActivity();

			}
		});
		bt_Click.startAnimation(animation);
	}


	/**
	 * Bursts 20 particles once from the given view, from a pool of up to 100, each living 600 ms
	 * and moving at speed 0.25 to 0.45.
	 */
	public void startOneShotParticle(ImageView imgView) {
		ParticleSystem ps = new ParticleSystem(this, 100, R.drawable.white_moon, 600);
		ps.setSpeedRange(0.25f, 0.45f)
				.oneShot(imgView, 20);
	}





	@Override
	public void onStop() {
		// Silences audio whenever the activity stops.
		super.onStop();
			mediaPlayer.StopMp();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Making the view focusable briefly and requesting focus moves focus to the clicked view;
		// focusability is then removed again.
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		v.setFocusableInTouchMode(false);
		int switch_key = v.getId();

		switch (switch_key) {

			case R.id.btnExit:
				startButtonAnimation(btnExit);
				break;
			default:
				break;
		}
	}

	/**
	 * Sets the view's alpha to the given value. Callers pass 0 to hide and alphaValueMatch to
	 * show.
	 */
	public void setAlpha(ImageView imgView,float alphaValue){
		imgView.setAlpha(alphaValue);
	}

}
