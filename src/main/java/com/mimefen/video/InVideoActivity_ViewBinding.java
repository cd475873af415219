/*
 * Binds four required views from a view tree into fields of an InVideoActivity, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view. Each
 * lookup fails at once if the view is missing or has the wrong type.
 */
package com.mimefen.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.twilio.video.VideoView;
import com.mimefen.custom.ControllerRelativeLayout;
import com.mimefen.custom.InfoLinearLayout;
import com.mimefen.patient.R;

public class InVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; it doubles as the "still bound" flag.
   */
  private InVideoActivity target;

  @UiThread
  public InVideoActivity_ViewBinding(InVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InVideoActivity_ViewBinding(InVideoActivity target, View source) {
    this.target = target;

    target.primaryVideoView = Utils.findRequiredViewAsType(source, R.id.primary_video_view, "field 'primaryVideoView'", VideoView.class);
    target.thumbnailVideoView = Utils.findRequiredViewAsType(source, R.id.thumbnail_video_view, "field 'thumbnailVideoView'", VideoView.class);
    target.controllerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.controllerRelative, "field 'controllerRelativeLayout'", ControllerRelativeLayout.class);
    target.infoLinear = Utils.findRequiredViewAsType(source, R.id.infoLinear, "field 'infoLinear'", InfoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InVideoActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding keeps no reference to the activity afterwards.
    this.target = null;

    target.primaryVideoView = null;
    target.thumbnailVideoView = null;
    target.controllerRelativeLayout = null;
    target.infoLinear = null;
  }
}
