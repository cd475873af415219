// In-memory stand-in for Realm's RealmPrimaryKeyConstraintException: thrown when an insert reuses a stored primary key.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
