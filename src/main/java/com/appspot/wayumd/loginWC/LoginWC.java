package com.appspot.wayumd.loginWC;

import com.appspot.wayumd.loginWC.model.ConsultChatListContainer;
import com.appspot.wayumd.loginWC.model.ConsultOrderListContainer;
import com.appspot.wayumd.loginWC.model.HealthTrendDataListContainer;
import com.appspot.wayumd.loginWC.model.PatDocRepListContainer;
import com.appspot.wayumd.loginWC.model.StringListContainer;
import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.util.Preconditions;

/**
 * Client for the loginWC service.
 */
public class LoginWC extends AbstractGoogleJsonClient {

  // Fails early when the google-api-client on the classpath is too old.
  static {
    // Major version must be exactly 1 and minor at least 15: 1.15 and 1.30 pass, 1.14 fails, and
    // 2.0 also fails. A failed check throws IllegalStateException during class initialization, so
    // the first use of LoginWC fails and the class stays unusable in that class loader.
    Preconditions.checkState(
        GoogleUtils.MAJOR_VERSION.intValue() == 1 && GoogleUtils.MINOR_VERSION.intValue() >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the loginWC library.", GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://loginservice.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "loginWC/v1/";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * The default encoded batch path of the service.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * Constructor.
   *
   * <p>Use {@link Builder} if you need to specify any of the optional parameters.</p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer
   */
  public LoginWC(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // Goes through Builder so this constructor gets the same default root URL, service path and
    // batch path as a built client.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  LoginWC(Builder builder) {
    // All settings, including the root URL and the request initializer, come from the builder as
    // it stands at this point.
    super(builder);
  }

  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    // Runs once for each request created by the factory methods below. The superclass applies the
    // client-wide request initializer here, if one was set.
    super.initialize(httpClientRequest);
  }

  /**
   * Every factory method follows the same order: it builds the request and then calls initialize
   * before returning it. So any request initializer set on the Builder runs first, and parameters
   * the caller sets afterwards overwrite what it put in.
   */
  public AddTransaction addTransaction(ConsultOrderListContainer content) throws java.io.IOException {
    AddTransaction result = new AddTransaction(content);
    initialize(result);
    return result;
  }

  /**
   * No content: the request is sent without a body.
   */
  public Authenticate authenticate() throws java.io.IOException {
    Authenticate result = new Authenticate();
    initialize(result);
    return result;
  }

  public Notificationdel notificationdel() throws java.io.IOException {
    Notificationdel result = new Notificationdel();
    initialize(result);
    return result;
  }

  public Notificationread notificationread() throws java.io.IOException {
    Notificationread result = new Notificationread();
    initialize(result);
    return result;
  }

  public PatAddCorporate patAddCorporate() throws java.io.IOException {
    PatAddCorporate result = new PatAddCorporate();
    initialize(result);
    return result;
  }

  public PatAddToCareTeam patAddToCareTeam() throws java.io.IOException {
    PatAddToCareTeam result = new PatAddToCareTeam();
    initialize(result);
    return result;
  }

  /**
   * The content object is sent as the POST body; the query parameters are set on the returned
   * request.
   */
  public PatAddTransactionOrder patAddTransactionOrder(ConsultOrderListContainer content) throws java.io.IOException {
    PatAddTransactionOrder result = new PatAddTransactionOrder(content);
    initialize(result);
    return result;
  }

  public PatAddTransactionOrderRV patAddTransactionOrderRV(ConsultOrderListContainer content) throws java.io.IOException {
    PatAddTransactionOrderRV result = new PatAddTransactionOrderRV(content);
    initialize(result);
    return result;
  }

  public PatAddVac patAddVac() throws java.io.IOException {
    PatAddVac result = new PatAddVac();
    initialize(result);
    return result;
  }

  public PatAllCompletedConsults patAllCompletedConsults() throws java.io.IOException {
    PatAllCompletedConsults result = new PatAllCompletedConsults();
    initialize(result);
    return result;
  }

  public PatAllOpenConsults patAllOpenConsults() throws java.io.IOException {
    PatAllOpenConsults result = new PatAllOpenConsults();
    initialize(result);
    return result;
  }

  public PatCallAccessToken patCallAccessToken() throws java.io.IOException {
    PatCallAccessToken result = new PatCallAccessToken();
    initialize(result);
    return result;
  }

  public PatCancelConsult patCancelConsult() throws java.io.IOException {
    PatCancelConsult result = new PatCancelConsult();
    initialize(result);
    return result;
  }

  /**
   * The content object becomes the POST body.
   */
  public PatConsultChats patConsultChats(ConsultChatListContainer content) throws java.io.IOException {
    PatConsultChats result = new PatConsultChats(content);
    initialize(result);
    return result;
  }

  public PatConsultChatsNotification patConsultChatsNotification(ConsultChatListContainer content) throws java.io.IOException {
    PatConsultChatsNotification result = new PatConsultChatsNotification(content);
    initialize(result);
    return result;
  }

  public PatConsultDetails patConsultDetails() throws java.io.IOException {
    PatConsultDetails result = new PatConsultDetails();
    initialize(result);
    return result;
  }

  public PatConsultFeedback patConsultFeedback() throws java.io.IOException {
    PatConsultFeedback result = new PatConsultFeedback();
    initialize(result);
    return result;
  }

  public PatConsultFilesAsChat patConsultFilesAsChat(ConsultChatListContainer content) throws java.io.IOException {
    PatConsultFilesAsChat result = new PatConsultFilesAsChat(content);
    initialize(result);
    return result;
  }

  /**
   * The content object becomes the POST body.
   */
  public PatDocRepFiles patDocRepFiles(PatDocRepListContainer content) throws java.io.IOException {
    PatDocRepFiles result = new PatDocRepFiles(content);
    initialize(result);
    return result;
  }

  public PatEmergencyContact patEmergencyContact() throws java.io.IOException {
    PatEmergencyContact result = new PatEmergencyContact();
    initialize(result);
    return result;
  }

  public PatFetchMilestonesMaster patFetchMilestonesMaster() throws java.io.IOException {
    PatFetchMilestonesMaster result = new PatFetchMilestonesMaster();
    initialize(result);
    return result;
  }

  public PatFetchNotification patFetchNotification() throws java.io.IOException {
    PatFetchNotification result = new PatFetchNotification();
    initialize(result);
    return result;
  }

  public PatFollowUpClinicVisit patFollowUpClinicVisit() throws java.io.IOException {
    PatFollowUpClinicVisit result = new PatFollowUpClinicVisit();
    initialize(result);
    return result;
  }

  public PatGetCareTeam patGetCareTeam() throws java.io.IOException {
    PatGetCareTeam result = new PatGetCareTeam();
    initialize(result);
    return result;
  }

  public PatGetConsultLabs patGetConsultLabs() throws java.io.IOException {
    PatGetConsultLabs result = new PatGetConsultLabs();
    initialize(result);
    return result;
  }

  public PatGetConsultNotes patGetConsultNotes() throws java.io.IOException {
    PatGetConsultNotes result = new PatGetConsultNotes();
    initialize(result);
    return result;
  }

  public PatGetConsultRx patGetConsultRx() throws java.io.IOException {
    PatGetConsultRx result = new PatGetConsultRx();
    initialize(result);
    return result;
  }

  public PatGetHTData patGetHTData() throws java.io.IOException {
    PatGetHTData result = new PatGetHTData();
    initialize(result);
    return result;
  }

  public PatGetQuickRx patGetQuickRx() throws java.io.IOException {
    PatGetQuickRx result = new PatGetQuickRx();
    initialize(result);
    return result;
  }

  public PatHCPContentLike patHCPContentLike() throws java.io.IOException {
    PatHCPContentLike result = new PatHCPContentLike();
    initialize(result);
    return result;
  }

  public PatHCPContentList patHCPContentList() throws java.io.IOException {
    PatHCPContentList result = new PatHCPContentList();
    initialize(result);
    return result;
  }

  public PatHCPDetails patHCPDetails() throws java.io.IOException {
    PatHCPDetails result = new PatHCPDetails();
    initialize(result);
    return result;
  }

  public PatHCPSearch patHCPSearch() throws java.io.IOException {
    PatHCPSearch result = new PatHCPSearch();
    initialize(result);
    return result;
  }

  /**
   * The content object becomes the POST body.
   */
  public PatHTAddAllData patHTAddAllData(HealthTrendDataListContainer content) throws java.io.IOException {
    PatHTAddAllData result = new PatHTAddAllData(content);
    initialize(result);
    return result;
  }

  public PatHTAddData patHTAddData() throws java.io.IOException {
    PatHTAddData result = new PatHTAddData();
    initialize(result);
    return result;
  }

  public PatHTPreferences patHTPreferences() throws java.io.IOException {
    PatHTPreferences result = new PatHTPreferences();
    initialize(result);
    return result;
  }

  public PatHealthFeed patHealthFeed() throws java.io.IOException {
    PatHealthFeed result = new PatHealthFeed();
    initialize(result);
    return result;
  }

  public PatInviteHCP patInviteHCP() throws java.io.IOException {
    PatInviteHCP result = new PatInviteHCP();
    initialize(result);
    return result;
  }

  public PatLogin patLogin() throws java.io.IOException {
    PatLogin result = new PatLogin();
    initialize(result);
    return result;
  }

  public PatMemberHealthInfo patMemberHealthInfo() throws java.io.IOException {
    PatMemberHealthInfo result = new PatMemberHealthInfo();
    initialize(result);
    return result;
  }

  public PatMemberProfile patMemberProfile() throws java.io.IOException {
    PatMemberProfile result = new PatMemberProfile();
    initialize(result);
    return result;
  }

  /**
   * The content object becomes the POST body.
   */
  public PatNewConsult patNewConsult(StringListContainer content) throws java.io.IOException {
    PatNewConsult result = new PatNewConsult(content);
    initialize(result);
    return result;
  }

  public PatPwdReset patPwdReset() throws java.io.IOException {
    PatPwdReset result = new PatPwdReset();
    initialize(result);
    return result;
  }

  public PatPwdResetCode patPwdResetCode() throws java.io.IOException {
    PatPwdResetCode result = new PatPwdResetCode();
    initialize(result);
    return result;
  }

  public PatRemoveConsultFile patRemoveConsultFile() throws java.io.IOException {
    PatRemoveConsultFile result = new PatRemoveConsultFile();
    initialize(result);
    return result;
  }

  public PatSMSCodeSend patSMSCodeSend() throws java.io.IOException {
    PatSMSCodeSend result = new PatSMSCodeSend();
    initialize(result);
    return result;
  }

  public PatSMSVerification patSMSVerification() throws java.io.IOException {
    PatSMSVerification result = new PatSMSVerification();
    initialize(result);
    return result;
  }

  public PatSearchDocs patSearchDocs() throws java.io.IOException {
    PatSearchDocs result = new PatSearchDocs();
    initialize(result);
    return result;
  }

  public PatSupportContact patSupportContact() throws java.io.IOException {
    PatSupportContact result = new PatSupportContact();
    initialize(result);
    return result;
  }

  public PatUpdTransactionOrder patUpdTransactionOrder(ConsultOrderListContainer content) throws java.io.IOException {
    PatUpdTransactionOrder result = new PatUpdTransactionOrder(content);
    initialize(result);
    return result;
  }

  public PatUpdTransactionOrderRV patUpdTransactionOrderRV(ConsultOrderListContainer content) throws java.io.IOException {
    PatUpdTransactionOrderRV result = new PatUpdTransactionOrderRV(content);
    initialize(result);
    return result;
  }

  public PatUploadURL patUploadURL() throws java.io.IOException {
    PatUploadURL result = new PatUploadURL();
    initialize(result);
    return result;
  }

  public PatVacEventComplete patVacEventComplete() throws java.io.IOException {
    PatVacEventComplete result = new PatVacEventComplete();
    initialize(result);
    return result;
  }

  public PatVacPlan patVacPlan() throws java.io.IOException {
    PatVacPlan result = new PatVacPlan();
    initialize(result);
    return result;
  }

  public PatValidateCoupon patValidateCoupon() throws java.io.IOException {
    PatValidateCoupon result = new PatValidateCoupon();
    initialize(result);
    return result;
  }

  public Patsignup patsignup() throws java.io.IOException {
    Patsignup result = new Patsignup();
    initialize(result);
    return result;
  }

  public PublicHCPContentList publicHCPContentList() throws java.io.IOException {
    PublicHCPContentList result = new PublicHCPContentList();
    initialize(result);
    return result;
  }

  public PublicHCPSearch publicHCPSearch() throws java.io.IOException {
    PublicHCPSearch result = new PublicHCPSearch();
    initialize(result);
    return result;
  }

  public SetupLegacyHealthTrends setupLegacyHealthTrends() throws java.io.IOException {
    SetupLegacyHealthTrends result = new SetupLegacyHealthTrends();
    initialize(result);
    return result;
  }

  public TestMJ testMJ() throws java.io.IOException {
    TestMJ result = new TestMJ();
    initialize(result);
    return result;
  }

  public UpdTransaction updTransaction(ConsultOrderListContainer content) throws java.io.IOException {
    UpdTransaction result = new UpdTransaction(content);
    initialize(result);
    return result;
  }


  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The final false turns off the legacy "data" wrapper, so JSON bodies are read and written
      // as bare objects rather than nested under a "data" key.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // Batch requests go to the root URL plus this path, not to the service path. With the
      // defaults that is the root URL followed by "batch".
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link LoginWC}. */
    @Override
    public LoginWC build() {
      // Each call makes a new client from the builder's current settings, so one builder can
      // produce several clients.
      return new LoginWC(this);
    }

    /**
     * These overrides only narrow the return type so chained calls keep returning Builder. The
     * cast holds because the superclass setters return the same builder.
     */
    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setBatchPath(String batchPath) {
      return (Builder) super.setBatchPath(batchPath);
    }

    @Override
    public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link LoginWCRequestInitializer}.
     */
    public Builder setLoginWCRequestInitializer(
        LoginWCRequestInitializer loginWCRequestInitializer) {
      // This fills the same slot as setGoogleClientRequestInitializer, so if both are called only
      // the later call takes effect.
      return (Builder) super.setGoogleClientRequestInitializer(loginWCRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }

  /**
   * <p>
   * Uses POST for this service.
   * </p>
   * <p>
   * This request holds the parameters needed by the loginWC server.  After setting any optional
   * parameters, call the {@link UpdTransaction#execute()} method to invoke the remote operation.
   * </p>
   */
  public class UpdTransaction extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    /**
     * Resolved against the service path, so with the defaults the request goes to the base URL
     * followed by "updTransaction".
     */
    private static final String REST_PATH = "updTransaction";

    /**
     * Create a request for the method "updTransaction".
     *
     * @param content the {@link com.appspot.wayumd.loginWC.model.ConsultOrderListContainer}
     */
    protected UpdTransaction(com.appspot.wayumd.loginWC.model.ConsultOrderListContainer content) {
      // LoginWC.this ties the request to its enclosing client, so a request can only be made
      // through a LoginWC instance. The content object becomes the POST body, and the reply is
      // parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, content, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Like the other overrides in this request, this only narrows the return type so chaining
     * keeps the UpdTransaction type.
     */
    @Override
    public UpdTransaction setAlt(java.lang.String alt) {
      return (UpdTransaction) super.setAlt(alt);
    }

    @Override
    public UpdTransaction setFields(java.lang.String fields) {
      return (UpdTransaction) super.setFields(fields);
    }

    @Override
    public UpdTransaction setKey(java.lang.String key) {
      return (UpdTransaction) super.setKey(key);
    }

    @Override
    public UpdTransaction setOauthToken(java.lang.String oauthToken) {
      return (UpdTransaction) super.setOauthToken(oauthToken);
    }

    @Override
    public UpdTransaction setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (UpdTransaction) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public UpdTransaction setQuotaUser(java.lang.String quotaUser) {
      return (UpdTransaction) super.setQuotaUser(quotaUser);
    }

    @Override
    public UpdTransaction setUserIp(java.lang.String userIp) {
      return (UpdTransaction) super.setUserIp(userIp);
    }

    /**
     * The wire name is fixed by the annotation: renaming the Java field does not change the
     * "session_key" parameter sent. Fields like this that are not part of the path are sent as URL
     * query parameters, and a null value is left out.
     */
    @com.google.api.client.util.Key("session_key")
    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public UpdTransaction setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * With no name in the annotation, the parameter is sent under the field name, "email".
     */
    @com.google.api.client.util.Key
    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public UpdTransaction setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    /**
     * A name that matches an annotated field, for example "session_key", writes that field just as
     * setSessionKey does. Any other name is sent as an extra parameter.
     */
    @Override
    public UpdTransaction set(String parameterName, Object value) {
      return (UpdTransaction) super.set(parameterName, value);
    }
  }

  /**
   * <p>
   * Uses POST for this service.
   * </p>
   * <p>
   * This request holds the parameters needed by the loginWC server.  After setting any optional
   * parameters, call the {@link TestMJ#execute()} method to invoke the remote operation.
   * </p>
   */
  public class TestMJ extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "testMJ";

    /**
     * Create a request for the method "testMJ".
     */
    protected TestMJ() {
      // Null content means the POST carries no body. Everything the server gets comes from the
      // query parameters below.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    @Override
    public TestMJ setAlt(java.lang.String alt) {
      return (TestMJ) super.setAlt(alt);
    }

    @Override
    public TestMJ setFields(java.lang.String fields) {
      return (TestMJ) super.setFields(fields);
    }

    @Override
    public TestMJ setKey(java.lang.String key) {
      return (TestMJ) super.setKey(key);
    }

    @Override
    public TestMJ setOauthToken(java.lang.String oauthToken) {
      return (TestMJ) super.setOauthToken(oauthToken);
    }

    @Override
    public TestMJ setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (TestMJ) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public TestMJ setQuotaUser(java.lang.String quotaUser) {
      return (TestMJ) super.setQuotaUser(quotaUser);
    }

    @Override
    public TestMJ setUserIp(java.lang.String userIp) {
      return (TestMJ) super.setUserIp(userIp);
    }

    /**
     * Sent under the field name, "recipientName". When left null it is not sent.
     */
    @com.google.api.client.util.Key
    private java.lang.String recipientName;

    public java.lang.String getRecipientName() {
      return recipientName;
    }

    public TestMJ setRecipientName(java.lang.String recipientName) {
      this.recipientName = recipientName;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String messageSubject;

    public java.lang.String getMessageSubject() {
      return messageSubject;
    }

    public TestMJ setMessageSubject(java.lang.String messageSubject) {
      this.messageSubject = messageSubject;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String messageText;

    public java.lang.String getMessageText() {
      return messageText;
    }

    public TestMJ setMessageText(java.lang.String messageText) {
      this.messageText = messageText;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String sendTo;

    public java.lang.String getSendTo() {
      return sendTo;
    }

    public TestMJ setSendTo(java.lang.String sendTo) {
      this.sendTo = sendTo;
      return this;
    }

    /**
     * Names that match one of this request's fields set that field; any other name becomes an
     * extra query parameter.
     */
    @Override
    public TestMJ set(String parameterName, Object value) {
      return (TestMJ) super.set(parameterName, value);
    }
  }

  /**
   * <p>
   * Uses POST for this service.
   * </p>
   * <p>
   * This request holds the parameters needed by the loginWC server.  After setting any optional
   * parameters, call the {@link SetupLegacyHealthTrends#execute()} method to invoke the remote
   * operation.
   * </p>
   */
  public class SetupLegacyHealthTrends extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "setupLegacyHealthTrends";

    /**
     * Create a request for the method "setupLegacyHealthTrends".
     */
    protected SetupLegacyHealthTrends() {
      // Null content: no body is sent, and only the parameters below reach the server.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    @Override
    public SetupLegacyHealthTrends setAlt(java.lang.String alt) {
      return (SetupLegacyHealthTrends) super.setAlt(alt);
    }

    @Override
    public SetupLegacyHealthTrends setFields(java.lang.String fields) {
      return (SetupLegacyHealthTrends) super.setFields(fields);
    }

    @Override
    public SetupLegacyHealthTrends setKey(java.lang.String key) {
      return (SetupLegacyHealthTrends) super.setKey(key);
    }

    @Override
    public SetupLegacyHealthTrends setOauthToken(java.lang.String oauthToken) {
      return (SetupLegacyHealthTrends) super.setOauthToken(oauthToken);
    }

    @Override
    public SetupLegacyHealthTrends setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (SetupLegacyHealthTrends) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SetupLegacyHealthTrends setQuotaUser(java.lang.String quotaUser) {
      return (SetupLegacyHealthTrends) super.setQuotaUser(quotaUser);
    }

    @Override
    public SetupLegacyHealthTrends setUserIp(java.lang.String userIp) {
      return (SetupLegacyHealthTrends) super.setUserIp(userIp);
    }

    /**
     * Boxed Integer rather than int so an unset value stays null and is left out of the request,
     * instead of being sent as 0.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer upper;

    public java.lang.Integer getUpper() {
      return upper;
    }

    public SetupLegacyHealthTrends setUpper(java.lang.Integer upper) {
      this.upper = upper;
      return this;
    }

    /**
     * Sent as "verification_code" whatever the field is called.
     */
    @com.google.api.client.util.Key("verification_code")
    private java.lang.String verificationCode;

    public java.lang.String getVerificationCode() {
      return verificationCode;
    }

    public SetupLegacyHealthTrends setVerificationCode(java.lang.String verificationCode) {
      this.verificationCode = verificationCode;
      return this;
    }

    /**
     * Boxed Integer for the same reason as upper: null means the parameter is not sent.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer lower;

    public java.lang.Integer getLower() {
      return lower;
    }

    public SetupLegacyHealthTrends setLower(java.lang.Integer lower) {
      this.lower = lower;
      return this;
    }

    /**
     * Names that match "upper", "lower" or "verification_code" set the fields above.
     */
    @Override
    public SetupLegacyHealthTrends set(String parameterName, Object value) {
      return (SetupLegacyHealthTrends) super.set(parameterName, value);
    }
  }

}
