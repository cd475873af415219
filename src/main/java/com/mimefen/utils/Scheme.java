package com.mimefen.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The scheme of a uri string.
 */
public enum Scheme {
    HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), UNKNOWN("");

    private final String scheme;

    Scheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Null, empty or any other scheme gives UNKNOWN. For example "HTTPS://a/b" gives HTTPS.
     */
    public static Scheme ofUri(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            String lower = uri.toLowerCase(Locale.US);
            for (Scheme s : values()) {
                if (s != UNKNOWN && lower.startsWith(s.scheme + "://")) {
                    return s;
                }
            }
        }
        return UNKNOWN;
    }
}
