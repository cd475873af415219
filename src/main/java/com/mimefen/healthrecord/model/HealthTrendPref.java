/*
 * Stores subscription and reminder settings for one health trend as a Realm object keyed by htpId
 * and linked to a trend id, user id and member id. It also holds the trend's code, name,
 * description and following flag, a reminder frequency, and two numbered day/date and time pairs.
 * The JSON constructor maps snake_case keys onto these fields, reading ids as text passed through
 * Utils.properInt, and uses 0, an empty string or false where a key is missing. Unlike
 * HealthTrendData, its setters return void, so they cannot be chained.
 */
package com.mimefen.healthrecord.model;

import com.mimefen.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthTrendPref extends RealmObject {

    /**
     * Realm primary key taken from "htp_id". HealthTrendData keeps a field read from the same key
     * name.
     */
    @PrimaryKey
    private int htpId;
    private int htId;
    private int userId;
    private int memId;
    private String htCode;
    private String htName;
    private String htDesc;
    /**
     * Filled from the JSON key "following". getBoolean accepts a boolean or the strings "true" and
     * "false", and throws JSONException for any other value.
     */
    private boolean isSubscribed;
    /**
     * Reminder settings are kept as raw strings with no parsing or validation here. The day/date
     * and time fields pair up by their trailing number, 1 or 2.
     */
    private String reminderFrequency;
    private String reminderDayDate1;
    private String reminderTime1;
    private String reminderTime2;
    private String reminderDayDate2;
    private String createdAt;
    private String updatedAt;
    private String createdBy;
    private String updatedBy;

    /***
     * Default constructor required by Realm.
     */
    public HealthTrendPref() {
        super();
    }

    /**
     * Ids are read with getString and converted by Utils.properInt instead of getInt, so
     * conversion of a value such as "12", or a number turned into text, is left to that helper.
     */
    public HealthTrendPref(JSONObject data) throws JSONException {

        this.htpId = data.has("htp_id") ? Utils.properInt(data.getString("htp_id")) : 0;
        this.htId = data.has("ht_id") ? Utils.properInt(data.getString("ht_id")) : 0;
        this.userId = data.has("user_id") ? Utils.properInt(data.getString("user_id")) : 0;
        this.memId = data.has("mem_id") ? Utils.properInt(data.getString("mem_id")) : 0;
        this.htCode = data.has("ht_code") ? data.getString("ht_code") : "";
        this.htName = data.has("ht_name") ? data.getString("ht_name") : "";
        this.htDesc = data.has("ht_description") ? data.getString("ht_description") : "";
        // A missing "following" key leaves the preference marked as not subscribed.
        this.isSubscribed = data.has("following") ? data.getBoolean("following") : false;
        this.reminderFrequency = data.has("reminder_frequency") ? data.getString("reminder_frequency") : "";
        this.reminderDayDate1 = data.has("reminder_day_date_1") ? data.getString("reminder_day_date_1") : "";
        this.reminderTime1 = data.has("reminder_time_1") ? data.getString("reminder_time_1") : "";
        this.reminderTime2 = data.has("reminder_time_2") ? data.getString("reminder_time_2") : "";
        this.reminderDayDate2 = data.has("reminder_day_date_2") ? data.getString("reminder_day_date_2") : "";
        this.createdAt = data.has("created_at") ? data.getString("created_at") : "";
        this.updatedAt = data.has("updated_at") ? data.getString("updated_at") : "";
        this.createdBy = data.has("created_by_email") ? data.getString("created_by_email") : "";
        this.updatedBy = data.has("updated_by_email") ? data.getString("updated_by_email") : "";
    }

    public int getHtpId() {
        return htpId;
    }

    public void setHtpId(int htpId) {
        this.htpId = htpId;
    }

    public int getHtId() {
        return htId;
    }

    public void setHtId(int htId) {
        this.htId = htId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMemId() {
        return memId;
    }

    public void setMemId(int memId) {
        this.memId = memId;
    }

    public String getHtCode() {
        return htCode;
    }

    public void setHtCode(String htCode) {
        this.htCode = htCode;
    }

    public String getHtName() {
        return htName;
    }

    public void setHtName(String htName) {
        this.htName = htName;
    }

    public String getHtDesc() {
        return htDesc;
    }

    public void setHtDesc(String htDesc) {
        this.htDesc = htDesc;
    }

    /**
     * Accessors follow the JavaBeans boolean pattern, isSubscribed() and setSubscribed(), for the
     * field isSubscribed.
     */
    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public String getReminderFrequency() {
        return reminderFrequency;
    }

    public void setReminderFrequency(String reminderFrequency) {
        this.reminderFrequency = reminderFrequency;
    }

    public String getReminderDayDate1() {
        return reminderDayDate1;
    }

    public void setReminderDayDate1(String reminderDayDate1) {
        this.reminderDayDate1 = reminderDayDate1;
    }

    public String getReminderTime1() {
        return reminderTime1;
    }

    public void setReminderTime1(String reminderTime1) {
        this.reminderTime1 = reminderTime1;
    }

    public String getReminderTime2() {
        return reminderTime2;
    }

    public void setReminderTime2(String reminderTime2) {
        this.reminderTime2 = reminderTime2;
    }

    public String getReminderDayDate2() {
        return reminderDayDate2;
    }

    public void setReminderDayDate2(String reminderDayDate2) {
        this.reminderDayDate2 = reminderDayDate2;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Audit fields are plain strings copied from JSON. No setter here changes updatedAt or
     * updatedBy when another field changes.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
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

    /**
     * Each setter assigns its argument as given, null included, and returns nothing.
     */
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
