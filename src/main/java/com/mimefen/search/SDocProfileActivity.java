/*
 * Shows one healthcare provider's profile (photo, name, speciality, fee, id line, business hours
 * and working days) for an `hcp_id` read from the launching intent or from restored state. Loading
 * starts in `onPostCreate`. `loadThisHCP` looks up the provider's profile, business hour and fee
 * by `hcpId` in an async transaction on the temp Realm. If no profile is stored locally, it hands
 * off to `loadProfileFromServer`, which gets the same three objects from `PullDocProfileTask`
 * through a callback. Both paths post `setProfileData` and `setDaysChecked` to the main thread.
 * The about, practice and feed rows each open another screen carrying only `hcp_id`, and the Realm
 * obtained in `onCreate` is closed in `onDestroy`.
 */
package com.mimefen.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.TRealm;
import com.mimefen.base.BaseActivity;
import com.mimefen.healthfeed.DocFeedActivity;
import com.mimefen.healthfeed.FeedDocAboutActivity;
import com.mimefen.healthfeed.FeedDocPracticeActivity;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.ParseUtils;
import com.mimefen.utils.TimeFormater;
import com.mimefen.utils.Utils;

import io.realm.Realm;

public class SDocProfileActivity extends BaseActivity implements View.OnClickListener {
    final String TAG = "SDocProfileActivity";
    /**
     * Filled by `ButterKnife.bind` in `onCreate` and reset to null by `unbind` in `onDestroy`,
     * which is why the async paths check a view for null before touching the UI.
     */
    @BindView(R.id.aboutRelative)
    RelativeLayout aboutRelative;
    @BindView(R.id.practiceRelative)
    RelativeLayout practiceRelative;
    @BindView(R.id.feedRelative)
    RelativeLayout feedRelative;
    @BindView(R.id.actionLinear)
    LinearLayout actionLinear;
    @BindView(R.id.docProfileImageView)
    RoundedImageView docProfileImageView;
    @BindView(R.id.docNameTv)
    TextView docNameTv;
    @BindView(R.id.specialityTv)
    TextView specialityTv;
    @BindView(R.id.feeTv)
    TextView feeTv;
    @BindView(R.id.wayuIdTv)
    TextView wayuIdTv;
    @BindView(R.id.fromTimeTv)
    TextView fromTimeTv;
    @BindView(R.id.toTimeTv)
    TextView toTimeTv;

    /**
     * `setDaysChecked` maps these boxes to day numbers 1 (Sunday) through 7 (Saturday).
     */
    @BindView(R.id.sundayCheckB)
    CheckBox sunCb;
    @BindView(R.id.mondayCheckB)
    CheckBox monCb;
    @BindView(R.id.tuesdayCheckB)
    CheckBox tueCb;
    @BindView(R.id.wednesdayCheckB)
    CheckBox wedCb;
    @BindView(R.id.thursdayCheckB)
    CheckBox thurCb;
    @BindView(R.id.fridayCheckB)
    CheckBox friCb;
    @BindView(R.id.saturdayCheckB)
    CheckBox satCb;

    /**
     * Read from extras or saved state and written back in `onSaveInstanceState`, with no other use
     * in this class.
     */
    private int position;
    /**
     * Key for all three Realm queries and the only extra passed to the child screens;
     * `Bundle.getInt` yields 0 when the key is absent.
     */
    private int hcpId = 0;
    private Realm tRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdoc_profile);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        super.setBannerView(findViewById(R.id.connectionInclude));

        // Must be assigned before `onPostCreate` calls `loadThisHCP`, which runs its transaction
        // on this instance.
        tRealm = TRealm.getTempRealm();

        Bundle b;
        // A fresh launch reads the intent extras, while recreation reads the bundle written by
        // `onSaveInstanceState` under the same keys.
        if(savedInstanceState == null)
        {
            b = getIntent().getExtras();
            hcpId = b.getInt("hcp_id");
            position = b.getInt("position");

        }else
        {
            b = savedInstanceState;
            hcpId = b.getInt("hcp_id");
            position = b.getInt("position");

        }

        docProfileImageView.setOnClickListener(this);
        actionLinear.setOnClickListener(this);
        aboutRelative.setOnClickListener(this);
        practiceRelative.setOnClickListener(this);
        feedRelative.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after `onCreate` has bound the views and read `hcpId`, both of which the load path
        // needs.
        loadThisHCP(hcpId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Utils.hideKeyBoard(this, getCurrentFocus());
            supportFinishAfterTransition();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls every bound field, so Realm or network callbacks that arrive after this
        // point find `sunCb` or `docProfileImageView` null and return early.
        ButterKnife.bind(this).unbind();
        tRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys match those read back in `onCreate` on recreation.
        outState.putInt("position", position);
        outState.putInt("hcp_id", hcpId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        // Every branch passes just `hcp_id`; any other clicked view id matches no case and does
        // nothing.
        switch (view.getId()){
            case R.id.aboutRelative:
                Bundle b = new Bundle();
                b.putInt("hcp_id", hcpId);

                Intent newIntent = new Intent(SDocProfileActivity.this, FeedDocAboutActivity.class);
                newIntent.putExtras(b);
                startActivity(newIntent);
                break;
            case R.id.practiceRelative:
                Bundle b1 = new Bundle();
                b1.putInt("hcp_id", hcpId);

                Intent newIntent1 = new Intent(SDocProfileActivity.this, FeedDocPracticeActivity.class);
                newIntent1.putExtras(b1);
                startActivity(newIntent1);
                break;
            case R.id.feedRelative:
                Bundle b2 = new Bundle();
                b2.putInt("hcp_id", hcpId);

                Intent newIntent2 = new Intent(SDocProfileActivity.this, DocFeedActivity.class);
                newIntent2.putExtras(b2);
                startActivity(newIntent2);
                break;
        }
    }

    private void loadThisHCP(int hcpIdRx){
        // The lambda runs on a background thread with its own Realm instance, so managed objects
        // cannot reach the UI directly; results are handed over by posting to the main looper.
        tRealm.executeTransactionAsync(realm -> {
            // get hcp profile
            HcpProfile hcpProfile = realm.where(HcpProfile.class).equalTo("hcpId", hcpIdRx).findFirst();
            // With no cached profile the lookup stops here, and the server fetch is posted to the
            // main thread because it shows dialogs and checks views.
            if(hcpProfile == null) {
                new Handler(Looper.getMainLooper()).post(() -> loadProfileFromServer(hcpIdRx));
                return;
            }
            // get business hour
            BusinessHour businessHour = realm.where(BusinessHour.class).equalTo("hcpId", hcpIdRx).findFirst();
            // get hcp fee
            HcpFee hcpFee = realm.where(HcpFee.class).equalTo("hcpId", hcpIdRx).findFirst();

            // detached copies for use on the main thread
            HcpProfile hcpProfileCopy = realm.copyFromRealm(hcpProfile);
            // Copies are detached from Realm, so they stay readable on the main thread after this
            // transaction's instance is gone.
            BusinessHour businessHourCopy = realm.copyFromRealm(businessHour);
            HcpFee hcpFeeCopy = realm.copyFromRealm(hcpFee);
            new Handler(Looper.getMainLooper()).post(() -> setProfileData(hcpProfileCopy, businessHourCopy, hcpFeeCopy));

            // For example, "1,3,5" splits into three strings and checks Sunday, Tuesday and
            // Thursday; a null, empty or "null" value skips the loop.
            String[] dayArr = dayArray(businessHourCopy.getDayOfW());
            if(dayArr != null && dayArr.length > 0){
                for (int i = 0; i < dayArr.length; i++) {
                    int checkDay = ParseUtils.parseInt(dayArr[i]);
                    // `checkDay` is a fresh local on each pass, so each posted lambda captures its
                    // own day number.
                    runOnUiThread(() -> setDaysChecked(checkDay));
                }
            }
        });

    }

    /**
     * Does nothing once the profile is null or the views have been unbound.
     */
    private void setProfileData(final HcpProfile thisProfile, BusinessHour thisBusiness, HcpFee hcpFee){
        if(thisProfile != null && docProfileImageView != null){
            Glide.with(this)
                    .load(thisProfile.realmGet$servingUrl())
                    .apply(new RequestOptions()
                            .override(220, 220)
                            .placeholder(R.drawable.ic_doctor_placeholder_green))
                    .into(docProfileImageView);

            String drTitle = Utils.drProperTitle(thisProfile.realmGet$title());
            String docName = Utils.removeDrFormName(thisProfile.realmGet$firstName() + " "
                    + thisProfile.realmGet$lastName());

            String docFullName = drTitle + " " + docName;
            docNameTv.setText(docFullName);
            // With `hcpId` 42 this shows the `wayu_id` string, a space, then 42.
            wayuIdTv.setText(String.format("%s %d", getString(R.string.wayu_id), hcpId));
            String speName = thisProfile.realmGet$speciality();
            specialityTv.setText(speName);
            // A fee of -1 means no online consultation: the action area is disabled and a fixed
            // message replaces the fee.
            if(hcpFee.getConsultFee() == -1){
                actionLinear.setEnabled(false);
                feeTv.setText(getResources().getString(R.string.no_online_consult_fee));
            }else {
                actionLinear.setEnabled(true);
                feeTv.setText(String.format(getString(R.string.online_consultation_fee), String.valueOf(hcpFee.getConsultFee())));
            }

            // Start and end hours are converted by `TimeFormater.getLocalTime` before display.
            String stTime = TimeFormater.getLocalTime(thisBusiness.getStartHours());
            String edTim = TimeFormater.getLocalTime(thisBusiness.getEndHours());
            fromTimeTv.setText(stTime);
            toTimeTv.setText(edTim);
        }
    }

    /**
     * Null, empty and the text "null" in any case all give null, and callers treat that as no
     * days; the split does not trim, so "1, 2" yields " 2" for `ParseUtils.parseInt`.
     */
    private String[] dayArray(String dayOfWeek){
        if(dayOfWeek == null || dayOfWeek.equalsIgnoreCase("") || dayOfWeek.equalsIgnoreCase("null")) return null;

        return dayOfWeek.split(",");
    }

    /**
     * Only checks boxes and never clears them, so repeated calls accumulate; numbers outside 1 to
     * 7 are ignored, and a null `sunCb` means the views are already unbound.
     */
    private void setDaysChecked(int checkDay){
        if (sunCb == null) return;
        switch (checkDay){
            case 1:
                sunCb.setChecked(true);
                break;
            case 2:
                monCb.setChecked(true);
                break;
            case 3:
                tueCb.setChecked(true);
                break;
            case 4:
                wedCb.setChecked(true);
                break;
            case 5:
                thurCb.setChecked(true);
                break;
            case 6:
                friCb.setChecked(true);
                break;
            case 7:
                satCb.setChecked(true);
                break;
        }
    }

    private void loadProfileFromServer(int hcpIdRx) {
        // A null view means the activity was already destroyed; without a network, a dialog is
        // shown and nothing loads.
        if (docProfileImageView == null) return;
        if(!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }

        // `onProfileUpdate` repeats the local path's UI steps: post profile data, then mark each
        // listed day. `onCompletion` passes only codes that `ErrorCode.hasError` flags to
        // `onError`.
        PullDocProfileTask docProfileTask = new PullDocProfileTask(this, hcpIdRx).withHandler(new PullDocProfileTask.OnDocUpdate() {
            @Override
            public void onProfileUpdate(HcpProfile thisProfile, BusinessHour thisBusiness, HcpFee hcpFee) {
                new Handler(Looper.getMainLooper()).post(() -> setProfileData(thisProfile,thisBusiness,hcpFee));

                String[] dayArr = dayArray(thisBusiness.getDayOfW());
                if(dayArr != null && dayArr.length > 0){
                    for (int i = 0; i < dayArr.length; i++) {
                        final int checkDay = ParseUtils.parseInt(dayArr[i]);
                        runOnUiThread(() -> setDaysChecked(checkDay));
                    }
                }
            }

            @Override
            public void onCompletion(int errCode){
                if(ErrorCode.hasError(errCode)){
                    onError(errCode);
                }
            }
        });

        docProfileTask.execute();
    }
}
