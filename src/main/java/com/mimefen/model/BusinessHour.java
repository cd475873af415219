package com.mimefen.model;

import com.mimefen.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class to store the business hours
 */
public class BusinessHour extends RealmObject {
    private int hcpId;
    private int hcoId;
    private int bhId;
    private String dayOfW;
    private String startHours;
    private String endHours;
    private String desc;
    private String createdBy;
    private String updatedBy;
    private String createdAt;
    private String updateAt;
    /**
     * This is the primary key, so Realm treats two records with the same ctId as one row. A body
     * without "ct_id" gives 0, so every such record shares key 0.
     */
    @PrimaryKey
    private int ctId;

    /**
     * Constructor to initialize from JSON
     *
     * @param object
     * @throws JSONException
     */
    public BusinessHour(JSONObject object) throws JSONException {
        // Missing ids default to 0 rather than failing. For bhId, 0 is what hasBusinessId reads as
        // no usable id.
        this.hcpId = object.has("hcp_id") ? object.getInt("hcp_id") : 0;
        this.hcoId = object.has("hco_id") ? object.getInt("hco_id") : 0;
        // bh_id is read with getString and then converted by Utils.properInt, unlike the other
        // ids. getString also accepts a numeric value, so it may arrive as a number or a string.
        this.bhId = object.has("bh_id") ? Utils.properInt(object.getString("bh_id")) : 0;
        this.ctId = object.has("ct_id") ? object.getInt("ct_id") : 0;
        // For absent keys these text fields get an empty string, not null.
        this.dayOfW = object.has("days_of_week") ? Utils.properString(object.getString("days_of_week")) : "";
        this.startHours = object.has("start_hours") ? Utils.properString(object.getString("start_hours")) : "";
        this.endHours = object.has("end_hours") ? Utils.properString(object.getString("end_hours")) : "";
        this.desc = object.has("description") ? Utils.properString(object.getString("description")) : "";
        // Timestamps and the creator and updater emails are kept exactly as received, with no
        // parsing or cleanup.
        this.createdAt = object.has("created_at") ? object.getString("created_at") : "";
        this.updateAt = object.has("updated_at") ? object.getString("updated_at") : "";
        this.createdBy = object.has("created_by_email") ? object.getString("created_by_email") : "";
        this.updatedBy = object.has("updated_by_email") ? object.getString("updated_by_email") : "";
    }

    /**
     * Default constructor
     */
    public BusinessHour() {

    }

    /**
     * Getter for ctId
     *
     * @return ctId
     */
    public int getCtId() {
        return ctId;
    }

    /**
     * Setter for ctId
     */
    public void setCtId(int ctId) {
        this.ctId = ctId;
    }

    /**
     * Getter for hcpId
     *
     * @return hcpId
     */
    public int getHcpId() {
        return hcpId;
    }

    /**
     * setter for hcpId
     */
    public void setHcpId(int hcpId) {
        this.hcpId = hcpId;
    }

    /**
     * getter for hcoId
     *
     * @return hcoId
     */
    public int getHcoId() {
        return hcoId;
    }

    /**
     * Setter for hcoId
     */
    public void setHcoId(int hcoId) {
        this.hcoId = hcoId;
    }

    /**
     * Getter for bhId
     *
     * @return bhId
     */
    public int getBhId() {
        return bhId;
    }

    /**
     * setter for bhId
     */
    public void setBhId(int bhId) {
        this.bhId = bhId;
    }

    /**
     * Getter for dayOfW
     *
     * @return dayOfW
     */
    public String getDayOfW() {
        return dayOfW;
    }

    /**
     * setter for dayOfW
     */
    public void setDayOfW(String dayOfW) {
        this.dayOfW = dayOfW;
    }

    /**
     * Getter for startHours
     *
     * @return startHours
     */
    public String getStartHours() {
        return startHours;
    }

    /**
     * setter for startHours
     */
    public void setStartHours(String startHours) {
        this.startHours = startHours;
    }

    /**
     * Getter for endHours
     *
     * @return endHours
     */
    public String getEndHours() {
        return endHours;
    }

    /**
     * setter for endHours
     */
    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    /**
     * Getter for desc
     *
     * @return desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * setter for desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Getter for Created at
     *
     * @return createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * setter for createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Getter for updateAt
     *
     * @return updateAt
     */
    public String getUpdateAt() {
        return updateAt;
    }

    /**
     * Setter for UpdateAt
     */
    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    /**
     * Getter for createdBy
     *
     * @return createdBy
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Setter for createdBy
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Getter for updatedBy
     *
     * @return updatedBy
     */
    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Setter for updatedBy
     */
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Utility to check for usable Business Hour Id
     *
     * @return boolean
     */
    public boolean hasBusinessId() {
        // Only positive ids count. A record built from JSON without "bh_id" has 0 and reports
        // false.
        return bhId > 0;
    }
}
