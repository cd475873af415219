/*
 * Collects connection and session values and turns them into a Config through build, using the
 * same port, domain and resource defaults as Config.
 */
package com.mimefen.config;

public class ConfigBuilder {
	private int port = Config.DEFAULT_PORT;
	private String domain = Config.DOMAIN_NAME;
	private String userId;
	private String passKey;
	/**
	 * Unlike Config, userName and userToken start as null here, and build copies them over
	 * Config's empty-string defaults.
	 */
	private String userName;
	private String userToken;
	private String resource = Config.RESOURCE;

	public int getPort() {
		return port;
	}

	public ConfigBuilder setPort(int port) {
		this.port = port;
		return this;
	}

	public String getDomain() {
		return domain;
	}

	public ConfigBuilder setDomain(String domain) {
		this.domain = domain;
		return this;
	}

	public String getUserId() {
		return userId;
	}

	public ConfigBuilder setUserId(String userId) {
		this.userId = userId;
		return this;
	}

	public String getPassKey() {
		return passKey;
	}

	public ConfigBuilder setPassKey(String passKey) {
		this.passKey = passKey;
		return this;
	}
	public ConfigBuilder setUserName(String userName)
	{
		this.userName = userName;
		return this;
	}
	public ConfigBuilder setUserToken(String userToken)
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

	public ConfigBuilder setResource(String resource) {
		this.resource = resource;
		return this;
	}

	/**
	 * Copies every field through Config's chained setters, so a field left unset on the builder
	 * ends up null in the result; isValid then rejects a missing userId, passKey or userToken.
	 */
	public Config build() {
		return new Config()
			.setPort(this.port)
			.setDomain(this.domain)
			.setUserId(this.userId)
			.setPassKey(this.passKey)
			.setUserName(this.userName)
			.setUserToken(this.userToken)
			.setResource(this.resource);
	}
}
