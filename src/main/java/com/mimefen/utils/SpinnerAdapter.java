/*
 * ArrayAdapter over a fixed String array whose filter never narrows the list: each filtering pass
 * reports the whole array, and publishing only notifies observers, so typed constraint text leaves
 * every item shown.
 */
package com.mimefen.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

public class SpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Kept so the filter can report the array given to the constructor.
     */
    String[] items = null;
    private Filter filter = new SNoFilter();

    public SpinnerAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
        this.items = items;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class SNoFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults out = new FilterResults();
            out.values = items;
            out.count = items.length;
            return out;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            SpinnerAdapter.this.notifyDataSetChanged();
        }

    }
}
