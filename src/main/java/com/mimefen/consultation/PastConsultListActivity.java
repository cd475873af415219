/*
 * Shows completed consultations, newest first, from the local Realm store, and refreshes that
 * store from the server on request. onResume calls loadData, which queries Realm in a background
 * transaction, builds detached Consult copies plus patient and doctor-name maps, and posts them to
 * the main thread for the adapter and the empty-state label. pullAllConsult runs
 * FetchPastConsultTask after a network check; when the task finishes without error, it calls
 * loadData again unless the Realm instance has been closed. Tapping a row opens
 * PastConsultActionActivity for that consult.
 */
package com.mimefen.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.Consult;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.Member;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.pdf.PastConsultActionActivity;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PastConsultListActivity extends BaseActivity implements PastConsultAdapter.OnConsultTouchListener {

    final String TAG = "PastConsultListActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    private PastConsultAdapter mAdapter;
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_consult_list);
        // Binds recyclerView, swipeRefreshLayout and emptyTv, which the setup below uses, so
        // binding must come first.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        super.setBannerView(findViewById(R.id.connectionInclude));

        // One Realm instance serves the activity's whole life. It starts the load transactions, is
        // checked before reloading, and is closed in onDestroy.
        mRealm = Realm.getDefaultInstance();

        mAdapter = new PastConsultAdapter(this);

        // Pulling the list down starts a server fetch, which shows the refresh spinner and stops
        // it when done.
        swipeRefreshLayout.setOnRefreshListener(this::pullAllConsult);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mAdapter.isEmpty()) {
            // While the list is still empty, a second pull is scheduled 500 ms later on this
            // thread's handler, in addition to the immediate one below.
            new Handler().postDelayed(this::pullAllConsult, 500);
        }
        pullAllConsult();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen, running any exit transition first.
            case android.R.id.home:
                PastConsultListActivity.this.supportFinishAfterTransition();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from Realm each time the screen comes back to the front, so stored data shows
        // without waiting for a fetch.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Binding again and unbinding sets the three view fields to null; the posted callbacks
        // check emptyTv and swipeRefreshLayout for that.
        ButterKnife.bind(this).unbind();
        mRealm.close();
        super.onDestroy();
    }

    @Override
    public void onConsultClick(final Consult consult) {
        Log.i(TAG, "Item Clicked: ConstID = " + consult.getConstId());

        // Only the consult's ids travel in the extras, not the Consult object itself.
        Bundle b = new Bundle();
        b.putInt("const_id", consult.getConstId());
        b.putInt("hcp_id", consult.getHcpId());
        b.putInt("mem_id", consult.getMemId());
        b.putInt("user_id", consult.getUserId());
        b.putInt("hco_id", consult.getHcoId());

        Intent activityIntent = new Intent(this, PastConsultActionActivity.class);
        activityIntent.putExtras(b);
        startActivity(activityIntent);
    }

    private void loadData() {
        // This runs on a Realm background thread, and objects read here are confined to it. That
        // is why every result is copied out with copyFromRealm before it reaches the main thread.
        mRealm.executeTransactionAsync(realm -> {

            // Takes every Consult, keeps those whose status string equals COMPLETED, and sorts
            // them by constId descending, so ids 3, 12 and 9 are listed as 12, 9, 3.
            RealmResults<Consult> consults = realm
                    .where(Consult.class).findAll()
                    .where().equalTo("status", Consult.Status.COMPLETED.toString()).findAll()
                    .sort("constId", Sort.DESCENDING);
            List<Consult> outList = new ArrayList<>();
            Map<Integer, Member> memberMap = new HashMap<>();
            Map<Integer, String> docNameMap = new HashMap<>();
            for (Consult consult : consults) {
                Consult cons = realm.copyFromRealm(consult);
                Member mem = realm.where(Member.class)
                        .equalTo("memId", consult.getMemId())
                        .findFirst();
                memberMap.put(cons.getMemId(), realm.copyFromRealm(mem));

                HcpProfile dr = realm.where(HcpProfile.class)
                        .equalTo("hcpId", cons.getHcpId())
                        .findFirst();

                StringBuilder drNameBd = new StringBuilder();
                // A doctor with a stored profile is shown as Utils.drProperTitle of the title, a
                // space, then Utils.removeDrFormName of first plus last name. Without a profile,
                // the app name is shown instead.
                if (dr != null) {
                    drNameBd.append(Utils.drProperTitle(dr.getTitle()))
                            .append(" ")
                            .append(Utils.removeDrFormName(dr.getFirstName()+" "+dr.getLastName()));
                }
                else {
                    drNameBd.append(getResources().getString(R.string.app_name));
                }
                // Keyed by doctor id, so several consults with the same doctor share one entry.
                docNameMap.put(cons.getHcpId(), drNameBd.toString());

                outList.add(cons);
            }

            // View changes must happen on the main thread. emptyTv is null once onDestroy has
            // unbound the views, and the update is then skipped.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mAdapter != null && emptyTv != null) {
                    if (outList.isEmpty()) {
                        emptyTv.setVisibility(View.VISIBLE);
                    }
                    else {
                        emptyTv.setVisibility(View.GONE);
                    }
                    // The adapter still receives an empty list, so rows from an earlier load are
                    // removed.
                    mAdapter.update(outList, memberMap, docNameMap);
                }
            });
        });
    }

    private void pullAllConsult() {
        // Without a connection a dialog is shown, the spinner is stopped and no fetch runs.
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        new FetchPastConsultTask(this)
                .withCompleteHandler(new ResultCallback() {
                                         @Override
                                         public void onCompletion(int errorCode) {
                                             // The spinner stops on both success and failure.
                                             if (swipeRefreshLayout != null) {
                                                 swipeRefreshLayout.setRefreshing(false);
                                             }
                                             // Errors go to the base activity's onError, and the
                                             // list is not reloaded.
                                             if (ErrorCode.hasError(errorCode)) {
                                                 PastConsultListActivity.this.onError(errorCode);
                                                 return;
                                             }

                                             // onDestroy closes mRealm, and a fetch can finish
                                             // after that. Returning here avoids starting a
                                             // transaction on the closed instance.
                                             if (mRealm.isClosed()) {
                                                 return;
                                             }
                                             loadData();
                                         }
                                     }
                )
                .execute();
    }

}
