/*
 * Turns taps on the settings rows into CommonUtils calls, and closes with a fade whether the back
 * button or the system back is used.
 */
package com.priberio.btn_call_video.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.util.CommonUtils;
import com.priberio.btn_call_video.view.base.BaseActivity;

/**
 * Settings screen: one row each to share the app, rate it, see more apps and mail support.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding here is what attaches the click listeners that call onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnBack, R.id.btnShare, R.id.btnRate, R.id.btnMoreApp, R.id.btnSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Goes through the overridden onBackPressed below, so the back button gets the
                // same fade as the system back.
                onBackPressed();
                break;
            case R.id.btnShare:
                CommonUtils.shareApp(this);
                break;
            case R.id.btnRate:
                CommonUtils.rateApp(this);
                break;
            case R.id.btnMoreApp:
                CommonUtils.moreApp(this);
                break;
            case R.id.btnSupport:
                CommonUtils.support(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super, which finishes the activity, so the fade serves as the exit transition.
        animExitActivity();
    }
}
