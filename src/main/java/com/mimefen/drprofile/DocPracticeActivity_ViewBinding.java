/*
 * Binds the practice screen's views to fields of DocPracticeActivity and later clears them. The
 * constructor finds each view by id under a root view, casts it to the field's type and stores it
 * on the activity. unbind then nulls those same fields and forgets the activity, so it may run
 * only once for each binding.
 */
package com.mimefen.drprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

public class DocPracticeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DocPracticeActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every lookup fails.
   */
  public DocPracticeActivity_ViewBinding(DocPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is absent or its view has another type, and the
   * quoted field name identifies the field in that message; note that the image field is found
   * under the docProfileImageView id.
   */
  public DocPracticeActivity_ViewBinding(DocPracticeActivity target, View source) {
    this.target = target;

    target.hcpProfileImageView = Utils.findRequiredViewAsType(source, R.id.docProfileImageView, "field 'hcpProfileImageView'", RoundedImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'docNameTv'", TextView.class);
    target.specialityTv = Utils.findRequiredViewAsType(source, R.id.specialityTv, "field 'specialityTv'", TextView.class);
    target.wayuIdTv = Utils.findRequiredViewAsType(source, R.id.wayuIdTv, "field 'wayuIdTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    target.clinicNameTIE = Utils.findRequiredViewAsType(source, R.id.clinicNameTIE, "field 'clinicNameTIE'", TextInputEditText.class);
    target.addressTIE = Utils.findRequiredViewAsType(source, R.id.addressTIE, "field 'addressTIE'", TextInputEditText.class);
    target.countryTIE = Utils.findRequiredViewAsType(source, R.id.countryTIE, "field 'countryTIE'", TextInputEditText.class);
    target.stateTIE = Utils.findRequiredViewAsType(source, R.id.stateTIE, "field 'stateTIE'", TextInputEditText.class);
    target.cityTIE = Utils.findRequiredViewAsType(source, R.id.cityTIE, "field 'cityTIE'", TextInputEditText.class);
    target.zipTIE = Utils.findRequiredViewAsType(source, R.id.zipTIE, "field 'zipTIE'", TextInputEditText.class);
    target.landLineTIE = Utils.findRequiredViewAsType(source, R.id.landLineTIE, "field 'landLineTIE'", TextInputEditText.class);
    target.hospitalTIE = Utils.findRequiredViewAsType(source, R.id.hospitalTIE, "field 'hospitalTIE'", TextInputEditText.class);
    target.consultFeeTIE = Utils.findRequiredViewAsType(source, R.id.consultFeeTIE, "field 'consultFeeTIE'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    DocPracticeActivity target = this.target;
    // A repeated unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the view hierarchy, so code that runs after
    // unbind has to test these fields for null.
    target.hcpProfileImageView = null;
    target.docNameTv = null;
    target.specialityTv = null;
    target.wayuIdTv = null;
    target.feeTv = null;
    target.clinicNameTIE = null;
    target.addressTIE = null;
    target.countryTIE = null;
    target.stateTIE = null;
    target.cityTIE = null;
    target.zipTIE = null;
    target.landLineTIE = null;
    target.hospitalTIE = null;
    target.consultFeeTIE = null;
  }
}
