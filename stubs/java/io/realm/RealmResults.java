// Stand-in for Realm's native engine (io.realm, in memory): the stored rows a query found. Like
// Realm's live results, deleteAllFromRealm removes the rows that match the query when it runs.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmResults<E> extends ArrayList<E> {

    private final Realm mRealm;
    private final Class<E> mClass;
    private final Predicate<Object> mQuery;

    RealmResults(Realm realm, Class<E> clazz, Predicate<Object> query, List<E> rows) {
        super(rows);
        mRealm = realm;
        mClass = clazz;
        mQuery = query;
    }

    /** Removes these rows from the store (inside a write transaction) and empties this list. */
    public boolean deleteAllFromRealm() {
        mRealm.checkInTransaction();
        boolean removed = mRealm.store().removeIf(mClass, mQuery);
        clear();
        return removed;
    }
}
