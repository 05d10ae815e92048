/*
 * Shows call history in two swipeable tabs, with video calls first and voice calls second, and an
 * optional ad banner. onCreate inflates the layout, binds the views and builds the pager. It loads
 * the banner only when AdmodManager reports a nonzero click count. The back button simply defers
 * to onBackPressed.
 */
package com.priberio.btn_call_video.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.manager.AdmodManager;
import com.priberio.btn_call_video.view.base.BaseActivity;
import com.priberio.btn_call_video.view.fragment.HistoryVideoCallFragment;
import com.priberio.btn_call_video.view.fragment.HistoryVoiceCallFragment;

public class HistoryActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.fr_ads)
    FrameLayout frAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        initView();

        if (AdmodManager.getNumClicked() != 0) {
            AdmodManager.loadAdmodBanner(this, frAds);
        }
    }

    private void initView() {
        ButterKnife.bind(this);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The order of the add calls fixes the tab order: position 0 is video and position 1 is
        // voice. The adapter creates each fragment from its class when the page is needed.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                fragmentManager, FragmentPagerItems.with(this)
                .add("Video Call", HistoryVideoCallFragment.class)
                .add("Voice Call", HistoryVoiceCallFragment.class)
                .create());

        viewpager.setAdapter(adapter);
        // Must follow setAdapter, because the tab strip takes its titles from the pager's adapter.
        viewpagertab.setViewPager(viewpager);
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
