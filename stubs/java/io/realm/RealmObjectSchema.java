// In-memory stand-in for Realm's RealmObjectSchema: one class of a DynamicRealm, its fields and its objects held in maps.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private final Map<String, Boolean> required = new LinkedHashMap<>();
    private final List<DynamicRealmObject> objects = new ArrayList<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    /**
     * Existing objects get null, or the type's zero value when the field is required or primitive.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        // An unsupported type such as Object is accepted when the field is neither primitive nor
        // REQUIRED, and an empty field name is not checked, while Realm throws
        // IllegalArgumentException in both cases.
        boolean isRequired = fieldType.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        Object initial = isRequired ? zeroValue(fieldType) : null;
        fields.put(fieldName, fieldType);
        required.put(fieldName, isRequired);
        for (DynamicRealmObject object : objects) {
            object.values.put(fieldName, initial);
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        fields.remove(fieldName);
        required.remove(fieldName);
        for (DynamicRealmObject object : objects) {
            object.values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        if (!fields.containsKey(currentFieldName)) {
            throw new IllegalArgumentException("Field '" + currentFieldName + "' does not exist in '" + className + "'.");
        }
        if (fields.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        fields.put(newFieldName, fields.remove(currentFieldName));
        required.put(newFieldName, required.remove(currentFieldName));
        for (DynamicRealmObject object : objects) {
            object.values.put(newFieldName, object.values.remove(currentFieldName));
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject object : new ArrayList<>(objects)) {
            function.apply(object);
        }
        return this;
    }

    DynamicRealmObject createObject() {
        DynamicRealmObject object = new DynamicRealmObject(this);
        for (Map.Entry<String, Class<?>> field : fields.entrySet()) {
            object.values.put(field.getKey(), required.get(field.getKey()) ? zeroValue(field.getValue()) : null);
        }
        objects.add(object);
        return object;
    }

    Class<?> fieldType(String fieldName) {
        Class<?> type = fields.get(fieldName);
        if (type == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in '" + className + "'.");
        }
        return type;
    }

    /**
     * Short, Byte, Date and byte[] fall through to the exception when they are required or
     * primitive, although Realm supports these types.
     */
    private static Object zeroValue(Class<?> type) {
        if (type == String.class) {
            return "";
        } else if (type == Boolean.class || type == boolean.class) {
            return false;
        } else if (type == Integer.class || type == int.class) {
            return 0;
        } else if (type == Long.class || type == long.class) {
            return 0L;
        } else if (type == Double.class || type == double.class) {
            return 0.0;
        } else if (type == Float.class || type == float.class) {
            return 0f;
        }
        throw new IllegalArgumentException("Realm doesn't support this field type: " + type.getName());
    }
}
