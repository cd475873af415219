/*
 * Search form for a member's document repository, where the user picks a document type, optionally
 * types a title, and opens FileListActivity. The member and user ids come from the launching
 * intent the first time, then from saved state. The toolbar add action opens AddFileActivity with
 * the same ids. A Realm instance stays open from onCreate until onDestroy.
 */
package com.mimefen.repository;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.base.BaseActivity;
import com.mimefen.patient.R;
import com.mimefen.utils.Preference;
import com.mimefen.utils.SpinnerAdapter;
import com.mimefen.utils.Utils;

import io.realm.Realm;

public class RepositoryActivity extends BaseActivity
					implements View.OnClickListener {

	private final String TAG = "RepositoryActivity";

	@BindView(R.id.titleTIL) TextInputLayout titleTIL;
	@BindView(R.id.docTypeTIL) TextInputLayout docTypeTIL;
	@BindView(R.id.titleTIE) TextInputEditText titleTIE;
	@BindView(R.id.docTypeATV) AppCompatAutoCompleteTextView docTypeATV;
	@BindView(R.id.searchBtn) MaterialButton searchBtn;

	private int memId;
	private int userId;

	private Realm mRealm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repository);
		ButterKnife.bind(this);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);

		super.setBannerView(findViewById(R.id.connectionInclude));

		// A missing mem_id extra reads as 0, and a missing user_id falls back to the stored user
		// id from Preference.
		if(savedInstanceState == null) {
			Bundle bundle = getIntent().getExtras();
			memId = bundle.getInt("mem_id");
			userId =  bundle.getInt("user_id", Preference.userId(this));
		} else {
			// Restores the values written in onSaveInstanceState, so a recreated activity keeps
			// the same member and user.
			memId = savedInstanceState.getInt("mem_id");
			userId = savedInstanceState.getInt("user_id");
		}

		// Closed in onDestroy.
		mRealm = Realm.getDefaultInstance();

		SpinnerAdapter docTypeArrayAdapter = new SpinnerAdapter(this,
				android.R.layout.simple_dropdown_item_1line,
				getResources().getStringArray(R.array.doc_type_with_all));
		// Suggestions appear after one typed character, and a tap on the field opens the full list
		// through onClick.
		docTypeATV.setThreshold(1);
		docTypeATV.setAdapter(docTypeArrayAdapter);
		docTypeATV.setOnClickListener(this);
		// Pre-filled so that a search passes validation even when no type is chosen.
		docTypeATV.setText("All");
		searchBtn.setOnClickListener(this);

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_repository, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case android.R.id.home:
				// The up button finishes the activity with its exit transition.
				this.supportFinishAfterTransition();
				return true;
			case R.id.action_add:
				startActivity(new Intent(this, AddFileActivity.class).putExtra("mem_id", memId).putExtra("user_id", userId));
				return true;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		ButterKnife.bind(this);
		mRealm.close();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("mem_id", memId);
		outState.putInt("user_id", userId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.docTypeATV:
				docTypeATV.showDropDown();
				break;
			case R.id.searchBtn:
				Utils.hideKeyBoard(this, getCurrentFocus());
				View focusView = null;
				boolean cancel = false;
				String docType = docTypeATV.getText().toString();
				// Only the document type is required. An empty title is allowed and sent as an
				// empty string.
				if (TextUtils.isEmpty(docType)) {
					focusView = docTypeATV;
					cancel = true;
					docTypeTIL.setErrorEnabled(true);
					docTypeTIL.setError("*");
				}
				String title = titleTIE.getText().toString();

				if(cancel) {
					// Moves focus to the field that failed validation instead of starting the
					// search.
					focusView.requestFocus();
				} else {
					// Uses the same keys that NextPagePullerTask reads from its Bundle: mem_id,
					// user_id, doc_type and title.
					Bundle bundle = new Bundle();
					bundle.putInt("mem_id", memId);
					bundle.putInt("user_id", userId);
					bundle.putString("doc_type", docType);
					bundle.putString("title", title);
					Intent intent = new Intent(this, FileListActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;
		}
	}
}
