package com.evlelor.colorandshapesSmurfs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evlelor.AppRun;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.util.SharedPreference;
import com.evlelor.colorskibiditoilet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The promotion screen: opened over the home screen with the downloaded image, and its three buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewAppTest {
    final SharedPreference promotionOff = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");

    static Intent backHome(Activity home) throws Exception {
        home.findViewById(R.id.games).performClick();
        Activity menu = AdManagerTest.start(shadowOf(home).getNextStartedActivity());
        menu.onBackPressed();
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Once the promotion is fetched, the next home screen opens NewApp showing its image; after Yes it stays away. */
    @Test
    public void opensOverTheNextHomeScreen() throws Exception {
        AppRun.startServer();
        new SharedPreference("pref_name_nevershow", "pref_key_nevershow").save(
                Robolectric.buildActivity(Activity.class).get(), 1);
        for (Class<? extends Activity> copy : AdManagerTest.HOMES) {
            AdManager.promoteMain = null;
            MyConstant.showNewApp = false; // as at a fresh start, so a fetch still running from the last round opens nothing here
            Activity first = Robolectric.buildActivity(copy).setup().get();
            // every fetch still running then stores the same code and leaves the promotion as it is
            AdManagerTest.until(() -> AdManager.promoteMain != null && SharedPreference.getPromoteCode(first) == 7);
            Activity home = AdManagerTest.start(backHome(first));
            Activity promotion = AdManagerTest.start(shadowOf(home).getNextStartedActivity());
            assertTrue(AdManager.promoteMain.sameAs(
                    ((BitmapDrawable) ((ImageView) promotion.findViewById(com.example.multiads.R.id.imageView)).getDrawable()).getBitmap()));
            promotion.findViewById(R.id.btnYes).performClick();
            assertEquals("http://play.google.com/store/apps/details?id=com.example.shapesgame",
                    shadowOf(promotion).getNextStartedActivity().getDataString());
            home = AdManagerTest.start(backHome(home));
            assertNull(shadowOf(home).getNextStartedActivity());
            promotionOff.setDialogNoShow(false);
            SharedPreference.setPromoteCode(home, 0);
        }
    }

    /** Yes opens the store page and turns the promotion off, Never only turns it off, Cancel only closes. */
    @Test
    public void threeButtons() throws Exception {
        AppRun.startServer();
        new AdManager(Robolectric.buildActivity(Activity.class).get());
        AdManager.promoteLink = "com.example.shapesgame";
        int[] buttons = {R.id.btnYes, R.id.btnNever, R.id.btnCancel};
        for (int button : buttons) {
            promotionOff.setDialogNoShow(false);
            Activity promotion = Robolectric.buildActivity(NewApp.class).setup().get();
            promotion.findViewById(button).performClick();
            assertTrue(promotion.isFinishing());
            assertEquals(button != R.id.btnCancel, promotionOff.getDialogNoShow());
            Intent store = shadowOf(promotion).getNextStartedActivity();
            assertEquals(button == R.id.btnYes ? "http://play.google.com/store/apps/details?id=com.example.shapesgame" : null,
                    store == null ? null : store.getDataString());
        }
    }
}
