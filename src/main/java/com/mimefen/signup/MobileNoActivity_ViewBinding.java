/*
 * Binds MobileNoActivity's annotated fields to views found under a root view and clears them again
 * on unbind. The fields are assigned directly, which is why they cannot be private in the
 * activity.
 */
package com.mimefen.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.patient.R;

public class MobileNoActivity_ViewBinding implements Unbinder {
  private MobileNoActivity target;

  public MobileNoActivity_ViewBinding(MobileNoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MobileNoActivity_ViewBinding(MobileNoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or the view is not of the given type;
    // the string names the field in that error.
    target.mobileTIL = Utils.findRequiredViewAsType(source, R.id.mobileTIL, "field 'mobileTIL'", TextInputLayout.class);
    target.sCodeTIL = Utils.findRequiredViewAsType(source, R.id.sCodeTIL, "field 'sCodeTIL'", TextInputLayout.class);
    target.mobileTIE = Utils.findRequiredViewAsType(source, R.id.mobileET, "field 'mobileTIE'", TextInputEditText.class);
    target.secureCodeEt = Utils.findRequiredViewAsType(source, R.id.secure_et, "field 'secureCodeEt'", TextInputEditText.class);
    target.codeTIE = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeTIE'", TextInputEditText.class);
    target.smsBtn = Utils.findRequiredViewAsType(source, R.id.sms_btn, "field 'smsBtn'", MaterialButton.class);
    target.verifyBtn = Utils.findRequiredViewAsType(source, R.id.verify_btn, "field 'verifyBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    MobileNoActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileTIL = null;
    target.sCodeTIL = null;
    target.mobileTIE = null;
    target.secureCodeEt = null;
    target.codeTIE = null;
    target.smsBtn = null;
    target.verifyBtn = null;
  }
}
