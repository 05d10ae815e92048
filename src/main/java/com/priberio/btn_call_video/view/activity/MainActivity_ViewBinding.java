/*
 * Fills MainActivity's nine bound fields from its layout and connects six clickable views to the
 * shared onViewClicked, which branches on the view id. Each clickable view is kept in a matching
 * reference field so that unbind can detach its listener. future, frAds and avatar are plain
 * lookups with no listener. unbind nulls every field, detaches the listeners and throws if it runs
 * a second time.
 */
package com.priberio.btn_call_video.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.btn_call_video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * One reference per clicked view; they exist only for unbind.
   */
  private View btnVideoCallViewRef;
  private View btnVoiceCallViewRef;
  private View btnChatViewRef;
  private View btnStartViewRef;
  private View btnMenuViewRef;
  private View btnHistoryViewRef;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps, so the untyped view can get a listener while the field
    // gets the typed one.
    view = Utils.findRequiredView(source, R.id.btnVideoCall, "field 'btnVideoCall' and method 'onViewClicked'");
    target.btnVideoCall = Utils.castView(view, R.id.btnVideoCall, "field 'btnVideoCall'", TextView.class);
    btnVideoCallViewRef = view;
    // Every click listener passes the view on, which lets onViewClicked switch on its id. The
    // debouncing base drops repeat clicks that arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVoiceCall, "field 'btnVoiceCall' and method 'onViewClicked'");
    target.btnVoiceCall = Utils.castView(view, R.id.btnVoiceCall, "field 'btnVoiceCall'", TextView.class);
    btnVoiceCallViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btnChat, "field 'btnChat'", TextView.class);
    btnChatViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound but given no listener, because onViewClicked does not handle it.
    target.future = Utils.findRequiredViewAsType(source, R.id.future, "field 'future'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", TextView.class);
    btnStartViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onViewClicked'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageView.class);
    btnMenuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHistory, "field 'btnHistory' and method 'onViewClicked'");
    target.btnHistory = Utils.castView(view, R.id.btnHistory, "field 'btnHistory'", ImageView.class);
    btnHistoryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.frAds = Utils.findRequiredViewAsType(source, R.id.fr_ads, "field 'frAds'", FrameLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVideoCall = null;
    target.btnVoiceCall = null;
    target.btnChat = null;
    target.future = null;
    target.btnStart = null;
    target.btnMenu = null;
    target.btnHistory = null;
    target.frAds = null;
    target.avatar = null;

    // Detaching listeners stops the views from holding the activity through them.
    btnVideoCallViewRef.setOnClickListener(null);
    btnVideoCallViewRef = null;
    btnVoiceCallViewRef.setOnClickListener(null);
    btnVoiceCallViewRef = null;
    btnChatViewRef.setOnClickListener(null);
    btnChatViewRef = null;
    btnStartViewRef.setOnClickListener(null);
    btnStartViewRef = null;
    btnMenuViewRef.setOnClickListener(null);
    btnMenuViewRef = null;
    btnHistoryViewRef.setOnClickListener(null);
    btnHistoryViewRef = null;
  }
}
