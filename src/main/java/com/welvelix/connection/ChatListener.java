/*
 * Receives Smack chat and receipt events and forwards them to the RemoteService passed in at
 * construction. Read and delivery receipts are passed on by receipt id. Incoming content messages
 * go to DataMonitor.startBackProcess and then to the service, and outgoing messages are only
 * logged.
 */
package com.welvelix.connection;

import android.util.Log;

import com.galmenix.monitor.DataMonitor;
import com.welvelix.provider.ReadReceivedListener;

import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.IncomingChatMessageListener;
import org.jivesoftware.smack.chat2.OutgoingChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.receipts.ReceiptReceivedListener;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;

public class ChatListener implements IncomingChatMessageListener, OutgoingChatMessageListener,
        ReadReceivedListener, ReceiptReceivedListener {

    final String TAG = "ChatListener";
    private RemoteService service;

    public ChatListener(RemoteService service) {
        this.service = service;
    }

    @Override
    public void onReadReceived(final Jid from, final Jid to, String receiptId, final Stanza packet) {
        Log.i(TAG, "onReadReceived Stanza: " + packet.toString());
        service.onMessageRead(receiptId);
    }

    @Override
    public void onReceiptReceived(final Jid from, final Jid to, String receiptId, final Stanza packet) {
        Log.i(TAG, "onReceiptReceived Stanza: " + packet.toString());
        service.onMessageReceipt(receiptId);
    }

    @Override
    public void newIncomingMessage(EntityBareJid entityBareJid, Message message, Chat chat) {
        Log.i(TAG, "newIncomingMessage: " + message.toString());
        // Any message with a delivery or read receipt extension stops here, even if it also has a
        // body, and is never passed on as content.
        if (message.getExtension("received", "urn:xmpp:receipts") != null) {
            return;//message receipt, no-op;
        }
        if (message.getExtension("read", "urn:xmpp:read") != null) {
            return;//read receipt, no-op
        }

        // Error and headline messages fall through the switch and are ignored. The three content
        // types go first to DataMonitor.startBackProcess and then to the service, in that order.
        switch (message.getType()) {
            case chat:
            case normal:
            case groupchat:
                DataMonitor.startBackProcess(message);
                service.iProcessMessage(message);
                break;
        }
    }

    @Override
    public void newOutgoingMessage(EntityBareJid entityBareJid, Message message, Chat chat) {
        Log.i(TAG, "newOutgoingMessage: " + message.toString());
    }
}
