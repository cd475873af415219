/*
 * Binds the four views of WHCareTeamFragment by id, which the fragment relies on in onViewCreated,
 * and clears them again on unbind.
 */
package com.mimefen.careteam;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

public class WHCareTeamFragment_ViewBinding implements Unbinder {
  private WHCareTeamFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so a layout
   * change that drops one of these ids fails at bind time.
   */
  public WHCareTeamFragment_ViewBinding(WHCareTeamFragment target, View source) {
    this.target = target;

    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.searchLinear, "field 'searchLinear'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.emptyLinear, "field 'emptyLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WHCareTeamFragment target = this.target;
    // A second unbind on the same instance is rejected. The fragment's bind-then-unbind uses a
    // fresh instance each time, so it never hits this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks on emptyLinear and
    // swipeRefreshLayout detect after the view is gone.
    target.searchLinear = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyLinear = null;
  }
}
