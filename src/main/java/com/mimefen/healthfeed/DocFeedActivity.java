package com.mimefen.healthfeed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.mimefen.base.BaseActivity;
import com.mimefen.patient.R;

/**
 * Lists one doctor's articles: hosts DocFeedFragment with the "hcp_id" it was started with. The
 * fragment is added only on a fresh start; after recreation the fragment manager restores it.
 */
public class DocFeedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_feed);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setBannerView(findViewById(R.id.connectionInclude));

        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("hcp_id", getIntent().getIntExtra("hcp_id", 0));
            DocFeedFragment fragment = new DocFeedFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
