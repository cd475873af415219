// In-memory stand-in for Realm's RealmObjectProxy: the stand-in makes no proxies, so models never implement it.
package io.realm.internal;

/**
 * Models call realm$injectObjectContext() only after an instanceof check, which is always false
 * here because the stand-in stores the plain model classes.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
