/*
 * Adapter that lists consult file thumbnails followed by one "add" tile. The add tile is a single
 * UploadFileM flagged isAttachItem and kept as the last element. New files are inserted just
 * before it, and getFiles and getUploadFileMs return copies without it. Upload state is kept per
 * list position in a SparseArray, and removeThis shifts those keys so they keep matching the same
 * files. Tapping the add tile calls onAddFile; tapping remove calls onRemoveFile only when that
 * position is not marked as uploading.
 */
package com.mimefen.consultation;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.model.UploadFileM;
import com.mimefen.patient.R;

import java.util.ArrayList;
import java.util.List;

public class ConsultFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final String TAG = "FileAdapter";

    /**
     * The same instance is re-appended in showDraftFiles, so the remove in getFiles and
     * getUploadFileMs can strip it from the copies.
     */
    private final UploadFileM addNew;
    private List<UploadFileM> uploadFileMs;
    /**
     * Maps adapter position to upload state. A position with no entry reads as not uploading
     * because of the false default in bind.
     */
    private SparseArray<Boolean> inProgress;

    private OnFileRequestListener onFileRequestListener;

    ConsultFileAdapter(OnFileRequestListener onFileRequestListener){
        uploadFileMs = new ArrayList<>();
        inProgress = new SparseArray<>();
        this.onFileRequestListener = onFileRequestListener;
        this.addNew = attachItem();
        uploadFileMs.add(this.addNew);
    }

    void showDraftFiles(List<UploadFileM> fileMList){
        // Copies the given list so later changes to the caller's list do not reach the adapter,
        // then puts the add tile back at the end.
        this.uploadFileMs = new ArrayList<>(fileMList);
        this.uploadFileMs.add(addNew);
        notifyDataSetChanged();
    }

    List<UploadFileM> getFiles(){
        List<UploadFileM> fileMS = new ArrayList<>(uploadFileMs);
        fileMS.remove(addNew);
        return fileMS;
    }

    // getAttach..
    private UploadFileM attachItem(){
        UploadFileM uploadFileM = new UploadFileM();
        uploadFileM.isAttachItem = true;
        return uploadFileM;
    }

    void addUploadedFile(UploadFileM uploadFileM){
        // Inserting at size-1 keeps the add tile last, e.g. [a, add] has size 2, so the new file
        // goes to index 1, giving [a, f, add].
        uploadFileMs.add(uploadFileMs.size()-1, uploadFileM);
        int position = uploadFileMs.indexOf(uploadFileM);
        // Marked false, so the file shows without a progress bar and can be removed.
        inProgress.put(position, false);
        notifyDataSetChanged();
    }

    void startUploadThis(UploadFileM uploadFileM){
        uploadFileMs.add(uploadFileMs.size()-1, uploadFileM);
        int position = uploadFileMs.indexOf(uploadFileM);
        // Marked true, so the progress bar shows and remove taps are ignored until finishUpload
        // clears the entry.
        inProgress.put(position, true);
        notifyDataSetChanged();
    }

    void removeThis(UploadFileM uploadFileM){
        // The index is taken before removal because the keys above it must shift down by one.
        int index = uploadFileMs.indexOf(uploadFileM);
        uploadFileMs.remove(uploadFileM);
        inProgress.remove(index);
        // When the file is not found, index is -1, nothing matches in the remove call, and no keys
        // are shifted.
        if (index >= 0) {
            SparseArray<Boolean> shifted = new SparseArray<>();
            for (int i = 0; i < inProgress.size(); i++) {
                int key = inProgress.keyAt(i);
                // Example: {0:false, 1:true, 2:true} with index 1 removed drops key 1, and key 2
                // becomes 1, giving {0:false, 1:true}.
                shifted.put(key > index ? key - 1 : key, inProgress.valueAt(i));
            }
            inProgress = shifted;
        }
        notifyDataSetChanged();
    }

    void finishUpload(UploadFileM uploadFileM){
        int index = uploadFileMs.indexOf(uploadFileM);
        // Dropping the entry makes the position read as not uploading on the next bind, which
        // hides the bar.
        inProgress.remove(index);
        notifyDataSetChanged();
    }

    List<UploadFileM> getUploadFileMs(){
        List<UploadFileM> fileMS = new ArrayList<>(uploadFileMs);
        fileMS.remove(addNew); // removing..addNew
        return fileMS;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file,
                parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).setUploadFileM(uploadFileMs.get(position))
                .setOnFileRequestListener(onFileRequestListener)
                .setPosition(position).bind();
    }

    @Override
    public int getItemCount() {
        return uploadFileMs.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    // ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {

        // uploadFileM
        private UploadFileM uploadFileM;
        private OnFileRequestListener onFileRequestListener;
        private int position;

        // views
        final View mView;
        final RelativeLayout itemRelative, addItemRelative;
        final AppCompatImageView removeImageView;
        final RoundedImageView fileImageView;
        final ProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            itemRelative = itemView.findViewById(R.id.itemRelative);
            addItemRelative = itemView.findViewById(R.id.addItemRelative);
            removeImageView = itemView.findViewById(R.id.removeImageView);
            fileImageView = itemView.findViewById(R.id.fileImageView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }

        ViewHolder setUploadFileM(UploadFileM uploadFileM){
            this.uploadFileM = uploadFileM;
            return this;
        }

        ViewHolder setOnFileRequestListener(OnFileRequestListener onFileRequestListener){
            this.onFileRequestListener = onFileRequestListener;
            return this;
        }

        ViewHolder setPosition(int position){
            this.position = position;
            return this;
        }

        public void bind() {

            // Both layouts are toggled in each branch because a recycled holder may switch between
            // the add tile and a file tile.
            if(uploadFileM.isAttachItem){

                itemRelative.setVisibility(View.GONE);
                addItemRelative.setVisibility(View.VISIBLE);

                addItemRelative.setOnClickListener(v -> {
                    Log.i(TAG, "Add Request.");
                    if(onFileRequestListener!=null)
                        onFileRequestListener.onAddFile();
                });

            }else {

                addItemRelative.setVisibility(View.GONE);
                itemRelative.setVisibility(View.VISIBLE);

                // The server URL is preferred; before it exists the local imageURI is shown. Both
                // are loaded at 220x220 with a broken-image placeholder.
                if (!TextUtils.isEmpty(uploadFileM.servingUrl)) {
                    Glide.with(mView.getContext()).load(uploadFileM.servingUrl)
                            .apply(new RequestOptions().override(220, 220)
                            .placeholder(R.drawable.ic_broken_image))
                            .into(fileImageView);
                } else {
                    Glide.with(mView.getContext()).load(uploadFileM.imageURI)
                            .apply(new RequestOptions().override(220, 220)
                            .placeholder(R.drawable.ic_broken_image))
                            .into(fileImageView);
                }

                // Read once per bind and captured by the click lambda, so a state change takes
                // effect only after notifyDataSetChanged rebinds.
                boolean isProgress = inProgress.get(position, false);

                removeImageView.setOnClickListener(v -> {
                    Log.i(TAG, "Remove Request.");
                    if (!isProgress) {
                        if (onFileRequestListener != null)
                            onFileRequestListener.onRemoveFile(uploadFileM);
                    }
                });

                progressBar.setVisibility(isProgress ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Implemented by the host screen to receive add and remove taps from the tiles.
     */
    interface OnFileRequestListener{
        // add file request
        void onAddFile();
        // remove file
        void onRemoveFile(UploadFileM uploadFileM);
    }
}
