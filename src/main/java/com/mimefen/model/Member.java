/*
 * Stores one person's profile and health details as a Realm object keyed by memId, created empty
 * or filled from a server JSON object. The JSON constructor copies each known key into its field,
 * using an empty string, 0 or false when the key is absent. Several keys are renamed on the way
 * in, such as addr_line1 to address and medical_conditions to medicalHistory. Getters and setters
 * only read and write the fields, and isFemale derives a check from the stored gender text.
 */
package com.mimefen.model;

import android.text.TextUtils;

import com.mimefen.utils.ParseUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm manages instances of this class, hence the public no-argument constructor below alongside
 * the JSON one.
 */
public class Member extends RealmObject {

    /**
     * Primary key: a JSON object with no mem_id gets 0, so all such members share that key.
     */
    @PrimaryKey
    private int memId;
    private int userId;
    private String gender;
    private String dob;
    private String bloodGroup;
    private String mobilePh;
    private String firstName;
    private String lastName;
    private String email;
    private String state;
    private String country;
    private String address;
    private String city;
    private String zip;
    private String profession;
    private String qualifications;
    /**
     * Not read by the JSON constructor, so it stays null until setOtherPreferredLanguage is
     * called.
     */
    private String otherPreferredLanguage;
    /**
     * Read from the integer key primary_user, not from a JSON boolean; an absent key means false.
     */
    private boolean isPrimaryUser;
    private String type;
    private boolean disableNotifications;

    /**
     * Text health fields: each holds whatever string the server sent under its key, or "" if the
     * key is absent.
     */
    private String allergies;
    private String barcode;
    private String uhId;
    private String imagePath;
    private String blobKey;
    private String servingUrl;
    private String medicalHistory;
    private String currentMedication;
    private String medInfo;
    /**
     * The four audit fields keep the server's text as received; nothing here parses the timestamps
     * or checks the emails.
     */
    private String createdAt;
    private String updateAt;
    private String createdBy;
    private String updatedBy;

    /**
     * Unlike primary_user and disable_notifications, these four flags are read as JSON booleans
     * rather than integers.
     */
    private boolean hypertension;
    private boolean hypothyroidism;
    private boolean diabetes;
    private boolean planningPreg3Mths;
    private String maritalStatus;

    public Member() {
    }

    /**
     * Every has() check runs before the matching getter, so an absent key only takes the default.
     * A present key whose value cannot be converted throws JSONException, and no Member is
     * returned. String values are taken as they are, so a field holds "" for a missing key but may
     * hold any text the server sent.
     */
    public Member(JSONObject member) throws JSONException {
        memId = member.has("mem_id") ? member.getInt("mem_id") : 0;
        userId = member.has("user_id") ? member.getInt("user_id") : 0;
        // gender is the input to isFemale, so leaving it "" when the key is missing makes that
        // member count as female.
        gender = member.has("gender") ? member.getString("gender") : "";
        // dob is kept as the raw string; no date format is checked here.
        dob = member.has("dob") ? member.getString("dob") : "";
        bloodGroup = member.has("blood_group") ? member.getString("blood_group") : "";
        mobilePh = member.has("mobile_ph") ? member.getString("mobile_ph") : "";
        firstName = member.has("first_name") ? member.getString("first_name") : "";
        lastName = member.has("last_name") ? member.getString("last_name") : "";
        email = member.has("email") ? member.getString("email") : "";
        state = member.has("state") ? member.getString("state") : "";
        country = member.has("country") ? member.getString("country") : "";
        // The JSON key addr_line1 is the only address line copied; no other address key is read.
        address = member.has("addr_line1") ? member.getString("addr_line1") : "";
        city = member.has("city") ? member.getString("city") : "";
        zip = member.has("zip") ? member.getString("zip") : "";
        profession = member.has("profession") ? member.getString("profession") : "";
        qualifications = member.has("qualifications") ? member.getString("qualifications") : "";

        // The && short-circuits, so getInt runs only when primary_user is present. Its integer is
        // then handed to ParseUtils.parseBoolean, and a value that is not an integer throws before
        // that call. disable_notifications below follows the same path.
        isPrimaryUser = member.has("primary_user") && ParseUtils.parseBoolean(member.getInt("primary_user"));
        type = member.has("type") ? member.getString("type") : "";
        disableNotifications = member.has("disable_notifications") && ParseUtils.parseBoolean(member.getInt("disable_notifications"));

        barcode = member.has("barcode") ? member.getString("barcode") : "";
        // Server key uhid fills uhId; current_medications and medical_conditions below likewise
        // land in currentMedication and medicalHistory.
        uhId = member.has("uhid") ? member.getString("uhid") : "";
        allergies = member.has("allergies") ? member.getString("allergies") : "";
        medInfo = member.has("med_info") ? member.getString("med_info") : "";
        currentMedication = member.has("current_medications") ? member.getString("current_medications") : "";
        medicalHistory = member.has("medical_conditions") ? member.getString("medical_conditions") : "";

        // imagePath, blobKey and servingUrl are stored as three separate strings; nothing here
        // links them or checks that they agree.
        imagePath = member.has("image_path") ? member.getString("image_path") : "";
        blobKey = member.has("blob_key") ? member.getString("blob_key") : "";
        servingUrl = member.has("serving_url") ? member.getString("serving_url") : "";
        // getBoolean is reached only when the key exists, so a missing hypertension key leaves the
        // flag false rather than throwing.
        hypertension = member.has("hypertension") && member.getBoolean("hypertension");
        hypothyroidism = member.has("hypothyroidism") && member.getBoolean("hypothyroidism");
        diabetes = member.has("diabetes") && member.getBoolean("diabetes");
        planningPreg3Mths = member.has("planning_preg_three_mths") && member.getBoolean("planning_preg_three_mths");
        // maritalStatus follows the string pattern even though it sits among the boolean health
        // flags.
        maritalStatus = member.has("marital_status") ? member.getString("marital_status") : "";

        createdAt = member.has("created_at") ? member.getString("created_at") : "";
        updateAt = member.has("updated_at") ? member.getString("updated_at") : "";
        // The creator and updater come from the *_email keys, so createdBy and updatedBy hold
        // email text.
        createdBy = member.has("created_by_email") ? member.getString("created_by_email") : "";
        updatedBy = member.has("updated_by_email") ? member.getString("updated_by_email") : "";
    }

    public int getMemId() {
        return memId;
    }

    public void setMemId(int memId) {
        this.memId = memId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getMobilePh() {
        return mobilePh;
    }

    public void setMobilePh(String mobilePh) {
        this.mobilePh = mobilePh;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public String getOtherPreferredLanguage() {
        return otherPreferredLanguage;
    }

    public void setOtherPreferredLanguage(String otherPreferredLanguage) {
        this.otherPreferredLanguage = otherPreferredLanguage;
    }

    public boolean isPrimaryUser() {
        return isPrimaryUser;
    }

    public void setPrimaryUser(boolean primaryUser) {
        isPrimaryUser = primaryUser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isDisableNotifications() {
        return disableNotifications;
    }

    public void setDisableNotifications(boolean disableNotifications) {
        this.disableNotifications = disableNotifications;
    }

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getUhId() {
        return uhId;
    }

    public void setUhId(String uhId) {
        this.uhId = uhId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBlobKey() {
        return blobKey;
    }

    public void setBlobKey(String blobKey) {
        this.blobKey = blobKey;
    }

    public String getServingUrl() {
        return servingUrl;
    }

    public void setServingUrl(String servingUrl) {
        this.servingUrl = servingUrl;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public String getCurrentMedication() {
        return currentMedication;
    }

    public void setCurrentMedication(String currentMedication) {
        this.currentMedication = currentMedication;
    }

    public String getMedInfo() {
        return medInfo;
    }

    public void setMedInfo(String medInfo) {
        this.medInfo = medInfo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Reports the flag as stored; false covers both a JSON false and a missing key.
     */
    public boolean hasHypertension() {
        return hypertension;
    }

    public void setHypertension(boolean hypertension) {
        this.hypertension = hypertension;
    }

    public boolean hasHypothyroidism() {
        return hypothyroidism;
    }

    public void setHypothyroidism(boolean hypothyroidism) {
        this.hypothyroidism = hypothyroidism;
    }

    public boolean hasDiabetes() {
        return diabetes;
    }

    public void setDiabetes(boolean diabetes) {
        this.diabetes = diabetes;
    }

    /**
     * True only after a JSON true under planning_preg_three_mths or a setter call.
     */
    public boolean isPlanningPreg3Mths() {
        return planningPreg3Mths;
    }

    public void setPlanningPreg3Mths(boolean planningPreg3Mths) {
        this.planningPreg3Mths = planningPreg3Mths;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    /** An unknown gender counts as female. */
    public boolean isFemale() {
        // For gender null or "", the isEmpty test returns true. "Female" and "f" match
        // case-insensitively and return true. "M", "male" or " " (a single space, which is not
        // empty) return false.
        return TextUtils.isEmpty(gender) || "female".equalsIgnoreCase(gender) || "F".equalsIgnoreCase(gender);
    }
}
