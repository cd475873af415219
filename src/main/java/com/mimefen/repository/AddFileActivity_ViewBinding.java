/*
 * Connects each annotated view field of AddFileActivity to its view by id under a given root view,
 * and unbind sets those fields back to null. The activity obtains an instance through
 * ButterKnife.bind and calls unbind on it before it is destroyed.
 */
package com.mimefen.repository;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.patient.R;

public class AddFileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AddFileActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public AddFileActivity_ViewBinding(AddFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFileActivity_ViewBinding(AddFileActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field description in its message when the id is missing or the
    // view is of another type, so a layout change breaks at bind time rather than later.
    target.addFileBtn = Utils.findRequiredViewAsType(source, R.id.addFileBtn, "field 'addFileBtn'", MaterialButton.class);
    target.filePreImageView = Utils.findRequiredViewAsType(source, R.id.filePreImageView, "field 'filePreImageView'", AppCompatImageView.class);
    target.fileTypeImageView = Utils.findRequiredViewAsType(source, R.id.fileTypeImageView, "field 'fileTypeImageView'", AppCompatImageView.class);
    target.descTIL = Utils.findRequiredViewAsType(source, R.id.descTIL, "field 'descTIL'", TextInputLayout.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.titleTIL = Utils.findRequiredViewAsType(source, R.id.titleTIL, "field 'titleTIL'", TextInputLayout.class);
    target.docTypeTIL = Utils.findRequiredViewAsType(source, R.id.docTypeTIL, "field 'docTypeTIL'", TextInputLayout.class);
    target.dateTIL = Utils.findRequiredViewAsType(source, R.id.dateTIL, "field 'dateTIL'", TextInputLayout.class);
    target.titleTIE = Utils.findRequiredViewAsType(source, R.id.titleTIE, "field 'titleTIE'", TextInputEditText.class);
    target.descTIE = Utils.findRequiredViewAsType(source, R.id.descTIE, "field 'descTIE'", TextInputEditText.class);
    target.dateTIE = Utils.findRequiredViewAsType(source, R.id.dateTIE, "field 'dateTIE'", TextInputEditText.class);
    target.docTypeATV = Utils.findRequiredViewAsType(source, R.id.docTypeATV, "field 'docTypeATV'", AppCompatAutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    AddFileActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFileBtn = null;
    target.filePreImageView = null;
    target.fileTypeImageView = null;
    target.descTIL = null;
    target.descTv = null;
    target.titleTIL = null;
    target.docTypeTIL = null;
    target.dateTIL = null;
    target.titleTIE = null;
    target.descTIE = null;
    target.dateTIE = null;
    target.docTypeATV = null;
  }
}
