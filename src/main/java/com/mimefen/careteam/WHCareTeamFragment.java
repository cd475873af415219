/*
 * Shows the patient's care team. Doctor profiles and their fees are read from the default Realm
 * inside an async transaction, and detached copies are handed to WHCareTeamAdapter on the main
 * thread. A pull-to-refresh, or a refresh run shortly after the view is created, starts
 * RefreshCareTeamTask and rereads Realm when the task succeeds. onNewConsult, called through the
 * adapter listener, checks online availability, any out-of-office window and any draft consult in
 * the temp Realm, then opens the family chooser or the consult form. The Realm opened in onCreate
 * is closed in onDetach. View fields are nulled in onDestroyView, so delayed callbacks check them
 * for null first.
 */
package com.mimefen.careteam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimefen.base.OnTaskListener;
import com.mimefen.base.ResultCallback;
import com.mimefen.consultation.WHChooseFamilyActivity;
import com.mimefen.consultation.WHConsultFormActivity;
import com.mimefen.drprofile.DocProfileActivity;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.network.Network;
import com.mimefen.TRealm;
import com.mimefen.patient.R;
import com.mimefen.search.SearchActivity;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.TimeFormater;
import com.mimefen.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WHCareTeamFragment extends Fragment implements WHCareTeamAdapter.OnCareTeamListener {

    @BindView(R.id.searchLinear)
    LinearLayout searchLinear;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyLinear)
    LinearLayout emptyLinear;

    /**
     * Receives fresh profile and fee data from loadData each time Realm is reread.
     */
    private WHCareTeamAdapter mAdapter;
    /**
     * Default Realm opened in onCreate and closed in onDetach; loadData uses it to start its async
     * transaction.
     */
    private Realm mRealm;
    final String TAG = "WHCareTeamFrag";
    /**
     * Cached result of hasConsultationInDraft, set on each resume and reset to false after
     * clearConsultFromDraft deletes the draft; onNewConsult reads it to decide whether to ask
     * about the draft.
     */
    private boolean hasConsultInDraft = false;

    public WHCareTeamFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opened here rather than in onCreateView, so it stays valid across view re-creation until
        // onDetach closes it.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View root = inflater.inflate(R.layout.fragment_whcare_team, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        searchLinear.setOnClickListener(view1 -> startActivity(new Intent(getActivity(), SearchActivity.class)));

        swipeRefreshLayout.setOnRefreshListener(this::refreshCareTeam);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter = new WHCareTeamAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // Shows the data already stored before the network refresh below replaces it.
        loadData();

        // refresh care team while fragment created
        new Handler().postDelayed(() -> {
            // The view can be destroyed during the 400 ms delay, and unbinding then nulls
            // swipeRefreshLayout; this check skips the refresh in that case.
            if (swipeRefreshLayout != null) refreshCareTeam();
        }, 400);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads Realm on every resume, so changes saved on other screens appear when the user
        // returns.
        loadData();
        hasConsultInDraft = hasConsultationInDraft();
    }

    @Override
    public void onDestroyView() {
        // Binding again and calling unbind nulls the four bound view fields; loadData and the
        // delayed refresh rely on those nulls to detect a destroyed view.
        ButterKnife.bind(this, getView()).unbind();
        // Stops the refresh task so its completion callback does not run against a view that has
        // been torn down.
        RefreshCareTeamTask.cancel(); // Cancel pending AsyncTask
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Pairs with the Realm.getDefaultInstance call in onCreate.
        mRealm.close();
        super.onDetach();
    }

    void onRefresh() {
        loadData();
    }

    /**
     * Reads every HcpProfile and, for each one, the first HcpFee with the same hcpId. Both are
     * copied out of Realm so they can be used on the main thread after the transaction's Realm
     * closes. An empty profile list shows the empty view and leaves the adapter unchanged.
     */
    private void loadData() {

        mRealm.executeTransactionAsync(realm -> {

            // The transaction body runs on a background thread, so the UI work must be posted to
            // the main looper.
            Handler handler = new Handler(Looper.getMainLooper());

            Map<Integer, HcpFee> hcpFeeMap = new HashMap<>();
            RealmResults<HcpProfile> realmResults = realm.where(HcpProfile.class).findAll();
            List<HcpProfile> profiles = realm.copyFromRealm(realmResults);

            for (HcpProfile profile : realmResults) {
                HcpFee hcpFee = realm.where(HcpFee.class)
                        .equalTo("hcpId", profile.realmGet$hcpId())
                        .findFirst();
                // Doctors without a fee record get no map entry, and the adapter looks them up as
                // null.
                if (hcpFee != null) hcpFeeMap.put(profile.realmGet$hcpId(), realm.copyFromRealm(hcpFee));
            }

            handler.post(() -> {
                // The view was destroyed before the read finished, so there is nothing to update.
                if (emptyLinear == null) return;
                if (profiles.isEmpty()) {
                    emptyLinear.setVisibility(View.VISIBLE);
                } else {
                    emptyLinear.setVisibility(View.GONE);
                    mAdapter.update(profiles, hcpFeeMap);
                }
            });
        });
    }

    @Override
    public void onDocCareTeamProfile(int hcpId) {
        Intent intent = new Intent(getActivity(), DocProfileActivity.class);
        intent.putExtra("hcp_id", hcpId);
        startActivity(intent);
    }

    /**
     * Checks in this order: online consult allowed, then out of office, then an existing draft. A
     * doctor out of office gets only the dialog, even if a draft exists.
     */
    @Override
    public void onNewConsult(HcpProfile hcpProfile) {

        if (hcpProfile.realmGet$onLineConsult()) {

            // Runs before the draft check, so an out-of-office doctor never reaches the draft
            // prompt or the family chooser.
            if (isDocOutOfOffice(hcpProfile)) {
                doctorOutOfOfficeAlert(hcpProfile);
                return;
            }
            if (hasConsultInDraft) {
                askForDraftConsult(hcpProfile);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("hcp_id", hcpProfile.realmGet$hcpId());
                Intent intent = new Intent(getActivity(), WHChooseFamilyActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            // Builds the display name from the title helper plus first and last name, after
            // removing any doctor prefix from the name part.
            String name = Utils.drProperTitle(hcpProfile.realmGet$title()) +
                    Utils.removeDrFormName(hcpProfile.realmGet$firstName() + " " + hcpProfile.realmGet$lastName());
            notAvailable(name);
        }
    }

    private void notAvailable(String doctorName) {
        // The string resource is a format pattern whose placeholder receives the doctor's name.
        String message = String.format(getContext().getString(R.string.no_online_consult_fee_payment), doctorName);
        new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.alert))
                .setMessage(message)
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }


    private void doctorOutOfOfficeAlert(HcpProfile hcpProfile) {

        try {
            // The stored dates are numeric timestamp strings. This is reached only after
            // isDocOutOfOffice has parsed them, so the catch covers other failures such as dialog
            // creation.
            long ooo_start_date_old = Long.parseLong(hcpProfile.realmGet$ooo_start_date());
            long ooo_end_date_old = Long.parseLong(hcpProfile.realmGet$ooo_end_date());
            String message = "Your Doctor is Out of Office from "
                    + TimeFormater.convertTimeStampToLocalDate(ooo_start_date_old)
                    + " to " + TimeFormater.convertTimeStampToLocalDate(ooo_end_date_old);
            new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.out_of_office_title))
                    .setMessage(message)
                    .setPositiveButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when both dates are non-empty, are not the literal text "null", parse as
     * longs, and the current time falls inside the inclusive range. For example, start 1000 and
     * end 2000 with now 1500 gives true, while now 2001 gives false. Any parse failure gives
     * false.
     */
    private boolean isDocOutOfOffice(HcpProfile hcpProfile) {

        boolean out_of_office = false;
        try {
            if (!TextUtils.isEmpty(hcpProfile.realmGet$ooo_start_date()) &&
                    !hcpProfile.realmGet$ooo_start_date().equalsIgnoreCase("null")
                    && !TextUtils.isEmpty(hcpProfile.realmGet$ooo_end_date()) &&
                    !hcpProfile.realmGet$ooo_end_date().equalsIgnoreCase("null")) {
                long ooo_start_date_old = Long.parseLong(hcpProfile.realmGet$ooo_start_date());
                long ooo_end_date_old = Long.parseLong(hcpProfile.realmGet$ooo_end_date());
                long currentTime = System.currentTimeMillis();
                // Both ends are inclusive and compared against System.currentTimeMillis, so the
                // stored values are read as epoch milliseconds.
                if (ooo_start_date_old <= currentTime && ooo_end_date_old >= currentTime) {
                    out_of_office = true;
                }
            }
        } catch (Exception e) {
        }
        return out_of_office;
    }

    private void refreshCareTeam() {

        // Without a network, a dialog is shown and the spinner is never turned on, so there is
        // nothing to turn off.
        if (!Network.isNetworkAvailable(getContext())) {
            Network.noInternetDialog(getContext());
            return;
        }

        swipeRefreshLayout.setRefreshing(true);
        RefreshCareTeamTask.with(getContext())
                .setResultHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int errorCode) {

                        // Stops the spinner whether or not the task failed.
                        swipeRefreshLayout.setRefreshing(false);

                        if (ErrorCode.hasError(errorCode)) {
                            // Errors are passed to the host only when it implements
                            // OnTaskListener; otherwise they are dropped silently.
                            if (getActivity() instanceof OnTaskListener) {
                                ((OnTaskListener) getActivity()).onError(errorCode);
                            }
                        } else {
                            // On success the task has written new data to Realm, so the list is
                            // reread from there.
                            loadData();
                        }
                    }
                }).execute();
    }

    private boolean hasConsultationInDraft() {
        // A draft is any Consult stored under the fixed DRAFT_CONSULT_ID.
        // The review screen keeps the draft in the temp Realm.
        try (Realm tempRealm = TRealm.getTempRealm()) {
            return tempRealm.where(Consult.class).equalTo("constId", Utils.DRAFT_CONSULT_ID).findFirst() != null;
        }
    }

    /**
     * DRAFT keeps the stored draft and opens the consult form with load_consult set, to continue
     * it. NEW deletes the draft and starts a fresh consult for this doctor through the family
     * chooser.
     */
    private void askForDraftConsult(HcpProfile hcpProfile) {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.draft_consult_title))
                .setMessage(getString(R.string.draft_consult_msg))
                .setPositiveButton("DRAFT", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    Intent draftIntent = new Intent(getContext(), WHConsultFormActivity.class);
                    Bundle draftBundle = new Bundle();
                    draftBundle.putBoolean("load_consult", true);
                    draftIntent.putExtras(draftBundle);
                    startActivity(draftIntent);
                })
                .setNegativeButton("NEW", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // The deletion runs on its own thread, so the family chooser is started
                    // without waiting for it.
                    clearConsultFromDraft();
                    Bundle bundle = new Bundle();
                    bundle.putInt("hcp_id", hcpProfile.realmGet$hcpId());
                    Intent intent = new Intent(getActivity(), WHChooseFamilyActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                })
                .show();
    }

    /**
     * Removes the draft Consult and its ConsultFile rows in a single temp-Realm transaction, so
     * both go or neither does. The work runs on a new thread, and the Realm is opened and closed
     * there because Realm instances are bound to the thread that opened them.
     */
    private void clearConsultFromDraft() {
        new Thread(() -> {
            Realm realm = TRealm.getTempRealm();
            realm.executeTransaction(realm1 -> {
                RealmResults<Consult> draftConsults = realm1.where(Consult.class)
                        .equalTo("constId", Utils.DRAFT_CONSULT_ID)
                        .findAll();
                draftConsults.deleteAllFromRealm();

                RealmResults<ConsultFile> consultFiles = realm1.where(ConsultFile.class)
                        .equalTo("constId", Utils.DRAFT_CONSULT_ID)
                        .findAll();
                consultFiles.deleteAllFromRealm();
            });
            realm.close();
            // Set only after the transaction and close have finished.
            hasConsultInDraft = false;
        }).start();
    }
}
