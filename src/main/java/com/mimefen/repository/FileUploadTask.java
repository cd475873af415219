/*
 * Uploads one user-chosen file to cloud storage and then registers it as a repository document
 * through the app's API, reporting an integer result code. The constructor copies the member,
 * user, content Uri, file details and mime type out of a Bundle. onPreExecute shows a blocking
 * progress dialog. doInBackground requests an upload URL from CloudStorage, posts the file as
 * multipart data, and then sends a PatDocRepModel carrying the returned blob key and serving URL.
 * onPostExecute closes the dialog and passes the code to the ResultHandler, which is set by
 * calling withCompleteHandler before execute.
 */
package com.mimefen.repository;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appspot.wayumd.loginWC.model.PatDocRepListContainer;
import com.appspot.wayumd.loginWC.model.PatDocRepModel;
import com.google.api.client.http.HttpResponse;
import com.google.common.io.ByteStreams;
import com.pavlospt.rxfile.Constants;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.cloud.CloudStorage;
import com.mimefen.consultation.MMultipartEntity;
import com.mimefen.resize.DecodeUtils;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.FileUtils;
import com.mimefen.utils.Preference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Integer result is the error code that onPostExecute hands to the handler, and the task takes
 * no input parameters.
 */
public class FileUploadTask extends AsyncTask<Void, Integer, Integer> {
	
	private static final String TAG = "RepositoryTask";

	private Context context;
	private ResultHandler handler;
	private ProgressDialog progressDialog;
	/**
	 * Holds the byte length of the multipart entity, which the upload helper sets just before
	 * posting. The progress listener reads it as the denominator, so 512 bytes sent of 2048 logs
	 * 25.
	 */
	private long totalSize = 0;

	private int memId;

	private int userId;

	private Uri uri;

	private String fileExt;

	private String fileName;

	private String title;

	private String docType;

	private String date;

	private String desc;

	private String mimeType;


	/**
	 * A missing int key reads as 0 and a missing string key as null. A missing mime_type makes the
	 * startsWith checks in doInBackground throw, which that method reports as 1.
	 */
	FileUploadTask(Context context, Bundle bundle) {
		this.context = context;
		this.memId = bundle.getInt("mem_id");
		this.userId = bundle.getInt("user_id");
		this.uri = bundle.getParcelable("uri");
		this.fileExt = bundle.getString("file_ext");
		this.fileName = bundle.getString("file_name");
		this.title = bundle.getString("title");
		this.docType = bundle.getString("doc_type");
		this.date = bundle.getString("date");
		this.desc = bundle.getString("desc");
		this.mimeType = bundle.getString("mime_type");
	}

	/**
	 * Returns this so the handler can be chained between construction and execute().
	 */
	FileUploadTask withCompleteHandler(ResultHandler handler){
		this.handler = handler;
		return this;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	    // Shown on the UI thread before the background work starts. Because it cannot be
	    // cancelled, it stays up until dismissDialog runs in onPostExecute.
	    progressDialog = ProgressDialog.show(context, "", "Please wait..");
		progressDialog.setCancelable(false);
	}
    @Override
    protected Integer doInBackground(Void... arg0) {
    	// 1 is the failure code that every error path below returns.
    	int errorCode = 1;
    	try{
	    	// The upload URL is requested for the repository source and this member, with the
	    	// stored mobile number and token as credentials.
	    	CloudStorage service = new CloudStorage(context);
			JSONObject jobj = service.getUploadURLForConsultFile(Preference.userMobile(context),
					Preference.userToken(context),
					FileUtils.FileSource.REPOSITORY.toString(),
					String.valueOf(memId));
	    	// A response without error_code counts as 0, and an error code returns at once, before
	    	// any upload.
	    	errorCode = (jobj.has("error_code")) ? jobj.getInt("error_code") : 0;
			if (ErrorCode.hasError(errorCode)) return errorCode;
			String uploadURL = jobj.getString("uploadURL");
			// If the URL is empty, nothing is uploaded and the task returns the code from the
			// upload-URL response, which has already passed the error check. A missing uploadURL
			// key throws a JSONException, which is reported as 1.
			if(uploadURL!=null && !uploadURL.equals("")){
				JSONObject response = null;
				// Depending on the type of mime type, upload the file to cloud endpoint.
				if(mimeType.startsWith(Constants.IMAGE_TYPE)){
					// Images are decoded and re-encoded before sending, while the other recognised
					// types go up as raw bytes with their own mime type.
					response = uploadImage(uploadURL, uri);
				} else if (mimeType.startsWith(Constants.AUDIO_TYPE)) {
					response = uploadFile(uploadURL, uri, mimeType);
				} else if (mimeType.startsWith(Constants.VIDEO_TYPE)) {
					response = uploadFile(uploadURL, uri, mimeType);
				} else if (mimeType.startsWith(Constants.TEXT_TYPE)) {
					response = uploadFile(uploadURL, uri, mimeType);
				} else if (mimeType.startsWith(Constants.APPLICATION_TYPE)) {
					response = uploadFile(uploadURL, uri, mimeType);
				}
				// The upload failed or the mime type is not supported.
				if (response == null) return 1;
				Log.i(TAG, response.toString());
				// Get the blob key and serving URL from the upload response.
				String blobKey = response.has("blobKey") ? response.getString("blobKey") : "";
				String servingUrl = response.has("servingUrl") ? response.getString("servingUrl") : "";

				// Create the Repository document to be passed to AppEngine API.
				PatDocRepListContainer patDocRepListContainer = new PatDocRepListContainer();
				List<PatDocRepModel> patDocRepList = new ArrayList<PatDocRepModel>();
				PatDocRepModel patDocRepModel = new PatDocRepModel();
				// Const and Hcp ids are sent as "0". The document date string is converted to
				// milliseconds and sent in decimal form.
				patDocRepModel.setBlobKey(blobKey)
						.setServingUrl(servingUrl)
						.setConstId(String.valueOf(0))
						.setHcpId(String.valueOf(0))
						.setDocumentDate(String.valueOf(DateFormater.dateInMilli(date)))
						.setDocumentType(docType)
						.setUserId(String.valueOf(userId))
						.setMemId(String.valueOf(memId))
						.setTitle(title)
						.setFileType(fileExt)
						.setDescription(desc);
				patDocRepList.add(patDocRepModel);
				patDocRepListContainer.setPatDocRepList(patDocRepList);
				HttpResponse httpResponse = AppConstants.getApiServiceHandle().patDocRepFiles(patDocRepListContainer)
						.setEmail(Preference.userMobile(context))
						.setSessionKey(Preference.userToken(context))
						.executeUnparsed();
				// An error status throws from executeUnparsed and is reported as 1 below. Another
				// success status keeps the upload-URL call's code, which already passed the error check.
				if(httpResponse.getStatusCode() == 200) {
					String responseStr = httpResponse.parseAsString();
					JSONObject jsonObject = new JSONObject(responseStr);
					Log.i(TAG, jsonObject.toString());
					// On a 200 response, the result code comes from the registration call, and a
					// missing error_code again means 0.
					errorCode = (jsonObject.has("error_code")) ? jsonObject.getInt("error_code") : 0;
				}
			}
    	} catch (JSONException e1) {
    		e1.printStackTrace();
    		errorCode = 1;
    	}catch (IOException e) {
        	e.printStackTrace();
        	errorCode = 1;
        } catch (Exception e) {
			e.printStackTrace();
			errorCode = 1;
		}

		// Exceptions are logged and reported as 1.
		return errorCode;
    }
    
    @Override
    protected void onPostExecute(Integer result) {
    	super.onPostExecute(result);
    	// The dialog is closed before the handler runs, and both happen on the UI thread.
    	dismissDialog();
    	if (handler != null) handler.onCompletion(result);
    }

	/**
	 * Can be called more than once, because nulling the field makes later calls return at the
	 * first check.
	 */
	private void dismissDialog(){
		if(progressDialog == null) return;
		if(progressDialog.isShowing()) progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * Decodes the Uri into a bitmap with 1024 by 1024 as bounds and compresses it to JPEG at
	 * quality 100. It sends the bytes as image/jpeg whatever the source format was. Returns the
	 * parsed JSON reply, or null if decoding, the request or JSON parsing fails.
	 */
	private JSONObject uploadImage(String url, Uri uri) {
		JSONObject jsonObj = null;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(url);
			httpClient.getParams().setParameter(
					CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
			MMultipartEntity mpEntity = new MMultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE, new MMultipartEntity.ProgressListener() {
				@Override
				public void transferred(long num) {
					// Float division keeps the fraction. Otherwise 300 of 1200 would truncate to 0
					// before the multiply instead of logging 25.
					Log.i(TAG, " value " + (int)((num / (float)totalSize) * 100));
				}
			});

			Bitmap bitmap = DecodeUtils.decode(context, uri, 1024, 1024);
			// Returning here sends no request, but the finally block still shuts the client down.
			if (bitmap == null) return null;
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			// The compressed bytes are already in outputStream, so the bitmap memory is freed
			// before the upload.
			if (bitmap != null) bitmap.recycle();

			byte[] bitmapdata = outputStream.toByteArray();

			mpEntity.addPart("file", new ByteArrayBody(bitmapdata, "image/jpeg", fileName));
			// Set before execute so the listener has the full size when bytes start moving.
			totalSize = mpEntity.getContentLength();
			Log.i(TAG, "totalSize " + totalSize);
			httpPost.setEntity(mpEntity);
			org.apache.http.HttpResponse response = httpClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();

			// A body that is not JSON throws JSONException, which is logged, and the method then
			// returns null.
			String json = EntityUtils.toString(resEntity, HTTP.UTF_8);
			Log.i("CloudStorage", json);
			jsonObj = new JSONObject(json);

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on every exit, including the early null returns, so the client's connections
			// are released.
			httpClient.getConnectionManager().shutdown();
		}
		return jsonObj;
	}

	/**
	 * Loads the whole file into memory, either from a resolvable file path or through the
	 * ContentResolver. It posts the bytes under the given mime type and returns the parsed JSON
	 * reply, or null on failure.
	 */
	private JSONObject uploadFile(String url, Uri uri, String mimeType) {
		JSONObject jsonObj = null;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			byte[] fileContent = null;

			String filePath = FileUtils.getPath(context, uri);

			// An empty path means the Uri did not resolve to a file, so the bytes are read from
			// the content stream instead.
			if (!TextUtils.isEmpty(filePath)) {
				File sourceFile = new File(filePath);
				// A missing path or a directory ends the upload with null before any request.
				if (!sourceFile.isFile()) {
					Log.e("Cloud Storage","Source File Does not exist");
					return null;
				}
				fileContent = readContentIntoByteArray(sourceFile);
				if (fileContent == null) return null;
			} else {
				// A Uri that cannot be opened throws FileNotFoundException, which the IOException
				// handler logs before null is returned.
				InputStream inputStream = context.getContentResolver().openInputStream(uri);
				try {
					fileContent = ByteStreams.toByteArray(inputStream);
				} finally {
					// Closed in finally, so the stream is released even if reading fails.
					inputStream.close();
				}
			}

			HttpPost httpPost = new HttpPost(url);
			httpClient.getParams().setParameter(
					CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
			MMultipartEntity mpEntity = new MMultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE, new MMultipartEntity.ProgressListener() {
				@Override
				public void transferred(long num) {
					Log.i(TAG, " value " + (int)((num / (float)totalSize) * 100));
				}
			});
			// The part is named "file" and carries the stored fileName.
			mpEntity.addPart("file", new ByteArrayBody(fileContent, mimeType, fileName));
			totalSize = mpEntity.getContentLength();
			Log.i(TAG, "totalSize " + totalSize);
			httpPost.setEntity(mpEntity);
			org.apache.http.HttpResponse response = httpClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();

			String json = EntityUtils.toString(resEntity, HTTP.UTF_8);
			Log.i("Cloud Storage", json);
			jsonObj = new JSONObject(json);

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return jsonObj;
	}

	/**
	 * The array length is taken from file.length() before reading. Exceptions are logged and
	 * null is returned.
	 */
	private byte[] readContentIntoByteArray(File file) {
		FileInputStream fileInputStream = null;
		// The array is sized from the file length before reading. If the file has fewer bytes by
		// then, Guava's readFully throws EOFException and the method returns null.
		byte[] bFile = new byte[(int) file.length()];

		try {

			// convert file into array of bytes
			fileInputStream = new FileInputStream(file);
			ByteStreams.readFully(fileInputStream, bFile);
			// The stream is closed here on success and in the catch block on failure.
			fileInputStream.close();

		} catch (Exception e) {
			e.printStackTrace();
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException ignored) {
				}
			}
			return null;
		}

		return bFile;
	}
    
}
