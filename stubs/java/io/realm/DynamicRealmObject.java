// In-memory stand-in for Realm's DynamicRealmObject: one object of a RealmObjectSchema, read and written by field name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {

    private final RealmObjectSchema schema;
    final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject(RealmObjectSchema schema) {
        this.schema = schema;
    }

    public void setString(String fieldName, String value) {
        if (schema.fieldType(fieldName) != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field.");
        }
        values.put(fieldName, value);
    }

    /**
     * Reads an integer field; a null value reads as 0.
     */
    public int getInt(String fieldName) {
        Class<?> type = schema.fieldType(fieldName);
        if (type != Integer.class && type != int.class && type != Long.class && type != long.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not an integer field.");
        }
        Object value = values.get(fieldName);
        return value == null ? 0 : ((Number) value).intValue();
    }
}
