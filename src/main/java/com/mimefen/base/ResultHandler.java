/*
 * Task callbacks: start, completion with an error code, and received data.
 */
package com.mimefen.base;

public interface ResultHandler<T> {

    void onStart();

    void onCompletion(final int error_code);

    void onDataReceived(T t);

}
