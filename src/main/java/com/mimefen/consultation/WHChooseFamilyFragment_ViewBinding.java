/*
 * Links WHChooseFamilyFragment's recyclerView and emptyTv fields to the views with ids list and
 * emptyTv. A required view that is missing makes the constructor throw.
 */
package com.mimefen.consultation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

public class WHChooseFamilyFragment_ViewBinding implements Unbinder {
  private WHChooseFamilyFragment target;

  public WHChooseFamilyFragment_ViewBinding(WHChooseFamilyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
  }

  /**
   * Sets both fields back to null. A second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    WHChooseFamilyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyTv = null;
  }
}
