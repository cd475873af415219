/*
 * Displays a round profile image with a name beneath or beside it, inflated from a fixed layout at
 * construction. showCallDetails fills both views after inflation.
 */
package com.mimefen.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.patient.R;

public class InfoLinearLayout extends LinearLayout {

    TextView nameTv;
    CircleImageView profileImageView;

    public InfoLinearLayout(Context context) {
        this(context, null);
    }

    public InfoLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with no parent drops the layout root's own size attributes, which is why
        // explicit match-parent width and wrap-content height are set before adding it.
        View view = LayoutInflater.from(context).inflate(R.layout.info_view, null, false);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);
        profileImageView = view.findViewById(R.id.profileImageView);
        nameTv = view.findViewById(R.id.nameTv);
    }

    /**
     * Glide.with(this) binds the image request to this view, so loading stops if the view is torn
     * down; the placeholder shows until the image arrives, and override decodes it at 220 by 220
     * pixels.
     */
    public void showCallDetails(String imageUrl, String name) {
        Glide.with(this)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_doctor_placeholder_green)
                        .override(220, 220))
                .into(profileImageView);

        // The name is set at once and does not wait for the image load.
        nameTv.setText(name);
    }
}
