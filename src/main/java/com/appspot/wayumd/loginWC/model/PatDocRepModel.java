package com.appspot.wayumd.loginWC.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for PatDocRep.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Backend Service API.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class PatDocRepModel extends GenericJson {

  @Key("blob_key")
  private String blobKey;

  @Key("const_id")
  private String constId;

  /**
   * Timestamps are kept as raw strings; nothing here parses or checks their format, so date
   * handling is up to the caller.
   */
  @Key("created_at")
  private String createdAt;

  /**
   * The email fields are stored exactly as received, with no format check.
   */
  @Key("created_by_email")
  private String createdByEmail;

  @Key
  private String description;

  @Key("document_date")
  private String documentDate;

  @Key("document_type")
  private String documentType;

  @Key("file_id")
  private String fileId;

  @Key("file_type")
  private String fileType;

  @Key("hcp_id")
  private String hcpId;

  @Key("mem_id")
  private String memId;

  @Key("serving_url")
  private String servingUrl;

  @Key
  private String title;

  @Key("updated_at")
  private String updatedAt;

  @Key("updated_by_email")
  private String updatedByEmail;

  @Key("user_id")
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public String getBlobKey() {
    // Each getter returns null when the JSON had no such key, so callers must check before use.
    return blobKey;
  }

  /**
   * @param blobKey blobKey or {@code null} for none
   */
  public PatDocRepModel setBlobKey(String blobKey) {
    // Setters return this so calls can be chained. The argument is stored as given, with no
    // validation.
    this.blobKey = blobKey;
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
  public PatDocRepModel setConstId(String constId) {
    this.constId = constId;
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
  public PatDocRepModel setCreatedAt(String createdAt) {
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
  public PatDocRepModel setCreatedByEmail(String createdByEmail) {
    this.createdByEmail = createdByEmail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public PatDocRepModel setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDocumentDate() {
    return documentDate;
  }

  /**
   * @param documentDate documentDate or {@code null} for none
   */
  public PatDocRepModel setDocumentDate(String documentDate) {
    this.documentDate = documentDate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDocumentType() {
    return documentType;
  }

  /**
   * @param documentType documentType or {@code null} for none
   */
  public PatDocRepModel setDocumentType(String documentType) {
    this.documentType = documentType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFileId() {
    return fileId;
  }

  /**
   * @param fileId fileId or {@code null} for none
   */
  public PatDocRepModel setFileId(String fileId) {
    this.fileId = fileId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFileType() {
    return fileType;
  }

  /**
   * @param fileType fileType or {@code null} for none
   */
  public PatDocRepModel setFileType(String fileType) {
    this.fileType = fileType;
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
  public PatDocRepModel setHcpId(String hcpId) {
    this.hcpId = hcpId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMemId() {
    return memId;
  }

  /**
   * @param memId memId or {@code null} for none
   */
  public PatDocRepModel setMemId(String memId) {
    this.memId = memId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getServingUrl() {
    return servingUrl;
  }

  /**
   * @param servingUrl servingUrl or {@code null} for none
   */
  public PatDocRepModel setServingUrl(String servingUrl) {
    this.servingUrl = servingUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public PatDocRepModel setTitle(String title) {
    this.title = title;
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
  public PatDocRepModel setUpdatedAt(String updatedAt) {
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
  public PatDocRepModel setUpdatedByEmail(String updatedByEmail) {
    this.updatedByEmail = updatedByEmail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public PatDocRepModel setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Overridden only to narrow the return type, so chained set(...) calls need no cast. Names with
   * no matching field are kept in the underlying map, not dropped.
   */
  @Override
  public PatDocRepModel set(String fieldName, Object value) {
    return (PatDocRepModel) super.set(fieldName, value);
  }

  /**
   * Narrows the inherited clone's return type so callers need no cast.
   */
  @Override
  public PatDocRepModel clone() {
    return (PatDocRepModel) super.clone();
  }

}
