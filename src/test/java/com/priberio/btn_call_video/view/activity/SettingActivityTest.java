/*
 * Taps each settings row in turn and reads the started intent from the shadow queue. Share and
 * support go through a chooser wrapping the real intent, rate and more-apps open market Uris, and
 * back finishes the screen.
 */
package com.priberio.btn_call_video.view.activity;

import static com.priberio.btn_call_video.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.priberio.btn_call_video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void eachRowStartsItsAction() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        click(activity, R.id.btnShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual share intent under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is a store web link built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.priberio.btn_call_video",
                share.getStringExtra(Intent.EXTRA_TEXT));

        click(activity, R.id.btnRate);
        // Rate uses the market scheme with the app's package name.
        assertEquals(Uri.parse("market://details?id=com.priberio.btn_call_video"),
                shadowOf(activity).getNextStartedActivity().getData());

        click(activity, R.id.btnMoreApp);
        assertEquals(Uri.parse("market://search?q=pub:Sample Studio"),
                shadowOf(activity).getNextStartedActivity().getData());

        click(activity, R.id.btnSupport);
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the mailto scheme is checked, not the address or subject.
        assertEquals("mailto", mail.getData().getScheme());

        click(activity, R.id.btnBack);
        // Back finishes the screen instead of starting another.
        assertTrue(activity.isFinishing());
    }
}
