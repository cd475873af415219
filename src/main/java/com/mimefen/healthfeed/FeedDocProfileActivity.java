/*
 * Shows one doctor's profile: picture, name, id, speciality, fee, working hours and working days.
 * The doctor id comes from the intent extras, or from saved state after recreation. onCreate binds
 * the views and opens a temp Realm, then loadThisHCP reads the doctor from it in a background
 * transaction. If the doctor is not stored, it falls back on the main thread to
 * FeedPullDocProfileTask, which saves the server copy and reports back. Both paths reach
 * setProfileData and setDaysChecked only through the main thread, and the three rows open further
 * screens with the same id.
 */
package com.mimefen.healthfeed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.TRealm;
import com.mimefen.base.BaseActivity;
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

public class FeedDocProfileActivity extends BaseActivity implements View.OnClickListener {
    final String TAG = FeedDocProfileActivity.class.getSimpleName();
    @BindView(R.id.aboutRelative)
    RelativeLayout aboutRelative;
    @BindView(R.id.practiceRelative)
    RelativeLayout practiceRelative;
    @BindView(R.id.feedRelative)
    RelativeLayout feedRelative;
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
     * Opened in onCreate and closed in onDestroy. loadThisHCP reads through it, while
     * FeedPullDocProfileTask opens its own instance to write the same records.
     */
    private Realm tRealm;
    /**
     * Stays 0 when the intent carries no "hcp_id" extra.
     */
    private int hcpId = 0;
    private boolean fromConsultation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_profile);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));
        tRealm = TRealm.getTempRealm();

        // Saved state takes priority over the intent, so the id and flag survive recreation.
        if (savedInstanceState != null) {
            hcpId = savedInstanceState.getInt("hcp_id");
            fromConsultation = savedInstanceState.getBoolean("from_consultation", false);
        } else {
            // getExtras returns null for an intent without extras, and the next line would then
            // throw, so this screen must be started with a bundle.
            Bundle bundle = getIntent().getExtras();
            hcpId = bundle.getInt("hcp_id", 0);
            fromConsultation = bundle.getBoolean("from_consultation", false);
        }

        docProfileImageView.setOnClickListener(this);
        aboutRelative.setOnClickListener(this);
        practiceRelative.setOnClickListener(this);
        feedRelative.setOnClickListener(this);

        // Runs last, after the views are bound, because its results are written into those views.
        loadThisHCP(hcpId);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow finishes this screen with any shared-element return transition
                // rather than navigating to a parent screen.
                supportFinishAfterTransition();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // ButterKnife.bind makes a new binding whose unbind sets every bound view field to null.
        // loadProfileFromServer, setDaysChecked and setProfileData check those nulls, so results
        // that arrive after the screen is gone are dropped.
        ButterKnife.bind(this).unbind();
        // Realm instances belong to the thread that opened them, so this one is closed on the main
        // thread, where onCreate opened it.
        tRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same keys that onCreate reads back.
        outState.putInt("hcp_id", hcpId);
        outState.putBoolean("from_consultation", fromConsultation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Each of the three rows opens its own screen and passes only hcp_id. Other clicks,
        // including the profile image that is also registered, reach the default case and do
        // nothing.
        switch (v.getId()) {
            case R.id.aboutRelative: {
                Bundle bundle = new Bundle();
                bundle.putInt("hcp_id", hcpId);
                Intent intent = new Intent(this, FeedDocAboutActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.practiceRelative: {
                Bundle bundle = new Bundle();
                bundle.putInt("hcp_id", hcpId);
                Intent intent = new Intent(this, FeedDocPracticeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.feedRelative: {
                Bundle bundle = new Bundle();
                bundle.putInt("hcp_id", hcpId);
                Intent intent = new Intent(this, DocFeedActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    private void loadThisHCP(int hcpId) {
        // The lambda runs on a background thread with its own Realm. Records are therefore
        // detached with copyFromRealm before they reach the main thread, and views are changed
        // only through main-thread posts.
        tRealm.executeTransactionAsync(realm -> {
            HcpProfile hcpProfile = realm.where(HcpProfile.class).equalTo("hcpId", hcpId).findFirst();
            // When no stored doctor has this id, the server fetch must start on the main thread,
            // so it is posted there and this transaction ends without writing anything.
            if (hcpProfile == null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> loadProfileFromServer(hcpId));
                return;
            }

            HcpFee hcpFee = realm.where(HcpFee.class).equalTo("hcpId", hcpId).findFirst();
            BusinessHour businessHour = realm.where(BusinessHour.class).equalTo("hcpId", hcpId).findFirst();

            final HcpProfile finalHcpProfile = realm.copyFromRealm(hcpProfile);
            final HcpFee finalHcpFee = realm.copyFromRealm(hcpFee);
            final BusinessHour finalBusinessHour = realm.copyFromRealm(businessHour);

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> setProfileData(finalHcpProfile, finalBusinessHour, finalHcpFee));
            // Example: a dayOfW of "1,3" splits into ["1","3"], which checks the Sunday and
            // Tuesday boxes. A null, empty or "null" value checks none.
            String[] selectedDays = dayArray(finalBusinessHour.getDayOfW());
            if (selectedDays != null && selectedDays.length > 0) {
                for (int i = 0; i < selectedDays.length; i++) {
                    // validDay is declared inside the loop so each posted lambda captures its own
                    // day.
                    int validDay = ParseUtils.parseInt(selectedDays[i]);
                    // Pass each selected day for set checked on UI
                    runOnUiThread(() -> setDaysChecked(validDay));
                }
            }
        });
    }

    @Nullable
    private String[] dayArray(String selectedDays) {
        // Returns null rather than an empty array for null, "" or the literal text "null".
        // Otherwise it splits on commas without trimming the parts.
        return selectedDays != null && !selectedDays.equalsIgnoreCase("") && !selectedDays.equalsIgnoreCase("null") ? selectedDays.split(",") : null;
    }

    private void setDaysChecked(int day) {
        // After onDestroy every bound field is null, so a late post is dropped. Checking sunCb is
        // enough because unbind clears all seven boxes together.
        if (sunCb == null) return;
        // Day numbers run from 1 for Sunday to 7 for Saturday, and any other value checks nothing.
        // Boxes are only ever checked here, never cleared.
        switch (day) {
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

    /**
     * Must run on the main thread, since it shows a dialog and starts an AsyncTask. Without a
     * network it leaves the screen unfilled. Once the screen has been left it does nothing.
     */
    private void loadProfileFromServer(int hcpId) {
        if (docProfileImageView == null) return;
        if (!Network.isNetworkAvailable(this)){
            Network.noInternetDialog(this);
            return;
        }

        // The task shows a progress dialog, stores the fetched doctor in the temp Realm, and calls
        // back through OnDocUpdate.
        new FeedPullDocProfileTask(this, hcpId)
                .withHandler(new FeedPullDocProfileTask.OnDocUpdate() {
                    @Override
                    public void onProfileUpdate(HcpProfile hcpProfile, BusinessHour businessHour, HcpFee hcpFee) {
                        // onProfileUpdate is called from the task's background thread, so all view
                        // work is posted to the main looper.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> setProfileData(hcpProfile, businessHour, hcpFee));
                        String[] selectedDays = dayArray(businessHour.getDayOfW());
                        if (selectedDays != null && selectedDays.length > 0) {
                            for (int i = 0; i < selectedDays.length; i++) {
                                int validDay = ParseUtils.parseInt(selectedDays[i]);
                                // Pass each selected day for set checked on UI
                                runOnUiThread(() -> setDaysChecked(validDay));
                            }
                        }
                    }

                    @Override
                    public void onCompletion(int errorCode) {
                        // Only failures need handling here, since a successful fetch has already
                        // filled the screen through onProfileUpdate.
                        if (ErrorCode.hasError(errorCode)) {
                            onError(errorCode);
                        }
                    }
                }).execute();
    }

    /**
     * A null profile, or a screen already left (its views unbound), is left as it is.
     * businessHour and hcpFee are dereferenced, so they must not be null when a profile is given.
     */
    private void setProfileData(HcpProfile hcpProfile, BusinessHour businessHour, HcpFee hcpFee) {
        if (hcpProfile == null || docProfileImageView == null) {
            return;
        }
        // Loads the image at 220 by 220 pixels and shows the doctor placeholder while it loads.
        Glide.with(this).load(hcpProfile.realmGet$servingUrl())
                .apply(new RequestOptions()
                        .override(220, 220)
                        .placeholder(R.drawable.ic_doctor_placeholder_green))
                .into(docProfileImageView);

        String displayName = Utils.removeDrFormName(hcpProfile.realmGet$firstName() + " " + hcpProfile.realmGet$lastName());
        docNameTv.setText(Utils.drProperTitle(hcpProfile.realmGet$title()) + " " + displayName);
        // Example: with a hcpId of 42, the label from R.string.wayu_id is followed by a space and
        // "42".
        wayuIdTv.setText(String.format("%s %d", getString(R.string.wayu_id), hcpProfile.realmGet$hcpId()));
        specialityTv.setText(hcpProfile.realmGet$speciality());
        // A fee of -1 shows the no-online-fee text. Any other value, 0 included, is formatted into
        // online_consultation_fee.
        if (hcpFee.getConsultFee() == -1) {
            feeTv.setText(getResources().getString(R.string.no_online_consult_fee));
        } else {
            feeTv.setText(String.format(getString(R.string.online_consultation_fee), String.valueOf(hcpFee.getConsultFee())));
        }

        // Start and end hours are converted by TimeFormater.getLocalTime before display.
        String startHours = TimeFormater.getLocalTime(businessHour.getStartHours());
        String endHours = TimeFormater.getLocalTime(businessHour.getEndHours());
        fromTimeTv.setText(startHours);
        toTimeTv.setText(endHours);
    }
}
