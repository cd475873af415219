/*
 * Realm accessor pairs for the consult chat model, covering message text, delivery state and call
 * data. The model and its proxy implement each one, with the suffix after the dollar sign matching
 * the field name.
 */
package io.realm;

public interface com_mimefen_model_ConsultChatRealmProxyInterface {
    public int realmGet$chatId();
    public int realmGet$userId();
    public int realmGet$hcpId();
    /**
     * stanzaId and callId are String keys, held alongside the int chatId.
     */
    public String realmGet$stanzaId();
    public int realmGet$constId();
    public String realmGet$sender();
    public int realmGet$memId();
    public String realmGet$message();
    public String realmGet$createdAt();
    public String realmGet$messageSent();
    public String realmGet$messageRead();
    public String realmGet$chatAction();
    public String realmGet$chatStatus();
    public String realmGet$servingUrl();
    public String realmGet$blobKey();
    public String realmGet$callId();
    /**
     * callTimeStamp, sentTime and callDurationInSecond are longs, while readTime, messageSent and
     * messageRead are Strings, so comparing sent and read moments needs a conversion between the
     * two forms.
     */
    public long realmGet$callTimeStamp();
    public long realmGet$sentTime();
    public long realmGet$callDurationInSecond();
    public String realmGet$readTime();
    public void realmSet$chatId(int value);
    public void realmSet$userId(int value);
    public void realmSet$hcpId(int value);
    public void realmSet$stanzaId(String value);
    public void realmSet$constId(int value);
    public void realmSet$sender(String value);
    public void realmSet$memId(int value);
    public void realmSet$message(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$messageSent(String value);
    public void realmSet$messageRead(String value);
    public void realmSet$chatAction(String value);
    public void realmSet$chatStatus(String value);
    public void realmSet$servingUrl(String value);
    public void realmSet$blobKey(String value);
    public void realmSet$callId(String value);
    public void realmSet$callTimeStamp(long value);
    public void realmSet$sentTime(long value);
    public void realmSet$callDurationInSecond(long value);
    public void realmSet$readTime(String value);
}
