/*
 * Connects NotificationDetailActivity's annotated view fields to views found by id, and clears
 * them again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given root. Utils.findRequiredViewAsType fails if an id is missing
 * or has another type. unbind may run once only: it nulls the stored target first, so a second
 * call throws IllegalStateException.
 */
package com.mimefen.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.patient.R;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; it also guards against unbinding twice.
     */
    private NotificationDetailActivity target;

    public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
        this.target = target;

        // Each id must resolve to the field's declared type; for example notiTypeLinear must be a
        // LinearLayout.
        target.messageTypeLayout = Utils.findRequiredViewAsType(source, R.id.notiTypeLinear, "field 'messageTypeLayout'", LinearLayout.class);
        target.notificationTypeImage = Utils.findRequiredViewAsType(source, R.id.notificationTypeIV, "field 'notificationTypeImage'", AppCompatImageView.class);
        target.doctorImage = Utils.findRequiredViewAsType(source, R.id.docProfileImageView, "field 'doctorImage'", RoundedImageView.class);
        target.notificationType = Utils.findRequiredViewAsType(source, R.id.notification_type, "field 'notificationType'", TextView.class);
        target.doctorName = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'doctorName'", TextView.class);
        target.doctorSpeciality = Utils.findRequiredViewAsType(source, R.id.specialityTv, "field 'doctorSpeciality'", TextView.class);
        target.notificationPostDate = Utils.findRequiredViewAsType(source, R.id.postOnTv, "field 'notificationPostDate'", TextView.class);
        target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'notificationMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call sees null and throws.
        this.target = null;

        target.messageTypeLayout = null;
        target.notificationTypeImage = null;
        target.doctorImage = null;
        target.notificationType = null;
        target.doctorName = null;
        target.doctorSpeciality = null;
        target.notificationPostDate = null;
        target.notificationMessage = null;
    }
}
