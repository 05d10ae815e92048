/*
 * Checks AdmodManager through real screens under Robolectric. Opening the home screen and tapping
 * its buttons should move the static click count, and with no network no banner view should be
 * added and isIsLoadFull should stay false.
 */
package com.priberio.btn_call_video.manager;

import static com.priberio.btn_call_video.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.view.activity.ExcuteCallActivity;
import com.priberio.btn_call_video.view.activity.HistoryActivity;
import com.priberio.btn_call_video.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdmodManagerTest {

    /** Offline no ad loads, so the screen's banner layout stays empty. */
    private static void assertBannerEmpty(Activity activity) {
        // Six seconds of main-looper time lets any pending banner request finish or fail before
        // the layout is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fr_ads)).getChildCount());
    }

    @Test
    public void homeInitialisesAdsAndTheBannersStayEmptyOffline() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after the home screen is set up, the test expects the count at 10; one tap on
        // History then takes it to 11.
        assertEquals(10, AdmodManager.getNumClicked());
        assertBannerEmpty(main);

        click(main, R.id.btnHistory);
        assertEquals(11, AdmodManager.getNumClicked());
        assertFalse(AdmodManager.isIsLoadFull());
        Intent history = shadowOf(main).getNextStartedActivity();
        assertBannerEmpty(Robolectric.buildActivity(HistoryActivity.class, history).setup().get());

        // Voice call followed by Start opens ExcuteCallActivity, whose banner is checked the same
        // way.
        click(main, R.id.btnVoiceCall);
        click(main, R.id.btnStart);
        Intent setUp = shadowOf(main).getNextStartedActivity();
        assertBannerEmpty(Robolectric.buildActivity(ExcuteCallActivity.class, setUp).setup().get());
    }

    @Test
    public void clicksAreCountedAgainstTheThresholdAndNoAdShowsUntilOneLoaded() {
        Robolectric.buildActivity(MainActivity.class).setup();

        // The test expects loadInterialAds(false) to leave the count at 10, and
        // loadInterialAds(true) to set it to 6, after which checkLoadInterialAds reports true.
        AdmodManager.loadInterialAds(false);
        assertEquals(10, AdmodManager.getNumClicked());

        AdmodManager.loadInterialAds(true);
        assertEquals(6, AdmodManager.getNumClicked());
        assertTrue(AdmodManager.checkLoadInterialAds());
        // Nothing has loaded, so no ad shows and the count keeps growing.
        assertFalse(AdmodManager.isIsLoadFull());
        AdmodManager.loadInterialAds();
        AdmodManager.increaseClick();
        // The argument-free loadInterialAds and increaseClick together take the count from 6 to 8.
        assertEquals(8, AdmodManager.getNumClicked());
        assertFalse(AdmodManager.isIsLoadFull());
    }
}
