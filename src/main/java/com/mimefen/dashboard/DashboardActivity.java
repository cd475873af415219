/*
 * Runs the dashboard screen, which shows one card for the stored notification with the highest
 * ntfId and one for the newest unfinished online consult, and sends taps on its tiles to other
 * screens. Both cards are filled by Realm queries run with executeTransactionAsync on a background
 * thread. These copy plain values and a Bundle out of the results and post the view work to the
 * main looper. Each card keeps its Bundle as the view tag, and onClick reads it back to build the
 * next Intent. Cards reload in onResume and, while the screen is started, on local consult
 * broadcasts; mRealm is opened in onCreate and closed in onDestroy, and every load depends on that
 * order.
 */
package com.mimefen.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mimefen.SettingActivity;
import com.mimefen.base.BaseActivity;
import com.mimefen.careteam.WHCareTeamActivity;
import com.mimefen.careteam.WHChooseDocActivity;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.consultation.ConsultationActivity;
import com.mimefen.consultation.PastConsultListActivity;
import com.mimefen.consultation.WHOngoingConsultActivity;
import com.mimefen.feedback.FeedbackActivity;
import com.mimefen.healthfeed.HealthFeedListActivity;
import com.mimefen.model.Clinic;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.Member;
import com.mimefen.model.Notification;
import com.mimefen.notification.NotificationDetailActivity;
import com.mimefen.notification.NotificationListActivity;
import com.mimefen.patient.R;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.Preference;
import com.mimefen.utils.TimeFormater;
import com.mimefen.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * One listener serves the six tiles, the settings button and both cards; the new-consult button
 * uses its own lambda instead.
 */
public class DashboardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.consultLinear) LinearLayout consultLinear;
    @BindView(R.id.messageLinear) LinearLayout messageLinear;
    @BindView(R.id.feedLinear) LinearLayout feedLinear;
    @BindView(R.id.consultInclude) View consultInclude;
    @BindView(R.id.archiveLinear) LinearLayout archiveLinear;
    @BindView(R.id.careTeamLinear) LinearLayout careTeamLinear;
    @BindView(R.id.familyLinear) LinearLayout familyLinear;
    @BindView(R.id.notificationInclude) View notificationInclude;
    @BindView(R.id.settingBtn) AppCompatImageView settingBtn;
    @BindView(R.id.newConsultFab) ExtendedFloatingActionButton newConsultFab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Fills the @BindView fields, so it has to run before any of the setOnClickListener calls
        // below, which use those fields.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setBannerView(findViewById(R.id.connectionInclude));
        // Opened before onResume starts the first loads; it is only used to launch async
        // transactions and is closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        consultLinear.setOnClickListener(this);
        messageLinear.setOnClickListener(this);
        feedLinear.setOnClickListener(this);
        archiveLinear.setOnClickListener(this);
        careTeamLinear.setOnClickListener(this);
        familyLinear.setOnClickListener(this);
        settingBtn.setOnClickListener(this);
        notificationInclude.setOnClickListener(this);
        consultInclude.setOnClickListener(this);
        // Starting a new consult goes straight to doctor selection and never passes through
        // onClick.
        newConsultFab.setOnClickListener(v-> startActivity(new Intent(this, WHChooseDocActivity.class)));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The extra is compared ignoring case, so "Verification" also shows the connect dialog;
        // when that dialog shows, the feedback check is skipped for this launch.
        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase("verification")) {
            DialogUtils.singleBtnDialog(this,
                    getResources().getString(R.string.doc_connect_title),
                    getResources().getString(R.string.doc_connect_msg));
        } else {
            // check feedback
            if(Preference.needFeedback(this)){
                loadHcpForFeedback();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits broadcast handling to while the
        // screen is visible; changes missed in between are picked up by the reloads in onResume.
        registerBroadcast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // load latest notification
        loadLatestNotification();
        // load latest consult
        loadLatestConsult();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterBroadcast();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.bind(this).unbind();
        // Balances getDefaultInstance in onCreate; the queries below read from the Realm passed
        // into each async transaction rather than from mRealm.
        mRealm.close();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.consultLinear:
                startActivity(new Intent(this, WHOngoingConsultActivity.class));
                break;
            case R.id.consultInclude:
                Log.i(TAG, "Clicked consultInclude");
                // The tag is set only after loadLatestConsult finds a consult, so a tap before the
                // first successful load does nothing.
                if (v.getTag() == null) return;
                Bundle bundle = (Bundle) v.getTag();
                if (bundle == null || bundle.isEmpty()) return;
                Intent consultIntent = new Intent(this, ConsultationActivity.class);
                // The const_id, mem_id, hcp_id and user_id put by loadLatestConsult are passed to
                // ConsultationActivity unchanged.
                consultIntent.putExtras(bundle);
                startActivity(consultIntent);
                break;
            case R.id.messageLinear:
                startActivity(new Intent(this, NotificationListActivity.class));
                break;
            case R.id.notificationInclude:
                Log.i(TAG, "Clicked notificationInclude");
                if (v.getTag() == null) return;
                Bundle bundle1 = (Bundle) v.getTag();
                if (bundle1 == null || bundle1.isEmpty()) return;
                // Keys match the Bundle built in loadLatestNotification; getInt gives 0 for any
                // key that is absent.
                String type = bundle1.getString("type");
                int ntfId = bundle1.getInt("ntf_id");
                int userId = bundle1.getInt("user_id");
                int memId = bundle1.getInt("mem_id");
                // Article notifications open in an external viewer through ACTION_VIEW, with the
                // notification id used as the article id; the break skips the detail screen. All
                // other types open NotificationDetailActivity with ntf_id only.
                if("article".equalsIgnoreCase(type)) {
                    Uri uri = Uri.parse(String.format("http://www.healthapp.example/viewarticles.html#/viewarticles?art_id=%s", ntfId));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    break;
                }
                Intent intent = new Intent(this, NotificationDetailActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("ntf_id", ntfId);
                intent.putExtras(bundle2);
                startActivity(intent);
                break;
            case R.id.archiveLinear:
                startActivity(new Intent(this, PastConsultListActivity.class));
                break;
            case R.id.careTeamLinear:
                startActivity(new Intent(this, WHCareTeamActivity.class));
                break;
            case R.id.familyLinear:
                startActivity(new Intent(this, FamilyListActivity.class));
                break;
            case R.id.settingBtn:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.feedLinear:
                startActivity(new Intent(this, HealthFeedListActivity.class));
                break;
        }
    }

    final String TAG = "DashboardActivity";
    /**
     * Main-thread Realm, used here only to start the async transactions in the load methods.
     */
    private Realm mRealm;

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app's process reach
     * mBroadcastReceiver.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter =  new IntentFilter();
        intentFilter.addAction("action.healthdata.added");
        intentFilter.addAction("patient.intent.action.end_consult");
        intentFilter.addAction("patient.intent.action.new_chat");
        intentFilter.addAction("patient.intent.action.new_consult");
        intentFilter.addAction("patient.intent.action.start_consult");
        intentFilter.addAction("patient.intent.action.cancel_consult");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * The new, cancel, end and chat actions each reload the consult card; the other actions in the
     * filter pass through the switch with no effect.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "Got Broadcast " + action);
            // Guards the switch, which throws NullPointerException on a null String.
            if(TextUtils.isEmpty(action)) return;
            switch (action) {
                case "patient.intent.action.new_consult":
                    loadLatestConsult();
                    break;
                case "patient.intent.action.cancel_consult":
                    loadLatestConsult();
                    break;
                case "patient.intent.action.end_consult":
                    loadLatestConsult();
                    break;
                case "patient.intent.action.new_chat":
                    loadLatestConsult();
                    break;
                case "action.healthdata.added":
                    // Nothing to reload here
                    break;
            }
        }
    };


    /**
     * Shows the sender logo, the sender name and the message of the notification with the highest
     * ntfId on the notification card. The sender is a clinic when hcoId > 0, otherwise an HCP when
     * hcpId > 0, otherwise the fixed team name. With no notifications stored, the card keeps
     * whatever state it already had.
     */
    private void loadLatestNotification() {
        // DB query in a background thread transaction
        mRealm.executeTransactionAsync(realm -> {

            // Sorting descending and taking index 0 gives the largest id: stored ids 3, 7 and 5
            // yield notification 7.
            RealmResults<Notification> results =
                    realm.where(Notification.class)
                            .findAll()
                            .sort("ntfId", Sort.DESCENDING);

            if (results.isEmpty()) return; // i.e No notification
            // Get the latest notification
            Notification notification = results.get(0);
            // notification source : Clinic/Hcp
            StringBuilder logoUrl = new StringBuilder();
            StringBuilder hcoorhcpName = new StringBuilder();
            // The clinic wins when both ids are set: hcoId 4 with hcpId 9 shows clinic 4. If the
            // matching Clinic or HcpProfile row is absent, the name and logo builders stay empty.
            if (notification.getHcoId() > 0) {
                Clinic clinic = realm.where(Clinic.class)
                        .equalTo("hcoId", notification.getHcoId())
                        .findFirst();
                if (clinic != null) {
                    logoUrl.append(clinic.getLogoUrl());
                    hcoorhcpName.append(clinic.getOrgName());
                }
            } else if (notification.getHcpId() > 0) {
                HcpProfile hcpProfile = realm.where(HcpProfile.class)
                        .equalTo("hcpId", notification.getHcpId())
                        .findFirst();
                if (hcpProfile != null) {
                    String speciality = hcpProfile.getSpeciality();
                    logoUrl.append(hcpProfile.getServingUrl());
                    String drTitleName = Utils.drProperTitle(hcpProfile.getTitle())
                            +" "+Utils.removeDrFormName(hcpProfile.getFirstName()+" "+hcpProfile.getLastName());
                    hcoorhcpName.append(drTitleName);
                }
            } else {
                hcoorhcpName.append("HealthApp Team");
            }

            // Managed Realm objects can only be read on the thread of their Realm, so every value
            // the UI needs is copied into finals and a Bundle before posting.
            final String sLogoUrl = logoUrl.toString();
            final String sHcoHcpName = hcoorhcpName.toString();
            final int hcoId = notification.getHcoId();
            final int hcpId = notification.getHcpId();
            // Bundle for tag
            Bundle bundle = new Bundle();
            bundle.putString("type", notification.getType());
            bundle.putInt("ntf_id", notification.getNtfId());
            bundle.putInt("user_id", notification.getUserId());
            bundle.putInt("mem_id", notification.getMemId());

            final String msg = notification.getMessage();

            // Update ui on main thread
            Handler handler = new Handler(Looper.getMainLooper());
            // The runnable can run after onDestroy, when unbinding has set the bound views to
            // null; the null check turns it into a no-op then.
            handler.post(() -> {
                if (notificationInclude == null) return;
                notificationInclude.setVisibility(View.VISIBLE);
                notificationInclude.setTag(bundle);
                // set clinic/hcp data
                View itemView = notificationInclude;
                // Sets this activity as the listener again, so onClick's notificationInclude case
                // reads the tag that was just stored.
                itemView.setOnClickListener(this);
                CircleImageView profileIV = itemView.findViewById(R.id.profileImageView);
                TextView drNameTV = itemView.findViewById(R.id.drNameTv);
                drNameTV.setTextColor(getResources().getColor(R.color.textColorPrimary));
                TextView descTV = itemView.findViewById(R.id.descTv);
                descTV.setTextColor(getResources().getColor(R.color.textColorPrimary));
                if (hcoId > 0) {
                    // Clinic and HCP senders both load the logo resized to 220x220, showing the
                    // green placeholder until it arrives; the team case uses a fixed drawable.
                    Glide.with(this).load(sLogoUrl)
                            .apply(new RequestOptions()
                                    .override(220, 220)
                                    .placeholder(R.drawable.ic_patient_placeholder_green))
                            .into(profileIV);
                    drNameTV.setText(sHcoHcpName);
                    descTV.setText(msg);

                } else if (hcpId > 0) {
                    Glide.with(this).load(sLogoUrl)
                            .apply(new RequestOptions()
                                    .override(220, 220)
                                    .placeholder(R.drawable.ic_patient_placeholder_green))
                            .into(profileIV);
                    drNameTV.setText(sHcoHcpName);
                    descTV.setText(msg);

                } else {
                    profileIV.setImageResource(R.drawable.consult);
                    drNameTV.setText(sHcoHcpName);
                    descTV.setText(msg);
                }
            });
        });
    }

    /**
     * Fills the consult card from the newest consult that is online and not COMPLETED. The patient
     * name and photo come from Member, the doctor name from HcpProfile, and the text from the
     * consult's latest chat message, or from its description when it has no chats. With no such
     * consult the card is hidden.
     */
    private void loadLatestConsult() {
        // DB queries
        // Perform a database read transaction on a background thread
        mRealm.executeTransactionAsync(realm -> {
            // Find all online consults that are not completed
            RealmResults<Consult> consults = realm.where(Consult.class).findAll();
            // Keeps consults whose status is not COMPLETED and whose visitType is ONLINE, then
            // sorts by constId descending so that index 0 is the newest. Example: online consults
            // 12 (NEW), 15 (COMPLETED) and 14 (another status) keep 12 and 14, and 14 is shown.
            RealmResults<Consult> sorted = consults.where()
                    .beginGroup()
                    .notEqualTo("status", Consult.Status.COMPLETED.toString())
                    .equalTo("visitType", Consult.VisitType.ONLINE.toString())
                    .endGroup()
                    .findAll().sort("constId", Sort.DESCENDING);

            if (sorted.isEmpty()) {
                // Hiding the card is also posted to the main looper, because views may only be
                // touched on that thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    if (consultInclude == null) return;
                    consultInclude.setVisibility(View.GONE);
                });
            } else {
                Consult consult = sorted.get(0); // Got the latest consult
                StringBuilder photoUrl = new StringBuilder();
                StringBuilder patientName = new StringBuilder();
                StringBuilder drName = new StringBuilder();
                StringBuilder descriptionSb = new StringBuilder();
                boolean isRead = false;
                // Formatted here, while the consult object can still be read on this thread.
                String createdAt = TimeFormater.getLocalCreatedTime(consult.getCreatedAt());
                int constId = consult.getConstId();

                Member member = realm.where(Member.class).equalTo("memId", consult.getMemId()).findFirst();
                if (member != null) {
                    photoUrl.append(member.getServingUrl());
                    patientName.append(member.getFirstName());
                    patientName.append(" ");
                    patientName.append(member.getLastName());
                }

                HcpProfile profile = realm.where(HcpProfile.class).equalTo("hcpId", consult.getHcpId()).findFirst();
                if (profile != null) {
                    String drTitleName = Utils.drProperTitle(profile.getTitle())
                            +" "+Utils.removeDrFormName(profile.getFirstName()+" "+profile.getLastName());
                    drName.append(drTitleName);
                } else {
                    // With no local HcpProfile row, the doctor line shows the app name; the
                    // resource is read on this background thread.
                    drName.append(getResources().getString(R.string.app_name));
                }

                // Get latest chat of this consult
                ConsultChat consultChat = realm.where(ConsultChat.class)
                        .equalTo("constId", consult.getConstId())
                        .sort("sentTime", Sort.DESCENDING).findFirst();
                // Only a latest chat whose status equals READ, ignoring case, counts as read. With
                // no chat, the description is shown and treated as unread, which leaves the text
                // bold.
                if (consultChat != null) {
                    descriptionSb.append(consultChat.getMessage());
                    isRead = consultChat.getChatStatus().equalsIgnoreCase(ConsultChat.Status.READ.toString());
                } else {
                    descriptionSb.append(consult.getDescription());
                    isRead = false;
                }

                // Ready to push the data on main thread view
                Bundle consultBundle = new Bundle();
                // onClick reads this Bundle from the tag and passes it whole to
                // ConsultationActivity.
                consultBundle.putInt("const_id", consult.getConstId());
                consultBundle.putInt("mem_id", consult.getMemId());
                consultBundle.putInt("hcp_id", consult.getHcpId());
                consultBundle.putInt("user_id", consult.getUserId());

                final String sPhotoUrl = photoUrl.toString();
                final String sPname = patientName.toString();
                final String sDName = drName.toString();
                final String sDesc = descriptionSb.toString();
                final boolean isNew = consult.getStatus().equalsIgnoreCase(Consult.Status.NEW.toString());
                final boolean finalRead = isRead;
                final boolean isRemoteSession = consult.isRemoteSession();

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    if (consultInclude == null) return;
                    consultInclude.setVisibility(View.VISIBLE);
                    // Replaces any earlier tag, so a tap always opens the consult currently on the
                    // card.
                    consultInclude.setTag(consultBundle);
                    View itemView = consultInclude;
                    itemView.setOnClickListener(this);
                    CircleImageView profileIV = itemView.findViewById(R.id.profileImageView);
                    Glide.with(this).load(sPhotoUrl)
                            .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_patient_placeholder_green))
                            .into(profileIV);
                    // name title
                    ((TextView) itemView.findViewById(R.id.patientNameTv)).setText(sPname);
                    ((TextView) itemView.findViewById(R.id.drNameTv)).setText(sDName);
                    ((TextView) itemView.findViewById(R.id.dateTv)).setText(createdAt);
                    ((TextView) itemView.findViewById(R.id.constTv)).setText(String.format("Consult#: %d", constId));
                    TextView descTV = itemView.findViewById(R.id.descTv);
                    descTV.setText(sDesc);
                    // A NEW consult is always bold. Otherwise it is bold unless its latest chat is
                    // READ. The current typeface's normal form keeps the font family, so a card
                    // that was bold before returns to normal weight.
                    if(isNew) descTV.setTypeface(descTV.getTypeface(), Typeface.BOLD);
                    else descTV.setTypeface(Typeface.create(descTV.getTypeface(), Typeface.NORMAL),
                            finalRead ? Typeface.NORMAL : Typeface.BOLD);
                });
            }
        });

    }

    /**
     * Looks up the consult whose id is stored in Preference, then its HCP profile, and opens
     * feedback on the UI thread. While either row is missing locally, feedback waits for a later
     * start.
     */
    private void loadHcpForFeedback(){
        // DB queries
        // Perform a database read transaction on a background thread
        mRealm.executeTransactionAsync(realm -> {
            //get consult detail
            int constId = Preference.getConstId(DashboardActivity.this);
            Consult consult = realm.where(Consult.class)
                    .equalTo("constId", constId).findFirst();
            if (consult == null) return;
            int hcpId=consult.getHcpId();
            HcpProfile hcpProfile = realm.where(HcpProfile.class)
                    .equalTo("hcpId", hcpId).findFirst();
            if (hcpProfile == null) return;
            // The name here is plain first and last name, without the title handling used on the
            // dashboard cards.
            String hcpName=hcpProfile.getFirstName()+" "+hcpProfile.getLastName();

            // create bundle
            Bundle bundle = new Bundle();
            bundle.putInt("hcp_id",hcpId);
            bundle.putString("hcp_name",hcpName);
           // Hands off to the main thread; the Bundle holds only values copied out of the Realm
           // objects, so it can cross threads.
           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   requestFeedBack(bundle);
               }
           });

        });

    }

    /**
     * Adds const_id from Preference and puts hcp_id from Preference.getHCPId. Because putInt
     * replaces the value under an existing key, that id overwrites the consult's hcp_id set in
     * loadHcpForFeedback, while hcp_name is kept.
     */
    final void requestFeedBack(Bundle bundle){

        int constId = Preference.getConstId(DashboardActivity.this);
        int hcpId = Preference.getHCPId(DashboardActivity.this);
        //send constId and hcpId
        bundle.putInt("const_id", constId);
        bundle.putInt("hcp_id", hcpId);
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
