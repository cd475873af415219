// In-memory stand-in for Realm's RealmMigration: the app's schema upgrade hook, kept in the configuration.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
