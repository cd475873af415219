package com.appspot.wayumd.loginWC.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for PatDocRepListContainer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the LoginWC.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PatDocRepListContainer extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<PatDocRepModel> patDocRepList;
  static {
    // keeps a reference to PatDocRepModel so the element class is retained
    Data.nullOf(PatDocRepModel.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public List<PatDocRepModel> getPatDocRepList() {
    // This is null when the JSON had no patDocRepList, and an empty array gives an empty list, so
    // callers must handle both cases.
    return patDocRepList;
  }

  /**
   * @param patDocRepList patDocRepList or {@code null} for none
   */
  public PatDocRepListContainer setPatDocRepList(List<PatDocRepModel> patDocRepList) {
    // The given list is stored by reference, so later changes the caller makes to it show up here.
    this.patDocRepList = patDocRepList;
    return this;
  }

  @Override
  public PatDocRepListContainer set(String fieldName, Object value) {
    // This narrows the return type for chaining. The name "patDocRepList" sets the field, and any
    // other name is kept as an unknown key.
    return (PatDocRepListContainer) super.set(fieldName, value);
  }

  @Override
  public PatDocRepListContainer clone() {
    return (PatDocRepListContainer) super.clone();
  }

}
