// In-memory stand-in for Realm's RealmObject: the base class of the app's models; the stand-in stores them as they are.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
