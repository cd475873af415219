/*
 * Realm accessor pairs for the business hour model, one getter and one same-typed setter per
 * stored field.
 */
package io.realm;

public interface com_mimefen_model_BusinessHourRealmProxyInterface {
    public int realmGet$bhId();
    public int realmGet$hcpId();
    public int realmGet$hcoId();
    public int realmGet$ctId();
    /**
     * dayOfW, startHours and endHours are Strings, so ordering or overlap checks on opening times
     * must parse them first.
     */
    public String realmGet$dayOfW();
    public String realmGet$startHours();
    public String realmGet$endHours();
    public String realmGet$desc();
    public String realmGet$createdBy();
    public String realmGet$createdAt();
    public String realmGet$updatedBy();
    /**
     * The audit stamp here is named updateAt, not updatedAt as in the other interfaces, so code
     * reaching this field must use this name.
     */
    public String realmGet$updateAt();
    public void realmSet$bhId(int value);
    public void realmSet$hcpId(int value);
    public void realmSet$hcoId(int value);
    public void realmSet$ctId(int value);
    public void realmSet$dayOfW(String value);
    public void realmSet$startHours(String value);
    public void realmSet$endHours(String value);
    public void realmSet$desc(String value);
    public void realmSet$createdBy(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedBy(String value);
    public void realmSet$updateAt(String value);
}
