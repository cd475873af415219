/*
 * Shows every Member stored in the default Realm as a clickable list and passes the chosen member
 * to the ICommunicator set on it. An AsyncTaskLoader with id 1 reads and detaches all Member rows
 * on a background thread. onLoadFinished hands the result to the inner FamilyAdapter and toggles
 * the empty-state text. While the fragment is attached, a local broadcast with ACTION_UPDATE
 * restarts that loader so the list reloads. The adapter is created in onCreate, before any view
 * exists, and attached to the RecyclerView in onViewCreated, so the same adapter and its list
 * outlive a re-created view.
 */
package com.mimefen.healthrecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.model.Member;
import com.mimefen.patient.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class HealthDataRightFragment extends Fragment implements HealthDataActivity.ICommunicator, LoaderManager.LoaderCallbacks<List<Member>>{
    final String TAG = "MemberFragment";
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    /**
     * Local broadcast action whose arrival restarts loader 1; package-private, so code in this
     * package can use the same constant.
     */
    static final String ACTION_UPDATE = "action.update.family";
    private FamilyAdapter mAdapter;

    /**
     * Receiver of item clicks; null until setICommunicator is called, and while null, clicks are
     * only logged.
     */
    HealthDataActivity.ICommunicator iCommunicator;


    /**
     * Keeps its own copy of the member list; update replaces the whole copy and redraws every row,
     * with no per-item diffing.
     */
    class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.ViewHolder> {
        Context context;
        final String TAG = "FamilyAdapter";
        List<Member> mList = new ArrayList<>();
        class ViewHolder extends RecyclerView.ViewHolder {
            final View mView;
            final TextView nameTv;
            final ImageView profileImageView;
            public Member mItem;

            ViewHolder(View view) {
                super(view);
                mView = view;
                nameTv = (TextView) view.findViewById(R.id.name_text);
                profileImageView = (ImageView) view.findViewById(R.id.profile_imageview);
            }
        }

        /**
         * A null items leaves the list empty, which is how onCreate builds it before any load has
         * finished.
         */
        FamilyAdapter(Context context, List<Member> items) {
            this.context = context;
            if (items != null) {
                mList.clear();
                mList.addAll(items);
            }
        }

        /**
         * items must be non-null; onLoadFinished returns before calling this on null, and
         * onLoaderReset passes an empty list to clear the rows.
         */
        void update(List<Member> items) {
            mList.clear();
            mList.addAll(items);
            this.notifyDataSetChanged();

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list_small, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            Member member = mList.get(position);
            holder.mItem = member;
            // String concatenation turns a null first or last name into the text null, for example
            // null Smith.
            String fullName = member.getFirstName() + " " + member.getLastName();
            holder.nameTv.setText(fullName);

            // Glide loads the serving URL scaled to 220 by 220 pixels and shows the placeholder
            // until the image arrives.
            Glide.with(context)
                    .load(member.getServingUrl())
                    .apply(new RequestOptions().override(220, 220).placeholder(R.drawable.ic_patient_placeholder_green))
                    .into(holder.profileImageView);
            // The listener reads holder.mItem at click time rather than the local member, so a
            // recycled holder reports the member it currently shows.
            holder.mView.setOnClickListener(
                    v -> onItemClick(holder.mItem)
            );
        }

        /**
         * Returns the first character of gender, or null for null, empty or the text null in any
         * letter case; for example Female gives F.
         */
        public String genderString(String gender) {
            if (gender == null || gender.equalsIgnoreCase("null") || gender.equalsIgnoreCase("")) {
                return null;
            }
            return gender.substring(0, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() becomes the Context Glide uses for every row.
        mAdapter = new FamilyAdapter(getActivity(), null);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_health_data_right, container, false);
        // Fills recyclerView and emptyTv; onViewCreated uses both and relies on this having run
        // first.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        // initLoader reuses an existing loader 1 and its last result if there is one; only the
        // broadcast forces a fresh load, through restartLoader.
        LoaderManager.getInstance(this).initLoader(1, null, this);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with unRegisterBroadcast in onDetach, so the receiver is live for the whole time
        // the fragment is attached, not only while its view exists.
        registerBroadcast();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields before the view is destroyed.
        ButterKnife.bind(this, getView()).unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unRegisterBroadcast();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setICommunicator(HealthDataActivity.ICommunicator iCommunicator){
        this.iCommunicator = iCommunicator;
    }



    @Override
    public void onUpdateMember(Member member) {
        // On this fragment's own side, the communicator call only logs the member id.
        Log.i(TAG, "Member ID: " + member.getMemId());
    }

    private void onItemClick(Member member) {
        Log.i(TAG, "Item Clicked");

        // Without a communicator, the click is logged and goes no further.
        if (iCommunicator != null)
        {
           iCommunicator.onUpdateMember(member);
        }

    }

    @Override
    public Loader<List<Member>> onCreateLoader(int loaderId, @Nullable Bundle args) {
        // Only id 1 is known; any other id returns null.
        switch (loaderId){
            case 1:
                return new AsyncTaskLoader<List<Member>> (getContext()){

                    @Override
                    protected void onStartLoading() {
                        super.onStartLoading();
                        // forceLoad runs on every start, so each start queries Realm again instead
                        // of delivering a cached result.
                        forceLoad();
                    }

                    @Override
                    public List<Member> loadInBackground() {
                        List<Member> members = new ArrayList<>();
                        // A Realm is opened on the loader thread and closed by try-with-resources,
                        // since a Realm instance belongs to the thread that opened it.
                        try(Realm realm = Realm.getDefaultInstance()){
                            realm.executeTransaction(r -> {
                                // copyFromRealm detaches the rows into plain objects, so the list
                                // stays usable after the Realm closes and can be handed to the UI
                                // thread.
                                List<Member> mi = r.copyFromRealm(r.where(Member.class).findAll());
                                members.addAll(mi);
                            });
                        }catch(Exception err){
                            err.printStackTrace();
                        }
                        return members;
                    }
                };
        }
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<Member>> loader, List<Member> items) {
        // Null and empty both show the empty text; only a non-null list reaches the adapter.
        if (items == null || items.isEmpty()) {
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            emptyTv.setVisibility(View.GONE);
        }
        if (items == null) return;
        if (loader.getId() == 1) {
            mAdapter.update(items);
        } else {
            mAdapter.update(items);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<Member>> loader) {
        // Reset drops the adapter's copy once the loader's data is no longer valid.
        if (loader.getId() == 1) {
            mAdapter.update(new ArrayList<>());
        }
    }


    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_UPDATE);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_UPDATE:
                    Log.i(TAG, "GOT BROADCAST");
                    // restartLoader discards any running load and starts a new one, so the list
                    // reflects Realm as it stands after the broadcast.
                    LoaderManager.getInstance(HealthDataRightFragment.this).restartLoader(1,null, HealthDataRightFragment.this);
                    break;

            }
        }
    };
}
