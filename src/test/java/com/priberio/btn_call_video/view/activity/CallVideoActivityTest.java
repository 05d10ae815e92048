/*
 * Drives CallVideoActivity through Robolectric: the unanswered ring timing out, decline, accept
 * with and without screen-capture consent, and the front camera view. Each test starts from a
 * screen built in setUp, after the static sound, repeat and projection state is reset and one
 * compat change is switched off. Consent is faked with a proxy projection, and recording is
 * checked through Screens.assertRecordsUntilEnd.
 */
package com.priberio.btn_call_video.view.activity;

import static com.priberio.btn_call_video.Screens.assertRecordsUntilEnd;
import static com.priberio.btn_call_video.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.compat.Compatibility;
import android.content.Intent;
import android.hardware.Camera;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.VideoView;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.manager.MediaPlayerManager;
import com.priberio.btn_call_video.manager.RecordManager;
import com.priberio.btn_call_video.util.SantaUtil;
import com.priberio.btn_call_video.view.widgets.JCameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallVideoActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();

    private ActivityController<CallVideoActivity> controller;

    private CallVideoActivity activity;

    /**
     * Id of the compat change that the delegate in setUp reports as disabled.
     */
    private static final long MEDIA_PROJECTION_CALLBACK_REQUIRED = 269849258L;

    @After
    public void tearDown() {
        // Removes the delegate so that it does not carry over into later tests.
        Compatibility.clearBehaviorChangeDelegate();
    }

    @Before
    public void setUp() {
        // The host's part: every sound lasts 1 s, and no screen capture is left from another test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // repeatCount is a static field, so it is reset here rather than inheriting a value from
        // an earlier test.
        MediaPlayerManager.repeatCount = 0;
        new RecordManager().setmMediaProjection(null);
        // The host enables every compat change; a device enables this one (a MediaProjection
        // callback is required) only for apps targeting SDK 34 and above, and this app targets 28.
        Compatibility.setBehaviorChangeDelegate(new Compatibility.BehaviorChangeDelegate() {
            @Override
            public boolean isChangeEnabled(long changeId) {
                return changeId != MEDIA_PROJECTION_CALLBACK_REQUIRED;
            }
        });
        // setup() runs create, start and resume, so the ring begins on the same main-looper clock
        // that the tests advance.
        controller = Robolectric.buildActivity(CallVideoActivity.class).setup();
        activity = controller.get();
    }

    /** The screen-capture consent a user gives, with a projection that the host hands out. */
    private static Intent consent() {
        // The proxy answers every IMediaProjection call: asBinder gives the binder, boolean calls
        // give true, int calls give 0 and anything else gives null. Code calling into the
        // projection therefore gets fixed defaults instead of failing.
        Binder binder = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(
                IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (method.getName().equals("asBinder")) return binder;
                    if (type == boolean.class) return true;
                    if (type == int.class) return 0;
                    return null;
                });
        // Attaching the proxy as the binder's local interface makes
        // IMediaProjection.Stub.asInterface on this binder return the proxy directly, without any
        // binder transaction.
        binder.attachInterface(projection, IMediaProjection.class.getName());
        return new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder);
    }

    @Test
    public void ringsFourTimesThenCloses() {
        // Each ring lasts 1000 ms and four are expected, so the screen must still be open at 3900
        // ms and finished by 4100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertTrue(!activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineCloses() {
        // Declining finishes the screen at once, without any looper time passing.
        click(activity, R.id.btnCancle);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptPlaysTheClipStoresTheCallAndRecordsTheScreen() {
        click(activity, R.id.btnAccept);
        assertEquals(View.GONE, activity.findViewById(R.id.screen_call).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.screenPlay).getVisibility());
        File clip = new File(application.getCacheDir(), "video/dragon.mp4");
        VideoView videoView = activity.findViewById(R.id.video_view);
        assertEquals(Uri.fromFile(clip).toString(), shadowOf(videoView).getVideoURIString());
        // A non-empty cache file shows that the clip the VideoView points to was actually written.
        assertTrue(clip.length() > 0);

        // The call is already stored on accept, before any capture consent arrives. Its audio path
        // is BASE_FILE, then the call's id, then .mp4.
        List<Bts> calls = SantaUtil.getListVideoCall(application);
        assertEquals(1, calls.size());
        Bts call = calls.get(0);
        assertEquals("bts 0", call.getName());
        assertEquals(RecordManager.BASE_FILE + call.getId() + ".mp4", call.getAudio());

        // Accepting also requests screen-capture consent through an activity started for result.
        // Answering it with OK and a projection starts recording into the stored call's file.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, consent());
        assertRecordsUntilEnd(controller, call.getAudio());
    }

    @Test
    public void aDeclinedCaptureRecordsNothingAndDropsTheCall() {
        click(activity, R.id.btnAccept);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // Cancel with no data: no recorder is ever created, and the call stored on accept is
        // removed.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        MediaPlayerManager manager = ReflectionHelpers.getField(activity, "manager");
        assertNull(ReflectionHelpers.getField(manager.getRecordManager(), "mMediaRecorder"));
        assertTrue(SantaUtil.getListVideoCall(application).isEmpty());
    }

    @Test
    public void cameraViewShowsTheFrontCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Index 0 is a back camera and index 1 the front one, so opening camera 1 shows that the
        // loop skipped the back camera.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        JCameraView view = activity.findViewById(R.id.jcameraview);
        // The fake surface holder never creates a surface, so each registered callback is called
        // by hand.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera camera = ReflectionHelpers.getField(view, "camera");
        assertTrue(shadowOf(camera).isPreviewing());

        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(view.getHolder());
        }
        // Destroying the surface must release the camera that the view opened.
        assertTrue(shadowOf(camera).isReleased());
    }
}
