/*
 * Shows one doctor's header (photo, name, id label, speciality, online fee) and practice details
 * (clinic, address parts, landline, hospital, a fee field) in text fields. The doctor id is taken
 * from the launching intent or from saved state under hcp_id. Each onResume calls loadData, which
 * reads the HcpProfile and HcpFee records for that id in a background Realm transaction, detaches
 * them and posts them to setData on the main thread. The activity's Realm instance lives from
 * onCreate to onDestroy.
 */
package com.mimefen.drprofile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.base.BaseActivity;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.patient.R;
import com.mimefen.utils.Utils;

import io.realm.Realm;

public class DocPracticeActivity extends BaseActivity implements View.OnClickListener {
    final String TAG = "FeedDocPracticeActivity";
    @BindView(R.id.docProfileImageView)
    RoundedImageView hcpProfileImageView;
    @BindView(R.id.docNameTv)
    TextView docNameTv;
    @BindView(R.id.specialityTv)
    TextView specialityTv;
    @BindView(R.id.wayuIdTv)
    TextView wayuIdTv;
    @BindView(R.id.feeTv)
    TextView feeTv;

    @BindView(R.id.clinicNameTIE)
    TextInputEditText clinicNameTIE;
    @BindView(R.id.addressTIE)
    TextInputEditText addressTIE;
    @BindView(R.id.countryTIE)
    TextInputEditText countryTIE;
    @BindView(R.id.stateTIE)
    TextInputEditText stateTIE;
    @BindView(R.id.cityTIE)
    TextInputEditText cityTIE;
    @BindView(R.id.zipTIE)
    TextInputEditText zipTIE;
    @BindView(R.id.landLineTIE)
    TextInputEditText landLineTIE;
    @BindView(R.id.hospitalTIE)
    TextInputEditText hospitalTIE;
    @BindView(R.id.consultFeeTIE)
    TextInputEditText consultFeeTIE;

    /**
     * Held for the activity's lifetime, used only to start the background transactions in
     * loadData, and closed in onDestroy.
     */
    private Realm mRealm;
    private int hcpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_practice);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        super.setBannerView(findViewById(R.id.connectionInclude));

        mRealm = Realm.getDefaultInstance();

        // Fresh launches read hcp_id from the intent extras, which must be present; recreated
        // activities read the value stored by onSaveInstanceState. A missing key gives 0.
        if (savedInstanceState == null) {
            hcpId = getIntent().getExtras().getInt("hcp_id");
        } else {
            hcpId = savedInstanceState.getInt("hcp_id");
        }

        hcpProfileImageView.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so both the header and the practice fields reflect the stored
        // records each time the screen returns.
        loadData(hcpId);
    }

    @Override
    protected void onDestroy() {
        // Binding again and unbinding sets all bound view fields to null, which the callback
        // posted in loadData detects through hcpProfileImageView.
        ButterKnife.bind(this).unbind();
        mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("hcp_id", hcpId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.docProfileImageView:


                break;
            default:
                break;
        }
    }

    protected void loadData(int id) {
        // Reads profile and fee in a background transaction, then shows detached copies on the main thread
        mRealm.executeTransactionAsync(transRealm ->{
            // Created inside the background body so results can be posted back to the main thread,
            // where the views live.
            Handler handler = new Handler(Looper.getMainLooper());
            final HcpProfile hcpProfile = transRealm.where(HcpProfile.class)
                    .equalTo("hcpId", id)
                    .findFirst();
            final HcpFee hcpFee = transRealm.where(HcpFee.class)
                    .equalTo("hcpId", id)
                    .findFirst();

            // If either record is absent, no update is posted and every field keeps what it showed
            // before, including values from an earlier load.
            if (hcpProfile == null || hcpFee == null) {
                return;
            }

            // Detached copies are needed because the managed objects are tied to the background
            // transaction's Realm and thread.
            HcpProfile profile = transRealm.copyFromRealm(hcpProfile);
            HcpFee fee = transRealm.copyFromRealm(hcpFee);

            handler.post(() -> {
                // Skips the update when onDestroy has already cleared the bound views.
                if (hcpProfileImageView != null) {
                    setData(profile, fee);
                }
            });

        });
    }

    protected void setData(HcpProfile hcpProfile, HcpFee hcpFee) {

        Glide.with(this)
                .load(hcpProfile.realmGet$servingUrl())
                .apply(new RequestOptions()
                        .override(220, 220)
                        .placeholder(R.drawable.ic_doctor_placeholder_green))
                .into(hcpProfileImageView);
        // The title goes through drProperTitle and the first and last names, joined by a space, go
        // through removeDrFormName; the two results are then joined by a space.
        docNameTv.setText(Utils.drProperTitle(hcpProfile.realmGet$title()) + " " + Utils.removeDrFormName((hcpProfile.realmGet$firstName() + " " + hcpProfile.realmGet$lastName())));
        wayuIdTv.setText(String.format("%s %d", getString(R.string.wayu_id), hcpProfile.realmGet$hcpId()));
        specialityTv.setText(hcpProfile.realmGet$speciality());

        // -1 selects the no-online-fee text; any other value, e.g. 250, becomes "250" and is
        // placed into the online_consultation_fee format string.
        if (hcpFee.getConsultFee() == -1) {
            feeTv.setText(getResources().getString(R.string.no_online_consult_fee));

        } else {
            feeTv.setText(String.format(getString(R.string.online_consultation_fee), String.valueOf(hcpFee.getConsultFee())));
        }

        clinicNameTIE.setText(hcpProfile.realmGet$clinic_name());

        addressTIE.setText(hcpProfile.realmGet$address());
        countryTIE.setText(hcpProfile.realmGet$country());
        stateTIE.setText(hcpProfile.realmGet$state());
        cityTIE.setText(hcpProfile.realmGet$city());
        zipTIE.setText(hcpProfile.realmGet$zip());


        landLineTIE.setText(hcpProfile.realmGet$landline_phone());

        hospitalTIE.setText(hcpProfile.realmGet$affiliateHospital());
        // Only a cvFee of zero or more is written, e.g. 300 gives "Rs. 300"; a negative value
        // leaves the field's earlier text untouched.
        if (hcpFee.getCvFee() >= 0) {
            consultFeeTIE.setText("Rs. " + hcpFee.getCvFee());
        }
    }
}
