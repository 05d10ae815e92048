/*
 * Lets the user pick one of video call, voice call or chat, then start it with a separate button.
 * The pick lives in state, where -1 means none. chooseItem toggles it, redraws the check marks and
 * shows or hides the start button. excuteTask dispatches on state: both call items open
 * ExcuteCallActivity with state as the "key" extra, and chat opens ChatActivity. The menu and
 * history buttons open their screens, and each navigation asks AdmodManager for an interstitial.
 */
package com.priberio.btn_call_video.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.manager.AdmodManager;
import com.priberio.btn_call_video.view.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends BaseActivity {
    @BindView(R.id.btnVideoCall)
    TextView btnVideoCall;
    @BindView(R.id.btnVoiceCall)
    TextView btnVoiceCall;
    @BindView(R.id.btnChat)
    TextView btnChat;
    @BindView(R.id.future)
    LinearLayout future;
    @BindView(R.id.btnStart)
    TextView btnStart;
    @BindView(R.id.btnMenu)
    ImageView btnMenu;
    @BindView(R.id.btnHistory)
    ImageView btnHistory;
    @BindView(R.id.fr_ads)
    FrameLayout frAds;
    @BindView(R.id.avatar)
    CircleImageView avatar;

    /**
     * Sent as the "key" extra. ExcuteCallActivity treats ITEM_VIDEO_CALL as video and every other
     * value as voice.
     */
    public static final int ITEM_VIDEO_CALL = 0;
    public static final int ITEM_VOICE_CALL = 1;
    /**
     * Private because only this screen uses it; it never reaches ExcuteCallActivity.
     */
    private static final int ITEM_CHAT = 2;

    /**
     * -1 means nothing is picked. It matches no case in excuteTask, so the start button then does
     * nothing.
     */
    private int state = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // AdmodManager is initialized before its click count is read just below.
        AdmodManager.init(this);
        if (AdmodManager.getNumClicked() != 0) {
            AdmodManager.loadAdmodBanner(this, frAds);
        }

    }

    private void doCall() {
        Intent intent = new Intent(this, ExcuteCallActivity.class);
        // Only video or voice reach here, so the extra is 0 or 1.
        intent.putExtra("key", state);
        startActivity(intent);
        animStartNewActivity();
        AdmodManager.loadInterialAds();
    }

    private void chooseItem(int item) {
        // Tapping the item already picked unpicks it: all checks are cleared, start is hidden and
        // state returns to -1. For example, video then video leaves nothing picked, while video
        // then voice switches the pick.
        if (item == state) {
            disableCheckAll();
            btnStart.setVisibility(View.GONE);
            state = -1;

        } else {
            state = item;
            switch (state) {
                case ITEM_VIDEO_CALL:
                    updateUI(btnVideoCall);
                    break;
                case ITEM_VOICE_CALL:
                    updateUI(btnVoiceCall);
                    break;
                case ITEM_CHAT:
                    updateUI(btnChat);
                    break;
            }
            btnStart.setVisibility(View.VISIBLE);
        }
    }

    private void updateUI(TextView view) {
        // Clears every check first, so after a pick exactly one item shows a check.
        disableCheckAll();

        view.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_check),
                null, null, null);
    }

    private void disableCheckAll() {
        btnVideoCall.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.uncheck),
                null, null, null);
        btnVoiceCall.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.uncheck),
                null, null, null);
        btnChat.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.uncheck),
                null, null, null);
    }

    @OnClick({R.id.btnVideoCall, R.id.btnVoiceCall, R.id.btnChat, R.id.btnStart, R.id.btnMenu,
            R.id.btnHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVideoCall:
                chooseItem(ITEM_VIDEO_CALL);
                break;
            case R.id.btnVoiceCall:
                chooseItem(ITEM_VOICE_CALL);
                break;
            case R.id.btnChat:
                chooseItem(ITEM_CHAT);
                break;
            case R.id.btnStart:
                excuteTask();
                break;
            case R.id.btnMenu:
                doSetting();
                break;
            case R.id.btnHistory:
                doHistory();
        }
    }

    private void doSetting() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
        // Settings opens with the exit animation, not animStartNewActivity.
        animExitActivity();
        AdmodManager.loadInterialAds();
    }

    private void doHistory() {
        Intent intent = new Intent(this, HistoryActivity.class);
        startActivity(intent);
        animStartNewActivity();
        AdmodManager.loadInterialAds();
    }

    private void excuteTask() {
        // Both call items share doCall, which tells them apart through the extra.
        switch (state){
            case ITEM_VIDEO_CALL:
            case ITEM_VOICE_CALL:
                doCall();
                break;
            case ITEM_CHAT:
                doChat();
                break;
        }
    }

    private void doChat() {
        Intent intent = new Intent(this, ChatActivity.class);
        startActivity(intent);
        // Chat opens with no transition animation.
        AdmodManager.loadInterialAds();
    }
}
