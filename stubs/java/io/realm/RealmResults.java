// Stand-in for Realm's native engine (io.realm, in memory): the stored rows a query found.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {

    private final Realm mRealm;
    private final Class<E> mClass;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        super(rows);
        mRealm = realm;
        mClass = clazz;
    }

    /** Removes these rows from the store (inside a write transaction) and empties this list. */
    public boolean deleteAllFromRealm() {
        mRealm.checkInTransaction();
        boolean removed = mRealm.store().remove(mClass, this);
        clear();
        return removed;
    }
}
