/*
 * Holds one diet restriction entry for Realm, built from a server JSON object or left empty by the
 * no-argument constructor. No field is marked as primary key, so Realm does not enforce a unique
 * cdrId. Absent numeric keys become 0 and absent text becomes an empty string. The draft flag is
 * local state that the JSON never sets.
 */
package com.mimefen.model;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

public class Diet extends RealmObject {
    private int cdrId;

    private int constId;

    public int getConstId() {
        return constId;
    }

    public void setConstId(int constId) {
        this.constId = constId;
    }

    private int hcpId;

    private int memId;

    private int userId;

    private String dietDesc;

    /**
     * isInDraft starts false for every JSON-built Diet and changes only through setInDraft.
     */
    private boolean isInDraft;

    private String createdAt;

    private String createdBy;

    private String updatedAt;

    private String updatedBy;

    public Diet(JSONObject object) throws JSONException {
        // getInt throws JSONException when a present id cannot be converted, so one malformed
        // field rejects the whole entry.
        this.cdrId = object.has("cdr_id") ? object.getInt("cdr_id") : 0;
        this.hcpId = object.has("hcp_id") ? object.getInt("hcp_id") : 0;
        this.constId = object.has("const_id") ? object.getInt("const_id") : 0;
        this.memId = object.has("mem_id") ? object.getInt("mem_id") : 0;
        this.userId = object.has("user_id") ? object.getInt("user_id") : 0;
        // The description text is taken from the diet_restriction_item key.
        this.dietDesc = object.has("diet_restriction_item") ? object.getString("diet_restriction_item") : "";
        this.isInDraft = false;
        this.createdAt = object.has("created_at") ? object.getString("created_at") : "";
        // createdBy and updatedBy hold the values of the created_by_email and updated_by_email
        // keys, not numeric ids.
        this.createdBy = object.has("created_by_email") ? object.getString("created_by_email") : "";
        this.updatedAt = object.has("updated_at") ? object.getString("updated_at") : "";
        this.updatedBy = object.has("updated_by_email") ? object.getString("updated_by_email") : "";

    }

    /**
     * Realm uses this no-argument constructor; it leaves isInDraft false, the ints 0 and the
     * strings null.
     */
    public Diet() {

    }

    public int getCdrId() {
        return cdrId;
    }

    public void setCdrId(int cdrId) {
        this.cdrId = cdrId;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDietDesc() {
        return dietDesc;
    }

    public void setDietDesc(String dietDesc) {
        this.dietDesc = dietDesc;
    }

    public boolean isInDraft() {
        return isInDraft;
    }

    public void setInDraft(boolean inDraft) {
        isInDraft = inDraft;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
