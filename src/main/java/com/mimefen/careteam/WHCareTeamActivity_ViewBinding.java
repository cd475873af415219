/*
 * Uses ButterKnife to bind WHCareTeamActivity's floatingActionButton by R.id.fabBtn, from the
 * window's decor view or from a given view. unbind clears that field again; the binding can be
 * undone only once.
 */
package com.mimefen.careteam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimefen.patient.R;

public class WHCareTeamActivity_ViewBinding implements Unbinder {
  private WHCareTeamActivity target;

  public WHCareTeamActivity_ViewBinding(WHCareTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WHCareTeamActivity_ViewBinding(WHCareTeamActivity target, View source) {
    this.target = target;

    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fabBtn, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    WHCareTeamActivity target = this.target;
    // The target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingActionButton = null;
  }
}
