/*
 * Shows the about screen: sets up the toolbar with Up and its title, hands the connection view to
 * BaseActivity, and writes the app name followed by the installed version into versionTv.
 */
package com.mimefen.overflow;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimefen.base.BaseActivity;
import com.mimefen.patient.R;

/**
 * About screen: the app's name and version above the about_us_text of the layout.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("About us");
        super.setBannerView(findViewById(R.id.connectionInclude));
        // Stays empty when the package lookup fails or there is no versionName, so the text is
        // then just the app name.
        String version = "";
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The leading space separates name and version: a versionName of 2.3 gives the app
            // name followed by " 2.3".
            version = name == null ? "" : " " + name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.versionTv)).setText(getString(R.string.app_name) + version);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        supportFinishAfterTransition();
        return true;
    }
}
