package com.appspot.wayumd.loginWC;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * An optional class to develop a specialized request unique for the given service.
 * Do not instantiate this class directly and implement a user friendly interface in a class
 * extending this class.
 *
 * Methods specific to this generator and common to all requests will be applied over this class.
 */
public abstract class LoginWCRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate Uri template for the path
   * @param content Pojo that can be serialized into JSON
   * @param responseClass Response class to parse into
   */
  public LoginWCRequest(LoginWC client, String method, String uriTemplate, Object content, Class<T>
      responseClass) {
    // Only a LoginWC client is accepted here, which is what lets getAbstractGoogleClient cast
    // without a type check.
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
  @Key
  private String alt;

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private String fields;

  /** API key. */
  @Key
  private String key;

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private String oauthToken;

  /** Returns response with indentations and line breaks. */
  @Key
  private Boolean prettyPrint;

  /** Available to use for quota purposes for server-side applications. */
  @Key
  private String quotaUser;

  /** IP address of the site where the request originates. */
  @Key
  private String userIp;

  public String getAlt() {
    return alt;
  }

  /** Data format for the response. */
  public LoginWCRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public LoginWCRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  public String getKey() {
    return key;
  }

  /** API key. */
  public LoginWCRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public LoginWCRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /**
   * This is a boxed Boolean so that null leaves the parameter out, which is distinct from an
   * explicit false.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public LoginWCRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  public String getQuotaUser() {
    return quotaUser;
  }

  /** Available to use for quota purposes for server-side applications. */
  public LoginWCRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  public String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public LoginWCRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * This is final so no subclass can break the cast, and the constructor guarantees the client is
   * a LoginWC.
   */
  @Override
  public final LoginWC getAbstractGoogleClient() {
    return (LoginWC) super.getAbstractGoogleClient();
  }

  /**
   * The super call returns this same request, so the cast holds. The override only narrows the
   * return type so chained calls keep LoginWCRequest.
   */
  @Override
  public LoginWCRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (LoginWCRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public LoginWCRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (LoginWCRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public LoginWCRequest<T> set(String parameterName, Object value) {
    return (LoginWCRequest<T>) super.set(parameterName, value);
  }
}
