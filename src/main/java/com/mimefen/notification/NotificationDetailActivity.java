/*
 * Shows one stored notification in full and marks it read. The notification id comes from the
 * launching intent's "ntf_id" extra, or from saved state after recreation, and is saved again so
 * it survives recreation. onCreate opens a Realm kept for the activity's life and closed in
 * onDestroy. onPostCreate reads a detached copy, picks a private or public header, and fills the
 * sender block from a clinic, a practitioner profile or a fixed team label. If the notification is
 * unread, it runs NotificationReadUnreadTask, and on success changeNotificationStatus flips the
 * stored hasRead flag.
 */
package com.mimefen.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.Clinic;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.Notification;
import com.mimefen.patient.R;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.ParseUtils;
import com.mimefen.utils.TimeFormater;
import com.mimefen.utils.Utils;

import io.realm.Realm;

public class NotificationDetailActivity extends BaseActivity {
    private final String TAG = "NotifyDetailAct";

    private Realm mRealm;
    @BindView(R.id.descTv)
    TextView notificationMessage;
    @BindView(R.id.postOnTv)
    TextView notificationPostDate;
    @BindView(R.id.docNameTv)
    TextView doctorName;
    @BindView(R.id.specialityTv)
    TextView doctorSpeciality;
    @BindView(R.id.docProfileImageView)
    RoundedImageView doctorImage;

    @BindView(R.id.notification_type)
    TextView notificationType;
    @BindView(R.id.notiTypeLinear)
    LinearLayout messageTypeLayout;
    @BindView(R.id.notificationTypeIV)
    AppCompatImageView notificationTypeImage;


    /**
     * Id of the notification shown; stays 0 when neither saved state nor extras carry it, and then
     * the screen is filled only if a stored record has id 0.
     */
    private int ntfId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Saved state takes precedence over the intent, so a recreated activity keeps the id it
        // was showing.
        if(savedInstanceState != null) {
            ntfId = savedInstanceState.getInt("ntf_id");
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                ntfId = extras.getInt("ntf_id");
            }
        }

        // Held until onDestroy; onPostCreate and changeNotificationStatus both query through it.
        mRealm = Realm.getDefaultInstance();
        // Lets a long message scroll inside its own TextView.
        notificationMessage.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Sets hasRead on the stored record with this id inside a synchronous write transaction. It
     * uses the activity's Realm unless that one is already closed, for instance when the task
     * completes after onDestroy, and then opens a temporary default instance instead.
     */
    public void changeNotificationStatus(final int ntfId) {
        final Realm target = mRealm.isClosed() ? Realm.getDefaultInstance() : mRealm;
        target.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Notification.class).equalTo("ntfId", ntfId).findFirst().setHasRead(true);
            }
        });
        // Only the temporary instance is closed here; mRealm is closed in onDestroy.
        if (target != mRealm) {
            target.close();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Work on a detached copy so the display fields can be set outside a transaction
        Notification found = mRealm.where(Notification.class).equalTo("ntfId", ntfId).findFirst();
        // When no record has the id, found is null and the whole block below is skipped, leaving
        // the layout's default views.
        Notification ntf = found != null ? mRealm.copyFromRealm(found) : null;

        if(ntf != null) {
            // Any type that does not equal "private", ignoring case, gets the public broadcast
            // header and colour.
            if(ParseUtils.parseString(ntf.getType()).equalsIgnoreCase("private")){
                notificationType.setText("Private Message");
                notificationTypeImage.setImageResource(R.drawable.ic_lock_white);
                messageTypeLayout.setBackgroundColor(getResources().getColor(R.color.private_notification_color));
            }else {
                notificationType.setText("Public Broadcast");
                notificationTypeImage.setImageResource(R.drawable.ic_broadcast_white);
                messageTypeLayout.setBackgroundColor(getResources().getColor(R.color.public_notification_color));
            }

            // A positive hcoId wins over hcpId. If hcoId is set but no Clinic matches, the sender
            // views are left untouched rather than falling back to the profile. Example: hcoId 0
            // and hcpId 12 takes the profile branch; both 0 shows the consult image and fixed team
            // label.
            if (ntf.getHcoId() > 0) {
                Clinic clinic = mRealm.where(Clinic.class).equalTo("hcoId", ntf.getHcoId()).findFirst();
                if (clinic != null) {
                Glide.with(this)
                        .load(clinic.getLogoUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_doctor_placeholder_green))
                        .into(doctorImage);
                doctorName.setText(clinic.getOrgName());
                doctorSpeciality.setText(clinic.getEmail());
                }
            } else if (ntf.getHcpId() > 0) {
                HcpProfile hcpProfile = mRealm.where(HcpProfile.class).equalTo("hcpId", ntf.getHcpId()).findFirst();
                if (hcpProfile != null) {
                // Sets fields on the detached copy only, so no transaction is needed; the name is
                // the formatted title, a space, then first and last names passed through
                // Utils.removeDrFormName.
                ntf.setDoctorName(Utils.drProperTitle(hcpProfile.realmGet$title()) + " " + Utils.removeDrFormName(hcpProfile.realmGet$firstName() + " " + hcpProfile.realmGet$lastName()));
                ntf.setServingURL(hcpProfile.realmGet$servingUrl());
                ntf.setSpeciality(hcpProfile.realmGet$speciality());
                }

                // Runs even when no profile matched, then loading whatever serving URL the copy
                // already carried, with the placeholder shown until the image arrives.
                Glide.with(this)
                        .load(ntf.getServingURL())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_doctor_placeholder_green))
                        .into(doctorImage);
                doctorName.setText(ntf.getDoctorName());
                doctorSpeciality.setText(ntf.getSpeciality());
            } else {
                doctorImage.setImageResource(R.drawable.consult);
                doctorName.setText("Example Care Team");
                doctorSpeciality.setText("members@mail.example");
            }

            notificationPostDate.setText(TimeFormater.getCreatedAtDate(ntf.getCreatedAt()));
            notificationMessage.setText(ntf.getMessage());

            // Only unread notifications go to the server. On success the local flag is set; on an
            // error code onError handles it and the record stays unread.
            if(!ntf.isHasRead()){
                new NotificationReadUnreadTask(this, ntf.getNtfId())
                    .withCompleteHandler(new ResultCallback() {
                        @Override
                        public void onCompletion(int error) {
                            if(ErrorCode.hasError(error)) {
                                NotificationDetailActivity.this.onError(error);
                            } else {
                                // Passes the field ntfId, the same id the task was given.
                                changeNotificationStatus(ntfId);
                            }
                        }
                    }).execute();

            }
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
                // Returns RESULT_CANCELED with an empty intent to the caller, then finishes with
                // any shared-element transition.
                Intent intent = new Intent();
                setResult(Activity.RESULT_CANCELED, intent);
                supportFinishAfterTransition();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the Realm is closed and the activity torn down.
        ButterKnife.bind(this).unbind();
        mRealm.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the id across recreation; onCreate reads it back before the intent.
        outState.putInt("ntf_id", ntfId);
        super.onSaveInstanceState(outState);
    }
}
