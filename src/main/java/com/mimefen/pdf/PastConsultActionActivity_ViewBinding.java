/*
 * Generated ButterKnife binding that fills seven PastConsultActionActivity view fields from the
 * view tree: two LinearLayouts, three FlowLayouts and two TextViews. Each lookup throws when a
 * required id is missing or has another type. unbind sets all seven fields back to null and clears
 * its target, so a second call throws IllegalStateException.
 */
package com.mimefen.pdf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.custom.FlowLayout;
import com.mimefen.patient.R;

public class PastConsultActionActivity_ViewBinding implements Unbinder {
  private PastConsultActionActivity target;

  @UiThread
  public PastConsultActionActivity_ViewBinding(PastConsultActionActivity target) {
    // Binding an activity searches its decor view, which holds the whole content view, so every id
    // is found there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastConsultActionActivity_ViewBinding(PastConsultActionActivity target, View source) {
    this.target = target;

    target.followUpLinear = Utils.findRequiredViewAsType(source, R.id.followUpLinear, "field 'followUpLinear'", LinearLayout.class);
    target.consultFl = Utils.findRequiredViewAsType(source, R.id.consultFl, "field 'consultFl'", FlowLayout.class);
    target.profileFl = Utils.findRequiredViewAsType(source, R.id.profileFl, "field 'profileFl'", FlowLayout.class);
    target.vitalFl = Utils.findRequiredViewAsType(source, R.id.vitalFl, "field 'vitalFl'", FlowLayout.class);
    target.rxTv = Utils.findRequiredViewAsType(source, R.id.rxTv, "field 'rxTv'", TextView.class);
    target.labTv = Utils.findRequiredViewAsType(source, R.id.labTv, "field 'labTv'", TextView.class);
    target.chatLinear = Utils.findRequiredViewAsType(source, R.id.chatLinear, "field 'chatLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PastConsultActionActivity target = this.target;
    // Clearing the target first marks the binding as spent before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followUpLinear = null;
    target.consultFl = null;
    target.profileFl = null;
    target.vitalFl = null;
    target.rxTv = null;
    target.labTv = null;
    target.chatLinear = null;
  }
}
