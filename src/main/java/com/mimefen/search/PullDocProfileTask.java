/*
 * Fetches one doctor's details from the server, replaces the cached doctor data in a temporary
 * Realm with them, and passes the parsed objects to an OnDocUpdate handler. A progress dialog
 * covers the work while the request and parsing run in doInBackground. As a result,
 * onProfileUpdate is called on the worker thread, and onCompletion gets the error code on the UI
 * thread. The execute arguments are ignored, and the doctor id comes from the constructor.
 */
package com.mimefen.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.TRealm;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class PullDocProfileTask extends AsyncTask<Integer, Void, Integer> {

	private ProgressDialog mProgressDialog;
	private Context context;
	final String TAG = "FeedPullDocProfileTask";

	private int hcpId = 0;
	private OnDocUpdate onDocUpdate;

	public interface OnDocUpdate {
		void onProfileUpdate(HcpProfile profile, BusinessHour mBusinessHour, HcpFee mHcpFee);

		void onCompletion(int results);

	}


	public PullDocProfileTask(Context context, int hcpId) {
		this.context = context;
		this.hcpId = hcpId;
	}

	/**
	 * Returns this so it can be chained, and it must be set before execute for either callback to
	 * fire.
	 */
	public PullDocProfileTask withHandler(OnDocUpdate onDocUpdate) {
		this.onDocUpdate = onDocUpdate;

		return this;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		mProgressDialog = ProgressDialog.show(context, "", "Please wait..");

	}

	@Override
	protected Integer doInBackground(Integer... ints) {
		// Starts at 1, so a non-200 reply or a failed request reports 1, while a reply without
		// error_code gives 0.
		int error_code = 1;

		try {

			HttpResponse httpResponse2 = AppConstants.getApiServiceHandle().patHCPDetails()
					.setEmail(Preference.userMobile(context))
					.setSessionKey(Preference.userToken(context))
					.setHcpId(String.valueOf(hcpId))
					.executeUnparsed();

			if (httpResponse2.getStatusCode() == 200) {
				String response = httpResponse2.parseAsString();

				Log.e(TAG, response);

				JSONObject json = new JSONObject(response);
				error_code = json.has("error_code") ? json.getInt("error_code") : 0;

				// An error code skips parsing and is returned unchanged.
				if (ErrorCode.hasError(error_code))
					return error_code;

					parseJson(json);
			}
		} catch (JSONException e) {
			error_code = 1;
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return error_code;
	}

	@Override
	protected void onPostExecute(Integer results) {
		super.onPostExecute(results);

		dismissDialog();

		if (null != onDocUpdate)
			onDocUpdate.onCompletion(results);
	}

	/**
	 * Only dismisses a dialog that is still on screen.
	 */
	private void dismissDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

	}


	/**
	 * Replaces the cached doctor profile, fee and business hours in the temp realm
	 * with the "hcp_details" object of the response.
	 */
	private void parseJson(JSONObject jsonObject) throws JSONException {
		JSONObject hcpJsonObj = null;
		// A missing or JSON-null hcp_details leaves both the cache and the handler untouched.
		if (jsonObject.has("hcp_details") && !jsonObject.isNull("hcp_details"))
		hcpJsonObj = jsonObject.getJSONObject("hcp_details");

		if (hcpJsonObj == null)
			return;

		// All three objects are built from the same hcp_details object before any Realm is opened.
		final HcpProfile hcpProfile = new HcpProfile(hcpJsonObj);
		final HcpFee hcpFee = new HcpFee(hcpJsonObj);
		final BusinessHour businessHour = new BusinessHour(hcpJsonObj);

		// try-with-resources closes the temporary Realm even if a transaction throws.
		try (Realm mRealm = TRealm.getTempRealm()) {

			// Deleting every row of the three types first leaves the temporary Realm holding only
			// this doctor. The delete and the insert are separate transactions, so if the insert
			// fails the cache stays empty.
			mRealm.executeTransaction(x -> {
				x.delete(HcpProfile.class);
				x.delete(HcpFee.class);
				x.delete(BusinessHour.class);

				});

			mRealm.executeTransaction(x -> {
				x.copyToRealmOrUpdate(hcpProfile);
				x.copyToRealmOrUpdate(hcpFee);
				x.copyToRealmOrUpdate(businessHour);

			});
		}

		// The handler receives the parsed standalone objects rather than Realm-managed ones, so
		// they stay usable after the Realm is closed.
		if (onDocUpdate != null)
			onDocUpdate.onProfileUpdate(hcpProfile, businessHour, hcpFee);
	}

}
