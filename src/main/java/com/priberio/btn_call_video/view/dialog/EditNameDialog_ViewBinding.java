/*
 * Fills EditNameDialog's annotated fields from views in an inflated layout and sends clicks on the
 * change button to onViewClicked. All binding happens in the constructor, and unbind clears the
 * fields and the click listener. unbind may run only once.
 */
package com.priberio.btn_call_video.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.btn_call_video.R;

public class EditNameDialog_ViewBinding implements Unbinder {
  private EditNameDialog target;

  private View btnChangeViewRef;

  public EditNameDialog_ViewBinding(final EditNameDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field if the id is missing or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnChange, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btnChange, "field 'btnChange'", TextView.class);
    btnChangeViewRef = view;
    // The debouncing listener drops a rapid repeat click, so a double tap renames only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditNameDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edtName = null;
    target.btnChange = null;

    // Detaching the listener leaves the view with no reference back to the dialog.
    btnChangeViewRef.setOnClickListener(null);
    btnChangeViewRef = null;
  }
}
