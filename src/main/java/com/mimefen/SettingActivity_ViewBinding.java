/*
 * Assigns each view field of SettingActivity by looking it up by id, and unbind later nulls every
 * one of those fields. The one-argument constructor searches the window's decor view, so it must
 * run after the layout is set. findRequiredViewAsType throws with the quoted field name if a view
 * is missing or has the wrong type.
 */
package com.mimefen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    // The id is spelled mobileTV while the field is mobileTv.
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTv'", TextView.class);
    target.wayuIdTv = Utils.findRequiredViewAsType(source, R.id.wayuIdTV, "field 'wayuIdTv'", TextView.class);
    target.creditTv = Utils.findRequiredViewAsType(source, R.id.creditTv, "field 'creditTv'", TextView.class);
    target.aboutRelative = Utils.findRequiredViewAsType(source, R.id.aboutRelative, "field 'aboutRelative'", RelativeLayout.class);
    target.faqRelative = Utils.findRequiredViewAsType(source, R.id.faqRelative, "field 'faqRelative'", RelativeLayout.class);
    target.tsRelative = Utils.findRequiredViewAsType(source, R.id.tsRelative, "field 'tsRelative'", RelativeLayout.class);
    target.ppRelative = Utils.findRequiredViewAsType(source, R.id.ppRelative, "field 'ppRelative'", RelativeLayout.class);
    target.csRelative = Utils.findRequiredViewAsType(source, R.id.csRelative, "field 'csRelative'", RelativeLayout.class);
    target.logOutLinear = Utils.findRequiredViewAsType(source, R.id.logOutLinear, "field 'logOutLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding keeps no hold
    // on the activity afterwards.
    this.target = null;

    target.profileImageView = null;
    target.nameTv = null;
    target.mobileTv = null;
    target.wayuIdTv = null;
    target.creditTv = null;
    target.aboutRelative = null;
    target.faqRelative = null;
    target.tsRelative = null;
    target.ppRelative = null;
    target.csRelative = null;
    target.logOutLinear = null;
  }
}
