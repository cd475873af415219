/*
 * Holds one consultation note as a Realm-persisted record, built either empty for Realm or from a
 * server JSON object. The JSON constructor fills every field, storing 0 for absent ids and empty
 * text for absent strings, except createdDate, which falls back to "0". The getters and setters
 * then read and change the fields directly with no checks.
 */
package com.mimefen.model;

import com.mimefen.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultNote extends RealmObject {
    /**
     * noteId is the primary key; a JSON object without note_id gives 0, so two such notes would
     * share the same key.
     */
    @PrimaryKey
    private int noteId;

    private int constId;
    private int memId;
    private int userId;
    private int hcpId;
    private int rxId;

    private String note;
    private String createdDate;

    private String symptoms;
    private String diagnosis;

    /**
     * Realm needs this public no-argument constructor to create stored records; it leaves the ints
     * at 0 and the strings null.
     */
    public ConsultNote() {
    }

    public ConsultNote(JSONObject jsonObject) throws JSONException {
        // The five reference ids are read with getString and then converted by Utils.properInt,
        // while noteId alone is read with getInt; an absent key skips the conversion and stores 0.
        this.constId = jsonObject.has("const_id") ? Utils.properInt(jsonObject.getString("const_id")) : 0;
        this.memId = jsonObject.has("mem_id") ? Utils.properInt(jsonObject.getString("mem_id")) : 0;
        this.userId = jsonObject.has("user_id") ? Utils.properInt(jsonObject.getString("user_id")) : 0;
        this.hcpId = jsonObject.has("hcp_id") ? Utils.properInt(jsonObject.getString("hcp_id")) : 0;
        this.rxId = jsonObject.has("presc_id") ? Utils.properInt(jsonObject.getString("presc_id")) : 0;
        // getInt throws JSONException if note_id is present but cannot be converted to an int,
        // which aborts the whole construction.
        this.noteId = jsonObject.has("note_id") ? jsonObject.getInt("note_id") : 0;
        this.note = jsonObject.has("note") ? jsonObject.getString("note") : "";
        // An absent created_at yields the string "0", not an empty string like the other text
        // fields, so callers checking for a missing date must test for "0".
        this.createdDate = jsonObject.has("created_at") ? jsonObject.getString("created_at") : "0";
        this.symptoms = jsonObject.has("symptoms") ? jsonObject.getString("symptoms") : "";
        this.diagnosis = jsonObject.has("diagnosis") ? jsonObject.getString("diagnosis") : "";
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

    public int getHcpId() {
        return hcpId;
    }

    public void setHcpId(int hcpId) {
        this.hcpId = hcpId;
    }

    public int getRxId() {
        return rxId;
    }

    public void setRxId(int rxId) {
        this.rxId = rxId;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }
}
