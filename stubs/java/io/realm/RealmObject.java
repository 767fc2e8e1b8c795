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
}
