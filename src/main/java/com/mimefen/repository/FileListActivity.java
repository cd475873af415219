/*
 * Shows a paged list of a member's repository files, which are fetched from the server into Realm
 * and displayed from Realm through a loader. Each network fetch runs as a background task, whether
 * it is the first page on start, a swipe refresh, or a further page when the list is scrolled to
 * its end. The task's completion restarts the loader, which re-reads every stored file for memId
 * and hands the list to the adapter. The member, user, title and document type come from the
 * launching intent or from saved state and are sent with every request. Tapping a row opens that
 * file's detail screen.
 */
package com.mimefen.repository;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.RepositoryFile;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.ErrorCode;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBarUtils;
import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class FileListActivity extends BaseActivity implements FileAdapter.OnItemClickListener,
        LoaderManager.LoaderCallbacks<List<RepositoryFile>> {

    final String TAG = "FileListActivity";
    /**
     * Static, so one value is shared by every instance of this activity; while it stays true,
     * whether another page is requested rests on the page-size check in the scroll listener alone.
     */
    static boolean stillHasPage = true;
    @BindView(R.id.recycleView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bottomRefreshLayout) SmoothProgressBar bottomRefreshLayout;
    @BindView(R.id.emptyTv) TextView emptyTv;

    /**
     * memId is both a request parameter and the filter the loader applies to stored files, so the
     * list shows only rows whose memId matches.
     */
    private int memId, userId;
    private String title, docType;
    private FileAdapter mAdapter;

    /**
     * The one loader id used for initLoader, every restartLoader and the check in onCreateLoader;
     * the loader callbacks act only on this id.
     */
    private final int QUERY_ID = 1;
    /**
     * True only between showBottomProgress(true) and showBottomProgress(false) around a next-page
     * fetch; the scroll listener checks it so a second page request is not started while one is
     * running. A swipe refresh does not set it.
     */
    boolean isInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));

        // A fresh launch requires the intent to carry these four extras; after recreation they
        // come back from the keys written in onSaveInstanceState.
        if(savedInstanceState == null) {
            memId = getIntent().getExtras().getInt("mem_id");
            userId = getIntent().getExtras().getInt("user_id");
            title = getIntent().getExtras().getString("title");
            docType = getIntent().getExtras().getString("doc_type");
        } else {
            memId = savedInstanceState.getInt("mem_id");
            userId = savedInstanceState.getInt("user_id");
            title = savedInstanceState.getString("title");
            docType = savedInstanceState.getString("doc_type");
        }

        // The cast assumes the bar's indeterminate drawable is a SmoothProgressDrawable; its
        // stroke width sizes the coloured background drawable built from the colour array.
        int colors[] = getResources().getIntArray(R.array.pocket_background_colors);
        bottomRefreshLayout.setSmoothProgressDrawableBackgroundDrawable(
                SmoothProgressBarUtils.generateDrawableWithColors(colors, ((SmoothProgressDrawable)bottomRefreshLayout.getIndeterminateDrawable()).getStrokeWidth())
        );

        // A pull to refresh always asks for page 1, the same request onPostCreate makes, so the
        // list restarts from its first page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            Bundle bundle = new Bundle();
            bundle.putInt("mem_id", memId);
            bundle.putInt("user_id", userId);
            bundle.putString("doc_type", docType);
            bundle.putString("title", title);
            bundle.putInt("page_no", 1);
            loadAllFile(bundle);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        mAdapter = new FileAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // SCROLL LISTENER
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the check below can fire many times while the last
                // row stays visible; isInProgress, set synchronously in loadNextPage, keeps those
                // repeats from starting overlapping fetches.
                int myLastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int myTotalItem = mAdapter.getItemCount();
                Log.i(TAG, " Last Item: " + myLastItem + " Total Item: " + myTotalItem);
                if(!isInProgress && myLastItem == (myTotalItem - 1)){
                    // pages hold 20 items; a full last page means more may follow
                    if(myTotalItem % 20 != 0 || !stillHasPage) {
                        Log.i(TAG, "No New Page Aspected.");
                    } else {
                        Log.i(TAG, "Load New Page.");

                        // Pages are taken as 20 rows each: with 40 rows loaded and row 39 visible,
                        // 40 % 20 is 0 and page 40 / 20 + 1 = 3 is requested; with 35 rows, 35 %
                        // 20 is 15 and nothing is fetched.
                        int page = (myTotalItem / 20) + 1;
                        Log.i(TAG, "Load New Page. No. " + page);
                        loadNextPage(page);
                    }
                }
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // initLoader first shows whatever Realm already holds for memId, then loadAllFile fetches
        // page 1, and its completion restarts the same loader to show the new rows.
        LoaderManager.getInstance(this).initLoader(QUERY_ID, null, this);
        Bundle bundle = new Bundle();
        bundle.putInt("mem_id", memId);
        bundle.putInt("user_id", userId);
        bundle.putString("doc_type", docType);
        bundle.putString("title", title);
        bundle.putInt("page_no", 1);
        loadAllFile(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                supportFinishAfterTransition();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.bind(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Only the four keys onCreate reads are kept; the page position is not, so a recreated
        // activity reloads from page 1 in onPostCreate.
        savedInstanceState.putInt("mem_id", memId);
        savedInstanceState.putInt("user_id", userId);
        savedInstanceState.putString("title", title);
        savedInstanceState.putString("doc_type", docType);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // ADAPTER ITEM CLICK
    @Override public void onItemClick(RepositoryFile file) {
        // OPEN CHILD ACTIVITY
        Bundle bundle = new Bundle();
        bundle.putInt("file_id", file.realmGet$fileId());
        Intent intent = new Intent(this, FileDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * With no network, a dialog is shown, the spinner is stopped and nothing is fetched. On success
     * the loader restarts to re-read Realm. On error the adapter keeps its current data.
     */
    private void loadAllFile(final Bundle bundle) {
        if(!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The spinner is turned on here even when a pull started the fetch, and it is turned off
        // in the completion whatever the result.
        swipeRefreshLayout.setRefreshing(true);
        new FilePullerTask(this, bundle)
                .withCompleteHandler(new ResultCallback() {
                    @Override public void onCompletion(int result) {
                        swipeRefreshLayout.setRefreshing(false);
                        if(ErrorCode.hasError(result)) {
                            onError(result);
                            return;
                        }
                        // Restarting, rather than only initialising, discards the loader's
                        // previous result and forces a fresh read of Realm, which the task has
                        // just changed.
                        LoaderManager.getInstance(FileListActivity.this)
                                .restartLoader(QUERY_ID, null, FileListActivity.this);
                    }
                })
                .execute();
    }

    private void loadNextPage(int nextPageNo) {
        // The bundle carries the same member and filter values as loadAllFile; only page_no
        // differs.
        Bundle bundle = new Bundle();
        bundle.putInt("mem_id", memId);
        bundle.putInt("user_id", userId);
        bundle.putString("doc_type", docType);
        bundle.putString("title", title);
        bundle.putInt("page_no", nextPageNo);
        // With no network the bottom bar is never shown, so isInProgress stays false and a later
        // scroll can try again.
        if(!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }

        showBottomProgress(true);
        new NextPagePullerTask(this, bundle)
                .withCompleteHandler(new ResultCallback() {
                    @Override public void onCompletion(int result) {
                        // Cleared before the error check so that a failed page also unblocks the
                        // scroll listener.
                        showBottomProgress(false);

                        if(ErrorCode.hasError(result)) {
                            onError(result);
                            return;
                        }
                        // The loader re-reads all stored rows for memId, so the adapter gets the
                        // full list rather than just the new page.
                        LoaderManager.getInstance(FileListActivity.this)
                                .restartLoader(QUERY_ID, null, FileListActivity.this);
                    }
                })
                .execute();
    }

    private void showBottomProgress(boolean flag) {
        isInProgress = flag;

        if(isInProgress) {
            bottomRefreshLayout.setVisibility(View.VISIBLE);
            bottomRefreshLayout.progressiveStart();
        } else {
            bottomRefreshLayout.progressiveStop();
            bottomRefreshLayout.setVisibility(View.GONE);
        }
    }

    // LOADER OVERRIDE METHOD
    @Override public Loader<List<RepositoryFile>> onCreateLoader(int id, Bundle args) {
        if (QUERY_ID == id) {
            // Each start calls forceLoad, since an AsyncTaskLoader does not load on its own when
            // started; loadInBackground then runs off the main thread.
            return new AsyncTaskLoader<List<RepositoryFile>>(this) {
                @Override
                protected void onStartLoading() {
                    super.onStartLoading();
                    forceLoad();
                }

                @Override
                public List<RepositoryFile> loadInBackground() {

                    List<RepositoryFile> list = new ArrayList<>();
                    // The Realm instance is opened and closed within the background call, because
                    // a Realm instance is confined to the thread that opened it.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        RealmResults<RepositoryFile> result = realm.where(RepositoryFile.class)
                                .equalTo("memId", memId)
                                .findAll();

                        if (result != null) {
                            // copyFromRealm detaches the rows into plain objects, so they stay
                            // usable on the main thread after this instance closes.
                            list.addAll(realm.copyFromRealm(result));
                        }
                    } catch (Exception e) {
                        // Any failure is swallowed and the list built so far, usually empty, is
                        // returned, which onLoadFinished shows as the empty state.
                        e.printStackTrace();
                    }
                    return list;
                }
            };
        }
        return null;
    }

    @Override public void onLoadFinished(Loader<List<RepositoryFile>> loader, List<RepositoryFile> data) {
        // The list from this loader is never null, so only emptiness is checked; an empty result
        // shows emptyTv.
        if(data.isEmpty()) {
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            emptyTv.setVisibility(View.GONE);
        }

        if (loader.getId() == QUERY_ID) {
            mAdapter.updateData(data);
        }else {
            mAdapter.updateData(data);
        }
    }

    @Override public void onLoaderReset(Loader<List<RepositoryFile>> loader) {
        if (QUERY_ID == loader.getId()) {
            // Gives the adapter an empty list so it no longer holds the loader's data.
            mAdapter.updateData(new ArrayList<RepositoryFile>() );
        }
    }
}
