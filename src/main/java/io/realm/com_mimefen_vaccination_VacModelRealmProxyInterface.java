/*
 * Declares paired realmGet$/realmSet$ accessors for each persisted field of a vaccine record,
 * giving a Realm model class and its proxy one accessor contract. The record is flat, with no list
 * or link fields: id is an int, isChecked is a Boolean, and every other field, including dates,
 * delays and flags, is a String.
 */
package io.realm;

public interface com_mimefen_vaccination_VacModelRealmProxyInterface {
    /**
     * A primitive int, so id cannot be null and an unset value reads as 0.
     */
    public void realmSet$id(int value);
    public int realmGet$id();
    public void realmSet$vac_name_sort(String value);
    public String realmGet$vac_name_sort();
    public void realmSet$vac_desc(String value);
    public String realmGet$vac_desc();
    public void realmSet$vac_name_long(String value);
    public String realmGet$vac_name_long();
    public void realmSet$vac_mandatory(String value);
    public String realmGet$vac_mandatory();
    public void realmSet$dosages(String value);
    public String realmGet$dosages();
    public void realmSet$vac_event(String value);
    public String realmGet$vac_event();
    public void realmSet$vp_id(String value);
    public String realmGet$vp_id();
    public void realmSet$delay(String value);
    public String realmGet$delay();
    public void realmSet$max_allowed_delay(String value);
    public String realmGet$max_allowed_delay();
    public void realmSet$allergies(String value);
    public String realmGet$allergies();
    /**
     * The due, reminder and actual vaccination dates are Strings, so their format is not checked
     * here.
     */
    public void realmSet$original_due_date(String value);
    public String realmGet$original_due_date();
    public void realmSet$current_due_date(String value);
    public String realmGet$current_due_date();
    public void realmSet$reminder_due_date(String value);
    public String realmGet$reminder_due_date();
    public void realmSet$actual_vac_date(String value);
    public String realmGet$actual_vac_date();
    public void realmSet$completed(String value);
    public String realmGet$completed();
    /**
     * isChecked uses boxed Boolean, so it can hold null as a third state; callers that unbox it to
     * boolean must handle null first.
     */
    public void realmSet$isChecked(Boolean value);
    public Boolean realmGet$isChecked();
    public void realmSet$barcode(String value);
    public String realmGet$barcode();
    public void realmSet$markFrom(String value);
    public String realmGet$markFrom();
    public void realmSet$imageUri(String value);
    public String realmGet$imageUri();
    public void realmSet$create_at(String value);
    public String realmGet$create_at();
    public void realmSet$updated_at(String value);
    public String realmGet$updated_at();
    /**
     * memId has the same name and String type as memId in the event accessors.
     */
    public void realmSet$memId(String value);
    public String realmGet$memId();
}
