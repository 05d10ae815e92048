/*
 * Fills InstallAppDialog's annotated view fields from an inflated layout. Clicks on both the
 * install and the cancel button go to the same onViewClicked, which receives the clicked view and
 * tells the buttons apart by id. unbind clears the fields and both listeners, and may run only
 * once.
 */
package com.priberio.btn_call_video.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.btn_call_video.R;

public class InstallAppDialog_ViewBinding implements Unbinder {
  private InstallAppDialog target;

  /**
   * The button views are kept here so unbind can detach their listeners even after the dialog's
   * fields are cleared.
   */
  private View btnInstallViewRef;

  private View btnCancleViewRef;

  public InstallAppDialog_ViewBinding(final InstallAppDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field if the id is missing or the
    // view has another type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nameApp = Utils.findRequiredViewAsType(source, R.id.nameApp, "field 'nameApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnInstall, "field 'btnInstall' and method 'onViewClicked'");
    target.btnInstall = Utils.castView(view, R.id.btnInstall, "field 'btnInstall'", TextView.class);
    btnInstallViewRef = view;
    // The debouncing listener drops a rapid repeat click; p0 is the clicked view whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", TextView.class);
    btnCancleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InstallAppDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nameApp = null;
    target.btnInstall = null;
    target.btnCancle = null;

    // Listeners are detached so the views keep no reference back to the dialog.
    btnInstallViewRef.setOnClickListener(null);
    btnInstallViewRef = null;
    btnCancleViewRef.setOnClickListener(null);
    btnCancleViewRef = null;
  }
}
