/*
 * Keeps one healthcare provider's profile as a Realm-persisted object, built either empty by Realm
 * or from a JSON record. The JSON constructor copies each known key into a field through the
 * realmSet$ accessors and fills a fixed default whenever a key is absent, so a partial record
 * still gives a fully populated object. The realmGet$/realmSet$ pairs implement the generated
 * Realm proxy interface. On a plain instance they read and write the public fields directly; a
 * Realm-generated proxy subclass overrides them to use managed storage instead. The few plain
 * getters go through realmGet$ for the same reason, so callers see stored values on managed
 * objects too.
 */
package com.mimefen.model;

import com.mimefen.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mimefen_model_HcpProfileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each field must keep a matching realmGet$/realmSet$ pair with the exact names the proxy
 * interface expects. Field names also form the Realm schema, so renaming, adding or removing a
 * field changes the stored schema, not just this class.
 */
public class HcpProfile extends RealmObject implements com_mimefen_model_HcpProfileRealmProxyInterface {

    /**
     * hcpId is the primary key, so Realm keeps at most one stored profile per value. A JSON record
     * without hcp_id gets 0, and every such record shares that single key.
     */
    @PrimaryKey
    public int hcpId;
    /**
     * hcp_p_id is a separate identifier read from the hcpp_id key and is not the primary key.
     */
    public int hcp_p_id;
    public int ctId;
    public String title;
    public String firstName;
    public String lastName;
    public String email;
    public String mobile;
    public String landline_phone;
    public String practiseSince;
    public String language;
    public String award;
    public String speciality;
    public String qualification;
    public String affiliateHospital;
    public String clinic_name;
    public String crpName;
    public String country;
    public String state;
    public String city;
    public String address;
    public String zip;
    public String imagePath;
    public String blobKey;
    public String servingUrl;
    public String signatureServingURL;
    public String signatureBlobKey;
    public String licenseNumber;
    public String issueAuthority;
    public String expertise;
    public String createdAt;
    public String updatedAt;
    public String createdBy;
    public String updatedBy;
    /**
     * Out-of-office dates are kept as the raw strings received, with no parsing or validation, and
     * are empty when the key is absent.
     */
    public String ooo_start_date;
    public String ooo_end_date;
    /**
     * Feature and consult flags are false unless the JSON key is present and true.
     */
    public boolean hasVoiceFeature;
    public boolean hasVideoFeature;
    public boolean onLineConsult;
    public boolean clinicVisit;
    public boolean isCorporate;
    /**
     * Corporate figures are plain ints and default to 0 when their keys are missing.
     */
    public int crpConsultFee;
    public int crpConsultsMonth;
    public int crpHcoId;

    /**
     * Realm requires a public no-argument constructor to create instances and proxies; fields stay
     * at Java defaults (null, 0, false) until set.
     */
    public HcpProfile() {
        // Realm proxies need their object context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A key that is present but whose value org.json cannot convert to the requested type makes a
     * get call throw JSONException. That exception leaves the constructor, so no half-filled
     * object reaches the caller.
     */
    public HcpProfile(JSONObject hcpObj) throws JSONException {
        // Must run before the first realmSet$ call below, since a proxy's overridden setters write
        // through the injected context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Unlike hcp_id and ct_id on the next lines, hcpp_id is fetched as a string and converted
        // by Utils.properInt, so odd values follow that helper's rules rather than getInt's.
        realmSet$hcp_p_id(hcpObj.has("hcpp_id") ? Utils.properInt(hcpObj.getString("hcpp_id")) : 0);
        realmSet$hcpId(hcpObj.has("hcp_id") ? hcpObj.getInt("hcp_id") : 0);
        realmSet$ctId(hcpObj.has("ct_id") ? hcpObj.getInt("ct_id") : 0);
        // The title placeholder is "N/A", while crpName below uses "NA" and most text fields use
        // "". Code that tests for a placeholder must match the exact one for that field.
        realmSet$title(hcpObj.has("title") ? Utils.properString(hcpObj.getString("title")) : "N/A");
        realmSet$firstName(hcpObj.has("first_name") ? Utils.properString(hcpObj.getString("first_name")) : "");
        realmSet$lastName(hcpObj.has("last_name") ? Utils.properString(hcpObj.getString("last_name")) : "");
        realmSet$email(hcpObj.has("email") ? Utils.properString(hcpObj.getString("email")) : "");
        realmSet$mobile(hcpObj.has("mobile") ? Utils.properString(hcpObj.getString("mobile")) : "");
        // From here, several JSON keys differ from the field names: specialty→speciality,
        // qualifications→qualification, affiliate_hcos→affiliateHospital,
        // practicing_since→practiseSince, languages→language, awards→award. Searching by field
        // name will not find the key.
        realmSet$speciality(hcpObj.has("specialty") ? Utils.properString(hcpObj.getString("specialty")) : "");
        realmSet$qualification(hcpObj.has("qualifications") ? Utils.properString(hcpObj.getString("qualifications")) : "");
        realmSet$affiliateHospital(hcpObj.has("affiliate_hcos") ? Utils.properString(hcpObj.getString("affiliate_hcos")) : "");
        realmSet$practiseSince(hcpObj.has("practicing_since") ? Utils.properString(hcpObj.getString("practicing_since")) : "");
        realmSet$language(hcpObj.has("languages") ? Utils.properString(hcpObj.getString("languages")) : "");
        realmSet$award(hcpObj.has("awards") ? Utils.properString(hcpObj.getString("awards")) : "");
        // The && short-circuits, so getBoolean runs only when the key exists. If it exists but
        // holds neither a boolean nor "true"/"false", getBoolean throws JSONException.
        realmSet$isCorporate(hcpObj.has("corporate") && hcpObj.getBoolean("corporate"));
        realmSet$crpConsultsMonth(hcpObj.has("crp_consults_month") ? hcpObj.getInt("crp_consults_month") : 0);
        realmSet$crpConsultFee(hcpObj.has("crp_consult_fee") ? hcpObj.getInt("crp_consult_fee") : 0);
        realmSet$crpHcoId(hcpObj.has("crp_hco_id") ? hcpObj.getInt("crp_hco_id") : 0);
        // The default here is "NA", not the "N/A" used for title.
        realmSet$crpName(hcpObj.has("crp_name") ? Utils.properString(hcpObj.getString("crp_name")) : "NA");
        realmSet$clinic_name(hcpObj.has("practice_name") ? Utils.properString(hcpObj.getString("practice_name")) : "");
        realmSet$country(hcpObj.has("country") ? Utils.properString(hcpObj.getString("country")) : "");
        realmSet$state(hcpObj.has("state") ? Utils.properString(hcpObj.getString("state")) : "");
        realmSet$city(hcpObj.has("city") ? Utils.properString(hcpObj.getString("city")) : "");
        realmSet$address(hcpObj.has("addr_line1") ? Utils.properString(hcpObj.getString("addr_line1")) : "");
        realmSet$zip(hcpObj.has("zip") ? Utils.properString(hcpObj.getString("zip")) : "");
        realmSet$landline_phone(hcpObj.has("phone") ? Utils.properString(hcpObj.getString("phone")) : "");
        realmSet$imagePath(hcpObj.has("image_path") ? Utils.properString(hcpObj.getString("image_path")) : "");
        realmSet$blobKey(hcpObj.has("blob_key") ? Utils.properString(hcpObj.getString("blob_key")) : "");
        realmSet$servingUrl(hcpObj.has("serving_url") ? Utils.properString(hcpObj.getString("serving_url")) : "");
        realmSet$signatureServingURL(hcpObj.has("signature_serving_url") ? Utils.properString(hcpObj.getString("signature_serving_url")) : "");
        realmSet$signatureBlobKey(hcpObj.has("signature_blob_key") ? Utils.properString(hcpObj.getString("signature_blob_key")) : "");
        // The license number comes from hcp_license_number.
        realmSet$licenseNumber(hcpObj.has("hcp_license_number") ? Utils.properString(hcpObj.getString("hcp_license_number")) : "");
        realmSet$issueAuthority(hcpObj.has("issue_authority") ? Utils.properString(hcpObj.getString("issue_authority")) : "");
        realmSet$expertise(hcpObj.has("expertise") ? Utils.properString(hcpObj.getString("expertise")) : "");
        // Timestamps and the creator/updater emails (created_by_email, updated_by_email) are
        // stored exactly as received. Unlike the text fields above, they skip Utils.properString.
        realmSet$createdAt(hcpObj.has("created_at") ? hcpObj.getString("created_at") : "");
        realmSet$updatedAt(hcpObj.has("updated_at") ? hcpObj.getString("updated_at") : "");
        realmSet$createdBy(hcpObj.has("created_by_email") ? hcpObj.getString("created_by_email") : "");
        realmSet$updatedBy(hcpObj.has("updated_by_email") ? hcpObj.getString("updated_by_email") : "");
        realmSet$ooo_start_date(hcpObj.has("ooo_start_date") ? hcpObj.getString("ooo_start_date") : "");
        realmSet$ooo_end_date(hcpObj.has("ooo_end_date") ? hcpObj.getString("ooo_end_date") : "");
        // The JSON keys voice_calls, video_calls, online_consults and clinic_visit map to
        // hasVoiceFeature, hasVideoFeature, onLineConsult and clinicVisit, each defaulting to
        // false.
        realmSet$hasVoiceFeature(hcpObj.has("voice_calls") && hcpObj.getBoolean("voice_calls"));
        realmSet$hasVideoFeature(hcpObj.has("video_calls") && hcpObj.getBoolean("video_calls"));
        realmSet$onLineConsult(hcpObj.has("online_consults") && hcpObj.getBoolean("online_consults"));
        realmSet$clinicVisit(hcpObj.has("clinic_visit") && hcpObj.getBoolean("clinic_visit"));
    }

    /**
     * These getters read through realmGet$ rather than the field. On a managed proxy the public
     * fields are not populated, so direct field access would return defaults instead of stored
     * data.
     */
    public int getHcpId() { return realmGet$hcpId(); }
    public String getTitle() { return realmGet$title(); }
    public String getFirstName() { return realmGet$firstName(); }
    public String getLastName() { return realmGet$lastName(); }
    public String getSpeciality() { return realmGet$speciality(); }
    public String getServingUrl() { return realmGet$servingUrl(); }
    public boolean getOnLineConsult() { return realmGet$onLineConsult(); }

    /**
     * Every accessor pair from here to the end follows the same pattern. On this class it touches
     * the same-named field; on a Realm proxy the override redirects to managed storage, so callers
     * should use these methods rather than the fields.
     */
    @Override
    public int realmGet$crpHcoId() {
        return crpHcoId;
    }

    @Override
    public void realmSet$crpHcoId(int crpHcoId) {
        this.crpHcoId = crpHcoId;
    }

    @Override
    public int realmGet$crpConsultsMonth() {
        return crpConsultsMonth;
    }

    @Override
    public void realmSet$crpConsultsMonth(int crpConsultsMonth) {
        this.crpConsultsMonth = crpConsultsMonth;
    }

    @Override
    public int realmGet$crpConsultFee() {
        return crpConsultFee;
    }

    @Override
    public void realmSet$crpConsultFee(int crpConsultFee) {
        this.crpConsultFee = crpConsultFee;
    }

    @Override
    public boolean realmGet$isCorporate() {
        return isCorporate;
    }

    @Override
    public void realmSet$isCorporate(boolean isCorporate) {
        this.isCorporate = isCorporate;
    }

    @Override
    public String realmGet$crpName() {
        return crpName;
    }

    @Override
    public void realmSet$crpName(String crpName) {
        this.crpName = crpName;
    }

    @Override
    public boolean realmGet$clinicVisit() {
        return clinicVisit;
    }

    @Override
    public void realmSet$clinicVisit(boolean clinicVisit) {
        this.clinicVisit = clinicVisit;
    }

    @Override
    public boolean realmGet$onLineConsult() {
        return onLineConsult;
    }

    @Override
    public void realmSet$onLineConsult(boolean onLineConsult) {
        this.onLineConsult = onLineConsult;
    }

    @Override
    public boolean realmGet$hasVideoFeature() {
        return hasVideoFeature;
    }

    @Override
    public void realmSet$hasVideoFeature(boolean hasVideoFeature) {
        this.hasVideoFeature = hasVideoFeature;
    }

    @Override
    public boolean realmGet$hasVoiceFeature() {
        return hasVoiceFeature;
    }

    @Override
    public void realmSet$hasVoiceFeature(boolean hasVoiceFeature) {
        this.hasVoiceFeature = hasVoiceFeature;
    }

    @Override
    public String realmGet$ooo_start_date() {
        return ooo_start_date;
    }

    @Override
    public void realmSet$ooo_start_date(String ooo_start_date) {
        this.ooo_start_date = ooo_start_date;
    }

    @Override
    public String realmGet$ooo_end_date() {
        return ooo_end_date;
    }

    @Override
    public void realmSet$ooo_end_date(String ooo_end_date) {
        this.ooo_end_date = ooo_end_date;
    }

    @Override
    public String realmGet$createdBy() {
        return createdBy;
    }

    @Override
    public void realmSet$createdBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public String realmGet$updatedBy() {
        return updatedBy;
    }

    @Override
    public void realmSet$updatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String realmGet$expertise() {
        return expertise;
    }

    @Override
    public void realmSet$expertise(String expertise) {
        this.expertise = expertise;
    }

    @Override
    public String realmGet$licenseNumber() {
        return licenseNumber;
    }

    @Override
    public void realmSet$licenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    @Override
    public String realmGet$issueAuthority() {
        return issueAuthority;
    }

    @Override
    public void realmSet$issueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    @Override
    public String realmGet$signatureBlobKey() {
        return signatureBlobKey;
    }

    @Override
    public void realmSet$signatureBlobKey(String signatureBlobKey) {
        this.signatureBlobKey = signatureBlobKey;
    }

    @Override
    public String realmGet$signatureServingURL() {
        return signatureServingURL;
    }

    @Override
    public void realmSet$signatureServingURL(String signatureServingURL) {
        this.signatureServingURL = signatureServingURL;
    }

    @Override
    public String realmGet$servingUrl() {
        return servingUrl;
    }

    @Override
    public void realmSet$servingUrl(String servingUrl) {
        this.servingUrl = servingUrl;
    }

    @Override
    public int realmGet$hcp_p_id() {
        return hcp_p_id;
    }

    @Override
    public void realmSet$hcp_p_id(int hcp_p_id) {
        this.hcp_p_id = hcp_p_id;
    }

    @Override
    public int realmGet$hcpId() {
        return hcpId;
    }

    /**
     * On a managed object Realm rejects changes to a primary key, so only unmanaged instances can
     * change hcpId.
     */
    @Override
    public void realmSet$hcpId(int hcpId) {
        this.hcpId = hcpId;
    }

    @Override
    public int realmGet$ctId() {
        return ctId;
    }

    @Override
    public void realmSet$ctId(int ctId) {
        this.ctId = ctId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String realmGet$landline_phone() {
        return landline_phone;
    }

    @Override
    public void realmSet$landline_phone(String landline_phone) {
        this.landline_phone = landline_phone;
    }

    @Override
    public String realmGet$practiseSince() {
        return practiseSince;
    }

    @Override
    public void realmSet$practiseSince(String practiseSince) {
        this.practiseSince = practiseSince;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public String realmGet$award() {
        return award;
    }

    @Override
    public void realmSet$award(String award) {
        this.award = award;
    }

    @Override
    public String realmGet$speciality() {
        return speciality;
    }

    @Override
    public void realmSet$speciality(String speciality) {
        this.speciality = speciality;
    }

    @Override
    public String realmGet$qualification() {
        return qualification;
    }

    @Override
    public void realmSet$qualification(String qualification) {
        this.qualification = qualification;
    }

    @Override
    public String realmGet$affiliateHospital() {
        return affiliateHospital;
    }

    @Override
    public void realmSet$affiliateHospital(String affiliateHospital) {
        this.affiliateHospital = affiliateHospital;
    }

    @Override
    public String realmGet$clinic_name() {
        return clinic_name;
    }

    @Override
    public void realmSet$clinic_name(String clinic_name) {
        this.clinic_name = clinic_name;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }

    /**
     * imagePath, blobKey and servingUrl are filled from image_path, blob_key and serving_url. The
     * signature image's key and URL are kept apart in signatureBlobKey and signatureServingURL.
     */
    @Override
    public String realmGet$imagePath() {
        return imagePath;
    }

    @Override
    public void realmSet$imagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String realmGet$blobKey() {
        return blobKey;
    }

    @Override
    public void realmSet$blobKey(String blobKey) {
        this.blobKey = blobKey;
    }
}
