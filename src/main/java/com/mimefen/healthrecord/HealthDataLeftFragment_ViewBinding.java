/*
 * Wires each view field of HealthDataLeftFragment to its view in an inflated layout, then clears
 * those fields again, following ButterKnife's Unbinder contract. The constructor looks up every
 * view by resource id under the given root and assigns it with a type check. unbind nulls the same
 * fields so the fragment stops holding views once its view is gone. One instance binds one target
 * once, and a second unbind throws.
 */
package com.mimefen.healthrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.patient.R;

public class HealthDataLeftFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and the first unbind; null afterwards marks the bindings as
   * cleared, which is how a repeated unbind is detected.
   */
  private HealthDataLeftFragment target;

  /**
   * source must be a root whose subtree holds every id below; each lookup is required, so a
   * missing id or a view of another class stops binding with an error that quotes the field text.
   */
  public HealthDataLeftFragment_ViewBinding(HealthDataLeftFragment target, View source) {
    this.target = target;

    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", CircleImageView.class);
    target.fullNameTv = Utils.findRequiredViewAsType(source, R.id.fullNameTv, "field 'fullNameTv'", TextView.class);
    target.ageGenderTv = Utils.findRequiredViewAsType(source, R.id.ageGenderTv, "field 'ageGenderTv'", TextView.class);
    target.wayuIdTv = Utils.findRequiredViewAsType(source, R.id.wayuIdTv, "field 'wayuIdTv'", TextView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.changeTv, "field 'changeTv'", TextView.class);
    // Layouts (TIL) and their edit fields (TIE) are bound as separate fields with matching
    // prefixes, so both lists must stay in step with the ids in the layout.
    target.timeTIL = Utils.findRequiredViewAsType(source, R.id.timeTIL, "field 'timeTIL'", TextInputLayout.class);
    target.dateTIL = Utils.findRequiredViewAsType(source, R.id.dateTIL, "field 'dateTIL'", TextInputLayout.class);
    target.bgTIL = Utils.findRequiredViewAsType(source, R.id.bgTIL, "field 'bgTIL'", TextInputLayout.class);
    target.weightTIL = Utils.findRequiredViewAsType(source, R.id.weightTIL, "field 'weightTIL'", TextInputLayout.class);
    target.bpSTIL = Utils.findRequiredViewAsType(source, R.id.bpSTIL, "field 'bpSTIL'", TextInputLayout.class);
    target.bpDTIL = Utils.findRequiredViewAsType(source, R.id.bpDTIL, "field 'bpDTIL'", TextInputLayout.class);
    target.heightTIL = Utils.findRequiredViewAsType(source, R.id.heightTIL, "field 'heightTIL'", TextInputLayout.class);
    target.hsTIL = Utils.findRequiredViewAsType(source, R.id.hsTIL, "field 'hsTIL'", TextInputLayout.class);
    target.hrTIL = Utils.findRequiredViewAsType(source, R.id.hrTIL, "field 'hrTIL'", TextInputLayout.class);
    target.timeTIE = Utils.findRequiredViewAsType(source, R.id.timeTIE, "field 'timeTIE'", TextInputEditText.class);
    target.dateTIE = Utils.findRequiredViewAsType(source, R.id.dateTIE, "field 'dateTIE'", TextInputEditText.class);
    target.bgTIE = Utils.findRequiredViewAsType(source, R.id.bgTIE, "field 'bgTIE'", TextInputEditText.class);
    target.weightTIE = Utils.findRequiredViewAsType(source, R.id.weightTIE, "field 'weightTIE'", TextInputEditText.class);
    target.bpSTIE = Utils.findRequiredViewAsType(source, R.id.bpSTIE, "field 'bpSTIE'", TextInputEditText.class);
    target.bpDTIE = Utils.findRequiredViewAsType(source, R.id.bpDTIE, "field 'bpDTIE'", TextInputEditText.class);
    target.heightTIE = Utils.findRequiredViewAsType(source, R.id.heightTIE, "field 'heightTIE'", TextInputEditText.class);
    target.hsTIE = Utils.findRequiredViewAsType(source, R.id.hsTIE, "field 'hsTIE'", TextInputEditText.class);
    target.hrTIE = Utils.findRequiredViewAsType(source, R.id.hrTIE, "field 'hrTIE'", TextInputEditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the views can still be nulled on the
    // fragment after this binding marks itself cleared.
    HealthDataLeftFragment target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a binding added above without a matching
    // line would leave that view referenced after unbind.
    target.profileImageView = null;
    target.fullNameTv = null;
    target.ageGenderTv = null;
    target.wayuIdTv = null;
    target.changeTv = null;
    target.timeTIL = null;
    target.dateTIL = null;
    target.bgTIL = null;
    target.weightTIL = null;
    target.bpSTIL = null;
    target.bpDTIL = null;
    target.heightTIL = null;
    target.hsTIL = null;
    target.hrTIL = null;
    target.timeTIE = null;
    target.dateTIE = null;
    target.bgTIE = null;
    target.weightTIE = null;
    target.bpSTIE = null;
    target.bpDTIE = null;
    target.heightTIE = null;
    target.hsTIE = null;
    target.hrTIE = null;
    target.saveBtn = null;
  }
}
