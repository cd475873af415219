/*
 * Opens the terms of service page in WebPageActivity, under its title.
 */
package com.mimefen.overflow;

import com.mimefen.utils.Utils;

/**
 * Terms of service: Utils.TERMS_WEB_VIEW.
 */
public class TSActivity extends WebPageActivity {

    public TSActivity() {
        super("Terms of service", Utils.TERMS_WEB_VIEW);
    }
}
