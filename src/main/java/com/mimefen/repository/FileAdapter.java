/*
 * Displays a list of RepositoryFile records in a RecyclerView, one item_repository row each, with
 * text fields and a preview chosen from the file's MIME type. Callers push a new list through
 * updateData, which replaces the adapter's own list and redraws every row; onBindViewHolder then
 * reads that list by position. Image files get a 220-pixel thumbnail fetched from the servefiles
 * endpoint by blob key. Other types get a fixed drawable, which for text and application types may
 * be replaced by an installed viewer app's icon. Row taps go to the hosting Context if it
 * implements OnItemClickListener.
 */
package com.mimefen.repository;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.cloud.AppConstants;
import com.pavlospt.rxfile.Constants;
import com.mimefen.model.RepositoryFile;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder>{
    /**
     * Owned by the adapter: updateData copies entries into it rather than keeping the caller's
     * list, so later changes to that list are not seen until updateData is called again.
     */
    private List<RepositoryFile> fileList = new ArrayList<>();
    private Context context;
    private final String TAG = "FileAdapter";
    private OnItemClickListener onItemClickListener;

    public FileAdapter(Context mContext) {
        this.context = mContext;

        // The listener is only set when the Context passed in implements OnItemClickListener;
        // otherwise it stays null and row taps do nothing.
        if (mContext instanceof  OnItemClickListener){
            onItemClickListener = (OnItemClickListener) mContext;
        }
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * data must not be null, since ArrayList.addAll throws on null; an empty list leaves no rows,
     * and every row is redrawn afterwards.
     */
    public void updateData(List<RepositoryFile> data){
        if (!fileList.isEmpty()){
            fileList.clear();
        }
        fileList.addAll(data);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_repository, parent,
                false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder( @NonNull Holder holder, int position) {
        final RepositoryFile repositoryFile = fileList.get(position);
        // Storing the file on the holder lets the click listener read the record most recently
        // bound to this recycled view.
        holder.file = repositoryFile;

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.file);
                }
            }
        });

        holder.docTypeTv.setText(repositoryFile.realmGet$docType());
        holder.title.setText(repositoryFile.realmGet$title());
        holder.descTv.setText(repositoryFile.realmGet$desc());
        holder.dateTv.setText(DateFormater.formatDate(repositoryFile.realmGet$docDate()));

        String mimeType = repositoryFile.toMimeType();

        Log.i(TAG, "Extension: "+repositoryFile.realmGet$fileExt()+" MimeType: "+mimeType);

        // A recycled holder may still carry a Glide request or image from an earlier row; clearing
        // both keeps an old thumbnail off this row and leaves rows whose type matches no branch
        // blank.
        Glide.with(context).clear(holder.filePreview);
        holder.filePreview.setImageDrawable(null);

        if (!TextUtils.isEmpty(mimeType)){

            if (mimeType.startsWith(Constants.IMAGE_TYPE)){
                // For example, blob key abc gives BASE_URL followed by servefiles?blob_key=abc.
                String imgUrl = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", repositoryFile.realmGet$blobKey());

                // The decode is sized to 220 by 220 pixels, and ic_broken_image is shown until the
                // load finishes.
                Glide.with(context)
                        .load(imgUrl)
                        .apply(new RequestOptions().override(220,220)
                                .placeholder(R.drawable.ic_broken_image))
                        .into(holder.filePreview);

            }  else if (mimeType.startsWith(Constants.AUDIO_TYPE)){
                holder.filePreview.setImageResource(R.drawable.ic_audio_file);
            }  else if (mimeType.startsWith(Constants.VIDEO_TYPE)){
                holder.filePreview.setImageResource(R.drawable.ic_play_circle_filled);
            }  else if (mimeType.startsWith(Constants.TEXT_TYPE)){
                // The drawable is set first as a fallback; loadApplicationIcon overwrites it only
                // if an installed app handles text/plain, whatever the record's actual text
                // subtype.
                holder.filePreview.setImageResource(R.drawable.ic_description);
                loadApplicationIcon("text/plain", holder.filePreview);
            }  else if (mimeType.startsWith(Constants.APPLICATION_TYPE)){
                // Every application subtype gets the PDF drawable and the icon of an app for
                // application/pdf, not one for the record's own subtype.
                holder.filePreview.setImageResource(R.drawable.ic_pdf);
                loadApplicationIcon("application/pdf", holder.filePreview);

            }
        }


    }

    // Shows the icon of the first installed app that can open the given MIME type
    private void loadApplicationIcon(String mimetype, final AppCompatImageView imageView) {
        final Intent mainIntent = new Intent(Intent.ACTION_VIEW);
        mainIntent.setType(mimetype);

        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(mainIntent, 0);

        if (resolveInfos == null || resolveInfos.isEmpty()) return;

        // If loadIcon throws for one match, the loop logs it and tries the next, so the first icon
        // that loads wins; if none load, the view keeps its fallback drawable.
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo resolveInfo = resolveInfos.get(i);
            try {
                Drawable logo = resolveInfo.loadIcon(packageManager);
                imageView.setImageDrawable(logo);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an item's id changes whenever the list is reordered.
        return position;
    }

    public static class Holder extends RecyclerView.ViewHolder{
        final View mView;
        final AppCompatImageView filePreview;
        final TextView title, descTv, docTypeTv, dateTv;

        Holder(View view) {
            super(view);
            mView = view;
            filePreview = mView.findViewById(R.id.filePreview);
            docTypeTv =  mView.findViewById(R.id.docTypeTv);
            title =  mView.findViewById(R.id.title);
            descTv =  mView.findViewById(R.id.descTv);
            dateTv =  mView.findViewById(R.id.dateTv);

        }

        RepositoryFile file;
    }

    /**
     * Package-private, so only types in this package can implement it and receive row taps.
     */
    interface OnItemClickListener{
        public void onItemClick(RepositoryFile repositoryFile);
    }
}
