/*
 * Shows one vaccine as a row by inflating vac_row into this layout. populateView fills the name
 * and dosage text from a VacModel, or hides the row when given null. The dosage badge's background
 * and text colour are picked by index from two parallel arrays, and setDevider toggles the divider
 * inside the row.
 */
package com.mimefen.vaccination;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimefen.patient.R;

public class VacCustomView extends LinearLayout {

    private TextView vacLongNameTv, vacDosagesTv;

    View view, deviderView;

    private int vaccineID;

    LayoutInflater inflater;

    private VacModel mVacModel = null;

    /**
     * resources and colorCode are read at the same index, so both must keep three entries in
     * matching order. Index 0 pairs circular_green_tv with 0xFFFFFFFF, which is opaque white, and
     * index 1 pairs the unfilled gray shape with 0xFF888888, which is opaque gray.
     */
    int[] resources = {R.drawable.circular_green_tv, R.drawable.circular_gray_without_fill,R.drawable.circular_gray_tv};
    int[] colorCode = {0xff000000 | 0x00FFFFFF, 0xff000000 | 0x00888888, 0xff000000 | 0x00FFFFFF};


    public VacCustomView(Context context) {
        super(context);
        init(context);

    }

    public VacCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-applies the measured size wrapped as AT_MOST width / EXACTLY height specs
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    /**
     * Inflates with attachToRoot false, then calls addView with MATCH_PARENT width and
     * WRAP_CONTENT height so the row fills this layout's width. Both constructors call this, and
     * the null check on view keeps one inflated row per instance.
     */
    private void init(Context context) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            view = inflater.inflate(R.layout.vac_row, this, false);
        }

        vacLongNameTv = view.findViewById(R.id.vacLongName);
        vacDosagesTv = view.findViewById(R.id.vaccDosage);
        deviderView = view.findViewById(R.id.devider);


        LinearLayout.LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(lp);

        addView(view);
    }

    public void populateView(VacModel vacModel) {

        int vis = getVisibility();


        // A null model hides the row with GONE, so it leaves no gap, and the previous model and
        // text stay in place.
        if (vacModel == null) {
            setVisibility(View.GONE);
            return;
        }


        setVisibility(View.VISIBLE);

        mVacModel = vacModel;

        setVacLongName(mVacModel.realmGet$vac_name_sort());
        // The dosage count is shown as its decimal text; for example, 2 becomes "2".
        setVacDosages(String.valueOf(mVacModel.realmGet$dosages()));



    }

    private void setVacLongName(CharSequence text) {

        if (vacLongNameTv != null)
            vacLongNameTv.setText(text);
    }

    private void setVacDosages(CharSequence text) {

        if (vacDosagesTv != null)
            vacDosagesTv.setText(text);
    }


    /**
     * INVISIBLE rather than GONE keeps the divider's space in the layout when it is hidden.
     */
    public void setDevider(boolean isVisible) {

        if (isVisible)
            deviderView.setVisibility(View.VISIBLE);
        else
            deviderView.setVisibility(View.INVISIBLE);

    }

    public int getVaccId() {
        return vaccineID;
    }

    /**
     * color is an index from 0 to 2, not a colour value. Any other number throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setVacDosagesBG(int color) {
        vacDosagesTv.setBackgroundResource(resources[color]);
        setVacTextColor(color);
    }

    private void setVacTextColor(int color) {
        vacDosagesTv.setTextColor(colorCode[color]);
    }

    private Integer createId(int prefix, int suffix) {

        return Integer.valueOf(String.valueOf(prefix) + String.valueOf(suffix));
    }

    public void setVaccID(int vacc_id) {
    }

}
