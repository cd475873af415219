/*
 * Getter and setter pairs, one per stored field, through which Realm reads and writes the account
 * model; the model and its proxy implement all of them.
 */
package io.realm;

public interface com_mimefen_model_AccountRealmProxyInterface {
    public int realmGet$userId();
    public int realmGet$accId();
    /**
     * balance is a double, so sums over many transactions can pick up binary rounding;
     * lastTransactionDate and the audit stamps are Strings.
     */
    public double realmGet$balance();
    public String realmGet$lastTransactionDate();
    public String realmGet$email();
    public String realmGet$currency();
    public String realmGet$createdBy();
    public String realmGet$createdAt();
    public String realmGet$updatedBy();
    public String realmGet$updatedAt();
    public void realmSet$userId(int value);
    public void realmSet$accId(int value);
    public void realmSet$balance(double value);
    public void realmSet$lastTransactionDate(String value);
    public void realmSet$email(String value);
    public void realmSet$currency(String value);
    public void realmSet$createdBy(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedBy(String value);
    public void realmSet$updatedAt(String value);
}
