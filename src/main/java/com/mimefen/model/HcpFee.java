/*
 * Holds one fee record as a Realm object keyed by hcpId, filled either by Realm through the empty
 * constructor or from a JSON object through the second constructor. The JSON constructor reads
 * each key only when it is present, so a missing key gives a default instead of an exception. The
 * consult and clinic-visit fees, in both currencies, default to -1, while the other numbers
 * default to 0 and strings default to an empty string. Everything else is plain getters and
 * setters over the stored fields.
 */
package com.mimefen.model;

import com.mimefen.utils.ParseUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class HcpFee extends RealmObject {
    /**
     * A JSON object without "hcp_id" gets key 0, so all such records share the same primary key
     * value.
     */
    @PrimaryKey
    private int hcpId;
    private int hcoId;
    private String currency;
    private int consultFee;
    private int consultFeeUSD;
    private int cvFee;
    private int cvFeeUSD;
    private int fuFee;
    private int qcFee;
    private int qcFeeUSD;
    private int fuAllowed;
    private int fuDay;
    private String desc;

    private String createdAt;
    private String updatedAt;
    private String createdBy;
    private String updatedBy;

    private int hcpFId;
    private int ctId;

    /**
     * Realm needs a public no-argument constructor; objects made this way keep Java defaults (0
     * and null), not the -1 and empty-string defaults of the JSON constructor.
     */
    public HcpFee() {
    }

    public HcpFee(JSONObject resJson) throws JSONException {
        // Unlike the other ids, this one is read with getString and converted by
        // ParseUtils.parseInt instead of getInt.
        this.hcpFId = resJson.has("hcpf_id") ? ParseUtils.parseInt(resJson.getString("hcpf_id")) : 0;
        this.hcpId = resJson.has("hcp_id") ? resJson.getInt("hcp_id") : 0;
        this.ctId = resJson.has("ct_id") ? resJson.getInt("ct_id") : 0;
        this.hcoId = resJson.has("hco_id") ? resJson.getInt("hco_id") : 0;
        // These four fees also test isNull, so both a missing key and a JSON null give -1, which
        // stays apart from a real fee of 0; for example, {"consult_fee": null} yields -1.
        this.consultFee = resJson.has("consult_fee") && !resJson.isNull("consult_fee") ? resJson.getInt("consult_fee") : -1;
        this.consultFeeUSD = resJson.has("online_consult_fee_usd") && !resJson.isNull("online_consult_fee_usd") ? resJson.getInt("online_consult_fee_usd") : -1;
        this.cvFee = resJson.has("clinic_visit_fee") && !resJson.isNull("clinic_visit_fee") ? resJson.getInt("clinic_visit_fee") : -1;
        this.cvFeeUSD = resJson.has("clinic_visit_fee_usd") && !resJson.isNull("clinic_visit_fee_usd") ? resJson.getInt("clinic_visit_fee_usd") : -1;
        // These keys are checked only with has, so a key present with a JSON null value makes
        // getInt throw a JSONException, which this constructor passes on to its caller.
        this.fuFee = resJson.has("followup_fee") ? resJson.getInt("followup_fee") : 0;
        this.qcFee = resJson.has("quick_consult_fee") ? resJson.getInt("quick_consult_fee") : 0;
        this.qcFeeUSD = resJson.has("quick_consult_fee_usd") ? resJson.getInt("quick_consult_fee_usd") : 0;
        // Currency and description pass through ParseUtils.parseString, while the timestamps and
        // emails below are stored exactly as getString returns them.
        this.currency = resJson.has("currency") ? ParseUtils.parseString(resJson.getString("currency")) : "";
        this.fuAllowed = resJson.has("followups_allowed") ? resJson.getInt("followups_allowed") : 0;
        this.fuDay = resJson.has("followup_days") ? resJson.getInt("followup_days") : 0;
        this.desc = resJson.has("description") ? ParseUtils.parseString(resJson.getString("description")) : "";
        // Timestamps stay strings; nothing here parses them into dates.
        this.createdAt = resJson.has("created_at") ? resJson.getString("created_at") : "";
        this.updatedAt = resJson.has("updated_at") ? resJson.getString("updated_at") : "";
        this.createdBy = resJson.has("created_by_email") ? resJson.getString("created_by_email") : "";
        this.updatedBy = resJson.has("updated_by_email") ? resJson.getString("updated_by_email") : "";
    }

    public int getHcpFId() {
        return hcpFId;
    }

    public void setHcpFId(int hcpFId) {
        this.hcpFId = hcpFId;
    }

    public int getHcpId() {
        return hcpId;
    }

    public void setHcpId(int hcpId) {
        this.hcpId = hcpId;
    }

    public int getHcoId() {
        return hcoId;
    }

    public void setHcoId(int hcoId) {
        this.hcoId = hcoId;
    }

    public int getConsultFee() {
        return consultFee;
    }

    public void setConsultFee(int consultFee) {
        this.consultFee = consultFee;
    }

    /**
     * Returns -1 when the JSON had no clinic visit fee or a null one, so check for it before
     * showing or adding this value.
     */
    public int getCvFee() {
        return cvFee;
    }

    public void setCvFee(int cvFee) {
        this.cvFee = cvFee;
    }

    public int getFuFee() {
        return fuFee;
    }

    public void setFuFee(int fuFee) {
        this.fuFee = fuFee;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getFuAllowed() {
        return fuAllowed;
    }

    public void setFuAllowed(int fuAllowed) {
        this.fuAllowed = fuAllowed;
    }

    public int getFuDay() {
        return fuDay;
    }

    public void setFuDay(int fuDay) {
        this.fuDay = fuDay;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public int getCtId() {
        return ctId;
    }

    public void setCtId(int ctId) {
        this.ctId = ctId;
    }

    /**
     * Returns -1 when the USD consult fee was missing or null.
     */
    public int getConsultFeeUSD() {
        return consultFeeUSD;
    }

    public void setConsultFeeUSD(int consultFeeUSD) {
        this.consultFeeUSD = consultFeeUSD;
    }

    public int getCvFeeUSD() {
        return cvFeeUSD;
    }

    public void setCvFeeUSD(int cvFeeUSD) {
        this.cvFeeUSD = cvFeeUSD;
    }

    /**
     * Returns 0 when "quick_consult_fee" was absent, so a missing fee looks the same as a free one
     * here.
     */
    public int getQcFee() {
        return qcFee;
    }

    public void setQcFee(int qcFee) {
        this.qcFee = qcFee;
    }

    public int getQcFeeUSD() {
        return qcFeeUSD;
    }

    public void setQcFeeUSD(int qcFeeUSD) {
        this.qcFeeUSD = qcFeeUSD;
    }
}
