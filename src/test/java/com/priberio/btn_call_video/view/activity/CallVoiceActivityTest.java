/*
 * Drives CallVoiceActivity under Robolectric. Accepting a call hides the answer buttons, starts a
 * seconds counter, plays the bundled clip, stores the call as a voice call and records until End,
 * and two accepted calls must be stored newest first. setUp fixes each sound's length at 1 s and
 * resets the static repeat count, and tearDown restores the default time zone that one test
 * changes.
 */
package com.priberio.btn_call_video.view.activity;

import static com.priberio.btn_call_video.Screens.assertRecordsUntilEnd;
import static com.priberio.btn_call_video.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.manager.MediaPlayerManager;
import com.priberio.btn_call_video.manager.RecordManager;
import com.priberio.btn_call_video.util.SantaUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CallVoiceActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Saved before any test so that tearDown can undo the zone change, which would otherwise leak
     * into later tests in the same JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayerManager.repeatCount = 0;
    }

    /**
     * Shared by both tests: builds and resumes the screen, then taps Accept.
     */
    private static CallVoiceActivity accepted(ActivityController<CallVoiceActivity> controller) {
        CallVoiceActivity activity = controller.setup().get();
        click(activity, R.id.btnAccept);
        return activity;
    }

    @Test
    public void acceptPlaysTheClipCountsTimeAndRecordsUntilEnd() {
        // A zone half an hour off UTC leaves the elapsed time as it is.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        ActivityController<CallVoiceActivity> controller = Robolectric.buildActivity(CallVoiceActivity.class);
        CallVoiceActivity activity = accepted(controller);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnEnd).getVisibility());
        TextView time = activity.findViewById(R.id.tvTime);
        assertEquals(View.VISIBLE, time.getVisibility());
        // The counter text is checked at 100 ms, expecting 00:01, and again 1000 ms later,
        // expecting 00:02, so each second adds one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("00:01", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("00:02", time.getText().toString());
        String clip = shadowOf((android.widget.VideoView) activity.findViewById(R.id.video_view)).getVideoURIString();
        // Only the tail of the path is checked, leaving the cache directory part free.
        assertTrue(clip, clip.endsWith("/video/dragon.mp4"));

        Bts call = SantaUtil.getListVoiceCall(application).get(0);
        assertEquals("bts 0", call.getName());
        // Voice calls get a .mp3 path under BASE_FILE named by the call's id, and the recording
        // must go exactly there.
        assertEquals(RecordManager.BASE_FILE + call.getId() + ".mp3", call.getAudio());
        assertRecordsUntilEnd(controller, call.getAudio());
    }

    @Test
    public void callsAreStoredNewestFirst() {
        accepted(Robolectric.buildActivity(CallVoiceActivity.class));
        // Advancing the looper clock between the two accepts lets the later call get a numerically
        // larger id, which the last assertion checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        accepted(Robolectric.buildActivity(CallVoiceActivity.class));
        List<Bts> calls = SantaUtil.getListVoiceCall(application);
        assertEquals(2, calls.size());
        // The second call is named bts 1 and comes first in the stored list.
        assertEquals("bts 1", calls.get(0).getName());
        assertEquals("bts 0", calls.get(1).getName());
        assertTrue(Long.parseLong(calls.get(0).getId()) > Long.parseLong(calls.get(1).getId()));
    }
}
