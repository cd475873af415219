/*
 * Uploads a batch of health trend readings to the server in one request, and stores them in the
 * local Realm database only if the server reports no error. The flow is the usual AsyncTask order:
 * onPreExecute shows a blocking progress dialog, doInBackground converts and sends the list,
 * parses the error_code and saves, and onPostExecute closes the dialog and hands the code to the
 * optional handler. The handler has to be set through withCompleteHandler before execute is
 * called. The list passed to the constructor is shared with the caller, and the save step writes
 * new ids into its objects.
 */
package com.mimefen.healthrecord;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.appspot.wayumd.loginWC.model.HealthTrendDataListContainer;
import com.appspot.wayumd.loginWC.model.HealthTrendsDataModel;
import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveTrendTask extends AsyncTask<Void, Integer, Integer> {
    /**
     * The tag is "DataSaveTask", not the class name, so search the logs for that string.
     */
    final String TAG = "DataSaveTask";

    private Context context;
    private List<HealthTrendData> healthTrendDataModels;
    private ProgressDialog mProgressDialog;
    private ResultHandler resultHandler;
    /**
     * Read as a String from the "mem_id" key and sent as the member id parameter of the upload.
     */
    private String memberID;

    public SaveTrendTask(Context c, List<HealthTrendData> trendDataModelLst, Bundle bundle) {
        context = c;
        healthTrendDataModels = trendDataModelLst;
        memberID = bundle.getString("mem_id");
    }

    /**
     * Returns this so it can be chained before execute(); if no handler is set, the result code is
     * simply dropped.
     */
    public SaveTrendTask withCompleteHandler(ResultHandler handler) {
        resultHandler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(context, "", "Please wait..");
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        mProgressDialog.setCancelable(false);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Starts at 1, so a non-200 status or an exception before parsing makes the task return 1.
        int error_code = 1;
        // The Realm instance is opened on this background thread and closed by try-with-resources,
        // because a Realm instance belongs to the thread that opened it.
        try (Realm realm = Realm.getDefaultInstance()) {
            LoginWC apiService = AppConstants.getApiServiceHandle();

            List<HealthTrendsDataModel> modelList = new ArrayList<>();
            // Ids and capture date are turned into strings with String.valueOf, for example htpId
            // 5 becomes "5"; values and notes are copied as they are.
            for (int i = 0; i < healthTrendDataModels.size(); i++) {
                HealthTrendData localModel = healthTrendDataModels.get(i);
                HealthTrendsDataModel model = new HealthTrendsDataModel();
                model.setHtCode(localModel.getHtCode());
                model.setHtpId(String.valueOf(localModel.getHtpId()));
                model.setHtId(String.valueOf(localModel.getHtId()));
                model.setCaptureDate(String.valueOf(localModel.getCaptureDate()));
                model.setValue1(localModel.getValue1());
                model.setValue2(localModel.getValue2());
                model.setNotes(localModel.getNotes());
                modelList.add(model);
            }

            HealthTrendDataListContainer container = new HealthTrendDataListContainer();
            container.setHtList(modelList);
            // One call carries the whole list; the stored mobile number goes in the email
            // parameter and the stored token goes in as the session key.
            HttpResponse response = apiService.patHTAddAllData(container)
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setMemId(memberID)
                    .executeUnparsed();

            // Any other status skips parsing and saving and keeps error_code at 1.
            if (response.getStatusCode() == 200) {
                String respStr = response.parseAsString();
                Log.e(TAG, respStr);
                JSONObject jObj = new JSONObject(respStr);
                // A body without error_code counts as 0; {"error_code":3} gives 3.
                error_code = jObj.has("error_code") ? jObj.getInt("error_code") : 0;
                if (!ErrorCode.hasError(error_code)) {
                    // Local rows are written only after the server accepts the batch. Each item
                    // gets its own transaction, so a failure partway through keeps the earlier
                    // items. The items come with htdId 0, so each takes a negative id below the
                    // lowest stored one, which no server id uses, and none overwrites another.
                    for (int i = 0; i < healthTrendDataModels.size(); i++) {
                        final HealthTrendData data = healthTrendDataModels.get(i);
                        // executeTransaction runs the lambda right away on this thread; the final
                        // local lets the lambda capture the item.
                        realm.executeTransaction(r -> {
                            HealthTrendData lowest = r.where(HealthTrendData.class).sort("htdId", Sort.ASCENDING).findFirst();
                            // Worked values: lowest stored id 7 gives min(7,0)-1 = -1, lowest -4
                            // gives -5, and an empty table gives -1.
                            data.setHtdId(Math.min(lowest == null ? 0 : lowest.getHtdId(), 0) - 1);
                            r.copyToRealmOrUpdate(data);
                        });
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return error_code;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        dismissDialog();
        if (null != resultHandler) {
            resultHandler.onCompletion(result);
        }
    }

    /**
     * The field is set to null afterwards, so a second call does nothing.
     */
    private void dismissDialog() {
        if (null == mProgressDialog) return;
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }
}
