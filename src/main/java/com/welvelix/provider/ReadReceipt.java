package com.welvelix.provider;

import java.io.IOException;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A {@link ExtensionElement} telling the sender that the message with the given id was read:
 * {@code <read xmlns='urn:xmpp:read' id='...'/>}.
 */
public class ReadReceipt implements ExtensionElement {
	public static final String ELEMENT = "read";

	/**
	 * The stanza id of the message that was read.
	 */
	private final String id;

	public ReadReceipt(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns null when the message has no read receipt.
	 */
	public static ReadReceipt from(Message message) {
		return message.getExtension(ReadReceipt.ELEMENT, "urn:xmpp:read");
	}

	@Override
	public String getElementName() {
		return ReadReceipt.ELEMENT;
	}

	@Override
	public String getNamespace() {
		return "urn:xmpp:read";
	}

	@Override
	public CharSequence toXML(String enclosingNamespace) {
		// The xmlns attribute is always written; the id is escaped.
		XmlStringBuilder xml = new XmlStringBuilder(this);
		xml.optAttribute("id", id);
		xml.closeEmptyElement();
		return xml;
	}

	/**
	 * A provider for parsing ReadReceipt extensions.
	 */
	public static class Provider extends ExtensionElementProvider<ReadReceipt> {

		@Override
		public ReadReceipt parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
			// The element is empty; only its id attribute is read.
			return new ReadReceipt(parser.getAttributeValue("", "id"));
		}

	}
}
