/*
 * Realm accessor pairs for the lab test model: int ids, a String testName and a long modifiedDate,
 * each with a same-typed setter.
 */
package io.realm;

public interface com_mimefen_model_LabTestRealmProxyInterface {
    public int realmGet$cltId();
    public int realmGet$memId();
    public int realmGet$constId();
    public int realmGet$hcpId();
    public String realmGet$testName();
    /**
     * modifiedDate is a long, not a String like the audit stamps of the other models here.
     */
    public long realmGet$modifiedDate();
    public int realmGet$userId();
    public void realmSet$cltId(int value);
    public void realmSet$memId(int value);
    public void realmSet$constId(int value);
    public void realmSet$hcpId(int value);
    public void realmSet$testName(String value);
    public void realmSet$modifiedDate(long value);
    public void realmSet$userId(int value);
}
