package com.priberio.btn_call_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.priberio.btn_call_video.manager.MediaPlayerManager;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

/** Small helpers the screen tests share. */
public final class Screens {

    private Screens() {
    }

    /** Taps a view. ButterKnife's debouncing is re-armed first: a test may end before it is. */
    public static void click(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Checks that a call screen records into file, and that End stops the recording. */
    public static void assertRecordsUntilEnd(ActivityController<? extends Activity> controller, String file) {
        Activity activity = controller.get();
        MediaPlayerManager manager = ReflectionHelpers.getField(activity, "manager");
        MediaRecorder recorder = ReflectionHelpers.getField(manager.getRecordManager(), "mMediaRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(new File(file), new File(shadowOf(recorder).getOutputPath()));

        click(activity, R.id.btnEnd);
        controller.pause();
        assertTrue(activity.isFinishing());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    /** Runs the main looper in 10 ms clock steps for layout passes, giving background threads time too. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Waits, up to about 10 s, for an ImageView to show a picture of the given colour at its centre. */
    public static void assertShows(ImageView view, int color) {
        int shown = 0;
        for (int i = 0; i < 60 && shown != color; i++) {
            settle();
            if (view.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                shown = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
        }
        assertEquals(color, shown);
    }
}
