/*
 * A Realm-stored user record keyed by userId, filled either one field at a time through its
 * setters or in one pass from a server JSON object. The JSON constructor maps snake_case keys to
 * fields and puts 0 or an empty string in place of any absent key, so every field is set after
 * construction. Realm needs the public no-argument constructor to create instances itself, and it
 * leaves every field at its default.
 */
package com.mimefen.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class User extends RealmObject {


    /**
     * Realm keeps at most one User per userId, so every record built from JSON that lacks user_id
     * shares the key 0.
     */
    @PrimaryKey
    private int userId;
    private String name;
    private String email;
    private String mobile;
    private String source;
    private String status;
    private String createdAt;
    private String updatedAt;
    private String createdBy;
    private String updatedBy;
    private String verified;

    public User(){}

    /**
     * Each key is checked with has() before it is read, so a missing key falls back to a default
     * instead of throwing. A key that is present but can't be coerced, such as a non-numeric
     * user_id, still makes getInt throw JSONException.
     */
    public User(JSONObject json) throws JSONException{
        userId = (json.has("user_id") ? json.getInt("user_id") : 0);
        name = (json.has("name") ? json.getString("name") : "");
        email = (json.has("email") ? json.getString("email") : "");
        mobile = (json.has("mobile") ? json.getString("mobile") : "");
        source = (json.has("source") ? json.getString("source") : "");
        status = (json.has("status") ? json.getString("status") : "");
        createdAt = (json.has("created_at") ? json.getString("created_at") : "");
        updatedAt = (json.has("updated_at") ? json.getString("updated_at") : "");
        // createdBy and updatedBy hold the creator's and updater's email addresses, read from the
        // *_by_email keys.
        createdBy = (json.has("created_by_email") ? json.getString("created_by_email") : "");
        updatedBy = (json.has("updated_by_email") ? json.getString("updated_by_email") : "");
        // verified is filled from verification_code_ph and kept as the raw string.
        verified = (json.has("verification_code_ph") ? json.getString("verification_code_ph") : "");
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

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

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }
}
