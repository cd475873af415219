/*
 * Shows a short profile of one family member and opens the screens for that member's records when
 * a row is tapped. The member id comes from the launching intent's "mem_id" extra or, after
 * recreation, from the saved state, and most child screens receive only that id. onPostCreate
 * wires the tappable views to onClick and starts loadMember. loadMember reads the member from
 * Realm in an async transaction, keeps a detached copy in the member field and then fills the
 * header views on the main thread. onRestart reloads the member, and onDestroy clears the view
 * bindings and closes the Realm instance opened in onCreate.
 */
package com.mimefen.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.healthrecord.AsyncTaskGetVacPlan;
import com.mimefen.healthrecord.BloodGlucoseActivity;
import com.mimefen.healthrecord.BloodPressureActivity;
import com.mimefen.healthrecord.HeadSizeActivity;
import com.mimefen.healthrecord.HeartRateActivity;
import com.mimefen.healthrecord.HeightActivity;
import com.mimefen.healthrecord.WeightActivity;
import com.mimefen.model.Member;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.repository.RepositoryActivity;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Utils;
import com.mimefen.vaccination.VacPlanActivity;
import com.mimefen.zoom.ImageZoomActivity;

import io.realm.Realm;

/**
 * Acts as the click listener for every view it wires up, so onClick tells the taps apart by view
 * id.
 */
public class PatShortProfileActivity extends BaseActivity implements
        View.OnClickListener {
    final String TAG = "PStPActivity";
    /**
     * Stays null until a loadMember transaction finds a matching record; onClick and the posted UI
     * update both check for null.
     */
    private Member member; //this will be set after loading member data in background thread
    /**
     * Key for the Realm query and for every child screen; it is saved in onSaveInstanceState so it
     * survives recreation.
     */
    private int memId;

    /**
     * Opened in onCreate and closed in onDestroy; loadMember needs it to be open.
     */
    private Realm mRealm;
    @BindView(R.id.profileImageView)
    RoundedImageView profileImageView;
    @BindView(R.id.nameTv)
    TextView fullNameTv;
    @BindView(R.id.ageNdobTV)
    TextView ageNgenderTv;
    @BindView(R.id.bloodGroupTV)
    TextView bloodGroupTv;
    @BindView(R.id.allergyTv)
    TextView allergyTv;

    @BindView(R.id.addInfoRelative)
    RelativeLayout addInfoRelative;

    @BindView(R.id.documentRelative)
    RelativeLayout documentRelative;
    @BindView(R.id.medInfoRelative)
    RelativeLayout medInfoRelative;

    @BindView(R.id.vaccineLinear)
    LinearLayout vaccineLinear;
    @BindView(R.id.vaccineRelative)
    RelativeLayout vRelative;
    @BindView(R.id.bloodGlucoseRelative)
    RelativeLayout bgRelative;
    @BindView(R.id.bloodPressureRelative)
    RelativeLayout bpRelative;
    @BindView(R.id.weightRelative)
    RelativeLayout wRelative;
    @BindView(R.id.heightRelative)
    RelativeLayout hRelative;
    @BindView(R.id.heartRateRelative)
    RelativeLayout hrRelative;
    @BindView(R.id.headSizeRelative)
    RelativeLayout hsRelative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_short_profile);
        ButterKnife.bind(this);
        // The layout must contain the toolbar view, or getSupportActionBar below has no action bar
        // to return.
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A fresh launch needs intent extras that hold mem_id; getInt yields 0 if the key is
        // absent.
        if(savedInstanceState == null) {
            memId = getIntent().getExtras().getInt("mem_id");
        } else {
            memId = savedInstanceState.getInt("mem_id");
        }

        super.setBannerView(findViewById(R.id.connectionInclude));

        mRealm = Realm.getDefaultInstance();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Every tappable row routes to onClick; the member load starts only after all listeners
        // are set, and its result reaches the views later on the main thread.
        profileImageView.setOnClickListener(this);
        addInfoRelative.setOnClickListener(this);
        bpRelative.setOnClickListener(this);
        bgRelative.setOnClickListener(this);
        wRelative.setOnClickListener(this);
        hRelative.setOnClickListener(this);
        hsRelative.setOnClickListener(this);
        hrRelative.setOnClickListener(this);
        vRelative.setOnClickListener(this);

        documentRelative.setOnClickListener(this);
        medInfoRelative.setOnClickListener(this);

        loadMember(memId); //async
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows what the edit screen saved.
        loadMember(memId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // Up closes this screen, running its shared-element transition back, rather than
            // navigating to a parent screen.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // bind creates a fresh binding whose unbind nulls every bound view field; the posted UI
        // update in loadMember checks for those nulls before touching views.
        ButterKnife.bind(this).unbind();
        mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores memId so that onCreate can read it back when the activity is recreated.
        savedInstanceState.putInt("mem_id", memId);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Each case builds its own Bundle and Intent; unmatched ids do nothing.
        switch (view.getId()) {
            case R.id.profileImageView: {
                // member is loaded asynchronously and may not be available yet
                if(member != null && !TextUtils.isEmpty(member.getServingUrl())){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", member.getServingUrl());
                    Intent intent = new Intent(this, ImageZoomActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } break;
            case R.id.addInfoRelative:{
            	Bundle bundle=new Bundle();
            	bundle.putInt("mem_id", memId);
            	Intent intent=new Intent(PatShortProfileActivity.this,AdditionalInfoActivity.class);
            	intent.putExtras(bundle);
            	startActivity(intent);
            } break;
            case R.id.vaccineRelative:{
            	Bundle bundle=new Bundle();
            	bundle.putInt("mem_id", memId);
            	bundle.putBoolean("isFromHealthTrends", true);
                
                // The vaccination plan is fetched over the network before navigating, so without a
                // connection the user sees a dialog and stays on this screen.
                if(!Network.isNetworkAvailable(this)) {
                    Network.noInternetDialog(this);
                    return;
                }

                // Receives whatever member copy has been loaded so far; the task reports a status
                // code to the callback when it finishes.
                AsyncTaskGetVacPlan task = new AsyncTaskGetVacPlan(this, member);

                task.withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int status) {
                        // An error status goes to onError; otherwise the plan screen opens with
                        // the id as a String under member_id, unlike the int mem_id used by the
                        // other screens.
                        if(ErrorCode.hasError(status))
                            PatShortProfileActivity.this.onError(status);
                        else {
                            Intent intent = new Intent(PatShortProfileActivity.this, VacPlanActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("member_id", String.valueOf(memId));
                            bundle.putBoolean("isFromHealthTrends", true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }).execute();
            }break;
            // Each health row forwards only memId under mem_id, and the target screen loads its
            // own data from that id.
            case R.id.bloodGlucoseRelative:{
            	Bundle bundle=new Bundle();
            	bundle.putInt("mem_id", memId);
            	Intent intent=new Intent(PatShortProfileActivity.this,BloodGlucoseActivity.class);
            	intent.putExtras(bundle);
            	startActivity(intent);
            } break;
            case R.id.bloodPressureRelative:{
            	Bundle bundle=new Bundle();
            	bundle.putInt("mem_id", memId);
            	Intent intent=new Intent(PatShortProfileActivity.this,BloodPressureActivity.class);
            	intent.putExtras(bundle);
            	startActivity(intent);
            }break;
            case R.id.weightRelative:{
            	Bundle bundle=new Bundle();
            	bundle.putInt("mem_id", memId);
            	Intent intent=new Intent(PatShortProfileActivity.this,WeightActivity.class);
            	intent.putExtras(bundle);
            	startActivity(intent);
            }break;
            case R.id.heightRelative:{
            	Bundle bundle=new Bundle();
            	bundle.putInt("mem_id", memId);
            	Intent intent=new Intent(PatShortProfileActivity.this,HeightActivity.class);
            	intent.putExtras(bundle);
            	startActivity(intent);
            }break;
            case R.id.headSizeRelative:{
            	Bundle bundle=new Bundle();
            	bundle.putInt("mem_id", memId);
            	Intent intent=new Intent(PatShortProfileActivity.this,HeadSizeActivity.class);
            	intent.putExtras(bundle);
            	startActivity(intent);
            }break;
            case R.id.heartRateRelative:{
            	Bundle bundle=new Bundle();
            	bundle.putInt("mem_id", memId);
            	Intent intent=new Intent(PatShortProfileActivity.this,HeartRateActivity.class);
            	intent.putExtras(bundle);
            	startActivity(intent);
            }break;
            // The document row opens the repository screen for this member.
            case R.id.documentRelative:{
                Bundle bundle=new Bundle();
                bundle.putInt("mem_id", memId);
                Intent intent=new Intent(PatShortProfileActivity.this,RepositoryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }break;
            // The medical info row opens the edit screen for this member.
            case R.id.medInfoRelative:{
                Bundle bundle=new Bundle();
                bundle.putInt("mem_id", memId);
                Intent intent=new Intent(PatShortProfileActivity.this,EditMemberActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }break;
            default: break;
        }
    }


    /**
     * Finds the first Member whose memId matches, inside an async Realm transaction on a
     * background thread. copyFromRealm detaches the result, so it can still be used after the
     * transaction ends and on the main thread. If nothing matches, the member field keeps its
     * previous value; on the first load that value is null, so the UI step returns without
     * changes. The view updates are posted to the main looper because views must not be touched
     * from the transaction thread.
     */
    private void loadMember(int memId) {
        mRealm.executeTransactionAsync(realm ->{
            Member mem = realm.where(Member.class).equalTo("memId", memId).findFirst();
            if (mem != null)
                member = realm.copyFromRealm(mem);
            new Handler(Looper.getMainLooper()).post(()-> {
                // Skips the update when no member is loaded or when the views were already unbound
                // in onDestroy.
                if (member == null || profileImageView == null)
                    return;

                // Glide scales the image to 220 by 220 pixels and shows the green placeholder
                // while it loads.
                Glide.with(this).load(member.getServingUrl())
                        .apply(new RequestOptions().override(220, 220)
                                .placeholder(R.drawable.ic_patient_placeholder_green))
                        .into(profileImageView);
                // age and gender
                int age = DateFormater.getDiffYears(member.getDob());
                // The vaccination section appears only for ages up to five: an age of 5 keeps it
                // visible, and 6 hides it.
                if (age<=5)
                    vaccineLinear.setVisibility(View.VISIBLE);
                else
                    vaccineLinear.setVisibility(View.GONE);

                fullNameTv.setText(member.getFirstName() + " " + member.getLastName());
                StringBuilder result = new StringBuilder();

                result.append(age);
                // The singular form is used for ages up to 1: 3 gives "3 Yrs", while 1 and 0 give
                // "1 Yr" and "0 Yr".
                result.append(age > 1 ? " Yrs" : " Yr");
                // A comma and the gender are appended only when properString returns a non-empty
                // value; otherwise the text is just the age, such as "3 Yrs".
                String gender = Utils.properString(member.getGender());
                if (!TextUtils.isEmpty(gender)) {
                    result.append(", ").append(gender);
                }

                ageNgenderTv.setText(result.toString());
                // Both fields start at NA and are then replaced by their properString values,
                // unless those values are empty.
                bloodGroupTv.setText("NA");
                allergyTv.setText("NA");

                if (member != null) {
                    String bloodGroup = Utils.properString(member.getBloodGroup());
                    bloodGroupTv.setText(TextUtils.isEmpty(bloodGroup) ? "NA" : bloodGroup);

                    String allergies = Utils.properString(member.getAllergies());
                    allergyTv.setText(TextUtils.isEmpty(allergies) ? "NA" : allergies);
                }
            });
        });
    }
}
