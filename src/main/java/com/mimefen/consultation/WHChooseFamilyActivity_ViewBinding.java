/*
 * Binds the floatingActionButton field of WHChooseFamilyActivity to the view with id fab. By
 * default it searches under the window's decor view, or under a given source view. unbind clears
 * the field and the stored target; calling it again throws IllegalStateException because the
 * target is already null.
 */
package com.mimefen.consultation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimefen.patient.R;

public class WHChooseFamilyActivity_ViewBinding implements Unbinder {
  private WHChooseFamilyActivity target;

  @UiThread
  public WHChooseFamilyActivity_ViewBinding(WHChooseFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WHChooseFamilyActivity_ViewBinding(WHChooseFamilyActivity target, View source) {
    this.target = target;

    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WHChooseFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingActionButton = null;
  }
}
