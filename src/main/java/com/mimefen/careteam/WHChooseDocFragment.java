/*
 * Lists care-team doctors from the local Realm database and lets the user pick one to start a
 * consultation or open a profile. Creating the view starts a network refresh through
 * RefreshCareTeamTask. On success, and on every resume, loadData reads profiles and fees on a
 * Realm background thread and hands unmanaged copies to the adapter on the main thread. The
 * adapter calls back into onDocSelected and onDocProfile, and the fragment drives the host
 * activity's floating button from scroll state and list contents. The Realm instance opened in
 * onCreate is shared by all loads until onDetach closes it.
 */
package com.mimefen.careteam;

import android.content.Context;
import android.content.DialogInterface;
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
import com.mimefen.drprofile.DocProfileActivity;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.network.Network;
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

public class WHChooseDocFragment extends Fragment implements WHChooseDocAdapter.OnCareTeamListener {
    final String TAG = "ChooseCareTeamFrag";
    @BindView(R.id.searchLinear)
    LinearLayout searchLinear;
    @BindView(R.id.emptyLinear)
    LinearLayout emptyLinear;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    private WHChooseDocActivity activity;
    private WHChooseDocAdapter mAdapter;
    private Realm mRealm;

    public WHChooseDocFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be WHChooseDocActivity, since any other host throws ClassCastException
        // here, and setFabStatus is later called on this reference.
        activity = (WHChooseDocActivity) getActivity();
        // Held open for the fragment's whole life so loadData can start async transactions on it;
        // it is closed in onDetach, so no load may start after detach.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_whchoose_doc, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        searchLinear.setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class)));
        swipeRefreshLayout.setOnRefreshListener(() -> refreshCareTeam());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The adapter gets this fragment as its listener, which is how row taps reach
        // onDocSelected and onDocProfile.
        mAdapter = new WHChooseDocAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // A successful refresh ends in loadData, which adds to the load that onResume also runs.
        refreshCareTeam();
        updateFabStatus();
    }

    private void updateFabStatus() {
        // Waits 2000 ms so a load started just before can fill the adapter, and shows the button
        // only if rows exist by then; a Handler built without a looper uses the calling thread's
        // looper, the main thread here.
        new Handler().postDelayed(() -> {
            // swipeRefreshLayout becomes null once onDestroyView unbinds the views, so a delayed
            // callback arriving after the view is gone does nothing.
            if (swipeRefreshLayout == null) return;
            if (!mAdapter.isEmpty()) {
                activity.setFabStatus(true);
            } else {
                activity.setFabStatus(false);
            }
        }, 2000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the host's button while the list is dragged or settling and shows it again when
        // scrolling goes idle, even when the list is empty.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        activity.setFabStatus(true);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        activity.setFabStatus(false);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Binding again and unbinding sets all four view fields to null, which the null checks in
        // updateFabStatus and loadData rely on; the running refresh task is then cancelled.
        ButterKnife.bind(this, getView()).unbind();
        RefreshCareTeamTask.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mRealm.close();
        super.onDetach();
    }

    /**
     * Reloads from the local database only, and unlike the swipe gesture it makes no network call.
     */
    void onRefresh() {
        loadData();
    }

    @Override
    public void onDocSelected(HcpProfile item, HcpFee hcpFee) {
        // A doctor can be chosen only with a fee record, a consult fee other than -1 and the
        // online-consult flag set; anything else shows the unavailable dialog with the doctor's
        // formatted name.
        if (hcpFee != null && hcpFee.getConsultFee() != -1 && item.realmGet$onLineConsult()) {
            // Out-of-office is checked first, so a doctor inside the window gets the dialog
            // instead of the family-chooser screen, which receives the id under "hcp_id".
            if ((isDocOutOfOffice(item))) {
                doctorOutOfOfficeAlert(item);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("hcp_id", item.realmGet$hcpId());
                Intent intent = new Intent(activity, WHChooseFamilyActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            String docName = Utils.drProperTitle(item.realmGet$title()) + " " + Utils.removeDrFormName(item.realmGet$firstName() + " " + item.realmGet$lastName());
            notAvailable(docName);
        }
    }

    @Override
    public void onDocProfile(int hcpId) {
        Intent intent = new Intent(getActivity(), DocProfileActivity.class);
        intent.putExtra("hcp_id", hcpId);
        startActivity(intent);
    }

    private void notAvailable(String doctor) {
        String msg = String.format(getContext().getString(R.string.no_online_consult_fee_payment), doctor);
        new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.doc_unavailable))
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing.
                    }
                })
                .show();
    }

    private void doctorOutOfOfficeAlert(HcpProfile item) {
        try {
            // Both fields are parsed as epoch milliseconds, as in isDocOutOfOffice; a value that
            // fails to parse only prints the trace, and no dialog appears.
            long startTimeStamp = Long.parseLong(item.realmGet$ooo_start_date());
            long lastTimeStamp = Long.parseLong(item.realmGet$ooo_end_date());

            String startDateLocal = TimeFormater.convertTimeStampToLocalDate(startTimeStamp);
            String lastDateLocal = TimeFormater.convertTimeStampToLocalDate(lastTimeStamp);

            String msg = "Your Doctor is Out of Office from "+startDateLocal+ " to "+lastDateLocal;
            new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.out_of_office_title))
                    .setMessage(msg)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when both dates are present, are not the literal "null", parse as numbers,
     * and the current time falls in the window inclusive at both ends; for start 1000, end 5000
     * and now 3000 it returns true, and for now 5001 it returns false. Any parse error also yields
     * false.
     */
    private boolean isDocOutOfOffice(HcpProfile item) {
        try {
            if (TextUtils.isEmpty(item.realmGet$ooo_start_date()) || item.realmGet$ooo_start_date().equalsIgnoreCase("null") || TextUtils.isEmpty(item.realmGet$ooo_end_date()) || item.realmGet$ooo_end_date().equalsIgnoreCase("null")) {
                return false;
            }

            long startTimeStamp = Long.parseLong(item.realmGet$ooo_start_date());
            long lastTimeStamp = Long.parseLong(item.realmGet$ooo_end_date());
            long nowTimeStamp = System.currentTimeMillis();
            if (startTimeStamp <= nowTimeStamp && lastTimeStamp >= nowTimeStamp) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e){

        }
        return false;
    }

    protected void loadData() {
        // The transaction body runs on a Realm background thread, so results are copied out with
        // copyFromRealm before they reach the main thread, where managed objects from another
        // thread cannot be read.
        mRealm.executeTransactionAsync(realm -> {
            final Handler handler = new Handler(Looper.getMainLooper());
            // Maps each doctor id to its first fee record, or to null when none exists; the
            // adapter receives this map alongside the list.
            final Map<Integer, HcpFee> hcpFeeMap = new HashMap<>();
            final RealmResults<HcpProfile> queryResult = realm.where(HcpProfile.class).findAll();
            final List<HcpProfile> hcpProfileList = realm.copyFromRealm(queryResult);
            for (HcpProfile item : queryResult) {
                HcpFee hcpFee = realm.where(HcpFee.class).equalTo("hcpId", item.realmGet$hcpId()).findFirst();
                hcpFeeMap.put(item.realmGet$hcpId(), hcpFee == null ? null : realm.copyFromRealm(hcpFee));
            }
            handler.post(() -> {
                // The view may be destroyed while the query runs, and unbinding nulls emptyLinear,
                // so the posted update then does nothing.
                if (emptyLinear == null) {
                    return;
                }
                // An empty result only shows the empty panel and leaves the adapter's previous
                // rows in place.
                if (hcpProfileList.isEmpty()) {
                    emptyLinear.setVisibility(View.VISIBLE);
                } else {
                    emptyLinear.setVisibility(View.GONE);
                    mAdapter.update(hcpProfileList, hcpFeeMap);
                }
            });
        });
    }

    private void refreshCareTeam() {
        // Without a connection the dialog is shown and the spinner never starts, so nothing needs
        // stopping.
        if (!Network.isNetworkAvailable(getContext())) {
            Network.noInternetDialog(getContext());
            return;
        }

        swipeRefreshLayout.setRefreshing(true);
        RefreshCareTeamTask.with(getContext())
                .setResultHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int errorCode) {
                        // Errors go to the host only when it implements OnTaskListener and are
                        // dropped otherwise; success reloads the list from the local database.
                        swipeRefreshLayout.setRefreshing(false);
                        if (ErrorCode.hasError(errorCode)) {
                            if (getActivity() instanceof OnTaskListener) {
                                ((OnTaskListener) getActivity()).onError(errorCode);
                            }
                        } else {
                            loadData();
                        }
                    }
                })
                .execute();
    }

}
