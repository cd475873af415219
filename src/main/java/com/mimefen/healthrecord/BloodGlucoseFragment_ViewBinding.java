/*
 * ButterKnife view binding for BloodGlucoseFragment. The constructor looks up each required view
 * in source by id and assigns it, cast to the field's type, to the matching fragment field; unbind
 * sets those fields back to null. unbind can run only once per binding, since it clears target
 * first and throws IllegalStateException on a second call.
 */
package com.mimefen.healthrecord;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import info.hoang8f.android.segmented.SegmentedGroup;
import com.mimefen.patient.R;

public class BloodGlucoseFragment_ViewBinding implements Unbinder {
  private BloodGlucoseFragment target;

  public BloodGlucoseFragment_ViewBinding(BloodGlucoseFragment target, View source) {
    this.target = target;

    // A required lookup fails here when the id is missing from the layout, rather than later when
    // the field is used.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented3, "field 'segmentedGroup'", SegmentedGroup.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingsBtn'", AppCompatImageButton.class);
    target.addNewBtn = Utils.findRequiredViewAsType(source, R.id.add_rec_btn, "field 'addNewBtn'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    BloodGlucoseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedGroup = null;
    target.settingsBtn = null;
    target.addNewBtn = null;
    target.progressBar = null;
    target.mChart = null;
  }
}
