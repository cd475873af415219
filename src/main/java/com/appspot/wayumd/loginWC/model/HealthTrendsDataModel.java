package com.appspot.wayumd.loginWC.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for HealthTrendsDataModel.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the LoginWC.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class HealthTrendsDataModel extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key("capture_date")
  private String captureDate;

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
  @Key("ht_code")
  private String htCode;

  /**
   * The value may be {@code null}.
   */
  @Key("ht_id")
  private String htId;

  /**
   * The value may be {@code null}.
   */
  @Key("htd_id")
  private String htdId;

  /**
   * The value may be {@code null}.
   */
  @Key("htp_id")
  private String htpId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String notes;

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
   * The value may be {@code null}.
   */
  @Key("value_1")
  private String value1;

  /**
   * The value may be {@code null}.
   */
  @Key("value_2")
  private String value2;

  /**
   * @return value or {@code null} for none
   */
  public String getCaptureDate() {
    // capture_date is kept as the raw string, and no date parsing happens here.
    return captureDate;
  }

  /**
   * @param captureDate captureDate or {@code null} for none
   */
  public HealthTrendsDataModel setCaptureDate(String captureDate) {
    // Setters return this so several fields can be set in one chained expression.
    this.captureDate = captureDate;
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
  public HealthTrendsDataModel setCreatedAt(String createdAt) {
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
  public HealthTrendsDataModel setCreatedByEmail(String createdByEmail) {
    this.createdByEmail = createdByEmail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getHtCode() {
    return htCode;
  }

  /**
   * @param htCode htCode or {@code null} for none
   */
  public HealthTrendsDataModel setHtCode(String htCode) {
    this.htCode = htCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getHtId() {
    // ht_id, htd_id and htp_id are three distinct keys with similar names, so confusing them
    // silently reads the wrong id.
    return htId;
  }

  /**
   * @param htId htId or {@code null} for none
   */
  public HealthTrendsDataModel setHtId(String htId) {
    this.htId = htId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getHtdId() {
    return htdId;
  }

  /**
   * @param htdId htdId or {@code null} for none
   */
  public HealthTrendsDataModel setHtdId(String htdId) {
    this.htdId = htdId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getHtpId() {
    return htpId;
  }

  /**
   * @param htpId htpId or {@code null} for none
   */
  public HealthTrendsDataModel setHtpId(String htpId) {
    this.htpId = htpId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNotes() {
    return notes;
  }

  /**
   * @param notes notes or {@code null} for none
   */
  public HealthTrendsDataModel setNotes(String notes) {
    this.notes = notes;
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
  public HealthTrendsDataModel setUpdatedAt(String updatedAt) {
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
  public HealthTrendsDataModel setUpdatedByEmail(String updatedByEmail) {
    this.updatedByEmail = updatedByEmail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getValue1() {
    // value_1 is stored as text, so numeric use needs a null check and parsing by the caller.
    return value1;
  }

  /**
   * @param value1 value1 or {@code null} for none
   */
  public HealthTrendsDataModel setValue1(String value1) {
    this.value1 = value1;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getValue2() {
    // value_2 may be null even when value_1 is set, and this class enforces no relation between
    // them.
    return value2;
  }

  /**
   * @param value2 value2 or {@code null} for none
   */
  public HealthTrendsDataModel setValue2(String value2) {
    this.value2 = value2;
    return this;
  }

  @Override
  public HealthTrendsDataModel set(String fieldName, Object value) {
    // This narrows the return type. A name matching a @Key value such as "value_1" sets the field,
    // and other names are kept as unknown keys.
    return (HealthTrendsDataModel) super.set(fieldName, value);
  }

  @Override
  public HealthTrendsDataModel clone() {
    return (HealthTrendsDataModel) super.clone();
  }

}
