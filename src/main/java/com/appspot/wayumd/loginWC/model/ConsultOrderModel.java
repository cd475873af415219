package com.appspot.wayumd.loginWC.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ConsultOrderModel.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the LoginWC.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ConsultOrderModel extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String amount;

  /**
   * The value may be {@code null}.
   */
  @Key("amount_paid")
  private String amountPaid;

  /**
   * The value may be {@code null}.
   */
  @Key("bank_ref_no")
  private String bankRefNo;

  /**
   * The value may be {@code null}.
   */
  @Key("bank_status_code")
  private String bankStatusCode;

  /**
   * The value may be {@code null}.
   */
  @Key("bank_status_message")
  private String bankStatusMessage;

  /**
   * The value may be {@code null}.
   */
  @Key("billing_name")
  private String billingName;

  /**
   * The value may be {@code null}.
   */
  @Key("card_name")
  private String cardName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String comments;

  /**
   * The value may be {@code null}.
   */
  @Key("const_id")
  private String constId;

  /**
   * The value may be {@code null}.
   */
  @Key("coupon_code")
  private String couponCode;

  /**
   * The value may be {@code null}.
   */
  @Key("created_at")
  private String createdAt;

  /**
   * The value may be {@code null}.
   */
  @Key("created_by_email")
  private String createdByEmail;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String currency;

  /**
   * The value may be {@code null}.
   */
  @Key("failure_message")
  private String failureMessage;

  /**
   * The value may be {@code null}.
   */
  @Key("hcp_id")
  private String hcpId;

  /**
   * The value may be {@code null}.
   */
  @Key("order_status")
  private String orderStatus;

  /**
   * The value may be {@code null}.
   */
  @Key("payment_mode")
  private String paymentMode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String status;

  /**
   * The value may be {@code null}.
   */
  @Key("tracking_id")
  private String trackingId;

  /**
   * The value may be {@code null}.
   */
  @Key("trn_id")
  private String trnId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String type;

  /**
   * The value may be {@code null}.
   */
  @Key("updated_at")
  private String updatedAt;

  /**
   * The value may be {@code null}.
   */
  @Key("updated_by_email")
  private String updatedByEmail;

  /**
   * @return value or {@code null} for none
   */
  public String getAmount() {
    // Money values are strings, not numbers. Callers must handle null and non-numeric text before
    // doing any arithmetic or comparison.
    return amount;
  }

  /**
   * @param amount amount or {@code null} for none
   */
  public ConsultOrderModel setAmount(String amount) {
    // Setters return this so several fields can be set in one chained expression.
    this.amount = amount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAmountPaid() {
    // amountPaid is independent of amount, and nothing here checks that they match or that either
    // one is set.
    return amountPaid;
  }

  /**
   * @param amountPaid amountPaid or {@code null} for none
   */
  public ConsultOrderModel setAmountPaid(String amountPaid) {
    this.amountPaid = amountPaid;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBankRefNo() {
    // The bank fields pass through from the JSON unchecked, and any of them may be null on its
    // own.
    return bankRefNo;
  }

  /**
   * @param bankRefNo bankRefNo or {@code null} for none
   */
  public ConsultOrderModel setBankRefNo(String bankRefNo) {
    this.bankRefNo = bankRefNo;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBankStatusCode() {
    // The status code is kept as a string even when it looks numeric, so leading zeros are
    // preserved.
    return bankStatusCode;
  }

  /**
   * @param bankStatusCode bankStatusCode or {@code null} for none
   */
  public ConsultOrderModel setBankStatusCode(String bankStatusCode) {
    this.bankStatusCode = bankStatusCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBankStatusMessage() {
    return bankStatusMessage;
  }

  /**
   * @param bankStatusMessage bankStatusMessage or {@code null} for none
   */
  public ConsultOrderModel setBankStatusMessage(String bankStatusMessage) {
    this.bankStatusMessage = bankStatusMessage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBillingName() {
    return billingName;
  }

  /**
   * @param billingName billingName or {@code null} for none
   */
  public ConsultOrderModel setBillingName(String billingName) {
    this.billingName = billingName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCardName() {
    return cardName;
  }

  /**
   * @param cardName cardName or {@code null} for none
   */
  public ConsultOrderModel setCardName(String cardName) {
    this.cardName = cardName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getComments() {
    return comments;
  }

  /**
   * @param comments comments or {@code null} for none
   */
  public ConsultOrderModel setComments(String comments) {
    this.comments = comments;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getConstId() {
    return constId;
  }

  /**
   * @param constId constId or {@code null} for none
   */
  public ConsultOrderModel setConstId(String constId) {
    this.constId = constId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCouponCode() {
    // couponCode may be null or empty, and this class does not validate it.
    return couponCode;
  }

  /**
   * @param couponCode couponCode or {@code null} for none
   */
  public ConsultOrderModel setCouponCode(String couponCode) {
    this.couponCode = couponCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCreatedAt() {
    return createdAt;
  }

  /**
   * @param createdAt createdAt or {@code null} for none
   */
  public ConsultOrderModel setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCreatedByEmail() {
    return createdByEmail;
  }

  /**
   * @param createdByEmail createdByEmail or {@code null} for none
   */
  public ConsultOrderModel setCreatedByEmail(String createdByEmail) {
    this.createdByEmail = createdByEmail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCurrency() {
    // currency is a separate key from amount, so reading an amount correctly requires both values.
    return currency;
  }

  /**
   * @param currency currency or {@code null} for none
   */
  public ConsultOrderModel setCurrency(String currency) {
    this.currency = currency;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFailureMessage() {
    return failureMessage;
  }

  /**
   * @param failureMessage failureMessage or {@code null} for none
   */
  public ConsultOrderModel setFailureMessage(String failureMessage) {
    this.failureMessage = failureMessage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getHcpId() {
    return hcpId;
  }

  /**
   * @param hcpId hcpId or {@code null} for none
   */
  public ConsultOrderModel setHcpId(String hcpId) {
    this.hcpId = hcpId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getOrderStatus() {
    // orderStatus (order_status) and status are different JSON keys, and nothing here relates the
    // two.
    return orderStatus;
  }

  /**
   * @param orderStatus orderStatus or {@code null} for none
   */
  public ConsultOrderModel setOrderStatus(String orderStatus) {
    this.orderStatus = orderStatus;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPaymentMode() {
    return paymentMode;
  }

  /**
   * @param paymentMode paymentMode or {@code null} for none
   */
  public ConsultOrderModel setPaymentMode(String paymentMode) {
    this.paymentMode = paymentMode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStatus() {
    // This is the plain "status" key, not order_status, so mixing them up silently reads the wrong
    // value.
    return status;
  }

  /**
   * @param status status or {@code null} for none
   */
  public ConsultOrderModel setStatus(String status) {
    this.status = status;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTrackingId() {
    return trackingId;
  }

  /**
   * @param trackingId trackingId or {@code null} for none
   */
  public ConsultOrderModel setTrackingId(String trackingId) {
    this.trackingId = trackingId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTrnId() {
    // The JSON key is trn_id, and the value is kept as text.
    return trnId;
  }

  /**
   * @param trnId trnId or {@code null} for none
   */
  public ConsultOrderModel setTrnId(String trnId) {
    this.trnId = trnId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getType() {
    // type is a free string, so unknown values pass through without any check.
    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public ConsultOrderModel setType(String type) {
    this.type = type;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUpdatedAt() {
    return updatedAt;
  }

  /**
   * @param updatedAt updatedAt or {@code null} for none
   */
  public ConsultOrderModel setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUpdatedByEmail() {
    return updatedByEmail;
  }

  /**
   * @param updatedByEmail updatedByEmail or {@code null} for none
   */
  public ConsultOrderModel setUpdatedByEmail(String updatedByEmail) {
    this.updatedByEmail = updatedByEmail;
    return this;
  }

  @Override
  public ConsultOrderModel set(String fieldName, Object value) {
    // This narrows the return type. A name matching a @Key value such as "amount_paid" sets the
    // field, and other names are kept as unknown keys.
    return (ConsultOrderModel) super.set(fieldName, value);
  }

  @Override
  public ConsultOrderModel clone() {
    return (ConsultOrderModel) super.clone();
  }

}
