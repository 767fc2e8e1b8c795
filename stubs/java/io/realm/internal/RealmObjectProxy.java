// Stand-in for Realm's native engine (io.realm, in memory): the interface of the engine's
// generated proxies. The in-memory store makes no proxies, so no model object implements it.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
