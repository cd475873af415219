/*
 * Connects the activity's three view fields to the views with matching ids and later releases
 * them. A view that is missing or of another type makes the lookup fail. unbind sets the fields to
 * null and refuses to run a second time.
 */
package com.mimefen.healthfeed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

public class HealthFeedListActivity_ViewBinding implements Unbinder {
  private HealthFeedListActivity target;

  public HealthFeedListActivity_ViewBinding(HealthFeedListActivity target) {
    // Without a given root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HealthFeedListActivity_ViewBinding(HealthFeedListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthFeedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyTv = null;
  }
}
