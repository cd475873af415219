/*
 * Opens the privacy policy page in WebPageActivity, under its title.
 */
package com.mimefen.overflow;

import com.mimefen.utils.Utils;

/**
 * Privacy policy: Utils.POLICY_WEB_VIEW.
 */
public class PPActivity extends WebPageActivity {

    public PPActivity() {
        super("Privacy policy", Utils.POLICY_WEB_VIEW);
    }
}
