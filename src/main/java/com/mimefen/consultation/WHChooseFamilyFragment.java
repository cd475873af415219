/*
 * Shows every Member row stored in the local Realm database as a list and, on a tap, opens
 * WHConsultFormActivity for that member together with the host's hcp id. The host activity must
 * implement OnInteractionListener, and onCreate fails at once if it does not. Loader id 1 reads
 * detached copies of all members on a worker thread each time it starts; this happens on resume
 * and again through onRefresh. onLoadFinished then hands the rows to FamilyAdapter, which replaces
 * what it shows. Scrolling switches the host's floating button off and on, and a member without a
 * dob or gender is sent back to the host for editing.
 */
package com.mimefen.consultation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.model.Member;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class WHChooseFamilyFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<Member>> {

    /**
     * Opened in onCreate and closed in onDetach; the loader opens its own instance on its worker
     * thread.
     */
    private Realm mRealm;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.emptyTv)
    TextView emptyTv;
    private OnInteractionListener onInteractionListener;
    final String TAG = "ChooseFamilyFragment";
    /**
     * The host activity must implement this contract; onCreate throws if it does not.
     */
    interface OnInteractionListener{

        /**
         * Supplies the value sent as the "hcp_id" extra to the consult form.
         */
        int getHcpId();
        /**
         * Receives false while the list is dragged or settling and true once it comes to rest.
         */
        void setFabStatus(boolean enable);

        /**
         * Called only after the user presses OK in the dob dialog, with the member that was
         * tapped.
         */
        void onRequestEditForMember(Member member);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof OnInteractionListener){
            onInteractionListener = (OnInteractionListener)getActivity();
        }
        // A host that does not implement the listener leaves the field null, so the fragment stops
        // here rather than failing later on the first scroll or tap.
        if (onInteractionListener  == null){
            throw new NullPointerException("Activity must implement OnInteractionListener");
        }
        mRealm = Realm.getDefaultInstance();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whchoose_family,container,false);
        // Fills recyclerView and emptyTv through WHChooseFamilyFragment_ViewBinding; onViewCreated
        // depends on recyclerView being set here.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter starts empty and must exist before the loader finishes, because
        // onLoadFinished writes straight into it.
        mAdapter = new FamilyAdapter(getContext(),new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging and settling both disable the button, so it is enabled again only once
                // the list is idle.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        onInteractionListener.setFabStatus(false);
                        break;

                    case RecyclerView.SCROLL_STATE_IDLE:
                        onInteractionListener.setFabStatus(true);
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
        // If loader 1 does not exist yet, it is created through onCreateLoader. Because its
        // onStartLoading always calls forceLoad, the members are read again each time the loader
        // starts.
        LoaderManager.getInstance(this).initLoader(1,null,this);
    }

    @Override
    public void onDestroyView() {
        // Creates a fresh binding to the current view and unbinds it at once, which sets
        // recyclerView and emptyTv back to null.
        ButterKnife.bind(this,getView()).unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRealm.close();
    }

    /**
     * restartLoader drops loader 1 and builds a new one, so members added or edited since the last
     * read appear in the list.
     */
    void onRefresh(){
        LoaderManager.getInstance(this).restartLoader(1,null,this);
    }

    /**
     * A member with both a dob and a gender opens the consult form; otherwise the dialog asks for
     * an edit and no form is started.
     */
    private void onMemberSelect(Member member){
        // dob and gender are required; ask for an edit of the member when either is missing
        if (TextUtils.isEmpty(Utils.properString(member.getDob()))||
                TextUtils.isEmpty(Utils.properString(member.getGender()))){

            showDobEditDialog(member);
            return;
        }

        Bundle bundle = new Bundle();
        // The consult form receives the tapped member's id as "mem_id" and the host's id as
        // "hcp_id".
        bundle.putInt("mem_id",member.getMemId());
        bundle.putInt("hcp_id",onInteractionListener.getHcpId());

        Intent intent = new Intent(getActivity(), WHConsultFormActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The dialog has only an OK button, and pressing it passes the same member to the host for
     * editing.
     */
    private void showDobEditDialog(Member member){
        new AlertDialog.Builder(getActivity())
                .setTitle(getContext().getString(R.string.dob_edit_title))
                .setMessage(getContext().getString(R.string.dob_edit_msg))
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    onInteractionListener.onRequestEditForMember(member);
                }).show();
    }


    private FamilyAdapter mAdapter;

    @Override
    public Loader<List<Member>> onCreateLoader(int id, Bundle args) {
        // Only id 1 gets a loader; any other id returns null.
        if (1 == id){
            return new AsyncTaskLoader<List<Member>>(getContext()) {
                @Override
                protected void onStartLoading() {
                    super.onStartLoading();
                    // Loading starts on every start of the loader, even if earlier results are
                    // still held.
                    forceLoad();
                }

                @Override
                public List<Member> loadInBackground() {
                    final List<Member> list = new ArrayList<>();
                    // Realm instances belong to the thread that opened them, so the worker thread
                    // opens its own and closes it in finally, even when the read fails.
                    Realm realm = Realm.getDefaultInstance();

                    try {
                        // copyFromRealm returns unmanaged objects, which the adapter can still
                        // read on the main thread after this instance is closed.
                        realm.executeTransaction(realm1 -> list.addAll(realm1.copyFromRealm(realm1.where(Member.class).findAll())));
                    }finally {
                        realm.close();
                    }
                    return list;
                }
            };
        }

        return null;
    }

    @Override
    public void onLoadFinished(Loader<List<Member>> loader, List<Member> data) {
       if (loader.getId() == 1){
           mAdapter.update(data);
       }else{
           mAdapter.update(data);
       }
    }

    @Override
    public void onLoaderReset(Loader<List<Member>> loader) {
        if (loader.getId() == 1){
            // An empty list clears the rows, so the adapter keeps no members from a loader that no
            // longer exists.
            mAdapter.update(new ArrayList<>());
        }
    }

    /**
     * Holds its own copy of the member rows and binds one member per row; tapping a row sends that
     * member to onMemberSelect.
     */
    class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.ViewHolder> {

        List<Member> mList;
        Context context;
        final String TAG = "FamilyAdapter";
        class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;

            final TextView nameTv;
            final TextView genderAgeTv;
            final TextView memIdTv;
            final ImageView profileImageView;
            public Member mItem;
            ViewHolder(View view) {
                super(view);
                mView = view;
                nameTv = view.findViewById(R.id.name_text);
                genderAgeTv = view.findViewById(R.id.gender_age_text);
                memIdTv = view.findViewById(R.id.mem_id_tv);
                profileImageView = view.findViewById(R.id.profile_imageview);
            }

        }

        public FamilyAdapter(Context context,List<Member> items) {
            // Copies the items into a list of its own, so update can clear it without touching the
            // caller's list.
            mList = new ArrayList<>();
            mList.addAll(items);
            this.context = context;
        }

        void update(List<Member> members){
            // The given list replaces all current rows, including when it is empty.
            mList.clear();
            mList.addAll(members);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.memberlist_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The member is stored on the holder so that, when a holder is reused, the click opens
            // the member it shows now.
            holder.mItem = mList.get(position);
            final Member member = holder.mItem;
            final String nameText = member.getFirstName()+" "+member.getLastName();
            holder.nameTv.setText(nameText);
            // profile picture
            Glide.with(context).load(member.getServingUrl())
                    .apply(new RequestOptions().override(220,220)
                            .placeholder(R.drawable.ic_patient_placeholder_green)).into(holder.profileImageView);

            final String gender = member.getGender();
            final String dobStr = member.getDob();

            final String genderAgeStr = DateFormater.formatGenDob(dobStr, gender);

            holder.genderAgeTv.setText(genderAgeStr);
            int memId = member.getMemId();
            // For example, a member id of 42 is shown as "Member ID: 42".
            holder.memIdTv.setText(String.format("Member ID: %d",memId));
            holder.mView.setOnClickListener(view -> onMemberSelect(holder.mItem));
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the row id.
            return position;
        }
    }
}
