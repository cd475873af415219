/*
 * Settings screen that shows the primary member's photo, name, mobile number, ID and credit
 * balance, and opens the information screens or a logout dialog. onCreate binds the views, sets
 * the toolbar with up navigation and starts loadUserDetails. That method reads Realm on a
 * background thread and posts plain strings to the main looper. onPostCreate wires the row click
 * listeners once the views are bound, and onClick routes each row by its view id. Confirming
 * logout resets stored preferences, calls logOff and restarts MainActivity in a fresh task.
 */
package com.mimefen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.base.BaseActivity;
import com.mimefen.model.Account;
import com.mimefen.model.Member;
import com.mimefen.overflow.AboutUsActivity;
import com.mimefen.overflow.ContactUsActivity;
import com.mimefen.overflow.FAQsActivity;
import com.mimefen.overflow.PPActivity;
import com.mimefen.overflow.TSActivity;
import com.mimefen.patient.MainActivity;
import com.mimefen.patient.R;
import com.mimefen.utils.Preference;

import io.realm.Realm;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    final String TAG = "SettingActivity";

    @BindView(R.id.profileImageView)
    RoundedImageView profileImageView;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.mobileTV)
    TextView mobileTv;
    @BindView(R.id.wayuIdTV)
    TextView wayuIdTv;
    @BindView(R.id.creditTv)
    TextView creditTv;
    @BindView(R.id.aboutRelative)
    RelativeLayout aboutRelative;
    @BindView(R.id.faqRelative)
    RelativeLayout faqRelative;
    @BindView(R.id.tsRelative)
    RelativeLayout tsRelative;
    @BindView(R.id.ppRelative)
    RelativeLayout ppRelative;
    @BindView(R.id.csRelative)
    RelativeLayout csRelative;
    @BindView(R.id.logOutLinear)
    LinearLayout logOutLinear;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView so the ids can be found; onPostCreate and the posted UI
        // update both depend on these fields.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));
        // Runs after binding because the update it later posts writes into the bound fields.
        loadUserDetails();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        aboutRelative.setOnClickListener(this);
        faqRelative.setOnClickListener(this);
        tsRelative.setOnClickListener(this);
        ppRelative.setOnClickListener(this);
        csRelative.setOnClickListener(this);
        logOutLinear.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow finishes the screen, and the item is still handed to the superclass.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // bind returns a fresh binding whose unbind sets every bound view field to null; the null
        // check in loadUserDetails' posted update depends on this.
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Ids without a case fall through and do nothing.
        switch (v.getId()) {
            case R.id.aboutRelative: {
                Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.faqRelative: {
                Intent intent = new Intent(SettingActivity.this, FAQsActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.csRelative: {
                Intent intent = new Intent(SettingActivity.this, ContactUsActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tsRelative: {
                Intent intent = new Intent(SettingActivity.this, TSActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ppRelative: {
                Intent intent = new Intent(SettingActivity.this, PPActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.logOutLinear: {
                // Logout goes through a confirmation dialog rather than happening directly.
                logoutDialog(SettingActivity.this);
                break;
            }

        }
    }

    private void loadUserDetails() {
        // The Realm query runs off the main thread, and try-with-resources closes this thread's
        // Realm instance when the block ends.
        Thread t = new Thread(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                String icon = "";
                String name = "";
                String mobile = "";
                String wayuId = "";
                // These defaults stay when there is no primary member or account: empty icon,
                // name, mobile and ID, and "0" formatted into the points text.
                String points = String.format(getString(R.string.wayu_md_id), "0");
                // findFirst gives the first member flagged as primary user, or null if none
                // exists.
                Member member = realm.where(Member.class).equalTo("isPrimaryUser", true).findFirst();
                if (member != null) {
                    icon = member.getServingUrl();
                    // If either name part is null, Java string concatenation writes the text
                    // "null".
                    name = member.getFirstName() + " " + member.getLastName();
                    mobile = member.getMobilePh();
                    wayuId = String.format(getString(R.string.wayu_md_id), String.valueOf(member.getMemId()));

                    // The account is matched on the member's userId, and the balance replaces the
                    // default only when a match exists.
                    Account account = realm.where(Account.class).equalTo("userId", member.getUserId()).findFirst();
                    if (account != null) {
                        points = String.format(getString(R.string.credit_balance), String.valueOf(account.getBalance()));
                    }
                }
                // Copies into effectively final locals so the posted lambda uses only strings,
                // never Realm objects, which are closed once the try block ends.
                final String finalIcon = icon;
                final String finalName = name;
                final String finalMobile = mobile;
                final String finalWayuId = wayuId;
                final String finalPoints = points;

                new Handler(Looper.getMainLooper()).post(() -> {
                            // If the screen was destroyed and unbound before this runs, the fields
                            // are null and the update is skipped.
                            if (profileImageView == null) return;
                            // Loads the icon resized to 220 by 220 and shows the person
                            // placeholder until the image is ready.
                            Glide.with(SettingActivity.this)
                                    .load(finalIcon)
                                    .apply(new RequestOptions().override(220, 220).placeholder(R.drawable.ic_person_svg))
                                    .into(profileImageView);
                            nameTv.setText(finalName);
                            mobileTv.setText(finalMobile);
                            wayuIdTv.setText(finalWayuId);
                            creditTv.setText(finalPoints);
                        }
                );
            } catch (Exception e) {
                // Any failure is only printed, so the views keep their layout defaults.
                e.printStackTrace();
            }
        });
        t.start();
    }

    public void logoutDialog(SettingActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.logout_title))
                .setMessage(activity.getString(R.string.logout_msg))
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("Log Out", (dialog, which) -> {
                    // Continue with logout operation
                    Preference.resetPreferences(activity);
                    logOff();
                    Intent intent = new Intent(activity, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK makes MainActivity the root of a new task and
                    // removes the existing activities, so Back cannot return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .setNegativeButton("Dismiss", (dialog, which) -> {
                    // Dismiss only closes the dialog and leaves preferences and the session
                    // untouched.
                    dialog.dismiss();
                })
                .show();
    }


}
