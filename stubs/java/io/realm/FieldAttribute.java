// In-memory stand-in for Realm's FieldAttribute: an attribute of a field added during a migration.
package io.realm;

public enum FieldAttribute {
    /**
     * The field cannot hold null; existing objects get the type's zero value.
     */
    REQUIRED
}
