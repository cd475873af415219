/*
 * Uploads an image chosen by URI to a URL issued by CloudStorage and returns the server's JSON
 * reply. Each public method first asks CloudStorage for an upload URL, returns any reply with a
 * nonzero error_code as is, and otherwise hands the URL to a private poster. The posters decode
 * the image with DecodeUtils, re-encode it as JPEG and send it as the multipart part file, named
 * by getFileName. Each post builds and shuts down its own HTTP client, so calls share only the
 * Context.
 */
package com.mimefen.cloud;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.mimefen.resize.DecodeUtils;
import com.mimefen.utils.FileUtils;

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
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploader {
	// Max file size is 1M
	static final double maxFileSizeInMB = 1 * 1024 * 1024;
	Context mContext;

	public ImageUploader(Context context) {
		mContext = context;
	}

	/**
	 * Returns the CloudStorage reply itself when its error_code is nonzero. It returns the upload
	 * reply when the code is zero or absent and uploadURL is non-empty, and null otherwise; for
	 * example {"error_code":0,"uploadURL":""} yields null, while {"error_code":3} is returned
	 * unchanged.
	 */
	public JSONObject uploadImage2Server(String userName, String userToken,
			Uri img_uri, String source) throws JSONException {
		CloudStorage cloudObject = new CloudStorage(mContext);
		JSONObject resultInJson = cloudObject.getUploadURL(userName, userToken,
				source);
		int errorCode = 0;
		if (resultInJson.has("error_code"))
			errorCode = resultInJson.getInt("error_code");
		if (errorCode == 0) {
			String uploadURL = null;
			if (resultInJson.has("uploadURL"))
				uploadURL = resultInJson.getString("uploadURL");

			if (uploadURL != null && !uploadURL.equals("")) {
				return uploadImage(uploadURL, img_uri);
			}
		} else {
			return resultInJson;
		}
		return null;
	}

	/**
	 * Same flow as uploadImage2Server, but the URL comes from the consult-file request keyed by
	 * const_id and memid.
	 */
	public JSONObject uploadConsultFileServer(String userName,
			String userToken, Uri img_uri, String const_id, String memid)
			throws JSONException {
		CloudStorage cloudObject = new CloudStorage(mContext);
		JSONObject resultInJson = cloudObject.getUploadURLForConsultFile(
				userName, userToken, const_id, memid);
		int errorCode = 0;
		if (resultInJson.has("error_code"))
			errorCode = resultInJson.getInt("error_code");
		if (errorCode == 0) {
			String uploadURL = null;
			if (resultInJson.has("uploadURL"))
				uploadURL = resultInJson.getString("uploadURL");

			if (uploadURL != null && !uploadURL.equals("")) {
				return uploadImage(uploadURL, img_uri);
			}
		} else {
			return resultInJson;
		}
		return null;
	}

	/**
	 * Returns null when decoding, the request or JSON parsing of the reply fails; exceptions are
	 * only printed.
	 */
	private JSONObject uploadImage(String uploadURL, Uri img_uri) {
		HttpClient httpClient = new DefaultHttpClient();
		try {
			httpClient
					.getConnectionManager()
					.getSchemeRegistry()
					.register(
							new Scheme("https",
									SSLSocketFactory.getSocketFactory(), 443));
			httpClient.getParams().setParameter(
					CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);

			MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

			// A null bitmap returns null early; the finally block still shuts the client down.
			Bitmap mbitmap = DecodeUtils.decode(mContext, img_uri, 1024, 1024);
			if (mbitmap == null)
				return null;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// The bitmap is recycled only after compress has written its JPEG bytes into bos, so
			// these steps must keep this order.
			mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			if (mbitmap != null) {
				mbitmap.recycle();
			}
			byte[] bitmapdata = bos.toByteArray();

			HttpPost post = new HttpPost(uploadURL);

			ByteArrayBody body = new ByteArrayBody(bitmapdata, "image/jpeg", getFileName(mContext, img_uri));


			entity.addPart("file", body); //add binary file
			
			post.setEntity(entity);

			HttpResponse response = httpClient.execute(post);
			HttpEntity resEntity = response.getEntity();

			// The reply body is logged before parsing, so a non-JSON reply still shows up in the
			// log before the JSONException path returns null.
			String finalResult = EntityUtils.toString(resEntity, "UTF-8");
			Log.i("CloudStorage", finalResult);

			JSONObject jsonResult = new JSONObject(finalResult);

			return jsonResult;

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}

	/**
	 * Builds the upload file name. No scheme or the file scheme gives the last path segment, and
	 * the content scheme gives the MediaStore TITLE of the first matching row. Any other scheme
	 * keeps the empty string, and a null result becomes fileName.
	 */
	public static String getFileName(Context context, Uri uri) {
		if (uri == null)
			return null;

		String fileName = "";
		String scheme = uri.getScheme();
		if (scheme == null)
			fileName = uri.getLastPathSegment();
		else if ("file".equals(scheme)) {
			fileName = uri.getLastPathSegment();
		} else if ("content".equals(scheme)) {
			String[] proj = { MediaStore.Images.Media.TITLE };
			Cursor cursor = context.getContentResolver().query(uri, proj, null,
					null, null);
			// An empty or null cursor leaves fileName as the empty string; the cursor is closed
			// whether or not a row was read.
			if (cursor != null && cursor.getCount() != 0) {
				int columnIndex = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
				cursor.moveToFirst();
				fileName = cursor.getString(columnIndex);
			}
			if (cursor != null) {
				cursor.close();
			}
		}

		// Covers a null last path segment or a null TITLE value, but not an empty string.
		if (fileName == null)
			fileName = "fileName";
		return fileName;
	}
	
	/*Chat add file*/
	public JSONObject uploadChatFileServer(String userName,
			String userToken, Bundle b) throws JSONException {
		// Reads mem_id as an int and the Bundle key source as the const id; a missing mem_id reads
		// as 0 and is sent as "0". Error and null handling match uploadImage2Server, with the
		// whole Bundle passed on to uploadChatImage.
		int memid = b.getInt("mem_id");
		String const_id = b.getString("source");
		CloudStorage cloudObject = new CloudStorage(mContext);
		
		JSONObject resultInJson = cloudObject.getUploadURLForConsultFile(
				userName, userToken, const_id, String.valueOf(memid));
		int errorCode = 0;
		if (resultInJson.has("error_code"))
			errorCode = resultInJson.getInt("error_code");
		if (errorCode == 0) {
			String uploadURL = null;
			if (resultInJson.has("uploadURL"))
				uploadURL = resultInJson.getString("uploadURL");

			if (uploadURL != null && !uploadURL.equals("")) {
				return uploadChatImage(uploadURL, b);
			}
		} else {
			return resultInJson;
		}
		return null;
	}
	
	/**
	 * Posts a multipart form with text parts file_name, file_type, const_id, hcp_id, user_id and
	 * mem_id, then the JPEG part file; const_id here is read from the Bundle key const_id.
	 */
	private JSONObject uploadChatImage(String uploadChatURL, Bundle b) {
		//add for chat
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost post = new HttpPost(uploadChatURL);
			Uri img_uri = b.getParcelable("image_uri");
			String file_name;
			String file_type;
			int const_id = b.getInt("const_id");
			int hcp_id = b.getInt("hcp_id");
			int user_id = b.getInt("user_id");
			int memid = b.getInt("mem_id");
			// file_name comes from FileUtils with its extension, while file_type is the extension
			// MimeTypeMap takes from the URI string, and the binary part is named by getFileName,
			// so the two names can differ.
			file_name = FileUtils.getFileNameWithExt(mContext, img_uri);
			file_type = MimeTypeMap.getFileExtensionFromUrl(img_uri.toString());
			
			httpClient
					.getConnectionManager()
					.getSchemeRegistry()
					.register(
							new Scheme("https",
									SSLSocketFactory.getSocketFactory(), 443));
			httpClient.getParams().setParameter(
					CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);

			MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			
			
			// Only file_name is given UTF-8 explicitly; the other text parts use StringBody's
			// default charset.
			entity.addPart("file_name", new StringBody(file_name, Charset.forName("UTF-8")));
			entity.addPart("file_type", new StringBody(file_type));
			entity.addPart("const_id", new StringBody(String.valueOf(const_id)));
			entity.addPart("hcp_id", new StringBody(String.valueOf(hcp_id)));
			entity.addPart("user_id", new StringBody(String.valueOf(user_id)));
			entity.addPart("mem_id", new StringBody(String.valueOf(memid)));
				
			Bitmap mbitmap = DecodeUtils.decode(mContext, img_uri, 1024, 1024);
			if (mbitmap == null)
				return null;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			if (mbitmap != null) {
				mbitmap.recycle();
			}
			byte[] bitmapdata = bos.toByteArray();
			ByteArrayBody body = new ByteArrayBody(bitmapdata, "image/jpeg", getFileName(mContext, img_uri));
			entity.addPart("file", body); //add binary file
			
			post.setEntity(entity);

			HttpResponse response = httpClient.execute(post);
			HttpEntity resEntity = response.getEntity();

			String finalResult = EntityUtils.toString(resEntity, "UTF-8");
			Log.i("CloudStorage", finalResult);

			JSONObject jsonResult = new JSONObject(finalResult);

			return jsonResult;

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}
}
