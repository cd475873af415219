/*
 * Realm accessor pairs for the diet model: int ids, the diet text and audit stamps as Strings, and
 * a draft flag.
 */
package io.realm;

public interface com_mimefen_model_DietRealmProxyInterface {
    public int realmGet$cdrId();
    public int realmGet$userId();
    public int realmGet$hcpId();
    public int realmGet$memId();
    public int realmGet$constId();
    public String realmGet$dietDesc();
    public String realmGet$createdBy();
    public String realmGet$createdAt();
    public String realmGet$updatedBy();
    public String realmGet$updatedAt();
    /**
     * isInDraft is a primitive boolean, so a diet record that was never marked reads as false.
     */
    public boolean realmGet$isInDraft();
    public void realmSet$cdrId(int value);
    public void realmSet$userId(int value);
    public void realmSet$hcpId(int value);
    public void realmSet$memId(int value);
    public void realmSet$constId(int value);
    public void realmSet$dietDesc(String value);
    public void realmSet$createdBy(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedBy(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$isInDraft(boolean value);
}
