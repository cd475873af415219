package com.appspot.wayumd.loginWC;

/**
 * Client for the loginWC service. Holds nested request classes for patient-related REST calls
 * (support contact, document search, SMS verification and code sending, consult file removal,
 * password reset, and new consults).
 */
public class LoginWC extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  public class PatSupportContact extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patSupportContact";

    /**
     * Creates a POST request for the "patSupportContact" path with no content.
     */
    protected PatSupportContact() {
      // LoginWC.this binds the request to the enclosing client, which supplies the transport, root
      // URL and JSON parser, so this inner class can only be created through a LoginWC instance.
      // Null content means the POST is sent with an empty body.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    @Override
    public PatSupportContact setAlt(String alt) {
      // This override and the six after it only narrow the return type, so chained calls keep the
      // PatSupportContact type. The cast always holds because the parent setter returns this.
      return (PatSupportContact) super.setAlt(alt);
    }

    @Override
    public PatSupportContact setFields(String fields) {
      return (PatSupportContact) super.setFields(fields);
    }

    @Override
    public PatSupportContact setKey(String key) {
      return (PatSupportContact) super.setKey(key);
    }

    @Override
    public PatSupportContact setOauthToken(String oauthToken) {
      return (PatSupportContact) super.setOauthToken(oauthToken);
    }

    @Override
    public PatSupportContact setPrettyPrint(Boolean prettyPrint) {
      return (PatSupportContact) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatSupportContact setQuotaUser(String quotaUser) {
      return (PatSupportContact) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatSupportContact setUserIp(String userIp) {
      return (PatSupportContact) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String username;

    public String getUsername() {
      return username;
    }

    public PatSupportContact setUsername(String username) {
      this.username = username;
      return this;
    }

    @com.google.api.client.util.Key
    private String message;

    public String getMessage() {
      return message;
    }

    public PatSupportContact setMessage(String message) {
      this.message = message;
      return this;
    }

    /**
     * The wire name is "session_key", not the field name. Callers of set() and the server both see
     * the snake_case form.
     */
    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatSupportContact setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Override
    public PatSupportContact set(String parameterName, Object value) {
      return (PatSupportContact) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patSearchDocs" path. All of its fields travel as query parameters, and the
   * reply is a JsonMap.
   */
  public class PatSearchDocs extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patSearchDocs";

    /**
     * Creates a POST request for the "patSearchDocs" path with no content.
     */
    protected PatSearchDocs() {
      // Null content means no body. Search criteria reach the server only through the @Key fields
      // below.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    @Override
    public PatSearchDocs setAlt(String alt) {
      return (PatSearchDocs) super.setAlt(alt);
    }

    @Override
    public PatSearchDocs setFields(String fields) {
      return (PatSearchDocs) super.setFields(fields);
    }

    @Override
    public PatSearchDocs setKey(String key) {
      return (PatSearchDocs) super.setKey(key);
    }

    @Override
    public PatSearchDocs setOauthToken(String oauthToken) {
      return (PatSearchDocs) super.setOauthToken(oauthToken);
    }

    @Override
    public PatSearchDocs setPrettyPrint(Boolean prettyPrint) {
      return (PatSearchDocs) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatSearchDocs setQuotaUser(String quotaUser) {
      return (PatSearchDocs) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatSearchDocs setUserIp(String userIp) {
      return (PatSearchDocs) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key("document_type")
    private String documentType;

    public String getDocumentType() {
      return documentType;
    }

    public PatSearchDocs setDocumentType(String documentType) {
      this.documentType = documentType;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatSearchDocs setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * This is an Integer rather than an int so that an unset page stays null and is left out,
     * instead of being sent as 0.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer page;

    public java.lang.Integer getPage() {
      return page;
    }

    public PatSearchDocs setPage(java.lang.Integer page) {
      this.page = page;
      return this;
    }

    /**
     * The wire name is "search_term". A null term is not sent at all, which differs from sending
     * an empty string.
     */
    @com.google.api.client.util.Key("search_term")
    private String searchTerm;

    public String getSearchTerm() {
      return searchTerm;
    }

    public PatSearchDocs setSearchTerm(String searchTerm) {
      this.searchTerm = searchTerm;
      return this;
    }

    @com.google.api.client.util.Key("mem_id")
    private String memId;

    public String getMemId() {
      return memId;
    }

    public PatSearchDocs setMemId(String memId) {
      this.memId = memId;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatSearchDocs setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatSearchDocs set(String parameterName, Object value) {
      return (PatSearchDocs) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patSMSVerification" path. Mobile number, code, email and session key are all
   * sent as query parameters.
   */
  public class PatSMSVerification extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patSMSVerification";

    /**
     * Creates a POST request for the "patSMSVerification" path with no content.
     */
    protected PatSMSVerification() {
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    @Override
    public PatSMSVerification setAlt(String alt) {
      return (PatSMSVerification) super.setAlt(alt);
    }

    @Override
    public PatSMSVerification setFields(String fields) {
      return (PatSMSVerification) super.setFields(fields);
    }

    @Override
    public PatSMSVerification setKey(String key) {
      return (PatSMSVerification) super.setKey(key);
    }

    @Override
    public PatSMSVerification setOauthToken(String oauthToken) {
      return (PatSMSVerification) super.setOauthToken(oauthToken);
    }

    @Override
    public PatSMSVerification setPrettyPrint(Boolean prettyPrint) {
      return (PatSMSVerification) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatSMSVerification setQuotaUser(String quotaUser) {
      return (PatSMSVerification) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatSMSVerification setUserIp(String userIp) {
      return (PatSMSVerification) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String mobile;

    public String getMobile() {
      return mobile;
    }

    public PatSMSVerification setMobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatSMSVerification setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * The wire name is "ph_code". The value is held as a String, so leading zeros are kept as
     * typed.
     */
    @com.google.api.client.util.Key("ph_code")
    private String phCode;

    public String getPhCode() {
      return phCode;
    }

    public PatSMSVerification setPhCode(String phCode) {
      this.phCode = phCode;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatSMSVerification setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatSMSVerification set(String parameterName, Object value) {
      return (PatSMSVerification) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patSMSCodeSend" path. It has no body, and its three fields go on the query
   * string.
   */
  public class PatSMSCodeSend extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patSMSCodeSend";

    /**
     * Creates a POST request for the "patSMSCodeSend" path with no content.
     */
    protected PatSMSCodeSend() {
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    @Override
    public PatSMSCodeSend setAlt(String alt) {
      return (PatSMSCodeSend) super.setAlt(alt);
    }

    @Override
    public PatSMSCodeSend setFields(String fields) {
      return (PatSMSCodeSend) super.setFields(fields);
    }

    @Override
    public PatSMSCodeSend setKey(String key) {
      return (PatSMSCodeSend) super.setKey(key);
    }

    @Override
    public PatSMSCodeSend setOauthToken(String oauthToken) {
      return (PatSMSCodeSend) super.setOauthToken(oauthToken);
    }

    @Override
    public PatSMSCodeSend setPrettyPrint(Boolean prettyPrint) {
      return (PatSMSCodeSend) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatSMSCodeSend setQuotaUser(String quotaUser) {
      return (PatSMSCodeSend) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatSMSCodeSend setUserIp(String userIp) {
      return (PatSMSCodeSend) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatSMSCodeSend setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatSMSCodeSend setEmail(String email) {
      this.email = email;
      return this;
    }

    /**
     * Unlike the snake_case keys elsewhere, this one carries no explicit name and is sent in
     * camelCase as "sendTo". Renaming the field changes the parameter name.
     */
    @com.google.api.client.util.Key
    private String sendTo;

    public String getSendTo() {
      return sendTo;
    }

    public PatSMSCodeSend setSendTo(String sendTo) {
      this.sendTo = sendTo;
      return this;
    }

    @Override
    public PatSMSCodeSend set(String parameterName, Object value) {
      return (PatSMSCodeSend) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patRemoveConsultFile" path. The file is identified only by blob_key together
   * with the session key and email.
   */
  public class PatRemoveConsultFile extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patRemoveConsultFile";

    /**
     * Creates a POST request for the "patRemoveConsultFile" path with no content.
     */
    protected PatRemoveConsultFile() {
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    @Override
    public PatRemoveConsultFile setAlt(String alt) {
      return (PatRemoveConsultFile) super.setAlt(alt);
    }

    @Override
    public PatRemoveConsultFile setFields(String fields) {
      return (PatRemoveConsultFile) super.setFields(fields);
    }

    @Override
    public PatRemoveConsultFile setKey(String key) {
      return (PatRemoveConsultFile) super.setKey(key);
    }

    @Override
    public PatRemoveConsultFile setOauthToken(String oauthToken) {
      return (PatRemoveConsultFile) super.setOauthToken(oauthToken);
    }

    @Override
    public PatRemoveConsultFile setPrettyPrint(Boolean prettyPrint) {
      return (PatRemoveConsultFile) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatRemoveConsultFile setQuotaUser(String quotaUser) {
      return (PatRemoveConsultFile) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatRemoveConsultFile setUserIp(String userIp) {
      return (PatRemoveConsultFile) super.setUserIp(userIp);
    }

    /**
     * The wire name is "blob_key". The key is passed through as an opaque String.
     */
    @com.google.api.client.util.Key("blob_key")
    private String blobKey;

    public String getBlobKey() {
      return blobKey;
    }

    public PatRemoveConsultFile setBlobKey(String blobKey) {
      this.blobKey = blobKey;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatRemoveConsultFile setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatRemoveConsultFile setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatRemoveConsultFile set(String parameterName, Object value) {
      return (PatRemoveConsultFile) super.set(parameterName, value);
    }
  }

  public class PatPwdResetCode extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patPwdResetCode";

    /**
     * Creates a POST request for the "patPwdResetCode" path with no content.
     */
    protected PatPwdResetCode() {
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    @Override
    public PatPwdResetCode setAlt(String alt) {
      return (PatPwdResetCode) super.setAlt(alt);
    }

    @Override
    public PatPwdResetCode setFields(String fields) {
      return (PatPwdResetCode) super.setFields(fields);
    }

    @Override
    public PatPwdResetCode setKey(String key) {
      return (PatPwdResetCode) super.setKey(key);
    }

    @Override
    public PatPwdResetCode setOauthToken(String oauthToken) {
      return (PatPwdResetCode) super.setOauthToken(oauthToken);
    }

    @Override
    public PatPwdResetCode setPrettyPrint(Boolean prettyPrint) {
      return (PatPwdResetCode) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatPwdResetCode setQuotaUser(String quotaUser) {
      return (PatPwdResetCode) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatPwdResetCode setUserIp(String userIp) {
      return (PatPwdResetCode) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatPwdResetCode setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatPwdResetCode set(String parameterName, Object value) {
      return (PatPwdResetCode) super.set(parameterName, value);
    }
  }

  /**
   * Request for the "patPwdReset" path. The verification code, new password and email are all sent
   * as query parameters, because null content leaves the body empty.
   */
  public class PatPwdReset extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patPwdReset";

    /**
     * Creates a POST request for the "patPwdReset" path with no content.
     */
    protected PatPwdReset() {
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    @Override
    public PatPwdReset setAlt(String alt) {
      return (PatPwdReset) super.setAlt(alt);
    }

    @Override
    public PatPwdReset setFields(String fields) {
      return (PatPwdReset) super.setFields(fields);
    }

    @Override
    public PatPwdReset setKey(String key) {
      return (PatPwdReset) super.setKey(key);
    }

    @Override
    public PatPwdReset setOauthToken(String oauthToken) {
      return (PatPwdReset) super.setOauthToken(oauthToken);
    }

    @Override
    public PatPwdReset setPrettyPrint(Boolean prettyPrint) {
      return (PatPwdReset) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatPwdReset setQuotaUser(String quotaUser) {
      return (PatPwdReset) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatPwdReset setUserIp(String userIp) {
      return (PatPwdReset) super.setUserIp(userIp);
    }

    /**
     * The wire name is "verification_code".
     */
    @com.google.api.client.util.Key("verification_code")
    private String verificationCode;

    public String getVerificationCode() {
      return verificationCode;
    }

    public PatPwdReset setVerificationCode(String verificationCode) {
      this.verificationCode = verificationCode;
      return this;
    }

    @com.google.api.client.util.Key
    private String password;

    public String getPassword() {
      return password;
    }

    public PatPwdReset setPassword(String password) {
      this.password = password;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatPwdReset setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatPwdReset set(String parameterName, Object value) {
      return (PatPwdReset) super.set(parameterName, value);
    }
  }

  public class PatNewConsult extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patNewConsult";

    /**
     * Creates a POST request for the "patNewConsult" path.
     *
     * @param healthIssuefiles the request content
     */
    protected PatNewConsult(com.appspot.wayumd.loginWC.model.StringListContainer healthIssuefiles) {
      // healthIssuefiles is serialized as the JSON request body. If it is null, the POST is sent
      // without a body, the same as in the other requests.
      super(LoginWC.this, "POST", REST_PATH, healthIssuefiles, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    @Override
    public PatNewConsult setAlt(String alt) {
      return (PatNewConsult) super.setAlt(alt);
    }

    @Override
    public PatNewConsult setFields(String fields) {
      return (PatNewConsult) super.setFields(fields);
    }

    @Override
    public PatNewConsult setKey(String key) {
      return (PatNewConsult) super.setKey(key);
    }

    @Override
    public PatNewConsult setOauthToken(String oauthToken) {
      return (PatNewConsult) super.setOauthToken(oauthToken);
    }

    @Override
    public PatNewConsult setPrettyPrint(Boolean prettyPrint) {
      return (PatNewConsult) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatNewConsult setQuotaUser(String quotaUser) {
      return (PatNewConsult) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatNewConsult setUserIp(String userIp) {
      return (PatNewConsult) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String category;

    public String getCategory() {
      return category;
    }

    public PatNewConsult setCategory(String category) {
      this.category = category;
      return this;
    }

    /**
     * The fee is held as a String and passed on unconverted. Its number format is whatever the
     * caller supplies.
     */
    @com.google.api.client.util.Key("consult_fee")
    private String consultFee;

    public String getConsultFee() {
      return consultFee;
    }

    public PatNewConsult setConsultFee(String consultFee) {
      this.consultFee = consultFee;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatNewConsult setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @com.google.api.client.util.Key("prev_treatment")
    private String prevTreatment;

    public String getPrevTreatment() {
      return prevTreatment;
    }

    public PatNewConsult setPrevTreatment(String prevTreatment) {
      this.prevTreatment = prevTreatment;
      return this;
    }

    @com.google.api.client.util.Key
    private String description;

    public String getDescription() {
      return description;
    }

    public PatNewConsult setDescription(String description) {
      this.description = description;
      return this;
    }

    @com.google.api.client.util.Key("visit_type")
    private String visitType;

    public String getVisitType() {
      return visitType;
    }

    public PatNewConsult setVisitType(String visitType) {
      this.visitType = visitType;
      return this;
    }

    /**
     * The wire name is "parent_const_id". Leaving it null omits the parameter entirely.
     */
    @com.google.api.client.util.Key("parent_const_id")
    private String parentConstId;

    public String getParentConstId() {
      return parentConstId;
    }

    public PatNewConsult setParentConstId(String parentConstId) {
      this.parentConstId = parentConstId;
      return this;
    }

    @com.google.api.client.util.Key
    private String symptoms;

    public String getSymptoms() {
      return symptoms;
    }

    public PatNewConsult setSymptoms(String symptoms) {
      this.symptoms = symptoms;
      return this;
    }

    @com.google.api.client.util.Key("trn_id")
    private String trnId;

    public String getTrnId() {
      return trnId;
    }

    public PatNewConsult setTrnId(String trnId) {
      this.trnId = trnId;
      return this;
    }

    @com.google.api.client.util.Key("hcp_id")
    private String hcpId;

    public String getHcpId() {
      return hcpId;
    }

    public PatNewConsult setHcpId(String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    /**
     * The onset date is a plain String. No date parsing or formatting happens here, so the caller
     * must send the form the server expects.
     */
    @com.google.api.client.util.Key("onset_date")
    private String onsetDate;

    public String getOnsetDate() {
      return onsetDate;
    }

    public PatNewConsult setOnsetDate(String onsetDate) {
      this.onsetDate = onsetDate;
      return this;
    }

    @com.google.api.client.util.Key("mem_id")
    private String memId;

    public String getMemId() {
      return memId;
    }

    public PatNewConsult setMemId(String memId) {
      this.memId = memId;
      return this;
    }

    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatNewConsult setEmail(String email) {
      this.email = email;
      return this;
    }

    /**
     * This is a Boolean rather than a boolean so that three states exist. Null omits the
     * parameter, while false is sent explicitly as "false".
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean notify;

    public java.lang.Boolean getNotify() {
      return notify;
    }

    public PatNewConsult setNotify(java.lang.Boolean notify) {
      this.notify = notify;
      return this;
    }

    @Override
    public PatNewConsult set(String parameterName, Object value) {
      // This works as in the other requests. For example, set("hcp_id", v) fills hcpId, and an
      // unmatched name is sent as an extra query parameter.
      return (PatNewConsult) super.set(parameterName, value);
    }
  }

}
