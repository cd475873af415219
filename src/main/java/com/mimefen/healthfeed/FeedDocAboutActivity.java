/*
 * Shows a doctor's qualifications, registration, practice start, expertise, awards, languages,
 * photo, name, ID and online consultation fee for the integer id passed as "hcp_id". onCreate
 * opens the realm from TRealm.getTempRealm, takes hcpId from the intent or from the saved state,
 * and calls loadData once. loadData queries HcpProfile and HcpFee in an async Realm transaction,
 * copies both out of Realm and posts setData to the main thread, where the views are filled.
 * onDestroy nulls the bound views and closes the realm. The posted task checks a bound field
 * first, so it does nothing after that.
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

public class FeedDocAboutActivity extends BaseActivity implements View.OnClickListener {

    final String TAG = "FeedDocAboutActivity";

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


    @BindView(R.id.degreeTIE)
    TextInputEditText degreeTIE;

    @BindView(R.id.registrationTIE)
    TextInputEditText registrationTIE;

    @BindView(R.id.sinceTIE)
    TextInputEditText sinceTIE;

    @BindView(R.id.expertiseTIE)
    TextInputEditText expertiseTIE;

    @BindView(R.id.awardTIE)
    TextInputEditText awardTIE;

    @BindView(R.id.languageTIE)
    TextInputEditText languageTIE;

    /**
     * Realm from TRealm.getTempRealm, used to start the async load and closed in onDestroy.
     */
    private Realm tRealm;
    /**
     * Doctor id from the "hcp_id" extra or the saved bundle; written back in onSaveInstanceState.
     */
    private int hcpId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_about);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));

        this.tRealm = TRealm.getTempRealm();

        // A null bundle means a fresh start, so the id comes from the intent extras; otherwise it
        // comes from the value saved before recreation.
        if (savedInstanceState == null) {
            hcpId = getIntent().getExtras().getInt("hcp_id");
        } else {
            hcpId = savedInstanceState.getInt("hcp_id");
        }

        hcpProfileImageView.setOnClickListener(this);
        // Loaded once per creation; a recreated activity loads again with the saved id.
        loadData(hcpId);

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


    protected void loadData(int hcpId) {

        // The lambda runs on a background thread with its own Realm instance, so objects read
        // there must be copied before the main thread uses them.
        tRealm.executeTransactionAsync(bgRealm -> {

            // Bound to the main looper, so setData runs on the UI thread where views may be
            // touched.
            Handler handler = new Handler(Looper.getMainLooper());

            final HcpProfile profile = bgRealm
                    .where(HcpProfile.class)
                    .equalTo("hcpId", hcpId)
                    .findFirst();

            final HcpFee hcpFee = bgRealm.where(HcpFee.class).equalTo("hcpId", hcpId).findFirst();

            // findFirst returns null when nothing matches; then nothing is shown.
            if (profile == null || hcpFee == null) {
                return;
            }
            // copyFromRealm gives detached copies that stay readable after the background Realm is
            // closed.
            final HcpProfile tProfile = bgRealm.copyFromRealm(profile);
            final HcpFee tHcpFee = bgRealm.copyFromRealm(hcpFee);

            handler.post(() -> {
                // degreeTIE is null once onDestroy has unbound the views, so a result that arrives
                // after that is dropped instead of written into released views.
                if (degreeTIE != null) {
                    setData(tProfile, tHcpFee);
                }
            });

        });

    }


    /**
     * Fills the views from the detached copies; it must run on the main thread, as loadData
     * arranges.
     */
    protected void setData(final HcpProfile profile, final HcpFee hcpFee) {

        degreeTIE.setText(profile.realmGet$qualification());
        registrationTIE.setText(profile.realmGet$licenseNumber());
        sinceTIE.setText(profile.realmGet$practiseSince());
        expertiseTIE.setText(profile.realmGet$expertise());
        awardTIE.setText(profile.realmGet$award());
        languageTIE.setText(profile.realmGet$language());


        Glide.with(this).load(profile.realmGet$servingUrl()).apply(new RequestOptions().override(220, 220)
                .placeholder(R.drawable.ic_doctor_placeholder_green)).into(hcpProfileImageView);


        // The name is the title passed through Utils.drProperTitle, then a space, then first and
        // last name joined by a space and passed through Utils.removeDrFormName.
        docNameTv.setText(Utils.drProperTitle(profile.realmGet$title()) + " " + Utils.removeDrFormName(profile.realmGet$firstName() + " " + profile.realmGet$lastName()));
        // The format joins the wayu_id string and the numeric id with a space.
        wayuIdTv.setText(String.format("%s %d", getString(R.string.wayu_id), profile.realmGet$hcpId()));
        specialityTv.setText(profile.realmGet$speciality());

        // A consult fee of -1 shows the no-online-fee text; any other value, for example 500,
        // becomes the string "500" inside the online_consultation_fee format.
        if (hcpFee.getConsultFee() == -1) {
            feeTv.setText(getResources().getString(R.string.no_online_consult_fee));
        } else {
            feeTv.setText(String.format(getString(R.string.online_consultation_fee), String.valueOf(hcpFee.getConsultFee())));
        }

    }

}
