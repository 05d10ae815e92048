/*
 * Connects CallVideoActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the end, cancel and accept buttons to onViewClicked. All lookups happen once in
 * the constructor, and each required lookup throws when the view is absent or has the wrong type.
 * The three clickable views are kept so unbind can detach their listeners. unbind clears the
 * activity's fields and can succeed only once.
 */
package com.priberio.btn_call_video.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.view.widgets.JCameraView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private CallVideoActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View btnEndView;
  private View btnCancleView;
  private View btnAcceptView;

  public CallVideoActivity_ViewBinding(CallVideoActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public CallVideoActivity_ViewBinding(final CallVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.jcameraview = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jcameraview'", JCameraView.class);
    // The description string names both the field and the click method, and it appears in the
    // error if the view is missing.
    view = Utils.findRequiredView(source, R.id.btnEnd, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btnEnd, "field 'btnEnd'", ImageView.class);
    btnEndView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs again,
    // so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.screenPlay = Utils.findRequiredViewAsType(source, R.id.screenPlay, "field 'screenPlay'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", ImageView.class);
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", ImageView.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", RelativeLayout.class);
    target.screenCall = Utils.findRequiredViewAsType(source, R.id.screen_call, "field 'screenCall'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CallVideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.jcameraview = null;
    target.btnEnd = null;
    target.bottom = null;
    target.screenPlay = null;
    target.avatar = null;
    target.btnCancle = null;
    target.btnAccept = null;
    target.llButton = null;
    target.screenCall = null;

    // Clearing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    btnEndView.setOnClickListener(null);
    btnEndView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
  }
}
