/*
 * Finds the four views by id in the given root and stores them in the fragment's fields, throwing
 * if any is missing or of another type; unbind clears the same fields.
 */
package com.mimefen.careteam;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

public class WHChooseDocFragment_ViewBinding implements Unbinder {
  private WHChooseDocFragment target;

  public WHChooseDocFragment_ViewBinding(WHChooseDocFragment target, View source) {
    this.target = target;

    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.searchLinear, "field 'searchLinear'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.emptyLinear, "field 'emptyLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WHChooseDocFragment target = this.target;
    // Unbinding works only once: the target reference is cleared first, so a second call throws
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLinear = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyLinear = null;
  }
}
