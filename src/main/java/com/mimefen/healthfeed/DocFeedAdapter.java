/*
 * Shows a list of HealthFeed articles in a RecyclerView. updateData replaces the adapter's own
 * list and redraws every row, onCreateViewHolder inflates an item_health_feed row, and
 * onBindViewHolder passes the item at that position and the shared listener to the holder, which
 * fills the views. bind fills in the author photo, name, speciality, ID and publish date, the
 * optional article image, the text, the like count and the like and share states. It also wires
 * the clicks: the author block opens FeedDocProfileActivity, the like button and the whole row
 * report to the listener, and the share button opens a share chooser. setItem and withListener
 * have to run before bind, because bind reads both fields.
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

public class DocFeedAdapter extends RecyclerView.Adapter<DocFeedAdapter.ViewHolder> {

    /**
     * Callbacks the fragment implements: a row click passes the whole item, while a like click
     * passes only the article id.
     */
    interface OnFeedClickListener {
        void onFeedClick(HealthFeed feed);

        void onLiked(int articleId);
    }

    final String TAG = "WHFeedAdapter";

    /**
     * Owned by the adapter and never null; updateData refills it in place rather than replacing
     * it.
     */
    private List<HealthFeed> healthFeedList;

    /**
     * May be null; the holders check it before each call.
     */
    private OnFeedClickListener onFeedClickListener;

    public DocFeedAdapter(OnFeedClickListener listener) {
        healthFeedList = new ArrayList<>();
        this.onFeedClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return healthFeedList.size();
    }

    /* Inject data in the Adapter */
    public void updateData(List<HealthFeed> newHealthFeedList) {
        // A null argument keeps the current rows, while an empty list clears them.
        if (newHealthFeedList == null)
            return;
        // The elements are copied into this list, so later adds or removes on the caller's list do
        // not change the shown rows.
        healthFeedList.clear();
        healthFeedList.addAll(newHealthFeedList);
        // There is no diffing here, so the whole data set is marked changed and every visible row
        // rebinds.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but it is not attached, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_feed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each bind sets both the item and the listener, so a recycled holder drops the item it
        // showed before.
        holder.setItem(healthFeedList.get(position)).withListener(onFeedClickListener).bind();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so an id follows a place in the list rather than a
        // particular article.
        return position;
    }

    /**
     * Looks up the row's child views once per inflated row and keeps the item currently bound; the
     * click lambdas read mItem at click time, so they act on the latest bound item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final View mView;
        /**
         * The row's context, used for Glide, string resources and starting activities.
         */
        private Context mContext;

        /* Views in the XML Layout. */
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

        /* Reference of the HealthFeed and Listener. */
        private HealthFeed mItem;
        private OnFeedClickListener onFeedClickListener;


        /**
         * All lookups happen here so bind does none; each id must exist in item_health_feed, or
         * findViewById returns null and bind fails with a NullPointerException.
         */
        ViewHolder(View view) {
            super(view);
            mView = view;
            mContext = view.getContext();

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
         * Attach a feed to this ViewHolder.
         */
        public ViewHolder setItem(HealthFeed item) {
            // Returns this so the adapter can chain withListener and bind.
            mItem = item;
            return this;
        }

        /**
         * Attach a listener to this ViewHolder.
         */
        ViewHolder withListener(OnFeedClickListener listener) {
            // Returns this for the same chain; a null listener is allowed.
            onFeedClickListener = listener;
            return this;
        }

        /**
         * Binds the data Layout
         */
        public void bind() {

            // Load Doctor Image
            Glide
                    .with(mContext)
                    .load(mItem.realmGet$docServingUrl())
                    .apply(new RequestOptions()
                            .override(220, 220)
                            .placeholder(R.drawable.ic_doctor_placeholder_green))
                    .into(hcpProfileImageView);

            // Opens the author's profile, passing the author's id as an int under the key hcp_id.
            docLinear.setOnClickListener(v -> {
                Bundle extras = new Bundle();
                extras.putInt("hcp_id", mItem.realmGet$docHcpId());
                Intent intent = new Intent(mContext, FeedDocProfileActivity.class);
                intent.putExtras(extras);
                mContext.startActivity(intent);
            });

            // The name is the normalized title, a space, then "first last" passed through
            // Utils.removeDrFormName.
            String docName = Utils.drProperTitle(mItem.realmGet$title()) + " " +
                    Utils.removeDrFormName(mItem.realmGet$docFirstName() + " " +(mItem.realmGet$docLastName()));

            docNameTv.setText(docName);
            specialityTv.setText(mItem.realmGet$docSpeciality());
            // %d needs an int, which docHcpId is, as the putInt above shows.
            wayuIdTv.setText(String.format("Medix ID: %d", mItem.realmGet$docHcpId()));
            postOnTv.setText(String.format("Post On: %s", DateFormater.localPublishedDate(mItem.realmGet$artPublishDate())));

            // The image block is hidden when the cleaned URL is empty; otherwise it is shown and
            // loaded.
            if (TextUtils.isEmpty(Utils.properString(mItem.realmGet$artServingUrl())))
                feedImageRelative.setVisibility(View.GONE);
            else {
                // Clears the image left from the row's previous article, so the old picture does
                // not show while Glide loads the new one.
                feedImageView.setImageResource(0);
                feedImageRelative.setVisibility(View.VISIBLE);
                Glide
                        .with(mContext)
                        .load(mItem.realmGet$artServingUrl())
                        .into(feedImageView);
            }

            contentTv.setText(mItem.realmGet$artContent());
            // For example, a like count of 12 gives the likes string followed by " (12)".
            likeRadio.setText(mContext.getResources().getString(R.string.likes) + " (" + mItem.realmGet$artLikes() + ")");

            // userLike is a string: only "1" checks the button, while null, empty or, for example,
            // "0" leave it unchecked.
            if (TextUtils.isEmpty(mItem.realmGet$userLike())) {
                likeRadio.setChecked(false);
            } else {
                boolean isLike = mItem.realmGet$userLike().equalsIgnoreCase("1") ? true : false;
                likeRadio.setChecked(isLike);
            }

            // The click only reports the article id; the count shown changes only when the row is
            // bound again with new data.
            likeRadio.setOnClickListener(v -> {
                if(onFeedClickListener != null)
                    onFeedClickListener.onLiked(mItem.realmGet$artId());
            });

            if (TextUtils.isEmpty(mItem.realmGet$userShare())) {
                shareRadio.setChecked(false);
            } else {
                // Boolean.valueOf is true only for "true", ignoring case, so a value of "1" leaves
                // share unchecked, unlike the userLike rule above.
                boolean isShare = Boolean.valueOf(mItem.realmGet$userShare());
                shareRadio.setChecked(isShare);
            }

            shareRadio.setOnClickListener(v -> {
                // The share text is a link containing the article id.
                String shareLink = String.format("http://www.medix.example/viewarticles.html#/viewarticles?art_id=%s",
                        mItem.realmGet$artId());

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
                // The chooser lets the user pick the target app each time.
                mContext.startActivity(Intent.createChooser(shareIntent, "Share Health Feed"));
            });

            /* Handle Click Event for the whole view. */
            mView.setOnClickListener((v) -> {
                // Row clicks are ignored when no listener was attached.
                if(onFeedClickListener != null){
                    onFeedClickListener.onFeedClick(mItem);
                }
            });
        }
    }
}
