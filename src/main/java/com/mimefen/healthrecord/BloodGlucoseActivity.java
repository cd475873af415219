/*
 * Screen showing blood glucose data for one member identified by mem_id. onCreate takes the id
 * from saved state or the launching intent, fills the toolbar title and subtitle from the stored
 * Member on a background thread, and places a BloodGlucoseFragment in the container. onPostCreate
 * then pulls health data from the server with HTDataPullerTask, and on success asks the fragment
 * in the container to reload, while errors go to onError. memId is the shared state, saved in
 * onSaveInstanceState so recreation keeps the same member.
 */
package com.mimefen.healthrecord;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.Member;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ErrorCode;

import io.realm.Realm;

public class BloodGlucoseActivity extends BaseActivity {

    final String TAG = "BloodGlucoseActivity";
    private int memId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        // A recreated activity reads the id it saved in onSaveInstanceState; a fresh start reads
        // mem_id from the launching intent's extras, which must be present.
        if(savedInstanceState != null)
            memId = savedInstanceState.getInt("mem_id");
        else
            memId = getIntent().getExtras().getInt("mem_id");

        super.setBannerView(findViewById(R.id.connectionInclude));

        loadMemberDetail(memId);
        showFragment(ProductSKU.WMD_HT_BG_1613.toString());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate on every creation, so a rotation also triggers a fresh server pull.
        loadHtDataFromServer();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Control the menu item via fragment
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                supportFinishAfterTransition();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("mem_id", memId);
        super.onSaveInstanceState(outState);
    }

    private void loadMemberDetail(final int memId) {
        // Realm instances are confined to the thread that opens them, so this thread opens its own
        // and copies plain strings out before handing them to the UI thread.
        Thread thread = new Thread(() -> {
            try(Realm realm = Realm.getDefaultInstance()) {
            Member member = realm.where(Member.class).equalTo("memId", memId).findFirst();
            final String name = member.getFirstName()+" "+member.getLastName();
            Log.i(TAG, "Gender: " + member.getGender());
            // Subtitle is the year difference from DateFormater.getDiffYears plus the gender's
            // first letter, e.g. 30 and "Female" give "30 yrs, F"; a null or empty gender gives
            // just "30 yrs".
            final String desc = String.format("%d yrs%s", DateFormater.getDiffYears(member.getDob()),
                    (member.getGender() != null && member.getGender().length() > 0) ?
                        ", " + member.getGender().substring(0,1) : "");

            runOnUiThread(() -> {
                getSupportActionBar().setTitle(name);
                getSupportActionBar().setSubtitle(desc);
            });
            } catch (Exception e) {
                // A missing member throws at getFirstName and ends here, leaving the toolbar title
                // and subtitle unchanged.
                e.printStackTrace();
            }
        });
        thread.start();
    }

    protected void showFragment(String appSku) {

        // The fragment receives memId through its arguments, which the framework keeps when the
        // fragment is recreated.
        Bundle b = new Bundle();
        b.putInt("mem_id", memId);

        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragManager.beginTransaction();

        BloodGlucoseFragment bgFragment = new BloodGlucoseFragment();
        bgFragment.setArguments(b);

        // replace swaps out whatever the container holds and tags the new fragment with the SKU
        // string.
        transaction.replace(R.id.container, bgFragment, appSku).commit();
    }

    private void loadHtDataFromServer() {
        // When offline, only a dialog is shown and no pull is attempted.
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }

        Bundle b = new Bundle();
        b.putInt("mem_id", memId);

        new HTDataPullerTask(this, b).withCompleteHandler(new ResultCallback() {
            @Override
            public void onCompletion(int errorCode) {
                if(ErrorCode.hasError(errorCode)) {
                    BloodGlucoseActivity.this.onError(errorCode);
                } else {
                    // The fragment is looked up when the pull completes rather than kept from
                    // showFragment, so a replaced or recreated fragment still gets the reload;
                    // anything that is not a BaseFragment is skipped.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                    if(fragment instanceof BaseFragment) {
                        ((BaseFragment)fragment).onReloadData();
                    }
                }
            }
        }).execute();
    }


}
