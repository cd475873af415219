package com.mimefen.utils;

/**
 * Error codes returned by the tasks. 0 is success; every other value is an error, including the
 * local codes 1 ("no usable response") and -1 ("already stored"), which callers filter themselves.
 */
public class ErrorCode {

    public static boolean hasError(int code) {
        return code != 0;
    }
}
