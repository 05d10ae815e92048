/*
 * Plays one video whose path comes from the "url" extra. onCreate makes a MediaPlayerManager,
 * binds the view, then hands both the view and the path to the manager.
 */
package com.priberio.btn_call_video.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.manager.MediaPlayerManager;

public class PlayMediaActivity extends AppCompatActivity {
    @BindView(R.id.video_view)
    VideoView videoView;

    private MediaPlayerManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_media);

        manager = new MediaPlayerManager();

        // Binding must come before playVideo, which uses videoView.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing "url" yields an empty string rather than null.
        String path = intent.getExtras().getString("url", "");

        playVideo(path);
    }

    private void playVideo(String path) {
        manager.playVideo(videoView, path);
    }
}
