/*
 * Holds a list of health feed items and binds each one into an inflated row layout for a
 * RecyclerView. updateData replaces the whole list and addNewData appends to it, and both redraw
 * every row through notifyDataSetChanged. For each row, onBindViewHolder hands the item to the
 * holder with setHealthFeed and then calls bindWithFeed, which fills the doctor image, name,
 * speciality, date, optional article image, content and like/share state. Taps on the row, the
 * like button and the share button go to the single OnFeedClickListener given at construction,
 * while a tap on the doctor block starts FeedDocProfileActivity directly.
 */
package com.mimefen.healthfeed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.model.HealthFeed;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter for the health feed list.
 */
public class HealthFeedAdapter extends RecyclerView.Adapter<HealthFeedAdapter.ViewHolder> {

    final String TAG = "HealthFeedAdapter";

    /**
     * Adapter-owned list; the update methods copy elements from the caller's list into it rather
     * than keeping the caller's list itself.
     */
    private List<HealthFeed> healthFeedList;
    /**
     * May be null; every call made on it from a row is guarded by a null check.
     */
    private OnFeedClickListener onFeedClickListener;

    /**
     * @param listener : listener for feed items
     */
    public HealthFeedAdapter(OnFeedClickListener listener) {

        this.healthFeedList = new ArrayList<>();
        this.onFeedClickListener = listener;
    }

    /**
     * Return HealthFeed object for last item of list
     *
     * @return : HealthFeed for last item of list, or null if empty
     */
    public HealthFeed getLastItem() {

        // Goes through getItemCount so an empty list returns null instead of calling get(-1).
        if (this.getItemCount() > 0) {
            return healthFeedList.get(healthFeedList.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Whole item count of underlying list.
     *
     * @return : Whole item count.
     */
    @Override
    public int getItemCount() {
        return healthFeedList.size();
    }

    /**
     * Update underlying list items with new list.
     *
     * @param healthFeeds : new list for underlying list for adapter.
     */
    public void updateData(List<HealthFeed> healthFeeds) {

        // clear and replace current
        // list will full data.
        if (healthFeeds != null) {
            // A null argument skips the replace and keeps the current items, yet the notify below
            // still runs.
            healthFeedList.clear();
            healthFeedList.addAll(healthFeeds);
        }

        // update data on ui.
        notifyDataSetChanged();
    }

    public void addNewData(List<HealthFeed> healthFeeds) {

        // Appends after the existing items: 10 shown plus 5 new gives 15 rows, and getLastItem
        // then returns the fifth new item.
        healthFeedList.addAll(healthFeeds);
        // update data on ui.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the layout params from the XML apply.
        View view = inflater.inflate(R.layout.item_list_health_feed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HealthFeedAdapter.ViewHolder holder, final int position) {

        HealthFeed healthFeed = healthFeedList.get(position);

        // setHealthFeed must come first, because bindWithFeed reads the field it sets and throws
        // if that field is null.
        holder.setHealthFeed(healthFeed)
                .bindWithFeed();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    /**
     * HealthFeed adapter view holder for recycler view.
     */

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Item currently bound to this holder; the click lambdas read this field at click time, so
         * a recycled holder reports the item it shows now.
         */
        private HealthFeed healthFeed;
        final View mView;

        final RoundedImageView hcpProfileImageView;

        final LinearLayout docLinear;

        final RelativeLayout feedImageRelative;

        final AppCompatImageView feedImageView;

        final ProgressBar feedImageProgressBar;

        final TextView docNameTv;

        final TextView contentTv;

        final TextView specialityTv;

        final TextView wayuIdTv;

        final TextView postOnTv;

        final AppCompatRadioButton shareRadio;

        final AppCompatRadioButton likeRadio;

        /**
         * Looks up each child view once per inflated row, so later binds reuse these references
         * instead of searching the view tree.
         */
        ViewHolder(View view) {
            super(view);

            mView = view;
            hcpProfileImageView = (RoundedImageView) view.findViewById(R.id.docProfileImageView);
            docLinear = (LinearLayout) view.findViewById(R.id.docLinear);
            feedImageRelative = (RelativeLayout) view.findViewById(R.id.feedImageRelative);
            feedImageView = (AppCompatImageView) view.findViewById(R.id.imageViewFeed);
            feedImageProgressBar = (ProgressBar) view.findViewById(R.id.feedImageProgressBar);
            docNameTv = (TextView) view.findViewById(R.id.docNameTv);
            contentTv = (TextView) view.findViewById(R.id.descTv);
            specialityTv = (TextView) view.findViewById(R.id.specialityTv);
            wayuIdTv = (TextView) view.findViewById(R.id.wayuIdTv);
            postOnTv = (TextView) view.findViewById(R.id.postOnTv);
            shareRadio = (AppCompatRadioButton) view.findViewById(R.id.shareRadio);
            likeRadio = (AppCompatRadioButton) view.findViewById(R.id.likeRadio);
        }

        /**
         * Returns this so the call can be chained with bindWithFeed.
         */
        ViewHolder setHealthFeed(HealthFeed hF) {
            this.healthFeed = hF;

            return this;
        }

        void bindWithFeed() {

            if (healthFeed == null) {
                throw new IllegalArgumentException("HealthFeed Can not be null.");
            }

            // Context of the row view, used both for the Glide loads and for starting the doctor
            // profile activity.
            final Context context = mView.getContext();

            // first set hcp image
            Glide.with(context).load(healthFeed.realmGet$docServingUrl())
                    .apply((new RequestOptions().override(220, 220).placeholder(R.drawable.ic_doctor_placeholder_green)))
                    .into(hcpProfileImageView);

            // now set hcp text and other details.

            docLinear.setOnClickListener(v -> {

                // Carries the doctor's id under "hcp_id" to FeedDocProfileActivity.
                Bundle args = new Bundle();
                args.putInt("hcp_id", healthFeed.realmGet$docHcpId());

                Intent healthFeedDetailIntent = new Intent(context, FeedDocProfileActivity.class);
                healthFeedDetailIntent.putExtras(args);
                context.startActivity(healthFeedDetailIntent);
            });
            // Built as the converted title, a space, then first and last name joined by a space
            // and passed through Utils.removeDrFormName.
            String pName = Utils.drProperTitle(healthFeed.realmGet$title()) + " " + Utils.removeDrFormName(healthFeed.realmGet$docFirstName() + " " + healthFeed.realmGet$docLastName());
            docNameTv.setText(pName);
            specialityTv.setText(healthFeed.realmGet$docSpeciality());
            postOnTv.setText(String.format("Post On: %s", DateFormater.localPublishedDate(healthFeed.realmGet$artPublishDate())));

            // The image block is hidden for an empty or null URL and also for the literal text
            // "null" in any letter case, such as "NULL"; any other value shows the block and
            // starts a load.
            if (TextUtils.isEmpty(healthFeed.realmGet$artServingUrl())) {
                feedImageRelative.setVisibility(View.GONE);
            } else if ("null".equalsIgnoreCase(healthFeed.realmGet$artServingUrl())) {
                feedImageRelative.setVisibility(View.GONE);
            } else {

                // Clears an image left from the item this recycled row showed before, so it does
                // not stay visible while Glide loads the new one.
                feedImageView.setImageResource(0);
                feedImageRelative.setVisibility(View.VISIBLE);

                Glide.with(feedImageView.getContext())
                        .load(healthFeed.realmGet$artServingUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_broken_image))
                        .into(feedImageView);
            }

            contentTv.setText(healthFeed.realmGet$artContent());

            // Feed like button
            likeRadio.setText(likeRadio.getContext().getResources().getString(R.string.likes) + " (" + healthFeed.realmGet$artLikes() + ")");

            // Liked only when userLike equals "1" ignoring case; empty or null gives unchecked,
            // and values such as "true" or "0" also give unchecked.
            if (TextUtils.isEmpty(healthFeed.realmGet$userLike())) {
                likeRadio.setChecked(false);
            } else {
                boolean userLiked = healthFeed.realmGet$userLike().equalsIgnoreCase("1");
                likeRadio.setChecked(userLiked);
            }

            // The adapter does not change the like count itself; the text is rebuilt from the item
            // on the next bind.
            likeRadio.setOnClickListener(v -> {

                if (onFeedClickListener != null) {
                    onFeedClickListener.onFeedLike(healthFeed);
                }
            });

            if (TextUtils.isEmpty(healthFeed.realmGet$userShare())) {
                shareRadio.setChecked(false);
            } else {
                // Boolean.valueOf is true only for "true" in any case, so here "1" gives
                // unchecked, unlike the like check above.
                boolean userShared = Boolean.valueOf(healthFeed.realmGet$userShare());
                shareRadio.setChecked(userShared);
            }

            // Feed Share button
            shareRadio.setOnClickListener(v -> {

                if (onFeedClickListener != null) {
                    onFeedClickListener.onFeedShare(healthFeed);
                }
            });

            // A tap anywhere else on the row goes to onFeedClick; taps on the doctor block and the
            // two buttons are taken by their own listeners.
            mView.setOnClickListener(v -> {

                if (onFeedClickListener != null) {
                    onFeedClickListener.onFeedClick(healthFeed);
                }
            });
        }
    }

    /**
     * Callback contract for row events; each method receives the item bound to the tapped row.
     */
    interface OnFeedClickListener {

        void onFeedClick(HealthFeed healthFeed);

        void onFeedShare(HealthFeed healthFeed);

        void onFeedLike(HealthFeed healthFeed);

    }
}
