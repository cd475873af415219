/*
 * Shows the details of one RepositoryFile, chosen by an int file_id extra, and opens its content
 * when either image view is tapped. onCreate reads the id and opens a Realm. onPostCreate starts
 * an asynchronous query that copies the record into cachedFile and posts the form fill and preview
 * setup to the main thread, and onDestroy closes the Realm. Taps before that copy exists are
 * ignored. The record's blob key becomes a servefiles URL, which goes to ImageZoomActivity for
 * images or to another app through a chooser.
 */
package com.mimefen.repository;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.pavlospt.rxfile.Constants;
import com.mimefen.base.BaseActivity;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.RepositoryFile;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.Utils;
import com.mimefen.zoom.ImageZoomActivity;

import io.realm.Realm;

import java.util.List;

public class FileDetailActivity extends BaseActivity implements View.OnClickListener{
    AppCompatImageView filePreImageView, fileTypeImageView;
    TextInputEditText titleTIE, descTIE, dateTIE, docTypeTIE;
    /**
     * Kept across recreation through onSaveInstanceState, so a restored activity reloads the same
     * record.
     */
    private int fileId;
    final String TAG = "FileDetails";
    private Realm mRealm;
    /**
     * Detached copy of the record; it stays null until loadFileDetails has run its query, which
     * onClick checks for.
     */
    private RepositoryFile cachedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        super.setBannerView(findViewById(R.id.connectionInclude));
        // A fresh launch takes the id from the launching intent's extras and a recreation takes it
        // from saved state; a missing key yields 0.
        if (savedInstanceState == null){
            Bundle bundle = getIntent().getExtras();
            fileId = bundle.getInt("file_id");
        } else {
            fileId = savedInstanceState.getInt("file_id");
        }


        // This instance belongs to the activity and is closed in onDestroy, so Realm work must be
        // started before then.
        mRealm =  Realm.getDefaultInstance();

        titleTIE = findViewById(R.id.titleTIE);
        docTypeTIE = findViewById(R.id.docTypeTIE);
        descTIE = findViewById(R.id.descTIE);
        dateTIE = findViewById(R.id.dateTIE);

        filePreImageView = findViewById(R.id.filePreImageView);
        filePreImageView.setOnClickListener(this);
        fileTypeImageView = findViewById(R.id.fileTypeImageView);
        fileTypeImageView.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has found all the views, which the posted UI update writes into.
        loadFileDetails(fileId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button hides the keyboard and finishes with any reverse shared-element transition
        // instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home ) {
            Utils.hideKeyBoard(this, filePreImageView);
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("file_id", fileId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.filePreImageView || id == R.id.fileTypeImageView){
            if (cachedFile == null) return;
            try {
                String mimeType = cachedFile.toMimeType();

                Log.i(TAG, "Extension: "+cachedFile.realmGet$fileExt()+" MimeType: "+mimeType);

                // An empty MIME type makes the tap do nothing.
                if (!TextUtils.isEmpty(mimeType)){
                    // Images open in the app's own zoom screen, which receives the servefiles URL
                    // under the key url.
                    if (mimeType.startsWith(Constants.IMAGE_TYPE)){
                        final String mediaUrl = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", cachedFile.realmGet$blobKey());

                        Bundle bundle = new Bundle();
                        bundle.putString("url", mediaUrl);
                        Intent intent = new Intent(FileDetailActivity.this, ImageZoomActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }  else if (mimeType.startsWith(Constants.TEXT_TYPE)
                            || mimeType.startsWith(Constants.APPLICATION_TYPE) ){

                        String mediaUrl = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", cachedFile.realmGet$blobKey());

                        Log.i(TAG, "Serving Url: "+mediaUrl);
                        // The URL and the record's full MIME type let the system list apps able to
                        // view it, and the chooser titled Choose is shown each time instead of a
                        // remembered default.
                        Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
                        mediaIntent.setDataAndType(Uri.parse(mediaUrl), mimeType);
                        startActivity(Intent.createChooser(mediaIntent, "Choose"));

                    } else {
                        // Audio, video and any other type are handled the same way as text and
                        // application files.
                        String mediaUrl = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", cachedFile.realmGet$blobKey());

                        Log.i(TAG, "Serving Url: "+mediaUrl);
                        Intent mediaIntent = new Intent(Intent.ACTION_VIEW);

                        mediaIntent.setDataAndType(Uri.parse(mediaUrl), mimeType);
                        startActivity(Intent.createChooser(mediaIntent, "Choose"));

                    }
                }

            } catch (ActivityNotFoundException e){
                // Thrown when startActivity finds no matching activity; it is only logged, so the
                // tap then has no visible effect.
                e.printStackTrace();
            }

        }
    }

    private void loadFileDetails(int fileId) {

        // The transaction body runs on a background thread with its own Realm, so the views cannot
        // be touched inside it directly.
        mRealm.executeTransactionAsync(new Realm.Transaction(){

            @Override
            public void execute(@NonNull Realm realm) {

                final Handler handler = new Handler(Looper.getMainLooper());

                // copyFromRealm detaches the result so the main thread can read cachedFile after
                // this background Realm is closed; for example, fileId 7 loads the first record
                // whose fileId field equals 7.
                cachedFile = realm.copyFromRealm(realm.where(RepositoryFile.class).equalTo("fileId", fileId)
                        .findFirst());

                // Posting to the main looper moves the view updates onto the UI thread, and the
                // lambda reads cachedFile, which was assigned just before the post.
                handler.post(() -> {
                    titleTIE.setText(cachedFile.realmGet$title());
                    descTIE.setText(cachedFile.realmGet$desc());
                    dateTIE.setText(DateFormater.formatDate(cachedFile.realmGet$docDate()));
                    docTypeTIE.setText(cachedFile.realmGet$docType());

                    String mimeType = cachedFile.toMimeType();

                    Log.i(TAG, "Extension: "+cachedFile.realmGet$fileExt()+" MimeType: "+mimeType);

                    if (!TextUtils.isEmpty(mimeType)){

                        // Unlike the list row, the large preview gets the thumbnail here while
                        // fileTypeImageView shows a drawable for the type.
                        if (mimeType.startsWith(Constants.IMAGE_TYPE)){
                            final String imgUrl = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", cachedFile.realmGet$blobKey());

                            Glide.with(FileDetailActivity.this)
                                    .load(imgUrl)
                                    .apply(new RequestOptions().override(220,220)
                                            .placeholder(R.drawable.ic_broken_image))
                                    .into(filePreImageView);
                            fileTypeImageView.setImageResource(R.drawable.ic_image);

                        }  else if (mimeType.startsWith(Constants.AUDIO_TYPE)){
                            // Here the record's own MIME type is used for the app lookup; if no
                            // app matches, filePreImageView keeps its layout image.
                            loadApplicationIcon(mimeType, filePreImageView);
                            fileTypeImageView.setImageResource(R.drawable.ic_audio_file);
                        }  else if (mimeType.startsWith(Constants.VIDEO_TYPE)){
                            fileTypeImageView.setImageResource(R.drawable.ic_play_circle_filled);
                            loadApplicationIcon(mimeType, filePreImageView);
                        }  else if (mimeType.startsWith(Constants.TEXT_TYPE)){
                            fileTypeImageView.setImageResource(R.drawable.ic_description);
                            loadApplicationIcon(mimeType, filePreImageView);
                        }  else if (mimeType.startsWith(Constants.APPLICATION_TYPE)){
                            fileTypeImageView.setImageResource(R.drawable.ic_pdf);
                            loadApplicationIcon(mimeType, filePreImageView);
                        }
                    }

                });

            }
        });
    }

    // Shows the icon of the first installed app that can open the given MIME type
    private void loadApplicationIcon(String mimetype, final AppCompatImageView imageView) {
        final Intent mainIntent = new Intent(Intent.ACTION_VIEW);
        mainIntent.setType(mimetype);

        final PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(mainIntent, 0);

        if (resolveInfos == null || resolveInfos.isEmpty()) return;

        // Tries each match in query order and stops at the first icon that loads; failures are
        // logged and skipped.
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
}
