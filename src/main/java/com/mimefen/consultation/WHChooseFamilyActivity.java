/*
 * Hosts WHChooseFamilyFragment, looked up by the layout id fragment, and acts as its listener. It
 * gives the fragment the hcpId, shows or hides the floating button when asked, and opens
 * EditMemberActivity for a chosen member. The floating button opens AddMemberActivity. When this
 * activity restarts after those screens close, it tells the fragment to refresh, so added or
 * edited members show up.
 */
package com.mimefen.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimefen.base.BaseActivity;
import com.mimefen.model.Member;
import com.mimefen.patient.R;
import com.mimefen.profile.AddMemberActivity;
import com.mimefen.profile.EditMemberActivity;

public class WHChooseFamilyActivity extends BaseActivity implements
        WHChooseFamilyFragment.OnInteractionListener {

    final String TAG = "ChooseFamilyAct";

    private int hcpId;

    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whchoose_family);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        super.setBannerView(findViewById(R.id.connectionInclude));

        floatingActionButton.setOnClickListener(view -> {
            startActivity(new Intent(WHChooseFamilyActivity.this, AddMemberActivity.class));
        });

        if (savedInstanceState == null) {
            // On first launch the intent must carry extras; a missing hcp_id key reads as 0.
            hcpId = getIntent().getExtras().getInt("hcp_id");
        } else {
            hcpId = savedInstanceState.getInt("hcp_id");
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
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
    protected void onRestart() {
        super.onRestart();
        // getFragment returns null when no fragment occupies that id, so the refresh is skipped.
        if (getFragment() != null) {
            getFragment().onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("hcp_id", hcpId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setFabStatus(boolean flag) {
        if (!flag) {
            floatingActionButton.hide();
        } else {
            floatingActionButton.show();
        }
    }

    @Override
    public int getHcpId() {
        return hcpId;
    }

    private WHChooseFamilyFragment getFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // The cast requires the fragment in R.id.fragment to be a WHChooseFamilyFragment.
        return (WHChooseFamilyFragment) fm.findFragmentById(R.id.fragment);
    }

    @Override
    public void onRequestEditForMember(Member member) {
        // Only the member id is passed; EditMemberActivity receives it under the key mem_id.
        Bundle bundle = new Bundle();
        bundle.putInt("mem_id", member.getMemId());
        Intent intent = new Intent(this, EditMemberActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
