/*
 * Shows an incoming-call screen with the avatar of the loaded Bts and a ringtone. When the call is
 * accepted, it switches to the video panel, plays the video, stores a new call entry and starts
 * screen recording. Control runs from initView to onViewClicked, then doAccept, saveData,
 * startRecord and shareScreen. When no projection exists yet, it continues in onActivityResult
 * after the system consent prompt. The MediaPlayerManager field is shared by every step and
 * supplies the RecordManager used for recording, and bts is replaced in saveData so recording uses
 * the new entry's id.
 */
package com.priberio.btn_call_video.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.squareup.picasso.Picasso;
import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.manager.MediaPlayerManager;
import com.priberio.btn_call_video.manager.RecordManager;
import com.priberio.btn_call_video.util.SantaUtil;
import com.priberio.btn_call_video.view.widgets.JCameraView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CallVideoActivity extends AppCompatActivity {
    @BindView(R.id.video_view)
    VideoView videoView;

    @BindView(R.id.jcameraview)
    JCameraView jcameraview;
    @BindView(R.id.btnEnd)
    ImageView btnEnd;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.screenPlay)
    RelativeLayout screenPlay;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.btnCancle)
    ImageView btnCancle;
    @BindView(R.id.btnAccept)
    ImageView btnAccept;
    @BindView(R.id.ll_button)
    RelativeLayout llButton;
    @BindView(R.id.screen_call)
    RelativeLayout screenCall;

    /**
     * Created in initView, which onCreate runs first; every click handler and onPause dereference
     * it, so it must exist before any of them fire.
     */
    private MediaPlayerManager manager;
    /**
     * Starts as the entry returned by SantaUtil.loadSanta and is replaced in saveData by the new
     * call entry, whose id later names the recording.
     */
    private Bts bts;
    //thu viện ghi màn hinhf
    private static final int REQUEST_CODE = 1000;
    private MediaProjectionManager mProjectionManager;
    /**
     * Read from the default display in startRecord and passed to startScreenRecord.
     */
    private int mScreenDensity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_video);
        initView();

    }

    private void initView() {
        ButterKnife.bind(this);
        bts = SantaUtil.loadSanta(this);
        // Start on the ringing panel; doAccept later flips these two visibilities.
        screenPlay.setVisibility(View.GONE);
        screenCall.setVisibility(View.VISIBLE);
        //init music
        manager = new MediaPlayerManager();
        Picasso.with(this).load(bts.getImage()).fit().into(avatar);
        // When the manager reports it has finished, the screen closes the same way the end button
        // closes it.
        manager.setListener(new MediaPlayerManager.ICallerListener() {
            @Override
            public void onFinsh() {
                onBackPressed();
            }
        });
        manager.playRingtone(this);


    }

    /**
     * Cancel and end share one branch that closes the screen; only accept starts the call.
     */
    @OnClick({R.id.btnCancle, R.id.btnAccept, R.id.btnEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancle:
            case R.id.btnEnd:
                onBackPressed();
                break;
            case R.id.btnAccept:
                doAccept();
                break;

        }
    }

    //khi nhan nghe
    private void doAccept() {
        screenPlay.setVisibility(View.VISIBLE);
        screenCall.setVisibility(View.GONE);
        //play video
        manager.playVideo(videoView, bts);
        //stop music nhac chuong
        manager.stopRingtone();
        //init ghi màn hinhf
        saveData();


    }
    //ghi man hinh
    private void saveData() {
        // The same millisecond value becomes the entry id and the file name, e.g. id 42 gives
        // BASE_FILE + "42.mp4". The title uses the count of stored video calls, so with 3 stored
        // it is "bts 3".
        long id = System.currentTimeMillis();
        bts = new Bts(id + "", bts.getImage(), "bts " + SantaUtil.getListVideoCall(this).size(), RecordManager.BASE_FILE + id + ".mp4");
        //store list cuộc gọi
        SantaUtil.storeVideoCall(this, bts);
        // The entry is stored before recording starts, so a refused consent prompt has to remove
        // it again in onActivityResult.
        startRecord();

    }
    //ghi lai man hinh
    private void startRecord() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenDensity = metrics.densityDpi;
        mProjectionManager =
                (MediaProjectionManager)getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        shareScreen();
    }
    private void shareScreen() {

        // Reuses a projection already held by RecordManager. Without one, it asks the system and
        // returns, and recording then starts in onActivityResult instead.
        if (manager.getRecordManager().getmMediaProjection() == null) {
            startActivityForResult(mProjectionManager.createScreenCaptureIntent(), REQUEST_CODE);
            // This initiates a prompt
            // dialog for the user to confirm screen projection.
            return;
        }
        manager.getRecordManager().startScreenRecord(manager.getRecordManager().getmMediaProjection(), mScreenDensity,bts.getId());


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests are left alone.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // A declined prompt records nothing, so the entry saveData stored first is dropped.
        if (resultCode != RESULT_OK) {
            List<Bts> calls = SantaUtil.getListVideoCall(this);
            calls.remove(0);
            SantaUtil.storeVideoCall(this, calls);
            return;
        }
        // Keeping the granted projection in RecordManager lets a later shareScreen reuse it
        // without prompting. Recording then runs under the current bts id.
        manager.getRecordManager().setmMediaProjection(mProjectionManager.getMediaProjection(resultCode, data));
        manager.getRecordManager().startScreenRecord(manager.getRecordManager().getmMediaProjection(), mScreenDensity,bts.getId());


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        manager.stopRingtone();
        // Recording stops on every pause, but the video is released only when a projection exists.
        manager.getRecordManager().stopScreenRecord();
        if (manager.getRecordManager().getmMediaProjection() != null)
            manager.release(videoView);


    }
}
