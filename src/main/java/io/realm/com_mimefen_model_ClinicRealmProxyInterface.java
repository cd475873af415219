/*
 * Realm accessor contract for the clinic model: the model class and its Realm proxy implement
 * every pair. Each name after the dollar sign must match a model field so that field reads and
 * writes reach the stored object. Renaming or adding a field means changing the model, this
 * interface and the proxy together.
 */
package io.realm;

public interface com_mimefen_model_ClinicRealmProxyInterface {
    public int realmGet$hcoId();
    public String realmGet$address();
    public String realmGet$orgName();
    public String realmGet$orgType();
    public String realmGet$city();
    public String realmGet$zip();
    public String realmGet$country();
    public String realmGet$mobile();
    public String realmGet$state();
    public String realmGet$phone();
    /**
     * The feature flags are primitive booleans, so a flag that was never set reads as false.
     */
    public boolean realmGet$voiceFeature();
    public boolean realmGet$videoFeature();
    public boolean realmGet$clinicVisit();
    /**
     * ipvFollowupDays is held as a String, so using it as a number needs parsing, and a
     * non-numeric value fails at that parse rather than when it is stored.
     */
    public String realmGet$ipvFollowupDays();
    /**
     * All four fee fields are Strings, unlike the int fees of the HcpFee interface, so totals or
     * comparisons need parsing first.
     */
    public String realmGet$ocFee();
    public String realmGet$cvFee();
    public String realmGet$ocFeeInUSD();
    public String realmGet$cvFeeInUSD();
    public boolean realmGet$onLineConsult();
    public boolean realmGet$roomScheduling();
    public String realmGet$status();
    public String realmGet$logoUrl();
    public String realmGet$email();
    /**
     * Each channel's validity window is a from/till pair of Strings; videoValidTill is declared
     * after the online pair, and that order has no effect on behavior.
     */
    public String realmGet$voiceValidFrom();
    public String realmGet$voiceValidTill();
    public String realmGet$videoValidFrom();
    public String realmGet$clinicValidFrom();
    public String realmGet$clinicValidTill();
    public String realmGet$onlineValidFrom();
    public String realmGet$onlineValidTill();
    public String realmGet$videoValidTill();
    public String realmGet$website();
    public String realmGet$about();
    public boolean realmGet$isDocAdmin();
    public String realmGet$expertise();
    /**
     * onlineConsultValidity is a String separate from the onlineValidFrom/onlineValidTill pair,
     * and nothing here ties the two together.
     */
    public String realmGet$onlineConsultValidity();
    public void realmSet$hcoId(int value);
    public void realmSet$address(String value);
    public void realmSet$orgName(String value);
    public void realmSet$orgType(String value);
    public void realmSet$city(String value);
    public void realmSet$zip(String value);
    public void realmSet$country(String value);
    public void realmSet$mobile(String value);
    public void realmSet$state(String value);
    public void realmSet$phone(String value);
    public void realmSet$voiceFeature(boolean value);
    public void realmSet$videoFeature(boolean value);
    public void realmSet$clinicVisit(boolean value);
    public void realmSet$ipvFollowupDays(String value);
    public void realmSet$ocFee(String value);
    public void realmSet$cvFee(String value);
    public void realmSet$ocFeeInUSD(String value);
    public void realmSet$cvFeeInUSD(String value);
    public void realmSet$onLineConsult(boolean value);
    public void realmSet$roomScheduling(boolean value);
    public void realmSet$status(String value);
    public void realmSet$logoUrl(String value);
    public void realmSet$email(String value);
    public void realmSet$voiceValidFrom(String value);
    public void realmSet$voiceValidTill(String value);
    public void realmSet$videoValidFrom(String value);
    public void realmSet$clinicValidFrom(String value);
    public void realmSet$clinicValidTill(String value);
    public void realmSet$onlineValidFrom(String value);
    public void realmSet$onlineValidTill(String value);
    public void realmSet$videoValidTill(String value);
    public void realmSet$website(String value);
    public void realmSet$about(String value);
    public void realmSet$isDocAdmin(boolean value);
    public void realmSet$expertise(String value);
    public void realmSet$onlineConsultValidity(String value);
}
