/*
 * Sets FeedDocAboutActivity's eleven view fields from views found by id, and clears them. The
 * one-argument constructor searches the activity window's decor view. Each lookup requires the
 * view to exist with the stated type and names the field in its failure message. unbind works
 * once: it drops the target, then sets every field to null. The activity's posted load relies on
 * this to skip filling views after onDestroy. A repeated call throws IllegalStateException.
 */
package com.mimefen.healthfeed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

public class FeedDocAboutActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks this binder as used up.
   */
  private FeedDocAboutActivity target;

  @UiThread
  public FeedDocAboutActivity_ViewBinding(FeedDocAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedDocAboutActivity_ViewBinding(FeedDocAboutActivity target, View source) {
    this.target = target;

    target.hcpProfileImageView = Utils.findRequiredViewAsType(source, R.id.docProfileImageView, "field 'hcpProfileImageView'", RoundedImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'docNameTv'", TextView.class);
    target.specialityTv = Utils.findRequiredViewAsType(source, R.id.specialityTv, "field 'specialityTv'", TextView.class);
    target.wayuIdTv = Utils.findRequiredViewAsType(source, R.id.wayuIdTv, "field 'wayuIdTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    target.degreeTIE = Utils.findRequiredViewAsType(source, R.id.degreeTIE, "field 'degreeTIE'", TextInputEditText.class);
    target.registrationTIE = Utils.findRequiredViewAsType(source, R.id.registrationTIE, "field 'registrationTIE'", TextInputEditText.class);
    target.sinceTIE = Utils.findRequiredViewAsType(source, R.id.sinceTIE, "field 'sinceTIE'", TextInputEditText.class);
    target.expertiseTIE = Utils.findRequiredViewAsType(source, R.id.expertiseTIE, "field 'expertiseTIE'", TextInputEditText.class);
    target.awardTIE = Utils.findRequiredViewAsType(source, R.id.awardTIE, "field 'awardTIE'", TextInputEditText.class);
    target.languageTIE = Utils.findRequiredViewAsType(source, R.id.languageTIE, "field 'languageTIE'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedDocAboutActivity target = this.target;
    // The first unbind leaves target null, so a second call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hcpProfileImageView = null;
    target.docNameTv = null;
    target.specialityTv = null;
    target.wayuIdTv = null;
    target.feeTv = null;
    // degreeTIE turning null here is the signal that the task posted by loadData checks before
    // calling setData.
    target.degreeTIE = null;
    target.registrationTIE = null;
    target.sinceTIE = null;
    target.expertiseTIE = null;
    target.awardTIE = null;
    target.languageTIE = null;
  }
}
