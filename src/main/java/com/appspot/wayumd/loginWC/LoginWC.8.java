package com.appspot.wayumd.loginWC;
import com.appspot.wayumd.loginWC.model.ConsultOrderListContainer;
import com.appspot.wayumd.loginWC.model.JsonMap;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;

/**
 * Every request type here is an inner class. Building one needs an enclosing LoginWC instance,
 * whose transport and settings the request uses through LoginWC.this.
 */
public class LoginWC extends AbstractGoogleJsonClient {

  /**
   * Request for the method "patAddTransactionOrder", posting a
   * {@link com.appspot.wayumd.loginWC.model.ConsultOrderListContainer} as content.
   */
  public class PatAddTransactionOrder extends LoginWCRequest<JsonMap> {

    /**
     * The path is relative to the client's service path. Changing it points the request at a
     * different remote method.
     */
    private static final String REST_PATH = "patAddTransactionOrder";

    /**
     * @param content the {@link com.appspot.wayumd.loginWC.model.ConsultOrderListContainer}
     */
    protected PatAddTransactionOrder(ConsultOrderListContainer content) {
      // Content is this request's only JSON body; the annotated fields below are sent as named
      // parameters next to it. The response is parsed into a JsonMap, so callers read results by
      // key rather than through typed getters.
      super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
    }

    /**
     * Each override only narrows the return type. This lets a chain like
     * setKey(...).setUsername(...) keep access to this class's own setters. A new override must
     * follow the same pattern, or chaining stops at the superclass type.
     */
    @Override
    public PatAddTransactionOrder setAlt(java.lang.String alt) {
      return (PatAddTransactionOrder) super.setAlt(alt);
    }

    @Override
    public PatAddTransactionOrder setFields(java.lang.String fields) {
      return (PatAddTransactionOrder) super.setFields(fields);
    }

    @Override
    public PatAddTransactionOrder setKey(java.lang.String key) {
      return (PatAddTransactionOrder) super.setKey(key);
    }

    @Override
    public PatAddTransactionOrder setOauthToken(java.lang.String oauthToken) {
      return (PatAddTransactionOrder) super.setOauthToken(oauthToken);
    }

    @Override
    public PatAddTransactionOrder setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PatAddTransactionOrder) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatAddTransactionOrder setQuotaUser(java.lang.String quotaUser) {
      return (PatAddTransactionOrder) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatAddTransactionOrder setUserIp(java.lang.String userIp) {
      return (PatAddTransactionOrder) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key("username")

    private java.lang.String username;

    public java.lang.String getUsername() {
      return username;
    }

    public PatAddTransactionOrder setUsername(java.lang.String username) {
      this.username = username;
      return this;
    }

    @com.google.api.client.util.Key

    private java.lang.String category;

    public java.lang.String getCategory() {
      return category;
    }

    public PatAddTransactionOrder setCategory(java.lang.String category) {
      this.category = category;
      return this;
    }

    @com.google.api.client.util.Key("session_key")

    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public PatAddTransactionOrder setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key("prev_treatment")

    private java.lang.String prevTreatment;

    public java.lang.String getPrevTreatment() {
      return prevTreatment;
    }

    public PatAddTransactionOrder setPrevTreatment(java.lang.String prevTreatment) {
      this.prevTreatment = prevTreatment;
      return this;
    }

    @com.google.api.client.util.Key

    private java.lang.String description;

    public java.lang.String getDescription() {
      return description;
    }

    public PatAddTransactionOrder setDescription(java.lang.String description) {
      this.description = description;
      return this;
    }

    @com.google.api.client.util.Key("visit_type")

    private java.lang.String visitType;

    public java.lang.String getVisitType() {
      return visitType;
    }

    public PatAddTransactionOrder setVisitType(java.lang.String visitType) {
      this.visitType = visitType;
      return this;
    }

    @com.google.api.client.util.Key("onset_date")

    private java.lang.String onsetDate;

    public java.lang.String getOnsetDate() {
      return onsetDate;
    }

    public PatAddTransactionOrder setOnsetDate(java.lang.String onsetDate) {
      this.onsetDate = onsetDate;
      return this;
    }

    /**
     * This is a list-valued parameter, unlike the single strings around it.
     */
    @com.google.api.client.util.Key

    private java.util.List<java.lang.String> vitals;

    public java.util.List<java.lang.String> getVitals() {
      return vitals;
    }

    /**
     * This stores the caller's list, not a copy. Later changes to that list show up in the
     * request, and getVitals hands back the same instance.
     */
    public PatAddTransactionOrder setVitals(java.util.List<java.lang.String> vitals) {
      this.vitals = vitals;
      return this;
    }

    /**
     * Sent as "mem_id".
     */
    @com.google.api.client.util.Key("mem_id")

    private java.lang.String memId;

    public java.lang.String getMemId() {
      return memId;
    }

    public PatAddTransactionOrder setMemId(java.lang.String memId) {
      this.memId = memId;
      return this;
    }

    /**
     * This is a list like vitals. The same reference is shared with the caller in both directions.
     */
    @com.google.api.client.util.Key

    private java.util.List<java.lang.String> files;
    /**
     * List of files
     */
    public java.util.List<java.lang.String> getFiles() {
      return files;
    }

    public PatAddTransactionOrder setFiles(java.util.List<java.lang.String> files) {
      this.files = files;
      return this;
    }

    /**
     * The generic setter takes the wire name, such as "session_key", not the Java field name. It
     * is the route for parameters that have no typed setter.
     */
    @Override
    public PatAddTransactionOrder set(String parameterName, Object value) {
      return (PatAddTransactionOrder) super.set(parameterName, value);
    }
  }

  /**
   * Request for the method "patAddToCareTeam".
   */
  public class PatAddToCareTeam extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patAddToCareTeam";

    protected PatAddToCareTeam() {
      // Null content means this POST has no body. Everything the call carries comes from the
      // annotated fields of this class.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatAddToCareTeam setAlt(java.lang.String alt) {
      return (PatAddToCareTeam) super.setAlt(alt);
    }

    @Override
    public PatAddToCareTeam setFields(java.lang.String fields) {
      return (PatAddToCareTeam) super.setFields(fields);
    }

    @Override
    public PatAddToCareTeam setKey(java.lang.String key) {
      return (PatAddToCareTeam) super.setKey(key);
    }

    @Override
    public PatAddToCareTeam setOauthToken(java.lang.String oauthToken) {
      return (PatAddToCareTeam) super.setOauthToken(oauthToken);
    }

    @Override
    public PatAddToCareTeam setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PatAddToCareTeam) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatAddToCareTeam setQuotaUser(java.lang.String quotaUser) {
      return (PatAddToCareTeam) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatAddToCareTeam setUserIp(java.lang.String userIp) {
      return (PatAddToCareTeam) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key

    private java.lang.String status;

    public java.lang.String getStatus() {
      return status;
    }

    public PatAddToCareTeam setStatus(java.lang.String status) {
      this.status = status;
      return this;
    }

    @com.google.api.client.util.Key

    private java.lang.String notes;

    public java.lang.String getNotes() {
      return notes;
    }

    public PatAddToCareTeam setNotes(java.lang.String notes) {
      this.notes = notes;
      return this;
    }

    /**
     * "session_key" is carried by every request type in this client, each under the same wire
     * name. Keep the spelling identical across classes, or some calls will send it under another
     * name.
     */
    @com.google.api.client.util.Key("session_key")

    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public PatAddToCareTeam setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key

    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public PatAddToCareTeam setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    /**
     * This is sent as "hcp_id", in snake_case, while the Java side uses camel case.
     */
    @com.google.api.client.util.Key("hcp_id")

    private java.lang.String hcpId;

    public java.lang.String getHcpId() {
      return hcpId;
    }

    public PatAddToCareTeam setHcpId(java.lang.String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    /**
     * This takes wire names like "hcp_id", not hcpId.
     */
    @Override
    public PatAddToCareTeam set(String parameterName, Object value) {
      return (PatAddToCareTeam) super.set(parameterName, value);
    }
  }

  /**
   * Request for the method "patAddCorporate".
   */
  public class PatAddCorporate extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patAddCorporate";

    protected PatAddCorporate() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatAddCorporate setAlt(java.lang.String alt) {
      return (PatAddCorporate) super.setAlt(alt);
    }

    @Override
    public PatAddCorporate setFields(java.lang.String fields) {
      return (PatAddCorporate) super.setFields(fields);
    }

    @Override
    public PatAddCorporate setKey(java.lang.String key) {
      return (PatAddCorporate) super.setKey(key);
    }

    @Override
    public PatAddCorporate setOauthToken(java.lang.String oauthToken) {
      return (PatAddCorporate) super.setOauthToken(oauthToken);
    }

    @Override
    public PatAddCorporate setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PatAddCorporate) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatAddCorporate setQuotaUser(java.lang.String quotaUser) {
      return (PatAddCorporate) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatAddCorporate setUserIp(java.lang.String userIp) {
      return (PatAddCorporate) super.setUserIp(userIp);
    }

    /**
     * This class also sends "username", under the same wire name as the transaction order request.
     */
    @com.google.api.client.util.Key("username")

    private java.lang.String username;

    public java.lang.String getUsername() {
      return username;
    }

    public PatAddCorporate setUsername(java.lang.String username) {
      this.username = username;
      return this;
    }

    /**
     * Sent as "hco_id". The close spelling to "hcp_id" elsewhere is a different parameter; keep
     * the two apart.
     */
    @com.google.api.client.util.Key("hco_id")

    private java.lang.String hcoId;

    public java.lang.String getHcoId() {
      return hcoId;
    }

    public PatAddCorporate setHcoId(java.lang.String hcoId) {
      this.hcoId = hcoId;
      return this;
    }

    @com.google.api.client.util.Key("emp_id")

    private java.lang.String empId;

    public java.lang.String getEmpId() {
      return empId;
    }

    public PatAddCorporate setEmpId(java.lang.String empId) {
      this.empId = empId;
      return this;
    }

    @com.google.api.client.util.Key("session_key")

    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public PatAddCorporate setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * Sent as "off_email", which is separate from the plain "email" parameter other requests use.
     */
    @com.google.api.client.util.Key("off_email")

    private java.lang.String offEmail;

    public java.lang.String getOffEmail() {
      return offEmail;
    }

    public PatAddCorporate setOffEmail(java.lang.String offEmail) {
      this.offEmail = offEmail;
      return this;
    }

    @Override
    public PatAddCorporate set(String parameterName, Object value) {
      return (PatAddCorporate) super.set(parameterName, value);
    }
  }

  /**
   * Request for the method "notificationread".
   */
  public class Notificationread extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "notificationread";

    /**
     * Like the other body-less calls, this posts no content. The parameters alone select and
     * authorise the action.
     */
    protected Notificationread() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public Notificationread setAlt(java.lang.String alt) {
      return (Notificationread) super.setAlt(alt);
    }

    @Override
    public Notificationread setFields(java.lang.String fields) {
      return (Notificationread) super.setFields(fields);
    }

    @Override
    public Notificationread setKey(java.lang.String key) {
      return (Notificationread) super.setKey(key);
    }

    @Override
    public Notificationread setOauthToken(java.lang.String oauthToken) {
      return (Notificationread) super.setOauthToken(oauthToken);
    }

    @Override
    public Notificationread setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (Notificationread) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public Notificationread setQuotaUser(java.lang.String quotaUser) {
      return (Notificationread) super.setQuotaUser(quotaUser);
    }

    @Override
    public Notificationread setUserIp(java.lang.String userIp) {
      return (Notificationread) super.setUserIp(userIp);
    }

    /**
     * Sent as "ntf_id". The notification delete request uses the same name for the same purpose.
     */
    @com.google.api.client.util.Key("ntf_id")

    private java.lang.String ntfId;
    /**
     * id from the notification
     */
    public java.lang.String getNtfId() {
      return ntfId;
    }

    public Notificationread setNtfId(java.lang.String ntfId) {
      this.ntfId = ntfId;
      return this;
    }

    @com.google.api.client.util.Key("session_key")

    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public Notificationread setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key

    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public Notificationread setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    @Override
    public Notificationread set(String parameterName, Object value) {
      return (Notificationread) super.set(parameterName, value);
    }
  }

  /**
   * Request for the method "notificationdel".
   */
  public class Notificationdel extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "notificationdel";

    protected Notificationdel() {
      // This posts no body. The notification is chosen only through the "ntf_id" parameter.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public Notificationdel setAlt(java.lang.String alt) {
      return (Notificationdel) super.setAlt(alt);
    }

    @Override
    public Notificationdel setFields(java.lang.String fields) {
      return (Notificationdel) super.setFields(fields);
    }

    @Override
    public Notificationdel setKey(java.lang.String key) {
      return (Notificationdel) super.setKey(key);
    }

    @Override
    public Notificationdel setOauthToken(java.lang.String oauthToken) {
      return (Notificationdel) super.setOauthToken(oauthToken);
    }

    @Override
    public Notificationdel setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (Notificationdel) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public Notificationdel setQuotaUser(java.lang.String quotaUser) {
      return (Notificationdel) super.setQuotaUser(quotaUser);
    }

    @Override
    public Notificationdel setUserIp(java.lang.String userIp) {
      return (Notificationdel) super.setUserIp(userIp);
    }

    /**
     * Sent as "ntf_id", matching the read request. Both calls identify a notification the same
     * way.
     */
    @com.google.api.client.util.Key("ntf_id")

    private java.lang.String ntfId;
    /**
     * id from the notification
     */
    public java.lang.String getNtfId() {
      return ntfId;
    }

    public Notificationdel setNtfId(java.lang.String ntfId) {
      this.ntfId = ntfId;
      return this;
    }

    @com.google.api.client.util.Key("session_key")

    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public Notificationdel setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key

    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public Notificationdel setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    @Override
    public Notificationdel set(String parameterName, Object value) {
      return (Notificationdel) super.set(parameterName, value);
    }
  }

  /**
   * Request for the method "authenticate".
   */
  public class Authenticate extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "authenticate";

    protected Authenticate() {
      // This posts no body. Only "session_key" and "email" are sent, and the result comes back as
      // a JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public Authenticate setAlt(java.lang.String alt) {
      return (Authenticate) super.setAlt(alt);
    }

    @Override
    public Authenticate setFields(java.lang.String fields) {
      return (Authenticate) super.setFields(fields);
    }

    @Override
    public Authenticate setKey(java.lang.String key) {
      return (Authenticate) super.setKey(key);
    }

    @Override
    public Authenticate setOauthToken(java.lang.String oauthToken) {
      return (Authenticate) super.setOauthToken(oauthToken);
    }

    @Override
    public Authenticate setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (Authenticate) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public Authenticate setQuotaUser(java.lang.String quotaUser) {
      return (Authenticate) super.setQuotaUser(quotaUser);
    }

    @Override
    public Authenticate setUserIp(java.lang.String userIp) {
      return (Authenticate) super.setUserIp(userIp);
    }

    /**
     * This is sent as "session_key", the same name the other requests use.
     */
    @com.google.api.client.util.Key("session_key")

    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public Authenticate setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * This is sent as "email", taken from the field name.
     */
    @com.google.api.client.util.Key

    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public Authenticate setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    @Override
    public Authenticate set(String parameterName, Object value) {
      return (Authenticate) super.set(parameterName, value);
    }
  }

  /**
   * Request for the method "addTransaction", posting a
   * {@link com.appspot.wayumd.loginWC.model.ConsultOrderListContainer} as content.
   */
  public class AddTransaction extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "addTransaction";

    /**
     * @param content the {@link com.appspot.wayumd.loginWC.model.ConsultOrderListContainer}
     */
    protected AddTransaction(ConsultOrderListContainer content) {
      // This has the same body type as the transaction order request, but a different path and a
      // much shorter parameter list.
      super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
    }

    @Override
    public AddTransaction setAlt(java.lang.String alt) {
      return (AddTransaction) super.setAlt(alt);
    }

    @Override
    public AddTransaction setFields(java.lang.String fields) {
      return (AddTransaction) super.setFields(fields);
    }

    @Override
    public AddTransaction setKey(java.lang.String key) {
      return (AddTransaction) super.setKey(key);
    }

    @Override
    public AddTransaction setOauthToken(java.lang.String oauthToken) {
      return (AddTransaction) super.setOauthToken(oauthToken);
    }

    @Override
    public AddTransaction setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AddTransaction) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddTransaction setQuotaUser(java.lang.String quotaUser) {
      return (AddTransaction) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddTransaction setUserIp(java.lang.String userIp) {
      return (AddTransaction) super.setUserIp(userIp);
    }

    /**
     * This is sent as "session_key" alongside the ConsultOrderListContainer body.
     */
    @com.google.api.client.util.Key("session_key")

    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public AddTransaction setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key

    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public AddTransaction setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    /**
     * This takes wire names, such as "session_key", not Java field names.
     */
    @Override
    public AddTransaction set(String parameterName, Object value) {
      return (AddTransaction) super.set(parameterName, value);
    }
  }
}
