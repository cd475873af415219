/*
 * Realm-stored prescription line parsed from a server JSON object, with each field given a default
 * when its key is missing. Most text values pass through Utils.properString, and rxt_id goes
 * through Utils.properInt on its string form. The status string is derived at the end of parsing
 * from the deleted and discontinued flags through PresUtils.getStatus. Setters return the object
 * itself, so updates can be chained on one instance.
 */
package com.mimefen.model;

import com.mimefen.PresUtils;
import com.mimefen.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prescription realm object
 */

public class Prescription extends RealmObject {

    /**
     * Realm primary key, so prescriptions sharing a presId map to one stored row; a missing
     * presc_id gives 0.
     */
    @PrimaryKey
    private int presId;
    private int memId;
    private int userId;
    private int hcpId;
    private int constId;
    private int rxtId;
    private String modifiedDate;

    /**
     * medicineName is taken from rx_line_item as is, without passing through Utils.properString
     * like the other text fields.
     */
    private String medicineName;
    private String dosage;
    private String frequency;
    private String composition;
    private String dosageUnits;
    private String frequencyUnit;
    private String timing;

    private String createdDate;
    private String notes;
    private String status;
    /**
     * isInDraft is set only through setInDraft; the JSON constructor always clears it.
     */
    private boolean isInDraft;
    private boolean isDeleted;
    private boolean isDiscontinued;
    private String diet;
    private String medicineWithDosages;
    private String durationInDays;

    /**
     * Missing numeric keys give 0. Note that dosage, frequency and durationInDays default to the
     * string "0" rather than an empty string. For example, JSON holding only presc_id 5 yields
     * presId 5, dosage "0", frequency "0", durationInDays "0" and notes "".
     */
    public Prescription(JSONObject json) throws JSONException {
        presId = json.has("presc_id") ? json.getInt("presc_id") : 0;
        hcpId = json.has("hcp_id") ? json.getInt("hcp_id") : 0;
        userId = json.has("user_id") ? json.getInt("user_id") : 0;
        constId = json.has("const_id") ? json.getInt("const_id") : 0;
        memId = json.has("mem_id") ? json.getInt("mem_id") : 0;
        // rxt_id is fetched with getString, which org.json also returns for a numeric value, and
        // is then converted by Utils.properInt.
        rxtId = json.has("rxt_id") ? Utils.properInt(json.getString("rxt_id")) : 0;
        medicineName = json.has("rx_line_item") ? json.getString("rx_line_item") : "";
        isInDraft = false;
        notes = json.has("comments") ? Utils.properString(json.getString("comments")) : "";
        durationInDays = json.has("duration_in_days") ? Utils.properString(json.getString("duration_in_days")) : "0";
        dosage = json.has("dosage") ? Utils.properString(json.getString("dosage")) : "0";
        composition = json.has("composition") ? Utils.properString(json.getString("composition")) : "";
        frequency = json.has("frequency") ? Utils.properString(json.getString("frequency")) : "0";
        dosageUnits = json.has("units") ? Utils.properString(json.getString("units")) : "";
        frequencyUnit = json.has("freq_units") ? Utils.properString(json.getString("freq_units")) : "";
        modifiedDate = json.has("modified_date") ? Utils.properString(json.getString("modified_date")) : "";
        createdDate = json.has("created_at") ? Utils.properString(json.getString("created_at")) : "";
        diet = json.has("diet") ? Utils.properString(json.getString("diet")) : "";
        medicineWithDosages = json.has("full_rx_item") ? Utils.properString(json.getString("full_rx_item")) : "";
        timing = json.has("timing") ? Utils.properString(json.getString("timing")) : "";
        // Both flags default to false when their keys are absent. The short-circuit keeps
        // getBoolean from running on a missing key.
        isDeleted = json.has("deleted") && json.getBoolean("deleted");
        isDiscontinued = json.has("discontinue") && json.getBoolean("discontinue");

        // This line must stay after the two flag assignments, because the getters read the fields
        // just set. If it were moved earlier, getStatus would always receive false, false.
        status = PresUtils.getStatus(isDeleted(), isDiscontinued());

    }

    /**
     * Realm needs this public no-argument constructor to instantiate objects it loads.
     */
    public Prescription() {
    }

    public int getPresId() {
        return presId;
    }

    /**
     * Returns this so calls chain. For example, new Prescription().setPresId(7).setMemId(3) leaves
     * presId 7 and memId 3 on the same object.
     */
    public Prescription setPresId(int presId) {
        this.presId = presId;
        return this;
    }

    public int getMemId() {
        return memId;
    }

    public Prescription setMemId(int memId) {
        this.memId = memId;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public Prescription setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getHcpId() {
        return hcpId;
    }

    public Prescription setHcpId(int hcpId) {
        this.hcpId = hcpId;
        return this;
    }

    public int getConstId() {
        return constId;
    }

    public Prescription setConstId(int constId) {
        this.constId = constId;
        return this;
    }

    public int getRxtId() {
        return rxtId;
    }

    public Prescription setRxtId(int rxtId) {
        this.rxtId = rxtId;
        return this;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public Prescription setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
        return this;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public Prescription setMedicineName(String medicineName) {
        this.medicineName = medicineName;
        return this;
    }

    public String getDosage() {
        return dosage;
    }

    public Prescription setDosage(String dosage) {
        this.dosage = dosage;
        return this;
    }

    public String getFrequency() {
        return frequency;
    }

    public Prescription setFrequency(String frequency) {
        this.frequency = frequency;
        return this;
    }

    public String getComposition() {
        return composition;
    }

    public Prescription setComposition(String composition) {
        this.composition = composition;
        return this;
    }

    public String getDosageUnits() {
        return dosageUnits;
    }

    public Prescription setDosageUnits(String dosageUnits) {
        this.dosageUnits = dosageUnits;
        return this;
    }

    public String getDurationInDays() {
        return durationInDays;
    }

    public Prescription setDurationInDays(String durationInDays) {
        this.durationInDays = durationInDays;
        return this;
    }

    public String getFrequencyUnit() {
        return frequencyUnit;
    }

    public Prescription setFrequencyUnit(String frequencyUnit) {
        this.frequencyUnit = frequencyUnit;
        return this;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Prescription setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public String getNotes() {
        return notes;
    }

    public Prescription setNotes(String notes) {
        this.notes = notes;
        return this;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stored exactly as given; nothing checks it against isDeleted or isDiscontinued.
     */
    public Prescription setStatus(String status) {
        this.status = status;
        return this;
    }

    public boolean isInDraft() {
        return isInDraft;
    }

    public Prescription setInDraft(boolean inDraft) {
        isInDraft = inDraft;
        return this;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Changing this flag leaves status as it was. Status is derived only in the JSON constructor,
     * so set both to keep them consistent.
     */
    public Prescription setDeleted(boolean deleted) {
        isDeleted = deleted;
        return this;
    }

    public boolean isDiscontinued() {
        return isDiscontinued;
    }

    /**
     * Like setDeleted, this does not recompute status.
     */
    public Prescription setDiscontinued(boolean discontinued) {
        isDiscontinued = discontinued;
        return this;
    }

    public String getDiet() {
        return diet;
    }

    public Prescription setDiet(String diet) {
        this.diet = diet;
        return this;
    }

    public String getMedicineWithDosages() {
        return medicineWithDosages;
    }

    public Prescription setMedicineWithDosages(String medicineWithDosages) {
        this.medicineWithDosages = medicineWithDosages;
        return this;
    }

    public String getTiming() {
        return timing;
    }

    public Prescription setTiming(String timing) {
        this.timing = timing;
        return this;
    }
}
