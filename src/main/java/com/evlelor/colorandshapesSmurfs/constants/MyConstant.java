/*
 * Holds app-wide state and fixed values in static fields: drawing tool types and sizes, erase and
 * draw settings, ad unit IDs, sound pools and a list of twelve promoted apps. Static initializers
 * run in textual order, and that order matters. myMoreApps is created empty, addMoreApps fills it
 * and assigns the moreApp fields, bitmapIds then reads from it, and the static block finally picks
 * six distinct random entries and their package names. Other classes read and write these fields
 * directly.
 */
package com.evlelor.colorandshapesSmurfs.constants;

import android.media.SoundPool;

import com.evlelor.colorandshapesSmurfs.pojo.MyMoreApps;
import com.evlelor.colorskibiditoilet.R;

import java.util.ArrayList;
import java.util.Random;

public class MyConstant {

    public static double screenRatio=0.0;

    public static int penWidth=0;
    public static int widthInPixels =0;
    public static int heightInPixels =0;

    public static int flashCardType=0;

    public static int SELECTED_TOOL=0;
    public static int selectedTool=0;

    public static final int TYPE_BUCKET=0;
    public static final int TYPE_BRUSH=1;
    public static final int TYPE_ERASER=2;
    /**
     * Starts as the bucket tool (0), and unlike the constants above it can be reassigned.
     */
    public static int TYPE_FILL=TYPE_BUCKET;

    public static final int TYPE_BRUSH_SIZE1=20;
    public static final int TYPE_BRUSH_SIZE2=30;
    public static final int TYPE_BRUSH_SIZE3=40;
    /**
     * 20 / 4 = 5, the same value as TYPE_GLOW_RADIUS1.
     */
    public static int TYPE_GLOW_RADIUS=TYPE_BRUSH_SIZE1/4;

    public static final int TYPE_GLOW=2;
    public static final int TYPE_PATTERN=1;
    public static final int TYPE_GLITTER=2;
    public static final int TYPE_COLOR=0;
    public static int TYPE_GLOW_PEN;

    /**
     * Radii for the three brush sizes: 20 / 4 = 5, a fixed 8 for size 30, and 40 / 4 = 10.
     */
    public static final int TYPE_GLOW_RADIUS1=TYPE_BRUSH_SIZE1/4;
    public static final int TYPE_GLOW_RADIUS2=8;
    public static final int TYPE_GLOW_RADIUS3=TYPE_BRUSH_SIZE3/4;

    public static final int TYPE_FOUR_PLUS=1;
    public static final int TYPE_GLOW_PEN_PLAIN=1;
    public static final int TYPE_GLOW_PEN_DOTTED=2;
    public static final int TYPE_GLOW_PEN_DASHED=3;
    public static final int TYPE_TWO_PLUS=0;


    public static boolean isAdmobInterstitialLoadFailed = false;

    public static String ADMOB_APP_ID="ca-app-pub-0000000000000000~0000000000";
    public static String ADMOB_AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";
    public static String BANNER_AD_ID="ca-app-pub-0000000000000000/0000000001";
    public static String INTERSTITIAL_AD_ID="ca-app-pub-0000000000000000/0000000002";

    public static int brush1Width;
    public static int brushWidth;

    public static float eraseR=30.0f; // radius of erase samples
    public static float eraseX=0.0f;
    public static float eraseY=0.0f;
    public static int eraseWidth=50;
    public static int[] pixels=null;
    public static int strokeWidth=0;
    public static int STROKE_WIDTH;
    public static int drawColor=0;
    public static boolean erase=false;

    public static boolean updateChecked=false;
    public static boolean isBackFromDrawActivity=false;
    public static int selectedImageFromBitmap=-1;
    public static Integer selectedBitmapIds[]=null;
    /**
     * Must come before myMoreAppsArr, because addMoreApps adds to this list inside that field's
     * initializer.
     */
    public static ArrayList<MyMoreApps>myMoreApps=new ArrayList<>();
    /**
     * addMoreApps returns myMoreApps itself, so both fields refer to one list of twelve entries.
     */
    public static ArrayList<MyMoreApps>myMoreAppsArr=addMoreApps();

    /**
     * Assigns moreApp1 to moreApp12, which are declared further down without initializers. An
     * initializer there would run after this method and overwrite them.
     */
    private static ArrayList<MyMoreApps> addMoreApps(){
        moreApp1=new MyMoreApps(R.drawable.glow_3,"com.freeBabyGames.balloonPopKids");
        moreApp2=new MyMoreApps(R.drawable.glow_7,"com.firststep.alphabats");
        moreApp3=new MyMoreApps(R.drawable.glow_8,"com.KidsFreeGame.Piano.Rhymes.Rhymes");
        moreApp4=new MyMoreApps(R.drawable.glow_9,"com.evlelor.preschool.learning.games");
        moreApp5=new MyMoreApps(R.drawable.glow_pen_dashed,"com.baby.kidsgames.babyfirstword");
        moreApp6=new MyMoreApps(R.drawable.glow_pen_dashed_sel,"com.kidsgame.animal.sound");
        moreApp7=new MyMoreApps(R.drawable.glow_pen_dotted,"com.gamesforkids.numbers123.tracing");
        moreApp8=new MyMoreApps(R.drawable.glow_pen_dotted_sel,"com.evlelor.colorandshapesSmurfs");
        moreApp9=new MyMoreApps(R.drawable.glow_pen_plain,"com.KidsFreeGames.Puzzles.NurseyRhymes");
        moreApp10=new MyMoreApps(R.drawable.glow_4,"com.evlelor.Alphabet.number.piano.Game.Free");
        moreApp11=new MyMoreApps(R.drawable.glow_5,"com.gamesforkids.preschoolworksheets.alphabets");
        // Entries 11 and 12 share the glow_5 image.
        moreApp12=new MyMoreApps(R.drawable.glow_5,"com.gamesforkids.memory.animals");

        myMoreApps.add(moreApp1);
        myMoreApps.add(moreApp2);
        myMoreApps.add(moreApp3);
        myMoreApps.add(moreApp4);
        myMoreApps.add(moreApp5);
        myMoreApps.add(moreApp6);
        myMoreApps.add(moreApp7);
        myMoreApps.add(moreApp8);
        myMoreApps.add(moreApp9);
        myMoreApps.add(moreApp10);
        myMoreApps.add(moreApp11);
        myMoreApps.add(moreApp12);

        return myMoreApps;
    }

    public static int COLORING_BOOK_ID=0;
    public static boolean fromGridActivityColoringBook=false;

    public static boolean showNewApp=false;

    /**
     * bitmapIds reads this before the static block below reassigns it, so that read sees 0
     * whatever the random pick turns out to be.
     */
    static int randomCorrect1=0;
    static int randomCorrect2;
    static int randomCorrect3,randomCorrect4,randomCorrect5,randomCorrect6;
    static ArrayList<Integer>list;
    public static String randomCorrectLink1;
    static String randomCorrectLink2,randomCorrectLink3,randomCorrectLink4,randomCorrectLink5,randomCorrectLink6;

    // the fifth entry uses the image of the first "more apps" entry
    public static Integer bitmapIds[]={
            R.drawable.bitmap_blank,
            R.drawable.bitmap0,
            R.drawable.bitmap1,
            R.drawable.bitmap2,
            myMoreAppsArr.get(randomCorrect1).getImageName(),

            R.drawable.bitmap4,
            R.drawable.bitmap5,
            R.drawable.bitmap6,
            R.drawable.bitmap7,
            R.drawable.bitmap8,

            R.drawable.bitmap9,
            R.drawable.bitmap10,
            R.drawable.bitmap11,
            R.drawable.bitmap12,
            R.drawable.bitmap13,

            R.drawable.bitmap14,
            R.drawable.bitmap15,
            R.drawable.bitmap16,
            R.drawable.bitmap17,
            R.drawable.bitmap18,

            R.drawable.bitmap19,
            R.drawable.bitmap20,
            R.drawable.bitmap21,
            R.drawable.bitmap22,
            R.drawable.bitmap23,

            R.drawable.bitmap24,
            R.drawable.bitmap25,
            R.drawable.bitmap26,
            R.drawable.bitmap27
    };

    static{
        // With twelve apps this asks for numbers from 0 to 11 and gets back eleven distinct ones,
        // because the helper stops at size - 1. The six reads below need at least seven apps; with
        // fewer, get(5) throws and class initialization fails.
        list=getRandomNonRepeatingIntegers(myMoreApps.size(),0, myMoreApps.size()-1);
        randomCorrect1=list.get(0);
        randomCorrect2=list.get(1);
        randomCorrect3=list.get(2);
        randomCorrect4=list.get(3);
        randomCorrect5=list.get(4);
        randomCorrect6=list.get(5);

        // Each link is the package name at the same random index as the matching randomCorrect
        // value, so value N and link N describe one app.
        randomCorrectLink1=myMoreApps.get(list.get(0)).getLinkName();
        randomCorrectLink2=myMoreApps.get(list.get(1)).getLinkName();
        randomCorrectLink3=myMoreApps.get(list.get(2)).getLinkName();
        randomCorrectLink4=myMoreApps.get(list.get(3)).getLinkName();
        randomCorrectLink5=myMoreApps.get(list.get(4)).getLinkName();
        randomCorrectLink6=myMoreApps.get(list.get(5)).getLinkName();
    }

    /**
     * Draws random values in [min, max] and drops repeats until size - 1 distinct values are
     * collected, kept in draw order. If size - 1 exceeds max - min + 1, the loop cannot finish. A
     * size of 1 or less returns an empty list at once.
     */
    public static  ArrayList<Integer> getRandomNonRepeatingIntegers(int size, int min, int max){
        ArrayList<Integer> numbers = new ArrayList<Integer>();
        while (numbers.size() < size-1) {
            int random = getRandomInt(min, max);
            if (!numbers.contains(random)) {
                numbers.add(random);
            }
        }
        return numbers;
    }

    /**
     * Inclusive at both ends: min 0 and max 11 give nextInt(12) + 0, a value from 0 to 11. A max
     * below min makes the bound zero or negative, and nextInt throws.
     */
    public static int getRandomInt(int min, int max) {
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    public static Integer[] bitmapHardIds;

    public static int streamID=0;
    public static SoundPool activePool,firstPool;

    public static boolean mute=false;

    public static int onSizeCalled=0;
    public static boolean appStartFirstTime=false;

    public static boolean IS_ZOOM_CLICKED=false;
    public static int ERASER_WIDTH=50;
    public static int BRUSH_WIDTH=50;
    public static int PEN_WIDTH=8;
    public static int BRUSH_SIZE=30;
    public static int DRAW_COLOR;
    public static boolean IS_RAINBOW_COLOR_SELECTED=true;

    public static int drawHeight=700;
    public static int drawWidth=700;

    public static MyMoreApps moreApp1;
    public static MyMoreApps moreApp2;
    public static MyMoreApps moreApp3;
    public static MyMoreApps moreApp4;
    public static MyMoreApps moreApp5;
    public static MyMoreApps moreApp6;
    public static MyMoreApps moreApp7;
    public static MyMoreApps moreApp8;
    public static MyMoreApps moreApp9;
    public static MyMoreApps moreApp10;
    /**
     * Private, so outside code reaches these two entries only through myMoreApps.
     */
    private static MyMoreApps moreApp11;
    private static MyMoreApps moreApp12;

    public static String youtubeLink="https://www.youtube.com/watch?v=I51N4sL4r8Y&list=PLbDrWN8YfClHUgPh2QUv_IKEHNs6eYlWH&index=2";
    public static int colorCount=20;

    public static String moreAppLink="market://details?id=com.firststep.alphabats";

}
