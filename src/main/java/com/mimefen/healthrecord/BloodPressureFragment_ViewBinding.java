/*
 * Connects BloodPressureFragment's view fields to the views in its inflated layout, and clears
 * them again later. The constructor looks up each id in the source view and fails if a view is
 * missing or has the wrong type. unbind sets the same fields to null, so fragment code that runs
 * after unbinding must check for null.
 */
package com.mimefen.healthrecord;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import info.hoang8f.android.segmented.SegmentedGroup;
import com.mimefen.patient.R;

public class BloodPressureFragment_ViewBinding implements Unbinder {
  private BloodPressureFragment target;

  @UiThread
  public BloodPressureFragment_ViewBinding(BloodPressureFragment target, View source) {
    this.target = target;

    // Each message names its field, so a failed lookup reports which binding broke.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented3, "field 'segmentedGroup'", SegmentedGroup.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingsBtn'", AppCompatImageButton.class);
    target.addNewBtn = Utils.findRequiredViewAsType(source, R.id.add_rec_btn, "field 'addNewBtn'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedGroup = null;
    target.settingsBtn = null;
    target.addNewBtn = null;
    target.progressBar = null;
    target.mChart = null;
  }
}
