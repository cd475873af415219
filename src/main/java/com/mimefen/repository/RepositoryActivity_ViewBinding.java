/*
 * Looks up RepositoryActivity's five annotated view fields by id and assigns them, then clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. Butter
 * Knife's findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.mimefen.repository;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.patient.R;

public class RepositoryActivity_ViewBinding implements Unbinder {
  private RepositoryActivity target;

  @UiThread
  public RepositoryActivity_ViewBinding(RepositoryActivity target) {
    // Using the decor view as root lets every view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepositoryActivity_ViewBinding(RepositoryActivity target, View source) {
    this.target = target;

    target.titleTIL = Utils.findRequiredViewAsType(source, R.id.titleTIL, "field 'titleTIL'", TextInputLayout.class);
    target.docTypeTIL = Utils.findRequiredViewAsType(source, R.id.docTypeTIL, "field 'docTypeTIL'", TextInputLayout.class);
    target.titleTIE = Utils.findRequiredViewAsType(source, R.id.titleTIE, "field 'titleTIE'", TextInputEditText.class);
    target.docTypeATV = Utils.findRequiredViewAsType(source, R.id.docTypeATV, "field 'docTypeATV'", AppCompatAutoCompleteTextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryActivity target = this.target;
    // Clearing target before nulling the fields means a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTIL = null;
    target.docTypeTIL = null;
    target.titleTIE = null;
    target.docTypeATV = null;
    target.searchBtn = null;
  }
}
