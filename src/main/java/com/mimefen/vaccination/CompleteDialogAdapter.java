/*
 * Lists vaccines in a dialog, one checkbox row each, and keeps each row's checked state in the
 * isChecked field of the VacModel inside the RealmList it wraps. The adapter holds the caller's
 * list object itself: setNewData replaces its contents, and getLatestVacModel returns a plain
 * ArrayList snapshot of the current entries. Rows whose status is completed or skipped show a
 * disabled checkbox; other rows listen for changes, write the new state back into the list and
 * redraw.
 */
package com.mimefen.vaccination;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mimefen.patient.R;
import com.mimefen.utils.TimeFormater;

import io.realm.RealmList;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CompleteDialogAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

    RealmList<VacModel> vacModelList;

    final String KEY_NAME_SHORT = "vac_name_short";
    private LayoutInflater inflater = null;

    public CompleteDialogAdapter(Context context, RealmList<VacModel> vacModelList) {
        this.vacModelList = vacModelList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the current references into a new ArrayList, so later clears or additions to the
     * adapter's list don't change the returned list.
     */
    public List<VacModel> getLatestVacModel() {

        List<VacModel> tempVacModelList = new ArrayList<>();

        tempVacModelList.addAll(vacModelList);

        return tempVacModelList;
    }

    /**
     * Clears and refills the same list object given to the constructor, so the caller holding that
     * RealmList sees the new contents too.
     */
    public void setNewData(List<VacModel> vacModelArrayList) {

        vacModelList.clear();
        vacModelList.addAll(vacModelArrayList);

        notifyDataSetChanged();
    }

    public RealmList<VacModel> getVacModelList() {
        return vacModelList;
    }

    @Override
    public int getCount() {
        return vacModelList.size();
    }

    @Override
    public VacModel getItem(int position) {
        return vacModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null)
            convertView = inflater.inflate(R.layout.mark_complete_row, null);

        TextView vacName = (TextView) convertView.findViewById(R.id.vac_name);
        TextView vacDate = (TextView) convertView.findViewById(R.id.vaccinationdate);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check_vac);
        // The tag carries the row index to onCheckedChanged, because a recycled row view can be
        // shown again for a different position.
        checkBox.setTag(position);

        VacModel vacModel = vacModelList.get(position);
        checkBox.setChecked(vacModel.realmGet$isChecked());

        // Both completed and skipped lock the checkbox; any other value, including null, leaves it
        // editable.
        if (vacModel.realmGet$completed() != null && vacModel.realmGet$completed().equals("completed")) {
            checkBox.setEnabled(false);
        }
        else if (vacModel.realmGet$completed() != null && vacModel.realmGet$completed().equals("skipped"))
        {
            checkBox.setEnabled(false);
        }
        else {
            checkBox.setEnabled(true);
            checkBox.setOnCheckedChangeListener(this);
        }

        Log.e("isChecked", "" + position + vacModel.realmGet$isChecked());


        vacName.setText(vacModel.realmGet$vac_name_sort());
        vacDate.setText(dateParse(vacModel.realmGet$actual_vac_date()));

        return convertView;
    }


    /**
     * Returns null for null, empty or "null" text, and when TimeFormater.formateDate throws
     * ParseException; otherwise returns the formatted date.
     */
    private String dateParse(String strDate) {
        String retDate = null;
        if (strDate == null)
            return null;
        if (!strDate.equalsIgnoreCase("") && !strDate.equalsIgnoreCase("null")) {
            try {
                retDate = TimeFormater.formateDate(strDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return retDate;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Reads the row index stored by getView to find which VacModel to update.
        Integer pos = (Integer) compoundButton.getTag();
        Log.e("isChecked Action", "" + pos + " " + b);
        vacModelList.get(pos).realmSet$isChecked(b);

        notifyDataSetChanged();

    }
}
