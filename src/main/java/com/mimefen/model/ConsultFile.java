/*
 * Models a consultation file stored through Realm and keyed by fileId. It is filled either through
 * its setters or from a JSON record whose keys use snake_case names.
 */
package com.mimefen.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultFile extends RealmObject {

    /**
     * Realm primary key; every JSON record without file_id gets 0, so all such records share that
     * key value.
     */
    @PrimaryKey
    private int fileId;

    private int hcpId;
    private int constId;
    private int memId;
    private int userId;
    private String desc;
    private String servingUrl;
    private String blobKey;


    /**
     * No-argument constructor required by Realm.
     */
    public ConsultFile() {
        // default constructor
    }


    /**
     * Missing integer keys become 0 and missing strings become "". desc is read from the
     * "description" key. A present key with a non-numeric value makes getInt throw JSONException.
     */
    public ConsultFile(JSONObject jsonObject) throws JSONException {
        setHcpId(jsonObject.has("hcp_id") ? jsonObject.getInt("hcp_id") : 0);
        setFileId(jsonObject.has("file_id") ? jsonObject.getInt("file_id") : 0);
        setConstId(jsonObject.has("const_id") ? jsonObject.getInt("const_id") : 0);
        setMemId(jsonObject.has("mem_id") ? jsonObject.getInt("mem_id") : 0);
        setUserId(jsonObject.has("user_id") ? jsonObject.getInt("user_id") : 0);

        setDesc(jsonObject.has("description") ? jsonObject.getString("description") : "");
        setServingUrl(jsonObject.has("serving_url") ? jsonObject.getString("serving_url") : "");
        setBlobKey(jsonObject.has("blob_key") ? jsonObject.getString("blob_key") : "");

    }


    public int getHcpId() {
        return hcpId;
    }

    public void setHcpId(int hcpId) {
        this.hcpId = hcpId;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getConstId() {
        return constId;
    }

    public void setConstId(int constId) {
        this.constId = constId;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getServingUrl() {
        return servingUrl;
    }

    public void setServingUrl(String servingUrl) {
        this.servingUrl = servingUrl;
    }

    public String getBlobKey() {
        return blobKey;
    }

    public void setBlobKey(String blobKey) {
        this.blobKey = blobKey;
    }
}
