/*
 * Lists doctors for the choose-doctor screen, one row per HcpProfile, with each row's fee taken
 * from a map keyed by hcpId. update replaces the data and redraws every row. Each ViewHolder
 * receives its profile, fee and listener through chained setters before bind fills in the views.
 * Tapping the image area requests the doctor's profile, and tapping elsewhere on the row selects
 * the doctor along with its fee, which may be null.
 */
package com.mimefen.careteam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class WHChooseDocAdapter extends RecyclerView.Adapter<WHChooseDocAdapter.ViewHolder> {

    private List<HcpProfile> mList;
    private OnCareTeamListener onCareTeamListener;
    private final String TAG = "FamilyAdapter";
    /**
     * Format pattern for the fee line; a fee of 500 gives "Consult Fee: Rs. 500".
     */
    private final String ONLINE_TEXT = "Consult Fee: Rs. %s";
    /**
     * Keyed by hcpId; a doctor without an entry is shown with an empty fee line.
     */
    private Map<Integer, HcpFee> hcpFeeMap;

    public WHChooseDocAdapter(OnCareTeamListener onCareTeamListener) {
        mList = new ArrayList<>();
        hcpFeeMap = new HashMap<>();
        this.onCareTeamListener = onCareTeamListener;
    }

    /**
     * An empty profile list leaves the current rows in place and only appends nothing; an empty
     * fee map likewise keeps the old fees. Otherwise both are replaced, and the whole list is
     * redrawn.
     */
    void update(List<HcpProfile> hcps, Map<Integer, HcpFee> fees) {
        if (!hcps.isEmpty()) mList.clear();
        mList.addAll(hcps);

        if (!fees.isEmpty()) hcpFeeMap.clear();
        hcpFeeMap.putAll(fees);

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
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.care_team_choose_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        HcpProfile hcpProfile = mList.get(i);
        // Map lookup by the profile's id, giving null when no fee was loaded for this doctor.
        HcpFee hcpFee = hcpFeeMap.get(hcpProfile.realmGet$hcpId());
        // The setters must run before bind, because bind reads the fields they set.
        viewHolder.setHcpProfile(hcpProfile)
                .setHcpFee(hcpFee)
                .setOnCareTeamListener(onCareTeamListener)
                .bind();
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when the list order changes.
        return position;
    }

    /**
     * Callbacks the host implements to open a doctor's profile or to pick a doctor together with
     * the fee shown in the row.
     */
    interface OnCareTeamListener {
        void onDocProfile(int hcpId);

        void onDocSelected(HcpProfile hcpProfile, HcpFee hcpFee);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final View mView;
        final LinearLayout imageLinear;
        final CircleImageView profileImageView;
        final TextView nameTv;
        final TextView wayuIdTv;
        final TextView specialityTv;
        final TextView consultationFeeTv;

        private HcpProfile hcpProfile;
        private HcpFee hcpFee;

        private OnCareTeamListener onCareTeamListener;

        ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            imageLinear = mView.findViewById(R.id.imageLinear);
            profileImageView = mView.findViewById(R.id.profile_imageview);
            nameTv = mView.findViewById(R.id.drNameTv);
            specialityTv = mView.findViewById(R.id.specialityTv);
            wayuIdTv = mView.findViewById(R.id.wayuIdTv);
            consultationFeeTv = mView.findViewById(R.id.consultationFeeTv);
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

        /**
         * Loads the photo at a fixed 220 by 220 with a placeholder, then fills in the name,
         * speciality and id line. Click handlers are set on each bind, so a recycled row always
         * reports the doctor it now shows.
         */
        public void bind() {

            Context context = mView.getContext();

            Glide.with(context)
                    .load(hcpProfile.realmGet$servingUrl())
                    .apply(new RequestOptions()
                            .override(220, 220)
                            .placeholder(R.drawable.ic_doctor_placeholder_green))
                    .into(profileImageView);

            // Joins the title, a space and the full name after removing any doctor prefix from the
            // name.
            String drName = Utils.drProperTitle(hcpProfile.realmGet$title()) + " " + Utils.removeDrFormName(
                    hcpProfile.realmGet$firstName() + " " + hcpProfile.realmGet$lastName());
            nameTv.setText(drName);
            String speciality = hcpProfile.realmGet$speciality();
            specialityTv.setText(speciality);
            // Combines a label string with the numeric hcpId, for example label plus " 42".
            String wayuId = String.format("%s %d", context.getString(R.string.wayu_id), hcpProfile.realmGet$hcpId());
            wayuIdTv.setText(wayuId);

            imageLinear.setOnClickListener(view -> {
                if (onCareTeamListener != null) {
                    onCareTeamListener.onDocProfile(hcpProfile.realmGet$hcpId());
                }
            });

            // The fee line is filled only when a fee record exists, and cleared otherwise.
            if (hcpFee != null) {
                int fee = hcpFee.getConsultFee();
                // When a fee record exists but online consult is off, a fixed "no online consult"
                // text replaces the amount.
                if (!hcpProfile.realmGet$onLineConsult()) {
                    consultationFeeTv.setText(context.getResources().getString(R.string.no_online_consult_fee));
                } else {
                    String text = String.format(ONLINE_TEXT, String.valueOf(fee));
                    consultationFeeTv.setText(text);
                }
            } else {
                consultationFeeTv.setText("");
            }
            // The fee passed on may be null when the map has no entry for this doctor.
            mView.setOnClickListener(view -> {
                if (onCareTeamListener != null) {
                    onCareTeamListener.onDocSelected(hcpProfile, hcpFee);
                }
            });
        }
    }
}
