package com.pelvatix.mendianbao.mdbcore;

import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * What the core tests add to testing/AppSession: the local store of a fresh install.
 */
final class MdbTestSupport {

    private MdbTestSupport() {
    }

    /** Empties the local (Realm) cache, as on a fresh install. */
    static void clearLocalStore() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }
}
