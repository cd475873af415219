/*
 * Shows the articles of one doctor, identified by hcpId. When the view is created,
 * DocFeedPullerTask fetches the articles from the server and stores them in Realm; on success,
 * loader 1 is restarted. The loader reads that doctor's HealthFeed rows back from Realm, attaches
 * any UserLikes, and hands detached copies to DocFeedAdapter. Pull to refresh repeats the fetch,
 * and a like click runs WHFeedLikeTask, which also restarts the loader on success. Errors from
 * either task go to the host activity when it implements OnTaskListener.
 */
package com.mimefen.healthfeed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimefen.base.OnTaskListener;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.HealthFeed;
import com.mimefen.model.UserLikes;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.ErrorCode;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBarUtils;
import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class DocFeedFragment extends Fragment implements DocFeedAdapter.OnFeedClickListener, LoaderManager.LoaderCallbacks<List<HealthFeed>> {

    final String TAG = "WHFeedsFragment";

    /**
     * Static, so every instance of this fragment shares it; it is reset to true in onDetach and
     * read only by the scroll listener.
     */
    static boolean stillHasPage = true;

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set to null in
     * onDestroyView.
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.bottomRefreshLayout)
    SmoothProgressBar bottomRefreshLayout;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.emptyTv)
    TextView emptyTv;

    private DocFeedAdapter mAdapter;

    /**
     * Stays 0 until onCreate sets it; it selects both the server request and the Realm query.
     */
    private int hcpId = 0;

    public DocFeedFragment() {}


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Initialize Adapter. */
        mAdapter = new DocFeedAdapter(this);

        // On first creation the arguments must be present, since getArguments() returning null
        // would throw; a missing key yields 0.
        if(savedInstanceState == null)
            hcpId = getArguments().getInt("hcp_id");
        else
            hcpId = savedInstanceState.getInt("hcp_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_doc_feed, container, false);

        // Fills the annotated view fields before onViewCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Id 1 is the only id onCreateLoader handles; initLoader reuses an existing loader with
        // that id instead of creating a new one.
        LoaderManager.getInstance(this).initLoader(1, null, this);

        /* Listen to RecyclerView Scrolling Event. */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Both branches below only write to the log, so scrolling never starts a request.
                int lastItem = dx+dy;
                int totalItem = mAdapter.getItemCount();

                Log.i(TAG, " Last Item: " + lastItem + " Total Item: " + totalItem);
                if (lastItem == totalItem - 1) {
                    /* End of the List */
                    if (totalItem % 9 == 0 && stillHasPage) {
                        Log.i(TAG, "Load New Page.");
                    }
                    else {
                        Log.i(TAG, "No New Page Aspected.");
                    }
                }
            }

            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {}
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* Color the SmoothProcessBar.*/
        bottomRefreshLayout.setSmoothProgressDrawableBackgroundDrawable(
                SmoothProgressBarUtils.generateDrawableWithColors(
                        getResources().getIntArray(R.array.pocket_background_colors),
                        ((SmoothProgressDrawable)bottomRefreshLayout.getIndeterminateDrawable()).getStrokeWidth()));

        /* Set Refresh Listener */
        swipeRefreshLayout.setOnRefreshListener(() -> loadFeeds());

        /* Set the LayoutManager on the list dependind upon the screen size. */
        if(getResources().getBoolean(R.bool.isTablet)) {
            /* For Tablet */
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // With no gap handling, items keep their spans, and invalidateSpanAssignments clears
            // any spans assigned earlier.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            layoutManager.invalidateSpanAssignments();
            recyclerView.setLayoutManager(layoutManager);
        } else {
            /* For Mobile */
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        /* Add divide in the RecyclerView between Cards. */
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Must come before setAdapter, because RecyclerView.Adapter.setHasStableIds throws once
        // the adapter has observers.
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);

        /* Execute Http Call to Load Latest Feeds. */
        loadFeeds();
    }

    // Ask for the latest Feeds from the server using REST API.
    private void loadFeeds() {

        /* Check the internet Connectivity, if not show alert dialog. */
        if (!Network.isNetworkAvailable(getContext())) {
            // With no network a dialog is shown and the refresh spinner is stopped, and no task is
            // started.
            Network.noInternetDialog(getContext());
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The spinner turns on for the initial load as well as for the pull gesture.
        swipeRefreshLayout.setRefreshing(true);

        // A new task is made on each call, because an AsyncTask can be executed only once.
        DocFeedPullerTask pullerTask = new DocFeedPullerTask(getContext(), hcpId);
        pullerTask.withCompleteHandler(new ResultCallback() {
            @Override
            public void onCompletion(int errorCode) {
                // The view may have been destroyed while the task ran, in which case ButterKnife
                // has already set this field to null.
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);

                // Handle Error.
                if (ErrorCode.hasError(errorCode)) {
                    // On error the loader is not restarted, so the old list stays on screen.
                    if (getActivity() instanceof OnTaskListener)
                        ((OnTaskListener) getActivity()).onError(errorCode);
                    // On success, restarting the loader re-reads Realm, where the task has just
                    // written the new rows.
                    return;
                }
                /* Restart the Loader. */
                LoaderManager.getInstance(DocFeedFragment.this).restartLoader(1, null, DocFeedFragment.this);
            }
        });

        pullerTask.execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Binding again to the current view only obtains an Unbinder, which then sets the four view
     * fields to null.
     */
    @Override
    public void onDestroyView() {
        /* Unbind ButterKnife Injected values. */
        ButterKnife.bind(this, getView()).unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the shared flag for the next fragment instance.
        stillHasPage = true;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreate can restore hcpId after recreation.
        outState.putInt("hcp_id", hcpId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFeedClick(HealthFeed feed) {
        Bundle bundle = new Bundle();
        // The detail screen receives the article id under the key art_id.
        bundle.putInt("art_id", feed.realmGet$artId());

        /* Start the new Activity. */
        Intent intent = new Intent(getActivity(), FeedDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onLiked(int articleId) {

        // Same network guard as loadFeeds, but there is no spinner to stop here.
        if (!Network.isNetworkAvailable(getContext())) {
            Network.noInternetDialog(getContext());
            return;
        }
        /* Execute Http Call to like the Feed. */
        WHFeedLikeTask likeTask = new WHFeedLikeTask(getContext(), articleId);
        // On success the loader is restarted so the list reloads from Realm; on error the activity
        // is told if it implements OnTaskListener.
        likeTask.withCompleteHandler(new ResultCallback(){

            @Override
            public void onCompletion(int errorCode) {
                if(ErrorCode.hasError(errorCode)){
                    if (getActivity() instanceof OnTaskListener)
                        ((OnTaskListener) getActivity()).onError(errorCode);
                    return;
                }
                /* Restart the Loader. */
                LoaderManager.getInstance(DocFeedFragment.this).restartLoader(1, null, DocFeedFragment.this);
            }
        });
        likeTask.execute();


    }

    // Handle Loader of a AsyncTask
    @NonNull
    @Override
    public Loader<List<HealthFeed>> onCreateLoader(int id, @Nullable Bundle args) {
        // Only id 1 produces a loader; any other id returns null.
        if(1 == id) {
            return new AsyncTaskLoader<List<HealthFeed>>(getContext()) {
                @Override
                protected void onStartLoading() {
                    super.onStartLoading();
                    // Every start forces a new load, so the query reruns each time the loader
                    // starts rather than reusing earlier results.
                    forceLoad();
                }

                @Override
                public List<HealthFeed> loadInBackground() {
                    // Get Realm Instance
                    Realm realm = Realm.getDefaultInstance();
                    // The background thread opens its own Realm instance, which the finally block
                    // closes.
                    try {
                        // Keeps only this doctor's rows, ordered by artId from highest to lowest;
                        // for example, artIds 5, 9 and 7 come back as 9, 7, 5.
                        RealmResults<HealthFeed> result = realm.where(HealthFeed.class)
                                                                .equalTo("docHcpId", hcpId)
                                                                .findAll()
                                                                .sort("artId", Sort.DESCENDING);
                        if (result == null || result.size() <= 0)
                            return new ArrayList<HealthFeed>();

                        /* Convert to HealthFeed simple model class. */
                        List<HealthFeed> feedList = new ArrayList<>();
                        for (HealthFeed healthFeed : result) {
                            // The copy is detached from Realm, so it stays usable on the main
                            // thread after realm.close.
                            HealthFeed healthFeedCopy = realm.copyFromRealm(healthFeed);
                            // Search Like of the HealthFeed Object.
                            UserLikes likes = realm.where(UserLikes.class).equalTo("artId", healthFeedCopy.realmGet$artId()).findFirst();
                            // Only the first UserLikes with the same artId is used; when there is
                            // none, the copy keeps its own like fields.
                            if (likes != null){
                                // User Liked or Not.
                                healthFeedCopy.addUserCounts(likes);
                            }
                            feedList.add(healthFeedCopy);
                        }
                        return feedList;
                    } finally {
                        realm.close();
                    }
                }
            };
        }
        // Reached only for ids other than 1.
        return null;
    }

    // This method is called when the data is loaded
    @Override
    public void onLoadFinished(@NonNull Loader<List<HealthFeed>> loader, List<HealthFeed> data) {
        // The loader returns an empty list instead of null, so an empty result shows emptyTv.
        if(data.isEmpty())
            emptyTv.setVisibility(View.VISIBLE);
        else
            emptyTv.setVisibility(View.GONE);
        /* Load new Feeds in the Adapter. */
        if(loader.getId() == 1)
            mAdapter.updateData(data);
        else
            mAdapter.updateData(data);
    }

    // This method is called when the data is reset
    @Override
    public void onLoaderReset(@NonNull Loader<List<HealthFeed>> loader) {
        // Empties the adapter so it keeps no items from the reset loader.
        if(loader.getId() == 1)
            mAdapter.updateData(new ArrayList<>());
    }
}
