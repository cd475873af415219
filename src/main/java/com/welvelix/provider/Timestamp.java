package com.welvelix.provider;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * A {@link ExtensionElement} implementing a timestamp.
 *
 */
public class Timestamp implements ExtensionElement {
	public static final String ELEMENT = "timestamp";
	public static final String NAMESPACE = "urn:xmpp:timestamp";
	/**
	 * Holds a decimal count of milliseconds since the Unix epoch when created locally. When
	 * parsed, it holds whatever string the peer sent.
	 */
	private final String time;

	/**
	 * Creates a new Timestamp with the current time in milliseconds.
	 */
	public Timestamp() {
		this.time=String.valueOf(System.currentTimeMillis());
	}
	/**
	 * Creates a new Timestamp with the given time.
	 * 
	 * @param time the the timestamp
	 */
	public Timestamp(String time) {
		// A null or empty time is rejected with an exception rather than stored.
		this.time = StringUtils.requireNotNullOrEmpty(time, "time must not be null");
	}

	/**
	 * Returns the timestamp.
	 * 
	 * @return the time.
	 */
	public String getTime() {
		return time;
	}

	@Override
	public CharSequence toXML(String enclosingNamespace) {
		XmlStringBuilder xml = new XmlStringBuilder();
		// Produces an empty element of the form <timestamp xmlns='urn:xmpp:timestamp'
		// time='...'/>.
		xml.halfOpenElement(ELEMENT).xmlnsAttribute(NAMESPACE)
				.attribute("time", time)
				.closeEmptyElement();
		return xml;
	}

	@Override
	public String getElementName() {
		return ELEMENT;
	}

	@Override
	public String getNamespace() {
		return NAMESPACE;
	}

	/**
	 * Returns the timestamp contained in a message or {@code null} if there is none.
	 * 
	 * @param message the message which may contain a timestamp.
	 * @return the timestamp contained in the message or {@code null} if there is none.
	 * @deprecated use {@link #from(Message)} instead.
	 */
	@Deprecated
	public static Timestamp getFrom(Message message) {
		return Timestamp.from(message);
	}

	public static Timestamp from(Message message) {
		// Returns null when the message carries no timestamp element.
		return message.getExtension(ELEMENT, NAMESPACE);
	}

	public static String addTo(Message message) {
		// Unlike ReadReceiptRequest.addTo, no stanza ID is assigned, so the returned ID may be
		// null.
		message.addExtension(new Timestamp());
		return message.getStanzaId();
	}

	public static class Provider extends EmbeddedExtensionProvider<Timestamp> {

		@Override
		protected Timestamp createReturnExtension(String element, String namespace, Map<String, String> attributeMap,
				List<? extends ExtensionElement> content) {
			// A missing time attribute makes the constructor throw, so that element fails to
			// parse.
			return new Timestamp(attributeMap.get("time"));
		}

	}
}
