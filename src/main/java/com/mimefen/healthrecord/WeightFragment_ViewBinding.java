/*
 * Connects WeightFragment's annotated fields to the views in its inflated layout and releases them
 * later. The constructor looks up each id in the source view and stores it in the matching field.
 * unbind sets the same fields to null and may run only once.
 */
package com.mimefen.healthrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import info.hoang8f.android.segmented.SegmentedGroup;
import com.mimefen.patient.R;

public class WeightFragment_ViewBinding implements Unbinder {
  private WeightFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type. The quoted field name
   * goes into that error.
   */
  @UiThread
  public WeightFragment_ViewBinding(WeightFragment target, View source) {
    this.target = target;

    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented3, "field 'segmentedGroup'", SegmentedGroup.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingsBtn'", AppCompatImageButton.class);
    target.addNewBtn = Utils.findRequiredViewAsType(source, R.id.add_rec_btn, "field 'addNewBtn'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.imageViewWeightInfo = Utils.findRequiredViewAsType(source, R.id.imageViewWeightInfo, "field 'imageViewWeightInfo'", ImageView.class);
    target.cardViewWeightInfo = Utils.findRequiredViewAsType(source, R.id.cardViewWeightDescription, "field 'cardViewWeightInfo'", CardView.class);
    target.textViewWeightPercentile = Utils.findRequiredViewAsType(source, R.id.textViewWeightPercentile, "field 'textViewWeightPercentile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightFragment target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is what the fragment's posted chart updates check before touching views.
    target.segmentedGroup = null;
    target.settingsBtn = null;
    target.addNewBtn = null;
    target.progressBar = null;
    target.mChart = null;
    target.imageViewWeightInfo = null;
    target.cardViewWeightInfo = null;
    target.textViewWeightPercentile = null;
  }
}
