package com.appspot.wayumd.loginWC;

import com.appspot.wayumd.loginWC.model.ConsultChatListContainer;
import com.appspot.wayumd.loginWC.model.JsonMap;
import com.appspot.wayumd.loginWC.model.PatDocRepListContainer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.util.Key;

/**
 * Client for the loginWC service. Each request class below is an inner class, so it can only be
 * built against a LoginWC instance. Its constructor passes LoginWC.this to the superclass, which
 * makes that instance the one that executes it.
 */
public class LoginWC extends AbstractGoogleJsonClient {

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
            // The fifth argument, JsonMap.class, is the type the reply is read as. Every request
            // in this client uses the same reply type.
            super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
        }

        /**
         * This is a covariant override, like the other setters that follow the constructor. Each
         * one casts the superclass result back to this type, so a chain such as
         * setKey(...).setEmail(...) still reaches the setters declared here. The cast depends on
         * the superclass setter returning this same request.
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

        @Key("session_key")
        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }

        /**
         * No check is made. A null or empty value is stored exactly as given.
         */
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
         * Sets a parameter by its wire name, including names that have no typed field in this
         * class. It returns this type so chaining keeps working.
         */
        @Override
        public PatConsultFilesAsChat set(String parameterName, Object value) {
            return (PatConsultFilesAsChat) super.set(parameterName, value);
        }
    }

    /**
     * Request for "patDocRepFiles". It has the same shape as PatConsultFilesAsChat, except that
     * the POST body is a PatDocRepListContainer.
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
            // The container is the only body content. session_key and email below stay separate
            // from it.
            super(LoginWC.this, "POST", REST_PATH, content, JsonMap.class);
        }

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

        @Override
        public PatDocRepFiles set(String parameterName, Object value) {
            return (PatDocRepFiles) super.set(parameterName, value);
        }
    }

    public class PatEmergencyContact extends LoginWCRequest<JsonMap> {

        private static final String REST_PATH = "patEmergencyContact";

        /**
         * Create a request for the method "patEmergencyContact".
         *
         * This request holds the parameters needed by the loginWC server.  After setting any optional
         * parameters, call the {@link PatEmergencyContact#execute()} method to invoke the remote operation.
         */
        protected PatEmergencyContact() {
            // Null content means this POST carries no request body. Everything sent comes from the
            // fields set on this object.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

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

        /**
         * mem_id and mem_email are parameters of their own, separate from email and session_key.
         * Neither is filled from the other, so the caller sets each one.
         */
        @Key("mem_id")
        private String memId;

        public String getMemId() {
            return memId;
        }

        public PatEmergencyContact setMemId(String memId) {
            this.memId = memId;
            return this;
        }

        /**
         * serving_url, blob_key and image_path are three independent strings. Nothing here derives
         * one from another.
         */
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
         * This is a String, so the caller's text is passed through unchanged. No boolean
         * conversion happens in this class.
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

        /**
         * dob is a plain String. No date format is enforced or converted here.
         */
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
         * Sets any parameter by wire name, for example one this class has no field for. It returns
         * this type for chaining.
         */
        @Override
        public PatEmergencyContact set(String parameterName, Object value) {
            return (PatEmergencyContact) super.set(parameterName, value);
        }
    }

    /**
     * Request for "patFetchMilestonesMaster". It uses POST with no body and carries only
     * session_key and email.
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
            // There is no content object, so session_key and email are the only request-specific
            // values.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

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

        @Override
        public PatFetchMilestonesMaster set(String parameterName, Object value) {
            return (PatFetchMilestonesMaster) super.set(parameterName, value);
        }
    }

    /**
     * Request for "patFetchNotification". It uses POST with no body and adds art_id to session_key
     * and email.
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
            // The null content means there is no body. art_id, session_key and email are sent only
            // if the caller sets them.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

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
         * A null art_id is stored as given. This class does not treat it differently from any
         * other value.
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

        @Override
        public PatFetchNotification set(String parameterName, Object value) {
            return (PatFetchNotification) super.set(parameterName, value);
        }
    }

    /**
     * Request for "patFollowUpClinicVisit". It uses POST with no body and carries status, const_id
     * and hcp_id as well as session_key and email.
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
            // The null content means every value comes from the @Key fields below.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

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
         * status is free text. This class does not restrict it to any set of values.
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

        @Override
        public PatFollowUpClinicVisit set(String parameterName, Object value) {
            return (PatFollowUpClinicVisit) super.set(parameterName, value);
        }
    }

    /**
     * Request for "patGetCareTeam". It uses POST with no body and carries only session_key and
     * email.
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
            // There is no content object. This request sends only the parameters set on it.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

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

        @Override
        public PatGetCareTeam set(String parameterName, Object value) {
            return (PatGetCareTeam) super.set(parameterName, value);
        }
    }

    /**
     * Request for "patGetConsultLabs". It uses POST with no body and adds const_id to session_key
     * and email.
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
            // Null content means no body. const_id, session_key and email are the request-specific
            // values.
            super(LoginWC.this, "POST", REST_PATH, null, JsonMap.class);
        }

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
         * The wire name is "const_id", the same name PatFollowUpClinicVisit uses. Each class holds
         * its own copy, so setting it on one request does not affect another.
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

        @Override
        public PatGetConsultLabs set(String parameterName, Object value) {
            return (PatGetConsultLabs) super.set(parameterName, value);
        }
    }

}
