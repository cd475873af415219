/*
 * Looks up each widget of the member edit screen by resource id, stores it in the matching field
 * of an EditMemberActivity, and nulls those fields again on unbind. The one-argument constructor
 * passes the activity's window decor view as the search root to the two-argument one, which does
 * every lookup. Construction fails if the layout lacks any of these ids or holds one of them as a
 * view of another class. unbind may run only once per binding, and afterwards all the activity's
 * view fields listed here are null.
 */
package com.mimefen.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.patient.R;

public class EditMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value shows the bindings were already
   * released.
   */
  private EditMemberActivity target;

  public EditMemberActivity_ViewBinding(EditMemberActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set before this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditMemberActivity_ViewBinding(EditMemberActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is not under
    // source or the view is not the given class, so a dropped or retyped view fails here instead
    // of leaving a null field.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'mImageView'", AppCompatImageView.class);
    target.fabBtn = Utils.findRequiredViewAsType(source, R.id.fabBtn, "field 'fabBtn'", FloatingActionButton.class);
    target.fullNameTIL = Utils.findRequiredViewAsType(source, R.id.fullNameTIL, "field 'fullNameTIL'", TextInputLayout.class);
    target.emailTIL = Utils.findRequiredViewAsType(source, R.id.emailTIL, "field 'emailTIL'", TextInputLayout.class);
    target.mobileTIL = Utils.findRequiredViewAsType(source, R.id.mobileTIL, "field 'mobileTIL'", TextInputLayout.class);
    target.addressTIL = Utils.findRequiredViewAsType(source, R.id.addressTIL, "field 'addressTIL'", TextInputLayout.class);
    target.cityTIL = Utils.findRequiredViewAsType(source, R.id.cityTIL, "field 'cityTIL'", TextInputLayout.class);
    target.zipTIL = Utils.findRequiredViewAsType(source, R.id.zipTIL, "field 'zipTIL'", TextInputLayout.class);
    target.professionTIL = Utils.findRequiredViewAsType(source, R.id.professionTIL, "field 'professionTIL'", TextInputLayout.class);
    target.stateTIL = Utils.findRequiredViewAsType(source, R.id.stateTIL, "field 'stateTIL'", TextInputLayout.class);
    target.preferredTIL = Utils.findRequiredViewAsType(source, R.id.preferredTIL, "field 'preferredTIL'", TextInputLayout.class);
    // The field name and the id differ here; only the id must exist in the layout, and the quoted
    // string only labels the error message.
    target.allergiesTIL = Utils.findRequiredViewAsType(source, R.id.allergyTIL, "field 'allergiesTIL'", TextInputLayout.class);
    target.medicalHistoryTIL = Utils.findRequiredViewAsType(source, R.id.medicalHistoryTIL, "field 'medicalHistoryTIL'", TextInputLayout.class);
    target.dobTIL = Utils.findRequiredViewAsType(source, R.id.dobTIL, "field 'dobTIL'", TextInputLayout.class);
    target.genderTIL = Utils.findRequiredViewAsType(source, R.id.genderTIL, "field 'genderTIL'", TextInputLayout.class);
    target.bloodTIL = Utils.findRequiredViewAsType(source, R.id.bloodTIL, "field 'bloodTIL'", TextInputLayout.class);
    target.codeTIL = Utils.findRequiredViewAsType(source, R.id.codeTIL, "field 'codeTIL'", TextInputLayout.class);
    // The lookups above take TextInputLayout wrappers; from here the inner TextInputEditText
    // inputs are bound, and several of their ids do not match their field names.
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", TextInputEditText.class);
    target.memberIdEt = Utils.findRequiredViewAsType(source, R.id.member_et, "field 'memberIdEt'", TextInputEditText.class);
    target.fullNameTIE = Utils.findRequiredViewAsType(source, R.id.fullNameTIE, "field 'fullNameTIE'", TextInputEditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", TextInputEditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", TextInputEditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", TextInputEditText.class);
    target.zipEt = Utils.findRequiredViewAsType(source, R.id.zip_et, "field 'zipEt'", TextInputEditText.class);
    target.professionEt = Utils.findRequiredViewAsType(source, R.id.profession_et, "field 'professionEt'", TextInputEditText.class);
    target.preferredLanEt = Utils.findRequiredViewAsType(source, R.id.pre_lang_et, "field 'preferredLanEt'", TextInputEditText.class);
    target.dobTv = Utils.findRequiredViewAsType(source, R.id.dob_tv, "field 'dobTv'", TextInputEditText.class);
    target.allergiesEt = Utils.findRequiredViewAsType(source, R.id.allergy_et, "field 'allergiesEt'", TextInputEditText.class);
    target.medicalHistoryEt = Utils.findRequiredViewAsType(source, R.id.medication_history_et, "field 'medicalHistoryEt'", TextInputEditText.class);
    // These four are auto-complete views, so the layout must declare them as
    // AppCompatAutoCompleteTextView or a subclass of it for the type check to pass.
    target.genderAutoComTV = Utils.findRequiredViewAsType(source, R.id.gender_auto_tv, "field 'genderAutoComTV'", AppCompatAutoCompleteTextView.class);
    target.bloodACT = Utils.findRequiredViewAsType(source, R.id.blood_auto_complete, "field 'bloodACT'", AppCompatAutoCompleteTextView.class);
    target.citiesATV = Utils.findRequiredViewAsType(source, R.id.citiesATV, "field 'citiesATV'", AppCompatAutoCompleteTextView.class);
    target.stateATV = Utils.findRequiredViewAsType(source, R.id.stateATV, "field 'stateATV'", AppCompatAutoCompleteTextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    EditMemberActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; a view added to one
    // list must be added to the other or the activity keeps holding it after unbind.
    target.mImageView = null;
    target.fabBtn = null;
    target.fullNameTIL = null;
    target.emailTIL = null;
    target.mobileTIL = null;
    target.addressTIL = null;
    target.cityTIL = null;
    target.zipTIL = null;
    target.professionTIL = null;
    target.stateTIL = null;
    target.preferredTIL = null;
    target.allergiesTIL = null;
    target.medicalHistoryTIL = null;
    target.dobTIL = null;
    target.genderTIL = null;
    target.bloodTIL = null;
    target.codeTIL = null;
    target.codeEt = null;
    target.memberIdEt = null;
    target.fullNameTIE = null;
    target.emailEt = null;
    target.mobileEt = null;
    target.addressEt = null;
    target.zipEt = null;
    target.professionEt = null;
    target.preferredLanEt = null;
    target.dobTv = null;
    target.allergiesEt = null;
    target.medicalHistoryEt = null;
    target.genderAutoComTV = null;
    target.bloodACT = null;
    target.citiesATV = null;
    target.stateATV = null;
    target.saveBtn = null;
  }
}
