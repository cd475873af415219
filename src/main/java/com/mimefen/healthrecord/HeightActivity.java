/*
 * Hosts the height screen for one member. It titles the toolbar with the member's name, age and
 * gender initial, places a HeightFragment in the container, and then pulls height data from the
 * server. The member id goes from the launching intent or saved state into both the fragment
 * arguments and the pull task. When the pull succeeds, whichever fragment is in the container at
 * that moment is told to reload.
 */
package com.mimefen.healthrecord;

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

public class HeightActivity extends BaseActivity {
    final String TAG = "HeightActivity";
    private int memId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_height);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        if (savedInstanceState != null) {
            memId = savedInstanceState.getInt("mem_id");
        } else {
            // First launch needs an extras Bundle with mem_id; without extras, getExtras() is null
            // and this throws.
            memId = getIntent().getExtras().getInt("mem_id");
        }

        super.setBannerView(findViewById(R.id.connectionInclude));
        loadMemberDetail(memId);
        showFragment(ProductSKU.WMD_HT_HT_1615.toString());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has queued the fragment; the pull's completion looks the fragment up
        // again instead of holding a reference.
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

    private void loadMemberDetail(int memId) {
        new Thread(() -> {
            // Realm instances are confined to their thread, so this worker opens its own, and
            // try-with-resources closes it.
            try (Realm realm = Realm.getDefaultInstance()) {
                Member mem = realm.where(Member.class).equalTo("memId", memId).findFirst();
                // If no member matches, mem is null; the resulting exception is caught below and
                // the toolbar keeps its default title.
                final String name = mem.getFirstName() + " " + mem.getLastName();
                Log.i(TAG, "Gender: " + mem.getGender());
                // For example, an age of 30 and gender "Female" give "30 yrs, F", while a null or
                // empty gender gives "30 yrs".
                final String details = String.format("%d yrs%s",
                        DateFormater.getDiffYears(mem.getDob()),
                        ((mem.getGender() != null && mem.getGender().length() > 0) ? ", " + mem.getGender().substring(0, 1) : ""));
                // Toolbar changes must run on the main thread.
                runOnUiThread(()->{
                        getSupportActionBar().setTitle(name);
                        getSupportActionBar().setSubtitle(details);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    protected void showFragment(String tag) {
        Bundle args = new Bundle();
        args.putInt("mem_id", memId);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        HeightFragment fragment = new HeightFragment();
        fragment.setArguments(args);
        // replace leaves a single fragment in the container, tagged with the height SKU.
        ft.replace(R.id.container, fragment, tag).commit();

    }

    private void loadHtDataFromServer() {
        // When offline, only a dialog is shown and no pull or reload happens.
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }
        Bundle args = new Bundle();
        args.putInt("mem_id", memId);

        new HTDataPullerTask(this, args).withCompleteHandler(new ResultCallback() {
            @Override
            public void onCompletion(int errorCode) {
                if (ErrorCode.hasError(errorCode)) {
                    HeightActivity.this.onError(errorCode);
                    return;
                }
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                // The lookup happens at completion time, so a fragment added after the pull
                // started still gets the reload; content that is not a BaseFragment is skipped.
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onReloadData();
                }
            }
        }).execute(new Void[0]);
    }

}
