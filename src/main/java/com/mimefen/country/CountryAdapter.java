/*
 * Shows countries in a RecyclerView with one row marked as checked, and filters them by a query.
 * It keeps two lists: the full list that the filter always searches, and the shown list that rows
 * are drawn from. updateList replaces both lists. A filter run swaps in a new shown list. A row
 * tap reports that row's shown position and its country to the OnCountrySelection listener.
 */
package com.mimefen.country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimefen.patient.R;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> implements Filterable {

    private List<CountryM> countryList  = new ArrayList<>();
    private List<CountryM> filterCountryList = new ArrayList<>();
    private OnCountrySelection onCountrySelection;
    /**
     * Compared with each row's position in the shown list, which may be filtered, not its position
     * in the full list.
     */
    private int selectedPosition = 15;

    CountryAdapter(OnCountrySelection onCountrySelection) {
        this.onCountrySelection = onCountrySelection;
    }
    /**
     * Both lists become separate copies of the argument, so later changes to the caller's list do
     * not reach the adapter.
     */
    void updateList(List<CountryM> list, int selectedPos) {
        this.selectedPosition = selectedPos;
        countryList.clear();
        countryList = new ArrayList<>(list);
        filterCountryList.clear();
        filterCountryList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    void updateSelectedPos(int pos){
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.setCountry(filterCountryList.get(position)).setPosition(position).bind();
    }

    @Override
    public int getItemCount() {
        return filterCountryList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CountryM> resultList;

                // An empty query returns the full list object itself, so afterwards both fields
                // refer to the same list.
                if (charString.isEmpty())
                    resultList = countryList;
                else
                {
                    List<CountryM> filteredList = new ArrayList<>();
                    for (CountryM mCountry : countryList)
                    {
                        // Names match as a substring, ignoring case, so "an" finds a name
                        // containing "An". Codes match as a case-sensitive substring of the raw
                        // query.
                        if (mCountry.countryName.toLowerCase().contains(charString.toLowerCase()) || mCountry.countryCode.contains(charSequence) )
                        {
                            filteredList.add(mCountry);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both branches of performFiltering produce an ArrayList.
                filterCountryList = (ArrayList<CountryM>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * setCountry and setPosition must run before bind, since bind reads both fields.
     */
    public class Holder extends RecyclerView.ViewHolder{
        final View view;
        private CountryM country;
        private int position;
        final TextView countryNameTV;
        final CheckedTextView codeTv;

        public Holder(View itemView) {
            super(itemView);
            this.view = itemView;
            countryNameTV = view.findViewById(R.id.countryTV);
            codeTv = view.findViewById(R.id.codeTv);
        }

        Holder setCountry(CountryM country) {
            this.country = country;
            return this;
        }

        Holder setPosition(int pos){
            this.position = pos;
            return this;
        }
        void bind() {
            countryNameTV.setText(country.countryName);
            codeTv.setText("+" +country.countryCode);
            // Only the row whose shown position equals selectedPosition is drawn checked.
            codeTv.setChecked(position == selectedPosition);
            // The lambda reads the holder's fields when the click happens, so after a rebind a
            // click reports the row's current country and position.
            view.setOnClickListener((view) ->{
                if (onCountrySelection != null){
                    onCountrySelection.onCountrySelected(position, country);
                }
            });
        }
    }

    interface OnCountrySelection{
        void onCountrySelected(int pos, CountryM countryM);
    }
}
