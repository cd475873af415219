/*
 * Connects PastConsultListActivity's three view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity's whole decor view.
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.mimefen.consultation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

public class PastConsultListActivity_ViewBinding implements Unbinder {

    private PastConsultListActivity target;

    public PastConsultListActivity_ViewBinding(PastConsultListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PastConsultListActivity_ViewBinding(PastConsultListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PastConsultListActivity target = this.target;
        // Each binding can be unbound only once. target is set to null before the fields are
        // cleared, so a second call fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's later callbacks detect that the views are gone.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.emptyTv = null;
    }
}
