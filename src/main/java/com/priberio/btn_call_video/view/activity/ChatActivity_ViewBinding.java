/*
 * Connects ChatActivity's annotated fields to views found by id under a source view, and sends
 * clicks on back and send to onViewClicked. All lookups happen in the constructor, and each
 * required lookup throws when a view is missing or has the wrong type. The two clickable views are
 * kept so unbind can remove their listeners before it clears the activity's fields.
 */
package com.priberio.btn_call_video.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.btn_call_video.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the null marks the bindings as already cleared.
   */
  private ChatActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View btnBackView;
  private View btnSendView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view is the search root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate so the failure message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener ignores repeat clicks until the main thread runs again, so a double
    // tap on send calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.rcChat = Utils.findRequiredViewAsType(source, R.id.rcChat, "field 'rcChat'", RecyclerView.class);
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edtMsg, "field 'edtMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", RelativeLayout.class);
    target.inputing = Utils.findRequiredViewAsType(source, R.id.inputing, "field 'inputing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.header = null;
    target.rcChat = null;
    target.edtMsg = null;
    target.btnSend = null;
    target.chatLayout = null;
    target.inputing = null;

    // Removing the listeners lets the views stop referencing the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
