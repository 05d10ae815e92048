/*
 * Wires ExcuteCallActivity's annotated fields to views in its layout and routes clicks on the
 * three buttons to its onViewClicked. The constructor looks up each required view by id, casts it
 * and stores it on the activity. For clickable views it also keeps a reference so that unbind can
 * detach the listener. unbind clears both the activity's fields and those listeners, and it may
 * run only once.
 */
package com.priberio.btn_call_video.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.btn_call_video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExcuteCallActivity_ViewBinding implements Unbinder {
  private ExcuteCallActivity target;

  private View btnCallViewRef;
  private View btnBackViewRef;
  private View btnPickSantaViewRef;

  public ExcuteCallActivity_ViewBinding(ExcuteCallActivity target) {
    // Binds against the window's decor view, so views are found anywhere in what setContentView
    // installed.
    this(target, target.getWindow().getDecorView());
  }

  public ExcuteCallActivity_ViewBinding(final ExcuteCallActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", ImageView.class);
    // Kept only so that unbind can remove this listener later.
    btnCallViewRef = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPickSanta, "field 'btnPickSanta' and method 'onViewClicked'");
    target.btnPickSanta = Utils.castView(view, R.id.btnPickSanta, "field 'btnPickSanta'", ImageView.class);
    btnPickSantaViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frAds = Utils.findRequiredViewAsType(source, R.id.fr_ads, "field 'frAds'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExcuteCallActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvTime = null;
    target.seekBar = null;
    target.btnCall = null;
    target.btnBack = null;
    target.btnPickSanta = null;
    target.frAds = null;

    // Detaching listeners stops these views from holding the listeners, which capture the
    // activity.
    btnCallViewRef.setOnClickListener(null);
    btnCallViewRef = null;
    btnBackViewRef.setOnClickListener(null);
    btnBackViewRef = null;
    btnPickSantaViewRef.setOnClickListener(null);
    btnPickSantaViewRef = null;
  }
}
