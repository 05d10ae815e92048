/*
 * Wires SettingActivity's five views to its onViewClicked handler and undoes that on unbind. Each
 * view is looked up once, given a debouncing listener and kept in a field, so that unbind can
 * detach the listener and drop the reference. findRequiredView fails if any of the ids is missing
 * from the layout.
 */
package com.priberio.btn_call_video.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.btn_call_video.R;

/**
 * Routes SettingActivity's back button and four rows to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so that unbind can reach the views again to remove their listeners.
   */
  private View btnBackViewRef;
  private View btnShareViewRef;
  private View btnRateViewRef;
  private View btnMoreAppViewRef;
  private View btnSupportViewRef;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no view given, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackViewRef = view;
    // ButterKnife's debouncing listeners share one static flag, so after any tap, further taps on
    // these views are dropped until the main thread re-arms it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onViewClicked'");
    btnShareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRate, "method 'onViewClicked'");
    btnRateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoreApp, "method 'onViewClicked'");
    btnMoreAppViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSupport, "method 'onViewClicked'");
    btnSupportViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws before it touches the already-nulled view
    // fields.
    target = null;

    // Removing the listener stops a view that outlives the binding from calling into the activity.
    btnBackViewRef.setOnClickListener(null);
    btnBackViewRef = null;
    btnShareViewRef.setOnClickListener(null);
    btnShareViewRef = null;
    btnRateViewRef.setOnClickListener(null);
    btnRateViewRef = null;
    btnMoreAppViewRef.setOnClickListener(null);
    btnMoreAppViewRef = null;
    btnSupportViewRef.setOnClickListener(null);
    btnSupportViewRef = null;
  }
}
