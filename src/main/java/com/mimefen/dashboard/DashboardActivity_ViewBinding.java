/*
 * Binds each view field of DashboardActivity to its layout view by id, and clears those fields
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each lookup requires the view to exist, and typed
 * lookups also require it to have the stated class. unbind sets every bound field to null, so code
 * that runs later against the activity has to check its views for null.
 */
package com.mimefen.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mimefen.patient.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields directly, which works only while they are non-private in the same package.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    target.consultLinear = Utils.findRequiredViewAsType(source, R.id.consultLinear, "field 'consultLinear'", LinearLayout.class);
    target.messageLinear = Utils.findRequiredViewAsType(source, R.id.messageLinear, "field 'messageLinear'", LinearLayout.class);
    target.feedLinear = Utils.findRequiredViewAsType(source, R.id.feedLinear, "field 'feedLinear'", LinearLayout.class);
    target.archiveLinear = Utils.findRequiredViewAsType(source, R.id.archiveLinear, "field 'archiveLinear'", LinearLayout.class);
    target.careTeamLinear = Utils.findRequiredViewAsType(source, R.id.careTeamLinear, "field 'careTeamLinear'", LinearLayout.class);
    target.familyLinear = Utils.findRequiredViewAsType(source, R.id.familyLinear, "field 'familyLinear'", LinearLayout.class);
    target.notificationInclude = Utils.findRequiredView(source, R.id.notificationInclude, "field 'notificationInclude'");
    target.consultInclude = Utils.findRequiredView(source, R.id.consultInclude, "field 'consultInclude'");
    target.settingBtn = Utils.findRequiredViewAsType(source, R.id.settingBtn, "field 'settingBtn'", AppCompatImageView.class);
    target.newConsultFab = Utils.findRequiredViewAsType(source, R.id.newConsultFab, "field 'newConsultFab'", ExtendedFloatingActionButton.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind on the same binding throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultLinear = null;
    target.messageLinear = null;
    target.feedLinear = null;
    target.archiveLinear = null;
    target.careTeamLinear = null;
    target.familyLinear = null;
    target.notificationInclude = null;
    target.consultInclude = null;
    target.settingBtn = null;
    target.newConsultFab = null;
  }
}
