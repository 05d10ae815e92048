/*
 * Looks up PlayMediaActivity's one video view and stores it in its field, and unbind clears it
 * again. No click listeners are set here, so unbind has only the field to null, and it throws if
 * run twice.
 */
package com.priberio.btn_call_video.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.priberio.btn_call_video.R;

public class PlayMediaActivity_ViewBinding implements Unbinder {
  private PlayMediaActivity target;

  public PlayMediaActivity_ViewBinding(PlayMediaActivity target) {
    // Uses the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PlayMediaActivity_ViewBinding(PlayMediaActivity target, View source) {
    this.target = target;

    // Throws if video_view is missing or is not the exomedia VideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    PlayMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
