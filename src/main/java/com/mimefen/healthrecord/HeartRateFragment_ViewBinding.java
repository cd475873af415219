/*
 * Binds HeartRateFragment's five view fields by id for ButterKnife and nulls them again in unbind.
 * findRequiredViewAsType fails the bind when a view is missing or has the wrong type.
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

public class HeartRateFragment_ViewBinding implements Unbinder {
  private HeartRateFragment target;

  /**
   * Runs once per bind and overwrites any fields left from an earlier view.
   */
  public HeartRateFragment_ViewBinding(HeartRateFragment target, View source) {
    this.target = target;

    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented3, "field 'segmentedGroup'", SegmentedGroup.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingsBtn'", AppCompatImageButton.class);
    target.addNewBtn = Utils.findRequiredViewAsType(source, R.id.add_rec_btn, "field 'addNewBtn'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    HeartRateFragment target = this.target;
    // A second unbind throws because target is cleared on the first; afterwards the fragment no
    // longer references the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedGroup = null;
    target.settingsBtn = null;
    target.addNewBtn = null;
    target.progressBar = null;
    target.mChart = null;
  }
}
