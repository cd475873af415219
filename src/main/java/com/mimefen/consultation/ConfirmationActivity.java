/*
 * Shows a confirmation screen that names the doctor whose id arrives under "hcp_id". It fills the
 * payment_successful string with that doctor's full name, taken from the local Realm store. The id
 * comes from intent extras on first creation and from saved state after recreation, and
 * onSaveInstanceState writes it back so both paths agree. Realm is opened in onCreate, queried in
 * onPostCreate and closed in onDestroy.
 */
package com.mimefen.consultation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimefen.base.BaseActivity;
import com.mimefen.model.HcpProfile;
import com.mimefen.patient.R;
import com.mimefen.utils.Utils;

import io.realm.Realm;

public class ConfirmationActivity extends BaseActivity {

    final String TAG = "ConfirmationAct";

    private TextView infoTv;
    private Realm mRealm;

    private int hcpId;

    private Button dashBoardBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);

        // A null bundle means a fresh launch; otherwise the id saved before recreation is used.
        if (savedInstanceState == null) {

            // get all parameters
            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                // getInt returns 0 when the key is absent, and hcpId also stays 0 when there are
                // no extras.
                hcpId = extras.getInt("hcp_id");
            }

        } else {
            hcpId = savedInstanceState.getInt("hcp_id");
        }

        // Held for the activity's lifetime and closed in onDestroy.
        mRealm = Realm.getDefaultInstance();

        infoTv = findViewById(R.id.infoTv);

        dashBoardBtn = findViewById(R.id.dashboardBtn);

        dashBoardBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceStance) {
        super.onPostCreate(savedInstanceStance);

        HcpProfile hcpProfile = mRealm.where(HcpProfile.class).equalTo("hcpId",
                hcpId).findFirst();

        // With no matching profile the text view keeps its layout text.
        if (hcpProfile != null) {
            String drName = hcpProfile.getFirstName() + " " + hcpProfile.getLastName();
            // The name is inserted as "First Last" into the format placeholder of
            // payment_successful.
            String infoTxt = String.format(getString(R.string.payment_successful), drName);
            infoTv.setText(infoTxt);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            // The keyboard is hidden before the activity closes.
            Utils.hideKeyBoard(this, getCurrentFocus());

            supportFinishAfterTransition();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("hcp_id", hcpId);
        super.onSaveInstanceState(outState);
    }
}
