/*
 * Realm-stored record of one vaccination event for a member: its schedule dates, status, comments,
 * and the list of its vaccines. Fields are public and are read and written through the realmGet$
 * and realmSet$ accessors of the proxy interface. Both constructors inject the Realm object
 * context when the instance is a proxy. The JSON constructor copies known keys from a server event
 * object and stores an empty string for any key that is absent, so each field it covers is
 * non-null afterwards. DatabaseExtractorTask reads vacEvent as the event number text and fills
 * vacDetailsList with that event's vaccines.
 */
package com.mimefen.vaccination;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mimefen_vaccination_EventModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class EventModel extends RealmObject implements com_mimefen_vaccination_EventModelRealmProxyInterface {

    /**
     * Primary key; neither constructor sets it, so it stays 0 until a caller assigns one.
     */
    @PrimaryKey
    public int id;

    /**
     * Every schedule value is kept as text just as received; vacEvent holds the event number,
     * which DatabaseExtractorTask orders by length and then by text.
     */
    public String parentId, userId, memId, vacEvent, Mx_AL_Due_Date, eventStatus, delay, Mn_Wk_Frm_Prev, Mx_Wk_Frm_DOB,
            Mn_Wk_Frm_DOB, dob, reminderDueDate, currentDueDate, originalDueDate, imagePath, actualVacDate,
            recomendedAge, eventComments;

    /**
     * Neither constructor fills these fields, so they stay null unless set through their
     * accessors.
     */
    public String createdAt, createdBy, updatedAt, updatedBy;

    /**
     * Neither constructor creates this list; DatabaseExtractorTask fills it on event copies taken
     * from Realm.
     */
    public RealmList<VacModel> vacDetailsList;


    /**
     * No-argument form used for blank events; the proxy check injects context only when Realm has
     * created a managed subclass.
     */
    public EventModel() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each covered key is read with getString, and a missing key becomes an empty string. For
     * example, an object holding only vac_event "4" gives vacEvent "4" and "" in parentId, userId,
     * memId and every other covered field. A key whose value getString cannot turn into text
     * throws JSONException, which reaches the caller.
     */
    public EventModel(JSONObject eventJsonObject) throws JSONException {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // parent_id, user_id and mem_id map straight to parentId, userId and memId.
        if (eventJsonObject.has("parent_id")) {
            realmSet$parentId(eventJsonObject.getString("parent_id"));
        } else {
            realmSet$parentId("");
        }

        if (eventJsonObject.has("user_id")) {
            realmSet$userId(eventJsonObject.getString("user_id"));
        } else {
            realmSet$userId("");

        }
        if (eventJsonObject.has("mem_id")) {
            realmSet$memId(eventJsonObject.getString("mem_id"));
        } else {
            realmSet$memId("");

        }
        if (eventJsonObject.has("dob")) {
            realmSet$dob(eventJsonObject.getString("dob"));
        } else {
            realmSet$dob("");

        }
        if (eventJsonObject.has("vac_event")) {
            realmSet$vacEvent(eventJsonObject.getString("vac_event"));
        } else {
            realmSet$vacEvent("");

        }
        // The key max_allowed_delay_date is stored in the field Mx_AL_Due_Date.
        if (eventJsonObject.has("max_allowed_delay_date")) {
            realmSet$Mx_AL_Due_Date(eventJsonObject.getString("max_allowed_delay_date"));
        } else {
            realmSet$Mx_AL_Due_Date("");

        }
        if (eventJsonObject.has("event_status")) {
            realmSet$eventStatus(eventJsonObject.getString("event_status"));
        } else {
            realmSet$eventStatus("");

        }
        if (eventJsonObject.has("delay")) {
            realmSet$delay(eventJsonObject.getString("delay"));
        } else {
            realmSet$delay("");

        }
        // Week bounds from date of birth and from the previous event are stored as text and not
        // parsed.
        if (eventJsonObject.has("min_weeks_from_dob")) {
            realmSet$Mn_Wk_Frm_DOB(eventJsonObject.getString("min_weeks_from_dob"));
        } else {
            realmSet$Mn_Wk_Frm_DOB("");

        }
        if (eventJsonObject.has("max_weeks_from_dob")) {
            realmSet$Mx_Wk_Frm_DOB(eventJsonObject.getString("max_weeks_from_dob"));
        } else {
            realmSet$Mx_Wk_Frm_DOB("");
        }
        if (eventJsonObject.has("min_weeks_from_prev")) {
            realmSet$Mn_Wk_Frm_Prev(eventJsonObject.getString("min_weeks_from_prev"));
        } else {
            realmSet$Mn_Wk_Frm_Prev("");

        }
        // Reminder, current due and actual vaccination dates are kept in the server's text form;
        // originalDueDate is never read from the JSON.
        if (eventJsonObject.has("reminder_due_date")) {
            realmSet$reminderDueDate(eventJsonObject.getString("reminder_due_date"));
        } else {
            realmSet$reminderDueDate("");

        }
        if (eventJsonObject.has("current_due_date")) {
            realmSet$currentDueDate(eventJsonObject.getString("current_due_date"));
        } else {
            realmSet$currentDueDate("");

        }
        if (eventJsonObject.has("image_path")) {
            realmSet$imagePath(eventJsonObject.getString("image_path"));
        } else {
            realmSet$imagePath("");

        }
        if (eventJsonObject.has("actual_vac_date")) {
            realmSet$actualVacDate(eventJsonObject.getString("actual_vac_date"));
        } else {
            realmSet$actualVacDate("");

        }

        // The key is recommended_age, while the field keeps the name recomendedAge.
        if (eventJsonObject.has("recommended_age")) {
            realmSet$recomendedAge(eventJsonObject.getString("recommended_age"));
        } else {
            realmSet$recomendedAge("");

        }

        if (eventJsonObject.has("event_comments")) {
            realmSet$eventComments(eventJsonObject.getString("event_comments"));
        } else {
            realmSet$eventComments("");

        }
    }


    /**
     * Realm's proxy subclass overrides these accessors, so callers go through them rather than the
     * public fields.
     */
    @Override
    public String realmGet$vacEvent() {
        return vacEvent;
    }

    @Override
    public void realmSet$vacEvent(String vacEvent) {
        this.vacEvent = vacEvent;
    }

    @Override
    public String realmGet$dob() {
        return dob;
    }

    @Override
    public void realmSet$dob(String dob) {
        this.dob = dob;
    }

    @Override
    public String realmGet$Mx_AL_Due_Date() {
        return Mx_AL_Due_Date;
    }

    @Override
    public void realmSet$Mx_AL_Due_Date(String mx_AL_Due_Date) {
        Mx_AL_Due_Date = mx_AL_Due_Date;
    }

    @Override
    public String realmGet$eventStatus() {
        return eventStatus;
    }

    @Override
    public void realmSet$eventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    @Override
    public String realmGet$delay() {
        return delay;
    }

    @Override
    public void realmSet$delay(String delay) {
        this.delay = delay;
    }

    @Override
    public String realmGet$Mn_Wk_Frm_DOB() {
        return Mn_Wk_Frm_DOB;
    }

    @Override
    public void realmSet$Mn_Wk_Frm_DOB(String mn_Wk_Frm_DOB) {
        Mn_Wk_Frm_DOB = mn_Wk_Frm_DOB;
    }

    @Override
    public String realmGet$Mx_Wk_Frm_DOB() {
        return Mx_Wk_Frm_DOB;
    }

    @Override
    public void realmSet$Mx_Wk_Frm_DOB(String mx_Wk_Frm_DOB) {
        Mx_Wk_Frm_DOB = mx_Wk_Frm_DOB;
    }

    @Override
    public String realmGet$Mn_Wk_Frm_Prev() {
        return Mn_Wk_Frm_Prev;
    }

    @Override
    public void realmSet$Mn_Wk_Frm_Prev(String mn_Wk_Frm_Prev) {
        Mn_Wk_Frm_Prev = mn_Wk_Frm_Prev;
    }

    @Override
    public String realmGet$parentId() {
        return parentId;
    }

    @Override
    public void realmSet$parentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$memId() {
        return memId;
    }

    @Override
    public void realmSet$memId(String memId) {
        this.memId = memId;
    }

    /**
     * Null on an event built by either constructor until a list is set or added by Realm.
     */
    @Override
    public RealmList<VacModel> realmGet$vacDetailsList() {
        return vacDetailsList;
    }

    @Override
    public void realmSet$vacDetailsList(RealmList<VacModel> vacDetailsList1) {
        vacDetailsList = vacDetailsList1;
    }


    @Override
    public String realmGet$reminderDueDate() {
        return reminderDueDate;
    }

    @Override
    public void realmSet$reminderDueDate(String reminderDueDate) {
        this.reminderDueDate = reminderDueDate;
    }

    @Override
    public String realmGet$currentDueDate() {
        return currentDueDate;
    }

    @Override
    public void realmSet$currentDueDate(String currentDueDate) {
        this.currentDueDate = currentDueDate;
    }

    @Override
    public String realmGet$originalDueDate() {
        return originalDueDate;
    }

    @Override
    public void realmSet$originalDueDate(String originalDueDate) {
        this.originalDueDate = originalDueDate;
    }

    @Override
    public String realmGet$imagePath() {
        return imagePath;
    }

    @Override
    public void realmSet$imagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String realmGet$actualVacDate() {
        return actualVacDate;
    }

    @Override
    public void realmSet$actualVacDate(String actualVacDate) {
        this.actualVacDate = actualVacDate;
    }

    /**
     * Accessor for the primary key; callers must assign a unique value before the event is stored.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$recomendedAge() {
        return recomendedAge;
    }

    @Override
    public void realmSet$recomendedAge(String recomendedAge) {
        this.recomendedAge = recomendedAge;
    }

    @Override
    public String realmGet$eventComments() {
        return eventComments;
    }

    @Override
    public void realmSet$eventComments(String eventComments) {
        this.eventComments = eventComments;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$createdBy() {
        return createdBy;
    }

    @Override
    public void realmSet$createdBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String realmGet$updatedBy() {
        return updatedBy;
    }

    @Override
    public void realmSet$updatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
