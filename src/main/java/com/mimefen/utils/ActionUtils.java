/*
 * Holds the string action names that the app's components use to tell one another about events
 * such as log-in, connection and network changes, consult state and new health data. Each value is
 * matched as an exact string, so a sender and its receiver must use the same constant. The class
 * holds only constants and no behaviour.
 */
package com.mimefen.utils;

public class ActionUtils {

	public static final String ACTION_LOG_IN = "com.mimefen.patient.action.LOG_IN";
	public static final String ACTION_LOG_OUT = "com.mimefen.patient.action.LOG_OUT";
	
	public static final String ACTION_GO_OFFLINE = "com.mimefen.patient.action.ACTION_OFFLINE";
	public static final String ACTION_GO_ONLINE = "com.mimefen.patient.action.ACTION_ONLINE";

	/**
	 * These two connection actions sit under the ".connection" sub-path, apart from the network
	 * and XMPP status actions further down, so filters for one group do not match the other.
	 */
	public static final String ACTION_CON_CONNECTED = "com.mimefen.patient.action.connection.CONNECTED";
	public static final String ACTION_CON_DISCONNECTED = "com.mimefen.patient.action.connection.DISCONNECTED";
	/**
	 * This value carries neither the com.mimefen.patient.action prefix nor the continua prefix.
	 * Changing it affects only components that compare against this exact string.
	 */
	public static final String ACTION_HEALTH_DATA_ADDED =  "action.healthdata.added";
	/**
	 * The continua.intent.action values form a separate namespace from the
	 * com.mimefen.patient.action ones. Keep each new constant in the namespace its receivers
	 * listen on.
	 */
	public static final String ACTION_INTENT_APPOINTMENT_STATE = "continua.intent.action.appointment";
	public static final String ACTION_INTENT_START_CONSULT = "continua.intent.action.start_consult";
	public static final String ACTION_INTENT_CHAT_UPDATE = "continua.intent.action.chat_update";
	public static final String ACTION_INTENT_END_CONSULT = "continua.intent.action.end_consult";

	public static final String ACTION_CREATE_CHAT = "com.mimefen.patient.action.CREATE_CHAT";
	public static final String ACTION_XMPP_CONNECTION_CHANGED = "com.mimefen.patient.action.XMPP.CONNECTION_CHANGED";
	public static final String ACTION_NETWORK_DISCONNECTED = "com.mimefen.patient.action.NETWORK_STATUS_DISCONNECTED";
	public static final String ACTION_NETWORK_CONNECTED = "com.mimefen.patient.action.NETWORK_STATUS_CONNECTED";
	public static final String ACTION_NETWORK_STATUS_CHANGED = "com.mimefen.patient.action.NETWORK_STATUS_CHANGED";
	
	/**
	 * These five are short verb actions under the common patient prefix.
	 */
	public static final String ACTION_TOGGLE = "com.mimefen.patient.action.TOGGLE";
	public static final String ACTION_CONNECT = "com.mimefen.patient.action.CONNECT";
	public static final String ACTION_DISCONNECT = "com.mimefen.patient.action.DISCONNECT";
	public static final String ACTION_STOP = "com.mimefen.patient.action.STOP";
	public static final String ACTION_REFRESH = "com.mimefen.patient.action.REFRESH";
	/**
	 * Like ACTION_HEALTH_DATA_ADDED, this value stands outside both prefixed namespaces.
	 */
	public static final String ACTION_UPDATE = "action.consult.update";

	public static final String ACTION_IPV_CONSULT = "continua.intent.action.consult.ipv";
	public static final String ACTION_PRESCRIPTION = "continua.intent.action.prescription";
	public static final String ACTION_LAB_TEST = "continua.intent.action.labtest";
	/**
	 * Despite the different naming, this error action lives in the continua.intent.action
	 * namespace with the consult, prescription and lab-test actions above it.
	 */
	public static final String ERROR_BC = "continua.intent.action.error";
}
