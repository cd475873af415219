/*
 * Feeds the list of past consultations. update stores the consults together with lookup maps from
 * member id to Member and from doctor id to display name. Each row is bound by looking up its
 * consult's patient and doctor in those maps, and shows the patient's name and photo, the doctor's
 * name, the consult number, the creation time and the description. Tapping a row passes its
 * consult to the OnConsultTouchListener.
 */
package com.mimefen.consultation;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.model.Consult;
import com.mimefen.model.Member;
import com.mimefen.patient.R;
import com.mimefen.utils.TimeFormater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PastConsultAdapter extends RecyclerView.Adapter<PastConsultAdapter.ViewHolder> {

    final String TAG = "PastConsultAdapter";
    private List<Consult> consultList;
    private Map<Integer, Member> memberMap;
    private Map<Integer, String> docNameMap;

    private OnConsultTouchListener mListener;

    public PastConsultAdapter(OnConsultTouchListener listener) {
        consultList = new ArrayList<>();
        memberMap = new HashMap<>();
        docNameMap = new HashMap<>();
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return consultList.size();
    }

    /**
     * The consult list is replaced, but the two maps are merged: entries from earlier calls stay,
     * and equal keys are overwritten. Binding dereferences the member found for each consult's
     * memId, so members needs an entry for every consult.
     */
    void update(List<Consult> consults, Map<Integer, Member> members, Map<Integer, String> docNames) {
        if (!consultList.isEmpty())
            consultList.clear();
        consultList.addAll(consults);
        memberMap.putAll(members);
        docNameMap.putAll(docNames);
        // Every row is rebound, because update doesn't work out which items changed.
        notifyDataSetChanged();
    }

    boolean isEmpty() {
        return consultList.isEmpty();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_consult_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // setConsult returns the holder so the two calls chain. The consult must be stored first
        // because bindWithConsult reads it.
        holder.setConsult(consultList.get(position)).bindWithConsult();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    interface OnConsultTouchListener {
        void onConsultClick(Consult consult);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final View mView;
        final TextView nameTv;
        final TextView pNameTv;
        final TextView consultDesc;
        final TextView constTv;
        final TextView timeTv;
        final CircleImageView profileImageView;
        /**
         * The consult this holder currently shows. It is replaced on each bind, since holders are
         * recycled across positions.
         */
        private Consult mConsult;

        ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            pNameTv = (TextView) itemView.findViewById(R.id.patientNameTv);
            profileImageView =  (CircleImageView) itemView.findViewById(R.id.profileImageView);
            nameTv = (TextView) itemView.findViewById(R.id.drNameTv);
            consultDesc = (TextView) itemView.findViewById(R.id.descTv);
            timeTv = (TextView) itemView.findViewById(R.id.timeTv);
            constTv = (TextView) itemView.findViewById(R.id.constTv);
        }

        ViewHolder setConsult(Consult consult) {
            mConsult = consult;
            return this;
        }

        void bindWithConsult() {
            if (mConsult == null) {
                throw new IllegalArgumentException("Consult object can not be null");
            }

            Member member = memberMap.get(mConsult.getMemId());
            String pName = member.getFirstName()+" "+member.getLastName();
            pNameTv.setText(pName);

            String docName = docNameMap.get(mConsult.getHcpId());
            nameTv.setText(docName);

            // Formats the consult id as a plain number, so 42 gives "Consult#: 42".
            String constId = String.format("Consult#: %d", mConsult.getConstId());
            constTv.setText(constId);

            String dateTime = mConsult.getCreatedAt();
            timeTv.setText(TimeFormater.getLocalCreatedTime(dateTime));

            // Loads the member's serving URL into the round avatar, showing the placeholder
            // drawable while loading.
            Glide
                    .with(mView.getContext())
                    .load(member.getServingUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_patient_placeholder_green))
                    .into(profileImageView);

            String desc = mConsult.getDescription();
            // The style is set on every bind because a recycled view keeps whatever typeface it
            // last had.
            consultDesc.setTypeface(null, Typeface.NORMAL);
            consultDesc.setText(desc);

            // The lambda reads mConsult at tap time, so it reports the consult most recently bound
            // to this holder. Without a listener, taps do nothing.
            mView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onConsultClick(mConsult);
                }
            });
        }
    }
}
