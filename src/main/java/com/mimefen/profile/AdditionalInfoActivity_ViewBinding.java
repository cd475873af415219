/*
 * Connects AdditionalInfoActivity's annotated view fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity's whole window;
 * the two-argument constructor searches the root view it is given.
 */
package com.mimefen.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mimefen.patient.R;

public class AdditionalInfoActivity_ViewBinding implements Unbinder {
  private AdditionalInfoActivity target;

  public AdditionalInfoActivity_ViewBinding(AdditionalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has a different type. A layout change that
   * drops or retypes one of these views therefore fails when binding happens in onCreate.
   */
  public AdditionalInfoActivity_ViewBinding(AdditionalInfoActivity target, View source) {
    this.target = target;

    target.maritalLinear = Utils.findRequiredViewAsType(source, R.id.maritalLinear, "field 'maritalLinear'", LinearLayout.class);
    target.pregnantLinear = Utils.findRequiredViewAsType(source, R.id.pregnantLinear, "field 'pregnantLinear'", LinearLayout.class);
    target.radioGroupMarital = Utils.findRequiredViewAsType(source, R.id.radioGroupMarital, "field 'radioGroupMarital'", RadioGroup.class);
    target.marriedRadioBtn = Utils.findRequiredViewAsType(source, R.id.marriedRadioBtn, "field 'marriedRadioBtn'", RadioButton.class);
    target.singleRadioBtn = Utils.findRequiredViewAsType(source, R.id.singleRadioBtn, "field 'singleRadioBtn'", RadioButton.class);
    target.pregnantCheckBox = Utils.findRequiredViewAsType(source, R.id.pregnantCheckBox, "field 'pregnantCheckBox'", AppCompatCheckBox.class);
    target.diabetesCheckBox = Utils.findRequiredViewAsType(source, R.id.diabetesCheckBox, "field 'diabetesCheckBox'", AppCompatCheckBox.class);
    target.hypertensionCheckBox = Utils.findRequiredViewAsType(source, R.id.hypertensionCheckBox, "field 'hypertensionCheckBox'", AppCompatCheckBox.class);
    target.hypothyroidismCheckBox = Utils.findRequiredViewAsType(source, R.id.hypothyroidismCheckBox, "field 'hypothyroidismCheckBox'", AppCompatCheckBox.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.skipBtn, "field 'skipBtn'", MaterialButton.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", MaterialButton.class);
  }

  /**
   * A second call throws because the first call already set target to null. Clearing the fields
   * lets the activity notice a destroyed screen, as the callback in loadMemberDetails does.
   */
  @Override
  public void unbind() {
    AdditionalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maritalLinear = null;
    target.pregnantLinear = null;
    target.radioGroupMarital = null;
    target.marriedRadioBtn = null;
    target.singleRadioBtn = null;
    target.pregnantCheckBox = null;
    target.diabetesCheckBox = null;
    target.hypertensionCheckBox = null;
    target.hypothyroidismCheckBox = null;
    target.skipBtn = null;
    target.saveBtn = null;
  }
}
