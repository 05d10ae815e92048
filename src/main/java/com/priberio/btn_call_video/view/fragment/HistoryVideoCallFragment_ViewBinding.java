/*
 * Fills in and clears the RecyclerView field of HistoryVideoCallFragment. The constructor looks
 * the list up by its id in the inflated view, and unbind sets the field back to null.
 */
package com.priberio.btn_call_video.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberio.btn_call_video.R;

public class HistoryVideoCallFragment_ViewBinding implements Unbinder {
  private HistoryVideoCallFragment target;

  @UiThread
  public HistoryVideoCallFragment_ViewBinding(HistoryVideoCallFragment target, View source) {
    this.target = target;

    // This throws if the layout has no rcSantaList view or if that view is not a RecyclerView.
    target.rcSantaList = Utils.findRequiredViewAsType(source, R.id.rcSantaList, "field 'rcSantaList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryVideoCallFragment target = this.target;
    // A second unbind throws, because the line below clears target on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcSantaList = null;
  }
}
