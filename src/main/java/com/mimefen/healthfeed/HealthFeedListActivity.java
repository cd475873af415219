/*
 * Shows locally stored health articles in a list, with two staggered columns on tablets and the
 * highest artId first, and keeps that store filled from the server. Each load runs a Realm
 * transaction off the main thread. It copies the rows out with the user's own like and share
 * counts added and posts the copies to the adapter on the main looper. Pull-to-refresh, an empty
 * store and a like each start a background task whose completion callback reloads the list from
 * the store. Scrolling to the last item asks for the next page of nine, and isInProgress blocks
 * that request while any task started here is running.
 */
package com.mimefen.healthfeed;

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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.HealthFeed;
import com.mimefen.model.UserLikes;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.ErrorCode;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to HealthFeedAdapter in onCreate as its OnFeedClickListener, so the adapter's row actions
 * arrive at onFeedClick, onFeedLike and onFeedShare.
 */
public class HealthFeedListActivity extends BaseActivity implements HealthFeedAdapter.OnFeedClickListener {

    /**
     * ButterKnife.bind fills these three fields in onCreate through
     * HealthFeedListActivity_ViewBinding, and unbind sets them back to null, which is why later
     * callbacks check the views for null.
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emptyTv)
    TextView emptyTv;

    final String TAG = "HealthFeedListActivity";
    //realm
    private Realm mRealm;

    /**
     * Created once in onCreate. A full load replaces its rows through updateData, paging appends
     * through addNewData, and its item count drives the page arithmetic.
     */
    private HealthFeedAdapter mAdapter;
    /**
     * Set when a like or a server pull completes. Once true, an empty store no longer starts a
     * server pull from loadHealthFeed.
     */
    private boolean hasPulledFromServer;
    /**
     * True while a like, pull or page task is running. onRefreshInProgress keeps it in step with
     * the refresh spinner, and the scroll listener will not request another page while it is set.
     */
    private boolean isInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_feed);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));

        // Main-thread Realm kept for the activity's life. The async transactions below are started
        // from it, and it is closed in onDestroy.
        mRealm = Realm.getDefaultInstance();

        mAdapter = new HealthFeedAdapter(this);
        // A swipe always goes to the server, and the list changes only after the pull task's
        // callback reloads it from the store.
        refreshLayout.setOnRefreshListener(() -> {
            loadFeedsFromServer();
        });

        // On tablets two staggered columns are used, and GAP_HANDLING_NONE stops the layout
        // manager from moving items between columns to fill gaps.
        if(getResources().getBoolean(R.bool.isTablet)) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            layoutManager.invalidateSpanAssignments();
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        // The first fill comes from the local store, and an empty store in turn starts a server
        // pull.
        loadHealthFeed();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Paging assumes pages of nine rows. When the bottom visible child is the adapter's last
        // item and the count is an exact multiple of nine, another page is assumed to exist.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
            }
            public void onScrolled(RecyclerView view, int dx, int dy) {

                // Adapter position of the bottom-most attached child, which is the last row on
                // screen in a linear list.
                int currentLastItem = view.getChildAdapterPosition(view.getChildAt(view.getChildCount() - 1));
                int totalItem = mAdapter.getItemCount();
                Log.i(TAG," Last Item: "+ currentLastItem+" Total Item: "+totalItem);

                // With 18 items and position 17 on screen, 18 % 9 is 0, so loadNewPage asks for
                // page 3. With 20 items, 20 % 9 is 2, so no request is made.
                if(!isInProgress && (currentLastItem == (totalItem-1))) {
                    //check next page exists
                    if((totalItem)%9 == 0) {
                        Log.i(TAG,"Load New Page.");
                        loadNewPage(totalItem);
                    } else {
                        Log.i(TAG,"No New Page Aspected.");
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The toolbar's up arrow closes the screen and runs its exit transition, if one is
                // set.
                supportFinishAfterTransition();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        Unbinder unbinder = ButterKnife.bind(this);
        unbinder.unbind();
        // Closes only the activity's own Realm; each async transaction works on the instance
        // passed into execute.
        mRealm.close();
        super.onDestroy();
    }

    @Override
    public void onFeedClick(HealthFeed feed) {
        Bundle bundle = new Bundle();
        // Only the article's artId goes to the detail screen, under the key art_id.
        bundle.putInt("art_id", feed.realmGet$artId());
        Intent intent = new Intent(this, HealthFeedDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFeedLike(HealthFeed feed) {
        if(!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }
        onRefreshInProgress(true);
        final WHFeedLikeTask task = new WHFeedLikeTask(this, feed.realmGet$artId())
                .withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int errorCode) {
                        hasPulledFromServer = true;
                        onRefreshInProgress(false);
                        if(ErrorCode.hasError(errorCode)) {
                            onError(errorCode);
                            return;
                        }
                        loadHealthFeed();
                    }
                });

        task.execute();
    }

    @Override
    public void onFeedShare(HealthFeed feed) {
        // The shared text is a web link built from the artId, and the chooser lets the user pick
        // the app that sends it.
        String url = String.format("http://www.health-articles.example/viewarticles.html#/viewarticles?art_id=%s",feed.realmGet$artId());
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(sharingIntent, "Share Health Feed"));
    }

    /**
     * The one place that sets both isInProgress and the spinner, so the scroll guard and the
     * indicator stay in step. The null check covers calls made after the views are unbound.
     */
    private void onRefreshInProgress(boolean show) {
        isInProgress = show;
        if(refreshLayout != null) {
            refreshLayout.setRefreshing(show);
        }
    }

    /**
     * Asks for page 1, which replaces every stored HealthFeed row. hasPulledFromServer is set only
     * on success, so after a failed pull the next empty load tries again.
     */
    private void loadFeedsFromServer() {
        if(!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }
        onRefreshInProgress(true);
        final HealthFeedPullerTask task = new HealthFeedPullerTask(this)
                .withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int errorCode) {
                        onRefreshInProgress(false);
                        if(ErrorCode.hasError(errorCode)) {
                            onError(errorCode);
                            return;
                        }
                        hasPulledFromServer = true;
                        loadHealthFeed();
                    }
                });
        task.execute();
    }

    /**
     * The query runs on Realm's background thread. Rows are copied with copyFromRealm because
     * managed Realm objects cannot be handed to the main thread.
     */
    private void loadHealthFeed() {
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A larger artId sorts earlier, and loadNextPage relies on this order when it asks
                // for ids below the last one shown.
                RealmResults<HealthFeed> data = realm.where(HealthFeed.class).findAll().sort("artId", Sort.DESCENDING);

                if(data != null && data.size() >0) {
                    List<HealthFeed> pojos = new ArrayList<>();

                    for (HealthFeed feed : data) {
                        HealthFeed pojo = realm.copyFromRealm(feed);
                        //add the user's own likes and shares to the copy
                        UserLikes likes = realm.where(UserLikes.class)
                                .equalTo("artId", pojo.realmGet$artId())
                                .findFirst();

                        if(likes != null) {
                            // Adds the user's local like and share counts to the detached copy
                            // only; the stored row is unchanged. For example, userLike 2 plus 1
                            // local like shows 3, and a missing userLike counts as 0.
                            pojo.addUserCounts(likes);
                        }

                        pojos.add(pojo);
                    }

                    //update on the main thread
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Views are touched only here on the main looper, and the emptyTv check stops
                    // the update once the views are unbound.
                    handler.post(() -> {
                        if(mAdapter != null) {
                            mAdapter.updateData(pojos);
                        }

                        if(emptyTv == null) return;
                        //check size
                        if(pojos.size() < 1) {
                            //needed to load the data from Server.
                            if(!hasPulledFromServer) {
                                loadFeedsFromServer();
                            }
                            emptyTv.setVisibility(View.VISIBLE);
                        } else {
                            emptyTv.setVisibility(View.GONE);
                        }
                    });
                } else {
                    //database clear
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Empty store: fetch from the server unless a like or pull has already completed.
                        if(!hasPulledFromServer) {
                            loadFeedsFromServer();
                        }
                    });
                }
            }
        });
    }

    /**
     * Turns the item count into a 1-based page number: 9 items give page 2 and 27 give page 4. On
     * success loadNextPage reads the new rows back from the store.
     */
    private void loadNewPage(int totalItem) {
        int page = (int)(totalItem/9)+1;
        Log.i(TAG," Page Request: "+page);
        if(!Network.isNetworkAvailable(HealthFeedListActivity.this)) {
            Network.noInternetDialog(HealthFeedListActivity.this);
            return;
        }

        onRefreshInProgress(true);
        final NextPagePullerTask task = new NextPagePullerTask(HealthFeedListActivity.this,page)
                .withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int errorCode) {
                        onRefreshInProgress(false);
                        if(ErrorCode.hasError(errorCode)) {
                            onError(errorCode);
                            return;
                        }
                        loadNextPage();
                    }
                });
        task.execute();
    }

    /**
     * Appends stored rows older than the adapter's last item, and does nothing if getLastItem
     * returns null.
     */
    private void loadNextPage() {
        if(mAdapter == null) return;
        HealthFeed lastObject = mAdapter.getLastItem();

        if(lastObject == null) return;

        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                //get the new page item data
                RealmResults<HealthFeed> result = realm.where(HealthFeed.class)
                        .lessThan("artId", lastObject.realmGet$artId())
                        .findAll()
                        .sort("artId", Sort.DESCENDING);

                // The query takes every stored row with an artId below the last shown one, in
                // descending order. If the last shown artId is 120, rows 119, 115 and so on are
                // appended.
                if(result != null && result.size()>0) {

                    List<HealthFeed> pojos = new ArrayList<>();

                    for (HealthFeed feed : result) {
                        HealthFeed pojo = realm.copyFromRealm(feed);
                        //add the user's own likes and shares to the copy
                        UserLikes likes = realm.where(UserLikes.class)
                                .equalTo("artId", pojo.realmGet$artId())
                                .findFirst();

                        if(likes != null) {
                            pojo.addUserCounts(likes);
                        }

                        pojos.add(pojo);
                    }

                    //update on the main thread
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        if (mAdapter != null) {
                            mAdapter.addNewData(pojos);
                        }
                    });
                }
            }
        });
    }
}
