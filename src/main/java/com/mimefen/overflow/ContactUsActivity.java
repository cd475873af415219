package com.mimefen.overflow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.base.BaseActivity;
import com.mimefen.patient.R;

/**
 * Contact form. Send opens the user's mail app (ACTION_SENDTO) addressed to the care team, with
 * the subject and message filled in.
 */
public class ContactUsActivity extends BaseActivity {

    /** The care team's address, as shown on team notifications (NotificationLoader). */
    static final String SUPPORT_EMAIL = "members@mail.example";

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
            subjectTIL.setError(null);
            messageTIL.setError(null);
            String subject = subjectTIE.getText().toString().trim();
            String message = messageTIE.getText().toString().trim();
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
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No mail app found", Toast.LENGTH_SHORT).show();
            }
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
