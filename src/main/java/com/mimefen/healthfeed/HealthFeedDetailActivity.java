/*
 * Shows one health feed article, found in Realm by the article id passed in the launching intent
 * under "art_id" or restored from saved state. onCreate binds the views, sets up the toolbar and
 * connection banner, opens the Realm instance and reads the id; onPostCreate then queries the
 * article and fills the date, optional image, content and like/share state. Liking runs a
 * WHFeedLikeTask only when a network is available and sends error statuses to onError, while
 * sharing opens a chooser with a text link built from the id. The Realm instance opened in
 * onCreate is closed in onDestroy.
 */
package com.mimefen.healthfeed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.HealthFeed;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ErrorCode;

import io.realm.Realm;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class HealthFeedDetailActivity extends BaseActivity implements View.OnClickListener {

    final String TAG = "FeedDetAct";
    private Realm mRealm;
    private int artId;

    @BindView(R.id.postOnTv)
    TextView postOnTv;

    @BindView(R.id.descTv)
    TextView contentTv;

    @BindView(R.id.feedImageView)
    ImageViewTouch feedImageView;

    @BindView(R.id.shareRadio)
    AppCompatRadioButton shareRadio;

    @BindView(R.id.likeRadio)
    AppCompatRadioButton likeRadio;

    @BindView(R.id.feedImageRelative)
    RelativeLayout feedImageRelative;

    @BindView(R.id.feedImageProgressBar)
    ProgressBar feedImageProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);

        // Fills the @BindView fields through the generated HealthFeedDetailActivity_ViewBinding;
        // it must run after setContentView so the ids can be found.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        super.setBannerView(findViewById(R.id.connectionInclude));

        // Kept open for the activity's whole life, because the Realm object read in onPostCreate
        // stays usable only while this instance is open; it is closed in onDestroy.
        mRealm = Realm.getDefaultInstance();

        // A fresh launch reads the intent extra, while a recreated activity uses the value stored
        // by onSaveInstanceState; a missing key makes getInt return 0.
        if (savedInstanceState == null) {
            // get intent arguments
            artId = getIntent().getExtras().getInt("art_id");
        } else {
            artId = savedInstanceState.getInt("art_id");
        }

        // One shared handler for these three views; see onClick.
        feedImageView.setOnClickListener(this);
        shareRadio.setOnClickListener(this);
        likeRadio.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, so artId and the bound views are ready; it takes the first stored
        // row whose artId matches.
        HealthFeed healthFeed = mRealm.where(HealthFeed.class).equalTo("artId", artId).findFirst();

        postOnTv.setText(String.format("Post On: %s", DateFormater.localPublishedDate(healthFeed.realmGet$artPublishDate())));

        // Same rule as the list row: empty, null or the text "null" in any case hides the image
        // block.
        if (TextUtils.isEmpty(healthFeed.realmGet$artServingUrl())) {
            feedImageRelative.setVisibility(View.GONE);
        } else if ("null".equalsIgnoreCase(healthFeed.realmGet$artServingUrl())) {
            feedImageRelative.setVisibility(View.GONE);
        } else {
            feedImageRelative.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(healthFeed.realmGet$artServingUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_broken_image))
                    .into(feedImageView);
        }

        contentTv.setText(healthFeed.realmGet$artContent());


        // Feed like button
        likeRadio.setText(getResources().getString(R.string.likes) + " (" + healthFeed.realmGet$artLikes() + ")");

        if (TextUtils.isEmpty(healthFeed.realmGet$userLike())) {
            likeRadio.setChecked(false);
        } else {
            // Liked only when userLike equals "1" ignoring case.
            boolean userLiked = healthFeed.realmGet$userLike().equalsIgnoreCase("1");
            likeRadio.setChecked(userLiked);
        }

        // Replaces the activity-level listener that onCreate set on likeRadio, so like clicks run
        // this handler with the id read from the Realm object.
        likeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the dialog is shown and no task is created.
                if (!Network.isNetworkAvailable(HealthFeedDetailActivity.this)) {

                    Network.noInternetDialog(HealthFeedDetailActivity.this);

                    return;
                }

                final WHFeedLikeTask feedLikeTask = new WHFeedLikeTask(HealthFeedDetailActivity.this, healthFeed.realmGet$artId());

                feedLikeTask.withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int status) {

                        // Only error statuses are acted on; a success status leaves the screen as
                        // it is.
                        if (ErrorCode.hasError(status)) {

                            onError(status);
                        }
                    }
                }).execute();

            }
        });

        if (TextUtils.isEmpty(healthFeed.realmGet$userShare())) {
            shareRadio.setChecked(false);
        } else {
            // Checked only when userShare reads "true" in any case.
            boolean userShared = Boolean.valueOf(healthFeed.realmGet$userShare());
            shareRadio.setChecked(userShared);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The toolbar up arrow ends the activity, running any shared-element return transition.
        if (itemId == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Creates a fresh binding and unbinds it at once, which sets the bound view fields to
        // null; then the Realm instance from onCreate is closed.
        ButterKnife.bind(this).unbind();
        mRealm.close();

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Stores the id so onCreate can restore it when the activity is recreated.
        outState.putInt("art_id", artId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.likeRadio: {
                if (!Network.isNetworkAvailable(HealthFeedDetailActivity.this)) {

                    Network.noInternetDialog(HealthFeedDetailActivity.this);

                    return;
                }

                final WHFeedLikeTask feedLikeTask = new WHFeedLikeTask(HealthFeedDetailActivity.this, artId);

                feedLikeTask.withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int status) {

                        if (ErrorCode.hasError(status)) {

                            onError(status);
                        }
                    }
                }).execute();
                break;
            }

            case R.id.shareRadio: {
                // The article id is placed into the link as text through %s, so id 42 ends the
                // link with art_id=42.
                String artPublishLink = String.format("http://www.feeds.example/viewarticles.html#/viewarticles?art_id=%s", artId);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, artPublishLink);

                startActivity(Intent.createChooser(shareIntent, "Share Health Feed"));
                break;
            }

            default: {
            }
        }
    }
}
