/*
 * Holds one recorded health-trend reading as a Realm object keyed by htdId and linked by id to a
 * preference (htpId) and a trend (htId, htCode). The JSON constructor fills every field from
 * snake_case keys and substitutes 0 or an empty string for any key that is absent. Setters return
 * the same instance, so assignments can be chained, for example new
 * HealthTrendData().setHtdId(5).setValue1("120").
 */
package com.mimefen.healthrecord.model;

import com.mimefen.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthTrendData extends RealmObject {

    /**
     * Realm primary key, read from "htd_id", and 0 when that key is absent.
     */
    @PrimaryKey
    private int htdId;
    private int htpId;
    private int htId;
    private String htCode;
    private int userId;
    private int memId;
    private int constId;
    /**
     * Both readings are kept as text exactly as received, so any numeric use needs the caller to
     * parse them first.
     */
    private String value1;
    private String value2;
    /**
     * Capture time as a long. The constructor reads "capture_date" with getString, which also
     * turns a numeric JSON value into text, and then converts it through Utils.properLong.
     */
    private long captureDate;
    private String notes;
    private String createdAt;
    private String updatedAt;
    /**
     * These two fields hold values read from "created_by_email" and "updated_by_email", not from
     * keys named created_by or updated_by.
     */
    private String createdBy;
    private String updatedBy;

    /**
     * No-argument constructor that Realm uses to create instances. All fields keep Java defaults
     * here, so the strings start as null rather than empty as they do in the JSON constructor.
     */
    public HealthTrendData() {
        super();
    }

    /**
     * Each has() check guards a getter that would otherwise throw JSONException on a missing key.
     * getInt still throws when a key is present but its value cannot be read as a number, such as
     * "abc".
     */
    public HealthTrendData(JSONObject data) throws JSONException {
        this.htdId = data.has("htd_id") ? data.getInt("htd_id") : 0;
        this.htpId = data.has("htp_id") ? data.getInt("htp_id") : 0;
        this.htId =  data.has("ht_id") ? data.getInt("ht_id") : 0;
        this.htCode = data.has("ht_code") ? data.getString("ht_code") : "";
        this.userId = data.has("user_id") ? data.getInt("user_id") : 0;
        this.memId = data.has("mem_id") ? data.getInt("mem_id") : 0;
        this.constId = data.has("const_id") ? data.getInt("const_id") : 0;
        this.value1 = data.has("value_1") ? data.getString("value_1") : "";
        this.value2 = data.has("value_2") ? data.getString("value_2") : "";
        this.captureDate = data.has("capture_date") ? Utils.properLong(data.getString("capture_date")) : 0;
        this.notes = data.has("notes") ? data.getString("notes") : "";
        this.createdAt = data.has("created_at") ? data.getString("created_at") : "";
        this.updatedAt = data.has("updated_at") ? data.getString("updated_at") : "";
        this.createdBy = data.has("created_by_email") ? data.getString("created_by_email") : "";
        this.updatedBy = data.has("updated_by_email") ? data.getString("updated_by_email") : "";
    }

    public int getHtdId() {
        return htdId;
    }

    /**
     * Each setter returns this so several assignments can be made in one chained expression.
     */
    public HealthTrendData setHtdId(int htdId) {
        this.htdId = htdId;
        return this;
    }

    public int getHtpId() {
        return htpId;
    }

    public HealthTrendData setHtpId(int htpId) {
        this.htpId = htpId;
        return this;
    }

    public int getHtId() {
        return htId;
    }

    public HealthTrendData setHtId(int htId) {
        this.htId = htId;
        return this;
    }

    public String getHtCode() {
        return htCode;
    }

    public HealthTrendData setHtCode(String htCode) {
        this.htCode = htCode;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public HealthTrendData setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getMemId() {
        return memId;
    }

    public HealthTrendData setMemId(int memId) {
        this.memId = memId;
        return this;
    }

    public int getConstId() {
        return constId;
    }

    public HealthTrendData setConstId(int constId) {
        this.constId = constId;
        return this;
    }

    public String getValue1() {
        return value1;
    }

    public HealthTrendData setValue1(String value1) {
        this.value1 = value1;
        return this;
    }

    public String getValue2() {
        return value2;
    }

    public HealthTrendData setValue2(String value2) {
        this.value2 = value2;
        return this;
    }

    public long getCaptureDate() {
        return captureDate;
    }

    /**
     * Stores the long as given with no conversion, so callers should use the same unit the
     * constructor gets from Utils.properLong.
     */
    public HealthTrendData setCaptureDate(long captureDate) {
        this.captureDate = captureDate;
        return this;
    }

    public String getNotes() {
        return notes;
    }

    public HealthTrendData setNotes(String notes) {
        this.notes = notes;
        return this;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public HealthTrendData setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public HealthTrendData setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public HealthTrendData setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
        return this;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Like every setter in this class, this stores its argument unchecked, null included.
     */
    public HealthTrendData setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
        return this;
    }
}
