/*
 * Fills FileListActivity's four bound view fields by id from a root view and clears them again on
 * unbind. Each lookup must find a view of the expected type, and unbind may run once per binding.
 */
package com.mimefen.repository;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class FileListActivity_ViewBinding implements Unbinder {
  private FileListActivity target;

  /**
   * With no root given, the window's decor view is searched, so every id in the activity's layout
   * can be found.
   */
  public FileListActivity_ViewBinding(FileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileListActivity_ViewBinding(FileListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bottomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bottomRefreshLayout, "field 'bottomRefreshLayout'", SmoothProgressBar.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FileListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.bottomRefreshLayout = null;
    target.emptyTv = null;
  }
}
