package com.appspot.wayumd.loginWC;
import com.appspot.wayumd.loginWC.model.JsonMap;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.util.Key;

/**
 * Client for the LoginWC endpoints. Each request type below is an inner class tied to one instance
 * of this client. Each posts to a single fixed path and expects a JsonMap reply.
 */
public class LoginWC extends AbstractGoogleJsonClient {

  /**
   * Request for "patMemberProfile". As a non-static inner class, it can only be created against an
   * existing LoginWC instance and uses that client's settings. The protected constructor keeps
   * code outside the package and subclasses from building it directly. Every field starts as null,
   * and a null getter result means the value was never set.
   */
  public class PatMemberProfile extends LoginWCRequest<JsonMap> {

    /**
     * Relative path for this request. Changing the string changes which server method is called.
     */
    private static final String REST_PATH = "patMemberProfile";

    /** Create a request for the method "patMemberProfile". */
    protected PatMemberProfile() {
      // Each call in this client is a POST to a path relative to the client's root URL and service
      // path. The content argument is null, so this constructor supplies no body object of its
      // own. The reply is parsed into JsonMap.
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

    @Override
    public PatMemberProfile setAlt(String alt) {
      // Narrows the return type so a chain like setAlt(...).setFirstName(...) still sees this
      // class's own setters. The cast is valid because the inherited setter returns this request.
      // The same pattern repeats for every standard parameter, here and in each request class
      // below.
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
     * Same as medical_conditions: one String. Nothing here splits or checks it.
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

    /**
     * Every request class declares its own session_key field. A value set on one request object is
     * never carried over to another, so each new request needs it set again.
     */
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

    /**
     * "blob_key", "serving_url" and "image_path" are three separate keys. This class never derives
     * one from another.
     */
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
     * Stored as a String rather than a Boolean, so no true/false conversion happens here. The
     * exact text set is the text sent.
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
     * "mem_email" is a separate key from "email" in this same class. Both may be set, and each is
     * sent under its own name.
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

    /**
     * As with bloodGroup, the wire name is exactly "medInfo", so the field name itself is part of
     * the request contract.
     */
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

    /**
     * Held as a String with no parsing or format check. Callers must supply the format the server
     * expects.
     */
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

    /**
     * Free text kept as a single String. Any list or structure inside it is left to the caller and
     * the server.
     */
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

    @Override
    public PatMemberProfile set(String parameterName, Object value) {
      return (PatMemberProfile) super.set(parameterName, value);
    }
  }

  /**
   * Request for "patMemberHealthInfo". It shares the POST, null-content and JsonMap reply setup
   * used by every request in this client. Its health flags are three-state Booleans.
   */
  public class PatMemberHealthInfo extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patMemberHealthInfo";

    /** Create a request for the method "patMemberHealthInfo". */
    protected PatMemberHealthInfo() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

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

    /**
     * Free-form String. This class checks it against no fixed set of values.
     */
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
     * Boolean wrappers allow three states: null for not set, true, and false. Unboxing one of
     * these getters into a primitive boolean throws NullPointerException when the value was never
     * set.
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
     * The same three-state rule applies to hypertension, hypothyroidism and diabetes below. A null
     * is not the same as false.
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

    /**
     * This class has "email" and "mem_id" but no "mem_email", unlike the profile request. Each key
     * is sent only where it is declared.
     */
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

    @Override
    public PatMemberHealthInfo set(String parameterName, Object value) {
      return (PatMemberHealthInfo) super.set(parameterName, value);
    }
  }

  /**
   * Request for "patLogin". It is the only request here without a session_key field. It takes
   * mobile and password directly, along with the device and voip registration values.
   */
  public class PatLogin extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patLogin";

    /** Create a request for the method "patLogin". */
    protected PatLogin() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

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
     * Sent exactly as set. This class does no trimming or format check on the number.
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
     * Held as plain text in the request object until the request is sent. The getter returns the
     * same value that was set.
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

    /**
     * "voip_regid" and "device_regid" are separate keys. Setting one leaves the other null.
     */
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

    @Override
    public PatLogin set(String parameterName, Object value) {
      return (PatLogin) super.set(parameterName, value);
    }
  }

  /**
   * Request for "patInviteHCP". Its fields are independent of any other request object, so a
   * profile's city or email must be set here again to be sent.
   */
  public class PatInviteHCP extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patInviteHCP";

    /** Create a request for the method "patInviteHCP". */
    protected PatInviteHCP() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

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
     * The hcp_ fields are keys separate from the plain "city", "email" and "session_key" in this
     * class. Setting one never fills in another.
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

    @Override
    public PatInviteHCP set(String parameterName, Object value) {
      return (PatInviteHCP) super.set(parameterName, value);
    }
  }

  /**
   * Request for "patHealthFeed". It sends username, session_key and an optional page number.
   */
  public class PatHealthFeed extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHealthFeed";

    /** Create a request for the method "patHealthFeed". */
    protected PatHealthFeed() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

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

    /**
     * As in the other request classes, this key must be set on this object itself, because nothing
     * copies it from an earlier request.
     */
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
     * Integer rather than int, so the page can be left unset as null. This class does no range
     * check, and zero or negative numbers are passed on as given.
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

    @Override
    public PatHealthFeed set(String parameterName, Object value) {
      return (PatHealthFeed) super.set(parameterName, value);
    }
  }

  /**
   * Request for "patHTPreferences". It holds the following flag and two sets of reminder day and
   * time strings, all sent as given.
   */
  public class PatHTPreferences extends LoginWCRequest<JsonMap> {

    private static final String REST_PATH = "patHTPreferences";

    /** Create a request for the method "patHTPreferences". */
    protected PatHTPreferences() {
      super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
    }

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
     * Null here means no choice was made, which is different from an explicit false.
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

    /**
     * "ht_code" and "ht_name" are sent as given. Nothing here checks that they match "ht_id".
     */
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
     * "htp_id" and "ht_id" are distinct keys that differ by one letter. Swapping the setters sends
     * each value under the wrong name, and nothing here detects that.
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
     * Dates and times are plain strings that this class never checks or parses. Whatever text is
     * set is what gets sent. The _1 and _2 fields are independent, so setting one never fills in
     * the other.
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

    @Override
    public PatHTPreferences set(String parameterName, Object value) {
      return (PatHTPreferences) super.set(parameterName, value);
    }
  }
}
