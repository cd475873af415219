/*
 * Hosts BloodPressureFragment for one member, identified by mem_id from the launching intent or
 * the saved state. onCreate sets up the toolbar, starts a background read of the member for the
 * toolbar title, and puts the fragment in the container. onPostCreate then pulls this member's
 * health data from the server with HTDataPullerTask. When the pull succeeds, whichever
 * BaseFragment sits in the container is told to reload.
 */
package com.mimefen.healthrecord;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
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

public class BloodPressureActivity extends BaseActivity {
    final String TAG = "BloodPressureActivity";
    private int memId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        if (savedInstanceState != null) {
            memId = savedInstanceState.getInt("mem_id");
        } else {
            // A fresh start requires extras holding mem_id; if getExtras() returns null, this
            // throws.
            memId = getIntent().getExtras().getInt("mem_id");
        }

        super.setBannerView(findViewById(R.id.connectionInclude));

        loadMemberDetail(memId);

        // Runs on every create, including recreation, and replaces whatever fragment the container
        // holds, tagging the new one with the blood-pressure SKU.
        showFragment(ProductSKU.WMD_HT_BP_1612.toString());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The pull starts after onCreate, once the fragment transaction has been committed, so its
        // completion can find a fragment to reload.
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
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mem_id", memId);
    }

    /**
     * Reads the Member on a worker thread with its own Realm, closed by try-with-resources, and
     * posts the title and subtitle to the UI thread. If no member matches, findFirst returns null
     * and the next call throws; the catch only logs it, leaving the toolbar unchanged.
     */
    private void loadMemberDetail(int memId) {
        new Thread(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                Member member = realm.where(Member.class).equalTo("memId", memId).findFirst();
                String title = member.getFirstName() + " " + member.getLastName();
                Log.i(TAG, "Gender: " + member.getGender());
                // An age of 42 with gender "Female" gives "42 yrs, F", while a null or empty
                // gender gives just "42 yrs".
                String subTitle = String.format(
                        "%d yrs%s",
                        DateFormater.getDiffYears(member.getDob()),
                        (member.getGender() != null && member.getGender().length() > 0)?
                                ", " + member.getGender().substring(0, 1) : "");

                this.runOnUiThread(() -> {
                    getSupportActionBar().setTitle(title);
                    getSupportActionBar().setSubtitle(subTitle);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    protected void showFragment(String productSKU) {
        Bundle bundle = new Bundle();
        bundle.putInt("mem_id", memId);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        BloodPressureFragment fragment = new BloodPressureFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.container, fragment, productSKU).commit();
    }

    private void loadHtDataFromServer() {
        // Without a network only a dialog is shown and no pull starts.
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("mem_id", memId);

        new HTDataPullerTask(this, bundle).withCompleteHandler(new ResultCallback() {
            @Override
            public void onCompletion(int errorCode) {
                // On success the fragment is looked up at completion time, so one put in the
                // container during the pull is the one reloaded; a fragment that is not a
                // BaseFragment is skipped.
                if (ErrorCode.hasError(errorCode)) {
                    BloodPressureActivity.this.onError(errorCode);
                } else {
                    Fragment fragment = BloodPressureActivity.this.getSupportFragmentManager()
                            .findFragmentById(R.id.container);
                    if (fragment instanceof BaseFragment) {
                        // reload the data shown by the current fragment
                        ((BaseFragment)fragment).onReloadData();
                    }
                }
            }
        }).execute();
    }
}
