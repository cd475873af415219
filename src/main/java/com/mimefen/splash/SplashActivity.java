/*
 * Shows the splash layout and, once creation finishes, decides which screen follows. With no
 * network it only shows the no-internet dialog. With a stored mobile and session key it checks the
 * session through SessionAuthenticatorTask and routes on the result. Otherwise it opens
 * MainActivity after a 3000 ms delay. Every route starts the next screen with flags that clear the
 * task, so the splash does not stay in the back stack.
 */
package com.mimefen.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.network.Network;
import com.mimefen.patient.MainActivity;
import com.mimefen.patient.R;
import com.mimefen.signup.MobileNoActivity;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

public class SplashActivity extends BaseActivity {

    final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // handling no internet connection
        if (!Network.isNetworkAvailable(this)) {
            // no network available so show the no internet dialog
            runOnUiThread(() -> Network.noInternetDialog(SplashActivity.this));

        } else {
            String mobile = Preference.userMobile(SplashActivity.this);
            String sessionKey = Preference.userToken(SplashActivity.this);

            // network available so start session management
            if (!mobile.isEmpty() && !sessionKey.isEmpty()) {
                // Reached only when both stored values are non-empty; if either is empty,
                // authentication is skipped and the delayed route runs.
                new SessionAuthenticatorTask(SplashActivity.this).withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int result) {

                        // This includes the task's fallback code 1 for network or parse failures.
                        // The session preferences are reset and logOff runs before MainActivity
                        // starts.
                        if (ErrorCode.hasError(result)) { // something went wrong or unable to communicate
                            Preference.resetSessionPreferences(SplashActivity.this);
                            logOff();
                            startActivity(new Intent(SplashActivity.this, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            // Go to dashboard
                            if (Preference.isMobVerified(SplashActivity.this)) {
                                // tryConnect runs only for a verified mobile, just before the
                                // dashboard starts; an unverified one goes to mobile number entry
                                // instead.
                                tryConnect();
                                startActivity(new Intent(SplashActivity.this, DashboardActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            } else {
                                // phone not verified, proceed accordingly
                                startActivity(new Intent(SplashActivity.this, MobileNoActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        }
                    }
                }).execute();
            } else {
                // no saved session, go to the main screen after a short delay
                new Handler().postDelayed(() -> startActivity(new Intent(SplashActivity.this, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)), 3000);
            }
        }
    }
}
