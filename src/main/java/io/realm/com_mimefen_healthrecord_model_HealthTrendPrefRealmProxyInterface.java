/*
 * Accessor contract Realm uses for the health trend preference model: the model class and its
 * proxy both implement these realmGet$/realmSet$ pairs. The text after the dollar sign must match
 * the model's field name for field access to reach stored data.
 */
package io.realm;

public interface com_mimefen_healthrecord_model_HealthTrendPrefRealmProxyInterface {
    public int realmGet$htpId();
    public int realmGet$userId();
    public int realmGet$htId();
    public int realmGet$memId();
    public String realmGet$htCode();
    public String realmGet$htName();
    public String realmGet$htDesc();
    /**
     * isSubscribed is a primitive boolean, so a record that never had it written reads as false
     * rather than null.
     */
    public boolean realmGet$isSubscribed();
    /**
     * The frequency and the two time and day/date slots are all Strings, so their format is
     * whatever the writer supplies; nothing here checks it.
     */
    public String realmGet$reminderFrequency();
    public String realmGet$reminderTime1();
    public String realmGet$reminderTime2();
    public String realmGet$reminderDayDate1();
    public String realmGet$reminderDayDate2();
    public String realmGet$updatedBy();
    public String realmGet$createdAt();
    public String realmGet$updatedAt();
    public String realmGet$createdBy();
    public void realmSet$htpId(int value);
    public void realmSet$userId(int value);
    public void realmSet$htId(int value);
    public void realmSet$memId(int value);
    public void realmSet$htCode(String value);
    public void realmSet$htName(String value);
    public void realmSet$htDesc(String value);
    public void realmSet$isSubscribed(boolean value);
    public void realmSet$reminderFrequency(String value);
    public void realmSet$reminderTime1(String value);
    public void realmSet$reminderTime2(String value);
    public void realmSet$reminderDayDate1(String value);
    public void realmSet$reminderDayDate2(String value);
    public void realmSet$updatedBy(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$createdBy(String value);
}
