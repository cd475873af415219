// In-memory stand-in for Realm's RealmModel: the marker of a class the stand-in Realm can store.
package io.realm;

public interface RealmModel {
}
