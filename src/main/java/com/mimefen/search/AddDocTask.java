/*
 * Asks the server to add one doctor to the signed-in patient's care team, stores the returned care
 * team in the default Realm, and reports back through a ResultHandler. A progress dialog is shown
 * in onPreExecute and dismissed in onPostExecute, while the network call and database writes run
 * in doInBackground. The integer result is the server error code: 0 on success, or 1 for a non-200
 * reply or any exception. It reaches onCompletion on the UI thread, whereas onDataReceived is
 * called from the worker thread during parsing.
 */
package com.mimefen.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDocTask extends AsyncTask<Void, JSONObject, Integer> {

	private ProgressDialog progressDialog;
	private Context context;
	private static final String TAG = "AddDocTask";
	private ResultHandler resultHandler;

	private int hcpId;
	private int position;


	/**
	 * The extras must carry hcp_id, because a missing key reads as 0.
	 */
	public AddDocTask(Context context, Bundle extras) {
		this.context =  context;

		position = extras.getInt("position");
		hcpId = extras.getInt("hcp_id");
	}

	/**
	 * Returns this so it can be chained, and it must be called before execute for either callback
	 * to fire.
	 */
	public AddDocTask withCompleteHandler(ResultHandler resultHandler) {
		this.resultHandler = resultHandler;

		return this;
	}


	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		progressDialog = ProgressDialog.show(context, "", "Please wait..");
	}

	@Override
	protected Integer doInBackground(Void... voids) {
		int error_code = 1;

		try {
			LoginWC.PatAddToCareTeam patAddToCareTeam = AppConstants.getApiServiceHandle().patAddToCareTeam();

			HttpResponse httpResponse2 = patAddToCareTeam
					.setEmail(Preference.userMobile(context))
					.setSessionKey(Preference.userToken(context))
					.setHcpId(String.valueOf(hcpId))
					.setStatus("active")
					.executeUnparsed();

			if (httpResponse2.getStatusCode() == 200) {
				String response = httpResponse2.parseAsString();

				Log.e(TAG, response);

				JSONObject jsonObject = new JSONObject(response);
				// A reply without error_code counts as success, 0.
				error_code = jsonObject.has("error_code") ? jsonObject.getInt("error_code") : 0;

				// On an error code the care team is not parsed, and the code is returned as it is.
				if (ErrorCode.hasError(error_code))
					return error_code;

				parseJson(jsonObject);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			error_code = 1;
		} catch (Exception ex) {
			ex.printStackTrace();
			error_code = 1;
		}

		return error_code;
	}

	@Override
	protected void onProgressUpdate(JSONObject... _json) {
		super.onProgressUpdate(_json);
	}

	@Override
	protected void onPostExecute(Integer results) {
		super.onPostExecute(results);

		dismissDialog();

		if (resultHandler != null)
			resultHandler.onCompletion(results);

	}

	private void dismissDialog() {
		if (progressDialog == null)
			return;

		if (progressDialog.isShowing())
			progressDialog.dismiss();

		// Clearing the field makes a second call do nothing.
		progressDialog = null;

	}


	/**
	 * Writes every care_team entry as a profile, fee and business hours. It then looks up the
	 * requested doctor among the stored profiles and hands the handler an unmanaged copy, which
	 * stays usable after the Realm is closed.
	 */
	private void parseJson(JSONObject jsonObject) throws JSONException {
		Realm mRealm = Realm.getDefaultInstance();
		try {

    		JSONArray doctors = null;
    		if (jsonObject.has("care_team")) {
    			doctors = jsonObject.getJSONArray("care_team");
    		}

    		// A missing or empty care_team also skips the lookup, so onDataReceived is not called,
    		// but the finally block still closes the Realm.
    		if (doctors == null || doctors.length() <= 0) {
    			return;
    		}

    		for (int i = 0; i < doctors.length(); i++) {
    			JSONObject c = doctors.getJSONObject(i);

    			final HcpProfile hcpProfile = new HcpProfile(c);
    			final HcpFee hcpFee = new HcpFee(c);
    			final BusinessHour businessHour = new BusinessHour(c);

    			// Runs one transaction per doctor, and copyToRealmOrUpdate replaces rows that have
    			// the same primary key instead of adding duplicates.
    			mRealm.executeTransaction(x -> {
    				x.copyToRealmOrUpdate(hcpProfile);
    				x.copyToRealmOrUpdate(hcpFee);
    				x.copyToRealmOrUpdate(businessHour);

    			});

    		}

    		// Return the new doctor
    		HcpProfile hcpProfile = mRealm.where(HcpProfile.class)
    				.equalTo("hcpId", hcpId)
    				.findFirst();
    		if (hcpProfile != null && resultHandler != null) {
    			resultHandler.onDataReceived(mRealm.copyFromRealm(hcpProfile));
    		}

		} finally {
			mRealm.close();
		}

	}

}
