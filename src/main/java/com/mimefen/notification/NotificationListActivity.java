/*
 * Lists stored notifications and lets the user refresh, open or delete them. A swipe, or an empty
 * adapter shortly after creation, runs FetchNotificationTask. On success the loader with id 1 is
 * restarted, NotificationLoader's list is pushed into the adapter, and an empty-state label shows
 * when the list has no entries. A tap opens an article as a web page or opens
 * NotificationDetailActivity. A long press starts a contextual action mode, in which taps build a
 * selection kept by the adapter, and Delete sends that selection to DeleteNotificationTask. A
 * non-null mActionMode is what every handler treats as selection mode.
 */
package com.mimefen.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.SparseArrayCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.Notification;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.ErrorCode;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class NotificationListActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<List<Notification>>, NotificationAdapter.OnListInteractionListener {
    final String TAG = "NotificationList";

    /**
     * Opened in onCreate and closed in onDestroy; used only by markNotificationRead.
     */
    private Realm mRealm;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    private NotificationAdapter mAdapter;

    /**
     * Non-null only while the contextual bar is showing; onDestroyActionMode resets it.
     */
    ActionMode mActionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        super.setBannerView(findViewById(R.id.connectionInclude));

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRealm = Realm.getDefaultInstance();

        // Pull-to-refresh fetches from the server, then reloads from storage.
        swipeRefreshLayout.setOnRefreshListener( () -> {  pullNotification(); });

        mAdapter = new NotificationAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // On first showing, the adapter holds nothing yet, so a fetch is scheduled 300 ms later on
        // the main thread's handler.
        if(mAdapter.isEmpty()){
            new Handler().postDelayed( () -> { pullNotification(); }, 300);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                supportFinishAfterTransition();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initLoader reuses an existing loader with id 1 and its last result, so returning to the
        // screen redisplays the stored list; restartLoader elsewhere forces a fresh read after
        // server changes.
        LoaderManager.getInstance(NotificationListActivity.this).initLoader(1, null, this);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.bind(this).unbind();
        mRealm.close();
        super.onDestroy();
    }

    @Override
    public void onListInteraction(Notification item) {
        Log.i("NotificationList", "Item Clicked");
        if (mActionMode == null) {
            // Article notifications are marked read locally, with no server call, and open a web
            // page keyed by the notification id. Other types go to the detail screen, which
            // handles read status itself.
            if(item.getType().equalsIgnoreCase("article")){
                markNotificationRead(item.getNtfId());
                Uri webpage = Uri.parse(String.format("http://www.articles.example/viewarticles.html#/viewarticles?art_id=%s", item.getNtfId()));
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, NotificationDetailActivity.class);

                Bundle extras = new Bundle();
                extras.putInt("ntf_id", item.getNtfId());

                intent.putExtras(extras);

                startActivity(intent);
            }
        } else{
            // In selection mode a tap hands the id to the adapter's checked items; the title is
            // updated while any remain checked, otherwise the mode is finished.
            int ntf_id = item.getNtfId();
            mAdapter.putCheckedItems(ntf_id, true);

            if(mAdapter.getCheckedItems().size() > 0 )
                onUpdateActionTitle();
            else
                onCloseActionMode();
        }
    }

    @Override
    public void onUpdateActionTitle() {
        if (mActionMode != null) {
            mActionMode.setTitle(mAdapter.getCheckedItems().size() + " Selected");
        }
    }

    @Override
    public void onCloseActionMode() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    @Override
    public boolean onLongInteraction(Notification item) {
        // Ignored while a selection is already active; returning false leaves the long press
        // unconsumed.
        if (mActionMode != null) {
            return false;
        }
        // The mode starts before the first item is checked, so onCreateActionMode titles it with
        // the earlier count and onUpdateActionTitle then corrects it. Example: the first long
        // press ends showing "1 Selected".
        mActionMode = startSupportActionMode(mActionModeCallback);
        mAdapter.setContextMenuEngaged(true);

        int key = item.getNtfId();
        mAdapter.putCheckedItems(key, true);

        onUpdateActionTitle();
        return true;
    }

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.context_menu, menu);

            mode.setTitle(mAdapter.getCheckedItems().size() + " Selected");
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            mAdapter.setContextMenuEngaged(true);
            // Returns false because the menu is not changed here; it only sets the adapter's
            // context-menu flag again.
            return false;
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_delete: {
                    // Cloned so the task keeps its own copy of the selection when mode.finish
                    // leads to onDestroyActionMode calling mAdapter.removeAll().
                    SparseArrayCompat<Boolean> selectedRecord = mAdapter.getCheckedItems().clone();
                    deleteNotificationRecord(selectedRecord);
                    mode.finish(); // Action picked, so close the CAB
                    return true;
                }
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mAdapter.setContextMenuEngaged(false);
            mAdapter.removeAll();
            mActionMode = null;
        }
    };

    /**
     * Without a network it shows the dialog and deletes nothing, although the mode has already
     * closed. Otherwise DeleteNotificationTask gets the selected ids, and on success the list is
     * reloaded from storage.
     */
    private void deleteNotificationRecord(SparseArrayCompat<Boolean> selectedRecord) {
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }

        new DeleteNotificationTask(this, selectedRecord)
                .withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int error) {
                        if (ErrorCode.hasError(error)) {
                            NotificationListActivity.this.onError(error);
                        } else {
                            LoaderManager.getInstance(NotificationListActivity.this).restartLoader(1, null, NotificationListActivity.this);
                        }
                    }
                }).execute();
    }

    private void markNotificationRead(final int ntfId){
        // The async transaction runs off the main thread on its own Realm instance; a missing
        // record is ignored.
        mRealm.executeTransactionAsync(realm -> {
            Notification notification = realm.where(Notification.class).equalTo("ntfId", ntfId).findFirst();
            if (notification != null) {
                notification.setHasRead(true);
            }
        });
    }

    @Override
    public Loader<List<Notification>> onCreateLoader(int id, Bundle args) {
        return new NotificationLoader(this);
    }

    @Override
    public void onLoaderReset(Loader<List<Notification>> loader) {
        // The loader's data is being released, so the adapter gets an empty list instead of
        // keeping it.
        mAdapter.update(new ArrayList<>());
    }

    @Override
    public void onLoadFinished(Loader<List<Notification>> loader, List<Notification> notifications) {
        mAdapter.update(notifications);

        // Toggles the empty-state label on each load, so it hides again once entries arrive.
        if(notifications.isEmpty()){
            emptyTv.setVisibility(View.VISIBLE);
        }
        else{
            emptyTv.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the refresh spinner on only while fetching. Each exit path turns it off, including the
     * offline path, which also stops a spinner a swipe has already started.
     */
    private void pullNotification() {
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            refresh(false);
            return;
        }

        refresh(true);
        new FetchNotificationTask(this)
                .withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int error) {
                        refresh(false);
                        if (ErrorCode.hasError(error)) {
                            NotificationListActivity.this.onError(error);
                        } else {
                            LoaderManager.getInstance(NotificationListActivity.this).restartLoader(1, null, NotificationListActivity.this);
                        }
                    }
                }).execute();
    }

    private void refresh(boolean status) {
        // Guards against callbacks that arrive after onDestroy has unbound the views and nulled
        // this field.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(status);
    }
}
