/*
 * Shows one thumbnail per consultation file in a vertical LinearLayout. Glide loads each thumbnail
 * from the backend's servefiles endpoint using the file's blob key. setConsultFile clears any
 * previous rows and rebuilds them, and each thumbnail carries its blob key as a view tag. A tap
 * posts that key through a main-looper Handler, which opens ImageZoomActivity with the file's URL.
 */
package com.mimefen.consultation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.ConsultFile;
import com.mimefen.patient.R;
import com.mimefen.zoom.ImageZoomActivity;

import java.util.List;

public class FileLinearLayout extends LinearLayout {
    private final String TAG = "FileLinearLayout";
    private final String file = "File %s";
    private List<ConsultFile> consultFile;
    private RoundedImageView imageView;

    public FileLinearLayout(Context context) {
        super(context);
    }

    public FileLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Every call removes all child views first, so a second call replaces the rows rather than
     * appending to them; a null list hides the layout.
     */
    public void setConsultFile(List<ConsultFile> consultFile) {
        this.consultFile = consultFile;
        this.removeAllViews();
        if (consultFile == null || consultFile.size() < 0) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            this.consultFile = consultFile;
            addFileToView(consultFile);
        }
    }

    /**
     * Bound to the main looper, so the activity is always started on the UI thread; message.obj
     * must be the blob key String set by the click listener.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Builds the same servefiles URL as the thumbnail, but without Glide's 220-pixel
            // override, so the zoom screen gets the blob as the server sends it.
            String url = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", (String) message.obj);
            Intent intent = new Intent(getContext(), ImageZoomActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    };

    private void addFileToView(List<ConsultFile> consultFile) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Applies match-parent width only when no layout params were supplied, so params set by a
        // parent or by XML are kept.
        if (getLayoutParams() == null) {
            this.setLayoutParams(layoutParams);
        }
        this.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < consultFile.size(); i++) {
            String blobKey = consultFile.get(i).getBlobKey();
            // Inflating with a null root drops the item's root layout params, which is why each
            // row gets match-parent width and wrap-content height before it is added.
            View inflate= LayoutInflater.from(getContext()).inflate(R.layout.item_file_chat, null, false);
            imageView = inflate.findViewById(R.id.fileImageView);
            // The tag holds the blob key so the shared click listener can tell which file was
            // tapped.
            imageView.setTag(blobKey);
            imageView.setOnClickListener(onClickListener);
            String url = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", blobKey);
            // Glide decodes each image at 220 by 220 and shows the file icon while it loads.
            RequestOptions requestOptions = new RequestOptions()
                    .override(220, 220)
                    .placeholder(R.drawable.ic_file_svg);
            Glide.with(getContext()).load(url).apply(requestOptions)
                    .into(imageView);
            inflate.setLayoutParams(layoutParams);
            addView(inflate);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.i(TAG, " onClicked ");
            // Only RoundedImageView clicks are handled; the message carries the tag set in
            // addFileToView, and the handler opens the zoom screen from it.
            if (view instanceof RoundedImageView) {
                final String blobKey = (String) ((RoundedImageView) view).getTag();
                final Message message = new Message();
                message.obj = blobKey;
                mHandler.sendMessage(message);
            }
        }
    };

}
