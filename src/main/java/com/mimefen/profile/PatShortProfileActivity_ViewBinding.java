/*
 * Binds the activity's annotated view fields to the views found by their ids and can clear them
 * again. The constructor looks up each id in the given view, which is the window's decor view by
 * default, and assigns the result to the matching field of the target. findRequiredViewAsType
 * needs each id to be present with the stated type. unbind sets all sixteen fields to null and
 * drops the target, so calling it twice throws.
 */
package com.mimefen.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

public class PatShortProfileActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings have already been cleared.
   */
  private PatShortProfileActivity target;

  public PatShortProfileActivity_ViewBinding(PatShortProfileActivity target) {
    // Searches the decor view so that any id in the content view is found; setContentView must run
    // first, as it does in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public PatShortProfileActivity_ViewBinding(PatShortProfileActivity target, View source) {
    this.target = target;

    // The quoted text names the field for the error message if the lookup fails.
    target.fullNameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'fullNameTv'", TextView.class);
    target.ageNgenderTv = Utils.findRequiredViewAsType(source, R.id.ageNdobTV, "field 'ageNgenderTv'", TextView.class);
    target.bloodGroupTv = Utils.findRequiredViewAsType(source, R.id.bloodGroupTV, "field 'bloodGroupTv'", TextView.class);
    target.allergyTv = Utils.findRequiredViewAsType(source, R.id.allergyTv, "field 'allergyTv'", TextView.class);
    target.addInfoRelative = Utils.findRequiredViewAsType(source, R.id.addInfoRelative, "field 'addInfoRelative'", RelativeLayout.class);
    target.documentRelative = Utils.findRequiredViewAsType(source, R.id.documentRelative, "field 'documentRelative'", RelativeLayout.class);
    target.medInfoRelative = Utils.findRequiredViewAsType(source, R.id.medInfoRelative, "field 'medInfoRelative'", RelativeLayout.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", RoundedImageView.class);
    target.vRelative = Utils.findRequiredViewAsType(source, R.id.vaccineRelative, "field 'vRelative'", RelativeLayout.class);
    target.bgRelative = Utils.findRequiredViewAsType(source, R.id.bloodGlucoseRelative, "field 'bgRelative'", RelativeLayout.class);
    target.bpRelative = Utils.findRequiredViewAsType(source, R.id.bloodPressureRelative, "field 'bpRelative'", RelativeLayout.class);
    target.wRelative = Utils.findRequiredViewAsType(source, R.id.weightRelative, "field 'wRelative'", RelativeLayout.class);
    target.hRelative = Utils.findRequiredViewAsType(source, R.id.heightRelative, "field 'hRelative'", RelativeLayout.class);
    target.hsRelative = Utils.findRequiredViewAsType(source, R.id.headSizeRelative, "field 'hsRelative'", RelativeLayout.class);
    target.hrRelative = Utils.findRequiredViewAsType(source, R.id.heartRateRelative, "field 'hrRelative'", RelativeLayout.class);
    target.vaccineLinear = Utils.findRequiredViewAsType(source, R.id.vaccineLinear, "field 'vaccineLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatShortProfileActivity target = this.target;
    // A second call on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's null check on profileImageView can tell that the
    // views are gone.
    target.fullNameTv = null;
    target.ageNgenderTv = null;
    target.bloodGroupTv = null;
    target.allergyTv = null;
    target.addInfoRelative = null;
    target.documentRelative = null;
    target.medInfoRelative = null;
    target.profileImageView = null;
    target.vRelative = null;
    target.bgRelative = null;
    target.bpRelative = null;
    target.wRelative = null;
    target.hRelative = null;
    target.hsRelative = null;
    target.hrRelative = null;
    target.vaccineLinear = null;
  }
}
