/*
 * Shows the registration acknowledgement and, when its OK button is pressed, returns to
 * MainActivity and closes itself.
 */
package com.mimefen.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.mimefen.patient.MainActivity;
import com.mimefen.patient.R;

public class RegAckActivity extends AppCompatActivity {
    MaterialButton okBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aknowledgement);
        okBtn = (MaterialButton) findViewById(R.id.ackOkBtn);
        okBtn.setOnClickListener((View v)->{
            Intent intent = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, the activities above it are cleared instead
            // of a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }
}
