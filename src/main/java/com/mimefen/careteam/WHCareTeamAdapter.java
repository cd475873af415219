/*
 * Lists care-team doctors from HcpProfile objects, with fees looked up by hcpId in a map. update()
 * swaps in new data and redraws every row. onBindViewHolder passes the profile, fee and listener
 * into a ViewHolder, whose bind() fills photo, name, id, speciality and fee text and shows or
 * hides the start button. Taps go to OnCareTeamListener: the start button calls onNewConsult with
 * the profile, the row calls onDocCareTeamProfile with the hcpId.
 */
package com.mimefen.careteam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.patient.R;
import com.mimefen.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WHCareTeamAdapter extends RecyclerView.Adapter<WHCareTeamAdapter.ViewHolder> {

    private final String TAG = "FamilyAdapter";
    private List<HcpProfile> mList = new ArrayList<>();
    /**
     * Fees keyed by hcpId; a doctor without an entry gets no fee text.
     */
    private Map<Integer, HcpFee> hcpFeeMap = new HashMap<>();
    private OnCareTeamListener onCareTeamListener;
    /**
     * Example: a fee of 500 formats as "Consult Fee: Rs. 500".
     */
    private final String ONLINE_TEXT = "Consult Fee: Rs. %s";

    public WHCareTeamAdapter(OnCareTeamListener onCareTeamListener) {
        this.onCareTeamListener = onCareTeamListener;
    }

    /**
     * A non-empty list replaces the current items, while an empty one leaves them in place; the
     * fee map follows the same rule.
     */
    void update(List<HcpProfile> methods, Map<Integer, HcpFee> hcpFeeMap) {
        if (!methods.isEmpty()) {
            mList.clear();
        }
        mList.addAll(methods);

        if (!hcpFeeMap.isEmpty()) {
            this.hcpFeeMap.clear();
        }
        this.hcpFeeMap.putAll(hcpFeeMap);
        notifyDataSetChanged();
    }


    boolean isEmpty() {
        return mList.isEmpty();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.care_team_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HcpProfile hcpProfile = mList.get(position);
        // Null when the map has no entry for this hcpId.
        HcpFee hcpFee = hcpFeeMap.get(hcpProfile.realmGet$hcpId());
        holder.setHcpProfile(hcpProfile)
                .setHcpFee(hcpFee)
                .setOnCareTeamListener(onCareTeamListener)
                .bind();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so an item's id changes when its position changes.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final CircleImageView profileImageView;
        final TextView nameTv;
        final TextView wayuIdTv;
        final TextView specialityTv;
        final TextView consultationFeeTv;
        final TextView newConsult;

        final View mView;

        private HcpProfile hcpProfile;
        private HcpFee hcpFee;
        private OnCareTeamListener onCareTeamListener;

        ViewHolder(View view) {
            super(view);
            mView = view;
            profileImageView = view.findViewById(R.id.profile_imageview);
            nameTv = view.findViewById(R.id.drNameTv);
            wayuIdTv = view.findViewById(R.id.wayuIdTv);
            specialityTv = view.findViewById(R.id.specialityTv);
            consultationFeeTv = view.findViewById(R.id.consultationFeeTv);
            newConsult = view.findViewById(R.id.startConsultTv);
        }

        ViewHolder setHcpProfile(HcpProfile hcpProfile) {
            this.hcpProfile = hcpProfile;
            return this;
        }

        ViewHolder setHcpFee(HcpFee hcpFee) {
            this.hcpFee = hcpFee;
            return this;
        }

        ViewHolder setOnCareTeamListener(OnCareTeamListener onCareTeamListener) {
            this.onCareTeamListener = onCareTeamListener;
            return this;
        }

        public void bind() {
            final Context context = mView.getContext();

            // Decodes the photo at 220 by 220 and shows the green doctor placeholder while it
            // loads.
            Glide.with(context).load(hcpProfile.realmGet$servingUrl())
                    .apply(new RequestOptions().override(220, 220).placeholder(R.drawable.ic_doctor_placeholder_green) )
                    .into(profileImageView);
            // Title goes through Utils.drProperTitle; first and last name are joined, passed
            // through Utils.removeDrFormName, then appended after a space.
            String name = Utils.drProperTitle(hcpProfile.realmGet$title())
                    + " "
                    + Utils.removeDrFormName(hcpProfile.realmGet$firstName() + " " + hcpProfile.realmGet$lastName());

            nameTv.setText(name);
            // Label from R.string.wayu_id, a space, then the numeric hcpId, for example the label
            // followed by 1234.
            wayuIdTv.setText(String.format("%s %d",context.getString(R.string.wayu_id),hcpProfile.realmGet$hcpId()));


            String speciality = hcpProfile.realmGet$speciality();
            specialityTv.setText(speciality);

            // Without online consult, the start button is hidden and the no-fee text is shown.
            // With online consult but no fee in the map, the fee text is cleared and the button
            // is hidden.
            if(!hcpProfile.realmGet$onLineConsult()){
                consultationFeeTv.setText(context.getResources().getString(R.string.no_online_consult_fee));
                newConsult.setVisibility(View.GONE);
            }else{
                // Looks the fee up in the adapter's map by hcpId.
                HcpFee fee = hcpFeeMap.get(hcpProfile.realmGet$hcpId());
                if(fee != null) {
                    int cFee = fee.getConsultFee();
                    if(!hcpProfile.realmGet$onLineConsult()){
                        consultationFeeTv.setText(context.getResources().getString(R.string.no_online_consult_fee));
                    }else{
                        newConsult.setVisibility(View.VISIBLE);
                        // Shows the button and the fee, for example 250 becomes "Consult Fee: Rs.
                        // 250".
                        String rawTxt = String.format(ONLINE_TEXT, String.valueOf(cFee));
                        consultationFeeTv.setText(rawTxt);
                    }
                } else {
                    consultationFeeTv.setText("");
                    newConsult.setVisibility(View.GONE);
                }
            }

            // Set on every bind, so a recycled row calls back with the profile it now shows.
            newConsult.setOnClickListener(v ->
            {
                if (onCareTeamListener != null)
                    onCareTeamListener.onNewConsult(hcpProfile);
            });

            mView.setOnClickListener(v ->
            {
                if (onCareTeamListener != null)
                    onCareTeamListener.onDocCareTeamProfile(hcpProfile.realmGet$hcpId());
            });

        }
    }

    /**
     * Implemented by the screen that hosts the list; a null listener makes both taps do nothing.
     */
    interface OnCareTeamListener {

        void onDocCareTeamProfile(int hcpId);

        void onNewConsult(HcpProfile hcpProfile);
    }

}
