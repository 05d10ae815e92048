/*
 * Shows the avatar of the Bts loaded by SantaUtil with a seek-bar countdown, then opens a video or
 * voice call screen when the countdown runs out. initView reads the "key" extra once to pick the
 * mode, and updateUI sets the call icon and loads the avatar. A call tap first checks permissions,
 * then doCall posts a repeating Runnable on a main-thread Handler. Each run lowers progress and
 * mirrors it into the seek bar and time text; once progress passes zero it starts the call screen
 * and resets. The user can drag the bar to change the remaining time, and the pick button
 * round-trips through SantaListActivity to swap the avatar.
 */
package com.priberio.btn_call_video.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.manager.AdmodManager;
import com.priberio.btn_call_video.manager.Manager;
import com.priberio.btn_call_video.manager.PermissionManager;
import com.priberio.btn_call_video.util.SantaUtil;
import com.priberio.btn_call_video.view.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExcuteCallActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.avatar)
    CircleImageView avatar;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.btnCall)
    ImageView btnCall;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.btnPickSanta)
    ImageView btnPickSanta;

    @BindView(R.id.fr_ads)
    FrameLayout frAds;

    /**
     * Cached after the first load. Only onActivityResult replaces it, because updateUI reloads
     * only while it is null.
     */
    private Bts bts;

    /**
     * False unless the "key" extra equals ITEM_VIDEO_CALL. It picks both the button icon and which
     * call screen opens.
     */
    private boolean isVideoCall;

    /**
     * Matched in onActivityResult to tell the SantaListActivity result apart from any other
     * result.
     */
    private static final int REQUEST_CODE_PICK_SANTA = 3;

    /**
     * Remaining countdown in seek-bar units. It starts at the bar's max, drops by one per tick,
     * and is set directly when the user drags the bar.
     */
    private int progress;

    /**
     * Created by doCall, so it stays null until the first call tap; the back and destroy paths
     * check it before removing callbacks.
     */
    private Handler handlerProgress;

    private Runnable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excute_call);
        ButterKnife.bind(this);

        initView();

        // The banner is loaded only when AdmodManager reports a nonzero click count.
        if (AdmodManager.getNumClicked() != 0) {
            AdmodManager.loadAdmodBanner(this, frAds);
        }
    }

    private void initView() {
        ButterKnife.bind(this);
        // A missing "key" falls back to ITEM_VIDEO_CALL, so a start without that extra opens video
        // mode.
        int item = getIntent().getExtras().getInt("key", MainActivity.ITEM_VIDEO_CALL);
        if (item == MainActivity.ITEM_VIDEO_CALL) {
            isVideoCall = true;
        }
        seekBar.setOnSeekBarChangeListener(this);
        // The countdown starts full, so the first call waits for the whole bar.
        progress = seekBar.getMax();

        updateUI();
    }

    private void updateUI() {
        if (isVideoCall) {
            btnCall.setImageResource(R.drawable.ic_camera2);
        } else {
            btnCall.setImageResource(R.drawable.ic_record);
        }

        if (bts == null) {
            bts = SantaUtil.loadSanta(this);
        }

        // Picasso loads the image in the background and sets it on the avatar when ready.
        Picasso.with(this).load(bts.getImage()).into(avatar);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops a pending tick so no call screen opens after the user has left.
        if (handlerProgress != null){
            handlerProgress.removeCallbacks(countdown);
        }
        animExitActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed another way, such as rotation, opens no call either.
        if (handlerProgress != null) {
            handlerProgress.removeCallbacks(countdown);
        }
    }

    @OnClick({R.id.btnBack, R.id.btnCall, R.id.btnPickSanta})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnCall:
                if (!PermissionManager.isCheckedPermissions(this)){
                    PermissionManager.requestPermission(this);
                }else {
                    doCall();
                }

                break;
            case R.id.btnPickSanta:
                doPickSanta();
                break;
        }
    }

    private void doPickSanta() {
        Intent intent = new Intent(this, SantaListActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PICK_SANTA);
        animStartNewActivity();
        AdmodManager.loadInterialAds();
    }

    private void doCall() {
        // Stays disabled until the countdown finishes, so a second tap cannot create another
        // Handler and Runnable and overwrite the ones that the back and destroy paths cancel.
        btnCall.setEnabled(false);
        // A no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // each tick may touch views.
        handlerProgress = new Handler();
        // Counts the seek bar down to zero, then starts the call
        countdown = new Runnable() {
            @Override
            public void run() {
                progress --;
                updateTime();

                // Fires one tick after zero. From progress 2 the ticks give 1, then 0, then -1,
                // which starts the call; the bar is then refilled and the button re-enabled for
                // another run.
                if (progress < 0) {
                    if (isVideoCall){
                        doCallVideo();
                    }else {
                        doCallVoice();
                    }
                    btnCall.setEnabled(true);
                    progress = seekBar.getMax();
                    updateTime();
                    // Returning without reposting ends the loop.
                    return;
                }

                // Roughly 10 ms per unit, so the total wait grows with the bar's max and with any
                // value the user dragged in.
                handlerProgress.postDelayed(this, 10L);
            }
        };

        // Only the first tick waits 100 ms; every later one waits 10 ms.
        handlerProgress.postDelayed(countdown, 100);
    }

    private void updateTime() {
        seekBar.setProgress(progress);

        // Scales units down by 50 and truncates. Progress 150 gives 3, progress 149 gives 2.98 and
        // so 2, and anything below 50 shows 0.
        int timesCount = (int) (progress * 0.02);
        tvTime.setText(Manager.getTime(timesCount));
    }

    private void doCallVoice() {
        Intent intent = new Intent(this, CallVoiceActivity.class);
        startActivity(intent);
        animStartNewActivity();
        AdmodManager.loadInterialAds();
    }

    private void doCallVideo() {
        Intent intent = new Intent(this, CallVideoActivity.class);
        startActivity(intent);
        animStartNewActivity();
        AdmodManager.loadInterialAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case REQUEST_CODE_PICK_SANTA:
                // A canceled pick keeps the current Bts. On success the Bts is reloaded here,
                // since updateUI alone would keep the cached non-null value.
                if (resultCode == RESULT_OK){
                    bts = SantaUtil.loadSanta(this);
                    updateUI();
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Only drags count. The setProgress call in updateTime also reaches this callback, but
        // with fromUser false, so it does not loop back into progress.
        if (fromUser){
            progress = value;
            updateTime();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
