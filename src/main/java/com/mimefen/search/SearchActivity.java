/*
 * Collects the search fields, checks them and turns them into a criteria bundle for SearchDocTask,
 * whose results fill the list through DocListAdapter. Row actions come back into this activity:
 * selecting a row opens SDocProfileActivity, and adding a doctor runs AddDocTask and then updates
 * the adapter. Each network step first checks connectivity and shows the no-internet dialog
 * instead of starting a task, and task errors go to the inherited onError.
 */
package com.mimefen.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.KeyboardManger;

import java.util.List;
import java.util.Map;

/**
 * Searches doctors by name or WayuMD ID and speciality, lists them, opens a doctor's profile and
 * adds a doctor to the care team. The starters reload the care team from Realm when they come
 * back, so nothing is returned to them.
 */
public class SearchActivity extends BaseActivity implements DocListAdapter.OnDocListener {

    final String TAG = "SearchActivity";
    private TextInputLayout searchTIL;
    private TextInputEditText searchEt;
    private TextInputEditText specialityEt;
    private TextView emptyTv;
    private DocListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setBannerView(findViewById(R.id.connectionInclude));

        searchTIL = findViewById(R.id.searchTIL);
        searchEt = findViewById(R.id.searchEt);
        specialityEt = findViewById(R.id.specialityEt);
        emptyTv = findViewById(R.id.emptyTv);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter gets this activity, which implements its OnDocListener, so row actions
        // arrive in onDocAdd and onDocSelected.
        mAdapter = new DocListAdapter(this);
        recyclerView.setAdapter(mAdapter);

        MaterialButton searchBtn = findViewById(R.id.searchBtn);
        searchBtn.setOnClickListener(view -> search());
        // Both fields share this listener, so the keyboard's search key works from either one; any
        // other action returns false and keeps its default handling.
        TextView.OnEditorActionListener onSearchKey = (textView, actionId, keyEvent) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH)
                return false;
            search();
            return true;
        };
        searchEt.setOnEditorActionListener(onSearchKey);
        specialityEt.setOnEditorActionListener(onSearchKey);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Hides the keyboard before leaving, as search() does, then finishes so that any
            // activity transition runs in reverse.
            KeyboardManger.hideKeyBoard(this, getCurrentFocus());
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * All digits is a WayuMD ID; otherwise the first word is the first name and the rest the last
     * name. Name and speciality may not both be empty.
     */
    private void search() {
        KeyboardManger.hideKeyBoard(this, getCurrentFocus());
        // Clears an earlier validation error so that a valid search doesn't keep showing it.
        searchTIL.setError(null);

        String query = searchEt.getText().toString().trim();
        String speciality = specialityEt.getText().toString().trim();
        // Both values are trimmed, so input made only of spaces counts as empty; a speciality on
        // its own is enough to search.
        if (query.isEmpty() && speciality.isEmpty()) {
            searchTIL.setError(String.format(getString(R.string.field_validation), "name, WayuMD ID or speciality"));
            searchEt.requestFocus();
            return;
        }

        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }

        Bundle criteria = new Bundle();
        // Example: "10234" is sent only as wayu_id. "Anna Maria Lopez" splits at the first run of
        // whitespace into first_name "Anna" and last_name "Maria Lopez". "Anna" alone sends no
        // last_name. Because of the trim above, names[0] is never empty.
        if (query.matches("\\d+")) {
            criteria.putString("wayu_id", query);
        } else if (!query.isEmpty()) {
            String[] names = query.split("\\s+", 2);
            criteria.putString("first_name", names[0]);
            if (names.length > 1)
                criteria.putString("last_name", names[1]);
        }
        // "specialty" is the key SearchDocTask reads, spelled the same way.
        if (!speciality.isEmpty())
            criteria.putString("specialty", speciality);

        new SearchDocTask(this, criteria).withHandler(new SearchDocTask.OnSearchResult() {
            @Override
            public void onResult(List<HcpProfile> hcpProfiles, Map<Integer, HcpFee> feeMap,
                                 Map<Integer, BusinessHour> businessHourMap, Map<Integer, Boolean> isTagged) {
                // Runs only after a search that succeeded, so the empty message means no doctors
                // matched; after an error this is skipped and the list keeps its earlier rows.
                emptyTv.setVisibility(hcpProfiles.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.updateDoc(hcpProfiles, feeMap, businessHourMap, isTagged);
            }

            @Override
            public void onCompletion(int results) {
                // Called after onResult on success and alone on failure, so only errors need
                // handling here.
                if (ErrorCode.hasError(results))
                    onError(results);
            }
        }).execute();
    }

    @Override
    public void onDocAdd(HcpProfile hcpProfile, int position) {
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("hcp_id", hcpProfile.getHcpId());
        new AddDocTask(this, bundle).withCompleteHandler(new ResultCallback() {
            @Override
            public void onCompletion(int errorCode) {
                // The adapter is updated only when the add succeeded, using the row position
                // captured when the add was tapped.
                if (ErrorCode.hasError(errorCode))
                    onError(errorCode);
                else
                    mAdapter.updateDoc(hcpProfile.getHcpId(), position);
            }
        }).execute();
    }

    @Override
    public void onDocSelected(int hcpId, int position) {
        // The profile screen gets the id and the row position; SearchDocTask has stored the listed
        // doctors in the temp realm for it to read.
        Intent intent = new Intent(this, SDocProfileActivity.class);
        intent.putExtra("hcp_id", hcpId);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
