/*
 * Models one consultation chat entry stored through Realm and moves it between three forms: an
 * incoming XMPP message, a JSON record, and an outgoing XMPP message built by composeMessage. Both
 * XMPP directions carry the ids, chatAction, blobKey, sender, send time and callId as child
 * elements of one "extra" extension, while the text travels in the message body. chatAction maps
 * to the Action enum, whose display text replaces the body for event actions. chatStatus holds a
 * Status string that each constructor sets: DRAFT by default, RECEIVED from XMPP, READ from JSON.
 */
package com.mimefen.model;

import android.text.TextUtils;

import com.mimefen.utils.ParseUtils;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class ConsultChat extends RealmObject {

    private int userId;
    private int memId;
    private int hcpId;
    private int constId;
    private int chatId;
    private String stanzaId;
    private String sender;
    /**
     * Holds an Action wire value such as "chat" or "callend", matched case-insensitively by
     * Action.getAction.
     */
    private String chatAction;
    /**
     * Epoch milliseconds; composeMessage sends the current time instead when this is below 1.
     */
    private long sentTime;
    private String message;
    private String readTime;

    private String blobKey;
    private String servingUrl;

    private String messageRead;
    private String messageSent;
    /**
     * Stores the Status text rather than the enum, e.g. "RECEIVED".
     */
    private String chatStatus;
    private String createdAt;

    private String callId;
    /**
     * Neither constructor fills the call duration or the call timestamp; they change only through
     * their setters.
     */
    private long callDurationInSecond;
    private long callTimeStamp;


    /**
     * No-argument constructor required by Realm; a new entry starts as DRAFT.
     */
    public ConsultChat() {
        // default constructor
        setChatStatus(Status.DRAFT.toString());
    }

    /**
     * Builds a received entry from an XMPP message whose "extra" extension must carry hcpId,
     * constId, memId, userId, chatAction, blobKey, sender and sendTime. The status moves from
     * DRAFT to RECEIVED only after all fields are read.
     */
    @SuppressWarnings("unused")
    public ConsultChat(Message message) {
        setChatStatus(Status.DRAFT.toString());


        setStanzaId(message.getStanzaId());
        StandardExtensionElement standardExtensionElement = message.getExtension("extra", "http://www.wayumd.com/protocol/chatstates");

        setHcpId(ParseUtils.parseInt(standardExtensionElement.getFirstElement("hcpId").getText()));
        setConstId(ParseUtils.parseInt(standardExtensionElement.getFirstElement("constId").getText()));
        setMemId(ParseUtils.parseInt(standardExtensionElement.getFirstElement("memId").getText()));
        setUserId(ParseUtils.parseInt(standardExtensionElement.getFirstElement("userId").getText()));
        setChatAction(standardExtensionElement.getFirstElement("chatAction").getText());
        setBlobKey(standardExtensionElement.getFirstElement("blobKey").getText());
        setSender(standardExtensionElement.getFirstElement("sender").getText());
        // chatId is not taken from the message, which matches composeMessage always sending "0".
        setChatId(0);
        setSentTime(ParseUtils.parseLong(standardExtensionElement.getFirstElement("sendTime").getText()));

        // With an empty sender element, the sender is inferred from the from-address: any address
        // containing "pat" gives "patient", anything else gives "hcp".
        if (TextUtils.isEmpty(getSender())) {
            setSender(message.getFrom().toString().contains("pat") ? "patient" : "hcp");
        }

        // For event actions the body is replaced by the action's display text, e.g. chatAction
        // "labtest" gives message "Lab Test". For "chat", "followup" or an unknown action the body
        // is kept.
        if (!setHeaderMessage()) {
            setMessage(message.getBody());
        }

        setChatStatus(Status.RECEIVED.toString());


        // callId is read only for these five call actions. CALL_TIMEOUT is not among them, so a
        // timeout entry keeps a null callId.
        if (getChatAction().equalsIgnoreCase(Action.CALL_ACCEPTED.toString()) ||
                getChatAction().equalsIgnoreCase(Action.CALL_CANCELLED.toString()) ||
                getChatAction().equalsIgnoreCase(Action.CALL_DECLINED.toString()) ||
                getChatAction().equalsIgnoreCase(Action.CALL_END.toString()) ||
                getChatAction().equalsIgnoreCase(Action.CALL_REQUESTED.toString())) {
            setCallId(standardExtensionElement.getFirstElement("callId").getText());
        }


    }


    /**
     * Builds an entry from a JSON record. Missing ids become 0 and missing strings become "". A
     * missing sent_time becomes the current time, and a missing chat_action becomes "chat". A key
     * that is present with a non-numeric value makes getInt throw JSONException. The status ends
     * as READ whatever message_read holds.
     */
    public ConsultChat(JSONObject jsonObject) throws JSONException {
        setChatStatus(Status.DRAFT.toString());

        setHcpId(jsonObject.has("hcp_id") ? jsonObject.getInt("hcp_id") : 0);
        setConstId(jsonObject.has("const_id") ? jsonObject.getInt("const_id") : 0);
        setMemId(jsonObject.has("mem_id") ? jsonObject.getInt("mem_id") : 0);
        setChatId(jsonObject.has("chat_id") ? jsonObject.getInt("chat_id") : 0);
        setUserId(jsonObject.has("user_id") ? jsonObject.getInt("user_id") : 0);

        setSender(jsonObject.has("sender") ? jsonObject.getString("sender") : "");
        // sent_time is fetched as a string and then parsed, so a numeric JSON value goes through
        // its text form first.
        setSentTime(jsonObject.has("sent_time") ? ParseUtils.parseLong(jsonObject.getString("sent_time")) : System.currentTimeMillis());
        setMessage(jsonObject.has("message") ? jsonObject.getString("message") : "");
        setReadTime(jsonObject.has("read_time") ? jsonObject.getString("read_time") : "");

        // serving_url and blob_key pass through ParseUtils.parseString, unlike the other string
        // keys.
        setServingUrl(jsonObject.has("serving_url") ? ParseUtils.parseString(jsonObject.getString("serving_url")) : "");
        setBlobKey(jsonObject.has("blob_key") ? ParseUtils.parseString(jsonObject.getString("blob_key")) : "");

        setMessageRead(jsonObject.has("message_read") ? jsonObject.getString("message_read") : "");
        setMessageSent(jsonObject.has("message_sent") ? jsonObject.getString("message_sent") : "");
        setStanzaId(jsonObject.has("stanza_id") ? jsonObject.getString("stanza_id") : "");
        setChatAction(jsonObject.has("chat_action") ? jsonObject.getString("chat_action") : "chat");

        setChatStatus(Status.READ.toString());

        setCreatedAt(jsonObject.has("created_at") ? jsonObject.getString("created_at") : "");

        setCallId(jsonObject.has("call_id") ? jsonObject.getString("call_id") : "");
    }


    public int getUserId() {
        return userId;
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public ConsultChat setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getMemId() {
        return memId;
    }

    public ConsultChat setMemId(int memId) {
        this.memId = memId;
        return this;
    }

    public int getHcpId() {
        return hcpId;
    }

    public ConsultChat setHcpId(int hcpId) {
        this.hcpId = hcpId;
        return this;
    }

    public int getConstId() {
        return constId;
    }

    public ConsultChat setConstId(int constId) {
        this.constId = constId;
        return this;
    }

    public int getChatId() {
        return chatId;
    }

    @SuppressWarnings("unused")
    public ConsultChat setChatId(int chatId) {
        this.chatId = chatId;
        return this;
    }

    public String getStanzaId() {
        return stanzaId;
    }

    @SuppressWarnings("unused")
    public ConsultChat setStanzaId(String stanzaId) {
        this.stanzaId = stanzaId;
        return this;
    }

    public String getSender() {
        return sender;
    }

    public ConsultChat setSender(String sender) {
        this.sender = sender;
        return this;
    }

    public String getChatAction() {
        return chatAction;
    }

    public ConsultChat setChatAction(String chatAction) {
        this.chatAction = chatAction;
        return this;
    }

    public long getSentTime() {
        return sentTime;
    }

    public ConsultChat setSentTime(long sentTime) {
        this.sentTime = sentTime;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ConsultChat setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getReadTime() {
        return readTime;
    }

    @SuppressWarnings("unused")
    public ConsultChat setReadTime(String readTime) {
        this.readTime = readTime;
        return this;
    }

    public String getBlobKey() {
        return blobKey;
    }

    public ConsultChat setBlobKey(String blobKey) {
        this.blobKey = blobKey;
        return this;
    }

    public String getServingUrl() {
        return servingUrl;
    }

    public ConsultChat setServingUrl(String servingUrl) {
        this.servingUrl = servingUrl;
        return this;
    }


    public String getMessageRead() {
        return messageRead;
    }

    public ConsultChat setMessageRead(String messageRead) {
        this.messageRead = messageRead;
        return this;
    }

    public String getMessageSent() {
        return messageSent;
    }

    public ConsultChat setMessageSent(String messageSent) {
        this.messageSent = messageSent;
        return this;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public ConsultChat setChatStatus(String status) {
        this.chatStatus = status;
        return this;
    }


    public String getCreatedAt() {
        return createdAt;
    }

    public ConsultChat setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public String getCallId() {
        return callId;
    }

    public ConsultChat setCallId(String callId) {
        this.callId = callId;
        return this;
    }

    public long getCallDurationInSecond() {
        return callDurationInSecond;
    }

    public ConsultChat setCallDurationInSecond(long callDurationInSecond) {
        this.callDurationInSecond = callDurationInSecond;
        return this;
    }

    public long getCallTimeStamp() {
        return callTimeStamp;
    }

    public ConsultChat setCallTimeStamp(long callTimeStamp) {
        this.callTimeStamp = callTimeStamp;
        return this;
    }

    /**
     * Returns true only when it has overwritten message with the action's display text. That
     * happens for every action except CHAT and FOLLOW_UP. getAction falls back to CHAT, so an
     * unknown chatAction returns false.
     */
    private boolean setHeaderMessage() {
        Action action = getAction();
        if (action == null) return false;
        if (Action.CHAT != action && Action.FOLLOW_UP != action) {
            setMessage(action.getMessage());
            return true;
        }
        return false;
    }


    /**
     * Builds an outgoing chat-type Message addressed to the bare form of the given JID. Throws
     * IllegalArgumentException when to is null or empty, and leaves this entry's fields unchanged.
     */
    @SuppressWarnings("unused")
    public Message composeMessage(String to) {

        if (TextUtils.isEmpty(to))
            throw new IllegalArgumentException("Must Provide Qualified JID TO.");

        List<ExtensionElement> extensions = new ArrayList<>();
        // sendTime uses the stored sentTime, or the current time when that is below 1, e.g.
        // sentTime 0 sends the moment of composing. chatId is always sent as "0".
        StandardExtensionElement standardExtensionElement = StandardExtensionElement.builder("extra", "http://www.wayumd.com/protocol/chatstates")
                .addElement("constId", String.valueOf(getConstId()))
                .addElement("memId", String.valueOf(getMemId()))
                .addElement("userId", String.valueOf(getUserId()))
                .addElement("hcpId", String.valueOf(getHcpId()))
                .addElement("chatId", "0")
                .addElement("chatAction", getChatAction())
                .addElement("blobKey", getBlobKey())
                .addElement("sendTime", String.valueOf((getSentTime() < 1) ? System.currentTimeMillis() : getSentTime()))
                .addElement("sender", getSender())
                .addElement("callId", String.valueOf(getCallId()))
                .build();
        extensions.add(standardExtensionElement);

        Message message = new Message();
        message.setType(Message.Type.chat);
        // bareFrom drops any resource part, e.g. "a@host/phone" becomes "a@host". If the string
        // fails stringprep, the raw string is set instead after the stack trace is printed.
        try {
            message.setTo(JidCreate.bareFrom(to));
        } catch (XmppStringprepException e) {
            e.printStackTrace();
            message.setTo(to);
        }
        message.setBody(getMessage());
        message.addExtensions(extensions);

        return message;
    }


    /**
     * True when this entry belongs to the given constId.
     */
    public boolean isSameConsult(int constId) {
        return getConstId() == constId;
    }

    public Action getAction() {
        return Action.getAction(getChatAction());
    }


    /**
     * Each constant pairs the wire value kept in chatAction with the display text used as the body
     * of event entries. toString returns the wire value, so the comparisons against chatAction use
     * it.
     */
    public enum Action {

        CHAT("chat", "Chat"),
        NEW_CONSULT("newconsult", "Consultation Submitted"),
        START_CONSULT("startconsult", "Consultation Started"),
        RX_CONSULTS("rxconsult", "Prescription"), // prescription
        RX_FILE("rxfile", "Prescription"), // prescription
        LAB_TEST("labtest", "Lab Test"),
        NOTE_CONSULTS("noteconsult", "Consultation Note"),  // consult note
        DIET_CONSULTS("dietconsult", "Diet Advice"),  // diet note
        IPV_CONSULT("consultipv", "In Person Visit Concluded"),  // In Person Visit Concluded
        CANCEL_CONSULT("cancelconsult", "Consultation Cancelled"),
        FILE_CONSULTS("fileconsult", "File"),  // file
        BOOKED_APPOINTMENT("bookappt", "Appointment Booked"),  // booked appointment
        PENDING_APPOINTMENT("pendingappt", "Pending Appointment"),  // pending appointment
        CANCEL_APPOINTMENT("cancelappt", "Cancel Appointment"),  // cancel appointment
        CONFIRMED_APPOINTMENT("confirmedappt", "Appointment Confirmed"),  // confirmed appointment
        CHECK_IN_APPOINTMENT("checkinappt", "Appointment Checked In"),  // checkin appointment
        CHECK_OUT_APPOINTMENT("completedappt", "Appointment Completed"),  // completed appointment
        END_CONSULTS("endconsult", "Consultation Completed"),    // consult completed
        FOLLOW_UP("followup", "Follow Up to Consult"),
        CALL_REQUESTED("callrequested", "Call Requested"),
        CALL_CANCELLED("callcancelled", "Call Cancelled"),
        CALL_DECLINED("calldecline", "Call Declined"),
        CALL_ACCEPTED("callaccepted", "Call Accepted"),
        CALL_TIMEOUT("calltimeout", "Call Timeout"),
        CALL_END("callend", "Call End")
        ;

        final String action;
        final String message;


        Action(String action, String message) {
            this.action = action;
            this.message = message;
        }


        @Override
        public String toString() {
            return action;
        }

        public String getAction() {
            return action;
        }


        /**
         * Linear, case-insensitive scan, so "CallEnd" gives CALL_END. A null or unknown value
         * gives CHAT, so callers never receive null.
         */
        public static Action getAction(String chatAction) {
            for (Action action : Action.values()) {
                if (action.getAction().equalsIgnoreCase(chatAction))
                    return action;
            }
            return CHAT;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * toString returns the stored text, which is the value chatStatus holds.
     */
    public enum Status {
        DRAFT("DRAFT"),
        SENT("SENT"),
        DELIVERED("DELIVERED"),
        RECEIVED("RECEIVED"),
        READ("READ");

        private String chatStatus;

        Status(String chatStatus) {
            this.chatStatus = chatStatus;
        }

        @Override
        public String toString() {
            return chatStatus;
        }
    }

}
