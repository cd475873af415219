/*
 * Keeps a vertically scrolling list pinned to its end whenever the view's size changes.
 */
package com.mimefen.consultation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MRecyclerView extends RecyclerView {

    private LayoutManager mLayoutManager = null;

    public MRecyclerView(Context context) {
        this(context, null);
    }

    public MRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The layout manager is read again on each size change, so one set later is used. A size
        // change with no adapter does nothing.
        mLayoutManager = getLayoutManager();
        if (getAdapter() == null)
            return;
        // For an MChatAdapter the target position equals getContentItemCount(). For any other
        // adapter it is the last item, so 10 items scroll to position 9. Empty lists and layouts
        // that don't scroll vertically are left alone.
        if (getAdapter() instanceof MChatAdapter) {
            MChatAdapter adapter = (MChatAdapter) getAdapter();
            if (mLayoutManager.canScrollVertically() && adapter.getContentItemCount() > 0)
                mLayoutManager.scrollToPosition(adapter.getContentItemCount());
        } else {
            if (mLayoutManager.canScrollVertically() && getAdapter().getItemCount() > 0)
                mLayoutManager.scrollToPosition(getAdapter().getItemCount() - 1);
        }

    }
}
