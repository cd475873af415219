/*
 * Shows a read-only record of a past consultation. It takes the consultation id and four related
 * ids from the launching intent or from saved state, then starts three asynchronous Realm
 * transactions: one for the consultation header with its doctor, patient and attached files, one
 * for the latest health readings, and one for the chat messages. Each background query copies its
 * results out of Realm into plain objects and posts them to the main looper, where they go to the
 * single MChatAdapter. The adapter must exist before any load starts, because every posted
 * callback writes into it.
 */
package com.mimefen.consultation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimefen.base.BaseActivity;
import com.mimefen.healthrecord.ProductSKU;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.Member;
import com.mimefen.patient.R;
import com.mimefen.utils.KeyboardManger;
import com.mimefen.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class PastConsultationActivity extends BaseActivity {

    private final String TAG = "ConsultationActivity";

    @BindView(R.id.chatListView)
    MRecyclerView chatRecyclerView;

    /**
     * Only constId is used in queries here; the other ids are just carried through
     * onSaveInstanceState so they survive recreation.
     */
    private int constId, userId, hcpId, memId, cmId;
    /**
     * Opened in onCreate and closed in onDestroy; each async transaction below gets its own
     * background Realm passed as the lambda argument.
     */
    private Realm mRealm;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Receives the results of all three loads, which may arrive in any order since each
     * transaction completes independently.
     */
    private MChatAdapter mChatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_consultation);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        super.setBannerView(findViewById(R.id.connectionInclude));

        // Has to be open before the load calls at the end of onCreate, which all go through
        // mRealm.
        mRealm = Realm.getDefaultInstance();

        // If the intent has no extras, all ids stay 0; missing keys also read as 0 through
        // Bundle.getInt.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                constId = extras.getInt("const_id");
                userId = extras.getInt("user_id");
                hcpId = extras.getInt("hcp_id");
                memId = extras.getInt("mem_id");
                cmId = extras.getInt("cm_id");
            }
        } else {
            // Keys must match those written in onSaveInstanceState.
            constId = savedInstanceState.getInt("const_id");
            userId = savedInstanceState.getInt("user_id");
            hcpId = savedInstanceState.getInt("hcp_id");
            memId = savedInstanceState.getInt("mem_id");
            cmId = savedInstanceState.getInt("cm_id");
        }
        // Runs before the loads so the posted callbacks find a non-null adapter.
        initAdapter();
        loadConsultation(constId);
        loadHealthData(constId);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The chat load starts only after onCreate has finished, and its messages are added
        // through addMessageItem rather than updateConsult.
        loadConsultChat(constId);
    }

    private void initAdapter() {
        // Kept as a field so scrollToLast can query and scroll it.
        mLayoutManager = new LinearLayoutManager(this);
        mChatAdapter = new MChatAdapter(this);
        chatRecyclerView.setAdapter(mChatAdapter);
        chatRecyclerView.setLayoutManager(mLayoutManager);
        chatRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The keyboard is hidden before the activity finishes with its transition.
                KeyboardManger.hideKeyBoard(this, getCurrentFocus());
                supportFinishAfterTransition();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.bind(this).unbind();
        // Closes the instance opened in onCreate.
        mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Same keys that onCreate reads back on recreation.
        outState.putInt("const_id", constId);
        outState.putInt("hcp_id", hcpId);
        outState.putInt("user_id", userId);
        outState.putInt("mem_id", memId);
        outState.putInt("cm_id", cmId);

        super.onSaveInstanceState(outState);
    }

    /**
     * Scrolls to the position equal to getContentItemCount(); with 5 content items the target is
     * position 5.
     */
    private void scrollToLast() {
        if(mLayoutManager.canScrollVertically()){
            mLayoutManager.scrollToPosition(mChatAdapter.getContentItemCount());
        }
    }

    private void loadConsultation(int id) {
        // The lambda runs on a background thread, so managed Realm objects are copied with
        // copyFromRealm before being handed to the UI thread, where managed objects from this
        // Realm cannot be used.
        mRealm.executeTransactionAsync(realm -> {
            Consult consult =
                    realm.where(Consult.class)
                            .equalTo("constId", id)
                            .findFirst();
            // When no Consult has this id, nothing is posted and the toolbar and adapter keep
            // their defaults.
            if (consult != null) {
                Consult c = realm.copyFromRealm(consult);
                // The patient and doctor are looked up by the ids stored on the consultation, not
                // by memId or hcpId from the intent.
                Member member = realm.where(Member.class)
                        .equalTo("memId", c.getMemId())
                        .findFirst();

                String patName = member.getFirstName() + " " + member.getLastName();

                HcpProfile hcpProfile = realm.where(HcpProfile.class)
                        .equalTo("hcpId", c.getHcpId())
                        .findFirst();

                // The title is the result of Utils.drProperTitle on the stored title, a space,
                // then the full name passed through Utils.removeDrFormName.
                String titleStr = Utils.drProperTitle(hcpProfile.getTitle()) + " "
                        + Utils.removeDrFormName(hcpProfile.getFirstName() + " " + hcpProfile.getLastName());
                String speciality = hcpProfile.getSpeciality();

                List<ConsultFile> files = new ArrayList<>();
                RealmResults<ConsultFile> fileRealmResults = realm.where(ConsultFile.class)
                        .equalTo("constId", id)
                        .findAll();
                // If there are no files, an empty list is still passed, so updateConsult never
                // gets null for files.
                if (!fileRealmResults.isEmpty()) {
                    files.addAll(realm.copyFromRealm(fileRealmResults));
                }

                // Toolbar and adapter changes must happen on the main thread, so they are posted
                // there from the transaction.
                new Handler(Looper.getMainLooper()).post(() -> {
                    getSupportActionBar().setTitle(titleStr);
                    getSupportActionBar().setSubtitle(speciality);
                    mChatAdapter.updateConsult(patName, c, files);
                });
            }
        });
    }


    /**
     * Seven queries, one per ProductSKU code. Each sorts readings for this consultation by
     * captureDate newest first and keeps only the first. Codes without readings are skipped, so
     * the list holds 0 to 7 entries in query order. For example, if only the BP and HR codes have
     * readings, the list is [latest BP, latest HR].
     */
    private void loadHealthData(int constId) {
        mRealm.executeTransactionAsync(realm -> {
            List<HealthTrendData> dataList = new ArrayList<>();

            RealmResults<HealthTrendData> bpHealthList = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_BP_1612.toString())
                    .equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            if (!bpHealthList.isEmpty()) {
                dataList.add(realm.copyFromRealm(bpHealthList.first()));
            }

            RealmResults<HealthTrendData> bgResults = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_BG_1613.toString())
                    .equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            if (!bgResults.isEmpty()) {
                dataList.add(realm.copyFromRealm(bgResults.first()));
            }

            RealmResults<HealthTrendData> wtResults = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_WT_1614.toString())
                    .equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            if (!wtResults.isEmpty()) {
                dataList.add(realm.copyFromRealm(wtResults.first()));
            }

            RealmResults<HealthTrendData> htResults = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_HT_1615.toString())
                    .equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            if (!htResults.isEmpty()) {
                dataList.add(realm.copyFromRealm(htResults.first()));
            }

            RealmResults<HealthTrendData> hcResults = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_HC_1616.toString())
                    .equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            if (!hcResults.isEmpty()) {
                dataList.add(realm.copyFromRealm(hcResults.first()));
            }

            RealmResults<HealthTrendData> hrResults = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_HR_1617.toString())
                    .equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            if (!hrResults.isEmpty()) {
                dataList.add(realm.copyFromRealm(hrResults.first()));
            }

            RealmResults<HealthTrendData> teResults = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_TE_1618.toString())
                    .equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            if (!teResults.isEmpty()) {
                dataList.add(realm.copyFromRealm(teResults.first()));
            }

            new Handler(Looper.getMainLooper()).post(() -> {
                // Checked because the post runs later on the main thread.
                if (mChatAdapter != null) {
                    mChatAdapter.updateHealthData(dataList);
                }
            });
        });
    }

    //Load the message content
    private void loadConsultChat(final int constId) {
        // Messages are sorted by sentTime ascending, so the adapter gets them oldest first; an
        // empty list is still posted when there are none.
        mRealm.executeTransactionAsync(realm -> {
            RealmResults<ConsultChat> results = realm.where(ConsultChat.class).equalTo("constId", constId)
                    .findAll().sort("sentTime", Sort.ASCENDING);
            final List<ConsultChat> chatList = new ArrayList<>();
            if (!results.isEmpty()) {
                chatList.addAll(realm.copyFromRealm(results));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mChatAdapter != null) {
                    mChatAdapter.addMessageItem(chatList);
                }
            });
        });
    }


}
