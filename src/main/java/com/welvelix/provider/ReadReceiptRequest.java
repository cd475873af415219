package com.welvelix.provider;

import java.io.IOException;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.id.StanzaIdUtil;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A {@link ExtensionElement} implementing Read Receipt requests.
 *
 */
public class ReadReceiptRequest implements ExtensionElement {
	public static final String ELEMENT = "request";

	@Deprecated
	public static ReadReceiptRequest getFrom(Stanza stanza) {
		return from(stanza);
	}

	public static ReadReceiptRequest from(Stanza stanza) {
		// Returns null when the element is absent. The implied cast holds only if this element and
		// namespace are parsed into ReadReceiptRequest.
		return stanza.getExtension(ReadReceiptRequest.ELEMENT, "urn:xmpp:read");
	}

	/**
	 * Add a Read Receipt request extension to the given Stanza. Also ensures that the
	 * stanza ID of the given Stanza is set.
	 * 
	 * @param message the stanza to which the request should be added
	 * @return the stanza id of the packet
	 */
	public static String addTo(Message message) {
		// An existing ID is kept. The returned ID is then the one a receipt for this message will
		// echo.
		if (message.getStanzaId() == null) {
			message.setStanzaId(StanzaIdUtil.newStanzaId());
		}

		message.addExtension(new ReadReceiptRequest());
		return message.getStanzaId();
	}

	@Override
	public String getElementName() {
		return ReadReceiptRequest.ELEMENT;
	}

	@Override
	public String getNamespace() {
		return "urn:xmpp:read";
	}

	@Override
	public CharSequence toXML(String enclosingNamespace) {
		// The enclosing namespace is ignored; the xmlns attribute is always written.
		return '<' + ReadReceiptRequest.ELEMENT + " xmlns='" + "urn:xmpp:read" + "'/>";
	}

	/**
	 * A provider for parsing ReadReceiptRequest extensions.
	 * 
	 */
	public static class Provider extends ExtensionElementProvider<ReadReceiptRequest> {

		@Override
		public ReadReceiptRequest parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
			// The element has no attributes or content, so any instance is equivalent and a fresh
			// one is returned.
			return new ReadReceiptRequest();
		}

	}
}
