/*
 * Connects each annotated field of `SDocProfileActivity` to its view by id, and `unbind` sets them
 * all back to null.
 */
package com.mimefen.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

public class SDocProfileActivity_ViewBinding implements Unbinder {
  private SDocProfileActivity target;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole view tree.
   */
  public SDocProfileActivity_ViewBinding(SDocProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDocProfileActivity_ViewBinding(SDocProfileActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the string names the field
    // in the failure message if the view is absent or of another type.
    target.aboutRelative = Utils.findRequiredViewAsType(source, R.id.aboutRelative, "field 'aboutRelative'", RelativeLayout.class);
    target.practiceRelative = Utils.findRequiredViewAsType(source, R.id.practiceRelative, "field 'practiceRelative'", RelativeLayout.class);
    target.feedRelative = Utils.findRequiredViewAsType(source, R.id.feedRelative, "field 'feedRelative'", RelativeLayout.class);
    target.actionLinear = Utils.findRequiredViewAsType(source, R.id.actionLinear, "field 'actionLinear'", LinearLayout.class);
    target.docProfileImageView = Utils.findRequiredViewAsType(source, R.id.docProfileImageView, "field 'docProfileImageView'", RoundedImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'docNameTv'", TextView.class);
    target.specialityTv = Utils.findRequiredViewAsType(source, R.id.specialityTv, "field 'specialityTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    target.wayuIdTv = Utils.findRequiredViewAsType(source, R.id.wayuIdTv, "field 'wayuIdTv'", TextView.class);
    target.fromTimeTv = Utils.findRequiredViewAsType(source, R.id.fromTimeTv, "field 'fromTimeTv'", TextView.class);
    target.toTimeTv = Utils.findRequiredViewAsType(source, R.id.toTimeTv, "field 'toTimeTv'", TextView.class);
    // The day box ids differ from the field names (for example, `sundayCheckB` goes into `sunCb`),
    // which is why the message quotes the field.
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
    SDocProfileActivity target = this.target;
    // `target` is cleared before the fields, so a second `unbind` on the same binding throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views and gives the activity's callbacks the null check they
    // rely on.
    target.aboutRelative = null;
    target.practiceRelative = null;
    target.feedRelative = null;
    target.actionLinear = null;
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
