package com.appspot.wayumd.loginWC.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ConsultChatModel.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the LoginWC.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ConsultChatModel extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key("blob_key")
  private String blobKey;

  /**
   * The value may be {@code null}.
   */
  @Key("chat_action")
  private String chatAction;

  /**
   * The value may be {@code null}.
   */
  @Key("chat_id")
  private String chatId;

  /**
   * The value may be {@code null}.
   */
  @Key("const_id")
  private String constId;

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
  @Key("hcp_id")
  private String hcpId;

  /**
   * The value may be {@code null}.
   */
  @Key("mem_id")
  private String memId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String message;

  /**
   * The value may be {@code null}.
   */
  @Key("message_read")
  private Boolean messageRead;

  /**
   * The value may be {@code null}.
   */
  @Key("message_sent")
  private Boolean messageSent;

  /**
   * The value may be {@code null}.
   */
  @Key("read_time")
  private String readTime;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String sender;

  /**
   * The value may be {@code null}.
   */
  @Key("sent_time")
  private String sentTime;

  /**
   * The value may be {@code null}.
   */
  @Key("serving_url")
  private String servingUrl;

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
  @Key("user_id")
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public String getBlobKey() {
    // Each field maps to the snake_case JSON key in its @Key. Renaming the Java field leaves the
    // wire name unchanged, but changing the @Key value breaks parsing.
    return blobKey;
  }

  /**
   * @param blobKey blobKey or {@code null} for none
   */
  public ConsultChatModel setBlobKey(String blobKey) {
    // Setters return this so several fields can be set in one chained expression.
    this.blobKey = blobKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getChatAction() {
    return chatAction;
  }

  /**
   * @param chatAction chatAction or {@code null} for none
   */
  public ConsultChatModel setChatAction(String chatAction) {
    this.chatAction = chatAction;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getChatId() {
    return chatId;
  }

  /**
   * @param chatId chatId or {@code null} for none
   */
  public ConsultChatModel setChatId(String chatId) {
    this.chatId = chatId;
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
  public ConsultChatModel setConstId(String constId) {
    this.constId = constId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCreatedAt() {
    // Timestamps stay as the raw strings from JSON, and no parsing or time zone handling happens
    // in this class.
    return createdAt;
  }

  /**
   * @param createdAt createdAt or {@code null} for none
   */
  public ConsultChatModel setCreatedAt(String createdAt) {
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
  public ConsultChatModel setCreatedByEmail(String createdByEmail) {
    this.createdByEmail = createdByEmail;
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
  public ConsultChatModel setHcpId(String hcpId) {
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
  public ConsultChatModel setMemId(String memId) {
    this.memId = memId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMessage() {
    return message;
  }

  /**
   * @param message message or {@code null} for none
   */
  public ConsultChatModel setMessage(String message) {
    this.message = message;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getMessageRead() {
    // This is a boxed Boolean, so null means the key was absent, which is not the same as false.
    // Unboxing it without a null check throws NullPointerException.
    return messageRead;
  }

  /**
   * @param messageRead messageRead or {@code null} for none
   */
  public ConsultChatModel setMessageRead(Boolean messageRead) {
    this.messageRead = messageRead;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getMessageSent() {
    // The same null rule as messageRead applies, and nothing here ties the two flags together.
    return messageSent;
  }

  /**
   * @param messageSent messageSent or {@code null} for none
   */
  public ConsultChatModel setMessageSent(Boolean messageSent) {
    this.messageSent = messageSent;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getReadTime() {
    // readTime is not checked against messageRead, so the two can disagree.
    return readTime;
  }

  /**
   * @param readTime readTime or {@code null} for none
   */
  public ConsultChatModel setReadTime(String readTime) {
    this.readTime = readTime;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSender() {
    return sender;
  }

  /**
   * @param sender sender or {@code null} for none
   */
  public ConsultChatModel setSender(String sender) {
    this.sender = sender;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSentTime() {
    return sentTime;
  }

  /**
   * @param sentTime sentTime or {@code null} for none
   */
  public ConsultChatModel setSentTime(String sentTime) {
    this.sentTime = sentTime;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getServingUrl() {
    // The value is whatever string the JSON held, and it is not validated as a URL.
    return servingUrl;
  }

  /**
   * @param servingUrl servingUrl or {@code null} for none
   */
  public ConsultChatModel setServingUrl(String servingUrl) {
    this.servingUrl = servingUrl;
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
  public ConsultChatModel setUpdatedAt(String updatedAt) {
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
  public ConsultChatModel setUpdatedByEmail(String updatedByEmail) {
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
  public ConsultChatModel setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public ConsultChatModel set(String fieldName, Object value) {
    // This narrows the return type. A name matching a @Key value such as "chat_id" sets the field,
    // and other names are kept as unknown keys.
    return (ConsultChatModel) super.set(fieldName, value);
  }

  @Override
  public ConsultChatModel clone() {
    // This only narrows the return type, and the copy itself is made by GenericJson.clone.
    return (ConsultChatModel) super.clone();
  }

}
