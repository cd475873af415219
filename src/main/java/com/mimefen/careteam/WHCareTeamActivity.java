/*
 * Shows the care-team screen with a toolbar, whose home button closes the screen, and a floating
 * button that opens SearchActivity. ButterKnife binds the button in onCreate, and the binding is
 * released in onDestroy.
 */
package com.mimefen.careteam;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimefen.base.BaseActivity;
import com.mimefen.patient.R;
import com.mimefen.search.SearchActivity;

/**
 * Hosts the care-team fragment (declared in the layout); the floating button opens the doctor
 * search.
 */
public class WHCareTeamActivity extends BaseActivity {

    @BindView(R.id.fabBtn)
    FloatingActionButton floatingActionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whcare_team);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setBannerView(findViewById(R.id.connectionInclude));

        floatingActionButton.setOnClickListener(view -> startActivity(new Intent(WHCareTeamActivity.this, SearchActivity.class)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // bind makes a fresh binding, and its unbind clears the bound fields before the activity
        // is destroyed.
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }
}
