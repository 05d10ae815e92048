/*
 * Drives ExcuteCallActivity under Robolectric. Each test opens the screen with an int "key" extra
 * naming the call kind, presses Call, and advances the main looper's fake clock so the countdown
 * can finish. callOnce is the shared step. It checks that the button is disabled while counting,
 * that exactly one screen was started, that the button is enabled again and that the seek bar is
 * full, then returns the started class name. Permissions are granted through the shadow
 * application before a call is expected; without them a press only raises a permission request.
 */
package com.priberio.btn_call_video.view.activity;

import static com.priberio.btn_call_video.Screens.assertShows;
import static com.priberio.btn_call_video.Screens.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.widget.SeekBar;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.manager.BtsManager;
import com.priberio.btn_call_video.util.SantaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExcuteCallActivityTest {

    /**
     * The four permissions in the order the screen requests them. assertArrayEquals also compares
     * order, so reordering either side fails the voice test.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    /**
     * Robolectric's application. Permissions granted on its shadow are seen by every activity
     * built later in the same test.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so views are inflated and click listeners attached
     * before the helper returns.
     */
    private ExcuteCallActivity open(int key) {
        Intent intent = new Intent(application, ExcuteCallActivity.class).putExtra("key", key);
        return Robolectric.buildActivity(ExcuteCallActivity.class, intent).setup().get();
    }

    /** Presses Call and lets the countdown run out; returns the screen it opened. */
    private static String callOnce(ExcuteCallActivity activity) {
        click(activity, R.id.btnCall);
        // The button stays disabled during the countdown, so a second press cannot start an
        // overlapping one.
        assertTrue(!activity.findViewById(R.id.btnCall).isEnabled());
        // 1000 ticks of at least 10 ms each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Reading the next started intent removes it from the shadow's queue, so the null check
        // just after proves the countdown opened exactly one screen.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.findViewById(R.id.btnCall).isEnabled());
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // Progress equal to max shows that the bar is left full at the end of the countdown.
        assertEquals(seekBar.getMax(), seekBar.getProgress());
        return call.getComponent().getClassName();
    }

    @Test
    public void showsTheStarAndCountsDownToTheVideoCall() {
        // Granted before opening, so the first press goes straight to the countdown.
        shadowOf(application).grantPermissions(PERMISSIONS);
        ExcuteCallActivity activity = open(MainActivity.ITEM_VIDEO_CALL);
        // Before any pick, the avatar must show this fixed colour; assertShows is the shared
        // Screens helper.
        assertShows(activity.findViewById(R.id.avatar), Color.rgb(211, 47, 47));

        // The same activity instance is reused, so the two calls check that the button and seek
        // bar are reset after each countdown.
        assertEquals(CallVideoActivity.class.getName(), callOnce(activity));
        // Re-armed: a second press counts down again and opens one more call.
        assertEquals(CallVideoActivity.class.getName(), callOnce(activity));
    }

    @Test
    public void voiceKeyOpensTheVoiceCallAndMissingPermissionsAreAskedFor() {
        // No permissions are granted in this test, so pressing Call requests them.
        ExcuteCallActivity activity = open(MainActivity.ITEM_VOICE_CALL);
        click(activity, R.id.btnCall);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // The clock advances as far as a full countdown, to prove that no call starts while
        // permissions are missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Only the permission request was started, no call.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Granting afterwards and pressing again shows that the same instance recovers and opens
        // the voice call.
        shadowOf(application).grantPermissions(PERMISSIONS);
        assertEquals(CallVoiceActivity.class.getName(), callOnce(activity));
    }

    @Test
    public void aPickedStarIsShown() {
        ExcuteCallActivity activity = open(MainActivity.ITEM_VIDEO_CALL);
        click(activity, R.id.btnPickSanta);
        // The list is started for a result, so receiveResult below can deliver the pick back to
        // this activity.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SantaListActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The chosen star is stored before the result arrives, as the list screen does on a pick.
        // The result carries no data intent, so the screen must read the star from storage.
        SantaUtil.storeSanta(application, BtsManager.with(application).getBtsList().get(1));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, null);
        // The second star of the list gives a different fixed colour, showing that the avatar was
        // refreshed.
        assertShows(activity.findViewById(R.id.avatar), Color.rgb(123, 31, 162));
    }
}
