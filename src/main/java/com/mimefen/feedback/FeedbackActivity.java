/*
 * Collects two one-to-five ratings and an optional comment for a consultation, then sends them to
 * the server. onCreate binds the views and loads the consultation id, provider id and provider
 * name, either from the launching intent or, after recreation, from the saved state that
 * onSaveInstanceState writes under the same keys. The submit click reads each radio group's
 * checked button as a score and refuses to send while either is unrated. It then escapes the
 * comment, checks connectivity and hands a Bundle to SubmitFeedTask, whose callback runs either
 * the base class's error handling or a success dialog.
 */
package com.mimefen.feedback;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Registers itself as the submit button's click listener in onPostCreate, so onClick only needs to
 * handle the submit id.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    final String TAG = "FeedbackA";

    /**
     * Consultation id sent to the server as const_id; it becomes 0 when the extra is absent,
     * because Bundle.getInt defaults to 0.
     */
    private int constId = 0;
    private int hcpId;
    private String drFullName;

    @BindView(R.id.docFeedRadioGroup)
    RadioGroup radioGroupDocFeed;
    @BindView(R.id.exFeedRadioGroup)
    RadioGroup radioGroupExFeed;
    @BindView(R.id.radioButtonDocOne)
    RadioButton docFeedRadioOne;
    @BindView(R.id.radioButtonDocTwo)
    RadioButton docFeedRadioTwo;
    @BindView(R.id.radioButtonDocThree)
    RadioButton docFeedRadioThree;
    @BindView(R.id.radioButtonDocFour)
    RadioButton docFeedRadioFour;
    @BindView(R.id.radioButtonDocFive)
    RadioButton docFeedRadioFive;
    @BindView(R.id.radioButtonExOne)
    RadioButton exFeedRadioOne;
    @BindView(R.id.radioButtonExTwo)
    RadioButton exFeedRadioTwo;
    @BindView(R.id.radioButtonExThree)
    RadioButton exFeedRadioThree;
    @BindView(R.id.radioButtonExFour)
    RadioButton exFeedRadioFour;
    @BindView(R.id.radioButtonExFive)
    RadioButton exFeedRadioFive;
    @BindView(R.id.screenMsgTv)
    TextView screenMsgTv;
    @BindView(R.id.commentTIE)
    TextInputEditText commentTIE;
    @BindView(R.id.submitBtn)
    MaterialButton submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        View bannerView = findViewById(R.id.connectionInclude);
        super.setBannerView(bannerView);

        // A null saved state means a fresh launch, so values come from the intent; otherwise they
        // come from onSaveInstanceState, whose keys must stay identical to these.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            constId = bundle.getInt("const_id");
            hcpId = bundle.getInt("hcp_id");
            drFullName = bundle.getString("hcp_name");
        } else {
            constId = savedInstanceState.getInt("const_id");
            hcpId = savedInstanceState.getInt("hcp_id");
            drFullName = savedInstanceState.getString("hcp_name");
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate has set drFullName, so the provider name can be inserted into the
        // screen message's format string.
        screenMsgTv.setText(String.format(getString(R.string.feed_back_screen_msg), drFullName));
        submitBtn.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Hides the soft keyboard before leaving, since the comment field may still hold
                // focus.
                Utils.hideKeyBoard(this, getCurrentFocus());
                supportFinishAfterTransition();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onDestroy() {
        // ButterKnife.bind returns an Unbinder, here a FeedbackActivity_ViewBinding, and its
        // unbind sets every bound view field to null, so no view field may be used after this
        // point.
        Unbinder unbinder = ButterKnife.bind(this);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match those read in onCreate; renaming one side only loses the value on
        // recreation, where getInt would then give 0.
        outState.putInt("const_id", constId);
        outState.putInt("hcp_id", hcpId);
        outState.putString("hcp_name", drFullName);
        super.onSaveInstanceState(outState);
    }

    /**
     * Keeps exactly one doctor rating checked: each button is checked only when its id equals the
     * clicked view's id, so clicking the third button unchecks the other four.
     */
    public void onDocFeedRadioButtonClicked(View view) {

        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        int id = view.getId();

        docFeedRadioOne.setChecked(id == docFeedRadioOne.getId());
        docFeedRadioTwo.setChecked(id == docFeedRadioTwo.getId());
        docFeedRadioThree.setChecked(id == docFeedRadioThree.getId());
        docFeedRadioFour.setChecked(id == docFeedRadioFour.getId());
        docFeedRadioFive.setChecked(id == docFeedRadioFive.getId());
    }

    /**
     * Applies the same one-of-five rule as onDocFeedRadioButtonClicked to the service rating
     * buttons.
     */
    public void onExFeedRadioButtonClicked(View view) {

        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        int id = view.getId();

        exFeedRadioOne.setChecked(id == exFeedRadioOne.getId());
        exFeedRadioTwo.setChecked(id == exFeedRadioTwo.getId());
        exFeedRadioThree.setChecked(id == exFeedRadioThree.getId());
        exFeedRadioFour.setChecked(id == exFeedRadioFour.getId());
        exFeedRadioFive.setChecked(id == exFeedRadioFive.getId());
    }

    /**
     * Converts the checked doctor button into a score from 1 to 5; with none checked, RadioGroup
     * reports -1, which falls to the default 0 that onClick treats as unrated.
     */
    private int getDocFeedPoint(){
        int docFeedRadioId = radioGroupDocFeed.getCheckedRadioButtonId();
        switch (docFeedRadioId){
            case R.id.radioButtonDocOne:
                return 1;
            case R.id.radioButtonDocTwo:
                return 2;
            case R.id.radioButtonDocThree:
                return 3;
            case R.id.radioButtonDocFour:
                return 4;
            case R.id.radioButtonDocFive:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Uses the same mapping as getDocFeedPoint for the service group; 0 means no choice was made.
     */
    private int getServiceFeedPoint(){
        int exFeedRadioId = radioGroupExFeed.getCheckedRadioButtonId();
        switch (exFeedRadioId){
            case R.id.radioButtonExOne:
                return 1;
            case R.id.radioButtonExTwo:
                return 2;
            case R.id.radioButtonExThree:
                return 3;
            case R.id.radioButtonExFour:
                return 4;
            case R.id.radioButtonExFive:
                return 5;
            default:
                return 0;
        }
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                int docFeed = getDocFeedPoint();
                Log.i(TAG, "DOC FEED POINT: " + docFeed);
                // The doctor score is checked before the service score is read, so with neither
                // rated only one prompt appears.
                if (docFeed == 0) {
                    DialogUtils.singleBtnDialog(this, getString(R.string.rating_title), getString(R.string.rating_msg));
                    return;
                }
                int serviceFeed = getServiceFeedPoint();
                if (serviceFeed == 0) {
                    DialogUtils.singleBtnDialog(this, getString(R.string.rating_title), getString(R.string.rating_msg));
                    return;
                }
                Log.i(TAG, "SERVICE FEED POINT: " + serviceFeed);
                String commentsStr = commentTIE.getText().toString();
                // These keys are the ones SubmitFeedTask's constructor reads; a mismatch would
                // quietly send 0 or an empty comment.
                Bundle bundle = new Bundle();
                bundle.putInt("doc_feed_point", docFeed);
                bundle.putInt("service_feed_point", serviceFeed);
                // escapeJava turns control and quote characters into Java escapes before sending,
                // e.g. a line break becomes a backslash followed by n, and a double quote gains a
                // leading backslash.
                bundle.putString("comment", StringEscapeUtils.escapeJava(commentsStr));
                bundle.putInt("const_id", constId);
                bundle.putInt("hcp_id", hcpId);
                // Connectivity is checked only after validation, so a user with unset ratings sees
                // the rating prompt first.
                boolean isInternetOn = Network.isNetworkAvailable(this);
                if (!isInternetOn) {
                    Network.noInternetDialog(this);
                    return;
                }
                new SubmitFeedTask(this, bundle).withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int resultCode) {
                        // Called on the main thread from onPostExecute; error codes go to
                        // BaseActivity.onError, and any other code shows the success dialog.
                        if (ErrorCode.hasError(resultCode)) {
                            FeedbackActivity.this.onError(resultCode);
                        } else {
                            DialogUtils.singleBtnDialog(FeedbackActivity.this, FeedbackActivity.this.getString(R.string.feedback_success_title),
                                    FeedbackActivity.this.getString(R.string.feedback_success_msg));
                        }
                    }
                }).execute();

                break;
        }

    }
}
