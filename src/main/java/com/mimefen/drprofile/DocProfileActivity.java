/*
 * Shows one doctor's profile: photo, name, id, speciality, online consultation fee, working hours
 * and working days, plus three tiles that open the about, practice and feed screens for the same
 * doctor id. onCreate takes the id from saved state or the launch extras, and onPostCreate wires
 * the clicks and calls loadThisHCP. That method reads the profile, fee and business hours from
 * Realm on a background thread; if any of them is missing, it posts a server fetch through
 * PullDocProfileTask instead. Both paths end in setProfileData and setDaysChecked on the main
 * thread.
 */
package com.mimefen.drprofile;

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

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.base.BaseActivity;
import com.mimefen.healthfeed.DocFeedActivity;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.search.PullDocProfileTask;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.ParseUtils;
import com.mimefen.utils.TimeFormater;
import com.mimefen.utils.Utils;

import io.realm.Realm;

/**
 * Doctor profile activity, show doctor profile, fee and practice details.
 */
public class DocProfileActivity extends BaseActivity implements View.OnClickListener {
    final String TAG = "FeedDocProfileActivity";
    /**
     * Opened in onCreate and closed in onDestroy; loadThisHCP starts its async transaction on it.
     */
    Realm mRealm;
    /**
     * Doctor id; it stays 0 when neither the saved state nor the extras carry hcp_id.
     */
    int hcpId = 0;
    /**
     * Carried across recreation through onSaveInstanceState and the saved-state branch of
     * onCreate.
     */
    boolean fromConsultation = false;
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

    /**
     * Working-day boxes, Sunday first; setDaysChecked maps day numbers 1 to 7 onto them in this
     * order.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_profile);
        // Binding has to follow setContentView so that the annotated fields can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //initializing offline banner view
        super.setBannerView(findViewById(R.id.connectionInclude));
        mRealm = Realm.getDefaultInstance();

        // Saved state wins over the launch extras, so a recreated activity keeps the id it was
        // opened with.
        if (savedInstanceState != null) {
            hcpId = savedInstanceState.getInt("hcp_id", 0);
            fromConsultation = savedInstanceState.getBoolean("from_consultation", false);
        } else {
            Bundle extras = getIntent().getExtras();
            hcpId = extras.getInt("hcp_id", 0);
            fromConsultation = extras.getBoolean("from_consultation", false);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Listeners and the first load are set up here, after onCreate has bound the views, so the
        // load's callbacks find the views in place.
        docProfileImageView.setOnClickListener(this);
        aboutRelative.setOnClickListener(this);
        practiceRelative.setOnClickListener(this);
        feedRelative.setOnClickListener(this);
        loadThisHCP(hcpId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow closes the screen and allows a return transition if one was set.
        if (id == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Binding again and unbinding at once nulls every bound view field. The null checks in
        // setDaysChecked, loadProfileFromServer and setProfileData rely on this to skip UI work
        // that arrives after destruction.
        ButterKnife.bind(this).unbind();
        // Pairs with the getDefaultInstance call in onCreate.
        mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreate.
        outState.putInt("hcp_id", hcpId);
        outState.putBoolean("from_consultation", fromConsultation);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        Bundle args = null;
        // Each tile passes the same hcp_id to the screen it opens; any other view falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.aboutRelative:
                //open the about activity
                args = new Bundle();
                args.putInt("hcp_id", hcpId);
                intent = new Intent(this, DocAboutActivity.class);
                intent.putExtras(args);
                startActivity(intent);
                break;
            case R.id.practiceRelative:
                //open the practice activity
                args = new Bundle();
                args.putInt("hcp_id", hcpId);
                intent = new Intent(this, DocPracticeActivity.class);
                intent.putExtras(args);
                startActivity(intent);
                break;
            case R.id.feedRelative:
                //open the feed activity
                args = new Bundle();
                args.putInt("hcp_id", hcpId);
                intent = new Intent(this, DocFeedActivity.class);
                intent.putExtras(args);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * This method is to load other specific HCP details based on the id of the HCP
     *
     * @param id unique id of the HCP saved in the DB
     */
    private void loadThisHCP(int id) {
        // The lambda runs on a Realm background thread, so every UI step is posted to the main
        // thread from inside it.
        mRealm.executeTransactionAsync(bgRealm -> {
            HcpProfile profile = bgRealm.where(HcpProfile.class).equalTo("hcpId", id).findFirst();
            if (profile == null) {
                // With no cached profile, the server fetch is started on the main thread because
                // it may show the no-internet dialog.
                new Handler(Looper.getMainLooper()).post(() -> loadProfileFromServer(id));
            } else {
                //if profile found in database
                HcpFee fee = bgRealm.where(HcpFee.class).equalTo("hcpId", id).findFirst();
                BusinessHour businessHour = bgRealm.where(BusinessHour.class).equalTo("hcpId", id).findFirst();
                // A profile without its fee or hours cannot fill the screen, since setProfileData
                // reads both, so the server is asked instead.
                if (fee == null || businessHour == null) {
                    // The local details are incomplete, so load the full profile from the server.
                    new Handler(Looper.getMainLooper()).post(() -> loadProfileFromServer(id));
                    return;
                }
                // The copies are detached from the background Realm, so they can still be read on
                // the main thread after the transaction ends.
                final HcpProfile updatedProfile = bgRealm.copyFromRealm(profile);
                final HcpFee updatedFee = bgRealm.copyFromRealm(fee);
                final BusinessHour updatedBussinessHour = bgRealm.copyFromRealm(businessHour);
                // Example: dayOfW "2,4,6" yields three strings, and Monday, Wednesday and Friday
                // are checked by three separate UI posts.
                String[] workingDaysArray = dayArray(updatedBussinessHour.getDayOfW());
                if (workingDaysArray != null && workingDaysArray.length > 0) {
                    for (int i = 0; i < workingDaysArray.length; i++) {
                        int day = ParseUtils.parseInt(workingDaysArray[i]);
                        runOnUiThread(() -> setDaysChecked(day));
                    }
                }
                new Handler(Looper.getMainLooper()).post(() -> setProfileData(updatedProfile, updatedBussinessHour, updatedFee));
            }
        });
    }

    /**
     * Get the String in array format
     * Format is 1,2,3,4,5,6,7
     *
     * @param workingDays Here it is the days of work splitted by comma(,)
     * @return splitted array of the input string
     */
    private String[] dayArray(String workingDays) {
        // Returns null, not an empty array, for null, empty or the literal text null in any letter
        // case, and callers test for null before looping. Otherwise it splits on commas only, so
        // "1,7" becomes {"1", "7"}.
        String[] dayArray = null;
        if (workingDays == null || workingDays.equalsIgnoreCase("") || workingDays.equalsIgnoreCase("null")) {
            return null;
        } else {
            dayArray = workingDays.split(",");
        }
        return dayArray;
    }

    /**
     * Set the day check boxes according to the given day type
     *
     * @param index day of work in integer
     */
    private void setDaysChecked(int index) {
        // All boxes are bound and unbound together, so one null box shows that the activity's
        // views are gone.
        if (sunCb == null) return;
        // Boxes are only ever set checked here, never cleared; a number outside 1 to 7 matches no
        // case and changes nothing.
        switch (index) {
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
     * If given doctor details are not found in DB,
     * load them from the server
     *
     * @param hid HCP id
     */
    private void loadProfileFromServer(int hid) {
        // Returns quietly when the views are already unbound, for instance when this post arrives
        // after onDestroy.
        if (docProfileImageView == null) return;
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }
        (new PullDocProfileTask(this, hid)).withHandler(new PullDocProfileTask.OnDocUpdate() {
            @Override
            public void onProfileUpdate(HcpProfile hcpProfile, BusinessHour businessHour, HcpFee hcpFee) {
                // These are the same UI steps as the cached path in loadThisHCP, posted so they
                // run on the main thread whichever thread calls back.
                new Handler(Looper.getMainLooper()).post(() -> setProfileData(hcpProfile, businessHour, hcpFee));
                String[] workingDaysArray = dayArray(businessHour.getDayOfW());
                if (workingDaysArray != null && workingDaysArray.length > 0) {
                    for (int i = 0; i < workingDaysArray.length; i++) {
                        int day = ParseUtils.parseInt(workingDaysArray[i]);
                        runOnUiThread(() -> setDaysChecked(day));
                    }
                }
            }

            @Override
            public void onCompletion(int error) {
                // Only codes that ErrorCode.hasError flags reach onError; a successful completion
                // does nothing more.
                if (ErrorCode.hasError(error)) {
                    onError(error);
                }
            }
        }).execute();
    }

    /**
     * To set the HCP profile details in the UI
     *
     * @param profile  HCP profile details
     * @param hours    HCP business hours
     * @param hcpFee   HCP fee details
     */
    private void setProfileData(HcpProfile profile, BusinessHour hours, HcpFee hcpFee) {
        // Nothing is shown when the profile is null or the views are unbound. Inside this guard,
        // hcpFee and hours must also be non-null, because both are dereferenced.
        if (profile != null && docProfileImageView != null) {
            // Glide scales the photo to 220 by 220 pixels and shows the placeholder drawable until
            // the image loads.
            Glide.with(this)
                    .load(profile.getServingUrl())
                    .apply(new RequestOptions()
                            .override(220, 220)
                            .placeholder(R.drawable.ic_doctor_placeholder_green))
                    .into(docProfileImageView);
            // The name is the normalised title, a space, then the first and last names passed
            // through Utils.removeDrFormName.
            docNameTv.setText(Utils.drProperTitle(profile.getTitle()) + " " + Utils.removeDrFormName(profile.getFirstName() + " " + profile.getLastName()));
            wayuIdTv.setText(String.format("%s %d",getString(R.string.wayu_id), profile.getHcpId()));
            specialityTv.setText(profile.getSpeciality());
            // A consult fee of -1 selects the no-online-consultation text; any other value, 0
            // included, is inserted into the fee format string.
            if (hcpFee.getConsultFee() == -1) {
                feeTv.setText(getResources().getString(R.string.no_online_consult_fee));
            } else {
            feeTv.setText(String.format(getString(R.string.online_consultation_fee), String.valueOf(hcpFee.getConsultFee())));
            }
            // Start and end hours pass through TimeFormater.getLocalTime before they are
            // displayed.
            String strtTime = TimeFormater.getLocalTime(hours.getStartHours());
            String toTime = TimeFormater.getLocalTime(hours.getEndHours());
            fromTimeTv.setText(strtTime);
            toTimeTv.setText(toTime);
        }
    }

}
