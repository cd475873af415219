package com.appspot.wayumd.loginWC;
import com.appspot.wayumd.loginWC.model.ConsultOrderListContainer;
import com.appspot.wayumd.loginWC.model.JsonMap;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.util.Key;

/**
 * Service definition for LoginWC.
 */
public class LoginWC extends AbstractGoogleJsonClient {

  /**
   * Request for the "publicHCPSearch" method. It is an inner, non-static class, so it can only be
   * built through a LoginWC instance and runs on that client's settings, passed in as
   * LoginWC.this. Its setters change this object and return it, so a chain of calls builds one
   * request.
   */
  public class PublicHCPSearch extends LoginWCRequest<JsonMap> {

    /**
     * The server endpoint is chosen by this path string alone. Renaming the class has no effect on
     * the wire, but editing the string points the request at a different method.
     */
    private static final String REST_PATH = "publicHCPSearch";

    /**
     * Create a request for the method "publicHCPSearch".
     */
    protected PublicHCPSearch() {
      // With null content the POST carries no JSON body, and each @Key field below is sent as a
      // request parameter. The reply is parsed into a JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * These overrides only narrow the return type, so a chain of calls keeps the PublicHCPSearch
     * type and can still reach setSearchString.
     */
    @Override
    public PublicHCPSearch setAlt(java.lang.String alt) {
      // The cast holds only while the superclass setter returns this same request object.
      return (PublicHCPSearch) super.setAlt(alt);
    }

    @Override
    public PublicHCPSearch setFields(java.lang.String fields) {
      return (PublicHCPSearch) super.setFields(fields);
    }

    @Override
    public PublicHCPSearch setKey(java.lang.String key) {
      return (PublicHCPSearch) super.setKey(key);
    }

    @Override
    public PublicHCPSearch setOauthToken(java.lang.String oauthToken) {
      return (PublicHCPSearch) super.setOauthToken(oauthToken);
    }

    @Override
    public PublicHCPSearch setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PublicHCPSearch) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PublicHCPSearch setQuotaUser(java.lang.String quotaUser) {
      return (PublicHCPSearch) super.setQuotaUser(quotaUser);
    }

    @Override
    public PublicHCPSearch setUserIp(java.lang.String userIp) {
      return (PublicHCPSearch) super.setUserIp(userIp);
    }

    /**
     * The parameter goes out as "search_string". Renaming the Java field changes nothing on the
     * wire; changing the annotation value renames the parameter.
     */
    @Key("search_string")
    private java.lang.String searchString;

    public java.lang.String getSearchString() {
      return searchString;
    }

    /**
     * Null is accepted and stored as is. A null field sends no parameter.
     */
    public PublicHCPSearch setSearchString(java.lang.String searchString) {
      this.searchString = searchString;
      return this;
    }

    @Override
    public PublicHCPSearch set(String parameterName, Object value) {
      return (PublicHCPSearch) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "publicHCPContentList" method. It is built the same way as PublicHCPSearch and
   * carries a single "hcp_id" parameter.
   */
  public class PublicHCPContentList extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "publicHCPContentList";

    /**
     * Create a request for the method "publicHCPContentList".
     */
    protected PublicHCPContentList() {
      // No body: hcpId travels as a request parameter, and the reply is parsed into a JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PublicHCPContentList setAlt(java.lang.String alt) {
      return (PublicHCPContentList) super.setAlt(alt);
    }

    @Override
    public PublicHCPContentList setFields(java.lang.String fields) {
      return (PublicHCPContentList) super.setFields(fields);
    }

    @Override
    public PublicHCPContentList setKey(java.lang.String key) {
      return (PublicHCPContentList) super.setKey(key);
    }

    @Override
    public PublicHCPContentList setOauthToken(java.lang.String oauthToken) {
      return (PublicHCPContentList) super.setOauthToken(oauthToken);
    }

    @Override
    public PublicHCPContentList setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PublicHCPContentList) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PublicHCPContentList setQuotaUser(java.lang.String quotaUser) {
      return (PublicHCPContentList) super.setQuotaUser(quotaUser);
    }

    @Override
    public PublicHCPContentList setUserIp(java.lang.String userIp) {
      return (PublicHCPContentList) super.setUserIp(userIp);
    }

    /**
     * The wire name comes from the annotation, not from the field name.
     */
    @Key("hcp_id")
    private java.lang.String hcpId;

    public java.lang.String getHcpId() {
      return hcpId;
    }

    public PublicHCPContentList setHcpId(java.lang.String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    @Override
    public PublicHCPContentList set(String parameterName, Object value) {
      return (PublicHCPContentList) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patSignUp" method. The class name differs in spelling from the path; only
   * REST_PATH decides which endpoint is called.
   */
  public class Patsignup extends LoginWCRequest<JsonMap> {

    /**
     * URL paths are matched exactly, so the capital letters in "patSignUp" must stay as written.
     */
    private static final String REST_PATH = "patSignUp";

    /**
     * Create a request for the method "patSignUp".
     */
    protected Patsignup() {
      // No body: every sign-up value below is sent as a request parameter built from the @Key
      // fields.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public Patsignup setAlt(java.lang.String alt) {
      return (Patsignup) super.setAlt(alt);
    }

    @Override
    public Patsignup setFields(java.lang.String fields) {
      return (Patsignup) super.setFields(fields);
    }

    @Override
    public Patsignup setKey(java.lang.String key) {
      return (Patsignup) super.setKey(key);
    }

    @Override
    public Patsignup setOauthToken(java.lang.String oauthToken) {
      return (Patsignup) super.setOauthToken(oauthToken);
    }

    @Override
    public Patsignup setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (Patsignup) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public Patsignup setQuotaUser(java.lang.String quotaUser) {
      return (Patsignup) super.setQuotaUser(quotaUser);
    }

    @Override
    public Patsignup setUserIp(java.lang.String userIp) {
      return (Patsignup) super.setUserIp(userIp);
    }

    @Key("first_name")
    private java.lang.String firstName;

    public java.lang.String getFirstName() {
      return firstName;
    }

    public Patsignup setFirstName(java.lang.String firstName) {
      this.firstName = firstName;
      return this;
    }

    @Key("last_name")
    private java.lang.String lastName;

    public java.lang.String getLastName() {
      return lastName;
    }

    public Patsignup setLastName(java.lang.String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Key("device_regid")
    private java.lang.String deviceRegid;

    public java.lang.String getDeviceRegid() {
      return deviceRegid;
    }

    public Patsignup setDeviceRegid(java.lang.String deviceRegid) {
      this.deviceRegid = deviceRegid;
      return this;
    }

    @Key
    private java.lang.String dob;

    public java.lang.String getDob() {
      return dob;
    }

    public Patsignup setDob(java.lang.String dob) {
      this.dob = dob;
      return this;
    }

    @Key
    private java.lang.String country;

    public java.lang.String getCountry() {
      return country;
    }

    public Patsignup setCountry(java.lang.String country) {
      this.country = country;
      return this;
    }

    @Key("voip_regid")
    private java.lang.String voipRegid;

    public java.lang.String getVoipRegid() {
      return voipRegid;
    }

    public Patsignup setVoipRegid(java.lang.String voipRegid) {
      this.voipRegid = voipRegid;
      return this;
    }

    @Key
    private java.lang.String mobile;

    public java.lang.String getMobile() {
      return mobile;
    }

    public Patsignup setMobile(java.lang.String mobile) {
      this.mobile = mobile;
      return this;
    }

    @Key
    private java.lang.String state;

    public java.lang.String getState() {
      return state;
    }

    public Patsignup setState(java.lang.String state) {
      this.state = state;
      return this;
    }

    @Key("device_type")
    private java.lang.String deviceType;

    public java.lang.String getDeviceType() {
      return deviceType;
    }

    public Patsignup setDeviceType(java.lang.String deviceType) {
      this.deviceType = deviceType;
      return this;
    }

    @Key
    private java.lang.String password;

    public java.lang.String getPassword() {
      return password;
    }

    public Patsignup setPassword(java.lang.String password) {
      this.password = password;
      return this;
    }

    @Key
    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public Patsignup setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    /**
     * A boxed Boolean has three states. True and false are sent; null leaves the parameter out
     * entirely instead of sending false.
     */
    @Key("user_agreement")
    private java.lang.Boolean userAgreement;

    public java.lang.Boolean getUserAgreement() {
      return userAgreement;
    }

    public Patsignup setUserAgreement(java.lang.Boolean userAgreement) {
      this.userAgreement = userAgreement;
      return this;
    }

    /**
     * Through this setter, a name such as "user_agreement" writes the typed field above. An
     * unknown name is sent as an extra parameter.
     */
    @Override
    public Patsignup set(String parameterName, Object value) {
      return (Patsignup) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patValidateCoupon" method. It has no body and sends username, coupon_code,
   * session_key and hcp_id as parameters.
   */
  public class PatValidateCoupon extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patValidateCoupon";

    /**
     * Create a request for the method "patValidateCoupon".
     */
    protected PatValidateCoupon() {
      // No body: the reply to the coupon check is parsed into a JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatValidateCoupon setAlt(java.lang.String alt) {
      return (PatValidateCoupon) super.setAlt(alt);
    }

    @Override
    public PatValidateCoupon setFields(java.lang.String fields) {
      return (PatValidateCoupon) super.setFields(fields);
    }

    @Override
    public PatValidateCoupon setKey(java.lang.String key) {
      return (PatValidateCoupon) super.setKey(key);
    }

    @Override
    public PatValidateCoupon setOauthToken(java.lang.String oauthToken) {
      return (PatValidateCoupon) super.setOauthToken(oauthToken);
    }

    @Override
    public PatValidateCoupon setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PatValidateCoupon) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatValidateCoupon setQuotaUser(java.lang.String quotaUser) {
      return (PatValidateCoupon) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatValidateCoupon setUserIp(java.lang.String userIp) {
      return (PatValidateCoupon) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String username;

    public java.lang.String getUsername() {
      return username;
    }

    public PatValidateCoupon setUsername(java.lang.String username) {
      this.username = username;
      return this;
    }

    @Key("coupon_code")
    private java.lang.String couponCode;

    public java.lang.String getCouponCode() {
      return couponCode;
    }

    public PatValidateCoupon setCouponCode(java.lang.String couponCode) {
      this.couponCode = couponCode;
      return this;
    }

    /**
     * The session_key value is held by each request object separately. Setting it on one request
     * does not carry over to another.
     */
    @Key("session_key")
    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public PatValidateCoupon setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key("hcp_id")
    private java.lang.String hcpId;

    public java.lang.String getHcpId() {
      return hcpId;
    }

    public PatValidateCoupon setHcpId(java.lang.String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    @Override
    public PatValidateCoupon set(String parameterName, Object value) {
      return (PatValidateCoupon) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patVacPlan" method. It has no body and sends session, profile and member
   * fields as parameters.
   */
  public class PatVacPlan extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patVacPlan";

    /**
     * Create a request for the method "patVacPlan".
     */
    protected PatVacPlan() {
      // No body: the plan is returned as a JsonMap, not as a typed model.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatVacPlan setAlt(java.lang.String alt) {
      return (PatVacPlan) super.setAlt(alt);
    }

    @Override
    public PatVacPlan setFields(java.lang.String fields) {
      return (PatVacPlan) super.setFields(fields);
    }

    @Override
    public PatVacPlan setKey(java.lang.String key) {
      return (PatVacPlan) super.setKey(key);
    }

    @Override
    public PatVacPlan setOauthToken(java.lang.String oauthToken) {
      return (PatVacPlan) super.setOauthToken(oauthToken);
    }

    @Override
    public PatVacPlan setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PatVacPlan) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatVacPlan setQuotaUser(java.lang.String quotaUser) {
      return (PatVacPlan) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatVacPlan setUserIp(java.lang.String userIp) {
      return (PatVacPlan) super.setUserIp(userIp);
    }

    @Key("session_key")
    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public PatVacPlan setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * The date of birth is a plain string here as well, sent unparsed.
     */
    @Key
    private java.lang.String dob;

    public java.lang.String getDob() {
      return dob;
    }

    public PatVacPlan setDob(java.lang.String dob) {
      this.dob = dob;
      return this;
    }

    @Key
    private java.lang.String country;

    public java.lang.String getCountry() {
      return country;
    }

    public PatVacPlan setCountry(java.lang.String country) {
      this.country = country;
      return this;
    }

    @Key
    private java.lang.String state;

    public java.lang.String getState() {
      return state;
    }

    public PatVacPlan setState(java.lang.String state) {
      this.state = state;
      return this;
    }

    @Key
    private java.lang.String gender;

    public java.lang.String getGender() {
      return gender;
    }

    public PatVacPlan setGender(java.lang.String gender) {
      this.gender = gender;
      return this;
    }

    /**
     * Sent as "mem_id". The same wire name appears in PatVacEventComplete and PatUploadURL.
     */
    @Key("mem_id")
    private java.lang.String memId;

    public java.lang.String getMemId() {
      return memId;
    }

    public PatVacPlan setMemId(java.lang.String memId) {
      this.memId = memId;
      return this;
    }

    @Key
    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public PatVacPlan setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatVacPlan set(String parameterName, Object value) {
      return (PatVacPlan) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patVacEventComplete" method. It has the most parameters of these requests,
   * and all of them are strings sent as request parameters with no body.
   */
  public class PatVacEventComplete extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patVacEventComplete";

    /**
     * Create a request for the method "patVacEventComplete".
     */
    protected PatVacEventComplete() {
      // With null content, every field below becomes a parameter.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatVacEventComplete setAlt(java.lang.String alt) {
      return (PatVacEventComplete) super.setAlt(alt);
    }

    @Override
    public PatVacEventComplete setFields(java.lang.String fields) {
      return (PatVacEventComplete) super.setFields(fields);
    }

    @Override
    public PatVacEventComplete setKey(java.lang.String key) {
      return (PatVacEventComplete) super.setKey(key);
    }

    @Override
    public PatVacEventComplete setOauthToken(java.lang.String oauthToken) {
      return (PatVacEventComplete) super.setOauthToken(oauthToken);
    }

    @Override
    public PatVacEventComplete setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PatVacEventComplete) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatVacEventComplete setQuotaUser(java.lang.String quotaUser) {
      return (PatVacEventComplete) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatVacEventComplete setUserIp(java.lang.String userIp) {
      return (PatVacEventComplete) super.setUserIp(userIp);
    }

    @Key("vac_event")
    private java.lang.String vacEvent;

    public java.lang.String getVacEvent() {
      return vacEvent;
    }

    public PatVacEventComplete setVacEvent(java.lang.String vacEvent) {
      this.vacEvent = vacEvent;
      return this;
    }

    @Key("session_key")
    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public PatVacEventComplete setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key("user_id")
    private java.lang.String userId;

    public java.lang.String getUserId() {
      return userId;
    }

    public PatVacEventComplete setUserId(java.lang.String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * The fields skip, completed and all are plain strings, not booleans. The request sends
     * whatever text is set and does no conversion, so the caller decides the exact values.
     */
    @Key
    private java.lang.String skip;

    public java.lang.String getSkip() {
      return skip;
    }

    public PatVacEventComplete setSkip(java.lang.String skip) {
      this.skip = skip;
      return this;
    }

    @Key
    private java.lang.String completed;

    public java.lang.String getCompleted() {
      return completed;
    }

    public PatVacEventComplete setCompleted(java.lang.String completed) {
      this.completed = completed;
      return this;
    }

    @Key
    private java.lang.String all;

    public java.lang.String getAll() {
      return all;
    }

    public PatVacEventComplete setAll(java.lang.String all) {
      this.all = all;
      return this;
    }

    @Key("plan_type")
    private java.lang.String planType;

    public java.lang.String getPlanType() {
      return planType;
    }

    public PatVacEventComplete setPlanType(java.lang.String planType) {
      this.planType = planType;
      return this;
    }

    /**
     * "vp_ids" is one string. If several ids are meant, the caller must join them beforehand; this
     * request neither splits nor joins.
     */
    @Key("vp_ids")
    private java.lang.String vpIds;

    public java.lang.String getVpIds() {
      return vpIds;
    }

    public PatVacEventComplete setVpIds(java.lang.String vpIds) {
      this.vpIds = vpIds;
      return this;
    }

    /**
     * Both current_due_date and actual_vac_date are strings sent as given. No date parsing or
     * formatting happens here.
     */
    @Key("current_due_date")
    private java.lang.String currentDueDate;

    public java.lang.String getCurrentDueDate() {
      return currentDueDate;
    }

    public PatVacEventComplete setCurrentDueDate(java.lang.String currentDueDate) {
      this.currentDueDate = currentDueDate;
      return this;
    }

    @Key("mem_id")
    private java.lang.String memId;

    public java.lang.String getMemId() {
      return memId;
    }

    public PatVacEventComplete setMemId(java.lang.String memId) {
      this.memId = memId;
      return this;
    }

    @Key
    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public PatVacEventComplete setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    /**
     * Free text is sent as a parameter value. Null omits it; an empty string is still sent.
     */
    @Key("event_comments")
    private java.lang.String eventComments;

    public java.lang.String getEventComments() {
      return eventComments;
    }

    public PatVacEventComplete setEventComments(java.lang.String eventComments) {
      this.eventComments = eventComments;
      return this;
    }

    @Key("actual_vac_date")
    private java.lang.String actualVacDate;

    public java.lang.String getActualVacDate() {
      return actualVacDate;
    }

    public PatVacEventComplete setActualVacDate(java.lang.String actualVacDate) {
      this.actualVacDate = actualVacDate;
      return this;
    }

    @Override
    public PatVacEventComplete set(String parameterName, Object value) {
      return (PatVacEventComplete) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patUploadURL" method. It has no body and sends mem_id, source, session_key
   * and email as parameters.
   */
  public class PatUploadURL extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patUploadURL";

    /**
     * Create a request for the method "patUploadURL".
     */
    protected PatUploadURL() {
      // The reply is parsed into a JsonMap like the other requests.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatUploadURL setAlt(java.lang.String alt) {
      return (PatUploadURL) super.setAlt(alt);
    }

    @Override
    public PatUploadURL setFields(java.lang.String fields) {
      return (PatUploadURL) super.setFields(fields);
    }

    @Override
    public PatUploadURL setKey(java.lang.String key) {
      return (PatUploadURL) super.setKey(key);
    }

    @Override
    public PatUploadURL setOauthToken(java.lang.String oauthToken) {
      return (PatUploadURL) super.setOauthToken(oauthToken);
    }

    @Override
    public PatUploadURL setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PatUploadURL) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatUploadURL setQuotaUser(java.lang.String quotaUser) {
      return (PatUploadURL) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatUploadURL setUserIp(java.lang.String userIp) {
      return (PatUploadURL) super.setUserIp(userIp);
    }

    @Key("mem_id")
    private java.lang.String memId;

    public java.lang.String getMemId() {
      return memId;
    }

    public PatUploadURL setMemId(java.lang.String memId) {
      this.memId = memId;
      return this;
    }

    @Key
    private java.lang.String source;

    public java.lang.String getSource() {
      return source;
    }

    public PatUploadURL setSource(java.lang.String source) {
      this.source = source;
      return this;
    }

    @Key("session_key")
    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public PatUploadURL setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key
    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public PatUploadURL setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatUploadURL set(String parameterName, Object value) {
      return (PatUploadURL) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patUpdTransactionOrderRV" method. It is one of only two requests here that
   * send a JSON body.
   */
  public class PatUpdTransactionOrderRV extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patUpdTransactionOrderRV";

    /**
     * Create a request for the method "patUpdTransactionOrderRV".
     *
     * @param content the {@link ConsultOrderListContainer}
     */
    protected PatUpdTransactionOrderRV(ConsultOrderListContainer content) {
      // The ConsultOrderListContainer is serialized as the POST body, while the @Key fields below
      // are still sent as request parameters alongside it. A null content would send no body.
      super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
    }

    @Override
    public PatUpdTransactionOrderRV setAlt(java.lang.String alt) {
      return (PatUpdTransactionOrderRV) super.setAlt(alt);
    }

    @Override
    public PatUpdTransactionOrderRV setFields(java.lang.String fields) {
      return (PatUpdTransactionOrderRV) super.setFields(fields);
    }

    @Override
    public PatUpdTransactionOrderRV setKey(java.lang.String key) {
      return (PatUpdTransactionOrderRV) super.setKey(key);
    }

    @Override
    public PatUpdTransactionOrderRV setOauthToken(java.lang.String oauthToken) {
      return (PatUpdTransactionOrderRV) super.setOauthToken(oauthToken);
    }

    @Override
    public PatUpdTransactionOrderRV setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PatUpdTransactionOrderRV) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatUpdTransactionOrderRV setQuotaUser(java.lang.String quotaUser) {
      return (PatUpdTransactionOrderRV) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatUpdTransactionOrderRV setUserIp(java.lang.String userIp) {
      return (PatUpdTransactionOrderRV) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String username;

    public java.lang.String getUsername() {
      return username;
    }

    public PatUpdTransactionOrderRV setUsername(java.lang.String username) {
      this.username = username;
      return this;
    }

    /**
     * Sent exactly as "hco_id". The annotation value is the parameter name, whatever the field is
     * called.
     */
    @Key("hco_id")
    private java.lang.String hcoId;

    public java.lang.String getHcoId() {
      return hcoId;
    }

    public PatUpdTransactionOrderRV setHcoId(java.lang.String hcoId) {
      this.hcoId = hcoId;
      return this;
    }

    @Key("session_key")
    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public PatUpdTransactionOrderRV setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * Sent as "serv_id". It is a string like every other field of these requests.
     */
    @Key("serv_id")
    private java.lang.String servId;

    public java.lang.String getServId() {
      return servId;
    }

    public PatUpdTransactionOrderRV setServId(java.lang.String servId) {
      this.servId = servId;
      return this;
    }

    @Override
    public PatUpdTransactionOrderRV set(String parameterName, Object value) {
      return (PatUpdTransactionOrderRV) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patUpdTransactionOrder" method. It takes the same ConsultOrderListContainer
   * body as PatUpdTransactionOrderRV but sends only username and session_key as parameters.
   */
  public class PatUpdTransactionOrder extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patUpdTransactionOrder";

    /**
     * Create a request for the method "patUpdTransactionOrder".
     *
     * @param content the {@link ConsultOrderListContainer}
     */
    protected PatUpdTransactionOrder(ConsultOrderListContainer content) {
      // The content becomes the JSON body. Username and session_key travel beside it as request
      // parameters.
      super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
    }

    @Override
    public PatUpdTransactionOrder setAlt(java.lang.String alt) {
      return (PatUpdTransactionOrder) super.setAlt(alt);
    }

    @Override
    public PatUpdTransactionOrder setFields(java.lang.String fields) {
      return (PatUpdTransactionOrder) super.setFields(fields);
    }

    @Override
    public PatUpdTransactionOrder setKey(java.lang.String key) {
      return (PatUpdTransactionOrder) super.setKey(key);
    }

    @Override
    public PatUpdTransactionOrder setOauthToken(java.lang.String oauthToken) {
      return (PatUpdTransactionOrder) super.setOauthToken(oauthToken);
    }

    @Override
    public PatUpdTransactionOrder setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (PatUpdTransactionOrder) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatUpdTransactionOrder setQuotaUser(java.lang.String quotaUser) {
      return (PatUpdTransactionOrder) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatUpdTransactionOrder setUserIp(java.lang.String userIp) {
      return (PatUpdTransactionOrder) super.setUserIp(userIp);
    }

    @Key
    private java.lang.String username;

    public java.lang.String getUsername() {
      return username;
    }

    public PatUpdTransactionOrder setUsername(java.lang.String username) {
      this.username = username;
      return this;
    }

    /**
     * Each request object keeps its own session_key. It must be set on every request that needs
     * it.
     */
    @Key("session_key")
    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public PatUpdTransactionOrder setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Override
    public PatUpdTransactionOrder set(String parameterName, Object value) {
      return (PatUpdTransactionOrder) super.set(parameterName, value);
    }
  }

}
