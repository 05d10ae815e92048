/*
 * Works as the voice-call variant. It rings with the loaded avatar, and on accept it plays the Bts
 * video, swaps the answer buttons for the end button and a running call timer, stores a new
 * voice-call entry and starts audio recording under that entry's id. The timer runnable, handler
 * and time counter are shared state. handler is created only on accept, so its null checks cover a
 * call that was never answered. onPause stops the ringtone and the recording every time the screen
 * leaves the foreground.
 */
package com.priberio.btn_call_video.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.squareup.picasso.Picasso;
import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.manager.Manager;
import com.priberio.btn_call_video.manager.MediaPlayerManager;
import com.priberio.btn_call_video.manager.RecordManager;
import com.priberio.btn_call_video.util.SantaUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallVoiceActivity extends AppCompatActivity {

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.btnCancle)
    ImageView btnCancle;
    @BindView(R.id.btnAccept)
    ImageView btnAccept;
    @BindView(R.id.ll_button)
    RelativeLayout llButton;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.screen_call)
    RelativeLayout screenCall;
    @BindView(R.id.btnEnd)
    ImageView btnEnd;

    /**
     * Created in initView and used by every later step, including onPause.
     */
    private MediaPlayerManager manager;
    /**
     * Ticks once a second by reposting itself until it is removed in onBackPressed or onDestroy.
     */
    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            // time counts ticks since accept and is formatted for display by Manager.getTime.
            time++;
            tvTime.setText(Manager.getTime(time));
            // Reposting itself is what keeps the clock running; removing the callback is the only
            // way it stops.
            handler.postDelayed(this, 1000);
        }
    };
    private Handler handler;
    /**
     * The counter starts at 0, so the first tick shows 1.
     */
    private int time = 0;
    private Bts bts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_voice);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        ButterKnife.bind(this);
        bts = SantaUtil.loadSanta(this);

        manager = new MediaPlayerManager();
        Picasso.with(this).load(bts.getImage()).fit().into(avatar);
        manager.setListener(new MediaPlayerManager.ICallerListener() {
            @Override
            public void onFinsh() {
                onBackPressed();
            }
        });
        manager.playRingtone(this);

    }


    @OnClick({R.id.btnCancle, R.id.btnAccept,R.id.btnEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                doAccept();
                break;
            case R.id.btnCancle:
            case R.id.btnEnd:
                onBackPressed();
                break;
        }
    }

    private void doAccept() {
        //play video
        manager.playVideo(videoView, bts);
        //stop music nhac chuong
        manager.stopRingtone();
        // Hides the accept/cancel row and shows the end button and timer in its place.
        llButton.setVisibility(View.GONE);
        btnEnd.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.VISIBLE);
        //init timer
        handler = new Handler();
        // The first tick comes after 100 ms, then one tick every 1000 ms: ticks at 0.1, 1.1, 2.1
        // and 3.1 s show 1, 2, 3 and 4.
        handler.postDelayed(timer, 100);

        saveData();


    }

    private void saveData() {
        long id = System.currentTimeMillis();
        // Uses the same id scheme as the video screen, but with ".mp3" and the count of stored
        // voice calls, e.g. id 42 with 2 stored gives "bts 2" and BASE_FILE + "42.mp3".
        bts = new Bts(id + "", bts.getImage(), "bts " + SantaUtil.getListVoiceCall(this).size(), RecordManager.BASE_FILE + id + ".mp3");
        //store list cuộc gọi
        SantaUtil.storeVoiceCall(this, bts);
        // Recording is named by the new entry's id, so the stored entry and its audio share one
        // key.
        manager.getRecordManager().startAudioRecord(bts.getId());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // handler is still null when the call was declined before accept, so this guards that
        // case.
        if (handler != null)
            handler.removeCallbacks(timer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops the timer when the screen closes without the back path.
        if (handler != null)
            handler.removeCallbacks(timer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        manager.stopRingtone();
        // Recording stops on every pause, not only when the call ends.
        manager.getRecordManager().stopRecording();
    }
}
