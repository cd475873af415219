/*
 * Reads every stored notification on a background thread, highest id first, and returns detached
 * copies with sender name, subtitle and image URL filled in for display. Each call opens and
 * closes its own default Realm, so the returned objects are plain copies that stay usable after
 * the instance closes. The sender comes from a clinic when hcoId is positive and one matches, else
 * from a practitioner profile when hcpId is positive, else from a fixed team label.
 */
package com.mimefen.notification;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.mimefen.model.Clinic;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.Notification;
import com.mimefen.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class NotificationLoader extends AsyncTaskLoader<List<Notification>> {
    final String TAG = "NotificationLoader";
    public NotificationLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Ignores any previous result and rereads storage each time the loader starts.
        forceLoad();
    }

    @Override
    public List<Notification> loadInBackground() {
        List<Notification> notifications = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<Notification> realm_results = realm.where(Notification.class)
                    .findAll().sort("ntfId", Sort.DESCENDING);

            for (Notification ntf : realm_results) {
                Log.i(TAG, "HCP_ID: " + ntf.getHcpId());

                // The setters below act on this copy, so no write transaction is needed and the
                // stored record is unchanged.
                Notification liteNtf = realm.copyFromRealm(ntf);

                if (liteNtf.getHcoId() > 0) {
                    Clinic clinic = realm.where(Clinic.class).equalTo("hcoId", ntf.getHcoId()).findFirst();

                    if(clinic != null){
                        liteNtf.setDoctorName(clinic.getOrgName());
                        liteNtf.setSpeciality(clinic.getEmail());
                        liteNtf.setServingURL(clinic.getLogoUrl());
                    } else if (ntf.getHcpId() > 0) {
                        HcpProfile hcpProfile = realm.where(HcpProfile.class).equalTo("hcpId", ntf.getHcpId()).findFirst();
                        if (hcpProfile != null) {
                            liteNtf.setDoctorName(Utils.drProperTitle(hcpProfile.realmGet$title()) + " " + Utils.removeDrFormName(hcpProfile.realmGet$firstName() + " " + hcpProfile.realmGet$lastName()));
                            liteNtf.setServingURL(hcpProfile.realmGet$servingUrl());
                            liteNtf.setSpeciality(hcpProfile.realmGet$speciality());
                        }
                    } else {
                        liteNtf.setDoctorName("Example Care Team");
                        liteNtf.setSpeciality("members@mail.example");
                    }
                } else if (ntf.getHcpId() > 0) {
                    HcpProfile hcpProfile = realm.where(HcpProfile.class).equalTo("hcpId", ntf.getHcpId()).findFirst();
                    if (hcpProfile != null) {
                        liteNtf.setDoctorName(Utils.drProperTitle(hcpProfile.realmGet$title()) + " " + Utils.removeDrFormName(hcpProfile.realmGet$firstName() + " " + hcpProfile.realmGet$lastName()));
                        liteNtf.setServingURL(hcpProfile.realmGet$servingUrl());
                        liteNtf.setSpeciality(hcpProfile.realmGet$speciality());
                    }
                } else {
                    // Only the name and subtitle are set here; the image URL keeps whatever the
                    // copy already held.
                    liteNtf.setDoctorName("Example Care Team");
                    liteNtf.setSpeciality("members@mail.example");
                }

                notifications.add(liteNtf);
            }
        }
        return notifications;
    }
}
