package com.welvelix.provider;

import java.util.Map;
import java.util.WeakHashMap;

import org.jivesoftware.smack.Manager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPConnectionRegistry;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.filter.NotFilter;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

/**
 * This class enables automatically adding a timestamp extension to outgoing messages.
 *
 */
public class TimestampManager extends Manager {
	
	/**
	 * Weak keys mean this map by itself does not keep a connection alive. There is at most one
	 * manager per connection.
	 */
	private static Map<XMPPConnection, TimestampManager> instances = new WeakHashMap<XMPPConnection, TimestampManager>();

	static {
		// Each new connection gets a manager right away, though it does nothing until
		// autoAddTimestamp is called.
		XMPPConnectionRegistry.addConnectionCreationListener(connection -> getInstanceFor(connection));
	}


	/**
	 * Registers no listeners. All behaviour comes from the interceptor that autoAddTimestamp
	 * installs.
	 */
	private TimestampManager(XMPPConnection connection) {
		super(connection);
	}

	/**
	 * Get the TimestampManager instance for the given connection.
	 * 
	 * @param connection the connection.
	 * @return the manager
	 */
	public static synchronized TimestampManager getInstanceFor(XMPPConnection connection) {
		// Synchronized so concurrent calls for one connection share a single manager.
		TimestampManager timestampManager = instances.get(connection);

		if (timestampManager == null) {
			timestampManager = new TimestampManager(connection);
			instances.put(connection, timestampManager);
		}

		return timestampManager;
	}



	/**
	 * A shared constant, because removeStanzaInterceptor must receive the same object that was
	 * added.
	 */
	private static final StanzaListener AUTO_ADD_TIMESTAMP_LISTENER = new StanzaListener() {

		@Override
		public void processStanza(Stanza packet) throws SmackException.NotConnectedException {
			Message message = (Message) packet;
			Timestamp.addTo(message);
		}
	};
	/**
	 * Messages to which a Timestamp should be added automatically. Filters out messages that include a
	 * ReadReceipt and filters out messages that do not contain a body.
	 */
	private static final StanzaFilter MESSAGES_TO_TIMESTAMP_FOR = new AndFilter(
			MessageTypeFilter.NORMAL_OR_CHAT_OR_HEADLINE, new NotFilter(new StanzaExtensionFilter("read",
					"urn:xmpp:read")), MessageWithBodiesFilter.INSTANCE);

	/**
	 * Adds an Interceptor that automatically adds a Timestamp to each matching stanza that gets send out.
	 */
	public void autoAddTimestamp() {
		// Only outgoing normal, chat or headline messages with a body and without a "read" element
		// are stamped. Body-less messages such as those from receiptMessageFor and
		// timestampMessageFor are left alone.
		connection().addStanzaInterceptor(AUTO_ADD_TIMESTAMP_LISTENER, MESSAGES_TO_TIMESTAMP_FOR);
	}

	/**
	 * Disables the automatic adding of Timestamps. No Timestamps will get added unless specified otherwise by
	 * explicitly adding the Extension.
	 */
	public void dontAutoAddTimestamp() {
		connection().removeStanzaInterceptor(AUTO_ADD_TIMESTAMP_LISTENER);
	}

	/**
	 * Tests if the given message contains a Timestamp.
	 * 
	 * @param message message to test against
	 * @return true if message contains a Timestamp, false otherwise
	 */
	public static boolean hasReadReceiptRequest(Message message) {
		// True whenever a timestamp element is present, whatever its time value.
		Timestamp ext = Timestamp.from(message);
		return ext != null;
	}

	/**
	 * Add a Timestamp.
	 * 
	 * @param message the message to which the timestamp should be added
	 * @return the stanza id of the packet
	 * @deprecated use {@link Timestamp#addTo(Message)}
	 */
	@Deprecated
	public static String addTimestamp(Message message) {
		return Timestamp.addTo(message);
	}

	/**
	 * Create a message carrying the current Timestamp, addressed to the sender of the given message.
	 * 
	 * @param message for which the timestamp message should be created.
	 * @return the created timestamp message.
	 */
	public static Message timestampMessageFor(Message message) {
		// The reply goes back to the sender with the same message type. It has no body and no
		// stanza ID set here.
		Message ackMessage = new Message(message.getFrom(), message.getType());
		ackMessage.addExtension(new Timestamp());
		return ackMessage;
	}
}
