// Stand-in for Realm's native engine (io.realm, in memory): marker of a model class.
package io.realm;

public interface RealmModel {
}
