/*
 * Builds the HTTP client for the loginWC REST API and supplies one inner request class for each
 * remote operation. A caller creates the client through the constructor or the Builder, which
 * fixes the root URL, the service path and the batch path. A factory method such as patLogin()
 * then creates the matching inner request, passes it through initialize so any registered request
 * initializer can adjust it, and returns it without sending anything. The caller fills in the
 * request's keyed fields, which the google-api-client library turns into URL query parameters, and
 * calls execute() to POST to the REST path under the base URL and parse the JSON reply as JsonMap.
 * Operations that carry a list body receive it as a factory argument; the rest post no content.
 */
package com.appspot.wayumd.loginWC;

import com.appspot.wayumd.loginWC.model.ConsultChatListContainer;
import com.appspot.wayumd.loginWC.model.ConsultOrderListContainer;
import com.appspot.wayumd.loginWC.model.HealthTrendDataListContainer;
import com.appspot.wayumd.loginWC.model.JsonMap;
import com.appspot.wayumd.loginWC.model.PatDocRepListContainer;
import com.appspot.wayumd.loginWC.model.StringListContainer;
import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

/**
 * Client for the loginWC service.
 */
public class LoginWC extends AbstractGoogleJsonClient {

  // Fails early when the google-api-client on the classpath is too old.
  static {
    // The check runs once, when the class is first initialized, before any client or request can
    // exist. It accepts major version 1 with minor 15 or higher: 1.25 passes, 1.14 fails, and 2.0
    // also fails because the major version must equal 1. On failure checkState throws
    // IllegalStateException with the running version filled into the %s slot. Inside a static
    // initializer that reaches the caller as ExceptionInInitializerError, and the class stays
    // unusable for the rest of the run.
    Preconditions.checkState(
        GoogleUtils.MAJOR_VERSION.intValue() == 1 && GoogleUtils.MINOR_VERSION.intValue() >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the loginWC library.", GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = com.mimefen.cloud.AppConstants.BASE_URL + "_ah/api/";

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
    // Shortcut for callers that need no optional settings: it builds a Builder from the three
    // arguments, so the client gets the default root URL, service path and batch path, then hands
    // that builder to the package-private constructor. Use the Builder directly to change the root
    // URL, the application name or the request initializer.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  LoginWC(Builder builder) {
    // Reached from the public constructor and from Builder.build(); the base client takes its
    // transport, JSON factory, root URL, service path, batch path and initializers from the
    // builder, and nothing else is configured here.
    super(builder);
  }

  /**
   * Each factory method below passes its new request through this hook before returning it. The
   * override adds nothing of its own and defers to the base client, which hands the request to the
   * GoogleClientRequestInitializer set on the Builder, if one was set.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    // Keep this call: without it the registered request initializer would be skipped, so whatever
    // that initializer applies would no longer reach any request made by this client.
    super.initialize(httpClientRequest);
  }

  /**
   * Creates an addTransaction request whose ConsultOrderListContainer is serialized as the JSON
   * body. The method returns the prepared request without contacting the server; nothing is sent
   * until the caller invokes execute() on the returned object.
   */
  public AddTransaction addTransaction(ConsultOrderListContainer content) throws java.io.IOException {
    // Constructing the inner class binds it to this client through LoginWC.this, which supplies
    // the transport, base URL and JSON factory the request will use when executed.
    AddTransaction result = new AddTransaction(content);
    // Initialization happens here, before the caller sets any parameters, so values the caller
    // sets afterwards on the returned request replace any the initializer wrote under the same
    // keys.
    initialize(result);
    // The request is returned unexecuted so the caller can still add session_key and email before
    // sending it.
    return result;
  }

  /**
   * Returns an authenticate request with no body; its session_key and email are set on the
   * returned object afterwards, and any left null are left out of the query string.
   */
  public Authenticate authenticate() throws java.io.IOException {
    Authenticate result = new Authenticate();
    initialize(result);
    return result;
  }

  /**
   * Returns a notificationdel request; the notification is picked by its ntf_id field, sent with
   * session_key and email as query parameters, and no body is posted.
   */
  public Notificationdel notificationdel() throws java.io.IOException {
    Notificationdel result = new Notificationdel();
    initialize(result);
    return result;
  }

  /**
   * Same shape as notificationdel but posts to notificationread; the two classes carry identical
   * fields and differ only in their REST path.
   */
  public Notificationread notificationread() throws java.io.IOException {
    Notificationread result = new Notificationread();
    initialize(result);
    return result;
  }

  /**
   * Returns a patAddCorporate request carrying username, hco_id, emp_id, session_key and off_email
   * as query parameters, with no body.
   */
  public PatAddCorporate patAddCorporate() throws java.io.IOException {
    PatAddCorporate result = new PatAddCorporate();
    initialize(result);
    return result;
  }

  /**
   * Returns a patAddToCareTeam request with status, notes, session_key, email and hcp_id fields;
   * nothing is sent until execute() is called on it.
   */
  public PatAddToCareTeam patAddToCareTeam() throws java.io.IOException {
    PatAddToCareTeam result = new PatAddToCareTeam();
    initialize(result);
    return result;
  }

  /**
   * Creates a patAddTransactionOrder request that posts the given order container as JSON and also
   * carries query fields, including the vitals and files lists.
   */
  public PatAddTransactionOrder patAddTransactionOrder(ConsultOrderListContainer content) throws java.io.IOException {
    PatAddTransactionOrder result = new PatAddTransactionOrder(content);
    initialize(result);
    return result;
  }

  /**
   * Variant of patAddTransactionOrder posting to patAddTransactionOrderRV; besides the order body
   * it carries username, mem_id, session_key, hco_id and serv_id.
   */
  public PatAddTransactionOrderRV patAddTransactionOrderRV(ConsultOrderListContainer content) throws java.io.IOException {
    PatAddTransactionOrderRV result = new PatAddTransactionOrderRV(content);
    initialize(result);
    return result;
  }

  /**
   * Returns a patAddVac request whose vac_event, vac_name, description, mem_id, session_key and
   * email go out as query parameters.
   */
  public PatAddVac patAddVac() throws java.io.IOException {
    PatAddVac result = new PatAddVac();
    initialize(result);
    return result;
  }

  /**
   * Returns a patAllCompletedConsults request keyed by mobile and session_key; it has the same two
   * fields as patAllOpenConsults and differs only in path.
   */
  public PatAllCompletedConsults patAllCompletedConsults() throws java.io.IOException {
    PatAllCompletedConsults result = new PatAllCompletedConsults();
    initialize(result);
    return result;
  }

  /**
   * Returns a patAllOpenConsults request; mobile and session_key are its only keyed parameters.
   */
  public PatAllOpenConsults patAllOpenConsults() throws java.io.IOException {
    PatAllOpenConsults result = new PatAllOpenConsults();
    initialize(result);
    return result;
  }

  /**
   * Returns a patCallAccessToken request that selects a consult through const_id, alongside
   * session_key and email.
   */
  public PatCallAccessToken patCallAccessToken() throws java.io.IOException {
    PatCallAccessToken result = new PatCallAccessToken();
    initialize(result);
    return result;
  }

  /**
   * Returns a patCancelConsult request that names the consult by const_id and also carries hcp_id,
   * session_key and email.
   */
  public PatCancelConsult patCancelConsult() throws java.io.IOException {
    PatCancelConsult result = new PatCancelConsult();
    initialize(result);
    return result;
  }

  /**
   * Creates a patConsultChats request whose ConsultChatListContainer becomes the JSON body; its
   * notify Boolean travels in the query string as true or false.
   */
  public PatConsultChats patConsultChats(ConsultChatListContainer content) throws java.io.IOException {
    PatConsultChats result = new PatConsultChats(content);
    initialize(result);
    return result;
  }

  /**
   * Creates a patConsultChatsNotification request posting the same container type as
   * patConsultChats, but keyed by username, const_id, session_key and hcp_id rather than email and
   * notify.
   */
  public PatConsultChatsNotification patConsultChatsNotification(ConsultChatListContainer content) throws java.io.IOException {
    PatConsultChatsNotification result = new PatConsultChatsNotification(content);
    initialize(result);
    return result;
  }

  /**
   * Returns a patConsultDetails request keyed by const_id, session_key and email, with no body.
   */
  public PatConsultDetails patConsultDetails() throws java.io.IOException {
    PatConsultDetails result = new PatConsultDetails();
    initialize(result);
    return result;
  }

  /**
   * Returns a patConsultFeedback request carrying the two metric rating strings, comments, hcp_id,
   * const_id, username and session_key.
   */
  public PatConsultFeedback patConsultFeedback() throws java.io.IOException {
    PatConsultFeedback result = new PatConsultFeedback();
    initialize(result);
    return result;
  }

  /**
   * Creates a patConsultFilesAsChat request posting a ConsultChatListContainer as the body, with
   * only session_key and email as query parameters.
   */
  public PatConsultFilesAsChat patConsultFilesAsChat(ConsultChatListContainer content) throws java.io.IOException {
    PatConsultFilesAsChat result = new PatConsultFilesAsChat(content);
    initialize(result);
    return result;
  }

  /**
   * Creates a patDocRepFiles request that posts the given PatDocRepListContainer as its body;
   * session_key and email are its only keyed fields.
   */
  public PatDocRepFiles patDocRepFiles(PatDocRepListContainer content) throws java.io.IOException {
    PatDocRepFiles result = new PatDocRepFiles(content);
    initialize(result);
    return result;
  }

  /**
   * Returns a patEmergencyContact request whose field set matches patMemberProfile key for key;
   * the values are sent as query parameters and no body is posted.
   */
  public PatEmergencyContact patEmergencyContact() throws java.io.IOException {
    PatEmergencyContact result = new PatEmergencyContact();
    initialize(result);
    return result;
  }

  /**
   * Returns a patFetchMilestonesMaster request keyed only by session_key and email.
   */
  public PatFetchMilestonesMaster patFetchMilestonesMaster() throws java.io.IOException {
    PatFetchMilestonesMaster result = new PatFetchMilestonesMaster();
    initialize(result);
    return result;
  }

  /**
   * Returns a patFetchNotification request with session_key, email and art_id fields.
   */
  public PatFetchNotification patFetchNotification() throws java.io.IOException {
    PatFetchNotification result = new PatFetchNotification();
    initialize(result);
    return result;
  }

  /**
   * Returns a patFollowUpClinicVisit request carrying status, const_id, hcp_id, session_key and
   * email.
   */
  public PatFollowUpClinicVisit patFollowUpClinicVisit() throws java.io.IOException {
    PatFollowUpClinicVisit result = new PatFollowUpClinicVisit();
    initialize(result);
    return result;
  }

  /**
   * Returns a patGetCareTeam request; session_key and email are its only keyed fields.
   */
  public PatGetCareTeam patGetCareTeam() throws java.io.IOException {
    PatGetCareTeam result = new PatGetCareTeam();
    initialize(result);
    return result;
  }

  /**
   * Returns a patGetConsultLabs request keyed by const_id, session_key and email;
   * patGetConsultNotes and patGetConsultRx take the same three fields.
   */
  public PatGetConsultLabs patGetConsultLabs() throws java.io.IOException {
    PatGetConsultLabs result = new PatGetConsultLabs();
    initialize(result);
    return result;
  }

  /**
   * Returns a patGetConsultNotes request with the same const_id, session_key and email fields as
   * the labs and Rx requests, under its own path.
   */
  public PatGetConsultNotes patGetConsultNotes() throws java.io.IOException {
    PatGetConsultNotes result = new PatGetConsultNotes();
    initialize(result);
    return result;
  }

  /**
   * Returns a patGetConsultRx request keyed by const_id, session_key and email.
   */
  public PatGetConsultRx patGetConsultRx() throws java.io.IOException {
    PatGetConsultRx result = new PatGetConsultRx();
    initialize(result);
    return result;
  }

  /**
   * Returns a patGetHTData request keyed by mem_id, session_key, email and last_updated.
   */
  public PatGetHTData patGetHTData() throws java.io.IOException {
    PatGetHTData result = new PatGetHTData();
    initialize(result);
    return result;
  }

  /**
   * Returns a patGetQuickRx request that, unlike the other consult lookups, carries no
   * session_key: only otp and const_id are keyed.
   */
  public PatGetQuickRx patGetQuickRx() throws java.io.IOException {
    PatGetQuickRx result = new PatGetQuickRx();
    initialize(result);
    return result;
  }

  /**
   * Returns a patHCPContentLike request carrying username, session_key and art_id.
   */
  public PatHCPContentLike patHCPContentLike() throws java.io.IOException {
    PatHCPContentLike result = new PatHCPContentLike();
    initialize(result);
    return result;
  }

  /**
   * Returns a patHCPContentList request keyed by username, session_key and hcp_id;
   * publicHCPContentList posts to a different path with hcp_id alone.
   */
  public PatHCPContentList patHCPContentList() throws java.io.IOException {
    PatHCPContentList result = new PatHCPContentList();
    initialize(result);
    return result;
  }

  /**
   * Returns a patHCPDetails request keyed by session_key, email and hcp_id.
   */
  public PatHCPDetails patHCPDetails() throws java.io.IOException {
    PatHCPDetails result = new PatHCPDetails();
    initialize(result);
    return result;
  }

  /**
   * Returns a patHCPSearch request whose search fields are city, first_name, last_name, specialty
   * and wayu_id, plus session_key and email; any left null are not sent.
   */
  public PatHCPSearch patHCPSearch() throws java.io.IOException {
    PatHCPSearch result = new PatHCPSearch();
    initialize(result);
    return result;
  }

  /**
   * Creates a patHTAddAllData request posting a HealthTrendDataListContainer as the body, with
   * mem_id, session_key and email as query parameters; patHTAddData instead sends a single entry's
   * values as query fields.
   */
  public PatHTAddAllData patHTAddAllData(HealthTrendDataListContainer content) throws java.io.IOException {
    PatHTAddAllData result = new PatHTAddAllData(content);
    initialize(result);
    return result;
  }

  /**
   * Returns a patHTAddData request with no body; the entry's value_1, value_2, notes, capture_date
   * and the ht_ identifiers all travel as query parameters.
   */
  public PatHTAddData patHTAddData() throws java.io.IOException {
    PatHTAddData result = new PatHTAddData();
    initialize(result);
    return result;
  }

  /**
   * Returns a patHTPreferences request whose reminder fields, the following flag and the ht_
   * identifiers are sent as query parameters.
   */
  public PatHTPreferences patHTPreferences() throws java.io.IOException {
    PatHTPreferences result = new PatHTPreferences();
    initialize(result);
    return result;
  }

  /**
   * Returns a patHealthFeed request keyed by username, session_key and the Integer page.
   */
  public PatHealthFeed patHealthFeed() throws java.io.IOException {
    PatHealthFeed result = new PatHealthFeed();
    initialize(result);
    return result;
  }

  /**
   * Returns a patInviteHCP request carrying the hcp_ name, email and mobile fields, city,
   * session_key and email.
   */
  public PatInviteHCP patInviteHCP() throws java.io.IOException {
    PatInviteHCP result = new PatInviteHCP();
    initialize(result);
    return result;
  }

  /**
   * Returns a patLogin request; mobile, password, voip_regid, device_type and device_regid are its
   * fields, and it has no session_key.
   */
  public PatLogin patLogin() throws java.io.IOException {
    PatLogin result = new PatLogin();
    initialize(result);
    return result;
  }

  /**
   * Returns a patMemberHealthInfo request whose Boolean fields, such as diabetes and hypertension,
   * are sent as true or false when set and omitted when null.
   */
  public PatMemberHealthInfo patMemberHealthInfo() throws java.io.IOException {
    PatMemberHealthInfo result = new PatMemberHealthInfo();
    initialize(result);
    return result;
  }

  /**
   * Returns a patMemberProfile request with no body; its many profile fields are all sent as query
   * parameters.
   */
  public PatMemberProfile patMemberProfile() throws java.io.IOException {
    PatMemberProfile result = new PatMemberProfile();
    initialize(result);
    return result;
  }

  /**
   * Creates a patNewConsult request posting the StringListContainer as its JSON body, with the
   * consult's details carried as query parameters.
   */
  public PatNewConsult patNewConsult(StringListContainer content) throws java.io.IOException {
    PatNewConsult result = new PatNewConsult(content);
    initialize(result);
    return result;
  }

  /**
   * Returns a patPwdReset request carrying verification_code, password and email.
   */
  public PatPwdReset patPwdReset() throws java.io.IOException {
    PatPwdReset result = new PatPwdReset();
    initialize(result);
    return result;
  }

  /**
   * Returns a patPwdResetCode request whose only keyed field is email.
   */
  public PatPwdResetCode patPwdResetCode() throws java.io.IOException {
    PatPwdResetCode result = new PatPwdResetCode();
    initialize(result);
    return result;
  }

  /**
   * Returns a patRemoveConsultFile request that names the file by blob_key together with
   * session_key and email.
   */
  public PatRemoveConsultFile patRemoveConsultFile() throws java.io.IOException {
    PatRemoveConsultFile result = new PatRemoveConsultFile();
    initialize(result);
    return result;
  }

  /**
   * Returns a patSMSCodeSend request keyed by session_key, email and sendTo.
   */
  public PatSMSCodeSend patSMSCodeSend() throws java.io.IOException {
    PatSMSCodeSend result = new PatSMSCodeSend();
    initialize(result);
    return result;
  }

  /**
   * Returns a patSMSVerification request carrying mobile, ph_code, session_key and email.
   */
  public PatSMSVerification patSMSVerification() throws java.io.IOException {
    PatSMSVerification result = new PatSMSVerification();
    initialize(result);
    return result;
  }

  /**
   * Returns a patSearchDocs request with document_type, search_term, the Integer page, mem_id,
   * session_key and email.
   */
  public PatSearchDocs patSearchDocs() throws java.io.IOException {
    PatSearchDocs result = new PatSearchDocs();
    initialize(result);
    return result;
  }

  /**
   * Returns a patSupportContact request carrying username, message and session_key.
   */
  public PatSupportContact patSupportContact() throws java.io.IOException {
    PatSupportContact result = new PatSupportContact();
    initialize(result);
    return result;
  }

  /**
   * Creates a patUpdTransactionOrder request posting the order container as its body, with
   * username and session_key as query parameters.
   */
  public PatUpdTransactionOrder patUpdTransactionOrder(ConsultOrderListContainer content) throws java.io.IOException {
    PatUpdTransactionOrder result = new PatUpdTransactionOrder(content);
    initialize(result);
    return result;
  }

  /**
   * Creates a patUpdTransactionOrderRV request posting the order container as its body, with
   * username, hco_id, session_key and serv_id.
   */
  public PatUpdTransactionOrderRV patUpdTransactionOrderRV(ConsultOrderListContainer content) throws java.io.IOException {
    PatUpdTransactionOrderRV result = new PatUpdTransactionOrderRV(content);
    initialize(result);
    return result;
  }

  /**
   * Returns a patUploadURL request keyed by mem_id, source, session_key and email.
   */
  public PatUploadURL patUploadURL() throws java.io.IOException {
    PatUploadURL result = new PatUploadURL();
    initialize(result);
    return result;
  }

  /**
   * Returns a patVacEventComplete request; all of its fields, including skip, completed and all,
   * are strings, so flags travel as whatever text the caller sets.
   */
  public PatVacEventComplete patVacEventComplete() throws java.io.IOException {
    PatVacEventComplete result = new PatVacEventComplete();
    initialize(result);
    return result;
  }

  /**
   * Returns a patVacPlan request carrying dob, country, state, gender, mem_id, session_key and
   * email.
   */
  public PatVacPlan patVacPlan() throws java.io.IOException {
    PatVacPlan result = new PatVacPlan();
    initialize(result);
    return result;
  }

  /**
   * Returns a patValidateCoupon request keyed by username, coupon_code, session_key and hcp_id.
   */
  public PatValidateCoupon patValidateCoupon() throws java.io.IOException {
    PatValidateCoupon result = new PatValidateCoupon();
    initialize(result);
    return result;
  }

  /**
   * The method and class are spelled patsignup and Patsignup, but the request posts to the REST
   * path patSignUp; the path string, not the method name, is what appears in the URL.
   */
  public Patsignup patsignup() throws java.io.IOException {
    Patsignup result = new Patsignup();
    initialize(result);
    return result;
  }

  /**
   * Returns a publicHCPContentList request whose only keyed field is hcp_id, with no session_key.
   */
  public PublicHCPContentList publicHCPContentList() throws java.io.IOException {
    PublicHCPContentList result = new PublicHCPContentList();
    initialize(result);
    return result;
  }

  /**
   * Returns a publicHCPSearch request whose only keyed field is search_string.
   */
  public PublicHCPSearch publicHCPSearch() throws java.io.IOException {
    PublicHCPSearch result = new PublicHCPSearch();
    initialize(result);
    return result;
  }

  /**
   * Returns a setupLegacyHealthTrends request carrying the Integer bounds upper and lower plus
   * verification_code.
   */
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

  /**
   * Creates an updTransaction request posting the order container as the body, with session_key
   * and email as query parameters; addTransaction uses the same shape under a different path.
   */
  public UpdTransaction updTransaction(ConsultOrderListContainer content) throws java.io.IOException {
    UpdTransaction result = new UpdTransaction(content);
    initialize(result);
    return result;
  }


  /**
   * Collects the client settings before construction. Its constructor fills in the defaults, and
   * each overridden setter only narrows the return type to this Builder, so chained calls can end
   * in build() and get a LoginWC back.
   */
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
      // The root URL and service path are joined by the library to form the base URL each
      // request's REST path is appended to. The final false turns off the library's legacy data
      // wrapper, so JSON bodies and replies are used as they are, without an enclosing data
      // object.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // The batch path is relative to the root URL, so with the defaults batch calls go to
      // DEFAULT_ROOT_URL followed by batch; calling setBatchPath after construction replaces it.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link LoginWC}. */
    @Override
    public LoginWC build() {
      // Each call constructs a new LoginWC from whatever the builder holds at that moment, so
      // setters called after build() affect only clients built later.
      return new LoginWC(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      // Replaces the default root URL; the service path loginWC/v1/ is still placed between it and
      // each request's REST path.
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      // Replaces loginWC/v1/, the part between the root URL and each request's REST path.
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setBatchPath(String batchPath) {
      // Like the other overrides here, this only casts the base builder's result back to Builder,
      // so fluent chains keep access to the LoginWC-specific setters.
      return (Builder) super.setBatchPath(batchPath);
    }

    @Override
    public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // Replaces the HTTP request initializer passed to the constructor; it applies to the raw
      // HTTP requests, whereas the GoogleClientRequestInitializer applies to request objects in
      // initialize().
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      // The application name is handed to the base client, which the library places in the
      // User-Agent header of outgoing requests.
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      // Narrowing override for chaining; the pattern checks it toggles are kept in the base
      // builder.
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      // Narrowing override for chaining; the required-parameter checks it toggles are kept in the
      // base builder.
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      // Sets both suppression flags at once in the base builder and returns this Builder for
      // chaining.
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link LoginWCRequestInitializer}.
     */
    public Builder setLoginWCRequestInitializer(
        LoginWCRequestInitializer loginWCRequestInitializer) {
      // Typed entry point for a LoginWCRequestInitializer. It stores its argument as the general
      // GoogleClientRequestInitializer, so this setter and setGoogleClientRequestInitializer
      // overwrite each other and whichever is called last wins.
      return (Builder) super.setGoogleClientRequestInitializer(loginWCRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      // Accepts any GoogleClientRequestInitializer; the one stored here is what initialize()
      // applies to each request created by the factory methods.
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
     * Appended to the client's base URL, so with the defaults execute() posts to DEFAULT_ROOT_URL
     * followed by loginWC/v1/updTransaction. The path has no placeholders, so every non-null keyed
     * field below becomes a query parameter rather than part of the path.
     */
    private static final String REST_PATH = "updTransaction";

    /**
     * Create a request for the method "updTransaction".
     *
     * @param content the {@link com.appspot.wayumd.loginWC.model.ConsultOrderListContainer}
     */
    protected UpdTransaction(com.appspot.wayumd.loginWC.model.ConsultOrderListContainer content) {
      // Passes the owning client, the HTTP method POST, the REST path, the order container to
      // serialize as the JSON body, and JsonMap.class as the type the response is parsed into.
      super(LoginWC.this, "POST", REST_PATH, content, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * The standard-parameter overrides that follow all delegate to the base request and cast the
     * result, so a chain such as setAlt(...).setSessionKey(...) keeps the UpdTransaction type and
     * can reach its own setters.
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

    @com.google.api.client.util.Key("session_key")
    private java.lang.String sessionKey;

    /**
     * Returns what setSessionKey or set("session_key", ...) last stored, or null when neither was
     * called.
     */
    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public UpdTransaction setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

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
     * Generic setter from the library's data map: a name that matches a field's key sets that
     * field, so set("session_key", v) equals setSessionKey(v), while an unknown name such as
     * "sessionKey" is kept as an extra query parameter.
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

    /**
     * Posts to testMJ with no body; all four of its fields are plain strings whose wire names
     * equal their Java names.
     */
    private static final String REST_PATH = "testMJ";

    /**
     * Create a request for the method "testMJ".
     */
    protected TestMJ() {
      // Null content means the request has no JSON body; for a POST without content the library
      // sends an empty body instead, and the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Each standard-parameter override narrows the base return type to TestMJ, so the message
     * fields can follow in the same chain.
     */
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

    /**
     * Sent as messageText; the library percent-encodes it when building the URL, so spaces and
     * line breaks travel escaped.
     */
    @com.google.api.client.util.Key
    private java.lang.String messageText;

    public java.lang.String getMessageText() {
      return messageText;
    }

    public TestMJ setMessageText(java.lang.String messageText) {
      this.messageText = messageText;
      return this;
    }

    /**
     * Sent as sendTo; PatSMSCodeSend has a field under the same key.
     */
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
     * Names passed here are matched against key names, so set("messageText", s) fills the
     * messageText field; any other name adds an extra query parameter.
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

    /**
     * Posts to setupLegacyHealthTrends with no body, carrying two Integer bounds and a
     * verification_code as query parameters.
     */
    private static final String REST_PATH = "setupLegacyHealthTrends";

    /**
     * Create a request for the method "setupLegacyHealthTrends".
     */
    protected SetupLegacyHealthTrends() {
      // No content object is given, so only the query string carries data; the JSON reply is read
      // as JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Narrowing override: returns this request as SetupLegacyHealthTrends so setUpper and setLower
     * can follow.
     */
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
     * Integer values are converted to text in the URL: setUpper(500) sends upper=500, and a null
     * leaves the parameter out entirely.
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
     * Sent as verification_code; PatPwdReset uses the same key.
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
     * Paired with upper; no ordering between lower and upper is checked in this class, so
     * setLower(10) with setUpper(5) is sent as given.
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
     * Returns this request typed as SetupLegacyHealthTrends; a value stored through set under the
     * key upper replaces what setUpper stored, since both write the same field.
     */
    @Override
    public SetupLegacyHealthTrends set(String parameterName, Object value) {
      return (SetupLegacyHealthTrends) super.set(parameterName, value);
    }
  }

/**
 * Service definition for LoginWC.
 */

  public class PublicHCPSearch extends LoginWCRequest<JsonMap> {

    /**
     * Posts to publicHCPSearch; its single field search_string is the whole query, and unlike
     * patHCPSearch it has no session_key.
     */
    private static final String REST_PATH = "publicHCPSearch";

    /**
     * Create a request for the method "publicHCPSearch".
     */
    protected PublicHCPSearch() {
      // The body is null, so the request relies on the query string alone; JsonMap.class tells the
      // library how to parse the reply.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Returns the same request as PublicHCPSearch so setSearchString can follow setAlt in one
     * chain.
     */
    @Override
    public PublicHCPSearch setAlt(java.lang.String alt) {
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
     * Sent as search_string; a null value drops the parameter rather than sending it empty.
     */
    @Key("search_string")
    private java.lang.String searchString;

    public java.lang.String getSearchString() {
      return searchString;
    }

    public PublicHCPSearch setSearchString(java.lang.String searchString) {
      this.searchString = searchString;
      return this;
    }

    /**
     * Generic setter; the key search_string, not searchString, addresses the field above.
     */
    @Override
    public PublicHCPSearch set(String parameterName, Object value) {
      return (PublicHCPSearch) super.set(parameterName, value);
    }
  }

  /**
   * Request for publicHCPContentList; it carries only hcp_id and posts no body, unlike
   * patHCPContentList, which also sends username and session_key.
   */
  public class PublicHCPContentList extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "publicHCPContentList";

    /**
     * Create a request for the method "publicHCPContentList".
     */
    protected PublicHCPContentList() {
      // Binds the request to the enclosing client with POST, the REST path and no content.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Casting overrides such as this one exist so each fluent call returns PublicHCPContentList
     * rather than the base request type.
     */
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
     * Sent as the hcp_id query parameter; the Java name hcpId is used only by the getter and
     * setter.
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

    /**
     * set("hcp_id", v) and setHcpId(v) write the same field; the later call wins.
     */
    @Override
    public PublicHCPContentList set(String parameterName, Object value) {
      return (PublicHCPContentList) super.set(parameterName, value);
    }
  }

  /**
   * Request for the REST path patSignUp, whose capital U differs from the class name. It posts no
   * body: names, contact data, device registration ids, password and the user_agreement flag all
   * travel as query parameters.
   */
  public class Patsignup extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patSignUp";

    /**
     * Create a request for the method "patSignUp".
     */
    protected Patsignup() {
      // The path constant, not the class name, is what goes into the URL, so renaming the class
      // leaves the endpoint unchanged.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Like its siblings, returns this request cast to Patsignup so registration fields can be
     * chained after it.
     */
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

    /**
     * Sent as first_name; last_name, device_regid, voip_regid, device_type and user_agreement
     * below likewise use snake_case keys, while dob, country, mobile, state, password and email
     * keep their Java names.
     */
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

    /**
     * Sent as dob; the string is passed unchanged, so its date format is whatever the caller
     * supplies.
     */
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

    /**
     * Like every keyed field here, the password is placed in the URL query string by the library
     * and percent-encoded there; it is not part of a JSON body.
     */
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
     * A Boolean object, so it has three states: null omits user_agreement, while TRUE or FALSE
     * send the text true or false.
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
     * Generic setter keyed by wire name, so set("user_agreement", Boolean.TRUE) has the same
     * effect as setUserAgreement(true).
     */
    @Override
    public Patsignup set(String parameterName, Object value) {
      return (Patsignup) super.set(parameterName, value);
    }
  }

  /**
   * Request for patValidateCoupon with no body; it sends username, coupon_code, session_key and
   * hcp_id as query parameters.
   */
  public class PatValidateCoupon extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patValidateCoupon";

    /**
     * Create a request for the method "patValidateCoupon".
     */
    protected PatValidateCoupon() {
      // POST with null content and a JsonMap reply type, tied to the enclosing client.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override so chains stay on PatValidateCoupon.
     */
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

    /**
     * Sent as coupon_code; the value is passed through as given, with no trimming or case change
     * in this class.
     */
    @Key("coupon_code")
    private java.lang.String couponCode;

    public java.lang.String getCouponCode() {
      return couponCode;
    }

    public PatValidateCoupon setCouponCode(java.lang.String couponCode) {
      this.couponCode = couponCode;
      return this;
    }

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

    /**
     * Returns this request typed as PatValidateCoupon after the generic key and value write.
     */
    @Override
    public PatValidateCoupon set(String parameterName, Object value) {
      return (PatValidateCoupon) super.set(parameterName, value);
    }
  }

  /**
   * Request for patVacPlan carrying dob, country, state and gender with mem_id, session_key and
   * email, all as query parameters, and no body.
   */
  public class PatVacPlan extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patVacPlan";

    /**
     * Create a request for the method "patVacPlan".
     */
    protected PatVacPlan() {
      // Only the query string carries data here; the reply type is JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override: keeps the chain typed as PatVacPlan.
     */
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
     * Sent as dob under its Java name; the string is passed unchanged, so its format is whatever
     * the caller supplies.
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
     * Sent as mem_id; several other requests here use the same key.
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

    /**
     * set("mem_id", v) addresses the memId field; the Java name memId would instead add a separate
     * parameter.
     */
    @Override
    public PatVacPlan set(String parameterName, Object value) {
      return (PatVacPlan) super.set(parameterName, value);
    }
  }

  /**
   * Request for patVacEventComplete, the widest of the vaccination calls: it carries event and
   * plan identifiers, dates, comments and three text flags (skip, completed, all) as query
   * parameters, with no body.
   */
  public class PatVacEventComplete extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patVacEventComplete";

    /**
     * Create a request for the method "patVacEventComplete".
     */
    protected PatVacEventComplete() {
      // No content is posted; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override so the many setters below can be chained after it.
     */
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

    /**
     * Sent as vac_event; PatAddVac uses the same key.
     */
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
     * skip, completed and all are Strings, not Booleans, so the text the caller supplies is sent
     * verbatim; the class applies no true or false conversion.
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
     * Sent as vp_ids; it is a single String, so any grouping of several ids has to be encoded by
     * the caller into that one value.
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
     * Sent as current_due_date; like actual_vac_date below, it is a plain string passed through
     * unchanged.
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
     * Sent as event_comments; free text is percent-encoded in the URL by the library.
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

    /**
     * Generic setter keyed by wire names such as vp_ids or actual_vac_date.
     */
    @Override
    public PatVacEventComplete set(String parameterName, Object value) {
      return (PatVacEventComplete) super.set(parameterName, value);
    }
  }

  /**
   * Request for patUploadURL keyed by mem_id, source, session_key and email, with no body; the
   * response arrives as JsonMap.
   */
  public class PatUploadURL extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patUploadURL";

    /**
     * Create a request for the method "patUploadURL".
     */
    protected PatUploadURL() {
      // POST with null content, so the library sends an empty body.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override, returning PatUploadURL.
     */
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

    /**
     * Sent as source under its Java name.
     */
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

    /**
     * Returns this request typed as PatUploadURL after the generic write.
     */
    @Override
    public PatUploadURL set(String parameterName, Object value) {
      return (PatUploadURL) super.set(parameterName, value);
    }
  }

  /**
   * Request for patUpdTransactionOrderRV: posts a ConsultOrderListContainer as JSON and adds
   * username, hco_id, session_key and serv_id to the query string.
   */
  public class PatUpdTransactionOrderRV extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patUpdTransactionOrderRV";

    /**
     * Create a request for the method "patUpdTransactionOrderRV".
     *
     * @param content the {@link ConsultOrderListContainer}
     */
    protected PatUpdTransactionOrderRV(ConsultOrderListContainer content) {
      // The caller's container is handed to the base request as the body content; passing null
      // here would leave the POST with an empty body.
      super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
    }

    /**
     * Narrowing override so the order fields can be chained.
     */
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
     * Sent as hco_id; PatAddTransactionOrderRV and PatAddCorporate use the same key.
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
     * Sent as serv_id.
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

    /**
     * Generic setter addressing fields by keys such as hco_id and serv_id.
     */
    @Override
    public PatUpdTransactionOrderRV set(String parameterName, Object value) {
      return (PatUpdTransactionOrderRV) super.set(parameterName, value);
    }
  }

  /**
   * Request for patUpdTransactionOrder: posts the order container as JSON with only username and
   * session_key as query parameters, fewer than the RV variant carries.
   */
  public class PatUpdTransactionOrder extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patUpdTransactionOrder";

    /**
     * Create a request for the method "patUpdTransactionOrder".
     *
     * @param content the {@link ConsultOrderListContainer}
     */
    protected PatUpdTransactionOrder(ConsultOrderListContainer content) {
      // Body is the given container; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
    }

    /**
     * Narrowing override, returning PatUpdTransactionOrder.
     */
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

    /**
     * Sent as username under its Java name.
     */
    @Key
    private java.lang.String username;

    public java.lang.String getUsername() {
      return username;
    }

    public PatUpdTransactionOrder setUsername(java.lang.String username) {
      this.username = username;
      return this;
    }

    @Key("session_key")
    private java.lang.String sessionKey;

    public java.lang.String getSessionKey() {
      return sessionKey;
    }

    public PatUpdTransactionOrder setSessionKey(java.lang.String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * Generic setter; set("username", v) equals setUsername(v).
     */
    @Override
    public PatUpdTransactionOrder set(String parameterName, Object value) {
      return (PatUpdTransactionOrder) super.set(parameterName, value);
    }
  }

/**
 * Client for the loginWC service. Holds nested request classes for patient-related REST calls
 * (support contact, document search, SMS verification and code sending, consult file removal,
 * password reset, and new consults).
 */

  public class PatSupportContact extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    /**
     * Builds the URL from the base URL plus patSupportContact; the request carries username,
     * message and session_key in the query string.
     */
    private static final String REST_PATH = "patSupportContact";

    /**
     * Creates a POST request for the "patSupportContact" path with no content.
     */
    protected PatSupportContact() {
      // With null content the library still issues a POST, sending an empty body; the reply is
      // parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Narrowing override so setMessage can follow in one chain.
     */
    @Override
    public PatSupportContact setAlt(String alt) {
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

    /**
     * Sent as message; free text is percent-encoded by the library when the URL is built, so
     * spaces and punctuation survive the trip.
     */
    @com.google.api.client.util.Key
    private String message;

    public String getMessage() {
      return message;
    }

    public PatSupportContact setMessage(String message) {
      this.message = message;
      return this;
    }

    @com.google.api.client.util.Key("session_key")
    private String sessionKey;

    public String getSessionKey() {
      return sessionKey;
    }

    public PatSupportContact setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * Returns this request typed as PatSupportContact.
     */
    @Override
    public PatSupportContact set(String parameterName, Object value) {
      return (PatSupportContact) super.set(parameterName, value);
    }
  }

  /**
   * Request for patSearchDocs: a paged search described by document_type, search_term and page,
   * scoped by mem_id, session_key and email.
   */
  public class PatSearchDocs extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patSearchDocs";

    /**
     * Creates a POST request for the "patSearchDocs" path with no content.
     */
    protected PatSearchDocs() {
      // No body; all search criteria go in the query string.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Narrowing override for chaining search criteria.
     */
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

    /**
     * Sent as document_type.
     */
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
     * Integer page sent as text: setPage(2) yields page=2, while leaving it null omits page from
     * the URL.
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
     * Sent as search_term; percent-encoded by the library like any query value.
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

    /**
     * Generic setter; set("page", 3) fills the Integer page field.
     */
    @Override
    public PatSearchDocs set(String parameterName, Object value) {
      return (PatSearchDocs) super.set(parameterName, value);
    }
  }

  /**
   * Request for patSMSVerification carrying mobile, ph_code, session_key and email, with no body.
   */
  public class PatSMSVerification extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patSMSVerification";

    /**
     * Creates a POST request for the "patSMSVerification" path with no content.
     */
    protected PatSMSVerification() {
      // POST with null content and a JsonMap reply.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Narrowing override, returning PatSMSVerification.
     */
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
     * Sent as ph_code.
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

    /**
     * Generic setter keyed by names such as ph_code.
     */
    @Override
    public PatSMSVerification set(String parameterName, Object value) {
      return (PatSMSVerification) super.set(parameterName, value);
    }
  }

  public class PatSMSCodeSend extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patSMSCodeSend";

    /**
     * Creates a POST request for the "patSMSCodeSend" path with no content.
     */
    protected PatSMSCodeSend() {
      // Null content, so only query parameters carry data.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Narrowing override so setSendTo can follow.
     */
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
     * Sent as sendTo, the same key TestMJ uses.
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

    /**
     * Generic setter; set("sendTo", v) fills this field.
     */
    @Override
    public PatSMSCodeSend set(String parameterName, Object value) {
      return (PatSMSCodeSend) super.set(parameterName, value);
    }
  }

  /**
   * Request for patRemoveConsultFile that identifies the file by blob_key with session_key and
   * email, and posts no body.
   */
  public class PatRemoveConsultFile extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patRemoveConsultFile";

    /**
     * Creates a POST request for the "patRemoveConsultFile" path with no content.
     */
    protected PatRemoveConsultFile() {
      // POST without content; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Narrowing override, returning PatRemoveConsultFile.
     */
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
     * Sent as blob_key; the same key appears on the profile and emergency-contact requests.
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

    /**
     * Generic setter; set("blob_key", v) equals setBlobKey(v).
     */
    @Override
    public PatRemoveConsultFile set(String parameterName, Object value) {
      return (PatRemoveConsultFile) super.set(parameterName, value);
    }
  }

  /**
   * Request for patPwdResetCode with email as its sole keyed field and no session_key.
   */
  public class PatPwdResetCode extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patPwdResetCode";

    /**
     * Creates a POST request for the "patPwdResetCode" path with no content.
     */
    protected PatPwdResetCode() {
      // No body; email is the only data sent.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Narrowing override so setEmail can follow.
     */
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

    /**
     * Sent as email; if left null the request carries no keyed parameter at all.
     */
    @com.google.api.client.util.Key
    private String email;

    public String getEmail() {
      return email;
    }

    public PatPwdResetCode setEmail(String email) {
      this.email = email;
      return this;
    }

    /**
     * Generic setter, returning PatPwdResetCode.
     */
    @Override
    public PatPwdResetCode set(String parameterName, Object value) {
      return (PatPwdResetCode) super.set(parameterName, value);
    }
  }

  /**
   * Request for patPwdReset carrying verification_code, the new password and email; there is no
   * session_key field on it.
   */
  public class PatPwdReset extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patPwdReset";

    /**
     * Creates a POST request for the "patPwdReset" path with no content.
     */
    protected PatPwdReset() {
      // POST with null content; reply parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Narrowing override, returning PatPwdReset.
     */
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
     * Sent as verification_code.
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

    /**
     * Sent as password in the query string, percent-encoded by the library.
     */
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

    /**
     * Generic setter keyed by names such as verification_code.
     */
    @Override
    public PatPwdReset set(String parameterName, Object value) {
      return (PatPwdReset) super.set(parameterName, value);
    }
  }

  /**
   * Request for patNewConsult: the StringListContainer goes in the JSON body, and fourteen keyed
   * fields describing the consult, such as category, consult_fee, symptoms, dates, ids and the
   * notify flag, go in the query string.
   */
  public class PatNewConsult extends LoginWCRequest<com.appspot.wayumd.loginWC.model.JsonMap> {

    private static final String REST_PATH = "patNewConsult";

    /**
     * Creates a POST request for the "patNewConsult" path.
     *
     * @param healthIssuefiles the request content
     */
    protected PatNewConsult(com.appspot.wayumd.loginWC.model.StringListContainer healthIssuefiles) {
      // The constructor parameter, named healthIssuefiles, is passed as the request content, so it
      // is serialized to JSON as the body of the POST.
      super(LoginWC.this, "POST", REST_PATH, healthIssuefiles, com.appspot.wayumd.loginWC.model.JsonMap.class);
    }

    /**
     * Narrowing override so the consult fields can be chained.
     */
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
     * consult_fee is a String, so the amount is sent exactly as the caller formats it; no numeric
     * parsing happens here.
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
     * Sent as parent_const_id; no other request in this client has this key.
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

    /**
     * Sent as trn_id.
     */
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
     * Boolean notify: null omits the parameter, while TRUE sends notify=true.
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

    /**
     * Generic setter; set("notify", Boolean.FALSE) fills the notify field.
     */
    @Override
    public PatNewConsult set(String parameterName, Object value) {
      return (PatNewConsult) super.set(parameterName, value);
    }
  }


  /**
   * Request for patMemberProfile with no body; its profile fields all travel as query parameters,
   * and PatEmergencyContact declares the same keys.
   */
  public class PatMemberProfile extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patMemberProfile";

    /** Create a request for the method "patMemberProfile". */
    protected PatMemberProfile() {
      // POST with null content; reply parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override so the many profile setters can be chained.
     */
    @Override
    public PatMemberProfile setAlt(String alt) {
      return (PatMemberProfile) super.setAlt(alt);
    }

    @Override
    public PatMemberProfile setFields(String fields) {
      return (PatMemberProfile) super.setFields(fields);
    }

    @Override
    public PatMemberProfile setKey(String key) {
      return (PatMemberProfile) super.setKey(key);
    }

    @Override
    public PatMemberProfile setOauthToken(String oauthToken) {
      return (PatMemberProfile) super.setOauthToken(oauthToken);
    }

    @Override
    public PatMemberProfile setPrettyPrint(Boolean prettyPrint) {
      return (PatMemberProfile) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatMemberProfile setQuotaUser(String quotaUser) {
      return (PatMemberProfile) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatMemberProfile setUserIp(String userIp) {
      return (PatMemberProfile) super.setUserIp(userIp);
    }

    /**
     * Sent as last_name; most fields here use snake_case keys.
     */
    @Key("last_name")
    private String lastName;

    /**
     * @return value or {@code null} for none
     */
    public String getLastName() {
      return lastName;
    }

    public PatMemberProfile setLastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Key
    private String uhid;

    /**
     * @return value or {@code null} for none
     */
    public String getUhid() {
      return uhid;
    }

    public PatMemberProfile setUhid(String uhid) {
      this.uhid = uhid;
      return this;
    }

    @Key("mobile_ph")
    private String mobilePh;

    /**
     * @return value or {@code null} for none
     */
    public String getMobilePh() {
      return mobilePh;
    }

    public PatMemberProfile setMobilePh(String mobilePh) {
      this.mobilePh = mobilePh;
      return this;
    }

    @Key
    private String relation;

    /**
     * @return value or {@code null} for none
     */
    public String getRelation() {
      return relation;
    }

    public PatMemberProfile setRelation(String relation) {
      this.relation = relation;
      return this;
    }

    /**
     * Sent as current_medications as one string.
     */
    @Key("current_medications")
    private String currentMedications;

    /**
     * @return value or {@code null} for none
     */
    public String getCurrentMedications() {
      return currentMedications;
    }

    public PatMemberProfile setCurrentMedications(String currentMedications) {
      this.currentMedications = currentMedications;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    /**
     * @return value or {@code null} for none
     */
    public String getSessionKey() {
      return sessionKey;
    }

    public PatMemberProfile setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key
    private String city;

    /**
     * @return value or {@code null} for none
     */
    public String getCity() {
      return city;
    }

    public PatMemberProfile setCity(String city) {
      this.city = city;
      return this;
    }

    @Key("first_name")
    private String firstName;

    /**
     * @return value or {@code null} for none
     */
    public String getFirstName() {
      return firstName;
    }

    public PatMemberProfile setFirstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    @Key("mem_id")
    private String memId;

    /**
     * @return value or {@code null} for none
     */
    public String getMemId() {
      return memId;
    }

    public PatMemberProfile setMemId(String memId) {
      this.memId = memId;
      return this;
    }

    @Key("serving_url")
    private String servingUrl;

    /**
     * @return value or {@code null} for none
     */
    public String getServingUrl() {
      return servingUrl;
    }

    public PatMemberProfile setServingUrl(String servingUrl) {
      this.servingUrl = servingUrl;
      return this;
    }

    @Key
    private String zip;

    /**
     * @return value or {@code null} for none
     */
    public String getZip() {
      return zip;
    }

    public PatMemberProfile setZip(String zip) {
      this.zip = zip;
      return this;
    }

    @Key("blob_key")
    private String blobKey;

    /**
     * @return value or {@code null} for none
     */
    public String getBlobKey() {
      return blobKey;
    }

    public PatMemberProfile setBlobKey(String blobKey) {
      this.blobKey = blobKey;
      return this;
    }

    @Key("other_preferred_language")
    private String otherPreferredLanguage;

    /**
     * @return value or {@code null} for none
     */
    public String getOtherPreferredLanguage() {
      return otherPreferredLanguage;
    }

    public PatMemberProfile setOtherPreferredLanguage(String otherPreferredLanguage) {
      this.otherPreferredLanguage = otherPreferredLanguage;
      return this;
    }

    @Key
    private String allergies;

    /**
     * @return value or {@code null} for none
     */
    public String getAllergies() {
      return allergies;
    }

    public PatMemberProfile setAllergies(String allergies) {
      this.allergies = allergies;
      return this;
    }

    @Key
    private String state;

    /**
     * @return value or {@code null} for none
     */
    public String getState() {
      return state;
    }

    public PatMemberProfile setState(String state) {
      this.state = state;
      return this;
    }

    /**
     * disable_notifications is a String, not a Boolean, so the caller decides the text that is
     * sent.
     */
    @Key("disable_notifications")
    private String disableNotifications;

    /**
     * @return value or {@code null} for none
     */
    public String getDisableNotifications() {
      return disableNotifications;
    }

    public PatMemberProfile setDisableNotifications(String disableNotifications) {
      this.disableNotifications = disableNotifications;
      return this;
    }

    @Key
    private String email;

    /**
     * @return value or {@code null} for none
     */
    public String getEmail() {
      return email;
    }

    public PatMemberProfile setEmail(String email) {
      this.email = email;
      return this;
    }

    @Key
    private String barcode;

    /**
     * @return value or {@code null} for none
     */
    public String getBarcode() {
      return barcode;
    }

    public PatMemberProfile setBarcode(String barcode) {
      this.barcode = barcode;
      return this;
    }

    @Key("image_path")
    private String imagePath;

    /**
     * @return value or {@code null} for none
     */
    public String getImagePath() {
      return imagePath;
    }

    public PatMemberProfile setImagePath(String imagePath) {
      this.imagePath = imagePath;
      return this;
    }

    @Key
    private String profession;

    /**
     * @return value or {@code null} for none
     */
    public String getProfession() {
      return profession;
    }

    public PatMemberProfile setProfession(String profession) {
      this.profession = profession;
      return this;
    }

    /**
     * mem_email is a separate key from email; both can be set on one request and are sent side by
     * side.
     */
    @Key("mem_email")
    private String memEmail;

    /**
     * @return value or {@code null} for none
     */
    public String getMemEmail() {
      return memEmail;
    }

    public PatMemberProfile setMemEmail(String memEmail) {
      this.memEmail = memEmail;
      return this;
    }

    @Key
    private String address;

    /**
     * @return value or {@code null} for none
     */
    public String getAddress() {
      return address;
    }

    public PatMemberProfile setAddress(String address) {
      this.address = address;
      return this;
    }

    @Key
    private String bloodGroup;

    /**
     * @return value or {@code null} for none
     */
    public String getBloodGroup() {
      return bloodGroup;
    }

    public PatMemberProfile setBloodGroup(String bloodGroup) {
      this.bloodGroup = bloodGroup;
      return this;
    }

    @Key
    private String medInfo;

    /**
     * @return value or {@code null} for none
     */
    public String getMedInfo() {
      return medInfo;
    }

    public PatMemberProfile setMedInfo(String medInfo) {
      this.medInfo = medInfo;
      return this;
    }

    @Key
    private String dob;

    /**
     * @return value or {@code null} for none
     */
    public String getDob() {
      return dob;
    }

    public PatMemberProfile setDob(String dob) {
      this.dob = dob;
      return this;
    }

    @Key
    private String gender;

    /**
     * @return value or {@code null} for none
     */
    public String getGender() {
      return gender;
    }

    public PatMemberProfile setGender(String gender) {
      this.gender = gender;
      return this;
    }

    @Key
    private String qualification;

    /**
     * @return value or {@code null} for none
     */
    public String getQualification() {
      return qualification;
    }

    public PatMemberProfile setQualification(String qualification) {
      this.qualification = qualification;
      return this;
    }

    @Key
    private String country;

    /**
     * @return value or {@code null} for none
     */
    public String getCountry() {
      return country;
    }

    public PatMemberProfile setCountry(String country) {
      this.country = country;
      return this;
    }

    @Key("medical_conditions")
    private String medicalConditions;

    /**
     * @return value or {@code null} for none
     */
    public String getMedicalConditions() {
      return medicalConditions;
    }

    public PatMemberProfile setMedicalConditions(String medicalConditions) {
      this.medicalConditions = medicalConditions;
      return this;
    }

    /**
     * Generic setter; keys must match the wire form, so set("bloodGroup", v) reaches the field
     * while set("blood_group", v) adds a separate parameter.
     */
    @Override
    public PatMemberProfile set(String parameterName, Object value) {
      return (PatMemberProfile) super.set(parameterName, value);
    }
  }

  /**
   * Request for patMemberHealthInfo: marital_status plus Boolean condition flags and
   * planning_preg_three_mths, scoped by mem_id, session_key and email.
   */
  public class PatMemberHealthInfo extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patMemberHealthInfo";

    /** Create a request for the method "patMemberHealthInfo". */
    protected PatMemberHealthInfo() {
      // No content; all health fields go in the query string.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override, returning PatMemberHealthInfo.
     */
    @Override
    public PatMemberHealthInfo setAlt(String alt) {
      return (PatMemberHealthInfo) super.setAlt(alt);
    }

    @Override
    public PatMemberHealthInfo setFields(String fields) {
      return (PatMemberHealthInfo) super.setFields(fields);
    }

    @Override
    public PatMemberHealthInfo setKey(String key) {
      return (PatMemberHealthInfo) super.setKey(key);
    }

    @Override
    public PatMemberHealthInfo setOauthToken(String oauthToken) {
      return (PatMemberHealthInfo) super.setOauthToken(oauthToken);
    }

    @Override
    public PatMemberHealthInfo setPrettyPrint(Boolean prettyPrint) {
      return (PatMemberHealthInfo) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatMemberHealthInfo setQuotaUser(String quotaUser) {
      return (PatMemberHealthInfo) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatMemberHealthInfo setUserIp(String userIp) {
      return (PatMemberHealthInfo) super.setUserIp(userIp);
    }

    @Key("session_key")
    private String sessionKey;

    /**
     * @return value or {@code null} for none
     */
    public String getSessionKey() {
      return sessionKey;
    }

    public PatMemberHealthInfo setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key("marital_status")
    private String maritalStatus;

    /**
     * @return value or {@code null} for none
     */
    public String getMaritalStatus() {
      return maritalStatus;
    }

    public PatMemberHealthInfo setMaritalStatus(String maritalStatus) {
      this.maritalStatus = maritalStatus;
      return this;
    }

    /**
     * A Boolean object: null leaves planning_preg_three_mths out of the URL while FALSE sends it
     * as false, so leaving it unset and setting it false produce different requests.
     */
    @Key("planning_preg_three_mths")
    private Boolean planningPregThreeMths;

    /**
     * @return value or {@code null} for none
     */
    public Boolean getPlanningPregThreeMths() {
      return planningPregThreeMths;
    }

    public PatMemberHealthInfo setPlanningPregThreeMths(Boolean planningPregThreeMths) {
      this.planningPregThreeMths = planningPregThreeMths;
      return this;
    }

    /**
     * Sent as hypertension, true or false when set.
     */
    @Key
    private Boolean hypertension;

    /**
     * @return value or {@code null} for none
     */
    public Boolean getHypertension() {
      return hypertension;
    }

    public PatMemberHealthInfo setHypertension(Boolean hypertension) {
      this.hypertension = hypertension;
      return this;
    }

    @Key
    private Boolean hypothyroidism;

    /**
     * @return value or {@code null} for none
     */
    public Boolean getHypothyroidism() {
      return hypothyroidism;
    }

    public PatMemberHealthInfo setHypothyroidism(Boolean hypothyroidism) {
      this.hypothyroidism = hypothyroidism;
      return this;
    }

    @Key("mem_id")
    private String memId;

    /**
     * @return value or {@code null} for none
     */
    public String getMemId() {
      return memId;
    }

    public PatMemberHealthInfo setMemId(String memId) {
      this.memId = memId;
      return this;
    }

    @Key
    private String email;

    /**
     * @return value or {@code null} for none
     */
    public String getEmail() {
      return email;
    }

    public PatMemberHealthInfo setEmail(String email) {
      this.email = email;
      return this;
    }

    @Key
    private Boolean diabetes;

    /**
     * @return value or {@code null} for none
     */
    public Boolean getDiabetes() {
      return diabetes;
    }

    public PatMemberHealthInfo setDiabetes(Boolean diabetes) {
      this.diabetes = diabetes;
      return this;
    }

    /**
     * Generic setter for keys such as marital_status.
     */
    @Override
    public PatMemberHealthInfo set(String parameterName, Object value) {
      return (PatMemberHealthInfo) super.set(parameterName, value);
    }
  }

  /**
   * Request for patLogin; it has no session_key field and carries mobile and password along with
   * the device registration fields voip_regid, device_type and device_regid.
   */
  public class PatLogin extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patLogin";

    /** Create a request for the method "patLogin". */
    protected PatLogin() {
      // POST with null content; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override so the login fields can be chained.
     */
    @Override
    public PatLogin setAlt(String alt) {
      return (PatLogin) super.setAlt(alt);
    }

    @Override
    public PatLogin setFields(String fields) {
      return (PatLogin) super.setFields(fields);
    }

    @Override
    public PatLogin setKey(String key) {
      return (PatLogin) super.setKey(key);
    }

    @Override
    public PatLogin setOauthToken(String oauthToken) {
      return (PatLogin) super.setOauthToken(oauthToken);
    }

    @Override
    public PatLogin setPrettyPrint(Boolean prettyPrint) {
      return (PatLogin) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatLogin setQuotaUser(String quotaUser) {
      return (PatLogin) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatLogin setUserIp(String userIp) {
      return (PatLogin) super.setUserIp(userIp);
    }

    /**
     * Sent as mobile under its Java name.
     */
    @Key
    private String mobile;

    /**
     * @return value or {@code null} for none
     */
    public String getMobile() {
      return mobile;
    }

    public PatLogin setMobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    /**
     * Sent as password in the query string, not in a body.
     */
    @Key
    private String password;

    /**
     * @return value or {@code null} for none
     */
    public String getPassword() {
      return password;
    }

    public PatLogin setPassword(String password) {
      this.password = password;
      return this;
    }

    @Key("voip_regid")
    private String voipRegid;

    /**
     * @return value or {@code null} for none
     */
    public String getVoipRegid() {
      return voipRegid;
    }

    public PatLogin setVoipRegid(String voipRegid) {
      this.voipRegid = voipRegid;
      return this;
    }

    @Key("device_type")
    private String deviceType;

    /**
     * @return value or {@code null} for none
     */
    public String getDeviceType() {
      return deviceType;
    }

    public PatLogin setDeviceType(String deviceType) {
      this.deviceType = deviceType;
      return this;
    }

    /**
     * Sent as device_regid; Patsignup carries the same key.
     */
    @Key("device_regid")
    private String deviceRegid;

    /**
     * @return value or {@code null} for none
     */
    public String getDeviceRegid() {
      return deviceRegid;
    }

    public PatLogin setDeviceRegid(String deviceRegid) {
      this.deviceRegid = deviceRegid;
      return this;
    }

    /**
     * Generic setter keyed by names such as voip_regid.
     */
    @Override
    public PatLogin set(String parameterName, Object value) {
      return (PatLogin) super.set(parameterName, value);
    }
  }

  /**
   * Request for patInviteHCP: the invitee's hcp_ name, email and mobile plus city, with the
   * inviting session_key and email.
   */
  public class PatInviteHCP extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patInviteHCP";

    /** Create a request for the method "patInviteHCP". */
    protected PatInviteHCP() {
      // No body; every field goes in the query string.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override, returning PatInviteHCP.
     */
    @Override
    public PatInviteHCP setAlt(String alt) {
      return (PatInviteHCP) super.setAlt(alt);
    }

    @Override
    public PatInviteHCP setFields(String fields) {
      return (PatInviteHCP) super.setFields(fields);
    }

    @Override
    public PatInviteHCP setKey(String key) {
      return (PatInviteHCP) super.setKey(key);
    }

    @Override
    public PatInviteHCP setOauthToken(String oauthToken) {
      return (PatInviteHCP) super.setOauthToken(oauthToken);
    }

    @Override
    public PatInviteHCP setPrettyPrint(Boolean prettyPrint) {
      return (PatInviteHCP) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatInviteHCP setQuotaUser(String quotaUser) {
      return (PatInviteHCP) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatInviteHCP setUserIp(String userIp) {
      return (PatInviteHCP) super.setUserIp(userIp);
    }

    /**
     * Sent as hcp_mobile.
     */
    @Key("hcp_mobile")
    private String hcpMobile;

    /**
     * @return value or {@code null} for none
     */
    public String getHcpMobile() {
      return hcpMobile;
    }

    public PatInviteHCP setHcpMobile(String hcpMobile) {
      this.hcpMobile = hcpMobile;
      return this;
    }

    @Key
    private String city;

    /**
     * @return value or {@code null} for none
     */
    public String getCity() {
      return city;
    }

    public PatInviteHCP setCity(String city) {
      this.city = city;
      return this;
    }

    @Key("hcp_last_name")
    private String hcpLastName;

    /**
     * @return value or {@code null} for none
     */
    public String getHcpLastName() {
      return hcpLastName;
    }

    public PatInviteHCP setHcpLastName(String hcpLastName) {
      this.hcpLastName = hcpLastName;
      return this;
    }

    /**
     * hcp_email is distinct from email below; both are sent when set.
     */
    @Key("hcp_email")
    private String hcpEmail;

    /**
     * @return value or {@code null} for none
     */
    public String getHcpEmail() {
      return hcpEmail;
    }

    public PatInviteHCP setHcpEmail(String hcpEmail) {
      this.hcpEmail = hcpEmail;
      return this;
    }

    @Key("hcp_first_name")
    private String hcpFirstName;

    /**
     * @return value or {@code null} for none
     */
    public String getHcpFirstName() {
      return hcpFirstName;
    }

    public PatInviteHCP setHcpFirstName(String hcpFirstName) {
      this.hcpFirstName = hcpFirstName;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    /**
     * @return value or {@code null} for none
     */
    public String getSessionKey() {
      return sessionKey;
    }

    public PatInviteHCP setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    @Key
    private String email;

    /**
     * @return value or {@code null} for none
     */
    public String getEmail() {
      return email;
    }

    public PatInviteHCP setEmail(String email) {
      this.email = email;
      return this;
    }

    /**
     * Generic setter for keys such as hcp_first_name.
     */
    @Override
    public PatInviteHCP set(String parameterName, Object value) {
      return (PatInviteHCP) super.set(parameterName, value);
    }
  }

  /**
   * Request for patHealthFeed keyed by username, session_key and an Integer page.
   */
  public class PatHealthFeed extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHealthFeed";

    /** Create a request for the method "patHealthFeed". */
    protected PatHealthFeed() {
      // POST with null content; reply parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override so setPage can follow.
     */
    @Override
    public PatHealthFeed setAlt(String alt) {
      return (PatHealthFeed) super.setAlt(alt);
    }

    @Override
    public PatHealthFeed setFields(String fields) {
      return (PatHealthFeed) super.setFields(fields);
    }

    @Override
    public PatHealthFeed setKey(String key) {
      return (PatHealthFeed) super.setKey(key);
    }

    @Override
    public PatHealthFeed setOauthToken(String oauthToken) {
      return (PatHealthFeed) super.setOauthToken(oauthToken);
    }

    @Override
    public PatHealthFeed setPrettyPrint(Boolean prettyPrint) {
      return (PatHealthFeed) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatHealthFeed setQuotaUser(String quotaUser) {
      return (PatHealthFeed) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatHealthFeed setUserIp(String userIp) {
      return (PatHealthFeed) super.setUserIp(userIp);
    }

    @Key
    private String username;

    /**
     * @return value or {@code null} for none
     */
    public String getUsername() {
      return username;
    }

    public PatHealthFeed setUsername(String username) {
      this.username = username;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    /**
     * @return value or {@code null} for none
     */
    public String getSessionKey() {
      return sessionKey;
    }

    public PatHealthFeed setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * Integer page: setPage(1) sends page=1, while null omits it.
     */
    @Key
    private Integer page;

    /**
     * @return value or {@code null} for none
     */
    public Integer getPage() {
      return page;
    }

    public PatHealthFeed setPage(Integer page) {
      this.page = page;
      return this;
    }

    /**
     * Generic setter; set("page", 2) fills the Integer field.
     */
    @Override
    public PatHealthFeed set(String parameterName, Object value) {
      return (PatHealthFeed) super.set(parameterName, value);
    }
  }

  /**
   * Request for patHTPreferences: the ht_ identifiers, the following flag and two reminder slots
   * with a frequency, scoped by mem_id, session_key and email.
   */
  public class PatHTPreferences extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHTPreferences";

    /** Create a request for the method "patHTPreferences". */
    protected PatHTPreferences() {
      // No content object; the preferences travel as query parameters.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override for chaining the preference fields.
     */
    @Override
    public PatHTPreferences setAlt(String alt) {
      return (PatHTPreferences) super.setAlt(alt);
    }

    @Override
    public PatHTPreferences setFields(String fields) {
      return (PatHTPreferences) super.setFields(fields);
    }

    @Override
    public PatHTPreferences setKey(String key) {
      return (PatHTPreferences) super.setKey(key);
    }

    @Override
    public PatHTPreferences setOauthToken(String oauthToken) {
      return (PatHTPreferences) super.setOauthToken(oauthToken);
    }

    @Override
    public PatHTPreferences setPrettyPrint(Boolean prettyPrint) {
      return (PatHTPreferences) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public PatHTPreferences setQuotaUser(String quotaUser) {
      return (PatHTPreferences) super.setQuotaUser(quotaUser);
    }

    @Override
    public PatHTPreferences setUserIp(String userIp) {
      return (PatHTPreferences) super.setUserIp(userIp);
    }

    @Key
    private String email;

    /**
     * @return value or {@code null} for none
     */
    public String getEmail() {
      return email;
    }

    public PatHTPreferences setEmail(String email) {
      this.email = email;
      return this;
    }

    /**
     * Boolean following: null omits it, TRUE and FALSE send true and false.
     */
    @Key
    private Boolean following;

    /**
     * @return value or {@code null} for none
     */
    public Boolean getFollowing() {
      return following;
    }

    public PatHTPreferences setFollowing(Boolean following) {
      this.following = following;
      return this;
    }

    @Key("ht_code")
    private String htCode;

    /**
     * @return value or {@code null} for none
     */
    public String getHtCode() {
      return htCode;
    }

    public PatHTPreferences setHtCode(String htCode) {
      this.htCode = htCode;
      return this;
    }

    @Key("ht_id")
    private String htId;

    /**
     * @return value or {@code null} for none
     */
    public String getHtId() {
      return htId;
    }

    public PatHTPreferences setHtId(String htId) {
      this.htId = htId;
      return this;
    }

    @Key("ht_name")
    private String htName;

    /**
     * @return value or {@code null} for none
     */
    public String getHtName() {
      return htName;
    }

    public PatHTPreferences setHtName(String htName) {
      this.htName = htName;
      return this;
    }

    /**
     * Sent as htp_id; PatHTAddData carries the same key.
     */
    @Key("htp_id")
    private String htpId;

    /**
     * @return value or {@code null} for none
     */
    public String getHtpId() {
      return htpId;
    }

    public PatHTPreferences setHtpId(String htpId) {
      this.htpId = htpId;
      return this;
    }

    @Key("mem_id")
    private String memId;

    /**
     * @return value or {@code null} for none
     */
    public String getMemId() {
      return memId;
    }

    public PatHTPreferences setMemId(String memId) {
      this.memId = memId;
      return this;
    }

    /**
     * The _1 and _2 reminder fields are independent strings; nothing here requires the second pair
     * to be set when the first is.
     */
    @Key("reminder_day_date_1")
    private String reminderDayDate1;

    /**
     * @return value or {@code null} for none
     */
    public String getReminderDayDate1() {
      return reminderDayDate1;
    }

    public PatHTPreferences setReminderDayDate1(String reminderDayDate1) {
      this.reminderDayDate1 = reminderDayDate1;
      return this;
    }

    @Key("reminder_day_date_2")
    private String reminderDayDate2;

    /**
     * @return value or {@code null} for none
     */
    public String getReminderDayDate2() {
      return reminderDayDate2;
    }

    public PatHTPreferences setReminderDayDate2(String reminderDayDate2) {
      this.reminderDayDate2 = reminderDayDate2;
      return this;
    }

    /**
     * Sent as reminder_frequency, a plain string passed through unchanged.
     */
    @Key("reminder_frequency")
    private String reminderFrequency;

    /**
     * @return value or {@code null} for none
     */
    public String getReminderFrequency() {
      return reminderFrequency;
    }

    public PatHTPreferences setReminderFrequency(String reminderFrequency) {
      this.reminderFrequency = reminderFrequency;
      return this;
    }

    @Key("reminder_time_1")
    private String reminderTime1;

    /**
     * @return value or {@code null} for none
     */
    public String getReminderTime1() {
      return reminderTime1;
    }

    public PatHTPreferences setReminderTime1(String reminderTime1) {
      this.reminderTime1 = reminderTime1;
      return this;
    }

    @Key("reminder_time_2")
    private String reminderTime2;

    /**
     * @return value or {@code null} for none
     */
    public String getReminderTime2() {
      return reminderTime2;
    }

    public PatHTPreferences setReminderTime2(String reminderTime2) {
      this.reminderTime2 = reminderTime2;
      return this;
    }

    @Key("session_key")
    private String sessionKey;

    /**
     * @return value or {@code null} for none
     */
    public String getSessionKey() {
      return sessionKey;
    }

    public PatHTPreferences setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    /**
     * Generic setter keyed by names such as reminder_time_2.
     */
    @Override
    public PatHTPreferences set(String parameterName, Object value) {
      return (PatHTPreferences) super.set(parameterName, value);
    }
  }

/**
 * Client for the login backend. Each nested request class wraps one remote call: it holds the
 * call's parameters, exposes getters and setters for them, and passes the call details to the
 * LoginWCRequest base class.
 */

  public class PatHTAddData extends LoginWCRequest<JsonMap> {

    /**
     * Request for patHTAddData: one health trend entry (value_1, value_2, notes, capture_date)
     * with its ht_ identifiers, mem_id, session_key and email, all as query parameters, with no
     * body.
     */
    private static final String REST_PATH = "patHTAddData";

    /**
     * Protected, so the request is normally created through patHTAddData(), which also runs the
     * client's request initializer.
     */
    protected PatHTAddData() {
      // POST with null content; reply parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override so the entry fields can be chained.
     */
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
     * Sent as value_2, a string; numbers are sent in whatever text form the caller gives.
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

    /**
     * Sent as value_1.
     */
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
     * Sent as capture_date, passed through unchanged.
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

    /**
     * Generic setter; set("value_1", v) equals setValue1(v).
     */
    @Override
    public PatHTAddData set(String parameterName, Object value) {
      return (PatHTAddData) super.set(parameterName, value);
    }
  }

  /**
   * Request for patHTAddAllData: many health trend entries travel in the JSON body, and mem_id,
   * session_key and email in the query string.
   */
  public class PatHTAddAllData extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHTAddAllData";

    /**
     * Create the request with the given health trend data list as its body.
     *
     * @param content the {@link com.appspot.wayumd.loginWC.model.HealthTrendDataListContainer}
     */
    protected PatHTAddAllData(HealthTrendDataListContainer content) {
      // The container becomes the POST body; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
    }

    /**
     * Narrowing override, returning PatHTAddAllData.
     */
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
     * Sent as mem_id, applying to the whole body.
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

    /**
     * Generic setter for mem_id, session_key and email.
     */
    @Override
    public PatHTAddAllData set(String parameterName, Object value) {
      return (PatHTAddAllData) super.set(parameterName, value);
    }
  }

  /**
   * Request for patHCPSearch: optional criteria city, first_name, last_name, specialty and wayu_id
   * with session_key and email; null criteria are left out of the URL.
   */
  public class PatHCPSearch extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHCPSearch";

    /**
     * Protected, so callers go through patHCPSearch(), which runs the request initializer.
     */
    protected PatHCPSearch() {
      // POST without content; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    /**
     * Narrowing override for chaining search criteria.
     */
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

    /**
     * Sent as wayu_id.
     */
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

    /**
     * Generic setter keyed by names such as first_name.
     */
    @Override
    public PatHCPSearch set(String parameterName, Object value) {
      return (PatHCPSearch) super.set(parameterName, value);
    }
  }

  /**
   * Request for patHCPDetails keyed by session_key, email and hcp_id, with no body.
   */
  public class PatHCPDetails extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHCPDetails";

    /**
     * Protected; created through patHCPDetails().
     */
    protected PatHCPDetails() {
      // POST with null content and a JsonMap reply.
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
     * Sent as hcp_id.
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

    /**
     * Generic setter, returning PatHCPDetails.
     */
    @Override
    public PatHCPDetails set(String parameterName, Object value) {
      return (PatHCPDetails) super.set(parameterName, value);
    }
  }

  /**
   * Request for patHCPContentList keyed by username, session_key and hcp_id.
   */
  public class PatHCPContentList extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHCPContentList";

    /**
     * Protected; created through patHCPContentList().
     */
    protected PatHCPContentList() {
      // No content; the fields travel as query parameters.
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
     * Sent as username.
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

    /**
     * Sent as hcp_id, the same key publicHCPContentList uses.
     */
    @Key("hcp_id")
    private String hcpId;

    public String getHcpId() {
      return hcpId;
    }

    public PatHCPContentList setHcpId(String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    /**
     * Generic setter for the three keys above.
     */
    @Override
    public PatHCPContentList set(String parameterName, Object value) {
      return (PatHCPContentList) super.set(parameterName, value);
    }
  }

  /**
   * Request for patHCPContentLike carrying username, session_key and art_id.
   */
  public class PatHCPContentLike extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHCPContentLike";

    /**
     * Protected; created through patHCPContentLike().
     */
    protected PatHCPContentLike() {
      // POST with null content; reply parsed into JsonMap.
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

    /**
     * Sent as art_id; PatFetchNotification uses the same key.
     */
    @Key("art_id")
    private String artId;

    public String getArtId() {
      return artId;
    }

    public PatHCPContentLike setArtId(String artId) {
      this.artId = artId;
      return this;
    }

    /**
     * Generic setter; set("art_id", v) equals setArtId(v).
     */
    @Override
    public PatHCPContentLike set(String parameterName, Object value) {
      return (PatHCPContentLike) super.set(parameterName, value);
    }
  }

  /**
   * Request for patGetQuickRx with only otp and const_id, and no session_key or email.
   */
  public class PatGetQuickRx extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patGetQuickRx";

    /**
     * Protected; created through patGetQuickRx().
     */
    protected PatGetQuickRx() {
      // POST without content; JsonMap reply.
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
     * Sent as otp under its Java name.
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

    /**
     * Sent as const_id.
     */
    @Key("const_id")
    private String constId;

    public String getConstId() {
      return constId;
    }

    public PatGetQuickRx setConstId(String constId) {
      this.constId = constId;
      return this;
    }

    /**
     * Generic setter for otp and const_id.
     */
    @Override
    public PatGetQuickRx set(String parameterName, Object value) {
      return (PatGetQuickRx) super.set(parameterName, value);
    }
  }

  /**
   * Request for patGetHTData keyed by mem_id, session_key, last_updated and email.
   */
  public class PatGetHTData extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patGetHTData";

    /**
     * Protected; created through patGetHTData().
     */
    protected PatGetHTData() {
      // POST with null content.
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
     * Sent as last_updated, a string passed through unchanged; null omits it.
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

    /**
     * Generic setter, returning PatGetHTData.
     */
    @Override
    public PatGetHTData set(String parameterName, Object value) {
      return (PatGetHTData) super.set(parameterName, value);
    }
  }

  /**
   * Request for patGetConsultRx keyed by const_id, session_key and email.
   */
  public class PatGetConsultRx extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patGetConsultRx";

    /**
     * Protected; created through patGetConsultRx().
     */
    protected PatGetConsultRx() {
      // POST with null content; JsonMap reply.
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
     * Sent as const_id.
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

    /**
     * Generic setter for const_id, session_key and email.
     */
    @Override
    public PatGetConsultRx set(String parameterName, Object value) {
      return (PatGetConsultRx) super.set(parameterName, value);
    }
  }

  /**
   * Request for patGetConsultNotes with the same three keys as the Rx and labs requests.
   */
  public class PatGetConsultNotes extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patGetConsultNotes";

    /**
     * Protected; created through patGetConsultNotes().
     */
    protected PatGetConsultNotes() {
      // POST with null content.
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
     * Sent as const_id.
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

    /**
     * Generic setter, returning PatGetConsultNotes.
     */
    @Override
    public PatGetConsultNotes set(String parameterName, Object value) {
      return (PatGetConsultNotes) super.set(parameterName, value);
    }
  }


    /**
     * Request for patConsultFilesAsChat: posts a ConsultChatListContainer as JSON with session_key
     * and email in the query string.
     */
    public class PatConsultFilesAsChat extends LoginWCRequest<JsonMap> {

        private static final String REST_PATH = "patConsultFilesAsChat";

        /**
         * Create a request for the method "patConsultFilesAsChat".
         *
         * This request holds the parameters needed by the loginWC server.  After setting any optional
         * parameters, call the {@link PatConsultFilesAsChat#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.appspot.wayumd.loginWC.model.ConsultChatListContainer}
         */
        protected PatConsultFilesAsChat(ConsultChatListContainer content) {
            // The container is the body; the reply is parsed into JsonMap.
            super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
        }

        /**
         * Narrowing override, returning PatConsultFilesAsChat.
         */
        @Override
        public PatConsultFilesAsChat setAlt(String alt) {
            return (PatConsultFilesAsChat) super.setAlt(alt);
        }

        @Override
        public PatConsultFilesAsChat setFields(String fields) {
            return (PatConsultFilesAsChat) super.setFields(fields);
        }

        @Override
        public PatConsultFilesAsChat setKey(String key) {
            return (PatConsultFilesAsChat) super.setKey(key);
        }

        @Override
        public PatConsultFilesAsChat setOauthToken(String oauthToken) {
            return (PatConsultFilesAsChat) super.setOauthToken(oauthToken);
        }

        @Override
        public PatConsultFilesAsChat setPrettyPrint(Boolean prettyPrint) {
            return (PatConsultFilesAsChat) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public PatConsultFilesAsChat setQuotaUser(String quotaUser) {
            return (PatConsultFilesAsChat) super.setQuotaUser(quotaUser);
        }

        @Override
        public PatConsultFilesAsChat setUserIp(String userIp) {
            return (PatConsultFilesAsChat) super.setUserIp(userIp);
        }

        /**
         * Sent as session_key alongside the body.
         */
        @Key("session_key")
        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }

        public PatConsultFilesAsChat setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        @Key
        private String email;

        public String getEmail() {
            return email;
        }

        public PatConsultFilesAsChat setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Generic setter for session_key and email.
         */
        @Override
        public PatConsultFilesAsChat set(String parameterName, Object value) {
            return (PatConsultFilesAsChat) super.set(parameterName, value);
        }
    }

    /**
     * Request for patDocRepFiles: posts a PatDocRepListContainer as JSON with session_key and
     * email in the query string.
     */
    public class PatDocRepFiles extends LoginWCRequest<JsonMap> {

        private static final String REST_PATH = "patDocRepFiles";

        /**
         * Create a request for the method "patDocRepFiles".
         *
         * This request holds the parameters needed by the loginWC server.  After setting any optional
         * parameters, call the {@link PatDocRepFiles#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.appspot.wayumd.loginWC.model.PatDocRepListContainer}
         */
        protected PatDocRepFiles(PatDocRepListContainer content) {
            // The container is the body; the reply is parsed into JsonMap.
            super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
        }

        /**
         * Narrowing override, returning PatDocRepFiles.
         */
        @Override
        public PatDocRepFiles setAlt(String alt) {
            return (PatDocRepFiles) super.setAlt(alt);
        }

        @Override
        public PatDocRepFiles setFields(String fields) {
            return (PatDocRepFiles) super.setFields(fields);
        }

        @Override
        public PatDocRepFiles setKey(String key) {
            return (PatDocRepFiles) super.setKey(key);
        }

        @Override
        public PatDocRepFiles setOauthToken(String oauthToken) {
            return (PatDocRepFiles) super.setOauthToken(oauthToken);
        }

        @Override
        public PatDocRepFiles setPrettyPrint(Boolean prettyPrint) {
            return (PatDocRepFiles) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public PatDocRepFiles setQuotaUser(String quotaUser) {
            return (PatDocRepFiles) super.setQuotaUser(quotaUser);
        }

        @Override
        public PatDocRepFiles setUserIp(String userIp) {
            return (PatDocRepFiles) super.setUserIp(userIp);
        }

        /**
         * Sent as session_key alongside the body.
         */
        @Key("session_key")
        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }

        public PatDocRepFiles setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        @Key
        private String email;

        public String getEmail() {
            return email;
        }

        public PatDocRepFiles setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Generic setter for session_key and email.
         */
        @Override
        public PatDocRepFiles set(String parameterName, Object value) {
            return (PatDocRepFiles) super.set(parameterName, value);
        }
    }

    /**
     * Request for patEmergencyContact with the same keys as PatMemberProfile, sent as query
     * parameters with no body.
     */
    public class PatEmergencyContact extends LoginWCRequest<JsonMap> {

        private static final String REST_PATH = "patEmergencyContact";

        /**
         * Create a request for the method "patEmergencyContact".
         *
         * This request holds the parameters needed by the loginWC server.  After setting any optional
         * parameters, call the {@link PatEmergencyContact#execute()} method to invoke the remote operation.
         */
        protected PatEmergencyContact() {
            // POST with null content; JsonMap reply.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

        /**
         * Narrowing override so the many contact setters can be chained.
         */
        @Override
        public PatEmergencyContact setAlt(String alt) {
            return (PatEmergencyContact) super.setAlt(alt);
        }

        @Override
        public PatEmergencyContact setFields(String fields) {
            return (PatEmergencyContact) super.setFields(fields);
        }

        @Override
        public PatEmergencyContact setKey(String key) {
            return (PatEmergencyContact) super.setKey(key);
        }

        @Override
        public PatEmergencyContact setOauthToken(String oauthToken) {
            return (PatEmergencyContact) super.setOauthToken(oauthToken);
        }

        @Override
        public PatEmergencyContact setPrettyPrint(Boolean prettyPrint) {
            return (PatEmergencyContact) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public PatEmergencyContact setQuotaUser(String quotaUser) {
            return (PatEmergencyContact) super.setQuotaUser(quotaUser);
        }

        @Override
        public PatEmergencyContact setUserIp(String userIp) {
            return (PatEmergencyContact) super.setUserIp(userIp);
        }

        /**
         * Sent as last_name.
         */
        @Key("last_name")
        private String lastName;

        public String getLastName() {
            return lastName;
        }

        public PatEmergencyContact setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        @Key
        private String uhid;

        public String getUhid() {
            return uhid;
        }

        public PatEmergencyContact setUhid(String uhid) {
            this.uhid = uhid;
            return this;
        }

        @Key("mobile_ph")
        private String mobilePh;

        public String getMobilePh() {
            return mobilePh;
        }

        public PatEmergencyContact setMobilePh(String mobilePh) {
            this.mobilePh = mobilePh;
            return this;
        }

        @Key
        private String relation;

        public String getRelation() {
            return relation;
        }

        public PatEmergencyContact setRelation(String relation) {
            this.relation = relation;
            return this;
        }

        @Key("current_medications")
        private String currentMedications;

        public String getCurrentMedications() {
            return currentMedications;
        }

        public PatEmergencyContact setCurrentMedications(String currentMedications) {
            this.currentMedications = currentMedications;
            return this;
        }

        @Key("session_key")
        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }

        public PatEmergencyContact setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        @Key
        private String city;

        public String getCity() {
            return city;
        }

        public PatEmergencyContact setCity(String city) {
            this.city = city;
            return this;
        }

        @Key("first_name")
        private String firstName;

        public String getFirstName() {
            return firstName;
        }

        public PatEmergencyContact setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        @Key("mem_id")
        private String memId;

        public String getMemId() {
            return memId;
        }

        public PatEmergencyContact setMemId(String memId) {
            this.memId = memId;
            return this;
        }

        @Key("serving_url")
        private String servingUrl;

        public String getServingUrl() {
            return servingUrl;
        }

        public PatEmergencyContact setServingUrl(String servingUrl) {
            this.servingUrl = servingUrl;
            return this;
        }

        @Key
        private String zip;

        public String getZip() {
            return zip;
        }

        public PatEmergencyContact setZip(String zip) {
            this.zip = zip;
            return this;
        }

        @Key("blob_key")
        private String blobKey;

        public String getBlobKey() {
            return blobKey;
        }

        public PatEmergencyContact setBlobKey(String blobKey) {
            this.blobKey = blobKey;
            return this;
        }

        @Key("other_preferred_language")
        private String otherPreferredLanguage;

        public String getOtherPreferredLanguage() {
            return otherPreferredLanguage;
        }

        public PatEmergencyContact setOtherPreferredLanguage(String otherPreferredLanguage) {
            this.otherPreferredLanguage = otherPreferredLanguage;
            return this;
        }

        @Key
        private String allergies;

        public String getAllergies() {
            return allergies;
        }

        public PatEmergencyContact setAllergies(String allergies) {
            this.allergies = allergies;
            return this;
        }

        @Key
        private String state;

        public String getState() {
            return state;
        }

        public PatEmergencyContact setState(String state) {
            this.state = state;
            return this;
        }

        /**
         * disable_notifications is a String here too, so its text is chosen by the caller.
         */
        @Key("disable_notifications")
        private String disableNotifications;

        public String getDisableNotifications() {
            return disableNotifications;
        }

        public PatEmergencyContact setDisableNotifications(String disableNotifications) {
            this.disableNotifications = disableNotifications;
            return this;
        }

        @Key
        private String email;

        public String getEmail() {
            return email;
        }

        public PatEmergencyContact setEmail(String email) {
            this.email = email;
            return this;
        }

        @Key
        private String barcode;

        public String getBarcode() {
            return barcode;
        }

        public PatEmergencyContact setBarcode(String barcode) {
            this.barcode = barcode;
            return this;
        }

        @Key("image_path")
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }

        public PatEmergencyContact setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        @Key
        private String profession;

        public String getProfession() {
            return profession;
        }

        public PatEmergencyContact setProfession(String profession) {
            this.profession = profession;
            return this;
        }

        @Key("mem_email")
        private String memEmail;

        public String getMemEmail() {
            return memEmail;
        }

        public PatEmergencyContact setMemEmail(String memEmail) {
            this.memEmail = memEmail;
            return this;
        }

        @Key
        private String address;

        public String getAddress() {
            return address;
        }

        public PatEmergencyContact setAddress(String address) {
            this.address = address;
            return this;
        }

        @Key
        private String bloodGroup;

        public String getBloodGroup() {
            return bloodGroup;
        }

        public PatEmergencyContact setBloodGroup(String bloodGroup) {
            this.bloodGroup = bloodGroup;
            return this;
        }

        @Key
        private String medInfo;

        public String getMedInfo() {
            return medInfo;
        }

        public PatEmergencyContact setMedInfo(String medInfo) {
            this.medInfo = medInfo;
            return this;
        }

        @Key
        private String dob;

        public String getDob() {
            return dob;
        }

        public PatEmergencyContact setDob(String dob) {
            this.dob = dob;
            return this;
        }

        @Key
        private String gender;

        public String getGender() {
            return gender;
        }

        public PatEmergencyContact setGender(String gender) {
            this.gender = gender;
            return this;
        }

        @Key
        private String qualification;

        public String getQualification() {
            return qualification;
        }

        public PatEmergencyContact setQualification(String qualification) {
            this.qualification = qualification;
            return this;
        }

        @Key
        private String country;

        public String getCountry() {
            return country;
        }

        public PatEmergencyContact setCountry(String country) {
            this.country = country;
            return this;
        }

        @Key("medical_conditions")
        private String medicalConditions;

        public String getMedicalConditions() {
            return medicalConditions;
        }

        public PatEmergencyContact setMedicalConditions(String medicalConditions) {
            this.medicalConditions = medicalConditions;
            return this;
        }

        /**
         * Generic setter; keys must match the wire names, such as mobile_ph.
         */
        @Override
        public PatEmergencyContact set(String parameterName, Object value) {
            return (PatEmergencyContact) super.set(parameterName, value);
        }
    }

    /**
     * Request for patFetchMilestonesMaster keyed only by session_key and email.
     */
    public class PatFetchMilestonesMaster extends LoginWCRequest<JsonMap> {

        private static final String REST_PATH = "patFetchMilestonesMaster";

        /**
         * Create a request for the method "patFetchMilestonesMaster".
         *
         * This request holds the parameters needed by the loginWC server.  After setting any optional
         * parameters, call the {@link PatFetchMilestonesMaster#execute()} method to invoke the remote operation.
         */
        protected PatFetchMilestonesMaster() {
            // POST with null content; JsonMap reply.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

        /**
         * Narrowing override, returning PatFetchMilestonesMaster.
         */
        @Override
        public PatFetchMilestonesMaster setAlt(String alt) {
            return (PatFetchMilestonesMaster) super.setAlt(alt);
        }

        @Override
        public PatFetchMilestonesMaster setFields(String fields) {
            return (PatFetchMilestonesMaster) super.setFields(fields);
        }

        @Override
        public PatFetchMilestonesMaster setKey(String key) {
            return (PatFetchMilestonesMaster) super.setKey(key);
        }

        @Override
        public PatFetchMilestonesMaster setOauthToken(String oauthToken) {
            return (PatFetchMilestonesMaster) super.setOauthToken(oauthToken);
        }

        @Override
        public PatFetchMilestonesMaster setPrettyPrint(Boolean prettyPrint) {
            return (PatFetchMilestonesMaster) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public PatFetchMilestonesMaster setQuotaUser(String quotaUser) {
            return (PatFetchMilestonesMaster) super.setQuotaUser(quotaUser);
        }

        @Override
        public PatFetchMilestonesMaster setUserIp(String userIp) {
            return (PatFetchMilestonesMaster) super.setUserIp(userIp);
        }

        /**
         * Sent as session_key.
         */
        @Key("session_key")
        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }

        public PatFetchMilestonesMaster setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        @Key
        private String email;

        public String getEmail() {
            return email;
        }

        public PatFetchMilestonesMaster setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Generic setter for the two keys.
         */
        @Override
        public PatFetchMilestonesMaster set(String parameterName, Object value) {
            return (PatFetchMilestonesMaster) super.set(parameterName, value);
        }
    }

    /**
     * Request for patFetchNotification keyed by session_key, email and art_id.
     */
    public class PatFetchNotification extends LoginWCRequest<JsonMap> {

        private static final String REST_PATH = "patFetchNotification";

        /**
         * Create a request for the method "patFetchNotification".
         *
         * This request holds the parameters needed by the loginWC server.  After setting any optional
         * parameters, call the {@link PatFetchNotification#execute()} method to invoke the remote operation.
         */
        protected PatFetchNotification() {
            // POST with null content.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

        /**
         * Narrowing override, returning PatFetchNotification.
         */
        @Override
        public PatFetchNotification setAlt(String alt) {
            return (PatFetchNotification) super.setAlt(alt);
        }

        @Override
        public PatFetchNotification setFields(String fields) {
            return (PatFetchNotification) super.setFields(fields);
        }

        @Override
        public PatFetchNotification setKey(String key) {
            return (PatFetchNotification) super.setKey(key);
        }

        @Override
        public PatFetchNotification setOauthToken(String oauthToken) {
            return (PatFetchNotification) super.setOauthToken(oauthToken);
        }

        @Override
        public PatFetchNotification setPrettyPrint(Boolean prettyPrint) {
            return (PatFetchNotification) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public PatFetchNotification setQuotaUser(String quotaUser) {
            return (PatFetchNotification) super.setQuotaUser(quotaUser);
        }

        @Override
        public PatFetchNotification setUserIp(String userIp) {
            return (PatFetchNotification) super.setUserIp(userIp);
        }

        @Key("session_key")
        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }

        public PatFetchNotification setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        @Key
        private String email;

        public String getEmail() {
            return email;
        }

        public PatFetchNotification setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Sent as art_id; null omits it from the URL.
         */
        @Key("art_id")
        private String artId;

        public String getArtId() {
            return artId;
        }

        public PatFetchNotification setArtId(String artId) {
            this.artId = artId;
            return this;
        }

        /**
         * Generic setter; set("art_id", v) equals setArtId(v).
         */
        @Override
        public PatFetchNotification set(String parameterName, Object value) {
            return (PatFetchNotification) super.set(parameterName, value);
        }
    }

    /**
     * Request for patFollowUpClinicVisit carrying status, const_id, hcp_id, session_key and email.
     */
    public class PatFollowUpClinicVisit extends LoginWCRequest<JsonMap> {

        private static final String REST_PATH = "patFollowUpClinicVisit";

        /**
         * Create a request for the method "patFollowUpClinicVisit".
         *
         * This request holds the parameters needed by the loginWC server.  After setting any optional
         * parameters, call the {@link PatFollowUpClinicVisit#execute()} method to invoke the remote operation.
         */
        protected PatFollowUpClinicVisit() {
            // POST with null content; JsonMap reply.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

        /**
         * Narrowing override, returning PatFollowUpClinicVisit.
         */
        @Override
        public PatFollowUpClinicVisit setAlt(String alt) {
            return (PatFollowUpClinicVisit) super.setAlt(alt);
        }

        @Override
        public PatFollowUpClinicVisit setFields(String fields) {
            return (PatFollowUpClinicVisit) super.setFields(fields);
        }

        @Override
        public PatFollowUpClinicVisit setKey(String key) {
            return (PatFollowUpClinicVisit) super.setKey(key);
        }

        @Override
        public PatFollowUpClinicVisit setOauthToken(String oauthToken) {
            return (PatFollowUpClinicVisit) super.setOauthToken(oauthToken);
        }

        @Override
        public PatFollowUpClinicVisit setPrettyPrint(Boolean prettyPrint) {
            return (PatFollowUpClinicVisit) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public PatFollowUpClinicVisit setQuotaUser(String quotaUser) {
            return (PatFollowUpClinicVisit) super.setQuotaUser(quotaUser);
        }

        @Override
        public PatFollowUpClinicVisit setUserIp(String userIp) {
            return (PatFollowUpClinicVisit) super.setUserIp(userIp);
        }

        /**
         * Sent as status, a string passed through unchanged.
         */
        @Key
        private String status;

        public String getStatus() {
            return status;
        }

        public PatFollowUpClinicVisit setStatus(String status) {
            this.status = status;
            return this;
        }

        @Key("const_id")
        private String constId;

        public String getConstId() {
            return constId;
        }

        public PatFollowUpClinicVisit setConstId(String constId) {
            this.constId = constId;
            return this;
        }

        @Key("session_key")
        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }

        public PatFollowUpClinicVisit setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        @Key
        private String email;

        public String getEmail() {
            return email;
        }

        public PatFollowUpClinicVisit setEmail(String email) {
            this.email = email;
            return this;
        }

        @Key("hcp_id")
        private String hcpId;

        public String getHcpId() {
            return hcpId;
        }

        public PatFollowUpClinicVisit setHcpId(String hcpId) {
            this.hcpId = hcpId;
            return this;
        }

        /**
         * Generic setter for status, const_id and the other keys.
         */
        @Override
        public PatFollowUpClinicVisit set(String parameterName, Object value) {
            return (PatFollowUpClinicVisit) super.set(parameterName, value);
        }
    }

    /**
     * Request for patGetCareTeam keyed by session_key and email.
     */
    public class PatGetCareTeam extends LoginWCRequest<JsonMap> {

        private static final String REST_PATH = "patGetCareTeam";

        /**
         * Create a request for the method "patGetCareTeam".
         *
         * This request holds the parameters needed by the loginWC server.  After setting any optional
         * parameters, call the {@link PatGetCareTeam#execute()} method to invoke the remote operation.
         */
        protected PatGetCareTeam() {
            // POST with null content.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

        /**
         * Narrowing override, returning PatGetCareTeam.
         */
        @Override
        public PatGetCareTeam setAlt(String alt) {
            return (PatGetCareTeam) super.setAlt(alt);
        }

        @Override
        public PatGetCareTeam setFields(String fields) {
            return (PatGetCareTeam) super.setFields(fields);
        }

        @Override
        public PatGetCareTeam setKey(String key) {
            return (PatGetCareTeam) super.setKey(key);
        }

        @Override
        public PatGetCareTeam setOauthToken(String oauthToken) {
            return (PatGetCareTeam) super.setOauthToken(oauthToken);
        }

        @Override
        public PatGetCareTeam setPrettyPrint(Boolean prettyPrint) {
            return (PatGetCareTeam) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public PatGetCareTeam setQuotaUser(String quotaUser) {
            return (PatGetCareTeam) super.setQuotaUser(quotaUser);
        }

        @Override
        public PatGetCareTeam setUserIp(String userIp) {
            return (PatGetCareTeam) super.setUserIp(userIp);
        }

        /**
         * Sent as session_key.
         */
        @Key("session_key")
        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }

        public PatGetCareTeam setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        @Key
        private String email;

        public String getEmail() {
            return email;
        }

        public PatGetCareTeam setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Generic setter for the two keys.
         */
        @Override
        public PatGetCareTeam set(String parameterName, Object value) {
            return (PatGetCareTeam) super.set(parameterName, value);
        }
    }

    /**
     * Request for patGetConsultLabs keyed by const_id, session_key and email.
     */
    public class PatGetConsultLabs extends LoginWCRequest<JsonMap> {

        private static final String REST_PATH = "patGetConsultLabs";

        /**
         * Create a request for the method "patGetConsultLabs".
         *
         * This request holds the parameters needed by the loginWC server.  After setting any optional
         * parameters, call the {@link PatGetConsultLabs#execute()} method to invoke the remote operation.
         */
        protected PatGetConsultLabs() {
            // POST with null content; JsonMap reply.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

        /**
         * Narrowing override, returning PatGetConsultLabs.
         */
        @Override
        public PatGetConsultLabs setAlt(String alt) {
            return (PatGetConsultLabs) super.setAlt(alt);
        }

        @Override
        public PatGetConsultLabs setFields(String fields) {
            return (PatGetConsultLabs) super.setFields(fields);
        }

        @Override
        public PatGetConsultLabs setKey(String key) {
            return (PatGetConsultLabs) super.setKey(key);
        }

        @Override
        public PatGetConsultLabs setOauthToken(String oauthToken) {
            return (PatGetConsultLabs) super.setOauthToken(oauthToken);
        }

        @Override
        public PatGetConsultLabs setPrettyPrint(Boolean prettyPrint) {
            return (PatGetConsultLabs) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public PatGetConsultLabs setQuotaUser(String quotaUser) {
            return (PatGetConsultLabs) super.setQuotaUser(quotaUser);
        }

        @Override
        public PatGetConsultLabs setUserIp(String userIp) {
            return (PatGetConsultLabs) super.setUserIp(userIp);
        }

        /**
         * Sent as const_id.
         */
        @Key("const_id")
        private String constId;

        public String getConstId() {
            return constId;
        }

        public PatGetConsultLabs setConstId(String constId) {
            this.constId = constId;
            return this;
        }

        @Key("session_key")
        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }

        public PatGetConsultLabs setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        @Key
        private String email;

        public String getEmail() {
            return email;
        }

        public PatGetConsultLabs setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Generic setter for const_id, session_key and email.
         */
        @Override
        public PatGetConsultLabs set(String parameterName, Object value) {
            return (PatGetConsultLabs) super.set(parameterName, value);
        }
    }


  /**
   * Request for patConsultFeedback: two metric ratings, comments, hcp_id and const_id with
   * username and session_key.
   */
  public class PatConsultFeedback extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patConsultFeedback";

    /**
     * Create a request for the method "patConsultFeedback".
     *
     * This request holds the parameters needed by the loginWC server.  After setting any
     * optional parameters, call the {@link PatConsultFeedback#execute()} method to invoke the
     * remote operation.
     */
    protected PatConsultFeedback() {
      // POST with null content; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Narrowing override so the feedback fields can be chained.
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

    public PatConsultFeedback setUsername(String username) {
      this.username = username;
      return this;
    }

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
     * Sent as metric_2_rating, a String, so the rating is sent in whatever text form the caller
     * gives.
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

    /**
     * Sent as metric_1_rating, also a String.
     */
    @com.google.api.client.util.Key("metric_1_rating")
    private String metric1Rating;

    public String getMetric1Rating() {
      return metric1Rating;
    }

    public PatConsultFeedback setMetric1Rating(String metric1Rating) {
      this.metric1Rating = metric1Rating;
      return this;
    }

    @com.google.api.client.util.Key
    private String comments;

    public String getComments() {
      return comments;
    }

    public PatConsultFeedback setComments(String comments) {
      this.comments = comments;
      return this;
    }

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

    /**
     * Generic setter keyed by names such as metric_1_rating.
     */
    @Override
    public PatConsultFeedback set(String parameterName, Object value) {
      return (PatConsultFeedback) super.set(parameterName, value);
    }
  }

  /**
   * Request for patConsultDetails keyed by const_id, session_key and email.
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
      // POST with null content.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Narrowing override, returning PatConsultDetails.
     */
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
     * Sent as const_id.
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

    /**
     * Generic setter for const_id, session_key and email.
     */
    @Override
    public PatConsultDetails set(String parameterName, Object value) {
      return (PatConsultDetails) super.set(parameterName, value);
    }
  }

  /**
   * Request for patConsultChatsNotification: posts a ConsultChatListContainer as JSON with
   * username, const_id, session_key and hcp_id in the query string.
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
      // The container is the body; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, content, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Narrowing override, returning PatConsultChatsNotification.
     */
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

    /**
     * Sent as username; this request has no email field.
     */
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

    /**
     * Generic setter for the four keys.
     */
    @Override
    public PatConsultChatsNotification set(String parameterName, Object value) {
      return (PatConsultChatsNotification) super.set(parameterName, value);
    }
  }

  /**
   * Request for patConsultChats: posts a ConsultChatListContainer as JSON with session_key, email
   * and notify in the query string.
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
      // The container is the body; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, content, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Narrowing override so setNotify can follow.
     */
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
     * Boolean notify: null omits it, TRUE or FALSE send true or false.
     */
    @com.google.api.client.util.Key
    private Boolean notify;

    public Boolean getNotify() {
      return notify;
    }

    public PatConsultChats setNotify(Boolean notify) {
      this.notify = notify;
      return this;
    }

    /**
     * Generic setter; set("notify", Boolean.TRUE) equals setNotify(true).
     */
    @Override
    public PatConsultChats set(String parameterName, Object value) {
      return (PatConsultChats) super.set(parameterName, value);
    }
  }

  /**
   * Request for patCancelConsult keyed by const_id, session_key, email and hcp_id.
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
      // POST with null content.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Narrowing override, returning PatCancelConsult.
     */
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

    /**
     * Sent as const_id.
     */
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

    @com.google.api.client.util.Key("hcp_id")
    private String hcpId;

    public String getHcpId() {
      return hcpId;
    }

    public PatCancelConsult setHcpId(String hcpId) {
      this.hcpId = hcpId;
      return this;
    }

    /**
     * Generic setter for the four keys.
     */
    @Override
    public PatCancelConsult set(String parameterName, Object value) {
      return (PatCancelConsult) super.set(parameterName, value);
    }
  }

  /**
   * Request for patCallAccessToken keyed by const_id, session_key and email.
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
      // POST with null content; JsonMap reply.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Narrowing override, returning PatCallAccessToken.
     */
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

    /**
     * Sent as const_id.
     */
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

    /**
     * Generic setter for the three keys.
     */
    @Override
    public PatCallAccessToken set(String parameterName, Object value) {
      return (PatCallAccessToken) super.set(parameterName, value);
    }
  }

  /**
   * Request for patAllOpenConsults keyed by mobile and session_key.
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
      // POST with null content.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Narrowing override, returning PatAllOpenConsults.
     */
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
     * Sent as mobile under its Java name.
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

    /**
     * Generic setter for mobile and session_key.
     */
    @Override
    public PatAllOpenConsults set(String parameterName, Object value) {
      return (PatAllOpenConsults) super.set(parameterName, value);
    }
  }

  /**
   * Request for patAllCompletedConsults keyed by mobile and session_key.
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
      // POST with null content; JsonMap reply.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Narrowing override, returning PatAllCompletedConsults.
     */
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

    /**
     * Sent as mobile.
     */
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

    /**
     * Generic setter for the two keys.
     */
    @Override
    public PatAllCompletedConsults set(String parameterName, Object value) {
      return (PatAllCompletedConsults) super.set(parameterName, value);
    }
  }

  /**
   * Request for patAddVac: vac_event, vac_name and description with mem_id, session_key and email.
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
      // POST with null content.
      super(LoginWC.this, "POST", REST_PATH, null, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Narrowing override so the vaccine fields can be chained.
     */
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
     * Sent as vac_event.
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
     * Sent as vac_name.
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

    /**
     * Generic setter keyed by names such as vac_name.
     */
    @Override
    public PatAddVac set(String parameterName, Object value) {
      return (PatAddVac) super.set(parameterName, value);
    }
  }

  /**
   * Request for patAddTransactionOrderRV: posts the order container as JSON with username, mem_id,
   * session_key, hco_id and serv_id in the query string.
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
      // The container is the body; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, content, com.appspot.wayumd.loginWC.model
          .JsonMap.class);
    }

    /**
     * Narrowing override, returning PatAddTransactionOrderRV.
     */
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

    /**
     * Sent as mem_id.
     */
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

    @com.google.api.client.util.Key("hco_id")
    private String hcoId;

    public String getHcoId() {
      return hcoId;
    }

    public PatAddTransactionOrderRV setHcoId(String hcoId) {
      this.hcoId = hcoId;
      return this;
    }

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
     * Generic setter for the five keys.
     */
    @Override
    public PatAddTransactionOrderRV set(String parameterName, Object value) {
      return (PatAddTransactionOrderRV) super.set(parameterName, value);
    }
  }


  /**
   * Request for the method "patAddTransactionOrder", posting a
   * {@link com.appspot.wayumd.loginWC.model.ConsultOrderListContainer} as content.
   */
  public class PatAddTransactionOrder extends LoginWCRequest<JsonMap> {

    /**
     * Posts the order container to patAddTransactionOrder; its query fields include two
     * List<String> fields besides the plain strings.
     */
    private static final String REST_PATH = "patAddTransactionOrder";

    /**
     * @param content the {@link com.appspot.wayumd.loginWC.model.ConsultOrderListContainer}
     */
    protected PatAddTransactionOrder(ConsultOrderListContainer content) {
      // The container is the body; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
    }

    /**
     * Narrowing override so the order fields can be chained.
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
     * A List field: the library writes each element as its own query parameter, so
     * setVitals(List.of("a", "b")) sends vitals=a and vitals=b, an empty list adds nothing, and
     * null omits the key.
     */
    @com.google.api.client.util.Key

    private java.util.List<java.lang.String> vitals;

    public java.util.List<java.lang.String> getVitals() {
      return vitals;
    }

    public PatAddTransactionOrder setVitals(java.util.List<java.lang.String> vitals) {
      this.vitals = vitals;
      return this;
    }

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
     * Sent like vitals: one files parameter per list element.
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
     * Generic setter; set("files", list) fills the files field.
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

    /**
     * Request for patAddToCareTeam carrying status, notes, session_key, email and hcp_id.
     */
    private static final String REST_PATH = "patAddToCareTeam";

    /**
     * Protected; created through patAddToCareTeam(), which runs the request initializer.
     */
    protected PatAddToCareTeam() {
      // POST with null content; JsonMap reply.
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

    /**
     * Sent as status.
     */
    @com.google.api.client.util.Key

    private java.lang.String status;

    public java.lang.String getStatus() {
      return status;
    }

    public PatAddToCareTeam setStatus(java.lang.String status) {
      this.status = status;
      return this;
    }

    /**
     * Sent as notes, percent-encoded in the URL.
     */
    @com.google.api.client.util.Key

    private java.lang.String notes;

    public java.lang.String getNotes() {
      return notes;
    }

    public PatAddToCareTeam setNotes(java.lang.String notes) {
      this.notes = notes;
      return this;
    }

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
     * Generic setter for the five keys.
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

    /**
     * Request for patAddCorporate carrying username, hco_id, emp_id, session_key and off_email.
     */
    private static final String REST_PATH = "patAddCorporate";

    /**
     * Protected; created through patAddCorporate().
     */
    protected PatAddCorporate() {
      // POST with null content.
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

    @com.google.api.client.util.Key("username")

    private java.lang.String username;

    public java.lang.String getUsername() {
      return username;
    }

    public PatAddCorporate setUsername(java.lang.String username) {
      this.username = username;
      return this;
    }

    @com.google.api.client.util.Key("hco_id")

    private java.lang.String hcoId;

    public java.lang.String getHcoId() {
      return hcoId;
    }

    public PatAddCorporate setHcoId(java.lang.String hcoId) {
      this.hcoId = hcoId;
      return this;
    }

    /**
     * Sent as emp_id.
     */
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
     * Sent as off_email; this request has no plain email key.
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

    /**
     * Generic setter keyed by names such as off_email.
     */
    @Override
    public PatAddCorporate set(String parameterName, Object value) {
      return (PatAddCorporate) super.set(parameterName, value);
    }
  }

  /**
   * Request for the method "notificationread".
   */
  public class Notificationread extends LoginWCRequest<JsonMap> {

    /**
     * Request for notificationread keyed by ntf_id, session_key and email.
     */
    private static final String REST_PATH = "notificationread";

    /**
     * Protected; created through notificationread().
     */
    protected Notificationread() {
      // POST with null content; JsonMap reply.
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
     * Sent as ntf_id.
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

    /**
     * Generic setter; set("ntf_id", v) equals setNtfId(v).
     */
    @Override
    public Notificationread set(String parameterName, Object value) {
      return (Notificationread) super.set(parameterName, value);
    }
  }

  /**
   * Request for the method "notificationdel".
   */
  public class Notificationdel extends LoginWCRequest<JsonMap> {

    /**
     * Request for notificationdel with the same keys as notificationread.
     */
    private static final String REST_PATH = "notificationdel";

    /**
     * Protected; created through notificationdel().
     */
    protected Notificationdel() {
      // POST with null content.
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
     * Sent as ntf_id.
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

    /**
     * Generic setter for the three keys.
     */
    @Override
    public Notificationdel set(String parameterName, Object value) {
      return (Notificationdel) super.set(parameterName, value);
    }
  }

  /**
   * Request for the method "authenticate".
   */
  public class Authenticate extends LoginWCRequest<JsonMap> {

    /**
     * Request for authenticate keyed by session_key and email.
     */
    private static final String REST_PATH = "authenticate";

    /**
     * Protected; created through authenticate().
     */
    protected Authenticate() {
      // POST with null content; JsonMap reply.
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
     * Sent as session_key.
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

    @com.google.api.client.util.Key

    private java.lang.String email;

    public java.lang.String getEmail() {
      return email;
    }

    public Authenticate setEmail(java.lang.String email) {
      this.email = email;
      return this;
    }

    /**
     * Generic setter for session_key and email.
     */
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

    /**
     * Posts the order container to addTransaction with session_key and email as query parameters.
     */
    private static final String REST_PATH = "addTransaction";

    /**
     * @param content the {@link com.appspot.wayumd.loginWC.model.ConsultOrderListContainer}
     */
    protected AddTransaction(ConsultOrderListContainer content) {
      // The container is the body; the reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
    }

    /**
     * Narrowing override, returning AddTransaction.
     */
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
     * Sent as session_key alongside the body.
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

    /**
     * Sent as email.
     */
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
     * Generic setter for session_key and email.
     */
    @Override
    public AddTransaction set(String parameterName, Object value) {
      return (AddTransaction) super.set(parameterName, value);
    }
  }

}
