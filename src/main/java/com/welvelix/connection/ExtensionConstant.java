/*
 * Holds string constants for custom XMPP extensions: element names, their namespaces, and the keys
 * used for values inside them.
 */
package com.welvelix.connection;

public class ExtensionConstant {
    public static final String USER_ID = "userId";
    public static final String HCP_ID = "hcpId";
    public static final String CONST_ID = "constId";
    public static final String MEM_ID = "memId";

    /* CallStatus */
    public static final String CALL_ELEMENT_NAME = "call";
    /**
     * Each element name is paired with its own namespace constant. The call, schedule, reporting,
     * chat-state and room extensions have one pair each.
     */
    public static final String CALL_NAMESPACE = "http://www.clinic.example/protocol/call";

    /**
     * Value keys listed under the call group; the constants themselves do not tie them to one
     * element.
     */
    public static final String CALL_ID = "callId";
    public static final String SENDER = "sender";
    public static final String DURATION = "duration";
    public static final String CALL_TIME = "callTime";
    public static final String SEND_TIME = "sendTime";
    public static final String BLOB_KEY = "blobKey";

    public static final String CHAT_ACTION = "chatAction";
    public static final String CHAT_ID = "chatId";

    public static final String ELEMENT_SCHEDULE = "schedule";
    public static final String NAMESPACE_SCHEDULE = "http://www.clinic.example/protocol/schedule";

    public static final String ELEMENT_REPORTIING = "reporting";
    public static final String NAMESPACE_REPORTING = "http://www.clinic.example/protocol/reporting";

    /* Chat States */
    public static final String CHAT_ELEMENT_NAME = "extra";
    /**
     * The chat-state element is named extra rather than after its namespace, so matching needs
     * both values together.
     */
    public static final String CHAT_NAMESPACE = "http://www.clinic.example/protocol/chatstates";

    /* Room called */
    public static final String ELEMENT_ROOM = "room";
    public static final String NAMESPACE_ROOM = "http://www.clinic.example/protocol/room";
}
