// Stand-in for Realm's native engine (io.realm, in memory): base of the model classes. A stored
// row knows its store (managed); a copy made by copyFromRealm or by new does not (unmanaged).
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient Realm.Store realm$store;

    public boolean isManaged() {
        return realm$store != null;
    }

    public boolean isValid() {
        return realm$store == null || realm$store.contains(this);
    }

    /** Removes this stored row; the caller must hold the store's write transaction. */
    public void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realm$store.checkWriter();
        realm$store.remove(getClass(), java.util.Collections.singletonList(this));
    }
}
