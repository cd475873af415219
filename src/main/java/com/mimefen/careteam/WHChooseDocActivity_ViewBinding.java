/*
 * Binds the activity's floating action button by id and clears it on unbind.
 */
package com.mimefen.careteam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimefen.patient.R;

public class WHChooseDocActivity_ViewBinding implements Unbinder {
  private WHChooseDocActivity target;

  public WHChooseDocActivity_ViewBinding(WHChooseDocActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WHChooseDocActivity_ViewBinding(WHChooseDocActivity target, View source) {
    this.target = target;

    // Throws if fabBtn is missing or is not a FloatingActionButton.
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fabBtn, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    WHChooseDocActivity target = this.target;
    // A second unbind on the same instance is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingActionButton = null;
  }
}
