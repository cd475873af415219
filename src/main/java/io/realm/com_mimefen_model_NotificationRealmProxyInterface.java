/*
 * Declares getter and setter pairs for a stored notification record, which the Realm library's
 * model proxies use to route field access. Each pair shares one type: the six ids are int, the two
 * flags are boolean and the rest are String.
 */
package io.realm;

public interface com_mimefen_model_NotificationRealmProxyInterface {
    public int realmGet$ntfId();
    public void realmSet$ntfId(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$artId();
    public void realmSet$artId(int value);
    public int realmGet$hcpId();
    public void realmSet$hcpId(int value);
    public int realmGet$hcoId();
    public void realmSet$hcoId(int value);
    public int realmGet$memId();
    public void realmSet$memId(int value);
    public String realmGet$doctorName();
    public void realmSet$doctorName(String value);
    public String realmGet$speciality();
    public void realmSet$speciality(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public boolean realmGet$hasRead();
    public void realmSet$hasRead(boolean value);
    public boolean realmGet$isChecked();
    public void realmSet$isChecked(boolean value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    /**
     * This accessor is spelled servingURL, unlike servingUrl in the member contract, so the two
     * interfaces share no method name for it.
     */
    public String realmGet$servingURL();
    public void realmSet$servingURL(String value);
}
