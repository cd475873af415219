/*
 * Collects a subject and a message and checks that neither is blank. It then sends them through
 * SupportContactTask, whose result code decides between the shared error handling and a success
 * dialog. The Up button finishes the screen.
 */
package com.mimefen.overflow;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.patient.R;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;

/**
 * Contact form. Send hands the subject and message, as one message, to the service
 * (SupportContactTask).
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Contact us");
        super.setBannerView(findViewById(R.id.connectionInclude));
        TextInputLayout subjectTIL = findViewById(R.id.subjectTIL);
        TextInputEditText subjectTIE = findViewById(R.id.subjectTIE);
        TextInputLayout messageTIL = findViewById(R.id.messageTIL);
        TextInputEditText messageTIE = findViewById(R.id.messageTIE);
        findViewById(R.id.sendBtn).setOnClickListener(v -> {
            // Errors from an earlier tap are cleared first, so only the field that fails this time
            // shows one.
            subjectTIL.setError(null);
            messageTIL.setError(null);
            // Both are trimmed, so text made only of spaces counts as empty.
            String subject = subjectTIE.getText().toString().trim();
            String message = messageTIE.getText().toString().trim();
            // The subject is checked before the message. Checking stops at the first blank field,
            // which gets the error and the focus.
            if (subject.isEmpty()) {
                subjectTIL.setError(String.format(getString(R.string.field_validation), "subject"));
                subjectTIE.requestFocus();
                return;
            }
            if (message.isEmpty()) {
                messageTIL.setError(String.format(getString(R.string.field_validation), "message"));
                messageTIE.requestFocus();
                return;
            }
            // A blank line joins the two: subject Refund and message Not received are sent as
            // Refund, two newlines, Not received. The task shows its own progress dialog while it
            // runs.
            new SupportContactTask(this, subject + "\n\n" + message).withCompleteHandler(new ResultCallback() {
                @Override
                public void onCompletion(int resultCode) {
                    // A failing code goes to BaseActivity.onError. Otherwise a one-button success
                    // dialog appears and the form keeps its text.
                    if (ErrorCode.hasError(resultCode)) {
                        ContactUsActivity.this.onError(resultCode);
                    } else {
                        DialogUtils.singleBtnDialog(ContactUsActivity.this, getString(R.string.alert_title_success),
                                getString(R.string.contact_success_msg));
                    }
                }
            }).execute();
        });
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
