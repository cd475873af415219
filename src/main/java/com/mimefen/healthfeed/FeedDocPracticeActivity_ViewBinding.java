/*
 * Looks up fourteen views in FeedDocPracticeActivity's layout by id and stores them in that
 * activity's fields. unbind later sets those fields back to null. The two-argument constructor
 * does the lookups, and the one-argument form searches the activity's whole window. Each instance
 * can be unbound only once.
 */
package com.mimefen.healthfeed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

public class FeedDocPracticeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private FeedDocPracticeActivity target;

    public FeedDocPracticeActivity_ViewBinding(FeedDocPracticeActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public FeedDocPracticeActivity_ViewBinding(FeedDocPracticeActivity target, View source) {
        this.target = target;

        // The field hcpProfileImageView is filled from the view whose id is docProfileImageView.
        // The quoted text names the field in the exception thrown when that view is missing or has
        // another type.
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
        FeedDocPracticeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's references to its views. Code that
        // checks these fields for null can then tell that the screen is gone.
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
