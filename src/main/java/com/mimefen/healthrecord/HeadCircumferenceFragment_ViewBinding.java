/*
 * Connects HeadCircumferenceFragment's annotated fields to views in an inflated layout, and
 * disconnects them again. The constructor finds each of the eight views by id in source and stores
 * it in the matching field. findRequiredViewAsType throws if a view is missing or of another type,
 * naming the field. unbind works once per binding.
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

public class HeadCircumferenceFragment_ViewBinding implements Unbinder {
  private HeadCircumferenceFragment target;

  @UiThread
  public HeadCircumferenceFragment_ViewBinding(HeadCircumferenceFragment target, View source) {
    this.target = target;

    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented3, "field 'segmentedGroup'", SegmentedGroup.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingsBtn'", AppCompatImageButton.class);
    target.addNewBtn = Utils.findRequiredViewAsType(source, R.id.add_rec_btn, "field 'addNewBtn'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.cardViewHeadDescription = Utils.findRequiredViewAsType(source, R.id.cardViewHeadDescription, "field 'cardViewHeadDescription'", CardView.class);
    target.textViewHeadPercentile = Utils.findRequiredViewAsType(source, R.id.textViewHeadPercentile, "field 'textViewHeadPercentile'", TextView.class);
    target.imageViewHeadInfo = Utils.findRequiredViewAsType(source, R.id.imageViewHeadInfo, "field 'imageViewHeadInfo'", ImageView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadCircumferenceFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's posted chart updates see mChart as null and stop.
    target.segmentedGroup = null;
    target.settingsBtn = null;
    target.addNewBtn = null;
    target.progressBar = null;
    target.cardViewHeadDescription = null;
    target.textViewHeadPercentile = null;
    target.imageViewHeadInfo = null;
    target.mChart = null;
  }
}
