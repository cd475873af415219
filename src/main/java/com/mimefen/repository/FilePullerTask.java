/*
 * Fetches one page of a member's documents from the API on a background thread, stores them in
 * Realm and reports an integer result code to a handler on the main thread. A caller builds it
 * from a bundle holding mem_id, user_id, page_no, doc_type and title, may set a handler with
 * withCompleteHandler, then calls execute. The stored rows, not the return value, carry the data,
 * so callers re-read Realm after completion.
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

public class FilePullerTask extends AsyncTask<Void, Integer, Integer> {
    private static final String TAG = "RepositoryTask";
    /**
     * Read from page_no; Bundle.getInt gives 0 when that key is absent.
     */
    private int pageNumber = 0;
    private Context context;
    private ResultHandler handler;
    private int memId, userId;
    private String docType, title;

    FilePullerTask(Context activity, Bundle bundle) {
        this.context = activity;
        this.memId = bundle.getInt("mem_id");
        this.userId = bundle.getInt("user_id");
        this.pageNumber = bundle.getInt("page_no");
        this.docType = bundle.getString("doc_type");
        this.title = bundle.getString("title");
    }

    FilePullerTask withCompleteHandler(ResultHandler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Starts at 1 so that a reply whose status is not 200 returns 1 without being parsed.
        int error_code = 1;
        try {
            HttpResponse httpResponse = AppConstants.getApiServiceHandle()
                    .patSearchDocs()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setMemId(String.valueOf(memId))
                    .setPage(pageNumber)
                    .setSearchTerm(title)
                    .setDocumentType(docType)
                    .executeUnparsed();

            if (httpResponse.getStatusCode() == 200) {
                String strResp = httpResponse.parseAsString();
                JSONObject responseObj = new JSONObject(strResp);
                Log.i(TAG, responseObj.toString());

                // A reply without an error_code key counts as 0; for example, a body holding only
                // documents yields 0, and its rows are stored only when ErrorCode.hasError returns
                // false for that code.
                error_code = responseObj.has("error_code") ? responseObj.getInt("error_code") : 0;
                if (!ErrorCode.hasError(error_code)) {
                    parseResponseJson(responseObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            error_code = 1;
        } catch (Exception e) {
            e.printStackTrace();
            error_code = 1;
        }
        return error_code;
    }

    @Override protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        if( handler != null) {
            handler.onCompletion(integer);
        }
    }

    private void parseResponseJson(JSONObject responseObj) throws JSONException {
        JSONArray groupsOb = null;
        // When documents is absent the store is still cleared below and ends up empty.
        if (responseObj.has("documents")) {
            groupsOb = responseObj.getJSONArray("documents");
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction((Realm r) -> {
                // Deletes every RepositoryFile row for all members, so after the call the store
                // holds just this page.
                r.delete(RepositoryFile.class);
            });

            if (null != groupsOb) {
                for (int i = 0; i < groupsOb.length(); i++) {
                    JSONObject groupOb = groupsOb.getJSONObject(i);
                    final RepositoryFile file = new RepositoryFile(groupOb);
                    // Each document is written in its own transaction, and copyToRealmOrUpdate
                    // replaces a row with the same primary key rather than adding a duplicate; a
                    // JSON error midway leaves the earlier rows written.
                    realm.executeTransaction((Realm r) -> {
                        r.copyToRealmOrUpdate(file);
                    });
                }
            }
        } finally {
            // Closes the instance opened on this thread even if parsing throws.
            realm.close();
        }
    }
}
