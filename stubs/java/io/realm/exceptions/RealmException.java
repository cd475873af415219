// In-memory stand-in for Realm's RealmException: the unchecked exception the stand-in Realm wraps failures in.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
