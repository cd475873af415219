package com.appspot.wayumd.loginWC.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for StringListContainer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Backend Service API.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class StringListContainer extends GenericJson {

  @Key
  private List<String> objectsList;

  @Key
  private JsonMap objectsMap;

  /**
   * @return value or {@code null} for none
   */
  public List<String> getObjectsList() {
    return objectsList;
  }

  /**
   * @param objectsList objectsList or {@code null} for none
   */
  public StringListContainer setObjectsList(List<String> objectsList) {
    // Keeps the caller's list reference as is, so later changes to that list show up here.
    this.objectsList = objectsList;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public JsonMap getObjectsMap() {
    return objectsMap;
  }

  /**
   * @param objectsMap objectsMap or {@code null} for none
   */
  public StringListContainer setObjectsMap(JsonMap objectsMap) {
    this.objectsMap = objectsMap;
    return this;
  }

  @Override
  public StringListContainer set(String fieldName, Object value) {
    return (StringListContainer) super.set(fieldName, value);
  }

  @Override
  public StringListContainer clone() {
    return (StringListContainer) super.clone();
  }

}
