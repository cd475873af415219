/*
 * Holds one vaccine record of a member as a Realm-persisted object, with almost every value kept
 * as a String, including dates, flags and counts. An instance is built either empty, through the
 * no-argument constructor, or from a JSON object whose keys partly differ from the field names.
 * Reads and writes go through the realmGet$/realmSet$ pairs of the generated proxy interface. A
 * managed proxy subclass can redirect them to the database, while a plain instance uses its own
 * fields. VacPlanActivity attaches these rows to an event by matching memId and vac_event.
 */
package com.mimefen.vaccination;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class VacModel extends RealmObject implements com_mimefen_vaccination_VacModelRealmProxyInterface {

    public String vac_name_sort;
    public String vac_name_long;
    public String vac_mandatory;
    public String vac_desc;
    public String original_due_date;
    public String current_due_date;
    public String reminder_due_date;
    public String actual_vac_date;
    public String create_at;
    public String updated_at;
    public String dosages;
    /**
     * Primary key. The JSON constructor never sets it, so an object built from JSON has id 0 until
     * realmSet$id is called.
     */
    @PrimaryKey public int id;
    public String completed;
    public String vac_event;
    public String vp_id;
    /**
     * allergies, barcode and markFrom are not read by the JSON constructor and stay null there
     * until set through their setters.
     */
    public String allergies;
    public String max_allowed_delay;
    public String delay;
    public String barcode;
    /**
     * loadEventModel matches this together with vac_event against an EventModel to attach the row
     * to that event.
     */
    public String memId;
    public String imageUri;
    public String markFrom;

    /**
     * Boxed, so it is null after the no-argument constructor, while the JSON constructor sets
     * false. Unboxing realmGet$isChecked() into a boolean throws NullPointerException while it is
     * still null.
     */
    public Boolean isChecked;

    /**
     * Realm needs a public no-argument constructor to create instances. On a proxy, the object
     * context is injected before anything touches the fields.
     */
    public VacModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each key is checked with has() before getString, so an absent key yields a default instead
     * of the JSONException getString raises for a missing key.
     */
    public VacModel(JSONObject vac) throws JSONException {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // memId defaults to "0" when mem_id is absent, while every other missing key below gives
        // an empty string.
        realmSet$memId(vac.has("mem_id") ? vac.getString("mem_id") : "0");
        // The JSON key is vac_name_short, read into the field named vac_name_sort.
        realmSet$vac_name_sort(vac.has("vac_name_short") ? vac.getString("vac_name_short") : "");
        realmSet$vac_name_long(vac.has("vac_name_long") ? vac.getString("vac_name_long") : "");
        // mandatory and description fill vac_mandatory and vac_desc as plain text, without
        // parsing.
        realmSet$vac_mandatory(vac.has("mandatory") ? vac.getString("mandatory") : "");
        realmSet$vac_desc(vac.has("description") ? vac.getString("description") : "");
        realmSet$original_due_date(vac.has("original_due_date") ? vac.getString("original_due_date") : "");
        realmSet$current_due_date(vac.has("current_due_date") ? vac.getString("current_due_date") : "");
        realmSet$reminder_due_date(vac.has("reminder_due_date") ? vac.getString("reminder_due_date") : "");
        realmSet$actual_vac_date(vac.has("actual_vac_date") ? vac.getString("actual_vac_date") : "");
        // created_at goes into create_at, and the dosage key two lines down likewise fills
        // dosages.
        realmSet$create_at(vac.has("created_at") ? vac.getString("created_at") : "");
        realmSet$updated_at(vac.has("updated_at") ? vac.getString("updated_at") : "");
        realmSet$dosages(vac.has("dosage") ? vac.getString("dosage") : "");
        realmSet$completed(vac.has("completed") ? vac.getString("completed") : "");
        realmSet$vp_id(vac.has("vp_id") ? vac.getString("vp_id") : "");
        realmSet$vac_event(vac.has("vac_event") ? vac.getString("vac_event") : "");
        // max_allowed_delay_date fills max_allowed_delay and image_path fills imageUri, both kept
        // as unparsed strings.
        realmSet$max_allowed_delay(vac.has("max_allowed_delay_date") ? vac.getString("max_allowed_delay_date") : "");
        realmSet$delay(vac.has("delay") ? vac.getString("delay") : "");
        realmSet$imageUri(vac.has("image_path") ? vac.getString("image_path") : "");
        // Set last, so every JSON-built record starts unchecked, unlike a no-argument one, where
        // it is null.
        realmSet$isChecked(false);
    }

    /**
     * On a plain instance these accessors just read and write the public fields, but a Realm proxy
     * subclass overrides them to reach the database. That is why the JSON constructor goes through
     * the setters rather than assigning fields.
     */
    @Override
    public String realmGet$actual_vac_date() {
        return actual_vac_date;
    }

    @Override
    public String realmGet$allergies() {
        return allergies;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public String realmGet$completed() {
        return completed;
    }

    @Override
    public String realmGet$create_at() {
        return create_at;
    }

    @Override
    public String realmGet$current_due_date() {
        return current_due_date;
    }

    @Override
    public String realmGet$delay() {
        return delay;
    }

    @Override
    public String realmGet$dosages() {
        return dosages;
    }

    /**
     * id is a primitive int, so an unset key reads as 0.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUri() {
        return imageUri;
    }

    @Override
    public Boolean realmGet$isChecked() {
        return isChecked;
    }

    @Override
    public String realmGet$markFrom() {
        return markFrom;
    }

    @Override
    public String realmGet$max_allowed_delay() {
        return max_allowed_delay;
    }

    @Override
    public String realmGet$memId() {
        return memId;
    }

    @Override
    public String realmGet$original_due_date() {
        return original_due_date;
    }

    @Override
    public String realmGet$reminder_due_date() {
        return reminder_due_date;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public String realmGet$vac_desc() {
        return vac_desc;
    }

    @Override
    public String realmGet$vac_event() {
        return vac_event;
    }

    @Override
    public String realmGet$vac_mandatory() {
        return vac_mandatory;
    }

    @Override
    public String realmGet$vac_name_long() {
        return vac_name_long;
    }

    @Override
    public String realmGet$vac_name_sort() {
        return vac_name_sort;
    }

    @Override
    public String realmGet$vp_id() {
        return vp_id;
    }

    /**
     * Setters store the value exactly as given, with no null check or trimming, so null is
     * accepted.
     */
    @Override
    public void realmSet$actual_vac_date(String actual_vac_date) {
        this.actual_vac_date = actual_vac_date;
    }

    @Override
    public void realmSet$allergies(String allergies) {
        this.allergies = allergies;
    }

    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public void realmSet$completed(String completed) {
        this.completed = completed;
    }

    @Override
    public void realmSet$create_at(String create_at) {
        this.create_at = create_at;
    }

    @Override
    public void realmSet$current_due_date(String current_due_date) {
        this.current_due_date = current_due_date;
    }

    @Override
    public void realmSet$delay(String delay) {
        this.delay = delay;
    }

    @Override
    public void realmSet$dosages(String dosages) {
        this.dosages = dosages;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public void realmSet$isChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void realmSet$markFrom(String markFrom) {
        this.markFrom = markFrom;
    }

    @Override
    public void realmSet$max_allowed_delay(String max_allowed_delay) {
        this.max_allowed_delay = max_allowed_delay;
    }

    @Override
    public void realmSet$memId(String memId) {
        this.memId = memId;
    }

    @Override
    public void realmSet$original_due_date(String original_due_date) {
        this.original_due_date = original_due_date;
    }

    @Override
    public void realmSet$reminder_due_date(String reminder_due_date) {
        this.reminder_due_date = reminder_due_date;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$vac_desc(String vac_desc) {
        this.vac_desc = vac_desc;
    }

    @Override
    public void realmSet$vac_event(String vac_event) {
        this.vac_event = vac_event;
    }

    @Override
    public void realmSet$vac_mandatory(String vac_mandatory) {
        this.vac_mandatory = vac_mandatory;
    }

    @Override
    public void realmSet$vac_name_long(String vac_name_long) {
        this.vac_name_long = vac_name_long;
    }

    @Override
    public void realmSet$vac_name_sort(String vac_name_sort) {
        this.vac_name_sort = vac_name_sort;
    }

    @Override
    public void realmSet$vp_id(String vp_id) {
        this.vp_id = vp_id;
    }
}
