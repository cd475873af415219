/*
 * Holds the view lookups for SwipeFragment: the constructor finds its image view and two text
 * views under the given root and assigns them, and unbind nulls them, which works only once per
 * binding.
 */
package com.mimefen.patient;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SwipeFragment_ViewBinding implements Unbinder {
  private SwipeFragment target;

  public SwipeFragment_ViewBinding(SwipeFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not of the expected type.
    target.swipeImageView = Utils.findRequiredViewAsType(source, R.id.swipe_image_view, "field 'swipeImageView'", AppCompatImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SwipeFragment target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeImageView = null;
    target.titleTv = null;
    target.descTv = null;
  }
}
