package com.evlelor.colorandshapesSmurfs.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evlelor.colorandshapesSmurfs.ads.AdManager;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;

/**
 * Opens store, YouTube and Facebook pages. The store links use the prefixes AdManager picks, so
 * they point at the Play Store app when it is installed and at the web store otherwise. Where no
 * app can open a link nothing happens.
 */
public class RedirectManager {

    // No page of the developer is known, so this opens the Facebook start page.
    private static final String facebookLink = "https://www.facebook.com/";

    public static void rateUs(Context context) {
        openLink(context, AdManager.appStoreURI + context.getPackageName());
    }

    public static void openYoutube(Context context) {
        openLink(context, MyConstant.youtubeLink);
    }

    public static void openFacebookURl(Context context) {
        openLink(context, facebookLink);
    }

    public static void moreApps(Context context) {
        openLink(context, AdManager.devStoreURI);
    }

    /**
     * link is a package name, such as a "more apps" entry or the promoted app.
     */
    public static void showAppInStore(Context context, String link) {
        openLink(context, AdManager.appStoreURI + link);
    }

    private static void openLink(Context context, String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
