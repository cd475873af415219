/*
 * Realm accessor contract for the consult model, the widest of these interfaces: eleven int
 * fields, dates and notes as Strings, three boolean flags, a double fee and two long times. The
 * model class and its proxy implement every pair, and each name after the dollar sign must equal a
 * model field name so field access is routed to stored data. A field change means editing the
 * model, this interface and the proxy together.
 */
package io.realm;

public interface com_mimefen_model_ConsultRealmProxyInterface {
    public int realmGet$constId();
    public int realmGet$userId();
    public int realmGet$hcpId();
    public int realmGet$hcoId();
    public int realmGet$memId();
    public int realmGet$deptId();
    public int realmGet$trnId();
    public int realmGet$serId();
    public int realmGet$roomId();
    /**
     * The id getters are primitive ints, so an id that was never set reads as 0, not null.
     */
    public int realmGet$invId();
    public String realmGet$apptConfirmTime();
    public boolean realmGet$hasRx();
    /**
     * rxtId is a String while the other ids here are ints, so it cannot be compared with them
     * without conversion.
     */
    public String realmGet$rxtId();
    public String realmGet$date();
    public String realmGet$description();
    public String realmGet$consultationNotes();
    public String realmGet$doctorNotes();
    public String realmGet$symptoms();
    public String realmGet$startTime();
    public String realmGet$endTime();
    public String realmGet$currency();
    /**
     * consultFee is a double, with its currency code held separately beside it, unlike the int
     * fees in the HcpFee interface; rounding applies to any sum of these values.
     */
    public double realmGet$consultFee();
    public String realmGet$category();
    public String realmGet$createdBy();
    public String realmGet$createdAt();
    public String realmGet$updatedBy();
    public String realmGet$updatedAt();
    /**
     * remoteSession and quickConsult are primitive booleans that default to false.
     */
    public boolean realmGet$remoteSession();
    public String realmGet$hcpSpecialty();
    public String realmGet$hcpFirstName();
    public String realmGet$hcpLastName();
    public String realmGet$hcpTitle();
    public String realmGet$visitType();
    public boolean realmGet$quickConsult();
    public String realmGet$followUpDate();
    public String realmGet$status();
    public String realmGet$apptStatus();
    public String realmGet$rxPdfBlobKey();
    public String realmGet$invPdfBlobKey();
    public String realmGet$checkInTime();
    public String realmGet$dischargeTime();
    /**
     * parentConstId has the same int type as constId and reads as 0 when never set.
     */
    public int realmGet$parentConstId();
    public String realmGet$expectedDuration();
    public String realmGet$previousTreatment();
    /**
     * reportingTime and scheduledTime are longs, whereas startTime, endTime, checkInTime and
     * dischargeTime are Strings, so ordering a schedule across both sets needs a conversion.
     */
    public long realmGet$reportingTime();
    public long realmGet$scheduledTime();
    /**
     * The setters mirror the getters above one to one, in the same order and with the same types.
     */
    public void realmSet$constId(int value);
    public void realmSet$userId(int value);
    public void realmSet$hcpId(int value);
    public void realmSet$hcoId(int value);
    public void realmSet$memId(int value);
    public void realmSet$deptId(int value);
    public void realmSet$trnId(int value);
    public void realmSet$serId(int value);
    public void realmSet$roomId(int value);
    public void realmSet$invId(int value);
    public void realmSet$apptConfirmTime(String value);
    public void realmSet$hasRx(boolean value);
    public void realmSet$rxtId(String value);
    public void realmSet$date(String value);
    public void realmSet$description(String value);
    public void realmSet$consultationNotes(String value);
    public void realmSet$doctorNotes(String value);
    public void realmSet$symptoms(String value);
    public void realmSet$startTime(String value);
    public void realmSet$endTime(String value);
    public void realmSet$currency(String value);
    public void realmSet$consultFee(double value);
    public void realmSet$category(String value);
    public void realmSet$createdBy(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedBy(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$remoteSession(boolean value);
    public void realmSet$hcpSpecialty(String value);
    public void realmSet$hcpFirstName(String value);
    public void realmSet$hcpLastName(String value);
    public void realmSet$hcpTitle(String value);
    public void realmSet$visitType(String value);
    public void realmSet$quickConsult(boolean value);
    public void realmSet$followUpDate(String value);
    public void realmSet$status(String value);
    public void realmSet$apptStatus(String value);
    public void realmSet$rxPdfBlobKey(String value);
    public void realmSet$invPdfBlobKey(String value);
    public void realmSet$checkInTime(String value);
    public void realmSet$dischargeTime(String value);
    public void realmSet$parentConstId(int value);
    public void realmSet$expectedDuration(String value);
    public void realmSet$previousTreatment(String value);
    public void realmSet$reportingTime(long value);
    public void realmSet$scheduledTime(long value);
}
