// In-memory stand-in for Realm's RealmSchema: the classes of a DynamicRealm, looked up by name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
    }

    /**
     * Returns null when no class has that name, as Realm does.
     */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(className);
        classes.put(className, objectSchema);
        return objectSchema;
    }
}
