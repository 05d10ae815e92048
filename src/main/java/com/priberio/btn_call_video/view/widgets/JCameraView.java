/*
 * Opens the first front-facing camera when the view's surface is created, streams its preview into
 * that surface, and stops and releases it when the surface is destroyed. The camera field is the
 * state shared between the two callbacks.
 */
package com.priberio.btn_call_video.view.widgets;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the front camera's preview while its surface exists and releases the camera when it
 * goes.
 */
public class JCameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself is what ties camera use to the surface lifecycle.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera = Camera.open(i);
                try {
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (IOException e) {
                    // An IOException is only logged; the opened camera is still kept and released
                    // later.
                    e.printStackTrace();
                }
                // Stops at the first front camera. With none, camera stays null and nothing is
                // shown.
                return;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
