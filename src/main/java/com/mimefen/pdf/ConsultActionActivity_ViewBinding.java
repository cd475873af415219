/*
 * Generated ButterKnife binding that assigns ConsultActionActivity's profileFl, vitalFl, rxTv and
 * labTv from the view tree and clears them again on unbind. The one-argument constructor searches
 * the window's decor view. Each lookup throws when a required id is missing or has another type.
 */
package com.mimefen.pdf;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.custom.FlowLayout;
import com.mimefen.patient.R;

public class ConsultActionActivity_ViewBinding implements Unbinder {
  private ConsultActionActivity target;

  @UiThread
  public ConsultActionActivity_ViewBinding(ConsultActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultActionActivity_ViewBinding(ConsultActionActivity target, View source) {
    this.target = target;

    target.profileFl = Utils.findRequiredViewAsType(source, R.id.profileFl, "field 'profileFl'", FlowLayout.class);
    target.vitalFl = Utils.findRequiredViewAsType(source, R.id.vitalFl, "field 'vitalFl'", FlowLayout.class);
    target.rxTv = Utils.findRequiredViewAsType(source, R.id.rxTv, "field 'rxTv'", TextView.class);
    target.labTv = Utils.findRequiredViewAsType(source, R.id.labTv, "field 'labTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultActionActivity target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileFl = null;
    target.vitalFl = null;
    target.rxTv = null;
    target.labTv = null;
  }
}
