/*
 * Lets the user record a member's marital status, pregnancy planning and three chronic conditions,
 * then sends them to the server. onCreate opens a Realm and reads the member id from the launching
 * intent, or from saved state after the screen is recreated. onPostCreate wires the two buttons
 * and fills the form from the stored member. The member is read on a Realm background thread, and
 * the values are applied to the views on the main thread. Save validates the form, builds a Bundle
 * and hands it to SaveAdditionalInfoTask, closing the screen only when the result has no error;
 * Skip closes it without saving.
 */
package com.mimefen.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.consultation.SaveAdditionalInfoTask;
import com.mimefen.model.Member;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;

import io.realm.Realm;

public class AdditionalInfoActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = AdditionalInfoActivity.class.getSimpleName();
    @BindView(R.id.maritalLinear)
    LinearLayout maritalLinear;
    @BindView(R.id.pregnantLinear)
    LinearLayout pregnantLinear;
    @BindView(R.id.radioGroupMarital)
    RadioGroup radioGroupMarital;
    @BindView(R.id.marriedRadioBtn)
    RadioButton marriedRadioBtn;
    @BindView(R.id.singleRadioBtn)
    RadioButton singleRadioBtn;
    @BindView(R.id.pregnantCheckBox)
    AppCompatCheckBox pregnantCheckBox;
    @BindView(R.id.diabetesCheckBox)
    AppCompatCheckBox diabetesCheckBox;
    @BindView(R.id.hypertensionCheckBox)
    AppCompatCheckBox hypertensionCheckBox;
    @BindView(R.id.hypothyroidismCheckBox)
    AppCompatCheckBox hypothyroidismCheckBox;

    @BindView(R.id.skipBtn)
    MaterialButton skipBtn;
    @BindView(R.id.saveBtn)
    MaterialButton saveBtn;

    /**
     * Opened in onCreate and closed in onDestroy; here it is used only to start the asynchronous
     * read.
     */
    private Realm mRealm;
    /**
     * Primary key of the member being edited; onSaveInstanceState keeps it across recreation.
     */
    private int memId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_info);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));
        mRealm = Realm.getDefaultInstance();
        if (savedInstanceState == null) {
            // getInt returns 0 if the intent carries no mem_id extra.
            memId = getIntent().getExtras().getInt("mem_id");
        } else {
            memId = savedInstanceState.getInt("mem_id");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        saveBtn.setOnClickListener(this);
        skipBtn.setOnClickListener(this);
        loadMemberDetails(memId);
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
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onDestroy() {
        mRealm.close();
        // Binding again and unbinding at once sets every view field to null; the posted UI update
        // in loadMemberDetails checks for that.
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("mem_id", memId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skipBtn:
                supportFinishAfterTransition();
                break;
            case R.id.saveBtn:
                String marital_status = "";
                boolean is_planing_child = false;
                boolean has_diabetes = false;
                boolean has_hypertension = false;
                boolean has_hypothyroidism = false;

                // Marital status is required only while its section is visible, which is for
                // members older than 17; otherwise an empty string is sent.
                if (maritalLinear.getVisibility() == View.VISIBLE) {
                    int radioButtonID = radioGroupMarital.getCheckedRadioButtonId();
                    // getCheckedRadioButtonId returns -1 when nothing is selected, and that case
                    // shows the validation dialog instead of saving.
                    if (radioButtonID > 0) {
                        marital_status = radioButtonID == R.id.marriedRadioBtn ? "Married" : radioButtonID == R.id.singleRadioBtn ? "Single" : "";
                    } else {
                        DialogUtils.singleBtnDialog(this
                                , String.format(getString(R.string.select_field_validation)
                                        , "Marital Status."));
                        return;
                    }
                }

                // When the section is hidden because the member is not female, the flag is sent as
                // false even if the loaded data had checked the box.
                if (pregnantLinear.getVisibility() == View.VISIBLE) {
                    is_planing_child = pregnantCheckBox.isChecked();
                }

                has_diabetes = diabetesCheckBox.isChecked();
                has_hypertension = hypertensionCheckBox.isChecked();
                has_hypothyroidism = hypothyroidismCheckBox.isChecked();

                Bundle bundle = new Bundle();
                bundle.putString("marital_status", marital_status);
                bundle.putBoolean("is_planing_child", is_planing_child);
                bundle.putBoolean("has_diabetes", has_diabetes);
                bundle.putBoolean("has_hypertension", has_hypertension);
                bundle.putBoolean("has_hypothyroidism", has_hypothyroidism);
                bundle.putInt("mem_id", memId);

                // Connectivity is checked after validation, so a missing marital status is
                // reported before a lack of network.
                if (!Network.isNetworkAvailable(this)) {
                    Network.noInternetDialog(this);
                    return;
                }

                SaveAdditionalInfoTask saveAdditionalInfoTask = new SaveAdditionalInfoTask(this, bundle);
                saveAdditionalInfoTask.withCompleteHandler(new ResultCallback() {

                    @Override
                    public void onCompletion(int eErrorCode) {
                        // On error the screen stays open with the user's choices, and the code is
                        // passed to onError.
                        if (ErrorCode.hasError(eErrorCode)) {
                            AdditionalInfoActivity.this.onError(eErrorCode);
                            return;
                        }
                        AdditionalInfoActivity.this.supportFinishAfterTransition();
                    }
                });
                saveAdditionalInfoTask.execute();
                break;
        }
    }

    private void loadMemberDetails(int memId) {
        // The query and the age calculation run on Realm's background thread. Only plain values
        // reach the main thread through the Handler, because a managed Member object can only be
        // read on the thread that fetched it.
        mRealm.executeTransactionAsync(realm -> {

            Handler handler = new Handler(Looper.getMainLooper());

            Member member = realm.where(Member.class).equalTo("memId", memId).findFirst();
            int age = DateFormater.getDiffYears(member.getDob());
            final boolean isFemale = member.isFemale();
            final boolean married = "married".equalsIgnoreCase(member.getMaritalStatus());
            final boolean single = "single".equalsIgnoreCase(member.getMaritalStatus());
            final boolean isPlaningChild = member.isPlanningPreg3Mths();
            final boolean has_diabetes = member.hasDiabetes();
            final boolean has_hypertension = member.hasHypertension();
            final boolean has_hypothyroidism = member.hasHypothyroidism();

            // Age 18 or over shows the marital section; a date of birth giving 17 years hides it.
            final boolean isAdulted = age > 17;
            handler.post(() -> {
                // The activity may already be destroyed and unbound when this runs; null views
                // mean there is nothing left to update.
                if (marriedRadioBtn == null) return;

                marriedRadioBtn.setChecked(married);
                singleRadioBtn.setChecked(single);
                if (isAdulted) {
                    maritalLinear.setVisibility(View.VISIBLE);
                } else {
                    maritalLinear.setVisibility(View.GONE);
                }
                pregnantCheckBox.setChecked(isPlaningChild);
                if (isFemale) {
                    pregnantLinear.setVisibility(View.VISIBLE);
                } else {
                    pregnantLinear.setVisibility(View.GONE);
                }

                diabetesCheckBox.setChecked(has_diabetes);
                hypertensionCheckBox.setChecked(has_hypertension);
                hypothyroidismCheckBox.setChecked(has_hypothyroidism);
            });
        });

    }
}
