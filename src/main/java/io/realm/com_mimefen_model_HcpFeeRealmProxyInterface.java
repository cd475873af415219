/*
 * Realm accessor pairs for the fee model: every amount and follow-up setting is an int, and the
 * description, currency and audit stamps are Strings.
 */
package io.realm;

public interface com_mimefen_model_HcpFeeRealmProxyInterface {
    public int realmGet$hcpFId();
    public int realmGet$hcpId();
    public int realmGet$hcoId();
    public int realmGet$ctId();
    public String realmGet$desc();
    /**
     * Fees are ints, and the three USD variants are separate fields set on their own, so nothing
     * here keeps them in step with the local amounts and the currency.
     */
    public int realmGet$consultFee();
    public int realmGet$qcFee();
    public int realmGet$cvFee();
    /**
     * fuAllowed, fuDay and fuFee are ints too, so each reads as 0 when never set.
     */
    public int realmGet$fuAllowed();
    public int realmGet$fuDay();
    public int realmGet$fuFee();
    public String realmGet$createdAt();
    public String realmGet$updatedAt();
    public String realmGet$createdBy();
    public String realmGet$updatedBy();
    public String realmGet$currency();
    public int realmGet$consultFeeUSD();
    public int realmGet$qcFeeUSD();
    public int realmGet$cvFeeUSD();
    public void realmSet$hcpFId(int value);
    public void realmSet$hcpId(int value);
    public void realmSet$hcoId(int value);
    public void realmSet$ctId(int value);
    public void realmSet$desc(String value);
    public void realmSet$consultFee(int value);
    public void realmSet$qcFee(int value);
    public void realmSet$cvFee(int value);
    public void realmSet$fuAllowed(int value);
    public void realmSet$fuDay(int value);
    public void realmSet$fuFee(int value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$createdBy(String value);
    public void realmSet$updatedBy(String value);
    public void realmSet$currency(String value);
    public void realmSet$consultFeeUSD(int value);
    public void realmSet$qcFeeUSD(int value);
    public void realmSet$cvFeeUSD(int value);
}
