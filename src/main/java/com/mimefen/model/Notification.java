/*
 * Realm-stored notification record built from a server JSON object, with each absent key falling
 * back to 0, an empty string or false. The JSON constructor fills only the server fields. The
 * no-argument constructor lets Realm create instances itself.
 */
package com.mimefen.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for notifications
 */

public class Notification extends RealmObject {

    /**
     * Realm primary key, so notifications sharing an ntfId map to one stored row; a missing ntf_id
     * gives 0.
     */
    @PrimaryKey
    private int ntfId;
    private int artId;
    private int hcpId;
    private int memId;
    private int userId;
    private int hcoId;
    private String message;
    private String title;
    private String createdAt;
    private String type;
    private boolean hasRead;
    /**
     * doctorName, speciality and servingURL are never filled from JSON and stay null until their
     * setters run.
     */
    private String doctorName;
    private String speciality;
    private String servingURL;
    /**
     * Not read from JSON, so it starts false on every parsed notification.
     */
    private boolean isChecked;

    /**
     * Each int key is read only when present. art_id and hcp_id also turn a JSON null into 0. A
     * null under any other int key makes getInt throw JSONException, which the constructor passes
     * on to the caller.
     */
    public Notification(JSONObject json) throws JSONException {
        ntfId = json.has("ntf_id") ? json.getInt("ntf_id") : 0;
        artId = json.has("art_id") && !json.isNull("art_id") ? json.getInt("art_id") : 0;
        hcpId = json.has("hcp_id") && !json.isNull("hcp_id") ? json.getInt("hcp_id") : 0;
        memId = json.has("mem_id") ? json.getInt("mem_id") : 0;
        userId = json.has("user_id") ? json.getInt("user_id") : 0;
        hcoId = json.has("hco_id") ? json.getInt("hco_id") : 0;
        message = json.has("message") ? json.getString("message") : "";
        title = json.has("title") ? json.getString("title") : "";
        createdAt = json.has("created_at") ? json.getString("created_at") : "";
        type = json.has("type") ? json.getString("type") : "";
        // The short-circuit keeps getBoolean from running on a missing key, so an absent user_read
        // means unread. A present non-boolean value throws JSONException.
        hasRead = json.has("user_read") && json.getBoolean("user_read");
    }

    /**
     * Realm needs this public no-argument constructor to instantiate objects it loads.
     */
    public Notification() {

    }

    public int getArtId() {
        return artId;
    }

    public void setArtId(int artId) {
        this.artId = artId;
    }

    public int getHcpId() {
        return hcpId;
    }

    public void setHcpId(int hcpId) {
        this.hcpId = hcpId;
    }

    public int getMemId() {
        return memId;
    }

    public void setMemId(int memId) {
        this.memId = memId;
    }

    public int getNtfId() {
        return ntfId;
    }

    public void setNtfId(int ntfId) {
        this.ntfId = ntfId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getHcoId() {
        return hcoId;
    }

    public void setHcoId(int hcoId) {
        this.hcoId = hcoId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getServingURL() {
        return servingURL;
    }

    public void setServingURL(String servingURL) {
        this.servingURL = servingURL;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
