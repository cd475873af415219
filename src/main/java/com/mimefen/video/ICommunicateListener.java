/*
 * Callback contract for incoming chat messages, connection-state changes and numeric call error
 * codes.
 */
package com.mimefen.video;

import com.welvelix.connection.Connection;

import org.jivesoftware.smack.packet.Message;

public interface ICommunicateListener {

    void onNewMessage(Message message);

    void onConnectionStateChanged(Connection.State state);

    void onError(int callErrorCode);

}
