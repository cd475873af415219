/*
 * Base for the overflow pages: each subclass passes a fixed title and address. onCreate sets the
 * toolbar title, hands the connection view to BaseActivity, then loads the address into the
 * WebView.
 */
package com.mimefen.overflow;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.mimefen.base.BaseActivity;
import com.mimefen.patient.R;

/**
 * A page of the app's web site in a WebView, under a Toolbar with Up; links open in the same view.
 */
abstract class WebPageActivity extends BaseActivity {

    private final String title;
    private final String url;

    /**
     * Subclasses call this from no-argument constructors, the form Android uses to create an
     * activity, so each page's title and address are fixed in code.
     */
    WebPageActivity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        super.setBannerView(findViewById(R.id.connectionInclude));
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Up is handled here; every other item goes to BaseActivity.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        supportFinishAfterTransition();
        return true;
    }
}
