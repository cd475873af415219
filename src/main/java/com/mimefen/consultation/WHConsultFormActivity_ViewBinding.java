/*
 * Looks up the form views of WHConsultFormActivity by id and stores them in the activity's fields.
 * The views it binds include text inputs and their layouts, a review button, layouts and radio
 * buttons for marital and pregnancy status, checkboxes for conditions, and a RecyclerView. The
 * constructor that takes only the activity searches the window's decor view, and the two-argument
 * constructor searches any given root view. Each lookup is required, so a layout without one of
 * these ids fails while the views are being bound, not later when a field is used. unbind reverses
 * all of it and can run only once.
 */
package com.mimefen.consultation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.patient.R;

public class WHConsultFormActivity_ViewBinding implements Unbinder {
  private WHConsultFormActivity target;

  /**
   * Uses the whole window as the root, so every id must appear in the view hierarchy the activity
   * has already set.
   */
  public WHConsultFormActivity_ViewBinding(WHConsultFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first so that unbind can later tell whether the bindings are still active.
   */
  public WHConsultFormActivity_ViewBinding(WHConsultFormActivity target, View source) {
    this.target = target;

    // Each field is filled from the id of the same name, with three exceptions: glucoseTIE and
    // glucoseTIL come from bGlucoseTIE and bGlucoseTIL, tempTIE and tempTIL come from
    // temperatureTIE and temperatureTIL, and mRecyclerView comes from recycleView.
    target.docNameTIE = Utils.findRequiredViewAsType(source, R.id.docNameTIE, "field 'docNameTIE'", TextInputEditText.class);
    target.patNameTIE = Utils.findRequiredViewAsType(source, R.id.patNameTIE, "field 'patNameTIE'", TextInputEditText.class);
    target.sinceTIE = Utils.findRequiredViewAsType(source, R.id.sinceTIE, "field 'sinceTIE'", TextInputEditText.class);
    target.currentMedicationTIE = Utils.findRequiredViewAsType(source, R.id.currentMedicationTIE, "field 'currentMedicationTIE'", TextInputEditText.class);
    target.consultTIE = Utils.findRequiredViewAsType(source, R.id.consultTIE, "field 'consultTIE'", TextInputEditText.class);
    target.weightTIE = Utils.findRequiredViewAsType(source, R.id.weightTIE, "field 'weightTIE'", TextInputEditText.class);
    target.glucoseTIE = Utils.findRequiredViewAsType(source, R.id.bGlucoseTIE, "field 'glucoseTIE'", TextInputEditText.class);
    target.tempTIE = Utils.findRequiredViewAsType(source, R.id.temperatureTIE, "field 'tempTIE'", TextInputEditText.class);
    // These TextInputLayout fields wrap the matching input fields above.
    target.sinceTIL = Utils.findRequiredViewAsType(source, R.id.sinceTIL, "field 'sinceTIL'", TextInputLayout.class);
    target.currentMedicationTIL = Utils.findRequiredViewAsType(source, R.id.currentMedicationTIL, "field 'currentMedicationTIL'", TextInputLayout.class);
    target.consultTIL = Utils.findRequiredViewAsType(source, R.id.consultTIL, "field 'consultTIL'", TextInputLayout.class);
    target.weightTIL = Utils.findRequiredViewAsType(source, R.id.weightTIL, "field 'weightTIL'", TextInputLayout.class);
    target.glucoseTIL = Utils.findRequiredViewAsType(source, R.id.bGlucoseTIL, "field 'glucoseTIL'", TextInputLayout.class);
    target.tempTIL = Utils.findRequiredViewAsType(source, R.id.temperatureTIL, "field 'tempTIL'", TextInputLayout.class);
    target.reviewBtn = Utils.findRequiredViewAsType(source, R.id.reviewBtn, "field 'reviewBtn'", MaterialButton.class);
    // The marital and pregnancy rows are bound as plain LinearLayouts.
    target.maritalLinear = Utils.findRequiredViewAsType(source, R.id.maritalLinear, "field 'maritalLinear'", LinearLayout.class);
    target.pregnantLinear = Utils.findRequiredViewAsType(source, R.id.pregnantLinear, "field 'pregnantLinear'", LinearLayout.class);
    target.radioGroupMarital = Utils.findRequiredViewAsType(source, R.id.radioGroupMarital, "field 'radioGroupMarital'", RadioGroup.class);
    target.marriedRadioBtn = Utils.findRequiredViewAsType(source, R.id.marriedRadioBtn, "field 'marriedRadioBtn'", RadioButton.class);
    target.singleRadioBtn = Utils.findRequiredViewAsType(source, R.id.singleRadioBtn, "field 'singleRadioBtn'", RadioButton.class);
    // The condition checkboxes are bound as AppCompatCheckBox, so the views in the layout must be
    // of that type.
    target.pregnantCheckBox = Utils.findRequiredViewAsType(source, R.id.pregnantCheckBox, "field 'pregnantCheckBox'", AppCompatCheckBox.class);
    target.diabetesCheckBox = Utils.findRequiredViewAsType(source, R.id.diabetesCheckBox, "field 'diabetesCheckBox'", AppCompatCheckBox.class);
    target.hypertensionCheckBox = Utils.findRequiredViewAsType(source, R.id.hypertensionCheckBox, "field 'hypertensionCheckBox'", AppCompatCheckBox.class);
    target.hypothyroidismCheckBox = Utils.findRequiredViewAsType(source, R.id.hypothyroidismCheckBox, "field 'hypothyroidismCheckBox'", AppCompatCheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Clears target before the fields are nulled, so a second call hits the IllegalStateException
   * and nothing is cleared twice.
   */
  @Override
  public void unbind() {
    WHConsultFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no more references to these
    // views.
    target.docNameTIE = null;
    target.patNameTIE = null;
    target.sinceTIE = null;
    target.currentMedicationTIE = null;
    target.consultTIE = null;
    target.weightTIE = null;
    target.glucoseTIE = null;
    target.tempTIE = null;
    target.sinceTIL = null;
    target.currentMedicationTIL = null;
    target.consultTIL = null;
    target.weightTIL = null;
    target.glucoseTIL = null;
    target.tempTIL = null;
    target.reviewBtn = null;
    target.maritalLinear = null;
    target.pregnantLinear = null;
    target.radioGroupMarital = null;
    target.marriedRadioBtn = null;
    target.singleRadioBtn = null;
    target.pregnantCheckBox = null;
    target.diabetesCheckBox = null;
    target.hypertensionCheckBox = null;
    target.hypothyroidismCheckBox = null;
    target.mRecyclerView = null;
  }
}
