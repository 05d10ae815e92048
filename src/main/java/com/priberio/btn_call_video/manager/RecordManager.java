/*
 * Records the microphone to an audio file, or the screen plus the microphone to a video file, both
 * under a bts folder on external storage, and both kinds share one MediaRecorder field. For audio,
 * call startAudioRecord, then stopRecording. For the screen, call startScreenRecord with a
 * MediaProjection; it prepares a 720x1280 recorder and mirrors the display into the recorder's
 * surface through a VirtualDisplay. stopScreenRecord releases the display and then stops the
 * recorder. Each start builds a new recorder in the shared field, so a second start loses the
 * reference to the first.
 */
package com.priberio.btn_call_video.manager;

import android.annotation.TargetApi;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class RecordManager {
    public static final String BASE_FILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bts/";
    public static final String EXTENSION = ".mp3",EXTENSION_VIDEO=".mp4";
    private MediaRecorder mMediaRecorder;
    private static final int DISPLAY_WIDTH = 720;
    private static final int DISPLAY_HEIGHT = 1280;
    private VirtualDisplay virtualDisplay;
    /**
     * Static, so the projection outlives any one instance and is shared through the getter and
     * setter.
     */
    private static MediaProjection mMediaProjection;

    /**
     * mkdir creates only the last folder and its result is ignored; writing there needs the
     * storage permission that PermissionManager requests.
     */
    public RecordManager() {
        File f = new File(BASE_FILE);
        if (!f.exists()) {
            f.mkdir();
        }
    }

    private void initAudioRecorder(String name) {
        String path = BASE_FILE + "/" + name + EXTENSION;
        // MediaRecorder needs this order: source, then output format, then encoder and output
        // file, then prepare.
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setOutputFile(path);
        try {
            // A failed prepare is only logged. start then throws, and startAudioRecord logs that
            // and releases the recorder.
            mMediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startAudioRecord(String name) {
        initAudioRecorder(name);
        try {
            mMediaRecorder.start();
            Manager.logDebug("success");
        } catch (Exception ex) {
            Manager.logDebug(ex.getMessage());
            // Nothing records, so the microphone is given back at once.
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Used for both audio and screen recording. The recorder is released even if stop throws, for
     * example when nothing was recorded.
     */
    public void stopRecording() {
        try {
            mMediaRecorder.stop();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (mMediaRecorder != null) mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * The recorder is prepared before the virtual display is created, because the display renders
     * into the recorder's surface, which is only available after prepare.
     */
    public void startScreenRecord(MediaProjection mediaProjection, int mScreenDensity,String name) {

        initScreenRecorder(name);
        virtualDisplay = createVirtualDisplay(mediaProjection, mScreenDensity);
        mMediaRecorder.start();

    }

    public MediaProjection getmMediaProjection() {
        return mMediaProjection;
    }

    public void setmMediaProjection(MediaProjection mMediaProjection) {
        RecordManager.mMediaProjection = mMediaProjection;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private VirtualDisplay createVirtualDisplay(MediaProjection mediaProjection, int mScreenDensity) {
        // Stores the projection in the static field, where getmMediaProjection later returns it.
        mMediaProjection = mediaProjection;
        if (mMediaProjection == null) {
            return null;
        }
        // AUTO_MIRROR makes the virtual display copy the device's main screen into the recorder
        // surface.
        return mMediaProjection.createVirtualDisplay("MainActivity",
                DISPLAY_WIDTH, DISPLAY_HEIGHT, mScreenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mMediaRecorder.getSurface(), null /*Callbacks*/, null
        /*Handler*/);
    }

    public void stopScreenRecord() {
        if (virtualDisplay == null) {
            return;
        }
        // Releases the display first, so frames stop reaching the surface before the recorder is
        // stopped.
        virtualDisplay.release();
        stopRecording();
    }

    /**
     * Produces H.264 video with AMR_NB audio in a THREE_GPP container. A failed prepare is only
     * logged.
     */
    private void initScreenRecorder(String name) {
        String movPath = BASE_FILE + "/" + name + EXTENSION_VIDEO;
        try {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mMediaRecorder.setOutputFile(movPath);
            mMediaRecorder.setVideoSize(DISPLAY_WIDTH, DISPLAY_HEIGHT);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // 512 * 1000 = 512000 bits per second.
            mMediaRecorder.setVideoEncodingBitRate(512 * 1000);
            mMediaRecorder.setVideoFrameRate(30);
            mMediaRecorder.setOrientationHint(0);
            mMediaRecorder.prepare();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

    }
}
