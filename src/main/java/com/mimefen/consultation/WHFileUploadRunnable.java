/*
 * Uploads one consultation image in the background and reports the outcome to a listener. run()
 * first asks CloudStorage for an upload URL for the consult source and member. uploadImage then
 * re-encodes the image as JPEG and posts it as a multipart form. run() writes the returned blobKey
 * and servingUrl back onto the same UploadFileM before calling onFinish. The user mobile and token
 * are read from preferences once, in the constructor, and withCompleteListener must be called
 * before run() for any callback to be delivered.
 */
package com.mimefen.consultation;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.mimefen.cloud.CloudStorage;
import com.mimefen.model.UploadFileM;
import com.mimefen.resize.DecodeUtils;
import com.mimefen.utils.FileUtils;
import com.mimefen.utils.Preference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WHFileUploadRunnable implements Runnable {
    final String TAG = "FileRunnable";
    private Context mContext;
    private UploadFileM uploadFileM;
    private String userMobile;
    private String userToken;
    private String memberID;
    /**
     * Content length of the multipart body, set in uploadImage just before sending and read by the
     * progress callback to turn bytes sent into a percentage.
     */
    private long totalSize = 0L;

    private OnFileStatusListener onFileStatusListener;

    WHFileUploadRunnable(Context context, UploadFileM file, String memberID) {
        uploadFileM = file;
        mContext = context;
        userMobile = Preference.userMobile(mContext);
        userToken = Preference.userToken(mContext);
        this.memberID = memberID;
    }

    /**
     * Returns this so it can be chained onto the constructor; without a listener, run() still
     * uploads but reports nothing.
     */
    WHFileUploadRunnable withCompleteListener(OnFileStatusListener listener) {
        onFileStatusListener = listener;
        return this;
    }

    @Override
    public void run() {
        // onStart always fires, and is followed by either onFinish or onError.
        if (onFileStatusListener != null) onFileStatusListener.onStart(uploadFileM);
        try {
            JSONObject responseObj = new CloudStorage(mContext).getUploadURLForConsultFile(userMobile, userToken, FileUtils.FileSource.CONSULT.toString(), memberID);

            // Stays 0 when the response has no error_code key, and 0 is treated as success.
            int error_code = 0;
            String uploadURI;

            if (responseObj.has("error_code")) {
                error_code = responseObj.getInt("error_code");
            }
            if (error_code == 0) {
                // A missing uploadURL key makes getString throw, and the JSONException catch turns
                // that into onError; an empty value is handled by the check below.
                uploadURI = responseObj.getString("uploadURL");
                if (uploadURI == null || uploadURI.equals("")) {
                    if (onFileStatusListener != null) onFileStatusListener.onError(uploadFileM);
                    return;
                }

                // uploadImage returns null when the request, the read or the parse fails;
                // imageObj.toString() then throws, and the generic catch reports onError.
                JSONObject imageObj = uploadImage(uploadURI, uploadFileM);
                Log.i(TAG, imageObj.toString());
                String blobKey = "";
                String servingURL = "";
                // Either key may be absent; the matching field is then set to an empty string
                // rather than left as it was.
                if (imageObj.has("blobKey"))
                    blobKey = imageObj.getString("blobKey");

                if (imageObj.has("servingUrl"))
                    servingURL = imageObj.getString("servingUrl");

                uploadFileM.blobKey = blobKey;
                uploadFileM.servingUrl = servingURL;

                if (onFileStatusListener != null) onFileStatusListener.onFinish(uploadFileM);
            } else {
                if (onFileStatusListener != null) onFileStatusListener.onError(uploadFileM);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (onFileStatusListener != null) onFileStatusListener.onError(uploadFileM);
        } catch (Exception e) {
            e.printStackTrace();
            if (onFileStatusListener != null) onFileStatusListener.onError(uploadFileM);
        }
    }

    /**
     * Returns the parsed JSON body of the upload response, or null when the request, the read or
     * the parse fails; the finally block shuts the HTTP client down in every case.
     */
    private JSONObject uploadImage(String uploadURL, UploadFileM imageObj) {

        JSONObject json = null;
        HttpClient httpClient = new DefaultHttpClient();

        try {
            Uri imageURI = Uri.parse(imageObj.imageURI);
            String filename = imageObj.fileName;
            HttpPost httpPost = new HttpPost(uploadURL);
            httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);

            MMultipartEntity multipartEntity = new MMultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE, new MMultipartEntity.ProgressListener() {

                @Override
                public void transferred(long num) {
                    // Example: 512 of 2048 bytes gives 25. The float cast keeps the division from
                    // truncating to 0 before it is scaled.
                    Log.i(TAG, " value " + (int) ((num / (float) totalSize) * 100));
                }
            });

            // Compressing the Image
            Bitmap original = DecodeUtils.decode(mContext, imageURI, 1024, 1024);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Written as JPEG at the highest quality setting; the bitmap is recycled right after
            // because only the byte array is sent.
            original.compress(Bitmap.CompressFormat.JPEG, 100, out);
            if (original != null) {
                original.recycle();
            }
            byte byte_arr[] = out.toByteArray();

            // adding file
            multipartEntity.addPart("file", new ByteArrayBody(byte_arr, "image/jpg", filename));

            // Measured after the part is added, so it covers the whole body that the progress
            // callback divides by.
            totalSize = multipartEntity.getContentLength();
            Log.i(TAG, "totalSize " + totalSize);

            // sending data
            httpPost.setEntity(multipartEntity);

            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            // The body is read as UTF-8 and must be a JSON object; anything else throws
            // JSONException, and null is returned.
            String responseBody = EntityUtils.toString(entity, HTTP.UTF_8);
            Log.i(CloudStorage.class.getSimpleName(), responseBody);
            json = new JSONObject(responseBody);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        return json;

    }

    /**
     * Callbacks run on whichever thread executes run(), not necessarily the UI thread.
     */
    interface OnFileStatusListener {
        void onFinish(UploadFileM file);

        void onStart(UploadFileM file);

        void onError(UploadFileM file);
    }
}
