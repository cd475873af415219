package com.welvelix.provider;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Logger;

import org.jivesoftware.smack.Manager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPConnectionRegistry;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.filter.NotFilter;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;
import org.jxmpp.jid.Jid;

/**
 * This class enables automatic notification of read receipts when a Stanza with a Read Receipt
 * extension is received.
 */
public class ReadReceiptManager extends Manager {
	/**
	 * Matches message stanzas that carry a "request" element in the "urn:xmpp:read" namespace,
	 * taken from a ReadReceiptRequest instance. Only these trigger the automatic reply below.
	 */
	private static final StanzaFilter MESSAGES_WITH_READ_RECEIPT_REQUEST = new AndFilter(
			StanzaTypeFilter.MESSAGE, new StanzaExtensionFilter(new ReadReceiptRequest()));

	/**
	 * Matches message stanzas that carry a "read" element in the same namespace. These are
	 * incoming receipts, passed to the registered listeners.
	 */
	private static final StanzaFilter MESSAGES_WITH_READ_RECEIPT = new AndFilter(
			StanzaTypeFilter.MESSAGE, new StanzaExtensionFilter("read", "urn:xmpp:read"));

	private static final Logger LOGGER = Logger.getLogger(ReadReceiptManager.class.getName());

	/**
	 * Weak keys mean this map by itself does not keep a connection alive. There is at most one
	 * manager per connection.
	 */
	private static Map<XMPPConnection, ReadReceiptManager> instances = new WeakHashMap<XMPPConnection, ReadReceiptManager>();

	static {
		// Every connection created after this class is loaded gets a manager at once. Its
		// listeners and disco feature are then in place before any caller asks for the manager.
		XMPPConnectionRegistry.addConnectionCreationListener(connection -> getInstanceFor(connection));
	}

	/**
	 * Read only in the constructor. Changing it later leaves existing managers on their current
	 * mode.
	 */
	private static AutoReceiptMode defaultAutoReceiptMode = AutoReceiptMode.ifIsSubscribed;

	/**
	 * Set the default receipt mode for new ReadReceiptManagers. Note that changing this setting does not affect existing
	 * ReadReceiptManagers.
	 * 
	 * By default the ReceiptMode will be set to 'ifIsSubscribed'.
	 * 
	 * @param mode receipt mode new ReceiptManagers will have by default.
	 */
	public static void setDefaultAutoReceiptMode(AutoReceiptMode mode) {
		defaultAutoReceiptMode = mode;
	}

	/**
	 * An enum describing when receipts should be sent.
	 */
	public enum AutoReceiptMode {
		/**
		 * Never send out read receipts.
		 */
		disabled,
		/**
		 * Only send read receipts to entities that are subscribed to our presence.
		 */
		ifIsSubscribed,
		/**
		 * Always send out read receipts.
		 */
		always
	}

	/**
	 * Contains the receipt mode of this manager.
	 */
	private AutoReceiptMode autoReceiptMode;

	/**
	 * Copy-on-write lets listeners be added or removed while the async listener is iterating. A
	 * set also ignores adding the same listener twice.
	 */
	private final Set<ReadReceivedListener> readReceivedListeners = new CopyOnWriteArraySet<ReadReceivedListener>();

	private ReadReceiptManager(XMPPConnection connection) {
		super(connection);

		autoReceiptMode = defaultAutoReceiptMode;

		// Advertising the feature is what makes isSupported return true for peers that query this
		// client.
		ServiceDiscoveryManager sdm = ServiceDiscoveryManager.getInstanceFor(connection);
		sdm.addFeature("urn:xmpp:read");

		connection.addAsyncStanzaListener(new StanzaListener() {

			@Override
			public void processStanza(Stanza stanza) throws SmackException.NotConnectedException {
				// The cast holds because MESSAGES_WITH_READ_RECEIPT only passes message stanzas.
				ReadReceipt receipt = ReadReceipt.from((Message) stanza);
				for (ReadReceivedListener l : readReceivedListeners) {
					l.onReadReceived(stanza.getFrom(), stanza.getTo(), receipt.getId(), stanza);
				}
			}
		}, MESSAGES_WITH_READ_RECEIPT);

		// Add a listener that responds to receipt request
		connection.addAsyncStanzaListener(new StanzaListener() {
			@Override
			public void processStanza(Stanza stanza) throws SmackException.NotConnectedException, InterruptedException {
				final Jid from = stanza.getFrom();

				XMPPConnection connection = connection();
				// The mode is read per stanza, so setAutoReceiptMode takes effect from the next
				// incoming request.
				switch (autoReceiptMode) {
				case disabled:
					// Do nothing
					break;
				// The receipt is sent only if the roster reports the sender as subscribed to our
				// presence. Otherwise this breaks before reaching the sending code below.
				case ifIsSubscribed:
					Roster roster = Roster.getInstanceFor(connection);
					if (!roster.isSubscribedToMyPresence(from)) {
						break;
					}
					// NOTE: Fall through intended.
				case always:
					Message ackMessage = receiptMessageFor((Message) stanza);
					// A null here means the request had no usable stanza ID, so a receipt could
					// not name the message. The request is logged and dropped.
					if (ackMessage == null) {
						LOGGER.warning("Received message stanza with receipt request from '" + from
								+ "' without a stanza ID set. Message: " + stanza);
						break;
					}

					// A NotConnectedException thrown here propagates out of this listener, and the
					// receipt is lost.
					connection.sendStanza(ackMessage);
				}
			}
		}, MESSAGES_WITH_READ_RECEIPT_REQUEST);
	}

	/**
	 * Get the ReadReceiptManager instance for the given connection.
	 * 
	 * @param connection the connection.
	 * @return the manager
	 */
	public static synchronized ReadReceiptManager getInstanceFor(XMPPConnection connection) {
		// Synchronized so that concurrent calls for one connection build a single manager. A
		// second one would register its listeners again and reply to each request twice.
		ReadReceiptManager receiptManager = instances.get(connection);

		if (receiptManager == null) {
			receiptManager = new ReadReceiptManager(connection);
			instances.put(connection, receiptManager);
		}

		return receiptManager;
	}

	/**
	 * Returns true if the given entity supports read receipts.
	 * 
	 * @param jid the XMPP address to check.
	 * @return true if read receipts are supported by the other party.
	 * @throws SmackException
	 * @throws XMPPException
	 * @throws InterruptedException
	 */
	public boolean isSupported(Jid jid) throws SmackException, XMPPException, InterruptedException {
		ServiceDiscoveryManager sdm = ServiceDiscoveryManager.getInstanceFor(connection());
		return sdm.supportsFeature(jid, "urn:xmpp:read");
	}

	/**
	 * Set the current receipt mode.
	 * 
	 * @param mode the new mode.
	 */
	public void setAutoReceiptMode(AutoReceiptMode mode) {
		autoReceiptMode = mode;
	}

	/**
	 * Get the current receipt mode.
	 * 
	 * @return the mode.
	 */
	public AutoReceiptMode getAutoReceiptMode() {
		return autoReceiptMode;
	}

	/**
	 * Add a receipt received listener.
	 * 
	 * @param listener a receipt received listener.
	 */
	public void addReceiptReceivedListener(ReadReceivedListener listener) {
		readReceivedListeners.add(listener);
	}

	/**
	 * Remove a receipt received listener.
	 * 
	 * @param listener a receipt received listener.
	 */
	public void removeReceiptReceivedListener(ReadReceivedListener listener) {
		readReceivedListeners.remove(listener);
	}

	/**
	 * One shared instance is used for every call. removeStanzaInterceptor needs the same object
	 * that was passed when the interceptor was added.
	 */
	private static final StanzaListener AUTO_ADD_READ_RECEIPT_REQUESTS_LISTENER = new StanzaListener() {

		@Override
		public void processStanza(Stanza packet) throws SmackException.NotConnectedException {
			Message message = (Message) packet;
			ReadReceiptRequest.addTo(message);
		}
	};
	/**
	 * Messages for which ReadReceiptRequest should be added automatically. Filters out messages that include a
	 * ReadReceipt and filters out messages that do not contain a body.
	 */
	private static final StanzaFilter MESSAGES_TO_REQUEST_READ_FOR = new AndFilter(
			MessageTypeFilter.NORMAL_OR_CHAT_OR_HEADLINE, new NotFilter(new StanzaExtensionFilter("read",
					"urn:xmpp:read")), MessageWithBodiesFilter.INSTANCE);

	/**
	 * Adds an Interceptor that automatically requests a ReadReceipt for each stanza that gets send out.
	 */
	public void autoAddReadReceiptRequests() {
		connection().addStanzaInterceptor(AUTO_ADD_READ_RECEIPT_REQUESTS_LISTENER, MESSAGES_TO_REQUEST_READ_FOR);
	}

	/**
	 * Disables the automatic requesting of ReadReceipts. No Receipts will get requested unless specified otherwise by
	 * explicitly adding the Extension.
	 */
	public void dontAutoAddReadReceiptRequests() {
		connection().removeStanzaInterceptor(AUTO_ADD_READ_RECEIPT_REQUESTS_LISTENER);
	}

	/**
	 * Tests if the request for a ReadReceipt is set to true in the given message.
	 * 
	 * @param message message to test against
	 * @return true if message contains a Receipt request, false otherwise
	 */
	public static boolean hasReadReceiptRequest(Message message) {
		// Only the presence of the element is checked; it has no content to inspect.
		ReadReceiptRequest ext = ReadReceiptRequest.from(message);
		return ext != null;
	}

	/**
	 * Request a ReadReceipt.
	 * 
	 * @param message the message to which the request should be added
	 * @return the stanza id of the packet
	 * @deprecated use {@link ReadReceiptRequest#addTo(Message)}
	 */
	@Deprecated
	public static String addReadReceiptRequest(Message message) {
		return ReadReceiptRequest.addTo(message);
	}

	/**
	 * Create a ReadReceipt from the given Stanza.
	 * 
	 * @param message for which the receipt should be created.
	 * @return the created message receipt or null if the input stanza has no stanza ID set.
	 */
	public static Message receiptMessageFor(Message message) {
		// A null or empty ID both yield null.
		final String id = message.getStanzaId();
		if (StringUtils.isNullOrEmpty(id))
			return null;
		// The receipt goes back to the original sender with the same message type. For example, a
		// chat message with ID "x1" gets a chat reply holding ReadReceipt("x1").
		Message ackMessage = new Message(message.getFrom(), message.getType());
		ackMessage.addExtension(new ReadReceipt(id));
		return ackMessage;
	}
}
