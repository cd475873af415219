// Binder interface of RemoteService, the XMPP chat service; used through com.welvelix.Bridge.
// Messages and settings cross as strings (stanza XML, Config JSON).
package com.welvelix.connection;

import com.welvelix.connection.IRemoteCallback;

interface IRemoteInterface {
    int getPid();
    void chatWith(String toJid);
    void requestConnectionState();
    void connect(String configJson);
    void disconnect();
    boolean isConnected();
    boolean isLoggedIn();
    void login();
    void logOff();
    boolean isUserAvailable(String jid);
    void registerCallback(IRemoteCallback cb);
    void unRegisterCallback(IRemoteCallback cb);
    void sendMessage(String stanzaXml);
    void userActive(String toJid);
    void userComposing(String toJid);
    void userPaused(String toJid);
    void userInActive(String toJid);
    void userGone(String toJid);
    void sendMessageReadReceipt(String to);
}
