// In-memory stand-in for Realm's RealmResults: a live query result, worked out again from the store each time it is read.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Like Realm's results, this one is live: every read runs its query again, so it shows objects
 * added, changed or deleted since. Iterating works on the rows as they were when iteration began.
 * The list cannot be changed through add or remove, as in Realm.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final RealmResults<E> base;
    private final List<Predicate<Object>> conditions;
    private final Comparator<Object> order;

    RealmResults(Realm realm, Class<E> clazz, RealmResults<E> base, List<Predicate<Object>> conditions,
                 Comparator<Object> order) {
        this.realm = realm;
        this.clazz = clazz;
        this.base = base;
        this.conditions = conditions;
        this.order = order;
    }

    /**
     * The matching objects of the base results, or of the whole class, in the stored order or
     * sorted by a stable sort.
     */
    List<E> rows() {
        realm.checkOpen();
        synchronized (realm.store) {
            List<E> rows = new ArrayList<>();
            for (Object object : base == null ? realm.store.table(clazz) : base.rows()) {
                if (matches(object)) {
                    rows.add(clazz.cast(object));
                }
            }
            if (order != null) {
                rows.sort(order);
            }
            return rows;
        }
    }

    private boolean matches(Object object) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows()).iterator();
    }

    /**
     * Throws IndexOutOfBoundsException when there are no results, as Realm does.
     */
    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    /**
     * Returns new live results in the given order; ties keep this result's order.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        realm.checkOpen();
        return new RealmResults<>(realm, clazz, this, Collections.emptyList(),
                RealmQuery.comparator(clazz, fieldName, sortOrder));
    }

    public RealmQuery<E> where() {
        realm.checkOpen();
        return new RealmQuery<>(realm, clazz, this);
    }

    /**
     * Deletes every object in these results from the store; the results are then empty. Returns
     * whether anything was deleted.
     */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        realm.checkInTransaction();
        synchronized (realm.store) {
            List<E> rows = rows();
            for (E object : rows) {
                realm.store.remove(object);
            }
            return !rows.isEmpty();
        }
    }
}
