/*
 * Connects SignUpActivity's annotated fields to their views. The constructors look up each id in
 * the given root view, the activity's decor view by default, and assign it cast to the declared
 * type, while unbind clears the target and all twelve fields. Lookups go through ButterKnife's
 * helper, which fails with the quoted field name when a view is absent or of another type.
 */
package com.mimefen.signup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.patient.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private SignUpActivity target;

    public SignUpActivity_ViewBinding(SignUpActivity target) {
        // Without a source view, the activity's whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        this.target = target;

        target.fullNameEt = Utils.findRequiredViewAsType(source, R.id.full_name_et, "field 'fullNameEt'", TextInputEditText.class);
        target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", TextInputEditText.class);
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'mobileEt'", TextInputEditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", TextInputEditText.class);
        target.fullNameTIL = Utils.findRequiredViewAsType(source, R.id.fullNameTIL, "field 'fullNameTIL'", TextInputLayout.class);
        target.emailTIL = Utils.findRequiredViewAsType(source, R.id.emailTIL, "field 'emailTIL'", TextInputLayout.class);
        target.mobileTIL = Utils.findRequiredViewAsType(source, R.id.mobileTIL, "field 'mobileTIL'", TextInputLayout.class);
        target.passTIL = Utils.findRequiredViewAsType(source, R.id.passTIL, "field 'passTIL'", TextInputLayout.class);
        target.registerBtn = Utils.findRequiredViewAsType(source, R.id.registerBtn, "field 'registerBtn'", MaterialButton.class);
        target.policyCheckBox = Utils.findRequiredViewAsType(source, R.id.policy_checked, "field 'policyCheckBox'", CheckBox.class);
        target.linkTv = Utils.findRequiredViewAsType(source, R.id.linkTv, "field 'linkTv'", TextView.class);
        target.codeTIE = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeTIE'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        SignUpActivity target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.fullNameEt = null;
        target.emailEt = null;
        target.mobileEt = null;
        target.passwordEt = null;
        target.fullNameTIL = null;
        target.emailTIL = null;
        target.mobileTIL = null;
        target.passTIL = null;
        target.registerBtn = null;
        target.policyCheckBox = null;
        target.linkTv = null;
        target.codeTIE = null;
    }
}
