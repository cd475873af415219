/*
 * Binds the profile screen's views to fields of DocProfileActivity and later clears them. The
 * constructor finds each view by id under a root view, casts it and stores it. unbind nulls the
 * same fields, which DocProfileActivity tests before late UI updates, and it may run only once for
 * each binding.
 */
package com.mimefen.drprofile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

public class DocProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * call is detected.
   */
  private DocProfileActivity target;

  public DocProfileActivity_ViewBinding(DocProfileActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is absent or its view has another type, and the
   * quoted field name names the field in that message.
   */
  public DocProfileActivity_ViewBinding(DocProfileActivity target, View source) {
    this.target = target;

    target.aboutRelative = Utils.findRequiredViewAsType(source, R.id.aboutRelative, "field 'aboutRelative'", RelativeLayout.class);
    target.practiceRelative = Utils.findRequiredViewAsType(source, R.id.practiceRelative, "field 'practiceRelative'", RelativeLayout.class);
    target.feedRelative = Utils.findRequiredViewAsType(source, R.id.feedRelative, "field 'feedRelative'", RelativeLayout.class);
    target.docProfileImageView = Utils.findRequiredViewAsType(source, R.id.docProfileImageView, "field 'docProfileImageView'", RoundedImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'docNameTv'", TextView.class);
    target.specialityTv = Utils.findRequiredViewAsType(source, R.id.specialityTv, "field 'specialityTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    target.wayuIdTv = Utils.findRequiredViewAsType(source, R.id.wayuIdTv, "field 'wayuIdTv'", TextView.class);
    target.fromTimeTv = Utils.findRequiredViewAsType(source, R.id.fromTimeTv, "field 'fromTimeTv'", TextView.class);
    target.toTimeTv = Utils.findRequiredViewAsType(source, R.id.toTimeTv, "field 'toTimeTv'", TextView.class);
    // The day boxes are found under ids such as sundayCheckB while the fields use shorter names
    // such as sunCb, so a layout change must keep these ids.
    target.sunCb = Utils.findRequiredViewAsType(source, R.id.sundayCheckB, "field 'sunCb'", CheckBox.class);
    target.monCb = Utils.findRequiredViewAsType(source, R.id.mondayCheckB, "field 'monCb'", CheckBox.class);
    target.tueCb = Utils.findRequiredViewAsType(source, R.id.tuesdayCheckB, "field 'tueCb'", CheckBox.class);
    target.wedCb = Utils.findRequiredViewAsType(source, R.id.wednesdayCheckB, "field 'wedCb'", CheckBox.class);
    target.thurCb = Utils.findRequiredViewAsType(source, R.id.thursdayCheckB, "field 'thurCb'", CheckBox.class);
    target.friCb = Utils.findRequiredViewAsType(source, R.id.fridayCheckB, "field 'friCb'", CheckBox.class);
    target.satCb = Utils.findRequiredViewAsType(source, R.id.saturdayCheckB, "field 'satCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DocProfileActivity target = this.target;
    // A repeated unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; DocProfileActivity treats a null sunCb or
    // docProfileImageView as a sign that its views are gone.
    target.aboutRelative = null;
    target.practiceRelative = null;
    target.feedRelative = null;
    target.docProfileImageView = null;
    target.docNameTv = null;
    target.specialityTv = null;
    target.feeTv = null;
    target.wayuIdTv = null;
    target.fromTimeTv = null;
    target.toTimeTv = null;
    target.sunCb = null;
    target.monCb = null;
    target.tueCb = null;
    target.wedCb = null;
    target.thurCb = null;
    target.friCb = null;
    target.satCb = null;
  }
}
