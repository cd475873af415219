// In-memory stand-in for Realm's DynamicRealm: gives a RealmMigration the schema to change by class and field name.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
