/*
 * Connects the eleven view fields of DocAboutActivity to their views by resource id and sets them
 * back to null on unbind. The constructor that takes only the activity searches from its window's
 * decor view. It therefore needs the content view already set, which holds for the activity's
 * calls in onCreate and onDestroy, both made after setContentView.
 */
package com.mimefen.drprofile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

public class DocAboutActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null on unbind, which marks this binding as
   * spent.
   */
  private DocAboutActivity target;

  @UiThread
  public DocAboutActivity_ViewBinding(DocAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocAboutActivity_ViewBinding(DocAboutActivity target, View source) {
    this.target = target;

    // Every lookup is required: an id missing from the layout or a view of another type fails with
    // an error naming the field from the description string, so the layout must contain all eleven
    // views.
    target.hcpProfileImageView = Utils.findRequiredViewAsType(source, R.id.docProfileImageView, "field 'hcpProfileImageView'", RoundedImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'docNameTv'", TextView.class);
    target.specialityTv = Utils.findRequiredViewAsType(source, R.id.specialityTv, "field 'specialityTv'", TextView.class);
    target.wayuIdTv = Utils.findRequiredViewAsType(source, R.id.wayuIdTv, "field 'wayuIdTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    target.degreeTIE = Utils.findRequiredViewAsType(source, R.id.degreeTIE, "field 'degreeTIE'", TextInputEditText.class);
    target.registrationTIE = Utils.findRequiredViewAsType(source, R.id.registrationTIE, "field 'registrationTIE'", TextInputEditText.class);
    target.sinceTIE = Utils.findRequiredViewAsType(source, R.id.sinceTIE, "field 'sinceTIE'", TextInputEditText.class);
    target.expertiseTIE = Utils.findRequiredViewAsType(source, R.id.expertiseTIE, "field 'expertiseTIE'", TextInputEditText.class);
    target.awardTIE = Utils.findRequiredViewAsType(source, R.id.awardTIE, "field 'awardTIE'", TextInputEditText.class);
    target.languageTIE = Utils.findRequiredViewAsType(source, R.id.languageTIE, "field 'languageTIE'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocAboutActivity target = this.target;
    // A second unbind on the same object throws; the activity avoids this by creating a fresh
    // binding before it unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hcpProfileImageView = null;
    target.docNameTv = null;
    target.specialityTv = null;
    target.wayuIdTv = null;
    target.feeTv = null;
    // Clearing degreeTIE is what the activity's posted callback tests to tell that the screen has
    // been destroyed.
    target.degreeTIE = null;
    target.registrationTIE = null;
    target.sinceTIE = null;
    target.expertiseTIE = null;
    target.awardTIE = null;
    target.languageTIE = null;
  }
}
