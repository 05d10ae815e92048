/*
 * Drives playback for the call screen: it plays a Bts media path or a file path in an ExoMedia
 * VideoView, plays a bundled ringtone that repeats and then notifies a listener, and plays mp3
 * files on a loop. Each instance also creates a RecordManager that callers reach through
 * getRecordManager.
 */
package com.priberio.btn_call_video.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.exoplayer2.Player;
import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;

/**
 * Handles video playback, the ringtone and recording. Ringtone and mp3 playback share one
 * MediaPlayer field: starting the ringtone releases the other, and an mp3 replaces the reference.
 */
public class MediaPlayerManager {
    private RecordManager recordManager;
    private MediaPlayer mediaPlayer;
    private ICallerListener listener;
    /**
     * Static, so the replay count is shared by all instances; it goes back to 0 only when a
     * ringtone run finishes.
     */
    public static int repeatCount = 0;

    public MediaPlayerManager() {
        recordManager = new RecordManager();
    }

    public RecordManager getRecordManager() {
        return recordManager;
    }

    public void setListener(ICallerListener listener) {
        this.listener = listener;
    }

    /**
     * The Bts audio field holds the video's asset URI; REPEAT_MODE_ALL keeps the clip looping
     * until release is called.
     */
    public void playVideo(VideoView videoView, Bts bts) {
        videoView.setRepeatMode(Player.REPEAT_MODE_ALL);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(bts.getAudio()));
        videoView.start();
    }

    public void playVideo(VideoView videoView, String path) {
        videoView.setRepeatMode(Player.REPEAT_MODE_ALL);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(path);
        videoView.start();
    }

    public void release(VideoView videoView) {
        videoView.stopPlayback();
    }

    public void playRingtone(Context context) {
        // A player already held is released before it is replaced.
        stopRingtone();
        mediaPlayer = MediaPlayer.create(context, R.raw.ringtone);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Replays the ringtone three times after its first play, so it sounds four times
                // in all before onFinsh fires.
                if (repeatCount < 3) {
                    repeatCount++;
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                } else {
                    repeatCount = 0;
                    // A listener must be set through setListener before the fourth play ends.
                    listener.onFinsh();
                }
            }
        });
    }

    public void stopRingtone() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                // Clearing the reference makes a second stopRingtone call do nothing.
                mediaPlayer = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void playMp3(Context context, String filePath) {
        try {
            mediaPlayer = MediaPlayer.create(context, Uri.parse(filePath));
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure is reported as a deleted file, including the case where create returns
            // null for a missing file and setLooping then throws.
            Toast.makeText(context, "File is deleted", Toast.LENGTH_SHORT).show();
        }
    }

    public interface ICallerListener {
        void onFinsh();
    }
}
