/*
 * Looks up seventeen views in FeedDocProfileActivity's layout and assigns them to that activity's
 * fields: three clickable rows, the profile image, six text views and seven day check boxes.
 * unbind sets every one back to null. The activity depends on those nulls to tell that it has been
 * torn down.
 */
package com.mimefen.healthfeed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

public class FeedDocProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this instance as spent.
     */
    private FeedDocProfileActivity target;

    public FeedDocProfileActivity_ViewBinding(FeedDocProfileActivity target) {
        // Searches from the window's decor view, which covers all of the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public FeedDocProfileActivity_ViewBinding(FeedDocProfileActivity target, View source) {
        this.target = target;

        target.aboutRelative = Utils.findRequiredViewAsType(source, R.id.aboutRelative, "field 'aboutRelative'", RelativeLayout.class);
        target.practiceRelative = Utils.findRequiredViewAsType(source, R.id.practiceRelative, "field 'practiceRelative'", RelativeLayout.class);
        target.feedRelative = Utils.findRequiredViewAsType(source, R.id.feedRelative, "field 'feedRelative'", RelativeLayout.class);
        // The activity checks this field for null before filling the screen, so clearing it in
        // unbind stops late updates.
        target.docProfileImageView = Utils.findRequiredViewAsType(source, R.id.docProfileImageView, "field 'docProfileImageView'", RoundedImageView.class);
        target.docNameTv = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'docNameTv'", TextView.class);
        target.specialityTv = Utils.findRequiredViewAsType(source, R.id.specialityTv, "field 'specialityTv'", TextView.class);
        target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
        target.wayuIdTv = Utils.findRequiredViewAsType(source, R.id.wayuIdTv, "field 'wayuIdTv'", TextView.class);
        target.fromTimeTv = Utils.findRequiredViewAsType(source, R.id.fromTimeTv, "field 'fromTimeTv'", TextView.class);
        target.toTimeTv = Utils.findRequiredViewAsType(source, R.id.toTimeTv, "field 'toTimeTv'", TextView.class);
        // The field names differ from the layout ids, so sunCb is filled from sundayCheckB and so
        // on through satCb. The quoted text names the field in the exception thrown when a view is
        // missing or has another type.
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
        FeedDocProfileActivity target = this.target;
        // Calling unbind twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        // All seven boxes are cleared together, which lets the activity use sunCb alone as its
        // null check.
        target.sunCb = null;
        target.monCb = null;
        target.tueCb = null;
        target.wedCb = null;
        target.thurCb = null;
        target.friCb = null;
        target.satCb = null;
    }
}
