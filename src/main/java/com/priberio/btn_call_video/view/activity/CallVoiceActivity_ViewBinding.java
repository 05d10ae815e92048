/*
 * Connects CallVoiceActivity's annotated fields to views found by id under a source view, and
 * sends clicks on cancel, accept and end to onViewClicked. The constructor does every lookup at
 * once, and each required lookup throws when a view is absent or has the wrong type. The clickable
 * views are kept so unbind can remove their listeners before it clears the activity's fields.
 */
package com.priberio.btn_call_video.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.priberio.btn_call_video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private CallVoiceActivity target;

  /**
   * These three views are held only for detaching click listeners in unbind.
   */
  private View btnCancleView;
  private View btnAcceptView;
  private View btnEndView;

  public CallVoiceActivity_ViewBinding(CallVoiceActivity target) {
    // The decor view is the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CallVoiceActivity_ViewBinding(final CallVoiceActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The lookup and the cast are separate steps so the error text can name both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", ImageView.class);
    btnCancleView = view;
    // The debouncing listener drops repeat clicks until the main thread runs again, so a fast
    // double tap on accept starts the timer once.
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
    view = Utils.findRequiredView(source, R.id.btnEnd, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btnEnd, "field 'btnEnd'", ImageView.class);
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screenCall = Utils.findRequiredViewAsType(source, R.id.screen_call, "field 'screenCall'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CallVoiceActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.avatar = null;
    target.tvTime = null;
    target.btnCancle = null;
    target.btnAccept = null;
    target.llButton = null;
    target.btnEnd = null;
    target.screenCall = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
  }
}
