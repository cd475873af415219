package com.welvelix.connection;

import com.mimefen.config.Config;

/**
 * XMPP names built from user ids with String.format. The domain comes from Config.DOMAIN_NAME
 * alone. The patient's names contain "pat": a received message whose sender JID contains "pat" is
 * taken as sent by the patient (ConsultChat).
 */
public class SettingManager {

    /**
     * The patient's login name (localpart) for a user id, e.g. 42 gives "pat42".
     */
    public static final String XMPP_PAT_USER_ID = "pat%d";

    /**
     * The patient's bare JID for a user id, e.g. "pat42@" + domain.
     */
    public static final String XMPP_PAT_JABER_ID = XMPP_PAT_USER_ID + "@" + Config.DOMAIN_NAME;

    /**
     * The doctor's bare JID for an hcp id, e.g. "doc7@" + domain.
     */
    public static final String XMPP_DOC_JABER_ID = "doc%d@" + Config.DOMAIN_NAME;
}
