/*
 * Declares the accessor contract for a stored member record. Each field has a realmGet$ reader and
 * a realmSet$ writer of the same Java type. The Realm library's model proxies implement these
 * methods, so reads and writes go through the database object instead of a plain Java field. The
 * interface holds no state of its own, and the pairs can be called in any order.
 */
package io.realm;

/**
 * In every pair below, the part after the dollar sign is the field name exactly as spelled, and
 * the getter and setter share one Java type.
 */
public interface com_mimefen_model_MemberRealmProxyInterface {
    /**
     * memId and userId are primitive int, so unlike the String fields they can never be passed or
     * returned as null.
     */
    public int realmGet$memId();
    public void realmSet$memId(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$uhId();
    public void realmSet$uhId(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * isPrimaryUser and the other boolean flags further down are primitive, so each one always
     * holds true or false.
     */
    public boolean realmGet$isPrimaryUser();
    public void realmSet$isPrimaryUser(boolean value);
    public String realmGet$mobilePh();
    public void realmSet$mobilePh(String value);
    /**
     * dob is a String, as are createdAt and updateAt, so this contract checks no date type or
     * format.
     */
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$servingUrl();
    public void realmSet$servingUrl(String value);
    public String realmGet$blobKey();
    public void realmSet$blobKey(String value);
    public String realmGet$otherPreferredLanguage();
    public void realmSet$otherPreferredLanguage(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$maritalStatus();
    public void realmSet$maritalStatus(String value);
    public boolean realmGet$planningPreg3Mths();
    public void realmSet$planningPreg3Mths(boolean value);
    public boolean realmGet$disableNotifications();
    public void realmSet$disableNotifications(boolean value);
    public String realmGet$barcode();
    public void realmSet$barcode(String value);
    public String realmGet$medInfo();
    public void realmSet$medInfo(String value);
    public String realmGet$profession();
    public void realmSet$profession(String value);
    public String realmGet$qualifications();
    public void realmSet$qualifications(String value);
    public String realmGet$bloodGroup();
    public void realmSet$bloodGroup(String value);
    public String realmGet$allergies();
    public void realmSet$allergies(String value);
    public String realmGet$medicalHistory();
    public void realmSet$medicalHistory(String value);
    /**
     * Conditions are split into three primitive flags here, while history and medication stay as
     * free-text Strings.
     */
    public boolean realmGet$diabetes();
    public void realmSet$diabetes(boolean value);
    public boolean realmGet$hypertension();
    public void realmSet$hypertension(boolean value);
    public boolean realmGet$hypothyroidism();
    public void realmSet$hypothyroidism(boolean value);
    public String realmGet$currentMedication();
    public void realmSet$currentMedication(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$createdBy();
    public void realmSet$createdBy(String value);
    public String realmGet$updateAt();
    public void realmSet$updateAt(String value);
    public String realmGet$updatedBy();
    public void realmSet$updatedBy(String value);
    public String realmGet$imagePath();
    public void realmSet$imagePath(String value);
}
