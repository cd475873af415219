/*
 * Shows stored notifications in a RecyclerView and tracks which ones the user has checked for a
 * bulk action. The adapter keeps its own copy of the list, which update replaces as a whole. The
 * selection is a SparseArrayCompat keyed by notification id, and getCheckedItems hands out that
 * live array rather than a copy. While the context-menu flag is set, each row shows a checkbox
 * bound to that array. Checkbox clicks report back through OnListInteractionListener so the host
 * can retitle or close its action mode, and taps and long presses are forwarded to the same
 * listener.
 */
package com.mimefen.notification;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.model.Notification;
import com.mimefen.patient.R;
import com.mimefen.utils.TimeFormater;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    final String TAG="NAdapter";
    private final OnListInteractionListener mListener;
    private Context mContext;
    private List<Notification> nList = new ArrayList<>();
    /**
     * Keyed by ntfId, not by position, so a selection follows its notification when the list
     * changes. A key stored with false still counts in size() and keyAt().
     */
    private SparseArrayCompat<Boolean> checkedItems= new SparseArrayCompat<>();



    /**
     * Only read in onBindViewHolder. Setting it does not refresh rows, so visible rows change only
     * on their next bind.
     */
    private boolean isContextMenuEngaged = false;

    public void setContextMenuEngaged(boolean hasContextMenu) {
        isContextMenuEngaged = hasContextMenu;

    }

    public SparseArrayCompat<Boolean> getCheckedItems() {
        return checkedItems;
    }



    /**
     * Toggles a selection. For id 42 that is unset or stored false, 42 is put with isChecked. If
     * 42 is stored true, it is removed instead. The whole list is rebound afterwards.
     */
    public void putCheckedItems(int ntfId,boolean isChecked) {
        boolean t=checkedItems.get(ntfId, false);
        if (t) {
            checkedItems.remove(ntfId);
        } else {
            this.checkedItems.put(ntfId,isChecked);
        }
        notifyDataSetChanged();
        Log.i(TAG,"Checked Item: "+ntfId);
    }



    /**
     * Removes the id whether or not it was present, then rebinds every row.
     */
    public void removeCheckedItem(int ntfId) {

            checkedItems.remove(ntfId);

        notifyDataSetChanged();
        Log.i(TAG,"UnChecked Item: "+ntfId);
    }

    /**
     * Clears the whole selection and rebinds the list so all checkboxes show unchecked.
     */
    public void removeAll() {
        checkedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * onUpdateActionTitle is called after a checkbox change that leaves at least one item
     * selected. onCloseActionMode is called when the last one is unchecked.
     */
    public interface OnListInteractionListener {
        void onListInteraction(Notification notification);

        boolean onLongInteraction(Notification notification);

        void onUpdateActionTitle();

        void onCloseActionMode();
    }

    public NotificationAdapter(Context context, OnListInteractionListener listener) {
        mListener = listener;
        mContext = context;
    }

    /**
     * Replaces the whole list, so an empty result (the last row deleted) empties it.
     */
    public void update(List<Notification> data) {
        nList.clear();
        nList.addAll(data);
        notifyDataSetChanged();
    }

    boolean isEmpty() {
        return nList.isEmpty();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_notification_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Notification n = nList.get(position);
        holder.mItem = n;
        holder.notificationTitle.setText(n.getTitle());
        if(n.isHasRead()) {
            holder.notificationTitle.setTextColor(mContext.getResources().getColor(R.color.textColorSecondary));
        } else {
            holder.notificationTitle.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
        }
        String type = n.getType();
        // A row linked to a doctor or organisation (positive hcp or hco id) loads its image with
        // Glide behind a placeholder. Other rows show the fixed consult icon and put the message
        // in the speciality field.
        if (n.getHcpId() > 0 || n.getHcoId() > 0) {
            holder.doctorName.setText(n.getDoctorName());
            holder.doctorSpeciality.setText(n.getSpeciality());
            Glide.with(mContext).load(n.getServingURL()).apply(new RequestOptions().placeholder(R.drawable.ic_patient_placeholder_green)).into(holder.profileImageView);
        }
        else {
            holder.doctorName.setText(n.getDoctorName());
            holder.doctorSpeciality.setText(n.getMessage());
            holder.profileImageView.setImageResource(R.drawable.consult);
        }
        holder.notificationType.setText(type);
        final String createdAt = n.getCreatedAt();
        holder.notificationPostDate.setText(TimeFormater.getCreatedAtDate(createdAt));

        // Holders are recycled, so the checkbox state is read back from checkedItems on every
        // bind, and a new click listener replaces the old one.
        if (isContextMenuEngaged) {
            holder.checkBoxStatus.setVisibility(View.VISIBLE);
            int ntfId= n.getNtfId();
            boolean itemStatus=checkedItems.get(ntfId, false);
            Log.i(TAG, "Item Status: key = " + ntfId + " Value = " + itemStatus);
            holder.checkBoxStatus.setChecked(itemStatus);



          // By the time this runs the checkbox has already toggled itself, so isChecked() is the
          // new state. Unchecking the last item closes the action mode rather than retitling it.
          holder.checkBoxStatus.setOnClickListener(v -> {

                if(holder.checkBoxStatus.isChecked()){
                    checkedItems.put(ntfId,true);
                    mListener.onUpdateActionTitle();

                }else {
                    checkedItems.remove(ntfId);
                    if(checkedItems.size()>0){
                        mListener.onUpdateActionTitle();
                    }else {
                        mListener.onCloseActionMode();
                    }

                }
            });

        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout does not
            // shift between modes.
            holder.checkBoxStatus.setVisibility(View.INVISIBLE);

        }

        // Reads holder.mItem at click time, so the click reports the item most recently bound to
        // this holder.
        holder.mView.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onListInteraction(holder.mItem);
            }
        });
        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                if (null != mListener) {
                    // The listener's return value decides whether the long press is consumed.
                    // Without a listener it is not.
                    return mListener.onLongInteraction(holder.mItem);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return nList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView notificationTitle;
        final TextView notificationPostDate;
        final TextView notificationType;
        final TextView doctorName;
        final TextView doctorSpeciality;
        final CircleImageView profileImageView;
        final CheckBox checkBoxStatus;

        public final View mView;
        public Notification mItem;

        ViewHolder(View view) {
            super(view);
            mView = view;
            notificationTitle = (TextView) view.findViewById(R.id.notification_title);
            notificationPostDate = (TextView) view.findViewById(R.id.notificationDate);
            notificationType = (TextView) view.findViewById(R.id.notificationType);
            doctorName = (TextView) view.findViewById(R.id.doctor_name);
            doctorSpeciality = (TextView) view.findViewById(R.id.doctor_speciality);
            profileImageView = (CircleImageView) view.findViewById(R.id.profile_imageview);
            checkBoxStatus= (CheckBox)view.findViewById(R.id.checkUncheck);

        }
    }



    /**
     * Returns the adapter position itself as the item id.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }
}
