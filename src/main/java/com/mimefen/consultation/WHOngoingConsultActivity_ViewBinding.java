/*
 * Connects the three view fields of WHOngoingConsultActivity to the views with ids refreshLayout,
 * list and emptyTv, and later clears them. The one-argument constructor searches the activity's
 * decor view. unbind nulls the fields and can run only once per instance.
 */
package com.mimefen.consultation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

public class WHOngoingConsultActivity_ViewBinding implements Unbinder {
  private WHOngoingConsultActivity target;

  public WHOngoingConsultActivity_ViewBinding(WHOngoingConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WHOngoingConsultActivity_ViewBinding(WHOngoingConsultActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the quoted field when the view is missing or has
    // another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WHOngoingConsultActivity target = this.target;
    // A second unbind on the same binding throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyTv = null;
  }
}
