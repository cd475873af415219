/*
 * Shows the heart-rate screen for one member, whose id comes from the launching intent or, after
 * re-creation, from saved state. onCreate sets up the toolbar, fills its title and subtitle from
 * the Realm Member on a background thread, and places a HeartRateFragment in the container.
 * onPostCreate then pulls data from the server and, on success, asks the BaseFragment in the
 * container to reload. memId must be set before loadMemberDetail and showFragment run, since both
 * read it.
 */
package com.mimefen.healthrecord;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.Member;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ErrorCode;

import io.realm.Realm;

public class HeartRateActivity extends BaseActivity {
    final String TAG = "HeartRateActivity";
    /**
     * Stored under the key mem_id both in the launching extras and in the saved state bundle;
     * getInt gives 0 if the key is absent.
     */
    private int memId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate);


        // add back arrow to toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        if (savedInstanceState != null) {
            memId = savedInstanceState.getInt("mem_id");

        } else {
            // getExtras() is dereferenced directly, so the activity must be started with extras.
            memId = getIntent().getExtras().getInt("mem_id");
        }
        super.setBannerView(findViewById(R.id.connectionInclude));
        loadMemberDetail(memId);
        // Runs on re-creation too, replacing any restored fragment in the container with a new one
        // tagged with the SKU name.
        showFragment(ProductSKU.WMD_HT_HR_1617.toString());

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has committed the fragment, so the completion callback can find it
        // in the container.
        loadHtDataFromServer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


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
        // Written before super, so it is part of the bundle that gets saved.
        outState.putInt("mem_id", memId);
        super.onSaveInstanceState(outState);
    }

    private void loadMemberDetail(int memId) {
        new Thread(() -> {
            // Realm is opened and closed on this worker thread; only the strings built from it
            // cross to the UI thread.
            try (Realm realm = Realm.getDefaultInstance()) {
                Member member = realm.where(Member.class).equalTo("memId", memId).findFirst();
                // If no member has this id, findFirst returns null and this dereference throws;
                // the catch below prints it and the toolbar keeps its defaults.
                String fullName = member.getFirstName() + " " + member.getLastName();
                Log.i(TAG, "Gender: " + member.getGender());

                // Example: an age of 34 with gender Male gives 34 yrs, M; a null or empty gender
                // gives just 34 yrs.
                String desc = String.format("%d yrs%s", DateFormater.getDiffYears(member.getDob()),
                        (member.getGender() != null && member.getGender().length() > 0) ? ", " + member.getGender().substring(0, 1) : "");

                runOnUiThread(() -> {
                    getSupportActionBar().setTitle(fullName);
                    getSupportActionBar().setSubtitle(desc);
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    protected void showFragment(String fType) {
        Bundle params = new Bundle();
        params.putInt("mem_id", memId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseFragment fragment = new HeartRateFragment();
        fragment.setArguments(params);
        // replace removes whatever fragment is in the container, so repeated calls leave a single
        // HeartRateFragment there.
        transaction.replace(R.id.container, fragment, fType).commit();
    }

    private void loadHtDataFromServer() {
        // Without a network, the dialog is shown and no request is made.
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }
        Bundle params = new Bundle();
        params.putInt("mem_id", memId);

        new HTDataPullerTask(HeartRateActivity.this, params)
                .withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int errorCode) {
                        // On error, the activity's onError handles the code and the fragment is
                        // not asked to reload.
                        if (ErrorCode.hasError(errorCode)) {
                            HeartRateActivity.this.onError(errorCode);
                            return;
                        }
                        // The fragment is looked up when the task completes rather than captured
                        // earlier, so the callback reaches whichever fragment is in the container
                        // at that moment.
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                        if (fragment instanceof BaseFragment)
                            ((BaseFragment) fragment).onReloadData();

                    }
                }).execute();


    }
}
