/*
 * Lists the consultations that are not completed and keeps that list up to date. loadData reads
 * consults, members, latest chats and doctor profiles from the local Realm in a background
 * transaction, copies them out, sorts them and posts the result to the main thread for the
 * adapter. pullAllConsult fetches open consults from the server with FetchOpenConsultTask and
 * calls loadData when it succeeds. It runs on a swipe, and after start-up when the local store
 * holds fewer than two open consults. New messages, consult reloads and every onResume also call
 * loadData, and the async callbacks check whether onDestroy has cleared the views before touching
 * them.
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
import butterknife.Unbinder;

import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.Member;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WHOngoingConsultActivity extends BaseActivity implements WHOngoingAdapter.OnConsultListener {
    final String TAG = "OngoingConsultAct";
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    /**
     * Created in onCreate so that onPostCreate and onResume, which run after it, can use it.
     */
    private WHOngoingAdapter mAdapter;
    /**
     * Realm instance of the main thread, opened in onCreate and closed in onDestroy; loadData
     * starts its transactions from it.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ongoing_consult);

        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        super.setBannerView(findViewById(R.id.connectionInclude));

        mAdapter = new WHOngoingAdapter(this);
        mRealm = Realm.getDefaultInstance();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(() -> pullAllConsult());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        // The adapter is new at this point, so this branch is taken on creation. The check runs
        // after 1.5 seconds, by which time the loadData started in onResume may have filled the
        // adapter.
        if (mAdapter.isEmpty()) {
            new android.os.Handler().postDelayed(() -> {
                // The views are null once onDestroy has run, so the delayed check is dropped.
                if (swipeRefreshLayout == null) return;
                boolean pullData;
                // Opens its own Realm instance, which the try block closes, instead of using
                // mRealm.
                try (Realm realm = Realm.getDefaultInstance()) {
                    RealmResults<Consult> newConsults = realm.where(Consult.class).notEqualTo("status", "completed").findAll();
                    // Example: one open consult stored locally gives 1 < 2, so a pull is made even
                    // while the list is showing that consult.
                    pullData = newConsults.size() < 2;
                    if (mAdapter.isEmpty() || pullData) {
                        pullAllConsult();
                    }
                }
            }, 1500);
        } else {
            // Same threshold as above, checked without the delay.
            RealmResults<Consult> newConsults = mRealm.where(Consult.class).notEqualTo("status", "completed").findAll();
            boolean pullData = newConsults.size() < 2;
            if (pullData) pullAllConsult();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Binding again gives an Unbinder for this activity; unbinding it sets the three view
        // fields to null, which the delayed, async and network callbacks test for.
        Unbinder unbinder = ButterKnife.bind(this);
        unbinder.unbind();
        mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onNewMessage(ConsultChat chat) {
        Log.i(TAG, "Received Message: " + chat.getMessage());
        // A new chat message can change a consult's latest chat, its read state and the row order,
        // so the whole list is rebuilt.
        loadData();
    }

    @Override
    protected void onConsultReload(int consultId) {
        // Posted to the UI thread because loadData starts its transaction from mRealm, which
        // belongs to that thread.
        runOnUiThread(this::loadData);
    }

    @Override
    public void onConsultClick(Consult c) {
        Log.i(TAG, "Item Clicked: ConstID = " + c.getConstId());
        Intent intent = new Intent(this, ConsultationActivity.class);
        Bundle extras = new Bundle();
        // Passes the consult's five ids to ConsultationActivity as int extras under these keys.
        extras.putInt("const_id", c.getConstId());
        extras.putInt("hcp_id", c.getHcpId());
        extras.putInt("hco_id", c.getHcoId());
        extras.putInt("user_id", c.getUserId());
        extras.putInt("mem_id", c.getMemId());
        intent.putExtras(extras);
        startActivity(intent);
    }

    private void loadData() {
        // Runs on a Realm background thread. Every object is copied out with copyFromRealm so it
        // can be used on the main thread after the transaction ends.
        mRealm.executeTransactionAsync(realm -> {

            // Main-looper handler used to hand the results to the UI.
            Handler handler = new Handler(Looper.getMainLooper());

            try {

                RealmResults<Consult> consults = realm.where(Consult.class).findAll();
                RealmResults<Consult> newConsults = consults.where().notEqualTo("status", Consult.Status.COMPLETED.toString()).findAll();
                // Open consults ordered by constId, highest first; the stable sort further down
                // keeps this order among consults whose chat times are equal or missing.
                RealmResults<Consult> finalResults = newConsults.sort("constId", Sort.DESCENDING);

                final List<Consult> cList = new ArrayList<>();
                final Map<Integer, Member> memberMap = new HashMap<>();
                final Map<Integer, ConsultChat> consultChatMap = new HashMap<>();
                final Map<Integer, String> docNameMap = new HashMap<>();

                for (Consult c : finalResults) {

                    Consult consult = realm.copyFromRealm(c);

                    // Patient of this consult
                    Member member = realm.where(Member.class).equalTo("memId", c.getMemId()).findFirst();
                    memberMap.put(consult.getMemId(), realm.copyFromRealm(member));

                    // Latest chat message of this consult
                    RealmResults<ConsultChat> consultChats = realm.where(ConsultChat.class).equalTo("constId", c.getConstId()).findAll();
                    if (consultChats.size() > 0) {
                        // Sorting by sentTime, newest first, makes first() the latest message.
                        consultChats = consultChats.sort("sentTime", Sort.DESCENDING);
                        consultChatMap.put(consult.getConstId(), realm.copyFromRealm(consultChats.first()));
                    }

                    // Each doctor's profile is read and formatted only once, however many consults
                    // share that doctor id.
                    if (!docNameMap.containsKey(consult.getHcpId())) {
                        HcpProfile hcpProfile = realm.where(HcpProfile.class).equalTo("hcpId", consult.getHcpId()).findFirst();
                        Log.i(TAG, "HCP_ID: " + hcpProfile.realmGet$hcpId() + " Doctor Name: " + hcpProfile.realmGet$firstName());
                        // The name is the title from drProperTitle, followed by the first and last
                        // name passed through removeDrFormName.
                        docNameMap.put(consult.getHcpId(), Utils.drProperTitle(hcpProfile.realmGet$title()) + " " + Utils.removeDrFormName(hcpProfile.realmGet$firstName() + " " + hcpProfile.realmGet$lastName()));
                    }

                    cList.add(consult);

                }
                // Most recent chat first, consults without chat last
                Collections.sort(cList, new Comparator<Consult>() {
                    @Override
                    public int compare(Consult o1, Consult o2) {
                        ConsultChat chat2 = consultChatMap.get(o2.getConstId());
                        // A consult with a chat goes before one without; two consults without a
                        // chat compare as equal.
                        if (chat2 == null) return consultChatMap.get(o1.getConstId()) == null ? 0 : -1;
                        ConsultChat chat1 = consultChatMap.get(o1.getConstId());
                        if (chat1 == null) return 1;
                        long t1 = chat1.getSentTime();
                        long t2 = chat2.getSentTime();
                        // Example: chat1 sent at 200 and chat2 at 100 give -1, so o1 comes first;
                        // equal times give 0.
                        return t1 < t2 ? 1 : t1 <= t2 ? 0 : -1;
                    }
                });

                handler.post(() -> {
                    // onDestroy unbinds the views, so a post that runs after it does nothing.
                    if (emptyTv == null) return;
                    // An empty cList shows the label, and update() clears the previous rows.
                    if (cList.isEmpty()) {
                        emptyTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyTv.setVisibility(View.GONE);
                    }
                    mAdapter.update(cList, memberMap, consultChatMap, docNameMap);
                });
            } catch (Exception e) {
                // An exception in the loop or the sort skips the post, so the list keeps its
                // previous rows.
                e.printStackTrace();
            }
        });
    }

    private void pullAllConsult() {

        // Without a network connection it shows the dialog, stops the refresh spinner that a pull
        // has started, and returns.
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // Turned on here as well because the delayed start-up call does not come from a swipe.
        swipeRefreshLayout.setRefreshing(true);
        new FetchOpenConsultTask(this)
                .withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int error_code) {
                        // After onDestroy the views are unbound and the Realm is closed.
                        if (swipeRefreshLayout == null) return;
                        swipeRefreshLayout.setRefreshing(false);
                        // A failing code goes to onError from BaseActivity; only a success reloads
                        // the list from Realm.
                        if (ErrorCode.hasError(error_code)) {
                            WHOngoingConsultActivity.this.onError(error_code);
                        } else {
                            loadData();
                        }
                    }
                })
                .execute();
    }
}
