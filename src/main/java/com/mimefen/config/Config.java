/*
 * Holds the XMPP connection settings and the user's session for it, with fluent setters that
 * return this so calls can be chained. The JSONObject constructor and toJson use the same key
 * names, which is how ConfigUtils stores it.
 */
package com.mimefen.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Config {

    public static final int DEFAULT_PORT = 5222;
    // XMPP domain, also resolved as the server host (Connection); set with -Dxmpp.domain=NAME.
    public static final String DOMAIN_NAME = System.getProperty("xmpp.domain", "localhost");
    public static final String RESOURCE = "mobileclient";

	/**
	 * Fields start from the class defaults; userId and passKey stay null unless a constructor or
	 * setter sets them.
	 */
	private  int port = DEFAULT_PORT;
	private  String domain = DOMAIN_NAME;
	private  String userId;
	private  String passKey;
	private  String userName = "";
	private  String userToken = "";
	private  String resource = RESOURCE;

	public Config() {}

	public Config(int port, String domain, String userId, String passKey, String userName, String userToken) {
		this.port = port;
		this.domain = domain;
		this.userId = userId;
		this.passKey = passKey;
		this.userName = userName;
		this.userToken = userToken;
	}

	/**
	 * Each missing key falls back to its default: port to 5222, domain to DOMAIN_NAME, resource to
	 * RESOURCE, and the four user fields to the empty string.
	 */
	public Config(JSONObject obj) throws JSONException {
		this.port = obj.has("port") ? obj.getInt("port") : DEFAULT_PORT;
		this.domain = obj.has("domain") ?  obj.getString("domain") : DOMAIN_NAME;
		this.userId = obj.has("user_id") ? obj.getString("user_id") : "";
		this.passKey = obj.has("pass_key") ? obj.getString("pass_key") : "";
		this.userName = obj.has("user_name") ? obj.getString("user_name") : "";
		this.userToken = obj.has("user_token") ? obj.getString("user_token") : "";
		this.resource = obj.has("resource") ? obj.getString("resource") : RESOURCE;
	}

    public int getPort() {
        return port;
    }

	public Config setPort(int port) {
		this.port = port;
		return this;
	}

    public String getDomain() {
        return domain;
    }

	public Config setDomain(String domain) {
		this.domain = domain;
		return this;
	}

    public String getUserId() {
        return userId;
    }

	public Config setUserId(String userId) {
		this.userId = userId;
		return this;
	}

    public String getPassKey() {
        return passKey;
    }

	public Config setPassKey(String passKey) {
		this.passKey = passKey;
		return this;
	}
	public Config setUserName(String userName)
	{
		this.userName = userName;
		return this;
	}
	public Config setUserToken(String userToken)
	{
		this.userToken = userToken;
		return this;
	}
	public String getUserName()
	{
		return this.userName;
	}
	public String getUserToken()
	{
		return this.userToken;
	}
	public String getResource() {
		return resource;
	}
	public Config setResource(String resource) {
		this.resource = resource;
		return this;
	}


	// Judge if the config is valid
	public boolean isValid() {
		// Needs a port of at least 1 and non-empty domain, userId, passKey and userToken; userName
		// is not checked. TextUtils.isEmpty treats null as empty, so a Config from the no-argument
		// constructor fails here.
		if (this.port < 1) {
			return false;
		}

		if (TextUtils.isEmpty(this.domain)) {
			return false;
		}

		if (TextUtils.isEmpty(this.userId)) {
			return false;
		}

		if (TextUtils.isEmpty(this.passKey)) {
			return false;
		}
		
		if (TextUtils.isEmpty(this.userToken)) {
			return false;
		}

		return true;
	}

	/**
	 * org.json drops a key whose value is null, so a null userId is written without user_id and
	 * reads back as the empty string through the JSON constructor.
	 */
	public JSONObject toJson() {
		JSONObject obj = new JSONObject();

		try {
			obj.put("domain", domain);
			obj.put("port", port);
			obj.put("user_id", userId);
			obj.put("pass_key", passKey);
			obj.put("user_name", userName);
			obj.put("user_token", userToken);
			obj.put("resource",resource);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
}
