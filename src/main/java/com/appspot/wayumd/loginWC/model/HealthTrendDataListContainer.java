package com.appspot.wayumd.loginWC.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for HealthTrendDataListContainer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the LoginWC.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class HealthTrendDataListContainer extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<HealthTrendsDataModel> htList;
  static {
    // keeps a reference to HealthTrendsDataModel so the element class is retained
    Data.nullOf(HealthTrendsDataModel.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public List<HealthTrendsDataModel> getHtList() {
    // This is null when the JSON had no htList, and an empty array gives an empty list, so callers
    // must handle both cases.
    return htList;
  }

  /**
   * @param htList htList or {@code null} for none
   */
  public HealthTrendDataListContainer setHtList(List<HealthTrendsDataModel> htList) {
    // The given list is stored by reference, so later changes the caller makes to it show up here.
    this.htList = htList;
    return this;
  }

  @Override
  public HealthTrendDataListContainer set(String fieldName, Object value) {
    // This narrows the return type for chaining. The name "htList" sets the field, and any other
    // name is kept as an unknown key.
    return (HealthTrendDataListContainer) super.set(fieldName, value);
  }

  @Override
  public HealthTrendDataListContainer clone() {
    return (HealthTrendDataListContainer) super.clone();
  }

}
