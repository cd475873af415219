/*
 * Wires the login screen's widgets into LogInActivity's fields by finding each view ID under a
 * root view and casting it to the expected widget type, then sets those fields back to null on
 * unbind. Binding must happen after the activity's layout is set, because ButterKnife's
 * Utils.findRequiredViewAsType throws when a view is absent or of another type. unbind works once
 * per binding.
 */
package com.mimefen.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.patient.R;

public class LogInActivity_ViewBinding implements Unbinder {
    private LogInActivity target;

    public LogInActivity_ViewBinding(LogInActivity target) {
        // Uses the window's decor view as the search root, so every ID below must exist in the
        // activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public LogInActivity_ViewBinding(LogInActivity target, View source) {
        this.target = target;

        // The quoted field description is what the error message names when this view is missing
        // or has the wrong type.
        target.forgetTextView = Utils.findRequiredViewAsType(source, R.id.forgetPasswordTv, "field 'forgetTextView'", TextView.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", MaterialButton.class);
        target.codeTIE = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeTIE'", TextInputEditText.class);
        target.mobileTIL = Utils.findRequiredViewAsType(source, R.id.mobileTIL, "field 'mobileTIL'", TextInputLayout.class);
        target.mobileTIE = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileTIE'", TextInputEditText.class);
        target.passTIL = Utils.findRequiredViewAsType(source, R.id.passwordTIL, "field 'passTIL'", TextInputLayout.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.login_pass_et, "field 'passwordEt'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        LogInActivity target = this.target;
        // The first unbind nulls target, so any later call lands here and throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forgetTextView = null;
        target.loginBtn = null;
        target.codeTIE = null;
        target.mobileTIL = null;
        target.mobileTIE = null;
        target.passTIL = null;
        target.passwordEt = null;
    }
}
