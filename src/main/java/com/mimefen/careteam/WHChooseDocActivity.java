/*
 * Screen for picking a doctor. It hosts WHChooseDocFragment under R.id.fragment and offers a
 * floating button that opens search. When the activity restarts it asks the fragment to reload its
 * list. On back press it checks the temp Realm for a draft consult and offers to resume it or
 * delete it before leaving. The default Realm opened in onCreate is closed in onDestroy.
 */
package com.mimefen.careteam;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimefen.base.BaseActivity;
import com.mimefen.consultation.WHConsultFormActivity;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultFile;
import com.mimefen.TRealm;
import com.mimefen.patient.R;
import com.mimefen.search.SearchActivity;
import com.mimefen.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class WHChooseDocActivity extends BaseActivity {

    @BindView(R.id.fabBtn)
    FloatingActionButton floatingActionButton;

    private Realm mRealm;
    final String TAG = "ChooseCareTeamAct";
    boolean hasConsultInDraft = false;

    /**
     * Lets subclasses or the hosted fragment show or hide the search button; false hides it and
     * true shows it.
     */
    protected void setFabStatus(boolean status) {
        if (!status) {
            floatingActionButton.hide();
        } else {
            floatingActionButton.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_whchoose_doc);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // set banner view anchor
        setBannerView(findViewById(R.id.connectionInclude));

        // Kept open for the activity's lifetime and closed in onDestroy.
        mRealm = Realm.getDefaultInstance();

        floatingActionButton.setOnClickListener(view -> startActivity(new Intent(WHChooseDocActivity.this, SearchActivity.class)));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up navigation finishes the activity directly and does not go through the draft check
            // in onBackPressed.
            supportFinishAfterTransition();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from another activity, such as search or the consult form,
        // so the fragment rereads its data.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof WHChooseDocFragment) {
            ((WHChooseDocFragment) fragment).onRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasConsultInDraft = hasConsultationInDraft();
    }

    @Override
    protected void onDestroy() {
        // Binding again and then unbinding nulls floatingActionButton before the activity is
        // destroyed.
        ButterKnife.bind(this).unbind(); // Unregister View
        mRealm.close(); // Remember to close Realm
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Queries the temp Realm directly on each back press instead of using the cached field.
        if (hasConsultationInDraft()) {
            askForDraftConsult();
        } else {
            super.onBackPressed();
        }
    }

    private boolean hasConsultationInDraft() {
        // The review screen keeps the draft in the temp Realm.
        try (Realm tempRealm = TRealm.getTempRealm()) {
            return tempRealm.where(Consult.class).equalTo("constId", Utils.DRAFT_CONSULT_ID).findFirst() != null;
        }
    }

    /**
     * YES opens the consult form with load_consult set, to continue the draft. NO deletes the
     * draft and keeps this screen open, so a later back press leaves once the deletion has
     * finished. Neither choice calls super.onBackPressed.
     */
    private void askForDraftConsult() {
        new AlertDialog.Builder(this)
                .setTitle("From DRAFT")
                .setMessage("Would you like to get description from draft.")
                .setPositiveButton("YES", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    Intent draftIntent = new Intent(WHChooseDocActivity.this, WHConsultFormActivity.class);
                    Bundle draftBundle = new Bundle();
                    draftBundle.putBoolean("load_consult", true);
                    draftIntent.putExtras(draftBundle);
                    startActivity(draftIntent);
                })
                .setNegativeButton("NO", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    clearConsultFromDraft();
                })
                .show();
    }

    /**
     * Deletes the draft Consult and its ConsultFile rows in a single temp-Realm transaction on a
     * new thread, opening and closing the Realm on that thread.
     */
    private void clearConsultFromDraft() {
        new Thread(() -> {
            Realm realm = TRealm.getTempRealm();
            realm.executeTransaction(realm1 -> {
                RealmResults<Consult> draftConsults = realm1.where(Consult.class)
                        .equalTo("constId", Utils.DRAFT_CONSULT_ID)
                        .findAll();
                draftConsults.deleteAllFromRealm();

                RealmResults<ConsultFile> consultFiles = realm1.where(ConsultFile.class)
                        .equalTo("constId", Utils.DRAFT_CONSULT_ID)
                        .findAll();
                consultFiles.deleteAllFromRealm();
            });
            realm.close();
        }).start();
    }
}
