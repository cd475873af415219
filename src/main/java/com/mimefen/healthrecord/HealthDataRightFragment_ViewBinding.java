/*
 * Binds HealthDataRightFragment's RecyclerView (layout id list) and its empty-state TextView from
 * the layout root, and nulls both on unbind. target is cleared on the first unbind, so a second
 * unbind throws.
 */
package com.mimefen.healthrecord;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

public class HealthDataRightFragment_ViewBinding implements Unbinder {
  private HealthDataRightFragment target;

  public HealthDataRightFragment_ViewBinding(HealthDataRightFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthDataRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyTv = null;
  }
}
