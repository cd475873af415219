/*
 * Shows a doctor's photo, name, ID, speciality and fee line, plus practice details (clinic,
 * address, country, state, city, zip, landline, affiliated hospital and a consult fee), for the
 * integer id passed as "hcp_id". onCreate opens the realm from TRealm.getTempRealm and resolves
 * hcpId. Loading happens in onResume, so the data is read again each time the screen returns to
 * the foreground. loadData reads HcpProfile and HcpFee in an async Realm transaction, copies them
 * and posts setData to the main thread. onDestroy nulls the bound views and closes the realm, and
 * the posted task checks hcpProfileImageView so it does nothing after that.
 */
package com.mimefen.healthfeed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.TRealm;
import com.mimefen.base.BaseActivity;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.patient.R;
import com.mimefen.utils.Utils;

import io.realm.Realm;

public class FeedDocPracticeActivity extends BaseActivity implements View.OnClickListener {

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
     * Realm from TRealm.getTempRealm, used by every loadData call and closed in onDestroy.
     */
    private Realm tRealm;
    /**
     * Doctor id from the "hcp_id" extra or the saved bundle; onResume passes it to loadData.
     */
    private int hcpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_practice);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));

        this.tRealm = TRealm.getTempRealm();

        // A null bundle means a fresh start, so the id comes from the intent; after recreation it
        // comes from the saved bundle.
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
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so each return to this
        // screen queries the realm again and refills the views.
        loadData(hcpId);
    }


    @Override
    protected void onDestroy() {
        ButterKnife.bind(this).unbind();
        tRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("hcp_id", this.hcpId);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    protected void loadData(final int hcpId) {
        // The transaction body runs on a background thread with its own Realm, so results are
        // copied before they cross to the main thread.
        tRealm.executeTransactionAsync(bgRealm -> {

            // Main-looper handler, so setData runs on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            final HcpProfile profile = bgRealm
                    .where(HcpProfile.class)
                    .equalTo("hcpId", hcpId)
                    .findFirst();

            final HcpFee hcpFee = bgRealm.where(HcpFee.class).equalTo("hcpId", hcpId).findFirst();

            // findFirst returns null when none matches; then nothing is shown.
            if (profile == null || hcpFee == null) {
                return;
            }
            // Detached copies stay readable after the background Realm is closed.
            final HcpProfile tProfile = bgRealm.copyFromRealm(profile);
            final HcpFee tHcpFee = bgRealm.copyFromRealm(hcpFee);

            handler.post(() -> {
                // hcpProfileImageView is null after onDestroy unbinds the views, so a result that
                // arrives late is dropped.
                if (hcpProfileImageView != null) {
                    setData(tProfile, tHcpFee);
                }
            });
        });
    }

    /**
     * Fills the header and practice fields from detached copies; it must run on the main thread,
     * as loadData arranges.
     */
    protected void setData(final HcpProfile profile, final HcpFee hcpFee) {

        Glide.with(this).load(profile.realmGet$servingUrl()).apply(new RequestOptions().override(220, 220)
                .placeholder(R.drawable.ic_doctor_placeholder_green)).into(hcpProfileImageView);


        docNameTv.setText(Utils.drProperTitle(profile.realmGet$title()) + " " + Utils.removeDrFormName(profile.realmGet$firstName() + " " + profile.realmGet$lastName()));
        wayuIdTv.setText(String.format("%s %d", getString(R.string.wayu_id), profile.realmGet$hcpId()));
        specialityTv.setText(profile.realmGet$speciality());

        // A consult fee of -1 shows the no-online-fee text; any other value, for example 500,
        // becomes "500" inside the online_consultation_fee format.
        if (hcpFee.getConsultFee() == -1) {
            feeTv.setText(getResources().getString(R.string.no_online_consult_fee));
        } else {
            feeTv.setText(String.format(getString(R.string.online_consultation_fee), String.valueOf(hcpFee.getConsultFee())));
        }

        // Practice fields are copied straight from the profile without any change.
        clinicNameTIE.setText(profile.realmGet$clinic_name());
        addressTIE.setText(profile.realmGet$address());
        countryTIE.setText(profile.realmGet$country());
        stateTIE.setText(profile.realmGet$state());
        cityTIE.setText(profile.realmGet$city());
        zipTIE.setText(profile.realmGet$zip());
        landLineTIE.setText(profile.realmGet$landline_phone());
        hospitalTIE.setText(profile.realmGet$affiliateHospital());
        // The consult fee field is filled only for zero or more, as "Rs. " plus the number, so 300
        // gives "Rs. 300"; a negative cv fee leaves the field as it was.
        if (hcpFee.getCvFee() >= 0) {
            consultFeeTIE.setText("Rs. " + hcpFee.getCvFee());
        }

    }


}
