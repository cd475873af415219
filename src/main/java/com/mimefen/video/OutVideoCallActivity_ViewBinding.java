/*
 * Binds the same four views (primary and thumbnail video views, controller layout, info layout)
 * into an OutVideoCallActivity. Fields are filled by the constructor and cleared by unbind. The
 * one-argument form looks them up under the activity window's decor view.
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

public class OutVideoCallActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private OutVideoCallActivity target;

  @UiThread
  public OutVideoCallActivity_ViewBinding(OutVideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not of the requested class.
   */
  @UiThread
  public OutVideoCallActivity_ViewBinding(OutVideoCallActivity target, View source) {
    this.target = target;

    target.primaryVideoView = Utils.findRequiredViewAsType(source, R.id.primary_video_view, "field 'primaryVideoView'", VideoView.class);
    target.thumbnailVideoView = Utils.findRequiredViewAsType(source, R.id.thumbnail_video_view, "field 'thumbnailVideoView'", VideoView.class);
    target.controllerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.controllerRelative, "field 'controllerRelativeLayout'", ControllerRelativeLayout.class);
    target.infoLinear = Utils.findRequiredViewAsType(source, R.id.infoLinear, "field 'infoLinear'", InfoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutVideoCallActivity target = this.target;
    // Repeated unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryVideoView = null;
    target.thumbnailVideoView = null;
    target.controllerRelativeLayout = null;
    target.infoLinear = null;
  }
}
