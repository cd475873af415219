/*
 * Lists family Member rows in a RecyclerView and reports row taps through OnFamilyTouch. update
 * copies the given members into the adapter's own list and redraws every row. onBindViewHolder
 * hands each row's Member and the callback to its ViewHolder. The holder's bind then fills the
 * name, photo, gender-and-age text and member id, and attaches the click handler. The holder's
 * setters return the holder so the calls chain, and setMember has to come before bind, which reads
 * the member.
 */
package com.mimefen.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.model.Member;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;

import java.util.ArrayList;
import java.util.List;

public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.ViewHolder> {

    final String TAG = "FamilyAdapter";

    private List<Member> mList;
    private OnFamilyTouch onFamilyTouch;

    /**
     * Starts with an empty list, so no rows appear until update is called; with a null callback,
     * taps do nothing.
     */
    FamilyAdapter(OnFamilyTouch onFamilyTouch) {
        this.mList = new ArrayList<>();
        this.onFamilyTouch = onFamilyTouch;
    }

    /**
     * Copies the caller's list instead of keeping it, so later changes to that list reach the
     * screen only through another update call.
     */
    void update(List<Member> memberList) {
        // The given list replaces all current rows, including when it is empty.
        this.mList.clear();
        this.mList.addAll(memberList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.memberlist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setMember(mList.get(position))
                .setOnFamilyTouch(onFamilyTouch)
                .bind();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a member's id changes when rows shift after an update.
        return position;
    }

    /**
     * Looks up its views once per inflated row; member and callback are set again on every bind
     * because the holder is recycled.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        final TextView nameTv;
        final TextView genderAgeTv;
        final TextView memIdTv;
        final ImageView profileImageView;
        private Member member;
        private OnFamilyTouch onFamilyTouch;

        ViewHolder(View view) {
            super(view);
            mView = view;
            nameTv = view.findViewById(R.id.name_text);
            genderAgeTv = view.findViewById(R.id.gender_age_text);
            memIdTv = view.findViewById(R.id.mem_id_tv);
            profileImageView = view.findViewById(R.id.profile_imageview);
        }


        public ViewHolder setMember(Member member) {
            this.member = member;
            return this;
        }

        ViewHolder setOnFamilyTouch(OnFamilyTouch onFamilyTouch) {
            this.onFamilyTouch = onFamilyTouch;
            return this;
        }

        public void bind() {
            // Joins first and last name with a space: first name "A" and last name "B" show "A B".
            String drName = member.getFirstName() + " " + member.getLastName();
            nameTv.setText(drName);
            Glide.with(mView.getContext())
                    .load(member.getServingUrl())
                    .apply(new RequestOptions()
                            .override(220, 220)
                            .placeholder(R.drawable.ic_patient_placeholder_green))
                    .into(profileImageView);
            String gender = member.getGender();

            String genAge = DateFormater.formatGenDob(member.getDob(), gender);
            genderAgeTv.setText(genAge);
            int memberId = member.getMemId();
            // memId 1024 shows "Member ID: 1024".
            memIdTv.setText(String.format("Member ID: %d", memberId));

            // The lambda reads the holder's member field when tapped, so after recycling it
            // reports the member that was bound most recently.
            mView.setOnClickListener((View v2) -> {
                if (onFamilyTouch != null){
                    onFamilyTouch.onFamilyTouch(member);
                }
            });

        }
    }

    interface OnFamilyTouch {
        void onFamilyTouch(Member member);
    }
}
