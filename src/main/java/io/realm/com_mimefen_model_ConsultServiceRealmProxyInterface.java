/*
 * Realm accessor pairs for the consult service model: int ids and fee, with the service name and
 * description as Strings.
 */
package io.realm;

public interface com_mimefen_model_ConsultServiceRealmProxyInterface {
    public int realmGet$srvId();
    public int realmGet$userId();
    public int realmGet$hcoId();
    public int realmGet$hcpId();
    public int realmGet$memId();
    public int realmGet$constId();
    public int realmGet$hcpsId();
    /**
     * serviceFee is an int, so fractional amounts can't be stored here, unlike the double fee of
     * the consult interface.
     */
    public int realmGet$serviceFee();
    public String realmGet$serviceName();
    public String realmGet$desc();
    public void realmSet$srvId(int value);
    public void realmSet$userId(int value);
    public void realmSet$hcoId(int value);
    public void realmSet$hcpId(int value);
    public void realmSet$memId(int value);
    public void realmSet$constId(int value);
    public void realmSet$hcpsId(int value);
    public void realmSet$serviceFee(int value);
    public void realmSet$serviceName(String value);
    public void realmSet$desc(String value);
}
