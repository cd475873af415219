/*
 * Connects NotificationListActivity's refresh layout, list and empty-state label to views found by
 * id, failing if any is missing or of another type, and clears those fields on unbind. The stored
 * target also guards against a second unbind: unbind nulls it first, so a later call throws
 * IllegalStateException.
 */
package com.mimefen.notification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
    private NotificationListActivity target;

    public NotificationListActivity_ViewBinding(NotificationListActivity target) {
        // Searches the whole activity window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.emptyTv = null;
    }
}
