/*
 * Wraps Realm reads and writes of whole record types in RxJava Observables that subclasses build
 * local stores on. Each operation runs inside Observable.create, so nothing touches the database
 * until subscription. Each operation opens a Realm through buildDefaultRealm, uses it and closes
 * it on the subscribing thread. Writes either replace all rows of a type or upsert one row, and
 * reads emit detached copies. The string helpers flatten string lists into one column and back.
 */
package com.pelvatix.mendianbao.mdbdata.local;

import android.util.Log;

import com.pelvatix.mendianbao.mdbdata.local.exception.CacheNotFoundException;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.List;

public abstract class BaseRealmDataStore {

    private static final String LOG_TAG = BaseRealmDataStore.class.getSimpleName();

    /**
     * Deletes every stored row of tClass and inserts the given records in one transaction, then
     * emits the number supplied, e.g. 3 old rows and 5 new ones emit 5.
     */
    protected <T extends RealmObject> Observable<Integer> replaceRecords(
            List<T> records, Class<T> tClass
    ) {
        return Observable.create(emitter -> {

            Realm realm = buildDefaultRealm();
            RealmResults<T> olderRecords = realm.where(tClass).findAll();
            Log.v(LOG_TAG, "replaceRecords(): removed " + olderRecords.size() + " outdated " + tClass.getSimpleName());
            // On failure the transaction is cancelled so the old rows survive, and the rethrown
            // exception reaches the subscriber as onError.
            try {
                realm.beginTransaction();
                olderRecords.deleteAllFromRealm();
                realm.copyToRealm(records);
                realm.commitTransaction();
            } catch (RuntimeException e) {
                if (realm.isInTransaction()) realm.cancelTransaction();
                throw e;
            } finally {
                realm.close();
            }

            emitter.onNext(records.size());
            emitter.onComplete();
        });
    }

    /**
     * Leaves tClass holding only this one record and always emits 1.
     */
    protected <T extends RealmObject> Observable<Integer> replaceRecord(
            T record, Class<T> tClass
    ) {
        return Observable.create(emitter -> {

            Realm realm = buildDefaultRealm();
            RealmResults<T> olderRecords = realm.where(tClass).findAll();
            Log.v(LOG_TAG, "replaceRecords(): removed " + olderRecords.size() + " outdated " + tClass.getSimpleName());
            realm.beginTransaction();
            olderRecords.deleteAllFromRealm();
            realm.copyToRealm(record);
            realm.commitTransaction();
            realm.close();

            emitter.onNext(1);
            emitter.onComplete();
        });
    }

    protected <T extends RealmObject> Observable<List<T>> queryRecords(
            Class<T> tClass
    ) {
        return Observable.create(emitter -> {

            Realm realm = buildDefaultRealm();
            RealmResults<T> realResults = realm.where(tClass).findAll();
            // copyFromRealm detaches the rows so the list stays usable after the Realm is closed.
            emitter.onNext(realm.copyFromRealm(realResults));
            realm.close();

            emitter.onComplete();
        });
    }

    protected <T extends RealmObject> Observable<List<T>> queryRecords(
            Class<T> tClass, String field, String identifies
    ) {
        return Observable.create(emitter -> {

            Realm realm = buildDefaultRealm();
            emitter.onNext(realm.copyFromRealm(
                    realm.where(tClass).equalTo(field, identifies).findAll()
            ));
            realm.close();

            emitter.onComplete();
        });
    }

    /**
     * Emits the first row of tClass as a detached copy, or CacheNotFoundException when there is
     * none.
     */
    protected <T extends RealmObject> Observable<T> queryRecord(
            Class<T> tClass
    ) {
        return Observable.create(emitter -> {
            Realm realm = buildDefaultRealm();

            RealmResults<T> result = realm.where(tClass).findAll();

            if (!realm.copyFromRealm(result).isEmpty()) {
                emitter.onNext(realm.copyFromRealm(result).get(0));
            } else {
                emitter.onError(new CacheNotFoundException(tClass));
            }

            realm.close();
            emitter.onComplete();
        });
    }

    /**
     * copyToRealmOrUpdate matches on the primary key: a row with the same key is overwritten,
     * otherwise one is inserted.
     */
    protected <T extends RealmObject> Observable<Integer> updateRecord(
            Class<T> tClass, T record
    ) {
        return Observable.create(emitter -> {
            Realm realm = buildDefaultRealm();

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(record);
            realm.commitTransaction();

            realm.close();
            emitter.onNext(1);
            emitter.onComplete();
        });
    }

    protected Realm buildDefaultRealm() {
        // A schema change deletes the Realm file and all cached data rather than migrating it.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        return Realm.getInstance(config);
    }

    /**
     * Puts the separator only between items, e.g. [a, b, c] with "," gives "a,b,c"; null gives
     * null.
     */
    protected String list2String(List<String> list, String separators) {
        if (list == null) return null;

        StringBuilder textBuilder = new StringBuilder();
        for (int i=0; i<list.size(); i++) {
            textBuilder.append(list.get(i));
            if (i != list.size()-1) textBuilder.append(separators);
        }
        Log.v(LOG_TAG, "list2String(): list = " + list + ", result = " + textBuilder.toString());
        return textBuilder.toString();
    }

    protected String list2String(List<String> list) {
        return list2String(list, ",");
    }

    /**
     * The separator is a regular expression for String.split, and trailing empty items are dropped
     * ("a,b," gives [a, b]); the Arrays.asList result is fixed-size.
     */
    protected List<String> string2List(String str, String separators) {
        if (str == null) return null;
        List<String> list = Arrays.asList(str.split(separators));
        Log.v(LOG_TAG, "string2List(): str = " + str + ", result = " + list);
        return list;
    }

    protected List<String> string2List(String str) {
        return string2List(str, ",");
    }
}
