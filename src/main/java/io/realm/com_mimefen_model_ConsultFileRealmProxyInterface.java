/*
 * Realm accessor pairs for the consult file model: five int ids and three Strings for the blob
 * key, description and serving URL, each getter with a same-typed setter.
 */
package io.realm;

public interface com_mimefen_model_ConsultFileRealmProxyInterface {
    public int realmGet$fileId();
    public int realmGet$userId();
    public int realmGet$hcpId();
    public int realmGet$memId();
    public int realmGet$constId();
    public String realmGet$blobKey();
    public String realmGet$desc();
    public String realmGet$servingUrl();
    public void realmSet$fileId(int value);
    public void realmSet$userId(int value);
    public void realmSet$hcpId(int value);
    public void realmSet$memId(int value);
    public void realmSet$constId(int value);
    public void realmSet$blobKey(String value);
    public void realmSet$desc(String value);
    public void realmSet$servingUrl(String value);
}
