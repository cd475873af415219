/*
 * Shows a swipeable intro pager with a line indicator and two buttons that open the log-in and
 * sign-up screens, and stores the Firebase instance token in preferences while the screen is
 * created. Views are bound in onCreate, click listeners are attached in onPostCreate, and the
 * bound fields are cleared in onDestroy.
 */
package com.mimefen.patient;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.viewpagerindicator.LinePageIndicator;
import com.mimefen.base.BaseActivity;
import com.mimefen.login.LogInActivity;
import com.mimefen.signup.SignUpActivity;
import com.mimefen.utils.Preference;

public class MainActivity extends BaseActivity {
	
	private final String TAG = MainActivity.class.getSimpleName();

	@BindView(R.id.sign_in_btn)
	MaterialButton signInBtn;
	@BindView(R.id.sign_up_btn)
	MaterialButton signUpBtn;
	@BindView(R.id.pager)
	ViewPager viewPager;
	@BindView(R.id.indicator)
	LinePageIndicator lineIndicator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Binding must come before the next lines, because the pager and indicator fields stay
		// null until ButterKnife fills them.
		ButterKnife.bind(this);
		viewPager.setAdapter(new SwipeAdapter(getSupportFragmentManager()));
		// The indicator reads its pages from the pager, so the adapter is set first.
		lineIndicator.setViewPager(viewPager);
		updateDeviceToken();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		signInBtn.setOnClickListener(v -> {
			Intent logInIntent = new Intent(this, LogInActivity.class);
			startActivity(logInIntent);
		});
		signUpBtn.setOnClickListener(v -> {
			Intent signUpIntent = new Intent(this, SignUpActivity.class);
			startActivity(signUpIntent);
		});
	}
	
	@Override
	protected void onDestroy() {
		// Binds again and unbinds at once, which sets each bound view field back to null before
		// the activity is torn down.
		ButterKnife.bind(this).unbind();
		super.onDestroy();
	}
	
	/**
	 * Fetches the token asynchronously; on failure it only logs a warning and nothing is saved.
	 */
	private void updateDeviceToken() {
		FirebaseInstanceId.getInstance().getInstanceId()
			.addOnCompleteListener(task -> {
				if (!task.isSuccessful()) {
					Log.w(TAG, "getInstanceId failed", task.getException());
					return;
				}
				String token = task.getResult().getToken();
				Log.i(TAG, "Token: " + token);
				Preference.saveRegistrationId(this, token);
			});
	}
}
