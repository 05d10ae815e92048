/*
 * Fills SantaListActivity's RecyclerView field by id. The one-argument constructor searches the
 * window's decor view, and findRequiredViewAsType fails when the id is absent or the view is of
 * another type.
 */
package com.priberio.btn_call_video.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberio.btn_call_video.R;

/**
 * Binds only the list. There are no click handlers, so unbind just clears the field.
 */
public class SantaListActivity_ViewBinding implements Unbinder {
  private SantaListActivity target;

  public SantaListActivity_ViewBinding(SantaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SantaListActivity_ViewBinding(SantaListActivity target, View source) {
    this.target = target;

    target.rcSantaList = Utils.findRequiredViewAsType(source, R.id.rcSantaList, "field 'rcSantaList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SantaListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcSantaList = null;
  }
}
