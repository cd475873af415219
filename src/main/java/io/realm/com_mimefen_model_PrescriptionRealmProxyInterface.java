/*
 * Declares getter and setter pairs for a stored prescription record, which the Realm library's
 * model proxies use for field reads and writes. The six ids are primitive int and three state
 * flags are primitive boolean. Every other field, including counts and dates, is a String.
 */
package io.realm;

public interface com_mimefen_model_PrescriptionRealmProxyInterface {
    public int realmGet$presId();
    public void realmSet$presId(int value);
    public int realmGet$rxtId();
    public void realmSet$rxtId(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$memId();
    public void realmSet$memId(int value);
    public int realmGet$hcpId();
    public void realmSet$hcpId(int value);
    public int realmGet$constId();
    public void realmSet$constId(int value);
    public String realmGet$medicineName();
    public void realmSet$medicineName(String value);
    public String realmGet$dosage();
    public void realmSet$dosage(String value);
    public String realmGet$timing();
    public void realmSet$timing(String value);
    public String realmGet$frequency();
    public void realmSet$frequency(String value);
    public String realmGet$dosageUnits();
    public void realmSet$dosageUnits(String value);
    public String realmGet$frequencyUnit();
    public void realmSet$frequencyUnit(String value);
    /**
     * durationInDays is typed String, not a number, so any arithmetic on it needs a parse step
     * outside this contract.
     */
    public String realmGet$durationInDays();
    public void realmSet$durationInDays(String value);
    public String realmGet$diet();
    public void realmSet$diet(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public String realmGet$composition();
    public void realmSet$composition(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$medicineWithDosages();
    public void realmSet$medicineWithDosages(String value);
    /**
     * createdDate and modifiedDate are also Strings, so this interface enforces no format or
     * ordering on them.
     */
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$modifiedDate();
    public void realmSet$modifiedDate(String value);
    /**
     * isInDraft, isDeleted and isDiscontinued are primitive, so each always reads as true or false
     * and never null. They exist alongside the free-text status field.
     */
    public boolean realmGet$isInDraft();
    public void realmSet$isInDraft(boolean value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$isDiscontinued();
    public void realmSet$isDiscontinued(boolean value);
}
