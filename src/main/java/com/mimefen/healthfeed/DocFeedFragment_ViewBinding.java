/*
 * Fills and clears the four annotated view fields of DocFeedFragment. The constructor finds each
 * id in the given view and casts it; a missing view or one of the wrong type makes
 * findRequiredViewAsType throw. unbind sets the fields to null.
 */
package com.mimefen.healthfeed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class DocFeedFragment_ViewBinding implements Unbinder {
  private DocFeedFragment target;

  public DocFeedFragment_ViewBinding(DocFeedFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bottomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bottomRefreshLayout, "field 'bottomRefreshLayout'", SmoothProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DocFeedFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.bottomRefreshLayout = null;
    target.recyclerView = null;
    target.emptyTv = null;
  }
}
