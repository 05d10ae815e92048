/*
 * Stand-in for ExoMedia's VideoView (ExoMedia 4.x is not served here): android.widget.VideoView
 * with the repeat mode the app sets. Like ExoMedia, it plays file:///android_asset/ URIs, which
 * the framework's player cannot open, by copying the asset to the cache first.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;

import com.google.android.exoplayer2.Player;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plays through the framework VideoView: setVideoURI swaps a file URI under /android_asset/ for a
 * cache copy of that asset, and playback loops only if setRepeatMode gave REPEAT_MODE_ALL before
 * the player was prepared.
 */
public class VideoView extends android.widget.VideoView {
    private static final String ASSET_PATH = "/android_asset/";
    private int repeatMode = Player.REPEAT_MODE_OFF;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(repeatMode == Player.REPEAT_MODE_ALL);
            }
        });
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void setVideoURI(Uri uri) {
        String path = uri.getPath();
        if ("file".equals(uri.getScheme()) && path != null && path.startsWith(ASSET_PATH)) {
            uri = Uri.fromFile(copyAsset(path.substring(ASSET_PATH.length())));
        }
        super.setVideoURI(uri);
    }

    private File copyAsset(String name) {
        File file = new File(getContext().getCacheDir(), name);
        file.getParentFile().mkdirs();
        try (InputStream in = getContext().getAssets().open(name);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
