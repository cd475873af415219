/*
 * Declares paired realmGet$/realmSet$ accessors for every persisted field of an event record, so a
 * Realm model class and its proxy can route each field read and write through one shared contract.
 * Each setter takes the same type its getter returns: an int for id, a RealmList of VacModel for
 * vacDetailsList, and String for every other field. Dates, delays, ages and status are therefore
 * all held as text, and any parsing or comparison is left to callers.
 */
package io.realm;

import com.mimefen.vaccination.VacModel;

public interface com_mimefen_vaccination_EventModelRealmProxyInterface {
    /**
     * id is the only primitive field here, so it can never be null, unlike every String field
     * below; an unset id reads as 0.
     */
    public void realmSet$id(int value);
    public int realmGet$id();
    public void realmSet$parentId(String value);
    public String realmGet$parentId();
    public void realmSet$recomendedAge(String value);
    public String realmGet$recomendedAge();
    public void realmSet$currentDueDate(String value);
    public String realmGet$currentDueDate();
    public void realmSet$originalDueDate(String value);
    public String realmGet$originalDueDate();
    public void realmSet$actualVacDate(String value);
    public String realmGet$actualVacDate();
    public void realmSet$reminderDueDate(String value);
    public String realmGet$reminderDueDate();
    public void realmSet$eventComments(String value);
    public String realmGet$eventComments();
    public void realmSet$eventStatus(String value);
    public String realmGet$eventStatus();
    public void realmSet$delay(String value);
    public String realmGet$delay();
    public void realmSet$createdAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdBy(String value);
    public String realmGet$createdBy();
    public void realmSet$updatedAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedBy(String value);
    public String realmGet$updatedBy();
    public void realmSet$imagePath(String value);
    public String realmGet$imagePath();
    public void realmSet$userId(String value);
    public String realmGet$userId();
    public void realmSet$memId(String value);
    public String realmGet$memId();
    /**
     * vacDetailsList is the only field that holds objects rather than a scalar, tying one event to
     * many VacModel entries through a RealmList.
     */
    public void realmSet$vacDetailsList(RealmList<VacModel> value);
    public RealmList<VacModel> realmGet$vacDetailsList();
    public void realmSet$vacEvent(String value);
    public String realmGet$vacEvent();
    public void realmSet$Mx_Wk_Frm_DOB(String value);
    public String realmGet$Mx_Wk_Frm_DOB();
    public void realmSet$Mn_Wk_Frm_DOB(String value);
    public String realmGet$Mn_Wk_Frm_DOB();
    public void realmSet$Mx_AL_Due_Date(String value);
    public String realmGet$Mx_AL_Due_Date();
    public void realmSet$Mn_Wk_Frm_Prev(String value);
    public String realmGet$Mn_Wk_Frm_Prev();
    public void realmSet$dob(String value);
    public String realmGet$dob();
}
