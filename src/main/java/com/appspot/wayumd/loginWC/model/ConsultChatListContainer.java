package com.appspot.wayumd.loginWC.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for ConsultChatListContainer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the LoginWC.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ConsultChatListContainer extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<ConsultChatModel> chatList;
  static {
    // keeps a reference to ConsultChatModel so the element class is retained
    Data.nullOf(ConsultChatModel.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public List<ConsultChatModel> getChatList() {
    // This is null when the JSON had no chatList, and an empty array gives an empty list, so
    // callers must handle both cases.
    return chatList;
  }

  /**
   * @param chatList chatList or {@code null} for none
   */
  public ConsultChatListContainer setChatList(List<ConsultChatModel> chatList) {
    // The given list is stored by reference, so later changes the caller makes to it show up here.
    this.chatList = chatList;
    return this;
  }

  @Override
  public ConsultChatListContainer set(String fieldName, Object value) {
    // This narrows the return type for chaining. The name "chatList" sets the field, and any other
    // name is kept as an unknown key.
    return (ConsultChatListContainer) super.set(fieldName, value);
  }

  @Override
  public ConsultChatListContainer clone() {
    return (ConsultChatListContainer) super.clone();
  }

}
