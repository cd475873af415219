/*
 * Fetches one page of repository search results for a member, filtered by a title search term and
 * a document type, and stores each returned document in the default Realm. doInBackground calls
 * patSearchDocs and reads error_code from the reply. It calls parseJson only when that code has no
 * error, and onPostExecute hands the code to the handler.
 */
package com.mimefen.repository;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.RepositoryFile;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NextPagePullerTask extends AsyncTask<Void, Integer, Integer> {

	final String TAG = "WHFeedPullerTask";
	private Context context;
	private ResultHandler handler;
	/**
	 * The constructor always overwrites this default, and a missing page_no reads as 0.
	 */
	private int pageNumber = 2;
	private int memId;
	private int userId;
	private String docType;
	private String title;


	NextPagePullerTask(Context context, Bundle bundle) {
		this.context = context;
		this.memId = bundle.getInt("mem_id");
		this.userId = bundle.getInt("user_id");
		this.pageNumber = bundle.getInt("page_no");
		this.docType = bundle.getString("doc_type");
		this.title = bundle.getString("title");
	}

	NextPagePullerTask withCompleteHandler(ResultHandler handler){
		this.handler = handler;
		return this;
	}


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

    @Override
    protected Integer doInBackground(Void... arg0) {
		int errorCode = 1;

		try{
			Log.i(TAG, "PageNumber: " + pageNumber);
			HttpResponse httpResponse = AppConstants.getApiServiceHandle().patSearchDocs()
					.setEmail(Preference.userMobile(context))
					.setSessionKey(Preference.userToken(context))
					.setMemId(String.valueOf(memId))
					.setPage(pageNumber)
					.setSearchTerm(title)
					.setDocumentType(docType)
					.executeUnparsed();

			// Check for errors.
			if(httpResponse.getStatusCode() == 200) {
				String responseStr = httpResponse.parseAsString();
				JSONObject jsonObject = new JSONObject(responseStr);
				Log.i(TAG, jsonObject.toString());
				errorCode = (jsonObject.has("error_code")) ? jsonObject.getInt("error_code") : 0;
				if (!ErrorCode.hasError(errorCode))	parseJson(jsonObject);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			errorCode = 1;
		}catch (Exception e) {
			e.printStackTrace();
			errorCode = 1;
		}

		return errorCode;
    }

	@Override
    protected void onPostExecute(Integer errorCode) {
    	super.onPostExecute(errorCode);
    	if (handler != null) handler.onCompletion(errorCode);
    }

	private void parseJson(JSONObject jsonObject) throws JSONException {
		// A reply without "documents" stores nothing but still returns the code read above.
		JSONArray jsonArray = (jsonObject.has("documents")) ? jsonObject.getJSONArray("documents") : null;

		Realm mRealm = Realm.getDefaultInstance();
		try {
    		if(jsonArray != null){
    			for (int i = 0 ; i < jsonArray.length() ; i++){
    				JSONObject jsonObj = jsonArray.getJSONObject(i);
    				RepositoryFile repositoryFile = new RepositoryFile(jsonObj);
    				// Each document gets its own transaction, so a failure partway through keeps
    				// the earlier ones. copyToRealmOrUpdate replaces a stored object with the same
    				// primary key instead of adding a duplicate.
    				mRealm.executeTransaction(realm -> {
    					realm.copyToRealmOrUpdate(repositoryFile);
    				});
    			}
    		}
		} finally {
			// Closed in finally because getDefaultInstance opened a Realm on this background
			// thread.
			mRealm.close();
		}

	}

}
