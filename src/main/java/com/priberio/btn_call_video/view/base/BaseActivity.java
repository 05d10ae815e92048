package com.priberio.btn_call_video.view.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for the app's screens: the transitions used when a screen opens another or is left.
 */
public class BaseActivity extends AppCompatActivity {

    protected void animStartNewActivity() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    protected void animExitActivity() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
