package com.appspot.wayumd.loginWC.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for ConsultOrderListContainer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the LoginWC.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ConsultOrderListContainer extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<ConsultOrderModel> orderList;
  static {
    // keeps a reference to ConsultOrderModel so the element class is retained
    Data.nullOf(ConsultOrderModel.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public List<ConsultOrderModel> getOrderList() {
    // This is null when the JSON had no orderList, and an empty array gives an empty list, so
    // callers must handle both cases.
    return orderList;
  }

  /**
   * @param orderList orderList or {@code null} for none
   */
  public ConsultOrderListContainer setOrderList(List<ConsultOrderModel> orderList) {
    // The given list is stored by reference, so later changes the caller makes to it show up here.
    this.orderList = orderList;
    return this;
  }

  @Override
  public ConsultOrderListContainer set(String fieldName, Object value) {
    // This narrows the return type for chaining. The name "orderList" sets the field, and any
    // other name is kept as an unknown key.
    return (ConsultOrderListContainer) super.set(fieldName, value);
  }

  @Override
  public ConsultOrderListContainer clone() {
    return (ConsultOrderListContainer) super.clone();
  }

}
