/*
 * Binds HeightFragment's view fields to views in the inflated layout and clears them again.
 * ButterKnife.bind creates it with the fragment and the root view. The constructor fills each
 * field by its id, and unbind sets the same eight fields to null.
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

public class HeightFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, which marks the binding as used
   * up.
   */
  private HeightFragment target;

  @UiThread
  public HeightFragment_ViewBinding(HeightFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the field's type. The quoted
    // field name is used only in the error raised when a required view is missing.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented3, "field 'segmentedGroup'", SegmentedGroup.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingsBtn'", AppCompatImageButton.class);
    target.addNewBtn = Utils.findRequiredViewAsType(source, R.id.add_rec_btn, "field 'addNewBtn'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.cardViewHeightDescription = Utils.findRequiredViewAsType(source, R.id.cardViewHeightDescription, "field 'cardViewHeightDescription'", CardView.class);
    target.textViewHeightPercentile = Utils.findRequiredViewAsType(source, R.id.textViewHeightPercentile, "field 'textViewHeightPercentile'", TextView.class);
    target.imageViewHeightInfo = Utils.findRequiredViewAsType(source, R.id.imageViewHeightInfo, "field 'imageViewHeightInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeightFragment target = this.target;
    // A second unbind on the same binding throws. HeightFragment.onDestroyView unbinds a freshly
    // created binding each time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mChart is what lets the fragment's posted chart updates see that the view is gone
    // and return early.
    target.segmentedGroup = null;
    target.settingsBtn = null;
    target.addNewBtn = null;
    target.progressBar = null;
    target.mChart = null;
    target.cardViewHeightDescription = null;
    target.textViewHeightPercentile = null;
    target.imageViewHeightInfo = null;
  }
}
