/*
 * Stores and reads app settings in Android SharedPreferences. The save, getValue,
 * clearSharedPreference and removeValue methods use the file name and key passed to the
 * constructor for one int value. The other getter and setter pairs use fixed file names and keys,
 * and the static methods keep ints in a file named "SCORE". Every write goes through apply(),
 * which commits the change asynchronously. Each getter reads the same file and key as its matching
 * setter and returns a fixed default when nothing is stored.
 */
package com.evlelor.colorandshapesSmurfs.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {


    public final static String PREF_KEY_STORAGE_PERMISSION_NEVER = "key_storage_permission_never";
    public final static String PREF_NAME_STORAGE_PERMISSION_NEVER = "name_storage_permission_never";


    /**
     * The constructor sets these two fields, and they pick the file and key used by the int
     * methods and by the clear and remove methods.
     */
    public String PREFS_NAME;
    public String PREFS_KEY;
    public final static String PREFS_NAME_AL = "pref_name";
    public final static String PREFS_NAME_NS = "pref_name_nevershow";
    public final static String PREFS_NAME_SOUND = "pref_name_sound";
    public final static String PREFS_NAME_LANG = "pref_name_lang";
    public final static String PREFS_KEY_AL = "pref_key";
    public final static String PREFS_KEY_NS = "pref_key_nevershow";
    public final static String PREFS_KEY_SOUND = "pref_key_sound";
    public final static String PREFS_KEY_LANG = "pref_key_lang";

    public final static String PREFS_NAME_ISSHOWNEWAPP = "pref_name_isshownewapp";
    public final static String PREFS_KEY_ISSHOWNEWAPP = "pref_key_isshownewapp";

    public final static String PREFS_NAME_FIRST_TIME = "pref_name_first_time";
    public final static String PREFS_KEY_FIRST_TIME = "pref_key_first_time";

    public final static String PREFS_NAME_ADFREE = "pref_name_adfree";
    public final static String PREFS_KEY_ADFREE = "pref_key_adfree";

    /**
     * Holds the preferences object last fetched by the dialog methods. Each of those calls fetches
     * it again, so neither relies on an earlier call.
     */
    private SharedPreferences sharedPrefisShow;
    /**
     * Both arguments are stored as given, and neither of them affects the methods that use fixed
     * names.
     */
    public SharedPreference(String pref_name, String pref_key) {
        this.PREFS_NAME = pref_name;
        this.PREFS_KEY = pref_key;
    }

    /**
     * Uses the PREFS_NAME_ADFREE string as both the file name and the key. getValueBool must use
     * that same pair to find the value.
     */
    public void saveBoolean(Context mContext,boolean bval) {
        SharedPreferences sharedPref;
        SharedPreferences.Editor prefsEditor;
        sharedPref = mContext.getSharedPreferences(PREFS_NAME_ADFREE, Context.MODE_PRIVATE);
        prefsEditor = sharedPref.edit();
        prefsEditor.putBoolean(PREFS_NAME_ADFREE, bval);
        prefsEditor.apply();
    }

    public boolean getValueBool(Context mContext) {
        SharedPreferences sharedPref;
        sharedPref = mContext.getSharedPreferences(PREFS_NAME_ADFREE, Context.MODE_PRIVATE);
        // Returns false until saveBoolean has stored a value.
        return sharedPref.getBoolean(PREFS_NAME_ADFREE,false);
    }


    public void save(Context mContext,int ival) {
        SharedPreferences sharedPref;
        SharedPreferences.Editor prefsEditor;
        sharedPref = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = sharedPref.edit();
        prefsEditor.putInt(PREFS_KEY, ival);
        prefsEditor.apply();
    }

    public int getValue(Context mContext) {
        SharedPreferences sharedPref;
        sharedPref = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 when nothing is stored under PREFS_KEY, so a stored 0 and a missing value look
        // the same to callers.
        return sharedPref.getInt(PREFS_KEY,0);
    }


    /**
     * Clears every key in the PREFS_NAME file, including keys written by any other instance built
     * with the same name. removeValue drops only PREFS_KEY.
     */
    public void clearSharedPreference(Context mContext){
        SharedPreferences sharedPref;
        SharedPreferences.Editor prefsEditor;

        sharedPref = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = sharedPref.edit();
        prefsEditor.clear();
        prefsEditor.apply();
    }

    public void removeValue(Context mContext){
        SharedPreferences sharedPref;
        SharedPreferences.Editor prefsEditor;

        sharedPref = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = sharedPref.edit();
        prefsEditor.remove(PREFS_KEY);
        prefsEditor.apply();
    }

    //new_app show
    public void setDialogNoShow(boolean isShow){
        // Gets its context from MyApplication instead of a parameter, so it works only once that
        // returns a usable context.
        this.sharedPrefisShow = MyApplication.getAppContext().getSharedPreferences(PREFS_NAME_ISSHOWNEWAPP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefisShow.edit();
        editor.putBoolean(PREFS_KEY_ISSHOWNEWAPP, isShow);
        editor.apply();
    }
    public boolean getDialogNoShow(){
        this.sharedPrefisShow = MyApplication.getAppContext().getSharedPreferences(PREFS_NAME_ISSHOWNEWAPP, Context.MODE_PRIVATE);
        // Returns false until setDialogNoShow has stored a value.
        return sharedPrefisShow.getBoolean(PREFS_KEY_ISSHOWNEWAPP, false);
    }

    public void saveFirstTime(Context mContext,boolean bool){
        SharedPreferences sharedPref;
        SharedPreferences.Editor prefsEditor;
        sharedPref = mContext.getSharedPreferences(PREFS_NAME_FIRST_TIME, Context.MODE_PRIVATE);
        prefsEditor = sharedPref.edit();
        prefsEditor.putBoolean(PREFS_KEY_FIRST_TIME, bool);
        prefsEditor.apply();
    }
    public boolean getFirstTime(Context mContext){
        SharedPreferences sharedPref;
        sharedPref = mContext.getSharedPreferences(PREFS_NAME_FIRST_TIME, Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reports true until saveFirstTime stores false.
        return sharedPref.getBoolean(PREFS_KEY_FIRST_TIME, true);
    }

    public static int getBuyChoise(Context cont) {
        SharedPreferences s_p2;
        int i1;
        // Mode 0 is the value of Context.MODE_PRIVATE. This method returns 0 until setBuyChoise
        // has run, and 1 after that.
        s_p2 = cont.getSharedPreferences("SCORE", 0);
        i1 = s_p2.getInt("BUY", 0);
        return i1;
    }

    /**
     * Always stores 1, and no method in this class writes the value back to 0.
     */
    public static void setBuyChoise(Context cont) {
        SharedPreferences sp;
        SharedPreferences.Editor ps;
        sp = cont.getSharedPreferences("SCORE", 0);
        ps = sp.edit();
        ps.putInt("BUY", 1);
        ps.apply();
    }
    //    promote-code
    public static void setPromoteCode(Context cont,int code) {
        SharedPreferences prefs;
        SharedPreferences.Editor editor;
        prefs = cont.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt("CODE", code);
        editor.apply();
    }
    public static int getPromoteCode(Context cont) {
        SharedPreferences prefs;
        prefs = cont.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
        // Shares the "SCORE" file with the buy value but uses a separate key, and returns 0 when
        // no code was set.
        return prefs.getInt("CODE", 0);
    }

    public void saveStoragePermissionNever(Context mContext,boolean bool){
        SharedPreferences sharedPref;
        SharedPreferences.Editor prefsEditor;
        sharedPref = mContext.getSharedPreferences(PREF_NAME_STORAGE_PERMISSION_NEVER, Context.MODE_PRIVATE);
        prefsEditor = sharedPref.edit();
        prefsEditor.putBoolean(PREF_KEY_STORAGE_PERMISSION_NEVER, bool);
        prefsEditor.apply();
    }
    public boolean getStoragePermissionNever(Context mContext){
        SharedPreferences sharedPref;
        sharedPref = mContext.getSharedPreferences(PREF_NAME_STORAGE_PERMISSION_NEVER, Context.MODE_PRIVATE);
        // Returns false until saveStoragePermissionNever has stored a value.
        return sharedPref.getBoolean(PREF_KEY_STORAGE_PERMISSION_NEVER, false);
    }
}
