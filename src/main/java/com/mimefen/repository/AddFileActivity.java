/*
 * Collects a title, document type, description and date for a single file, lets the user capture a
 * photo or pick a file, previews it, and hands everything to FileUploadTask. The add button checks
 * camera and storage permissions and then opens PickerDialog, whose onMediaSelected callback
 * starts either a camera capture or a content picker. onActivityResult passes the resulting URI to
 * showPreview, which fills mimeType, fileName and ext and chooses a preview by MIME type. Those
 * fields, with memId and userId, form the screen's shared state and are kept in
 * onSaveInstanceState, so a capture still finishes after the activity is recreated. The save menu
 * action validates the form, requires a chosen file and a network, uploads, and closes the screen
 * when the upload reports no error.
 */
package com.mimefen.repository;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pavlospt.rxfile.Constants;
import com.pavlospt.rxfile.RxFile;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.FileUtils;
import com.mimefen.utils.PickerDialog;
import com.mimefen.utils.SpinnerAdapter;
import com.mimefen.utils.Utils;
import com.mimefen.utils.Validator;

import java.io.File;
import java.io.FileDescriptor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Listens for clicks on the date field, add button and type field, and receives the chosen media
 * source from PickerDialog through onMediaSelected.
 */
public class AddFileActivity extends BaseActivity implements View.OnClickListener,
                                                             PickerDialog.OnMediaSelected {

    final   String                      TAG                         = "RepositoryActivity";
    /**
     * Request code for the single combined permission request; onRequestPermissionsResult matches
     * on it and passes any other code to the superclass.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 22;
    @BindView(R.id.addFileBtn)                                      MaterialButton                      addFileBtn;
    @BindView(R.id.filePreImageView)                                AppCompatImageView                  filePreImageView;
    @BindView(R.id.fileTypeImageView)                               AppCompatImageView                  fileTypeImageView;
    @BindView(R.id.descTIL)                                         TextInputLayout                     descTIL;
    @BindView(R.id.descTv)                                          TextView                            descTv;

    @BindView(R.id.titleTIL)                                        TextInputLayout                     titleTIL;
    @BindView(R.id.docTypeTIL)                                      TextInputLayout                     docTypeTIL;
    @BindView(R.id.dateTIL)                                         TextInputLayout                     dateTIL;
    @BindView(R.id.titleTIE)                                        TextInputEditText                   titleTIE;
    @BindView(R.id.descTIE)                                         TextInputEditText                   descTIE;
    @BindView(R.id.dateTIE)                                         TextInputEditText                   dateTIE;
    @BindView(R.id.docTypeATV)                                      AppCompatAutoCompleteTextView       docTypeATV;

    /**
     * The three request codes tell onActivityResult which launched activity is answering, and only
     * these three clear the selection on cancel.
     */
    private final int REQUEST_CODE_FILES = 2001;
    private final int REQUEST_CODE_CAMERA = 3001;
    private final int REQUEST_CODE_VIDEO_CAMERA = 4001;
    /**
     * The file currently chosen. For camera captures it is set before the camera starts, and
     * onActivityResult reads it from here rather than from the result Intent.
     */
    private Uri uri;
    /**
     * mimeType, fileName and ext are derived from uri in showPreview and are cleared together with
     * it.
     */
    private String mimeType;
    private String fileName;
    private String ext;
    private PickerDialog pickerDialog;

    /**
     * Taken from the launching Intent's extras or from saved state, and passed unchanged to the
     * upload.
     */
    private int memId;
    private int userId;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_file);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));

        // A fresh launch reads the two ids from the Intent extras. A recreated activity restores
        // the ids together with the file fields, using the same keys that onSaveInstanceState
        // writes.
        if (null == savedInstanceState) {
            Bundle args = getIntent().getExtras();
            memId = args.getInt("mem_id");
            userId = args.getInt("user_id");
        } else {
            memId = savedInstanceState.getInt("mem_id");
            userId = savedInstanceState.getInt("user_id");
            uri = savedInstanceState.getParcelable("uri");
            mimeType = savedInstanceState.getString("mime_type");
            fileName = savedInstanceState.getString("file_name");
            ext = savedInstanceState.getString("file_ext");
        }

        // The dropdown lists the entries of the doc_types string array.
        String[] itemCodes = getResources().getStringArray(R.array.doc_types);

        SpinnerAdapter adapter = new SpinnerAdapter(this,
                android.R.layout.simple_dropdown_item_1line, itemCodes);
        // A threshold of 1 shows suggestions after the first typed character, and the click
        // listener shows the whole list without any typing.
        docTypeATV.setThreshold(1);
        docTypeATV.setAdapter (adapter);
        docTypeATV.setOnClickListener(this);
        addFileBtn.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            // Save hides the keyboard and then runs validation and upload; Up closes the screen
            // without saving.
            case R.id.action_save:
                Utils.hideKeyBoard(this, getCurrentFocus());
                saveFileOnServer();
                return true;

            case android.R.id.home:
                Utils.hideKeyBoard(this, getCurrentFocus());
                supportFinishAfterTransition();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by showDialog for DATE_DIALOG_ID. The picker starts at the shared calendar's value,
     * which is the current date until datePickerListener stores a chosen one.
     */
    @Override protected Dialog onCreateDialog(int id) {

        switch (id) {

            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, datePickerListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        return null;
    }

    @Override protected void onDestroy() {
        // Binding again returns a fresh Unbinder, and unbinding it sets every bound view field to
        // null before the activity is destroyed.
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys match those read back in onCreate. uri must survive here because the camera may
        // finish after the activity has been recreated.
        outState.putInt("mem_id", memId);
        outState.putInt("user_id", userId);
        outState.putParcelable("uri", uri);
        outState.putString("mime_type", mimeType);
        outState.putString("file_name", fileName);
        outState.putString("file_ext", ext);
        super.onSaveInstanceState(outState);
    }

    @Override public void onClick(View view) {

        switch (view.getId()) {

            case R.id.dateTIE:
                showDialog(DATE_DIALOG_ID);
                break;

            case R.id.addFileBtn:
                // The add button always passes through the permission check before any picker is
                // shown.
                permissionRequest();
                break;

            case R.id.docTypeATV:
                Utils.hideKeyBoard(this, getCurrentFocus());
                docTypeATV.showDropDown();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Every permission starts out as granted, so one that was already held and
                // therefore left out of the request still counts as granted. Actual results then
                // overwrite the defaults. For example, if only CAMERA was requested and denied,
                // CAMERA maps to denied, both storage entries stay granted, and the toast is
                // shown.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                // All three permissions must be granted before the picker opens.
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    PickerDialog.getInstance()
                            .setCallback(this)
                            .showDialog(getSupportFragmentManager());
                } else {
                    Toast.makeText(this, "Access Permission Denied", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Only the permissions not yet granted are requested. If none are missing, the picker opens
     * immediately; otherwise it opens from onRequestPermissionsResult.
     */
    protected void permissionRequest() {
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CODE_ASK_PERMISSIONS);
        } else {
            PickerDialog.getInstance()
                    .setCallback(this)
                    .showDialog(getSupportFragmentManager());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture or pick clears uri and the preview, so a URI set before a
        // capture started, or an earlier choice, is not kept. Results for any other request code
        // are ignored.
        if (resultCode != RESULT_OK) {
            if(requestCode == REQUEST_CODE_FILES || requestCode == REQUEST_CODE_CAMERA
                    || requestCode == REQUEST_CODE_VIDEO_CAMERA) {
                setUri(null);
                showPreview(null);
            }
            return;
        }
        switch (requestCode) {

            case REQUEST_CODE_FILES:
                // The content picker returns the chosen file's URI in the result Intent.
                uri = data.getData();
                showPreview(uri);
                break;

            case REQUEST_CODE_CAMERA:
            // Both camera codes reuse the uri that was stored before the capture started.
            case REQUEST_CODE_VIDEO_CAMERA:
                showPreview(uri);
                break;

            default:
                // An OK result for an unknown request code only shows a toast.
                Toast.makeText(this, getResources().getString(R.string.unable_to_get_image),
                        Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * MEDIA_TYPE_IMAGE and MEDIA_TYPE_VIDEO choose the extension in getOutputMediaFile, and any
     * other value makes it return null.
     */
    public static final int MEDIA_TYPE_IMAGE   = 1;
    public static final int MEDIA_TYPE_VIDEO   = 2;
    public static final int MEDIA_TYPE_CAMERA  =3;
    /**
     * Dialog id shared by showDialog and onCreateDialog.
     */
    private static final int  DATE_DIALOG_ID     = 999;

    /** Create a File for saving an image or video */
    private static File getOutputMediaFile(int type) {
        // Builds a path only and does not create the file. Returns null when the directory is
        // missing and cannot be created, or when type is neither image nor video.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "WayuMD");

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                Log.d("WAYU_DIR", "failed to create directory");
                return null;
            }
        }
        // Create a media file name
        String timeStamp   = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = null;
        // The name is P_ plus a timestamp to the second, with .jpg or .mp4, so two captures within
        // the same second get the same path.
        if (MEDIA_TYPE_IMAGE == type) {
            String fpath = String.format("P_%s.jpg", timeStamp);
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + fpath);
        } else if (MEDIA_TYPE_VIDEO == type) {
            String fpath = String.format("P_%s.mp4", timeStamp);
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + fpath);
        } else {
            return null;
        }
        return mediaFile;
    }

    @Override
    public void onMediaSelected(@NonNull PickerDialog.MediaType mediaType) {
        switch (mediaType) {
            case CAMERA:
                // The target path is registered in MediaStore through its DATA column. insert
                // returns the content URI that the camera writes to through EXTRA_OUTPUT. That URI
                // is stored with setUri before the launch, because the camera branch of
                // onActivityResult reads it back.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri picUri;
                try {
                    File photoFile = getOutputMediaFile(AddFileActivity.MEDIA_TYPE_IMAGE);
                    String imagePath = photoFile.getPath();
                    Log.i("ImagePath", imagePath);
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, imagePath);

                    picUri = getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
                    Log.i("URI", picUri.toString());
                    setUri(picUri);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,picUri);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } catch (Exception e) {
                    e.printStackTrace();
                    String errMsg = getResources().getString(R.string.problem_saving_photo);
                    Toast.makeText(AddFileActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                }
                break;
            case GALLERY:
                // CATEGORY_OPENABLE limits results to streams the content resolver can open. The
                // wildcard type together with EXTRA_MIME_TYPES narrows the choice to images, plain
                // text and PDF.
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "text/plain", "application/pdf"});
                // Size limit in bytes, equal to 5 × 1024 × 1024.
                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 5242880L);
                startActivityForResult(Intent
                        .createChooser(intent, "Select File"), REQUEST_CODE_FILES);
                break;
        }
    }

    private void saveFileOnServer() {
        // Errors from the previous attempt are cleared first, so only fields that fail now keep a
        // marker.
        titleTIL.setErrorEnabled(false);
        titleTIL.setError(null);
        docTypeTIL.setErrorEnabled(false);
        docTypeTIL.setError(null);
        descTIL.setErrorEnabled(false);
        descTIL.setError(null);
        dateTIL.setErrorEnabled(false);
        dateTIL.setError(null);
        View focusView = null;
        new Validator();
        boolean error = false;

        // Fields are checked in screen order: title, type, description, date. Each empty one is
        // marked with "*", and the first one that fails receives focus.
        String title = titleTIE.getText().toString();
        if (TextUtils.isEmpty(title)) {
            focusView = titleTIE;
            error = true;
            titleTIL.setErrorEnabled(true);
            titleTIL.setError("*");
        }

        String docType = docTypeATV.getText().toString();
        if (TextUtils.isEmpty(docType)) {
            error = true;
            if (null == focusView) {
                focusView = docTypeATV;
            }
            docTypeTIL.setErrorEnabled(true);
            docTypeTIL.setError("*");
        }

        String desc = descTIE.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            error = true;
            if (null == focusView) {
                focusView = descTIE;
            }
            descTIL.setErrorEnabled(true);
            descTIL.setError("*");
        }

        String date = dateTIE.getText().toString();
        // The date also fails when Validator.isFutureDOB returns true for its text.
        if (TextUtils.isEmpty(date) || Validator.isFutureDOB(date)) {
            error = true;
            if (null == focusView) {
                focusView = dateTIE;
            }
            dateTIL.setErrorEnabled(true);
            dateTIL.setError("*");
        }

        // The file check runs only after all fields pass, so a missing file shows its own dialog
        // only when the form is otherwise complete.
        if (error) {
            focusView.requestFocus();
            return;
        }

        if (null == uri) {
            DialogUtils.singleBtnDialog(this, "Please select at least one file.");
            return;
        }

        // Everything FileUploadTask needs goes into one Bundle, including the derived file fields,
        // which are null if no preview was made.
        Bundle args = new Bundle();
        args.putInt("mem_id", memId);
        args.putInt("user_id", userId);
        args.putParcelable("uri", uri);
        args.putString("title", title);
        args.putString("doc_type", docType);
        args.putString("desc", desc);
        args.putString("date", date);
        args.putString("mime_type", mimeType);
        args.putString("file_name", fileName);
        args.putString("file_ext", ext);

        // Without a network connection only a dialog is shown, and the form stays as entered.
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
        } else {
            // ErrorCode.hasError on the completion status decides between reporting the error
            // through onError and closing the screen.
            new FileUploadTask(this, args).withCompleteHandler(new ResultCallback() {
                @Override
                public void onCompletion(int status) {
                    if (ErrorCode.hasError(status)) {
                        AddFileActivity.this.onError(status);
                    } else {
                        AddFileActivity.this.supportFinishAfterTransition();
                    }
                }
            }).execute();
        }
    }

    /**
     * Stores the uri even when it is null. A null uri clears all derived fields and the preview
     * and returns early.
     */
    private void showPreview(Uri uri) {
        this.uri = uri;
        if(uri == null) {
            mimeType = null;
            fileName = null;
            ext = null;
            descTv.setText("");
            filePreImageView.setImageBitmap(null);
            return;
        }

        Log.i(TAG, "Uri: " + uri.toString()+" path: " + uri.getPath());

        // The extension comes from the MIME type and not from the file name; for example,
        // "application/pdf" gives "pdf".
        mimeType = FileUtils.getMimeType(this, uri);
        fileName = FileUtils.getFileNameWithExt(this, uri);
        ext      = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

        Log.i(TAG, "File Type: "+mimeType+" File Name: "+fileName+" ext: "+ext);

        descTv.setText(fileName);

        // The branch is chosen by MIME type prefix. A type that matches none of them leaves the
        // preview images as they were.
        if (mimeType.startsWith(Constants.IMAGE_TYPE)) {

            // Image files load through Glide at 220 by 220, with a placeholder shown while loading
            // or on failure.
            RequestOptions options = new RequestOptions()
                    .override(220, 220)
                    .placeholder(R.drawable.ic_broken_image);
            Glide.with(this).load(uri.toString()).apply(options).into(filePreImageView);
            fileTypeImageView.setImageResource(R.drawable.ic_image);

        } else if (mimeType.startsWith(Constants.AUDIO_TYPE)) {
            loadAlbumArt(uri);
            fileTypeImageView.setImageResource(R.drawable.ic_audio_file);
        } else if (mimeType.startsWith(Constants.VIDEO_TYPE)) {
            fileTypeImageView.setImageResource(R.drawable.ic_play_circle_filled);
            loadThumbnailImage(uri);
        } else if (mimeType.startsWith(Constants.TEXT_TYPE)) {
            fileTypeImageView.setImageResource(R.drawable.ic_description);
            loadApplicationIcon(uri, "text/plain");
        } else if (mimeType.startsWith(Constants.APPLICATION_TYPE)) {
            fileTypeImageView.setImageResource(R.drawable.ic_pdf);
            loadApplicationIcon(uri, "application/pdf");
        }
    }

    /**
     * The thumbnail is fetched on the io scheduler. onNext moves the bitmap onto the main thread
     * because views may only be touched there, and errors are only logged.
     */
    private void loadThumbnailImage(Uri uri) {
        RxFile.getThumbnail(this, uri)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted() called");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError called with: " + e.getMessage());
                    }

                    @Override
                    public void onNext(final Bitmap bitmap) {
                        runOnUiThread(() ->
                                filePreImageView.setImageBitmap(bitmap));
                    }
                });
    }

    private void loadAlbumArt(Uri uri) {
        // Looks up the MediaStore row for the URI's path, then uses that id to fetch album art. A
        // null bitmap leaves the image unchanged.
        Long id = this.getSongIdFromMediaStore(uri.getPath(), this);
        Bitmap bm = this.getAlbumArt(id);

        if (bm != null) {
            fileTypeImageView.setImageBitmap(bm);
        }
    }

    /**
     * Appends the id to the album art content URI, opens it read-only and decodes the bitmap from
     * the descriptor. Any exception is printed and null is returned. An id of 0, which is the
     * no-match value, simply requests row 0.
     */
    public Bitmap getAlbumArt(Long albumid) {
        Bitmap bm = null;
        try
        {
            Uri sArtworkUri = Uri
                    .parse("content://media/external/audio/albumart");

            Uri uri = ContentUris.withAppendedId(sArtworkUri, albumid);

            ParcelFileDescriptor pfd = this.getContentResolver()
                    .openFileDescriptor(uri, "r");

            if (pfd != null)
            {
                FileDescriptor fd = pfd.getFileDescriptor();
                bm = BitmapFactory.decodeFileDescriptor(fd);
                pfd.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bm;
    }


    /**
     * Returns the _ID of the first audio row whose DATA column equals songPath, in ascending title
     * order, or 0 when no row matches or the query returns no cursor.
     */
    public long getSongIdFromMediaStore(final String songPath, Context context)
    {
        long songId = 0;

        ContentResolver musicResolver = context.getContentResolver();
        String[] projection = { BaseColumns._ID };
        String selection    = MediaStore.Audio.Media.DATA + "=?";

        String[] selectionArgs = new String[]{songPath};
        String sortOrder = MediaStore.Audio.Media.TITLE + " ASC";
        Uri musicUrl        = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor musicCursor  = musicResolver.query(musicUrl, projection, selection,
                selectionArgs, sortOrder);
        Log.d(TAG, songPath);

        if (musicCursor != null && musicCursor.moveToFirst())
        {
            int columnIndex = musicCursor.getColumnIndex(BaseColumns._ID);
            songId = Long.parseLong(musicCursor.getString(columnIndex));
        }
        if (musicCursor != null) {
            musicCursor.close();
        }

        return songId;
    }

    /**
     * Asks the PackageManager which activities can VIEW this URI with the given type. The first
     * app whose icon loads becomes the preview, an app whose icon throws is skipped, and nothing
     * changes if no app matches.
     */
    private void loadApplicationIcon(Uri uri, String docType) {
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(uri, docType);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(pdfIntent, 0);
        if (apps == null || apps.isEmpty())
            return;

        // Show the icon of the first app that can open this type
        for (int x = 0; x < apps.size(); x++) {
            ResolveInfo appInfo = apps.get(x);
            Drawable icon = null;
            try{
                icon = appInfo.loadIcon(pm);
                filePreImageView.setImageDrawable(icon);
                return;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared by onCreateDialog, for the picker's starting date, and by datePickerListener, which
     * overwrites it with each chosen date.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Stores the chosen day in calendar and writes it to the date field as a two-digit day,
     * abbreviated month and four-digit year. A future date triggers a warning dialog, but the text
     * is kept, so saveFileOnServer rejects it later.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            calendar.set(Calendar.YEAR, selectedYear);
            calendar.set(Calendar.MONTH, selectedMonth);
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
            String text = sdf.format(calendar.getTime());
            dateTIE.setText(text);
            if (Validator.isFutureDOB(text)) {
                DialogUtils.singleBtnDialog(AddFileActivity.this, getResources().getString(R.string.date_error));
            }
        }
    };
}
