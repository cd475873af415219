/*
 * Represents one service record stored in Realm, keyed by srvId and filled from a server JSON
 * object. Every id and the fee are read with getInt; missing keys become 0 and missing text
 * becomes an empty string. Setters return the same instance so calls chain, for example new
 * ConsultService().setSrvId(5).setServiceFee(200) leaves srvId 5 and serviceFee 200 on one object.
 */
package com.mimefen.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultService extends RealmObject {
    @PrimaryKey
    private int srvId; //id of the service

    private int hcpsId;
    private int hcpId;
    private int userId;
    private int memId;
    private int hcoId;
    private int constId;

    private int serviceFee;
    private String desc;
    private String serviceName;

    //default constructor for realm
    public ConsultService() {
    }

    /**
     * Unlike ConsultNote, the ids here come straight from getInt, so a present key whose value
     * cannot be converted to an int throws JSONException and no object is produced.
     */
    public ConsultService(JSONObject jsonObject) throws JSONException {
        // A missing srv_id gives primary key 0, which every service parsed without that key would
        // share.
        this.srvId = jsonObject.has("srv_id") ? jsonObject.getInt("srv_id") : 0;
        this.hcpsId = jsonObject.has("hcps_id") ? jsonObject.getInt("hcps_id") : 0;
        this.hcpId = jsonObject.has("hcp_id") ? jsonObject.getInt("hcp_id") : 0;
        this.userId = jsonObject.has("user_id") ? jsonObject.getInt("user_id") : 0;
        this.memId = jsonObject.has("mem_id") ? jsonObject.getInt("mem_id") : 0;
        this.hcoId = jsonObject.has("hco_id") ? jsonObject.getInt("hco_id") : 0;
        this.constId = jsonObject.has("const_id") ? jsonObject.getInt("const_id") : 0;
        // A missing service_fee and a fee of 0 both store 0 and cannot be told apart afterwards.
        this.serviceFee = jsonObject.has("service_fee") ? jsonObject.getInt("service_fee") : 0;
        this.desc = jsonObject.has("description") ? jsonObject.getString("description") : "";
        this.serviceName = jsonObject.has("service_name") ? jsonObject.getString("service_name") : "";
    }

    public int getSrvId() {
        return srvId;
    }

    /**
     * Each setter writes its field and returns this, so several can be chained on one object.
     */
    public ConsultService setSrvId(int srvId) {
        this.srvId = srvId;
        return this;
    }

    public int getHcpsId() {
        return hcpsId;
    }

    public ConsultService setHcpsId(int hcpsId) {
        this.hcpsId = hcpsId;
        return this;
    }

    public int getHcpId() {
        return hcpId;
    }

    public ConsultService setHcpId(int hcpId) {
        this.hcpId = hcpId;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public ConsultService setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getMemId() {
        return memId;
    }

    public ConsultService setMemId(int memId) {
        this.memId = memId;
        return this;
    }

    public int getHcoId() {
        return hcoId;
    }

    public ConsultService setHcoId(int hcoId) {
        this.hcoId = hcoId;
        return this;
    }

    public int getConstId() {
        return constId;
    }

    public ConsultService setConstId(int constId) {
        this.constId = constId;
        return this;
    }

    public int getServiceFee() {
        return serviceFee;
    }

    public ConsultService setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public ConsultService setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getServiceName() {
        return serviceName;
    }

    public ConsultService setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }
}
