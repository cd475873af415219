/*
 * Realm accessor contract for the profile model, holding identity, contact, qualification,
 * signature, corporate and feature fields. The model class and its Realm proxy implement every
 * pair, and field reads and writes on the model are routed through them by name. Any field change
 * has to be made in the model, this interface and the proxy together, keeping getter and setter
 * types equal.
 */
package io.realm;

public interface com_mimefen_model_HcpProfileRealmProxyInterface {
    /**
     * hcp_p_id and the other snake_case names must stay exactly as spelled, since Realm matches
     * the text after the dollar sign to the model's field names.
     */
    public int realmGet$hcp_p_id();
    public int realmGet$hcpId();
    public int realmGet$ctId();
    public String realmGet$imagePath();
    public String realmGet$title();
    public String realmGet$expertise();
    public String realmGet$firstName();
    public String realmGet$lastName();
    public String realmGet$mobile();
    public String realmGet$servingUrl();
    public String realmGet$blobKey();
    public String realmGet$practiseSince();
    public String realmGet$email();
    public String realmGet$country();
    public String realmGet$state();
    public String realmGet$city();
    public String realmGet$zip();
    public String realmGet$language();
    public String realmGet$affiliateHospital();
    public String realmGet$issueAuthority();
    public String realmGet$speciality();
    public String realmGet$qualification();
    public String realmGet$licenseNumber();
    public String realmGet$award();
    public String realmGet$clinic_name();
    public String realmGet$address();
    public String realmGet$landline_phone();
    /**
     * onLineConsult, isCorporate, clinicVisit and the voice and video feature flags are primitive
     * booleans that read as false when unset.
     */
    public boolean realmGet$onLineConsult();
    /**
     * ooo_start_date and ooo_end_date are Strings, so any date comparison on them needs parsing
     * first.
     */
    public String realmGet$ooo_start_date();
    public String realmGet$ooo_end_date();
    /**
     * The signature blob key and serving URL are a String pair separate from blobKey and
     * servingUrl above.
     */
    public String realmGet$signatureBlobKey();
    public String realmGet$signatureServingURL();
    public boolean realmGet$isCorporate();
    public String realmGet$crpName();
    /**
     * The corporate values crpConsultFee, crpConsultsMonth and crpHcoId are ints and read as 0
     * when never set.
     */
    public int realmGet$crpConsultFee();
    public int realmGet$crpConsultsMonth();
    public int realmGet$crpHcoId();
    public boolean realmGet$clinicVisit();
    public boolean realmGet$hasVoiceFeature();
    public boolean realmGet$hasVideoFeature();
    public String realmGet$createdBy();
    public String realmGet$createdAt();
    public String realmGet$updatedBy();
    public String realmGet$updatedAt();
    /**
     * The setters follow the getters in the same order with the same types.
     */
    public void realmSet$hcp_p_id(int value);
    public void realmSet$hcpId(int value);
    public void realmSet$ctId(int value);
    public void realmSet$imagePath(String value);
    public void realmSet$title(String value);
    public void realmSet$expertise(String value);
    public void realmSet$firstName(String value);
    public void realmSet$lastName(String value);
    public void realmSet$mobile(String value);
    public void realmSet$servingUrl(String value);
    public void realmSet$blobKey(String value);
    public void realmSet$practiseSince(String value);
    public void realmSet$email(String value);
    public void realmSet$country(String value);
    public void realmSet$state(String value);
    public void realmSet$city(String value);
    public void realmSet$zip(String value);
    public void realmSet$language(String value);
    public void realmSet$affiliateHospital(String value);
    public void realmSet$issueAuthority(String value);
    public void realmSet$speciality(String value);
    public void realmSet$qualification(String value);
    public void realmSet$licenseNumber(String value);
    public void realmSet$award(String value);
    public void realmSet$clinic_name(String value);
    public void realmSet$address(String value);
    public void realmSet$landline_phone(String value);
    public void realmSet$onLineConsult(boolean value);
    public void realmSet$ooo_start_date(String value);
    public void realmSet$ooo_end_date(String value);
    public void realmSet$signatureBlobKey(String value);
    public void realmSet$signatureServingURL(String value);
    public void realmSet$isCorporate(boolean value);
    public void realmSet$crpName(String value);
    public void realmSet$crpConsultFee(int value);
    public void realmSet$crpConsultsMonth(int value);
    public void realmSet$crpHcoId(int value);
    public void realmSet$clinicVisit(boolean value);
    public void realmSet$hasVoiceFeature(boolean value);
    public void realmSet$hasVideoFeature(boolean value);
    public void realmSet$createdBy(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedBy(String value);
    public void realmSet$updatedAt(String value);
}
