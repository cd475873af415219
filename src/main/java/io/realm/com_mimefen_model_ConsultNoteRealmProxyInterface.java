/*
 * Realm accessor pairs for the consult note model, with int ids and the date, note, diagnosis and
 * symptoms held as Strings.
 */
package io.realm;

public interface com_mimefen_model_ConsultNoteRealmProxyInterface {
    public int realmGet$noteId();
    public int realmGet$userId();
    public int realmGet$hcpId();
    public int realmGet$memId();
    public int realmGet$constId();
    /**
     * rxId is a primitive int, so a note where it was never set reads 0, not null.
     */
    public int realmGet$rxId();
    public String realmGet$createdDate();
    public String realmGet$note();
    public String realmGet$diagnosis();
    public String realmGet$symptoms();
    public void realmSet$noteId(int value);
    public void realmSet$userId(int value);
    public void realmSet$hcpId(int value);
    public void realmSet$memId(int value);
    public void realmSet$constId(int value);
    public void realmSet$rxId(int value);
    public void realmSet$createdDate(String value);
    public void realmSet$note(String value);
    public void realmSet$diagnosis(String value);
    public void realmSet$symptoms(String value);
}
