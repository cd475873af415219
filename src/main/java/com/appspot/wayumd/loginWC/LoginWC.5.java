package com.appspot.wayumd.loginWC;
import com.appspot.wayumd.loginWC.model.HealthTrendDataListContainer;
import com.appspot.wayumd.loginWC.model.JsonMap;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.util.Key;

/**
 * Client for the login backend. Each nested request class wraps one remote call: it holds the
 * call's parameters, exposes getters and setters for them, and passes the call details to the
 * LoginWCRequest base class.
 */
public class LoginWC extends AbstractGoogleJsonClient {

  public class PatHTAddData extends LoginWCRequest<JsonMap> {

    /**
     * The call is selected by this path alone. Renaming it changes which remote method is invoked.
     */
    private static final String REST_PATH = "patHTAddData";

    protected PatHTAddData() {
      // A null content means the POST has no body. The fields below are the only data the call
      // carries, and the reply is parsed into a JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatHTAddData setAlt(String alt) {
      return (PatHTAddData) super.setAlt(alt);
    }

    @Override
    public PatHTAddData setFields(String fields) {
      return (PatHTAddData) super.setFields(fields);
    }

    @Override
    public PatHTAddData setKey(String key) {
      return (PatHTAddData) super.setKey(key);
    }

    @Override
    public PatHTAddData setOauthToken(String oauthToken) {
      return (PatHTAddData) super.setOauthToken(oauthToken);
    }

    @Override
    public PatHTAddData setPrettyPrint(Boolean prettyPrint) {
      return (PatHTAddData) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatHTAddData setQuotaUser(String quotaUser) {
      return (PatHTAddData) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatHTAddData setUserIp(String userIp) {
      return (PatHTAddData) super.setUserIp(userIp);
    }

    /**
     * htp_id and ht_id are separate keys on the wire. Swapping their setters sends each value
     * under the other name without any error on the client side.
     */
    @Key("htp_id")
    private String htpId;

    public String getHtpId() {
      return htpId;
    }

    public PatHTAddData setHtpId(String htpId) {
      this.htpId = htpId;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatHTAddData setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * value_1 and value_2 are plain strings. No number or unit check happens here, so the text is
     * sent exactly as set.
     */
    @Key("value_2")
    private String value2;

    public String getValue2() {
      return value2;
    }

    public PatHTAddData setValue2(String value2) {
      this.value2 = value2;
      return this;
    }

    @Key("ht_id")
    private String htId;

    public String getHtId() {
      return htId;
    }

    public PatHTAddData setHtId(String htId) {
      this.htId = htId;
      return this;
    }

    @Key
    private String notes;

    public String getNotes() {
      return notes;
    }

    public PatHTAddData setNotes(String notes) {
      this.notes = notes;
      return this;
    }

    @Key("value_1")
    private String value1;

    public String getValue1() {
      return value1;
    }

    public PatHTAddData setValue1(String value1) {
      this.value1 = value1;
      return this;
    }

    /**
     * capture_date is not parsed or formatted here. The caller must supply whatever date text the
     * server expects.
     */
    @Key("capture_date")
    private String captureDate;

    public String getCaptureDate() {
      return captureDate;
    }

    public PatHTAddData setCaptureDate(String captureDate) {
      this.captureDate = captureDate;
      return this;
    }

    @Key("ht_code")
    private String htCode;

    public String getHtCode() {
      return htCode;
    }

    public PatHTAddData setHtCode(String htCode) {
      this.htCode = htCode;
      return this;
    }

    @Key("ht_name")
    private String htName;

    public String getHtName() {
      return htName;
    }

    public PatHTAddData setHtName(String htName) {
      this.htName = htName;
      return this;
    }

    @Key("mem_id")
    private String memId;

    public String getMemId() {
      return memId;
    }

    public PatHTAddData setMemId(String memId) {
      this.memId = memId;
      return this;
    }

    @Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatHTAddData setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatHTAddData set(String parameterName, Object value) {
      return (PatHTAddData) super.set(parameterName, value);
    }
  }

  /**
   * Request for the patHTAddAllData call. Unlike the other calls, it carries a JSON body: the
   * HealthTrendDataListContainer given to the constructor. The three fields below are sent
   * alongside that body, not inside it.
   */
  public class PatHTAddAllData extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHTAddAllData";

    /**
     * Create the request with the given health trend data list as its body.
     *
     * @param content the {@link com.appspot.wayumd.loginWC.model.HealthTrendDataListContainer}
     */
    protected PatHTAddAllData(HealthTrendDataListContainer content) {
      // The container becomes the POST body as passed. It is not copied or validated here, and the
      // reply is read as a JsonMap.
      super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
    }

    @Override
    public PatHTAddAllData setAlt(String alt) {
      return (PatHTAddAllData) super.setAlt(alt);
    }

    @Override
    public PatHTAddAllData setFields(String fields) {
      return (PatHTAddAllData) super.setFields(fields);
    }

    @Override
    public PatHTAddAllData setKey(String key) {
      return (PatHTAddAllData) super.setKey(key);
    }

    @Override
    public PatHTAddAllData setOauthToken(String oauthToken) {
      return (PatHTAddAllData) super.setOauthToken(oauthToken);
    }

    @Override
    public PatHTAddAllData setPrettyPrint(Boolean prettyPrint) {
      return (PatHTAddAllData) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatHTAddAllData setQuotaUser(String quotaUser) {
      return (PatHTAddAllData) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatHTAddAllData setUserIp(String userIp) {
      return (PatHTAddAllData) super.setUserIp(userIp);
    }

    /**
     * mem_id, session_key and email are set separately from the body's list. They are not taken
     * from the container.
     */
    @Key("mem_id")
    private String memId;

    public String getMemId() {
      return memId;
    }

    public PatHTAddAllData setMemId(String memId) {
      this.memId = memId;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatHTAddAllData setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatHTAddAllData setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatHTAddAllData set(String parameterName, Object value) {
      return (PatHTAddAllData) super.set(parameterName, value);
    }
  }

  /**
   * Request for the patHCPSearch call. It has no body, and every search criterion is its own
   * optional string field. Any field left unset stays null.
   */
  public class PatHCPSearch extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHCPSearch";

    protected PatHCPSearch() {
      // As with the other body-less calls, everything sent comes from the @Key fields.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatHCPSearch setAlt(String alt) {
      return (PatHCPSearch) super.setAlt(alt);
    }

    @Override
    public PatHCPSearch setFields(String fields) {
      return (PatHCPSearch) super.setFields(fields);
    }

    @Override
    public PatHCPSearch setKey(String key) {
      return (PatHCPSearch) super.setKey(key);
    }

    @Override
    public PatHCPSearch setOauthToken(String oauthToken) {
      return (PatHCPSearch) super.setOauthToken(oauthToken);
    }

    @Override
    public PatHCPSearch setPrettyPrint(Boolean prettyPrint) {
      return (PatHCPSearch) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatHCPSearch setQuotaUser(String quotaUser) {
      return (PatHCPSearch) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatHCPSearch setUserIp(String userIp) {
      return (PatHCPSearch) super.setUserIp(userIp);
    }

    @Key
    private String city;

    /**
     * city
     */
    public String getCity() {
      return city;
    }

    public PatHCPSearch setCity(String city) {
      this.city = city;
      return this;
    }

    @Key("first_name")
    private String firstName;

    /**
     * first_name
     */
    public String getFirstName() {
      return firstName;
    }

    public PatHCPSearch setFirstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    @Key("last_name")
    private String lastName;

    /**
     * last_name
     */
    public String getLastName() {
      return lastName;
    }

    public PatHCPSearch setLastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Key
    private String specialty;

    /**
     * specialty
     */
    public String getSpecialty() {
      return specialty;
    }

    public PatHCPSearch setSpecialty(String specialty) {
      this.specialty = specialty;
      return this;
    }

    @Key("wayu_id")
    private String wayuId;

    /**
     * wayu_id
     */
    public String getWayuId() {
      return wayuId;
    }

    public PatHCPSearch setWayuId(String wayuId) {
      this.wayuId = wayuId;
      return this;
    }

    /**
     * session_key and email appear on almost every call in this client. PatGetQuickRx is the only
     * one shown without them.
     */
    @Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatHCPSearch setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key
    private String email;

    /**
     * email
     */
    public String getEmail() {
      return email;
    }

    public PatHCPSearch setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatHCPSearch set(String parameterName, Object value) {
      return (PatHCPSearch) super.set(parameterName, value);
    }
  }

  /**
   * Request for the patHCPDetails call. It carries session_key, email and hcp_id as strings, with
   * no body.
   */
  public class PatHCPDetails extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHCPDetails";

    protected PatHCPDetails() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatHCPDetails setAlt(String alt) {
      return (PatHCPDetails) super.setAlt(alt);
    }

    @Override
    public PatHCPDetails setFields(String fields) {
      return (PatHCPDetails) super.setFields(fields);
    }

    @Override
    public PatHCPDetails setKey(String key) {
      return (PatHCPDetails) super.setKey(key);
    }

    @Override
    public PatHCPDetails setOauthToken(String oauthToken) {
      return (PatHCPDetails) super.setOauthToken(oauthToken);
    }

    @Override
    public PatHCPDetails setPrettyPrint(Boolean prettyPrint) {
      return (PatHCPDetails) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatHCPDetails setQuotaUser(String quotaUser) {
      return (PatHCPDetails) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatHCPDetails setUserIp(String userIp) {
      return (PatHCPDetails) super.setUserIp(userIp);
    }

    @Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatHCPDetails setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatHCPDetails setEmail(String email) {
      this.email = email;
      return this;
    }

    /**
     * hcp_id is the same wire name used by PatHCPContentList. Both take the value as an opaque
     * string.
     */
    @Key("hcp_id")
    private String hcpId;

    public String getHcpId() {
      return hcpId;
    }

    public PatHCPDetails setHcpId(String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    @Override
    public PatHCPDetails set(String parameterName, Object value) {
      return (PatHCPDetails) super.set(parameterName, value);
    }
  }

  /**
   * Request for the patHCPContentList call. It identifies the caller by username, not by email,
   * and has no body.
   */
  public class PatHCPContentList extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHCPContentList";

    protected PatHCPContentList() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatHCPContentList setAlt(String alt) {
      return (PatHCPContentList) super.setAlt(alt);
    }

    @Override
    public PatHCPContentList setFields(String fields) {
      return (PatHCPContentList) super.setFields(fields);
    }

    @Override
    public PatHCPContentList setKey(String key) {
      return (PatHCPContentList) super.setKey(key);
    }

    @Override
    public PatHCPContentList setOauthToken(String oauthToken) {
      return (PatHCPContentList) super.setOauthToken(oauthToken);
    }

    @Override
    public PatHCPContentList setPrettyPrint(Boolean prettyPrint) {
      return (PatHCPContentList) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatHCPContentList setQuotaUser(String quotaUser) {
      return (PatHCPContentList) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatHCPContentList setUserIp(String userIp) {
      return (PatHCPContentList) super.setUserIp(userIp);
    }

    /**
     * username is a separate key from email. The two calls that take it have no email field, so
     * set("email", ...) would only add an extra entry.
     */
    @Key
    private String username;

    public String getUsername() {
      return username;
    }

    public PatHCPContentList setUsername(String username) {
      this.username = username;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatHCPContentList setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key("hcp_id")
    private String hcpId;

    public String getHcpId() {
      return hcpId;
    }

    public PatHCPContentList setHcpId(String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    @Override
    public PatHCPContentList set(String parameterName, Object value) {
      return (PatHCPContentList) super.set(parameterName, value);
    }
  }

  /**
   * Request for the patHCPContentLike call. It takes username, session_key and art_id, and has no
   * body.
   */
  public class PatHCPContentLike extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHCPContentLike";

    protected PatHCPContentLike() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatHCPContentLike setAlt(String alt) {
      return (PatHCPContentLike) super.setAlt(alt);
    }

    @Override
    public PatHCPContentLike setFields(String fields) {
      return (PatHCPContentLike) super.setFields(fields);
    }

    @Override
    public PatHCPContentLike setKey(String key) {
      return (PatHCPContentLike) super.setKey(key);
    }

    @Override
    public PatHCPContentLike setOauthToken(String oauthToken) {
      return (PatHCPContentLike) super.setOauthToken(oauthToken);
    }

    @Override
    public PatHCPContentLike setPrettyPrint(Boolean prettyPrint) {
      return (PatHCPContentLike) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatHCPContentLike setQuotaUser(String quotaUser) {
      return (PatHCPContentLike) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatHCPContentLike setUserIp(String userIp) {
      return (PatHCPContentLike) super.setUserIp(userIp);
    }

    @Key
    private String username;

    public String getUsername() {
      return username;
    }

    public PatHCPContentLike setUsername(String username) {
      this.username = username;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatHCPContentLike setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key("art_id")
    private String artId;

    public String getArtId() {
      return artId;
    }

    public PatHCPContentLike setArtId(String artId) {
      this.artId = artId;
      return this;
    }

    @Override
    public PatHCPContentLike set(String parameterName, Object value) {
      return (PatHCPContentLike) super.set(parameterName, value);
    }
  }

  /**
   * Request for the patGetQuickRx call. It is the only call here with neither session_key nor
   * email. The otp and const_id strings are the only parameters it sends.
   */
  public class PatGetQuickRx extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patGetQuickRx";

    protected PatGetQuickRx() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatGetQuickRx setAlt(String alt) {
      return (PatGetQuickRx) super.setAlt(alt);
    }

    @Override
    public PatGetQuickRx setFields(String fields) {
      return (PatGetQuickRx) super.setFields(fields);
    }

    @Override
    public PatGetQuickRx setKey(String key) {
      return (PatGetQuickRx) super.setKey(key);
    }

    @Override
    public PatGetQuickRx setOauthToken(String oauthToken) {
      return (PatGetQuickRx) super.setOauthToken(oauthToken);
    }

    @Override
    public PatGetQuickRx setPrettyPrint(Boolean prettyPrint) {
      return (PatGetQuickRx) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatGetQuickRx setQuotaUser(String quotaUser) {
      return (PatGetQuickRx) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatGetQuickRx setUserIp(String userIp) {
      return (PatGetQuickRx) super.setUserIp(userIp);
    }

    /**
     * otp is passed through unchanged. Nothing in this class checks its length or content.
     */
    @Key
    private String otp;

    /**
     * otp
     */
    public String getOtp() {
      return otp;
    }

    public PatGetQuickRx setOtp(String otp) {
      this.otp = otp;
      return this;
    }

    @Key("const_id")
    private String constId;

    public String getConstId() {
      return constId;
    }

    public PatGetQuickRx setConstId(String constId) {
      this.constId = constId;
      return this;
    }

    @Override
    public PatGetQuickRx set(String parameterName, Object value) {
      return (PatGetQuickRx) super.set(parameterName, value);
    }
  }

  /**
   * Request for the patGetHTData call. It takes mem_id, session_key, last_updated and email, with
   * no body.
   */
  public class PatGetHTData extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patGetHTData";

    protected PatGetHTData() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatGetHTData setAlt(String alt) {
      return (PatGetHTData) super.setAlt(alt);
    }

    @Override
    public PatGetHTData setFields(String fields) {
      return (PatGetHTData) super.setFields(fields);
    }

    @Override
    public PatGetHTData setKey(String key) {
      return (PatGetHTData) super.setKey(key);
    }

    @Override
    public PatGetHTData setOauthToken(String oauthToken) {
      return (PatGetHTData) super.setOauthToken(oauthToken);
    }

    @Override
    public PatGetHTData setPrettyPrint(Boolean prettyPrint) {
      return (PatGetHTData) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatGetHTData setQuotaUser(String quotaUser) {
      return (PatGetHTData) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatGetHTData setUserIp(String userIp) {
      return (PatGetHTData) super.setUserIp(userIp);
    }

    @Key("mem_id")
    private String memId;

    /**
     * mem_id
     */
    public String getMemId() {
      return memId;
    }

    public PatGetHTData setMemId(String memId) {
      this.memId = memId;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatGetHTData setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * last_updated is sent as the caller's raw string. Leaving it null just leaves the field
     * unset; nothing here fills in a default.
     */
    @Key("last_updated")
    private String lastUpdated;

    public String getLastUpdated() {
      return lastUpdated;
    }

    public PatGetHTData setLastUpdated(String lastUpdated) {
      this.lastUpdated = lastUpdated;
      return this;
    }

    @Key
    private String email;

    /**
     * email
     */
    public String getEmail() {
      return email;
    }

    public PatGetHTData setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatGetHTData set(String parameterName, Object value) {
      return (PatGetHTData) super.set(parameterName, value);
    }
  }

  /**
   * Request for the patGetConsultRx call. Its parameters are identical to PatGetConsultNotes,
   * const_id, session_key and email, so the two calls differ only in REST_PATH.
   */
  public class PatGetConsultRx extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patGetConsultRx";

    protected PatGetConsultRx() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatGetConsultRx setAlt(String alt) {
      return (PatGetConsultRx) super.setAlt(alt);
    }

    @Override
    public PatGetConsultRx setFields(String fields) {
      return (PatGetConsultRx) super.setFields(fields);
    }

    @Override
    public PatGetConsultRx setKey(String key) {
      return (PatGetConsultRx) super.setKey(key);
    }

    @Override
    public PatGetConsultRx setOauthToken(String oauthToken) {
      return (PatGetConsultRx) super.setOauthToken(oauthToken);
    }

    @Override
    public PatGetConsultRx setPrettyPrint(Boolean prettyPrint) {
      return (PatGetConsultRx) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatGetConsultRx setQuotaUser(String quotaUser) {
      return (PatGetConsultRx) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatGetConsultRx setUserIp(String userIp) {
      return (PatGetConsultRx) super.setUserIp(userIp);
    }

    /**
     * const_id is also the key used by PatGetQuickRx and PatGetConsultNotes. A value taken from
     * one of those calls can be passed here unchanged.
     */
    @Key("const_id")
    private String constId;

    public String getConstId() {
      return constId;
    }

    public PatGetConsultRx setConstId(String constId) {
      this.constId = constId;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatGetConsultRx setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key
    private String email;

    /**
     * email
     */
    public String getEmail() {
      return email;
    }

    public PatGetConsultRx setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatGetConsultRx set(String parameterName, Object value) {
      return (PatGetConsultRx) super.set(parameterName, value);
    }
  }

  /**
   * Request for the patGetConsultNotes call. It has the same three fields as PatGetConsultRx, and
   * a change to one call's parameters does not carry over to the other.
   */
  public class PatGetConsultNotes extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patGetConsultNotes";

    protected PatGetConsultNotes() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatGetConsultNotes setAlt(String alt) {
      return (PatGetConsultNotes) super.setAlt(alt);
    }

    @Override
    public PatGetConsultNotes setFields(String fields) {
      return (PatGetConsultNotes) super.setFields(fields);
    }

    @Override
    public PatGetConsultNotes setKey(String key) {
      return (PatGetConsultNotes) super.setKey(key);
    }

    @Override
    public PatGetConsultNotes setOauthToken(String oauthToken) {
      return (PatGetConsultNotes) super.setOauthToken(oauthToken);
    }

    @Override
    public PatGetConsultNotes setPrettyPrint(Boolean prettyPrint) {
      return (PatGetConsultNotes) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatGetConsultNotes setQuotaUser(String quotaUser) {
      return (PatGetConsultNotes) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatGetConsultNotes setUserIp(String userIp) {
      return (PatGetConsultNotes) super.setUserIp(userIp);
    }

    /**
     * const_id, session_key and email are all optional strings here. The client sends whatever is
     * set and leaves out nothing on its own.
     */
    @Key("const_id")
    private String constId;

    public String getConstId() {
      return constId;
    }

    public PatGetConsultNotes setConstId(String constId) {
      this.constId = constId;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatGetConsultNotes setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key
    private String email;

    /**
     * email
     */
    public String getEmail() {
      return email;
    }

    public PatGetConsultNotes setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatGetConsultNotes set(String parameterName, Object value) {
      return (PatGetConsultNotes) super.set(parameterName, value);
    }
  }
}
