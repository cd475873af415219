package com.mimefen.base;

/**
 * An interface to handle the xmpp service error
 * All activity or fragment can subscribe this interface to know error happened
 */

public interface OnTaskListener {
    /**
     * Receives a server error code. BaseActivity maps known codes to dialogs.
     */
    void onError(int errorCode);
    /**
     * Asks the implementer to open the chat connection.
     */
    void tryConnect();
}
