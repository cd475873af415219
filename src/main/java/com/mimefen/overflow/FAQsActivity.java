/*
 * Opens the FAQ page in WebPageActivity, under the title FAQs.
 */
package com.mimefen.overflow;

import com.mimefen.utils.Utils;

/**
 * Frequently asked questions: Utils.FAQ_WEB_VIEW.
 */
public class FAQsActivity extends WebPageActivity {

    public FAQsActivity() {
        super("FAQs", Utils.FAQ_WEB_VIEW);
    }
}
