/*
 * Shows the ongoing consultations as rows of a RecyclerView. update() receives the consult list
 * plus three lookup maps, keyed by member id, consult id and doctor id. onBindViewHolder takes
 * each row's entries from these maps and hands them to the ViewHolder, whose bindWithDoc fills the
 * row's views. Each update replaces the list, while the maps build up over successive updates. Row
 * clicks go back to the OnConsultListener given to the constructor.
 */
package com.mimefen.consultation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.Member;
import com.mimefen.patient.R;
import com.mimefen.utils.TimeFormater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WHOngoingAdapter extends RecyclerView.Adapter<WHOngoingAdapter.ViewHolder> {
    final String TAG = "WHCAdapter";
    private List<Consult> consultList = new ArrayList<>();
    /**
     * Patient for each member id, looked up with Consult.getMemId().
     */
    private Map<Integer, Member> memberMap = new HashMap<>();
    /**
     * Latest chat for each consult id; a consult with no entry shows its own description instead.
     */
    private Map<Integer, ConsultChat> consultChatMap = new HashMap<>();
    /**
     * Display name for each doctor id, already formatted with the title.
     */
    private Map<Integer, String> docNameMap = new HashMap<>();
    private OnConsultListener mListener;

    WHOngoingAdapter(OnConsultListener listener) {
        this.mListener = listener;
    }

    @Override
    public WHOngoingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final WHOngoingAdapter.ViewHolder holder, int position) {

        final Consult consult = consultList.get(position);

        Member member = memberMap.get(consult.getMemId());

        // The setters must run before bindWithDoc, which reads the fields they set. A consult with
        // no chat passes null here, so a recycled holder does not keep the previous row's chat.
        holder.setConsult(consult)
                .setMember(member)
                .setConsultChat(consultChatMap.get(consult.getConstId()))
                .setOnConsultListener(mListener)
                .bindWithDoc(docNameMap.get(consult.getHcpId()));

    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it identifies a slot rather than a consult.
        return position;
    }

    @Override
    public int getItemCount() {
        return consultList.size();
    }

    void update(List<Consult> consults, Map<Integer, Member> memberMap, Map<Integer, ConsultChat> chatMap, Map<Integer, String> docNameMap) {
        // The given list replaces the current rows, even when it is empty. The maps are
        // merged, so keys from earlier updates stay and repeated keys are overwritten.
        consultList.clear();
        consultList.addAll(consults);
        this.memberMap.putAll(memberMap);
        consultChatMap.putAll(chatMap);
        this.docNameMap.putAll(docNameMap);
        notifyDataSetChanged();
    }

    /**
     * Reports whether the last update() supplied any rows; the activity uses this to decide
     * whether to pull from the network.
     */
    boolean isEmpty() {
        return consultList.isEmpty();
    }

    interface OnConsultListener {
        void onConsultClick(Consult consult);
    }

    /**
     * Holds the row's views and the data of the consult it last bound, which the click listener
     * reads.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final CircleImageView profileImageView;
        final TextView nameTv, timeTv, pNameTv;
        final TextView consultationDescription;
        final TextView constTv;
        private OnConsultListener onConsultListener;
        private Consult consult;
        private ConsultChat consultChat;
        private Member member;

        ViewHolder(View view) {
            super(view);
            mView = view;
            pNameTv = view.findViewById(R.id.patientNameTv);
            profileImageView = view.findViewById(R.id.profileImageView);
            nameTv = view.findViewById(R.id.drNameTv);
            consultationDescription = view.findViewById(R.id.descTv);
            timeTv = view.findViewById(R.id.timeTv);
            constTv = view.findViewById(R.id.constTv);
        }

        public ViewHolder setConsult(Consult consult) {
            this.consult = consult;
            return this;
        }

        public ViewHolder setMember(Member member) {
            this.member = member;
            return this;
        }

        public ViewHolder setConsultChat(ConsultChat consultChat) {
            this.consultChat = consultChat;
            return this;
        }

        ViewHolder setOnConsultListener(OnConsultListener onConsultListener) {
            this.onConsultListener = onConsultListener;
            return this;
        }

        /**
         * Fills every view of the row from the consult, member and chat set just before. docName
         * is null when update() had no entry for the doctor, and setText then shows empty text.
         */
        void bindWithDoc(final String docName) {

            Context context = mView.getContext();
            String patientName = member.getFirstName() + " " + member.getLastName();
            pNameTv.setText(patientName);
            nameTv.setText(docName);
            // Example: constId 42 is shown as Consult#: 42.
            constTv.setText(String.format("Consult#: %d", consult.getConstId()));

            String sentTime = consult.getCreatedAt();
            timeTv.setText(TimeFormater.getLocalCreatedTime(sentTime));

            // Loads the member photo resized to 220 by 220 pixels and shows the green placeholder
            // while it loads.
            Glide.with(context)
                    .load(member.getServingUrl())
                    .apply(new RequestOptions()
                            .override(220, 220)
                            .placeholder(R.drawable.ic_patient_placeholder_green)
                    )
                    .into(profileImageView);

            String consultDescription = consult.getDescription();

            // A "new" consult (case-insensitive) always shows its description. With no chat, the
            // style is reset and the description is shown. Otherwise the latest chat is
            // shown.
            if ("new".equalsIgnoreCase(consult.getStatus())) {
                consultationDescription.setTextAppearance(context, R.style.TextAppearance_Primary_Small);
                consultationDescription.setText(consultDescription);
            } else if (consultChat == null) {
                consultationDescription.setTextAppearance(context, R.style.TextAppearance_Primary_Small);
                consultationDescription.setText(consultDescription);
            } else {
                String msg = consultChat.getMessage();
                // An empty chat message falls back to the consult description.
                consultationDescription.setText(!TextUtils.isEmpty(msg) ? msg : consultDescription);
                // Any chat status other than READ, compared ignoring case, is shown bold. Every
                // branch sets the text appearance because holders are reused across rows.
                if (!ConsultChat.Status.READ.toString().equalsIgnoreCase(consultChat.getChatStatus())) {
                    consultationDescription.setTextAppearance(context, R.style.TextAppearance_Primary_Small_Bold);
                } else {
                    consultationDescription.setTextAppearance(context, R.style.TextAppearance_Primary_Small);
                }
            }
            // The lambda reads the consult field at click time, so a recycled holder reports the
            // consult it is bound to now.
            mView.setOnClickListener(v -> {
                if (onConsultListener != null)
                    onConsultListener.onConsultClick(consult);
            });
        }
    }
}
