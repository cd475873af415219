/*
 * Sets FeedDetailActivity's view fields from views found by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root and sets each of the twelve fields from its matching id.
 * Utils.findRequiredViewAsType fails if a view is missing or has another type, and names the field
 * in its message. unbind works once per binder: it drops the stored target first, then nulls every
 * field, and a second call throws IllegalStateException.
 */
package com.mimefen.healthfeed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class FeedDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binder fills; it becomes null once unbind has run, which marks
     * the binder as spent.
     */
    private FeedDetailActivity target;

    @UiThread
    public FeedDetailActivity_ViewBinding(FeedDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedDetailActivity_ViewBinding(FeedDetailActivity target, View source) {
        this.target = target;

        // Layout ids and field names can differ: docProfileImageView fills hcpProfileImageView.
        target.hcpProfileImageView = Utils.findRequiredViewAsType(source, R.id.docProfileImageView, "field 'hcpProfileImageView'", RoundedImageView.class);
        target.docLinear = Utils.findRequiredViewAsType(source, R.id.docLinear, "field 'docLinear'", LinearLayout.class);
        target.docNameTv = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'docNameTv'", TextView.class);
        target.specialityTv = Utils.findRequiredViewAsType(source, R.id.specialityTv, "field 'specialityTv'", TextView.class);
        target.wayuIdTv = Utils.findRequiredViewAsType(source, R.id.wayuIdTv, "field 'wayuIdTv'", TextView.class);
        target.postOnTv = Utils.findRequiredViewAsType(source, R.id.postOnTv, "field 'postOnTv'", TextView.class);
        // The view with id descTv is stored in contentTv, which the activity uses for the article
        // text.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'contentTv'", TextView.class);
        target.feedImageView = Utils.findRequiredViewAsType(source, R.id.feedImageView, "field 'feedImageView'", ImageViewTouch.class);
        target.shareRadio = Utils.findRequiredViewAsType(source, R.id.shareRadio, "field 'shareRadio'", AppCompatRadioButton.class);
        target.likeRadio = Utils.findRequiredViewAsType(source, R.id.likeRadio, "field 'likeRadio'", AppCompatRadioButton.class);
        target.feedImageRelative = Utils.findRequiredViewAsType(source, R.id.feedImageRelative, "field 'feedImageRelative'", RelativeLayout.class);
        target.feedImageProgressBar = Utils.findRequiredViewAsType(source, R.id.feedImageProgressBar, "field 'feedImageProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedDetailActivity target = this.target;
        // Guards against unbinding twice: the first call leaves target null, so a repeat throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines, any activity code that reads these fields gets null.
        target.hcpProfileImageView = null;
        target.docLinear = null;
        target.docNameTv = null;
        target.specialityTv = null;
        target.wayuIdTv = null;
        target.postOnTv = null;
        target.contentTv = null;
        target.feedImageView = null;
        target.shareRadio = null;
        target.likeRadio = null;
        target.feedImageRelative = null;
        target.feedImageProgressBar = null;
    }
}
