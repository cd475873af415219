/*
 * Shows one health-feed article read from the default Realm by the integer id passed as the
 * "art_id" extra: the author's photo, name, speciality and ID, the publish date, an optional
 * image, the text, and the like and share state. onCreate binds the views, sets up the toolbar,
 * opens the Realm and takes artId from the intent or from the saved state. onSaveInstanceState
 * writes the same key back, so a recreated activity reloads the same article. onPostCreate runs
 * after onCreate; it does the query, fills every view and replaces the click listeners that
 * onCreate set on docLinear and likeRadio. onDestroy clears the view fields and closes the Realm.
 */
package com.mimefen.healthfeed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.base.BaseActivity;
import com.mimefen.drprofile.DocProfileActivity;
import com.mimefen.model.HealthFeed;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.Utils;

import io.realm.Realm;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class FeedDetailActivity extends BaseActivity implements View.OnClickListener {

    final String TAG = "FeedDetAct";

    @BindView(R.id.docLinear)
    LinearLayout docLinear;

    @BindView(R.id.docProfileImageView)
    RoundedImageView hcpProfileImageView;

    @BindView(R.id.docNameTv)
    TextView docNameTv;

    @BindView(R.id.specialityTv)
    TextView specialityTv;

    @BindView(R.id.wayuIdTv)
    TextView wayuIdTv;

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

    /**
     * Key of the article shown; read in onCreate and saved under "art_id" so it survives
     * recreation.
     */
    private int artId;

    /**
     * Default Realm opened in onCreate and closed in onDestroy; the HealthFeed queried from it is
     * also read later by the click listeners.
     */
    private Realm mRealm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));

        this.mRealm = Realm.getDefaultInstance();

        // A null bundle means a fresh start, so the id comes from the launching intent's extras;
        // after recreation it comes from the bundle that onSaveInstanceState filled.
        if (savedInstanceState == null) {
            artId = getIntent().getExtras().getInt("art_id");
        } else {
            artId = savedInstanceState.getInt("art_id");
        }

        // These listeners route to onClick; for docLinear and likeRadio they are replaced by
        // lambdas in onPostCreate.
        docLinear.setOnClickListener(this);
        feedImageView.setOnClickListener(this);

        shareRadio.setOnClickListener(this);
        likeRadio.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // findFirst returns the first HealthFeed whose artId matches, or null when none does;
        // every line below reads from this object.
        final HealthFeed feed = mRealm.where(HealthFeed.class).equalTo("artId", artId).findFirst();

        // Both photos are requested at 220 by 220 pixels, and the placeholder shows while loading.
        RequestOptions options = new RequestOptions()
                .override(220, 220)
                .placeholder(R.drawable.ic_doctor_placeholder_green);
        Glide.with(this).load(feed.realmGet$docServingUrl()).apply(options).into(hcpProfileImageView);


        // Opens the doctor profile screen for the author, passing docHcpId as the "hcp_id" extra.
        docLinear.setOnClickListener(view -> {
            Intent docProfileIntent = new Intent(this, DocProfileActivity.class);
            docProfileIntent.putExtra("hcp_id", feed.realmGet$docHcpId());
            startActivity(docProfileIntent);
        });


        // First and last name are joined with a space before Utils.removeDrFormName processes
        // them.
        docNameTv.setText(Utils.removeDrFormName(feed.realmGet$docFirstName() + " " + feed.realmGet$docLastName()));
        specialityTv.setText(feed.realmGet$docSpeciality());
        wayuIdTv.setText(String.format("WayuMD ID: %d", feed.realmGet$docHcpId()));

        String published_on = "Post On: " + DateFormater.localPublishedDate(feed.realmGet$artPublishDate());
        postOnTv.setText(published_on);

        // The image block is hidden for an empty or null URL and also for the literal text "null"
        // in any case, so only other URLs are loaded and shown.
        if (TextUtils.isEmpty(feed.realmGet$artServingUrl())) {
            feedImageRelative.setVisibility(View.GONE);
        } else if ("null".equalsIgnoreCase(feed.realmGet$artServingUrl())) {
            feedImageRelative.setVisibility(View.GONE);
        } else {
            options = new RequestOptions()
                    .override(220, 220)
                    .placeholder(R.drawable.ic_broken_image);
            Glide.with(this).load(feed.realmGet$artServingUrl()).apply(options).into(feedImageView);

            feedImageRelative.setVisibility(View.VISIBLE);
        }


        contentTv.setText(feed.realmGet$artContent());

        // The label is the likes string followed by the count in parentheses; with 12 likes it
        // ends in " (12)".
        String likeText = getResources().getString(R.string.likes) + " (" + feed.realmGet$artLikes()+ ")";
        likeRadio.setText(likeText);

        // The like box is checked only when userLike equals "1" ignoring case; an empty or null
        // value leaves it unchecked, and any other value, such as "0", also unchecks it.
        if (TextUtils.isEmpty(feed.realmGet$userLike())) {
            likeRadio.setChecked(false);
        } else {
            boolean changeTheatre = feed.realmGet$userLike().equalsIgnoreCase("1");
            likeRadio.setChecked(changeTheatre);
        }


        // With no network a dialog is shown and nothing is sent; otherwise WHFeedLikeTask is
        // started with this article's id.
        likeRadio.setOnClickListener(view -> {
            /* If network not found then show the dialog */
            if (!Network.isNetworkAvailable(this)) {
                Network.noInternetDialog(this);
                return;
            }

            new WHFeedLikeTask(this, feed.realmGet$artId()).execute();

        });


        // Share state uses Boolean.valueOf, which is true only for "true" in any case, so a stored
        // "1" leaves this box unchecked, unlike the like check above.
        if (TextUtils.isEmpty(feed.realmGet$userShare())) {
            shareRadio.setChecked(false);
        } else {
            boolean changeTheatre = Boolean.valueOf(feed.realmGet$userShare());
            shareRadio.setChecked(changeTheatre);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar up arrow finishes the activity and runs any shared-element return
        // transition; other items go to the base class.
        if (itemId == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onDestroy() {
        // ButterKnife.bind makes a new binding, and unbind on it sets every bound view field to
        // null; this happens before the Realm is closed.
        ButterKnife.bind(this).unbind();
        mRealm.close();
        super.onDestroy();
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the id under the same key that onCreate reads on recreation.
        outState.putInt("art_id", artId);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }
}
