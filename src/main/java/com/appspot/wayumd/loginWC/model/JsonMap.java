package com.appspot.wayumd.loginWC.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for JsonMap.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the LoginWC.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class JsonMap extends GenericJson {

  @Override
  public JsonMap set(String fieldName, Object value) {
    // There are no declared fields, so every name set here is stored as an unknown key and written
    // out as given.
    return (JsonMap) super.set(fieldName, value);
  }

  @Override
  public JsonMap clone() {
    return (JsonMap) super.clone();
  }

}
