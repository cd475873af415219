/*
 * Shows a member's weight trend screen: it sets the member id, puts the member's name and age over
 * gender in the toolbar, places a WeightFragment in the container and then starts a server pull.
 * memId is set in onCreate before anything reads it, and it is written to the saved state so a
 * recreated activity gets the same member. When the pull succeeds, the fragment in the container
 * is asked to reload; on error the base activity's onError handles the code.
 */
package com.mimefen.healthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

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

public class WeightActivity extends BaseActivity {
    final String TAG = "WeightActivity";
    /**
     * Comes from the intent extras on first start and from the saved state after recreation.
     */
    private int memId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        Toolbar t = findViewById(R.id.toolbar);
        setSupportActionBar(t);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        if (savedInstanceState != null) { //when return back from background
            memId = savedInstanceState.getInt("mem_id");
        } else {
            Intent it = getIntent();
            Bundle bundle = it.getExtras();
            // getInt gives 0 when "mem_id" is absent.
            memId = bundle.getInt("mem_id");
        }
        super.setBannerView(findViewById(R.id.connectionInclude));
        loadMemberDetail(memId);
        // The product string is only the fragment tag. Because the fragment is replaced on every
        // onCreate, any restored fragment is swapped for a new one.
        showFragment(ProductSKU.WMD_HT_WT_1614.toString());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate has set memId, and again each time the activity is recreated.
        super.onPostCreate(savedInstanceState);
        //Sync with server for new data addition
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
            default:
                return super.onOptionsItemSelected(item);
        }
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

    /**
     * The Realm query runs on a new thread with its own instance; the toolbar is updated through
     * runOnUiThread because views may only be touched on the UI thread. If no member matches, the
     * access on mem throws, the catch prints it and the title stays unchanged.
     */
    private void loadMemberDetail(final int memId) {
        Thread thread = new Thread(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                final Member mem = realm.where(Member.class).equalTo("memId", memId).findFirst();
                final String memberFullName = mem.getFirstName() + " " + mem.getLastName();
                Log.i(TAG, "Gender: " + mem.getGender());
                // Example: a date of birth 34 years back with gender "Male" gives "34 yrs, M"; an
                // empty or null gender gives "34 yrs".
                final String memberInfo = String.format("%d yrs%s", DateFormater.getDiffYears(mem.getDob()), (mem.getGender() != null && mem.getGender().length() > 0) ? ", " + mem.getGender().substring(0, 1) : "");
                runOnUiThread(() -> {
                    getSupportActionBar().setTitle(memberFullName);
                    getSupportActionBar().setSubtitle(memberInfo);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Whatever the product string, the fragment is always a WeightFragment that gets the current
     * memId.
     */
    protected void showFragment(String product) {
        Bundle args = new Bundle();
        args.putInt("mem_id", memId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        WeightFragment fragment = new WeightFragment();
        fragment.setArguments(args);
        transaction.replace(R.id.container, fragment, product).commit();
    }

    private void loadHtDataFromServer() {
        // Without a network only the dialog is shown; no pull starts, and the fragment keeps its
        // local data.
        if (!Network.isNetworkAvailable(WeightActivity.this)) {
            Network.noInternetDialog(WeightActivity.this);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("mem_id", memId);

        // The pull task only gets the member id in its bundle, stored as an int under "mem_id".
        HTDataPullerTask fetchHtTask = new HTDataPullerTask(this, bundle);
        fetchHtTask.withCompleteHandler(new ResultCallback() {
            @Override
            public void onCompletion(int result) {
                // Errors go to BaseActivity.onError. On success the fragment is found by container
                // id, not by tag.
                if (ErrorCode.hasError(result)) {
                    WeightActivity.this.onError(result);
                } else {
                    Fragment fg = getSupportFragmentManager().findFragmentById(R.id.container);
                    // instanceof is also false when the container is empty, so no reload happens.
                    if (fg instanceof BaseFragment) {
                        ((BaseFragment) fg).onReloadData();
                    }
                }
            }
        }).execute();
    }
}
