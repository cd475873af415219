/*
 * Uploads one image to the backend as a background task. onPreExecute shows a progress dialog.
 * doInBackground fetches an upload URL through CloudStorage, posts the image as a PNG with the
 * consultation ids in a multipart form, and reads back a blobKey. onPostExecute dismisses the
 * dialog and reports the final error code. Set the handler through withCompleteHandler before
 * execute: it gets onDataReceived with the blob key on the worker thread, then onCompletion on the
 * main thread.
 */
package com.mimefen.cloud;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.mimefen.base.ResultHandler;
import com.mimefen.resize.DecodeUtils;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.FileUtils;
import com.mimefen.utils.Preference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUploaderTask extends AsyncTask<Integer, String, Integer> {
    final String TAG = "FileUploaderTask";
    private Context context;
    private Uri imageUri;
    private String source;
    private int memId;
    private int userId;
    private int constId;
    private int hcpId;
    private ResultHandler resultHandler;
    private ProgressDialog mProgressDialog = null;

    /**
     * Reads every input from the Bundle; integer ids missing from it default to 0 and are still
     * sent in the form.
     */
    public FileUploaderTask(Context context, Bundle param) {
        this.context = context;
        this.imageUri = param.getParcelable("image_uri");
        this.source = param.getString("source");
        this.memId = param.getInt("mem_id");
        this.userId = param.getInt("user_id");
        this.constId = param.getInt("const_id");
        this.hcpId = param.getInt("hcp_id");
    }

    public FileUploaderTask withCompleteHandler(ResultHandler handler) {
        this.resultHandler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be cancelled, so it stays until onPostExecute dismisses it.
        mProgressDialog = ProgressDialog.show(context, "", "Please wait..", false);
    }

    @Override
    protected Integer doInBackground(Integer... integers) {
        // Starts at 1, so an exception before either response is checked returns 1; an exception
        // later returns whatever code was last stored.
        Integer error = 1;
        String blobKey = "";
        try {
            CloudStorage storage = new CloudStorage(context);
            JSONObject uploadObj = storage.getUploadURL(Preference.userMobile(context), Preference.userToken(context), source);
            // A response without error_code counts as success; a null response from CloudStorage
            // throws here and is caught, giving 1.
            if (uploadObj.has("error_code")) {
                error = uploadObj.getInt("error_code");
            } else {
                error = 0;
            }

            if (ErrorCode.hasError(error)) {
                return error;
            }

            String urlToPush = uploadObj.getString("uploadURL");
            // An empty upload URL skips the upload and returns 0 without any blob key being
            // delivered.
            if (urlToPush != null && !urlToPush.equals("")) {
                // Push the image.
                JSONObject uploadResponse = uploadImage(urlToPush, imageUri);
                if (uploadResponse == null) {
                    // The upload itself failed; report the generic error.
                    return 1;
                }
                Log.i(TAG, uploadResponse.toString());

                if (uploadResponse.has("error_code")) {
                    error = uploadResponse.getInt("error_code");
                } else {
                    error = 0;
                }

                if (ErrorCode.hasError(error)) {
                    return error;
                }

                // A successful reply without blobKey still calls onDataReceived, with the empty
                // string.
                if (uploadResponse.has("blobKey")) {
                    blobKey = uploadResponse.getString("blobKey");
                }

                if (resultHandler != null) {
                    resultHandler.onDataReceived(blobKey);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    @Override
    protected void onPostExecute(Integer errorCode) {
        super.onPostExecute(errorCode);
        // Dismissing before reporting means the handler never runs while the dialog is still up.
        dismissDialog();
        if (resultHandler != null) {
            resultHandler.onCompletion(errorCode);
        }
    }

    private void dismissDialog() {
        // Clears the field after dismissing, so a second call does nothing.
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    /**
     * Returns the server's reply parsed as JSON, or null after any failure, which doInBackground
     * turns into 1; the client's connection manager is shut down in every case.
     */
    private JSONObject uploadImage(String url, Uri imageUri) {
        HttpClient myClient = null;
        try {
            // Constants
            boolean isRecyclable = true;
            int quality = 100;

            HttpPost httppost = new HttpPost(url);
            String fileName = FileUtils.getFileNameWithExt(context, imageUri);
            String mFileType = FileUtils.getFileExtension(context, imageUri);

            myClient = new DefaultHttpClient();
            // Registers the https scheme on port 443 with the default SSL factory, so the upload
            // URL can be an https address.
            myClient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            myClient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);

            MultipartEntity file = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            file.addPart("file_name", new StringBody(fileName, Charset.forName("UTF-8")));
            file.addPart("file_type", new StringBody(mFileType));
            file.addPart("const_id", new StringBody(String.valueOf(constId)));
            file.addPart("hcp_id", new StringBody(String.valueOf(hcpId)));
            file.addPart("user_id", new StringBody(String.valueOf(userId)));
            file.addPart("mem_id", new StringBody(String.valueOf(memId)));

            // DecodeUtils.decode receives 1024 by 1024 as bounds, and the result is re-encoded as
            // PNG whatever the source format, while the file_name part keeps the original name and
            // extension.
            Bitmap bitmap = DecodeUtils.decode(context, imageUri, 1024, 1024);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so Bitmap.compress ignores the quality argument, here quality = 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            if (isRecyclable && bitmap != null) {
                // The pixels are no longer needed once compressed into out, so the bitmap is
                // recycled before the body is built.
                bitmap.recycle();
            }

            byte[] bArray = out.toByteArray();
            // The image bytes go in the part named "file" with type image/png, and the server's
            // reply body is read back as UTF-8 JSON.
            file.addPart("file", new ByteArrayBody(bArray, "image/png", fileName));

            httppost.setEntity(file);
            HttpResponse httpResponse = myClient.execute(httppost);

            HttpEntity entity = httpResponse.getEntity();
            String response = EntityUtils.toString(entity, HTTP.UTF_8);
            Log.i("CloudStorage", response);
            return new JSONObject(response);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (myClient != null) {
                myClient.getConnectionManager().shutdown();
            }
        }
        return null;
    }
}
