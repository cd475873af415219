package com.welvelix.provider;

import org.jivesoftware.smack.packet.Stanza;
import org.jxmpp.jid.Jid;

/**
 * Callbacks come from an async stanza listener, so they may run on a thread other than the one
 * that registered the listener.
 */
public interface ReadReceivedListener {
	/**
	 * This method is called when a read receipt has been received. Note that this also might get
	 * called for Stanzas send directly to the user that include a read receipt extension.
	 * <p>
	 * <b>IMPORTANT: </b> Note that the {@code from} of the receipt can either be a bare JID or a full JID. There is no
	 * guarantee that a message send to a bare JID is answered from that very bare JID. This is a common case for
	 * multi-session XMPP clients.
	 * </p>
	 * 
	 * @param fromJid the JID of the entity from which the read was received.
	 * @param toJid the JID which was read (e.g. the jid the message was send to)
	 * @param receiptId is the id of the receipt extension that is present in the latter.
	 * @param receipt is the whole receipt {@link Stanza}.
	 */
	public void onReadReceived(final Jid fromJid, final Jid toJid, final String receiptId, final Stanza receipt);
}
