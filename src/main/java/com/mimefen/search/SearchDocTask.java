/*
 * Runs one doctor search off the main thread. onPreExecute shows a progress dialog, doInBackground
 * calls the search API and parses the reply into the list and maps, and onPostExecute dismisses
 * the dialog and reports to the handler. The list and maps are filled in the background and read
 * only in onPostExecute, after the background work has finished. The result code is 0 on success,
 * 1 when there is no usable response, or otherwise the server's error_code.
 */
package com.mimefen.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches doctors by the criteria in the bundle ("first_name", "last_name", "specialty", "city",
 * "wayu_id"; a missing one is not sent), replaces the temp realm's doctors with the results so
 * that SDocProfileActivity can open them, and hands the results to the handler on the main thread.
 * A doctor counts as tagged when the care team in the default realm already holds it.
 */
public class SearchDocTask extends AsyncTask<Void, Void, Integer> {

	private ProgressDialog mProgressDialog;
	private Context context;
	final String TAG = "SearchDocTask";

	private Bundle criteria;
	private OnSearchResult onSearchResult;

	/**
	 * The list keeps the server's order, and each map is keyed by hcpId, with one entry per listed
	 * doctor id.
	 */
	private List<HcpProfile> hcpProfiles = new ArrayList<>();
	private Map<Integer, HcpFee> feeMap = new HashMap<>();
	private Map<Integer, BusinessHour> businessHourMap = new HashMap<>();
	private Map<Integer, Boolean> isTagged = new HashMap<>();

	public interface OnSearchResult {
		void onResult(List<HcpProfile> hcpProfiles, Map<Integer, HcpFee> feeMap,
		              Map<Integer, BusinessHour> businessHourMap, Map<Integer, Boolean> isTagged);

		void onCompletion(int results);
	}

	public SearchDocTask(Context context, Bundle criteria) {
		this.context = context;
		this.criteria = criteria;
	}

	public SearchDocTask withHandler(OnSearchResult onSearchResult) {
		this.onSearchResult = onSearchResult;

		return this;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		mProgressDialog = ProgressDialog.show(context, "", "Please wait..");
	}

	@Override
	protected Integer doInBackground(Void... voids) {
		// 1 for a non-200 status or an exception, 0 when the response lacks error_code.
		int error_code = 1;

		try {
			HttpResponse httpResponse = AppConstants.getApiServiceHandle().patHCPSearch()
					.setEmail(Preference.userMobile(context))
					.setSessionKey(Preference.userToken(context))
					.setFirstName(criteria.getString("first_name"))
					.setLastName(criteria.getString("last_name"))
					.setSpecialty(criteria.getString("specialty"))
					.setCity(criteria.getString("city"))
					.setWayuId(criteria.getString("wayu_id"))
					.executeUnparsed();

			if (httpResponse.getStatusCode() == 200) {
				String response = httpResponse.parseAsString();

				Log.i(TAG, response);

				JSONObject json = new JSONObject(response);
				// A 200 reply with no error_code counts as success.
				error_code = json.has("error_code") ? json.getInt("error_code") : 0;

				// A server error returns before parsing, so the handler gets no results and
				// neither realm is touched.
				if (ErrorCode.hasError(error_code))
					return error_code;

				parseJson(json);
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
	protected void onPostExecute(Integer results) {
		super.onPostExecute(results);

		// The dialog is dismissed before either callback, whatever the result.
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();

		// With no handler, the search still rewrites the temp realm, but nothing is reported.
		if (null == onSearchResult)
			return;

		if (!ErrorCode.hasError(results))
			onSearchResult.onResult(hcpProfiles, feeMap, businessHourMap, isTagged);
		onSearchResult.onCompletion(results);
	}

	/**
	 * A missing "hcp_list" is an empty result.
	 */
	private void parseJson(JSONObject jsonObject) throws JSONException {
		JSONArray doctors = jsonObject.optJSONArray("hcp_list");

		for (int i = 0; doctors != null && i < doctors.length(); i++) {
			// A malformed entry throws JSONException here, which stops the parse before either
			// realm is opened and makes the result code 1.
			JSONObject c = doctors.getJSONObject(i);
			// The profile, fee and business hours are all built from the same doctor object.
			HcpProfile hcpProfile = new HcpProfile(c);

			hcpProfiles.add(hcpProfile);
			feeMap.put(hcpProfile.getHcpId(), new HcpFee(c));
			businessHourMap.put(hcpProfile.getHcpId(), new BusinessHour(c));
		}

		// Tagging reads the default realm, which holds the care team; the temp realm below holds
		// only search results.
		try (Realm realm = Realm.getDefaultInstance()) {
			for (HcpProfile hcpProfile : hcpProfiles)
				isTagged.put(hcpProfile.getHcpId(),
						realm.where(HcpProfile.class).equalTo("hcpId", hcpProfile.getHcpId()).findFirst() != null);
		}

		try (Realm tRealm = TRealm.getTempRealm()) {
			tRealm.executeTransaction(x -> {
				// Clearing all three tables first leaves only this search's doctors, so an empty
				// result also clears what the previous search stored. The deletes and copies share
				// one transaction.
				x.delete(HcpProfile.class);
				x.delete(HcpFee.class);
				x.delete(BusinessHour.class);

				for (HcpProfile hcpProfile : hcpProfiles) {
					x.copyToRealmOrUpdate(hcpProfile);
					x.copyToRealmOrUpdate(feeMap.get(hcpProfile.getHcpId()));
					x.copyToRealmOrUpdate(businessHourMap.get(hcpProfile.getHcpId()));
				}
			});
		}
	}

}
