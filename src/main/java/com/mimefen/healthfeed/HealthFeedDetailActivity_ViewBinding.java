/*
 * Connects HealthFeedDetailActivity's annotated view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Each lookup throws if the view is missing or has a
 * different type, naming the field in the message.
 */
package com.mimefen.healthfeed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class HealthFeedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks this binding as cleared.
   */
  private HealthFeedDetailActivity target;

  public HealthFeedDetailActivity_ViewBinding(HealthFeedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthFeedDetailActivity_ViewBinding(HealthFeedDetailActivity target, View source) {
    this.target = target;

    target.postOnTv = Utils.findRequiredViewAsType(source, R.id.postOnTv, "field 'postOnTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'contentTv'", TextView.class);
    target.feedImageView = Utils.findRequiredViewAsType(source, R.id.feedImageView, "field 'feedImageView'", ImageViewTouch.class);
    target.shareRadio = Utils.findRequiredViewAsType(source, R.id.shareRadio, "field 'shareRadio'", AppCompatRadioButton.class);
    target.likeRadio = Utils.findRequiredViewAsType(source, R.id.likeRadio, "field 'likeRadio'", AppCompatRadioButton.class);
    target.feedImageRelative = Utils.findRequiredViewAsType(source, R.id.feedImageRelative, "field 'feedImageRelative'", RelativeLayout.class);
    target.feedImageProgressBar = Utils.findRequiredViewAsType(source, R.id.feedImageProgressBar, "field 'feedImageProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HealthFeedDetailActivity target = this.target;
    // A second unbind on the same binding throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.postOnTv = null;
    target.contentTv = null;
    target.feedImageView = null;
    target.shareRadio = null;
    target.likeRadio = null;
    target.feedImageRelative = null;
    target.feedImageProgressBar = null;
  }
}
