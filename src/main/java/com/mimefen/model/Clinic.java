/*
 * Holds one healthcare organisation's profile as a Realm-persisted record, filled either field by
 * field through setters or in one go from a server JSON object. The JSON constructor maps
 * snake_case keys onto fields, so every field has a value even when its key is missing. Fees,
 * validity dates and counts are stored as raw strings with no parsing. The nested Type enum gives
 * the lowercase text for the two organisation kinds.
 */
package com.mimefen.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a RealmObject subclass, instances can be stored in a Realm. Setter calls on an instance that
 * is already managed by a Realm have to run inside a write transaction.
 */
public class Clinic extends RealmObject {

    /**
     * The primary key is unique within a Realm. A JSON object without "hco_id" produces 0, so
     * every such clinic shares key 0 and would collide with the others.
     */
    @PrimaryKey
    private int hcoId;
    private String orgName;
    private String orgType;
    private String phone;
    private String mobile;
    private String website;
    /**
     * These four feature flags default to false when their JSON keys are absent, so a missing key
     * reads the same as a disabled feature.
     */
    private boolean voiceFeature;
    private boolean videoFeature;
    private boolean clinicVisit;
    private boolean onLineConsult;
    private boolean isDocAdmin;
    /**
     * Postal code kept as a string, so leading zeros and letters survive.
     */
    private String zip;
    private String status;
    private String about;
    private String country;
    private String state;
    private String city;
    private String email;
    private String address;
    /**
     * Each fee is held twice, as the "clinic_visit_fee" and "clinic_visit_fee_usd" strings from
     * JSON; no conversion is done between them here.
     */
    private String cvFee;
    private String cvFeeInUSD;
    private String ocFee;
    private String ocFeeInUSD;
    private String logoUrl;
    /**
     * The from/till pairs for clinic, video, voice and online are stored exactly as the server
     * sent them; nothing in this class compares them or checks their order.
     */
    private String clinicValidFrom;
    private String clinicValidTill;
    private String videoValidFrom;
    private String videoValidTill;
    private String voiceValidFrom;
    private String voiceValidTill;
    private String onlineValidFrom;
    private String onlineValidTill;
    private String expertise;
    private boolean roomScheduling;
    private String onlineConsultValidity;
    private String ipvFollowupDays;

    /**
     * Realm requires a public no-argument constructor. On a plain instance created this way the
     * String fields stay null rather than "", unlike the JSON constructor.
     */
    public Clinic() {
    }

    /**
     * Reads each field with a has() check before the typed getter, so an absent key gives "", 0 or
     * false instead of an exception. A key that is present but cannot be read as the requested
     * type still throws JSONException, and the caller gets no partly built object.
     */
    public Clinic(JSONObject jsonObject) throws JSONException {
        orgName = jsonObject.has("org_name") ? jsonObject.getString("org_name") : "";
        zip = jsonObject.has("zip") ? jsonObject.getString("zip") : "";
        orgType = jsonObject.has("org_type") ? jsonObject.getString("org_type") : "";
        phone = jsonObject.has("phone") ? jsonObject.getString("phone") : "";
        // getString turns a numeric JSON value into its text, so a fee sent as 250 is stored as
        // "250".
        cvFee = jsonObject.has("clinic_visit_fee") ? jsonObject.getString("clinic_visit_fee") : "";
        status = jsonObject.has("status") ? jsonObject.getString("status") : "";
        about = jsonObject.has("about") ? jsonObject.getString("about") : "";
        state = jsonObject.has("state") ? jsonObject.getString("state") : "";
        // Several fields take keys with different names: logoUrl reads "logo_serving_url", address
        // reads "addr_line1" and website reads "url".
        logoUrl = jsonObject.has("logo_serving_url") ? jsonObject.getString("logo_serving_url") : "";
        cvFeeInUSD = jsonObject.has("clinic_visit_fee_usd") ? jsonObject.getString("clinic_visit_fee_usd") : "";
        city = jsonObject.has("city") ? jsonObject.getString("city") : "";
        country = jsonObject.has("country") ? jsonObject.getString("country") : "";
        email = jsonObject.has("email") ? jsonObject.getString("email") : "";
        ocFeeInUSD = jsonObject.has("online_consult_fee_usd") ? jsonObject.getString("online_consult_fee_usd") : "";
        ocFee = jsonObject.has("online_consult_fee") ? jsonObject.getString("online_consult_fee") : "";
        // getInt throws if "hco_id" is present but not numeric; absent gives the shared default 0
        // noted on the key.
        hcoId = jsonObject.has("hco_id") ? jsonObject.getInt("hco_id") : 0;
        address = jsonObject.has("addr_line1") ? jsonObject.getString("addr_line1") : "";
        // The && stops before getBoolean when the key is missing, so an absent key gives false
        // without reading anything. A present value that is neither a boolean nor boolean text
        // throws.
        voiceFeature = jsonObject.has("voice_calls") && jsonObject.getBoolean("voice_calls");
        videoFeature = jsonObject.has("video_calls") && jsonObject.getBoolean("video_calls");
        isDocAdmin = jsonObject.has("admin_doctor") && jsonObject.getBoolean("admin_doctor");
        clinicVisit = jsonObject.has("clinic_visit") && jsonObject.getBoolean("clinic_visit");
        onLineConsult = jsonObject.has("online_consults") && jsonObject.getBoolean("online_consults");
        clinicValidTill = jsonObject.has("clinic_valid_till") ? jsonObject.getString("clinic_valid_till") : "";
        videoValidTill = jsonObject.has("video_valid_till") ? jsonObject.getString("video_valid_till") : "";
        roomScheduling = jsonObject.has("room_scheduling") && jsonObject.getBoolean("room_scheduling");
        videoValidFrom = jsonObject.has("video_valid_from") ? jsonObject.getString("video_valid_from") : "";
        onlineValidTill = jsonObject.has("online_valid_till") ? jsonObject.getString("online_valid_till") : "";
        expertise = jsonObject.has("expertise") ? jsonObject.getString("expertise") : "";
        voiceValidFrom = jsonObject.has("voice_valid_from") ? jsonObject.getString("voice_valid_from") : "";
        onlineValidFrom = jsonObject.has("online_valid_from") ? jsonObject.getString("online_valid_from") : "";
        clinicValidFrom = jsonObject.has("clinic_valid_from") ? jsonObject.getString("clinic_valid_from") : "";
        voiceValidTill = jsonObject.has("voice_valid_till") ? jsonObject.getString("voice_valid_till") : "";
        mobile = jsonObject.has("mobile") ? jsonObject.getString("mobile") : "";
        website = jsonObject.has("url") ? jsonObject.getString("url") : "";
        // Validity and follow-up days stay strings, so a value such as 7 is stored as "7" and
        // callers must parse it themselves.
        onlineConsultValidity = jsonObject.has("online_consult_validity") ? jsonObject.getString("online_consult_validity") : "";
        ipvFollowupDays = jsonObject.has("ipv_followup_days") ? jsonObject.getString("ipv_followup_days") : "";
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCvFee() {
        return cvFee;
    }

    public void setCvFee(String cvFee) {
        this.cvFee = cvFee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCvFeeInUSD() {
        return cvFeeInUSD;
    }

    public void setCvFeeInUSD(String cvFeeInUSD) {
        this.cvFeeInUSD = cvFeeInUSD;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOcFeeInUSD() {
        return ocFeeInUSD;
    }

    public void setOcFeeInUSD(String ocFeeInUSD) {
        this.ocFeeInUSD = ocFeeInUSD;
    }

    public String getOcFee() {
        return ocFee;
    }

    public void setOcFee(String ocFee) {
        this.ocFee = ocFee;
    }

    public int getHcoId() {
        return hcoId;
    }

    /**
     * On an object already managed by Realm the primary key cannot be changed, so set it before
     * the object is added to a Realm.
     */
    public void setHcoId(int hcoId) {
        this.hcoId = hcoId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the same field as isVoiceFeature below; both names read voiceFeature, and the two
     * must stay in step if the field changes.
     */
    public boolean hasVoiceFeature() {
        return voiceFeature;
    }

    public void setVoiceFeature(boolean voiceFeature) {
        this.voiceFeature = voiceFeature;
    }

    public boolean hasVideoFeature() {
        return videoFeature;
    }

    public void setVideoFeature(boolean videoFeature) {
        this.videoFeature = videoFeature;
    }

    public boolean isDocAdmin() {
        return isDocAdmin;
    }

    /**
     * The parameter is named docAdmin, so the field isDocAdmin can be assigned without this.
     */
    public void setDocAdmin(boolean docAdmin) {
        isDocAdmin = docAdmin;
    }

    public boolean isClinicVisit() {
        return clinicVisit;
    }

    public void setClinicVisit(boolean clinicVisit) {
        this.clinicVisit = clinicVisit;
    }

    public boolean hasOnLineConsult() {
        return onLineConsult;
    }

    public void setOnLineConsult(boolean onLineConsult) {
        this.onLineConsult = onLineConsult;
    }

    /**
     * Alternate getters: isVoiceFeature, isVideoFeature and isOnLineConsult return exactly the
     * fields read by hasVoiceFeature, hasVideoFeature and hasOnLineConsult.
     */
    public boolean isVoiceFeature() {
        return voiceFeature;
    }

    public boolean isVideoFeature() {
        return videoFeature;
    }

    public boolean isOnLineConsult() {
        return onLineConsult;
    }

    public String getClinicValidTill() {
        return clinicValidTill;
    }

    public void setClinicValidTill(String clinicValidTill) {
        this.clinicValidTill = clinicValidTill;
    }

    public String getVideoValidTill() {
        return videoValidTill;
    }

    public void setVideoValidTill(String videoValidTill) {
        this.videoValidTill = videoValidTill;
    }

    public boolean isRoomScheduling() {
        return roomScheduling;
    }

    public void setRoomScheduling(boolean roomScheduling) {
        this.roomScheduling = roomScheduling;
    }

    public String getVideoValidFrom() {
        return videoValidFrom;
    }

    public void setVideoValidFrom(String videoValidFrom) {
        this.videoValidFrom = videoValidFrom;
    }

    public String getOnlineValidTill() {
        return onlineValidTill;
    }

    public void setOnlineValidTill(String onlineValidTill) {
        this.onlineValidTill = onlineValidTill;
    }

    public String getExpertise() {
        return expertise;
    }

    public void setExpertise(String expertise) {
        this.expertise = expertise;
    }

    public String getVoiceValidFrom() {
        return voiceValidFrom;
    }

    public void setVoiceValidFrom(String voiceValidFrom) {
        this.voiceValidFrom = voiceValidFrom;
    }

    public String getOnlineValidFrom() {
        return onlineValidFrom;
    }

    public void setOnlineValidFrom(String onlineValidFrom) {
        this.onlineValidFrom = onlineValidFrom;
    }

    public String getClinicValidFrom() {
        return clinicValidFrom;
    }

    public void setClinicValidFrom(String clinicValidFrom) {
        this.clinicValidFrom = clinicValidFrom;
    }

    public String getVoiceValidTill() {
        return voiceValidTill;
    }

    public void setVoiceValidTill(String voiceValidTill) {
        this.voiceValidTill = voiceValidTill;
    }


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Organisation kinds with their lowercase text. The class does not check orgType against these
     * values; it stores whatever "org_type" text arrives.
     */
    public enum Type {
        CLINIC("clinic"),
        CORPORATE("corporate");
        /**
         * Text returned by toString; name() still returns the constant name, for example "CLINIC"
         * rather than "clinic".
         */
        final String clinicType;

        Type(String type) {
            clinicType = type;
        }

        /**
         * Returns the lowercase form, so CORPORATE.toString() gives "corporate" and string
         * concatenation uses that form.
         */
        public String toString() {
            return clinicType;
        }
    }

    /**
     * Raw "online_consult_validity" text, or "" when the JSON lacked the key.
     */
    public String getOnlineConsultValidity() {
        return onlineConsultValidity;
    }

    public void setOnlineConsultValidity(String onlineConsultValidity) {
        this.onlineConsultValidity = onlineConsultValidity;
    }

    /**
     * Raw "ipv_followup_days" text, "" if absent from the JSON.
     */
    public String getIpvFollowupDays() {
        return ipvFollowupDays;
    }

    /**
     * Stores the value as given; the setter does no numeric or empty-string check.
     */
    public void setIpvFollowupDays(String ipvFollowupDays) {
        this.ipvFollowupDays = ipvFollowupDays;
    }
}
