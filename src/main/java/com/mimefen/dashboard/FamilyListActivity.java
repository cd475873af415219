/*
 * Shows every stored family member in a scrolling list, opens a member's short profile on tap, and
 * opens the add-member screen from the floating button. A loader with id 1, started in onResume,
 * copies all Member records out of the default Realm on a background thread. It hands them to
 * onLoadFinished, which updates the adapter and toggles the empty-state text. A scroll listener
 * attached in onPostCreate hides the floating button while the list moves and shows it again once
 * scrolling stops.
 */
package com.mimefen.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimefen.base.BaseActivity;
import com.mimefen.model.Member;
import com.mimefen.patient.R;
import com.mimefen.profile.AddMemberActivity;
import com.mimefen.profile.PatShortProfileActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class FamilyListActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<List<Member>> {
    final String TAG = "FamilyListAct";
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.fabBtn)
    FloatingActionButton floatingActionButton;
    /**
     * Created in onCreate, before onResume starts the loader, so onLoadFinished and onLoaderReset
     * find it already set when they call update.
     */
    private FamilyAdapter mAdapter;


    /**
     * Despite the parameter name, true shows the button and false hides it; the scroll listener
     * passes true on idle and false while dragging or settling.
     */
    protected void setFabStatus(boolean animating) {
        if (!animating) {
            floatingActionButton.hide();
        } else {
            floatingActionButton.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_list);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        super.setBannerView(findViewById(R.id.connectionInclude));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));

        // A row tap sends the tapped member's id under the key mem_id so the short-profile screen
        // can pick out that member.
        mAdapter = new FamilyAdapter(member -> {
            Bundle data = new Bundle();
            data.putInt("mem_id", member.getMemId());
            Intent intent = new Intent(this, PatShortProfileActivity.class);
            intent.putExtras(data);
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdapter);


        floatingActionButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddMemberActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Hide the add button while the list is scrolling, show it again when idle
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        setFabStatus(true);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        setFabStatus(false);
                        break;
                    default:
                        break;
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
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this screen, running any return transition, rather than navigating to a
            // parent activity.
            supportFinishAfterTransition();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initLoader creates the loader through onCreateLoader only the first time; afterwards it
        // reuses the existing loader with id 1 and redelivers any result it already holds to
        // onLoadFinished.
        LoaderManager.getInstance(this).initLoader(1, null,this);

    }

    @Override
    protected void onDestroy() {
        // bind creates a new binding whose unbind sets the three bound view fields to null before
        // the activity is torn down.
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @NonNull
    @Override
    public Loader<List<Member>> onCreateLoader(int id, @Nullable Bundle args) {
        return new AsyncTaskLoader<List<Member>>(this) {
            @Override
            protected void onStartLoading() {
                super.onStartLoading();
                // Forces a new query each time the loader starts, including when the activity
                // comes back from the add-member or profile screen, so a newly added member shows
                // up.
                forceLoad();
            }

            @Override
            public List<Member> loadInBackground() {
                List<Member> members = new ArrayList<>();
                // The Realm instance is opened and closed on the loader's background thread;
                // copyFromRealm detaches the members first, so the returned list stays readable on
                // the main thread after the instance is closed.
                try (Realm realm = Realm.getDefaultInstance()) {

                    realm.executeTransaction(transRealm -> {
                        members.addAll(transRealm.copyFromRealm(transRealm.where(Member.class)
                                .findAll()));
                    });
                    return members;

                }
            }
        };
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<Member>> loader, List<Member> data) {
        // A null or empty result shows the empty-state text; the adapter still receives that same
        // value, so an empty list clears the rows.
        if (data == null || data.isEmpty()) {
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            emptyTv.setVisibility(View.GONE);
        }
        mAdapter.update(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<Member>> loader) {
        // Only the loader with id 1 is handled; resetting it hands the adapter an empty list so no
        // members from a discarded result remain.
        if (loader.getId() == 1) {
            mAdapter.update(new ArrayList<>());
        }
    }
}
