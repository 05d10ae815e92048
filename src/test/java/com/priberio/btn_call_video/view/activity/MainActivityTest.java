/*
 * Walks the home screen from the launcher intent. A choice button toggles the Start button's
 * visibility, Start opens the screen for the checked choice, and the menu and history buttons open
 * their screens directly. next pops the oldest unread started intent from the shadow, so each
 * check reads the screen started by the click just before it.
 */
package com.priberio.btn_call_video.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    private void click(int id) {
        // Delegates to the shared Screens helper with the current activity.
        Screens.click(activity, id);
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeScreenChecksAChoiceAndOpensIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher intent from the manifest, which proves MainActivity is the launch
        // entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View start = activity.findViewById(R.id.btnStart);
        // Start stays hidden until a choice is checked.
        assertEquals(View.GONE, start.getVisibility());

        click(R.id.btnVideoCall);
        assertEquals(View.VISIBLE, start.getVisibility());
        // A second click on the checked choice unchecks it and hides Start again.
        click(R.id.btnVideoCall);
        assertEquals(View.GONE, start.getVisibility());

        click(R.id.btnVideoCall);
        click(R.id.btnStart);
        Intent intent = next();
        assertEquals(ExcuteCallActivity.class.getName(), intent.getComponent().getClassName());
        // The call kind travels as the int extra "key". The default of -1 makes a missing extra
        // fail.
        assertEquals(MainActivity.ITEM_VIDEO_CALL, intent.getIntExtra("key", -1));

        // Checking another choice switches the selection, so Start now carries the voice key.
        click(R.id.btnVoiceCall);
        click(R.id.btnStart);
        assertEquals(MainActivity.ITEM_VOICE_CALL, next().getIntExtra("key", -1));

        // Chat opens its own screen rather than the call countdown.
        click(R.id.btnChat);
        click(R.id.btnStart);
        assertEquals(ChatActivity.class.getName(), next().getComponent().getClassName());

        click(R.id.btnMenu);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.btnHistory);
        assertEquals(HistoryActivity.class.getName(), next().getComponent().getClassName());
    }
}
