// Events RemoteService sends to its registered clients (BaseActivity, CallService). Nothing
// returns a value, so the calls are one-way: a slow or dead client never blocks the service.
package com.welvelix.connection;

oneway interface IRemoteCallback {
    void onConnectionStateChanged(String state);
    void onNewMessage(String stanzaXml);
    void onReloadConsult(int consultId);
    void onEndConsult(int consultId);
    void onErrorReport(int errorType);
    void onMessageStatus(String messageId, String status);
    void onNetworkStateChange(String state);
}
