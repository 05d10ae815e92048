/*
 * Fills HistoryActivity's four bound fields from its layout and sends back-button clicks to its
 * no-argument onViewClicked. Only the back button gets a listener, so its view is the one
 * reference kept for unbind. unbind nulls the fields, detaches that listener and throws if called
 * twice.
 */
package com.priberio.btn_call_video.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.priberio.btn_call_video.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View btnBackViewRef;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.frAds = Utils.findRequiredViewAsType(source, R.id.fr_ads, "field 'frAds'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.viewpagertab = null;
    target.viewpager = null;
    target.frAds = null;

    btnBackViewRef.setOnClickListener(null);
    btnBackViewRef = null;
  }
}
