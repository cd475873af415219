package com.appspot.wayumd.loginWC;

import com.appspot.wayumd.loginWC.model.ConsultChatListContainer;
import com.appspot.wayumd.loginWC.model.ConsultOrderListContainer;
import com.appspot.wayumd.loginWC.model.JsonMap;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;

/**
 * Client for the loginWC service. Every request type below is a non-static inner class. It can
 * only be built through an instance of this client, and it uses that instance's transport, root
 * URL and JSON handling.
 */
public class LoginWC extends AbstractGoogleJsonClient {

  public class PatConsultFeedback extends LoginWCRequest<JsonMap> {

    /**
     * An inner class may hold this static field because it is a compile-time constant. The path
     * has no template variables, so it is appended unchanged to the client's service path. Every
     * parameter below is therefore added to the URL as a query parameter.
     */
    private static final String REST_PATH = "patConsultFeedback";

    /**
     * Create a request for the method "patConsultFeedback".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatConsultFeedback#execute()} method to invoke the
     * remote operation.
     */
    protected PatConsultFeedback() {
      // Passing null as content sends the POST with no body. The parameters set on this request
      // are then the only data the server receives, all in the query string. The JSON reply is
      // parsed into a JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Each of these overrides only narrows the return type, so a chain of setters keeps this
     * class's own setters in reach. The cast relies on the inherited setter returning this same
     * request.
     */
    @Override
    public PatConsultFeedback setAlt(java.lang.String alt) {
      return (PatConsultFeedback) super.setAlt(alt);
    }

    @Override
    public PatConsultFeedback setFields(java.lang.String fields) {
      return (PatConsultFeedback) super.setFields(fields);
    }

    @Override
    public PatConsultFeedback setKey(java.lang.String key) {
      return (PatConsultFeedback) super.setKey(key);
    }

    @Override
    public PatConsultFeedback setOauthToken(java.lang.String oauthToken) {
      return (PatConsultFeedback) super.setOauthToken(oauthToken);
    }

    @Override
    public PatConsultFeedback setPrettyPrint(Boolean prettyPrint) {
      return (PatConsultFeedback) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatConsultFeedback setQuotaUser(java.lang.String quotaUser) {
      return (PatConsultFeedback) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatConsultFeedback setUserIp(java.lang.String userIp) {
      return (PatConsultFeedback) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String username;

    public String getUsername() {
      return username;
    }

    /**
     * Returns this request so further setters and execute() can be chained.
     */
    public PatConsultFeedback setUsername(String username) {
      this.username = username;
      return this;
    }

    /**
     * The wire name is "session_key". Renaming the Java field does not change what the server
     * sees; editing the annotation string does. Every request in this client carries this
     * parameter.
     */
    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatConsultFeedback setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * Ratings are strings, so whatever text is set is sent as given. This class applies no range
     * or format check. The "metric_2_rating" and "metric_1_rating" keys are independent, and
     * either may be left null.
     */
    @com.google.api.client.util.Key("metric_2_rating")
    private String metric2Rating;

    public String getMetric2Rating() {
      return metric2Rating;
    }

    public PatConsultFeedback setMetric2Rating(String metric2Rating) {
      this.metric2Rating = metric2Rating;
      return this;
    }

    @com.google.api.client.util.Key("metric_1_rating")
    private String metric1Rating;

    public String getMetric1Rating() {
      return metric1Rating;
    }

    public PatConsultFeedback setMetric1Rating(String metric1Rating) {
      this.metric1Rating = metric1Rating;
      return this;
    }

    /**
     * Free text is encoded into the query string, so longer text makes the request URL longer.
     */
    @com.google.api.client.util.Key
    private String comments;

    public String getComments() {
      return comments;
    }

    public PatConsultFeedback setComments(String comments) {
      this.comments = comments;
      return this;
    }

    /**
     * Sent as "hcp_id".
     */
    @com.google.api.client.util.Key("hcp_id")
    private String hcpId;

    public String getHcpId() {
      return hcpId;
    }

    public PatConsultFeedback setHcpId(String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    @com.google.api.client.util.Key("const_id")
    private String constId;

    public String getConstId() {
      return constId;
    }

    public PatConsultFeedback setConstId(String constId) {
      this.constId = constId;
      return this;
    }

    @Override
    public PatConsultFeedback set(String parameterName, Object value) {
      return (PatConsultFeedback) super.set(parameterName, value);
    }
  }

  /**
   * POST to patConsultDetails with no body. const_id, session_key and email are the query
   * parameters.
   */
  public class PatConsultDetails extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patConsultDetails";

    /**
     * Create a request for the method "patConsultDetails".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatConsultDetails#execute()} method to invoke the remote
     * operation.
     */
    protected PatConsultDetails() {
      // Same rule as the other bodiless requests: everything the server gets is in the query
      // string.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    @Override
    public PatConsultDetails setAlt(java.lang.String alt) {
      return (PatConsultDetails) super.setAlt(alt);
    }

    @Override
    public PatConsultDetails setFields(java.lang.String fields) {
      return (PatConsultDetails) super.setFields(fields);
    }

    @Override
    public PatConsultDetails setKey(java.lang.String key) {
      return (PatConsultDetails) super.setKey(key);
    }

    @Override
    public PatConsultDetails setOauthToken(java.lang.String oauthToken) {
      return (PatConsultDetails) super.setOauthToken(oauthToken);
    }

    @Override
    public PatConsultDetails setPrettyPrint(Boolean prettyPrint) {
      return (PatConsultDetails) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatConsultDetails setQuotaUser(java.lang.String quotaUser) {
      return (PatConsultDetails) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatConsultDetails setUserIp(java.lang.String userIp) {
      return (PatConsultDetails) super.setUserIp(userIp);
    }

    /**
     * Sent as "const_id". The same key is used by every request here that names a consult.
     */
    @com.google.api.client.util.Key("const_id")
    private String constId;

    public String getConstId() {
      return constId;
    }

    public PatConsultDetails setConstId(String constId) {
      this.constId = constId;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatConsultDetails setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatConsultDetails setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatConsultDetails set(String parameterName, Object value) {
      return (PatConsultDetails) super.set(parameterName, value);
    }
  }

  /**
   * Unlike the bodiless requests, this one sends a ConsultChatListContainer as the request body.
   * It still puts username, const_id, session_key and hcp_id in the query.
   */
  public class PatConsultChatsNotification extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patConsultChatsNotification";

    /**
     * Create a request for the method "patConsultChatsNotification".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatConsultChatsNotification#execute()} method to invoke
     * the remote operation.
     *
     * @param content the {@link com.appspot.wayumd.loginWC.model.ConsultChatListContainer}
     */
    protected PatConsultChatsNotification(ConsultChatListContainer content) {
      // content becomes the request body. The annotated fields below do not go into it; they are
      // added to the URL.
      super(LoginWC.this, "POST", REST_PATH, content, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    @Override
    public PatConsultChatsNotification setAlt(java.lang.String alt) {
      return (PatConsultChatsNotification) super.setAlt(alt);
    }

    @Override
    public PatConsultChatsNotification setFields(java.lang.String fields) {
      return (PatConsultChatsNotification) super.setFields(fields);
    }

    @Override
    public PatConsultChatsNotification setKey(java.lang.String key) {
      return (PatConsultChatsNotification) super.setKey(key);
    }

    @Override
    public PatConsultChatsNotification setOauthToken(java.lang.String oauthToken) {
      return (PatConsultChatsNotification) super.setOauthToken(oauthToken);
    }

    @Override
    public PatConsultChatsNotification setPrettyPrint(Boolean prettyPrint) {
      return (PatConsultChatsNotification) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatConsultChatsNotification setQuotaUser(java.lang.String quotaUser) {
      return (PatConsultChatsNotification) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatConsultChatsNotification setUserIp(java.lang.String userIp) {
      return (PatConsultChatsNotification) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String username;

    public String getUsername() {
      return username;
    }

    public PatConsultChatsNotification setUsername(String username) {
      this.username = username;
      return this;
    }

    @com.google.api.client.util.Key("const_id")
    private String constId;

    public String getConstId() {
      return constId;
    }

    public PatConsultChatsNotification setConstId(String constId) {
      this.constId = constId;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatConsultChatsNotification setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key("hcp_id")
    private String hcpId;

    public String getHcpId() {
      return hcpId;
    }

    public PatConsultChatsNotification setHcpId(String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    @Override
    public PatConsultChatsNotification set(String parameterName, Object value) {
      return (PatConsultChatsNotification) super.set(parameterName, value);
    }
  }

  /**
   * Sends a ConsultChatListContainer as the body to patConsultChats. session_key, email and notify
   * go as query parameters.
   */
  public class PatConsultChats extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patConsultChats";

    /**
     * Create a request for the method "patConsultChats".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatConsultChats#execute()} method to invoke the remote
     * operation.
     *
     * @param content the {@link com.appspot.wayumd.loginWC.model.ConsultChatListContainer}
     */
    protected PatConsultChats(ConsultChatListContainer content) {
      // Body and query parameters are independent here. Setting a field below never alters the
      // container passed as content.
      super(LoginWC.this, "POST", REST_PATH, content, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    @Override
    public PatConsultChats setAlt(java.lang.String alt) {
      return (PatConsultChats) super.setAlt(alt);
    }

    @Override
    public PatConsultChats setFields(java.lang.String fields) {
      return (PatConsultChats) super.setFields(fields);
    }

    @Override
    public PatConsultChats setKey(java.lang.String key) {
      return (PatConsultChats) super.setKey(key);
    }

    @Override
    public PatConsultChats setOauthToken(java.lang.String oauthToken) {
      return (PatConsultChats) super.setOauthToken(oauthToken);
    }

    @Override
    public PatConsultChats setPrettyPrint(Boolean prettyPrint) {
      return (PatConsultChats) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatConsultChats setQuotaUser(java.lang.String quotaUser) {
      return (PatConsultChats) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatConsultChats setUserIp(java.lang.String userIp) {
      return (PatConsultChats) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatConsultChats setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatConsultChats setEmail(String email) {
      this.email = email;
      return this;
    }

    /**
     * This is boxed, so there are three states. Null leaves notify out of the query, while TRUE or
     * FALSE is sent as "true" or "false".
     */
    @com.google.api.client.util.Key
    private Boolean notify;

    public Boolean getNotify() {
      return notify;
    }

    /**
     * Pass null to leave the parameter out; Boolean.FALSE sends it explicitly.
     */
    public PatConsultChats setNotify(Boolean notify) {
      this.notify = notify;
      return this;
    }

    @Override
    public PatConsultChats set(String parameterName, Object value) {
      return (PatConsultChats) super.set(parameterName, value);
    }
  }

  /**
   * POST to patCancelConsult with no body. The consult, session, email and hcp id all travel in
   * the query.
   */
  public class PatCancelConsult extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patCancelConsult";

    /**
     * Create a request for the method "patCancelConsult".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatCancelConsult#execute()} method to invoke the remote
     * operation.
     */
    protected PatCancelConsult() {
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    @Override
    public PatCancelConsult setAlt(java.lang.String alt) {
      return (PatCancelConsult) super.setAlt(alt);
    }

    @Override
    public PatCancelConsult setFields(java.lang.String fields) {
      return (PatCancelConsult) super.setFields(fields);
    }

    @Override
    public PatCancelConsult setKey(java.lang.String key) {
      return (PatCancelConsult) super.setKey(key);
    }

    @Override
    public PatCancelConsult setOauthToken(java.lang.String oauthToken) {
      return (PatCancelConsult) super.setOauthToken(oauthToken);
    }

    @Override
    public PatCancelConsult setPrettyPrint(Boolean prettyPrint) {
      return (PatCancelConsult) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatCancelConsult setQuotaUser(java.lang.String quotaUser) {
      return (PatCancelConsult) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatCancelConsult setUserIp(java.lang.String userIp) {
      return (PatCancelConsult) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key("const_id")
    private String constId;

    public String getConstId() {
      return constId;
    }

    public PatCancelConsult setConstId(String constId) {
      this.constId = constId;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatCancelConsult setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatCancelConsult setEmail(String email) {
      this.email = email;
      return this;
    }

    /**
     * Sent as "hcp_id", matching the key of the same name in PatConsultFeedback and
     * PatConsultChatsNotification.
     */
    @com.google.api.client.util.Key("hcp_id")
    private String hcpId;

    public String getHcpId() {
      return hcpId;
    }

    public PatCancelConsult setHcpId(String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    @Override
    public PatCancelConsult set(String parameterName, Object value) {
      return (PatCancelConsult) super.set(parameterName, value);
    }
  }

  /**
   * POST to patCallAccessToken with no body. const_id, session_key and email are the only
   * parameters, and the reply is a JsonMap.
   */
  public class PatCallAccessToken extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patCallAccessToken";

    /**
     * Create a request for the method "patCallAccessToken".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatCallAccessToken#execute()} method to invoke the remote
     * operation.
     */
    protected PatCallAccessToken() {
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    @Override
    public PatCallAccessToken setAlt(java.lang.String alt) {
      return (PatCallAccessToken) super.setAlt(alt);
    }

    @Override
    public PatCallAccessToken setFields(java.lang.String fields) {
      return (PatCallAccessToken) super.setFields(fields);
    }

    @Override
    public PatCallAccessToken setKey(java.lang.String key) {
      return (PatCallAccessToken) super.setKey(key);
    }

    @Override
    public PatCallAccessToken setOauthToken(java.lang.String oauthToken) {
      return (PatCallAccessToken) super.setOauthToken(oauthToken);
    }

    @Override
    public PatCallAccessToken setPrettyPrint(Boolean prettyPrint) {
      return (PatCallAccessToken) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatCallAccessToken setQuotaUser(java.lang.String quotaUser) {
      return (PatCallAccessToken) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatCallAccessToken setUserIp(java.lang.String userIp) {
      return (PatCallAccessToken) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key("const_id")
    private String constId;

    public String getConstId() {
      return constId;
    }

    public PatCallAccessToken setConstId(String constId) {
      this.constId = constId;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatCallAccessToken setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatCallAccessToken setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatCallAccessToken set(String parameterName, Object value) {
      return (PatCallAccessToken) super.set(parameterName, value);
    }
  }

  /**
   * POST to patAllOpenConsults with no body. The caller is identified by mobile and session_key,
   * not by email.
   */
  public class PatAllOpenConsults extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patAllOpenConsults";

    /**
     * Create a request for the method "patAllOpenConsults".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatAllOpenConsults#execute()} method to invoke the remote
     * operation.
     */
    protected PatAllOpenConsults() {
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    @Override
    public PatAllOpenConsults setAlt(java.lang.String alt) {
      return (PatAllOpenConsults) super.setAlt(alt);
    }

    @Override
    public PatAllOpenConsults setFields(java.lang.String fields) {
      return (PatAllOpenConsults) super.setFields(fields);
    }

    @Override
    public PatAllOpenConsults setKey(java.lang.String key) {
      return (PatAllOpenConsults) super.setKey(key);
    }

    @Override
    public PatAllOpenConsults setOauthToken(java.lang.String oauthToken) {
      return (PatAllOpenConsults) super.setOauthToken(oauthToken);
    }

    @Override
    public PatAllOpenConsults setPrettyPrint(Boolean prettyPrint) {
      return (PatAllOpenConsults) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatAllOpenConsults setQuotaUser(java.lang.String quotaUser) {
      return (PatAllOpenConsults) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatAllOpenConsults setUserIp(java.lang.String userIp) {
      return (PatAllOpenConsults) super.setUserIp(userIp);
    }

    /**
     * Sent as "mobile". This is only a string here; no format is enforced.
     */
    @com.google.api.client.util.Key
    private String mobile;

    public String getMobile() {
      return mobile;
    }

    public PatAllOpenConsults setMobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatAllOpenConsults setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Override
    public PatAllOpenConsults set(String parameterName, Object value) {
      return (PatAllOpenConsults) super.set(parameterName, value);
    }
  }

  /**
   * POST to patAllCompletedConsults with no body. It takes the same two parameters as
   * PatAllOpenConsults and differs only in REST_PATH.
   */
  public class PatAllCompletedConsults extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patAllCompletedConsults";

    /**
     * Create a request for the method "patAllCompletedConsults".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatAllCompletedConsults#execute()} method to invoke the
     * remote operation.
     */
    protected PatAllCompletedConsults() {
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    @Override
    public PatAllCompletedConsults setAlt(java.lang.String alt) {
      return (PatAllCompletedConsults) super.setAlt(alt);
    }

    @Override
    public PatAllCompletedConsults setFields(java.lang.String fields) {
      return (PatAllCompletedConsults) super.setFields(fields);
    }

    @Override
    public PatAllCompletedConsults setKey(java.lang.String key) {
      return (PatAllCompletedConsults) super.setKey(key);
    }

    @Override
    public PatAllCompletedConsults setOauthToken(java.lang.String oauthToken) {
      return (PatAllCompletedConsults) super.setOauthToken(oauthToken);
    }

    @Override
    public PatAllCompletedConsults setPrettyPrint(Boolean prettyPrint) {
      return (PatAllCompletedConsults) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatAllCompletedConsults setQuotaUser(java.lang.String quotaUser) {
      return (PatAllCompletedConsults) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatAllCompletedConsults setUserIp(java.lang.String userIp) {
      return (PatAllCompletedConsults) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String mobile;

    public String getMobile() {
      return mobile;
    }

    public PatAllCompletedConsults setMobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatAllCompletedConsults setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Override
    public PatAllCompletedConsults set(String parameterName, Object value) {
      return (PatAllCompletedConsults) super.set(parameterName, value);
    }
  }

  /**
   * POST to patAddVac with no body. All six string parameters, including vac_event, vac_name and
   * mem_id, go in the query.
   */
  public class PatAddVac extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patAddVac";

    /**
     * Create a request for the method "patAddVac".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatAddVac#execute()} method to invoke the remote
     * operation.
     */
    protected PatAddVac() {
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    @Override
    public PatAddVac setAlt(java.lang.String alt) {
      return (PatAddVac) super.setAlt(alt);
    }

    @Override
    public PatAddVac setFields(java.lang.String fields) {
      return (PatAddVac) super.setFields(fields);
    }

    @Override
    public PatAddVac setKey(java.lang.String key) {
      return (PatAddVac) super.setKey(key);
    }

    @Override
    public PatAddVac setOauthToken(java.lang.String oauthToken) {
      return (PatAddVac) super.setOauthToken(oauthToken);
    }

    @Override
    public PatAddVac setPrettyPrint(Boolean prettyPrint) {
      return (PatAddVac) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatAddVac setQuotaUser(java.lang.String quotaUser) {
      return (PatAddVac) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatAddVac setUserIp(java.lang.String userIp) {
      return (PatAddVac) super.setUserIp(userIp);
    }

    /**
     * Sent as "vac_event".
     */
    @com.google.api.client.util.Key("vac_event")
    private String vacEvent;

    public String getVacEvent() {
      return vacEvent;
    }

    public PatAddVac setVacEvent(String vacEvent) {
      this.vacEvent = vacEvent;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatAddVac setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * Sent as "description". Like comments elsewhere, it is free text carried in the URL.
     */
    @com.google.api.client.util.Key
    private String description;

    public String getDescription() {
      return description;
    }

    public PatAddVac setDescription(String description) {
      this.description = description;
      return this;
    }

    /**
     * Sent as "vac_name".
     */
    @com.google.api.client.util.Key("vac_name")
    private String vacName;

    public String getVacName() {
      return vacName;
    }

    public PatAddVac setVacName(String vacName) {
      this.vacName = vacName;
      return this;
    }

    /**
     * Sent as "mem_id". The same key appears in PatAddTransactionOrderRV.
     */
    @com.google.api.client.util.Key("mem_id")
    private String memId;

    public String getMemId() {
      return memId;
    }

    public PatAddVac setMemId(String memId) {
      this.memId = memId;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatAddVac setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatAddVac set(String parameterName, Object value) {
      return (PatAddVac) super.set(parameterName, value);
    }
  }

  /**
   * Sends a ConsultOrderListContainer as the body to patAddTransactionOrderRV. The identifiers
   * below go as query parameters.
   */
  public class PatAddTransactionOrderRV extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patAddTransactionOrderRV";

    /**
     * Create a request for the method "patAddTransactionOrderRV".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatAddTransactionOrderRV#execute()} method to invoke the
     * remote operation.
     *
     * @param content the {@link com.appspot.wayumd.loginWC.model.ConsultOrderListContainer}
     */
    protected PatAddTransactionOrderRV(ConsultOrderListContainer content) {
      // The order list goes in the body, while username, mem_id, session_key, hco_id and serv_id
      // go in the URL.
      super(LoginWC.this, "POST", REST_PATH, content, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    @Override
    public PatAddTransactionOrderRV setAlt(java.lang.String alt) {
      return (PatAddTransactionOrderRV) super.setAlt(alt);
    }

    @Override
    public PatAddTransactionOrderRV setFields(java.lang.String fields) {
      return (PatAddTransactionOrderRV) super.setFields(fields);
    }

    @Override
    public PatAddTransactionOrderRV setKey(java.lang.String key) {
      return (PatAddTransactionOrderRV) super.setKey(key);
    }

    @Override
    public PatAddTransactionOrderRV setOauthToken(java.lang.String oauthToken) {
      return (PatAddTransactionOrderRV) super.setOauthToken(oauthToken);
    }

    @Override
    public PatAddTransactionOrderRV setPrettyPrint(Boolean prettyPrint) {
      return (PatAddTransactionOrderRV) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatAddTransactionOrderRV setQuotaUser(java.lang.String quotaUser) {
      return (PatAddTransactionOrderRV) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatAddTransactionOrderRV setUserIp(java.lang.String userIp) {
      return (PatAddTransactionOrderRV) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String username;

    public String getUsername() {
      return username;
    }

    public PatAddTransactionOrderRV setUsername(String username) {
      this.username = username;
      return this;
    }

    @com.google.api.client.util.Key("mem_id")
    private String memId;

    public String getMemId() {
      return memId;
    }

    public PatAddTransactionOrderRV setMemId(String memId) {
      this.memId = memId;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatAddTransactionOrderRV setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * The key is "hco_id", not the "hcp_id" used by the other requests, so the two are separate
     * parameters. Copying a field between classes must keep each annotation string as written.
     */
    @com.google.api.client.util.Key("hco_id")
    private String hcoId;

    public String getHcoId() {
      return hcoId;
    }

    public PatAddTransactionOrderRV setHcoId(String hcoId) {
      this.hcoId = hcoId;
      return this;
    }

    /**
     * Sent as "serv_id".
     */
    @com.google.api.client.util.Key("serv_id")
    private String servId;

    public String getServId() {
      return servId;
    }

    public PatAddTransactionOrderRV setServId(String servId) {
      this.servId = servId;
      return this;
    }

    /**
     * As in the other requests, the name given here must be the wire name. For example, "hco_id"
     * reaches the hcoId field, while "hcoId" would be sent as a separate, unknown parameter.
     */
    @Override
    public PatAddTransactionOrderRV set(String parameterName, Object value) {
      return (PatAddTransactionOrderRV) super.set(parameterName, value);
    }
  }

}
