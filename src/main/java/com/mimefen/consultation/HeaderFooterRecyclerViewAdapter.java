/*
 * Lays out three row sections, header, content and footer, in one RecyclerView adapter. Counts,
 * view types and binding are asked of the subclass per section. getItemViewType packs the section
 * into the view type by adding an offset, and onCreateViewHolder reads the section back from the
 * range the type falls in. The notify helpers turn section positions into adapter positions, so
 * subclasses call them after changing their data.
 */
package com.mimefen.consultation;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows are three sections in order: header rows, content rows, footer rows.
 * Subclasses work with positions and view types inside each section; this class maps them to
 * adapter positions and keeps the sections' view types apart by offsetting them.
 */
public abstract class HeaderFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each section's own view types must lie in 0 .. VIEW_TYPE_MAX_COUNT - 1.
     */
    private static final int VIEW_TYPE_MAX_COUNT = 1000;
    /**
     * Header types take 0 to 999, content 1000 to 1999 and footer 2000 to 2999.
     */
    private static final int HEADER_VIEW_TYPE_OFFSET = 0;
    private static final int CONTENT_VIEW_TYPE_OFFSET = HEADER_VIEW_TYPE_OFFSET + VIEW_TYPE_MAX_COUNT;
    private static final int FOOTER_VIEW_TYPE_OFFSET = CONTENT_VIEW_TYPE_OFFSET + VIEW_TYPE_MAX_COUNT;

    @Override
    public final int getItemCount() {
        return getHeaderItemCount() + getContentItemCount() + getFooterItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        int headerCount = getHeaderItemCount();
        if (position < headerCount) {
            // With 2 headers and 3 content rows, position 3 is content row 1 and position 5 is
            // footer row 0. A content type of 1 becomes 1001.
            return HEADER_VIEW_TYPE_OFFSET + checkViewType(getHeaderItemViewType(position));
        }
        int contentCount = getContentItemCount();
        if (position < headerCount + contentCount) {
            return CONTENT_VIEW_TYPE_OFFSET + checkViewType(getContentItemViewType(position - headerCount));
        }
        return FOOTER_VIEW_TYPE_OFFSET + checkViewType(getFooterItemViewType(position - headerCount - contentCount));
    }

    private int checkViewType(int viewType) {
        // A type of 1000 or more would land in the next section's range and reach the wrong
        // factory. A negative type would fall below the header range.
        if (viewType < 0 || viewType >= VIEW_TYPE_MAX_COUNT) {
            throw new IllegalStateException("viewType must be between 0 and " + VIEW_TYPE_MAX_COUNT);
        }
        return viewType;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ranges are tested from the bottom up, and subtracting the section's offset gives back
        // the subclass's type.
        if (viewType < CONTENT_VIEW_TYPE_OFFSET) {
            return onCreateHeaderItemViewHolder(parent, viewType - HEADER_VIEW_TYPE_OFFSET);
        } else if (viewType < FOOTER_VIEW_TYPE_OFFSET) {
            return onCreateContentItemViewHolder(parent, viewType - CONTENT_VIEW_TYPE_OFFSET);
        }
        return onCreateFooterItemViewHolder(parent, viewType - FOOTER_VIEW_TYPE_OFFSET);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Counts are read again on each bind, so they must agree with the counts at the last
        // notify.
        int headerCount = getHeaderItemCount();
        int contentCount = getContentItemCount();
        if (position < headerCount) {
            onBindHeaderItemViewHolder(holder, position);
        } else if (position < headerCount + contentCount) {
            onBindContentItemViewHolder(holder, position - headerCount);
        } else {
            onBindFooterItemViewHolder(holder, position - headerCount - contentCount);
        }
    }

    protected abstract int getHeaderItemCount();

    protected abstract int getContentItemCount();

    protected abstract int getFooterItemCount();

    /**
     * Each section has a single type 0 unless a subclass overrides these.
     */
    protected int getHeaderItemViewType(int position) {
        return 0;
    }

    protected int getContentItemViewType(int position) {
        return 0;
    }

    protected int getFooterItemViewType(int position) {
        return 0;
    }

    protected abstract RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int headerViewType);

    protected abstract RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int contentViewType);

    protected abstract RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int footerViewType);

    protected abstract void onBindHeaderItemViewHolder(RecyclerView.ViewHolder headerViewHolder, int position);

    protected abstract void onBindContentItemViewHolder(RecyclerView.ViewHolder contentViewHolder, int position);

    /**
     * No footer rows by default, so nothing to bind.
     */
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder footerViewHolder, int position) {
    }

    // Section positions to adapter positions.

    public final void notifyHeaderItemInserted(int position) {
        notifyItemInserted(position);
    }

    public final void notifyHeaderItemChanged(int position) {
        notifyItemChanged(position);
    }

    public final void notifyContentItemInserted(int position) {
        // With 2 headers, content item 0 is adapter position 2.
        notifyItemInserted(getHeaderItemCount() + position);
    }

    public final void notifyContentItemRangeChanged(int positionStart, int itemCount) {
        // Only the start is shifted; the count passes through unchanged.
        notifyItemRangeChanged(getHeaderItemCount() + positionStart, itemCount);
    }
}
