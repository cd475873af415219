/*
 * Holds one consultation record as a Realm-persisted object, built either with the empty
 * constructor plus setters or from a server JSON object. The JSON constructor reads each key only
 * when it is present and otherwise stores a fixed default (0, empty string, false, "0" for the
 * duration, or the REQUESTED text for the appointment status), so a partial payload still yields a
 * fully populated object. Status, visit type, appointment status and category are kept as plain
 * strings; the four nested enums map those lowercase strings to constants through lookup methods
 * that match case-insensitively and throw when nothing matches. constId is the Realm primary key,
 * so objects with the same constId address the same stored row.
 */
package com.mimefen.model;

import com.mimefen.utils.ParseUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class Consult extends RealmObject {
    private int parentConstId;
    private String status;
    private String previousTreatment;
    private String date;
    /**
     * Realm primary key; a JSON payload without const_id leaves this at 0, so every such object
     * gets the same key 0.
     */
    @PrimaryKey
    private int constId;
    private int memId;
    private String category;
    private String description;
    private int hcpId;
    private String updatedAt;
    private String createdAt;
    private String updatedBy;
    private String createdBy;
    private int userId;
    private String rxtId;
    private String visitType;
    private int trnId;
    private String symptoms;
    private String doctorNotes;
    /**
     * The JSON constructor never assigns this flag, so it stays false unless setHasRx is called.
     */
    private boolean hasRx;
    private int hcoId;
    private String followUpDate;
    private String rxPdfBlobKey;
    private String invPdfBlobKey;
    private String apptStatus;
    /**
     * Filled from the string form of scheduled_time through ParseUtils.parseLong, and 0 when the
     * key is absent.
     */
    private long scheduledTime;
    /**
     * Stored as text, and it defaults to "0" rather than the empty string the other text fields
     * use.
     */
    private String expectedDuration;
    private int serId;
    private String consultationNotes;
    private String apptConfirmTime;
    private String checkInTime;
    private String startTime;
    private String dischargeTime;
    private String endTime;
    private int invId;
    private double consultFee;
    private String currency;
    private int deptId;
    private boolean remoteSession;
    private boolean quickConsult;
    private int roomId;
    private long reportingTime;
    private String hcpTitle;
    private String hcpFirstName;
    private String hcpLastName;
    private String hcpSpecialty;

    /**
     * Realm model classes need a public no-argument constructor so Realm can create instances when
     * reading stored rows.
     */
    public Consult() {
    }

    public int getParentConstId() {
        return parentConstId;
    }

    public void setParentConstId(int parentConstId) {
        this.parentConstId = parentConstId;
    }

    /**
     * Each field follows the same rule: if the key exists, read and convert it, otherwise store
     * the default. Because a key is read only after has() succeeds, an absent key never throws. A
     * present key whose value the getter cannot convert does throw JSONException, for example
     * "const_id": "abc" through getInt. Some numeric fields (inv_id, serv_id, scheduled_time,
     * consult_fee, reporting_time) are read with getString and then parsed by ParseUtils instead
     * of getInt or getLong.
     */
    public Consult(JSONObject consult) throws JSONException {
        // Defaults to 0 when absent, so a missing key and an explicit 0 give the same result.
        parentConstId = consult.has("parent_const_id") ? consult.getInt("parent_const_id") : 0;
        status = consult.has("status") ? ParseUtils.parseString(consult.getString("status")) : "";
        previousTreatment = consult.has("prev_treatment") ? ParseUtils.parseString(consult.getString("prev_treatment")) : "";
        // The onset_date key is stored in the field named date.
        date = consult.has("onset_date") ? ParseUtils.parseString(consult.getString("onset_date")) : "";
        constId = consult.has("const_id") ? consult.getInt("const_id") : 0;
        memId = consult.has("mem_id") ? consult.getInt("mem_id") : 0;
        category = consult.has("category") ? ParseUtils.parseString(consult.getString("category")) : "";
        description = consult.has("description") ? ParseUtils.parseString(consult.getString("description")) : "";
        hcpId = consult.has("hcp_id") ? consult.getInt("hcp_id") : 0;
        hcoId = consult.has("hco_id") ? consult.getInt("hco_id") : 0;
        userId = consult.has("user_id") ? consult.getInt("user_id") : 0;
        visitType = consult.has("visit_type") ? ParseUtils.parseString(consult.getString("visit_type")) : "";
        trnId = consult.has("trn_id") ? consult.getInt("trn_id") : 0;
        symptoms = consult.has("symptoms") ? ParseUtils.parseString(consult.getString("symptoms")) : "";
        doctorNotes = consult.has("doctor_notes") ? ParseUtils.parseString(consult.getString("doctor_notes")) : "";
        rxtId = consult.has("rxt_id") ? ParseUtils.parseString(consult.getString("rxt_id")) : "";
        followUpDate = consult.has("follow_up_date") ? ParseUtils.parseString(consult.getString("follow_up_date")) : "";
        rxPdfBlobKey = consult.has("rx_pdf_blob_key") ? ParseUtils.parseString(consult.getString("rx_pdf_blob_key")) : "";
        // Read as a string and converted by ParseUtils.parseInt, unlike the IDs above, which use
        // getInt directly.
        invId = consult.has("inv_id") ? ParseUtils.parseInt(consult.getString("inv_id")) : 0;
        invPdfBlobKey = consult.has("inv_pdf_blob_key") ? ParseUtils.parseString(consult.getString("inv_pdf_blob_key")) : "";
        // Without appt_status the field holds AppointmentStatus.REQUESTED.toString(), which is
        // "requested", never an empty string.
        apptStatus = consult.has("appt_status") ? ParseUtils.parseString(consult.getString("appt_status")) : AppointmentStatus.REQUESTED.toString();
        scheduledTime = consult.has("scheduled_time") ? ParseUtils.parseLong(consult.getString("scheduled_time")) : 0;
        expectedDuration = consult.has("expected_duration") ? ParseUtils.parseString(consult.getString("expected_duration")) : "0";
        consultationNotes = consult.has("consultation_notes") ? ParseUtils.parseString(consult.getString("consultation_notes")) : "";
        apptConfirmTime = consult.has("appt_confirm_time") ? ParseUtils.parseString(consult.getString("appt_confirm_time")) : "";
        // The JSON key is serv_id, but the field is serId.
        serId = consult.has("serv_id") ? ParseUtils.parseInt(consult.getString("serv_id")) : 0;
        checkInTime = consult.has("check_in_time") ? ParseUtils.parseString(consult.getString("check_in_time")) : "";
        startTime = consult.has("start_time") ? ParseUtils.parseString(consult.getString("start_time")) : "";
        dischargeTime = consult.has("discharge_time") ? ParseUtils.parseString(consult.getString("discharge_time")) : "";
        endTime = consult.has("end_time") ? ParseUtils.parseString(consult.getString("end_time")) : "";
        currency = consult.has("currency") ? ParseUtils.parseString(consult.getString("currency")) : "";
        // Parsed from the value's string form into a double; 0 when the key is absent. The
        // currency string is stored separately and is not linked to this amount here.
        consultFee = consult.has("consult_fee") ? ParseUtils.parseDouble(consult.getString("consult_fee")) : 0;
        // The JSON key here is dpt_id.
        deptId = consult.has("dpt_id") ? consult.getInt("dpt_id") : 0;
        // The && short-circuits, so getBoolean runs only when the key exists; when the key is
        // absent the field is false.
        remoteSession = consult.has("remote_session") && consult.getBoolean("remote_session");
        quickConsult = consult.has("quick_consult") && consult.getBoolean("quick_consult");
        roomId = consult.has("room_id") ? consult.getInt("room_id") : 0;
        reportingTime = consult.has("reporting_time") ? ParseUtils.parseLong(consult.getString("reporting_time")) : 0;
        hcpTitle = consult.has("hcp_title") ? ParseUtils.parseString(consult.getString("hcp_title")) : "";
        hcpFirstName = consult.has("hcp_first_name") ? ParseUtils.parseString(consult.getString("hcp_first_name")) : "";
        hcpLastName = consult.has("hcp_last_name") ? ParseUtils.parseString(consult.getString("hcp_last_name")) : "";
        hcpSpecialty = consult.has("hcp_specialty") ? ParseUtils.parseString(consult.getString("hcp_specialty")) : "";
        createdAt = consult.has("created_at") ? ParseUtils.parseString(consult.getString("created_at")) : "";
        // The *_email keys supply the updatedBy and createdBy fields.
        updatedBy = consult.has("updated_by_email") ? ParseUtils.parseString(consult.getString("updated_by_email")) : "";
        createdBy = consult.has("created_by_email") ? ParseUtils.parseString(consult.getString("created_by_email")) : "";
        updatedAt = consult.has("updated_at") ? ParseUtils.parseString(consult.getString("updated_at")) : "";
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPreviousTreatment() {
        return previousTreatment;
    }

    public void setPreviousTreatment(String previousTreatment) {
        this.previousTreatment = previousTreatment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getConstId() {
        return constId;
    }

    /**
     * Changes the primary key. On an object Realm already manages, Realm rejects this change, so
     * set it before the object is stored.
     */
    public void setConstId(int constId) {
        this.constId = constId;
    }

    public int getMemId() {
        return memId;
    }

    public void setMemId(int memId) {
        this.memId = memId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public int getHcpId() {
        return hcpId;
    }

    public void setHcpId(int hcpId) {
        this.hcpId = hcpId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRxtId() {
        return rxtId;
    }

    public void setRxtId(String rxtId) {
        this.rxtId = rxtId;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public int getTrnId() {
        return trnId;
    }

    public void setTrnId(int trnId) {
        this.trnId = trnId;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getDoctorNotes() {
        return doctorNotes;
    }

    public void setDoctorNotes(String doctorNotes) {
        this.doctorNotes = doctorNotes;
    }

    /**
     * This getter has no source other than setHasRx, because JSON parsing leaves the flag false.
     */
    public boolean isHasRx() {
        return hasRx;
    }

    public void setHasRx(boolean hasRx) {
        this.hasRx = hasRx;
    }

    public int getHcoId() {
        return hcoId;
    }

    public void setHcoId(int hcoId) {
        this.hcoId = hcoId;
    }

    public String getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }

    public String getRxPdfBlobKey() {
        return rxPdfBlobKey;
    }

    public void setRxPdfBlobKey(String rxPdfBlobKey) {
        this.rxPdfBlobKey = rxPdfBlobKey;
    }

    public String getInvPdfBlobKey() {
        return invPdfBlobKey;
    }

    public void setInvPdfBlobKey(String invPdfBlobKey) {
        this.invPdfBlobKey = invPdfBlobKey;
    }

    public String getApptStatus() {
        return apptStatus;
    }

    /**
     * Accepts any string; AppointmentStatus.getStatus later throws IllegalArgumentException for
     * text that is not one of its four values.
     */
    public void setApptStatus(String apptStatus) {
        this.apptStatus = apptStatus;
    }

    public long getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public String getExpectedDuration() {
        return expectedDuration;
    }

    public void setExpectedDuration(String expectedDuration) {
        this.expectedDuration = expectedDuration;
    }

    public int getSerId() {
        return serId;
    }

    public void setSerId(int serId) {
        this.serId = serId;
    }

    public String getConsultationNotes() {
        return consultationNotes;
    }

    public void setConsultationNotes(String consultationNotes) {
        this.consultationNotes = consultationNotes;
    }

    public String getApptConfirmTime() {
        return apptConfirmTime;
    }

    public void setApptConfirmTime(String apptConfirmTime) {
        this.apptConfirmTime = apptConfirmTime;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDischargeTime() {
        return dischargeTime;
    }

    public void setDischargeTime(String dischargeTime) {
        this.dischargeTime = dischargeTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getInvId() {
        return invId;
    }

    public void setInvId(int invId) {
        this.invId = invId;
    }

    public double getConsultFee() {
        return consultFee;
    }

    public void setConsultFee(double consultFee) {
        this.consultFee = consultFee;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public boolean isRemoteSession() {
        return remoteSession;
    }

    public void setRemoteSession(boolean remoteSession) {
        this.remoteSession = remoteSession;
    }

    public boolean isQuickConsult() {
        return quickConsult;
    }

    public void setQuickConsult(boolean quickConsult) {
        this.quickConsult = quickConsult;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public long getReportingTime() {
        return reportingTime;
    }

    public void setReportingTime(long reportingTime) {
        this.reportingTime = reportingTime;
    }

    public String getHcpTitle() {
        return hcpTitle;
    }

    public void setHcpTitle(String hcpTitle) {
        this.hcpTitle = hcpTitle;
    }

    public String getHcpFirstName() {
        return hcpFirstName;
    }

    public void setHcpFirstName(String hcpFirstName) {
        this.hcpFirstName = hcpFirstName;
    }

    public String getHcpLastName() {
        return hcpLastName;
    }

    public void setHcpLastName(String hcpLastName) {
        this.hcpLastName = hcpLastName;
    }

    public String getHcpSpecialty() {
        return hcpSpecialty;
    }

    public void setHcpSpecialty(String hcpSpecialty) {
        this.hcpSpecialty = hcpSpecialty;
    }

    /**
     * The lifecycle values for the status field. toString returns the lowercase text, so
     * concatenating IN_PROGRESS yields "in progress", and that is the form that matches stored
     * strings.
     */
    public enum Status {
        SCHEDULED("scheduled"),
        NEW("new"),
        IN_PROGRESS("in progress"),
        CANCELLED("cancelled"),
        QUEUED("queued"),
        DISCHARGE("discharge"),
        COMPLETED("completed");

        final String status;

        Status(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return status;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose text equals the
         * argument ignoring case. For example, "In Progress" gives IN_PROGRESS. A null or unknown
         * argument matches nothing, because equalsIgnoreCase(null) is false, and ends in an
         * IllegalArgumentException with no message.
         */
        public static Status getStatus(String statusName) {
            for (Status status : Status.values()) {
                if (status.getStatus().equalsIgnoreCase(statusName)) {
                    return status;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * The two visit kinds for the visitType field. Their texts contain a space ("in person"), not
     * an underscore.
     */
    public enum VisitType {
        ONLINE("online"),
        IN_PERSON("in person");

        final String visitType;

        VisitType(String visitType) {
            this.visitType = visitType;
        }

        @Override
        public String toString() {
            return visitType;
        }

        public String getVisitType() {
            return visitType;
        }

        /**
         * Case-insensitive linear match. "IN PERSON" gives IN_PERSON, but "in_person" or null
         * throws IllegalArgumentException because neither equals any constant's text.
         */
        public static VisitType getType(String type) {
            for (VisitType appointmentType : VisitType.values()) {
                if (appointmentType.getVisitType().equalsIgnoreCase(type)) {
                    return appointmentType;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * REQUESTED's text is the default the JSON constructor stores when appt_status is missing, so
     * renaming that text changes what such records hold.
     */
    public enum AppointmentStatus {
        REQUESTED("requested"),
        BOOKED("booked"),
        PENDING_CONFIRMATION("pending confirmation"),
        CONFIRMED("confirmed");

        final String status;

        AppointmentStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return status;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Same lookup as Status.getStatus. "Pending Confirmation" gives PENDING_CONFIRMATION,
         * while "pending_confirmation" throws because the underscore does not match the space.
         */
        public static AppointmentStatus getStatus(String statusName) {
            for (AppointmentStatus status : AppointmentStatus.values()) {
                if (status.getStatus().equalsIgnoreCase(statusName)) {
                    return status;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * The two values for the category field. The JSON constructor defaults category to an empty
     * string, which getCategory cannot resolve.
     */
    public enum Category {
        CONSULTATION("consultation"),
        PROCEDURE("procedure");

        final String category;

        Category(String category) {
            this.category = category;
        }

        @Override
        public String toString() {
            return category;
        }

        public String getCategory() {
            return category;
        }

        /**
         * Returns the first constant whose text equals the argument ignoring case. "PROCEDURE"
         * gives PROCEDURE, and an empty, null or unknown string throws IllegalArgumentException.
         */
        public static Category getCategory(String category) {
            for (Category categoryType : Category.values()) {
                if (categoryType.getCategory().equalsIgnoreCase(category)) {
                    return categoryType;
                }
            }
            throw new IllegalArgumentException();
        }
    }
}
