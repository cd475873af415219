/*
 * Declares the accessor pairs through which Realm reads and writes the health trend data model, so
 * each field access becomes a realmGet$ or realmSet$ call named after that field. Each getter has
 * a setter of the same type.
 */
package io.realm;

public interface com_mimefen_healthrecord_model_HealthTrendDataRealmProxyInterface {
    public int realmGet$htdId();
    public int realmGet$userId();
    public int realmGet$htpId();
    public int realmGet$htId();
    public String realmGet$htCode();
    public int realmGet$constId();
    public String realmGet$value1();
    public String realmGet$value2();
    public String realmGet$notes();
    public int realmGet$memId();
    public String realmGet$updatedBy();
    public String realmGet$updatedAt();
    public String realmGet$createdBy();
    public String realmGet$createdAt();
    public void realmSet$htdId(int value);
    public void realmSet$userId(int value);
    public void realmSet$htpId(int value);
    public void realmSet$htId(int value);
    public void realmSet$htCode(String value);
    public void realmSet$constId(int value);
    public void realmSet$value1(String value);
    public void realmSet$value2(String value);
    public void realmSet$notes(String value);
    public void realmSet$memId(int value);
    public void realmSet$updatedBy(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$createdBy(String value);
    public void realmSet$createdAt(String value);
    /**
     * captureDate is the only long field here, while the created and updated stamps are Strings,
     * so comparing a capture time with them needs a conversion first.
     */
    public long realmGet$captureDate();
    public void realmSet$captureDate(long value);
}
