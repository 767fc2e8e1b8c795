// Stand-in for Realm's native engine (io.realm, in memory). The engine is native Android code that
// can't load on the JVM; this keeps the rows in memory instead of a file. Each store (one per
// configuration name, static, shared by every instance opened with that name, like a file) holds
// rows per model class in insertion order, keyed by the @PrimaryKey field where the class has
// one. copyToRealm stores a copy; copyFromRealm hands out detached copies; writes need a write
// transaction, which one thread holds at a time. Objects held by a row (RealmList, nested models)
// are copied with the row and are not rows of their own class.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

public class Realm implements Closeable {

    private static Context sApplicationContext;
    private static RealmConfiguration sDefaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private final RealmConfiguration mConfiguration;
    private final Store mStore;
    private boolean mClosed;
    private boolean mInTransaction;
    private Map<Class<?>, List<Object>> mRollback;

    private Realm(RealmConfiguration configuration, Store store) {
        mConfiguration = configuration;
        mStore = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (sApplicationContext == null) {
            Context application = context.getApplicationContext();
            sApplicationContext = application != null ? application : context;
            sDefaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return sApplicationContext != null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = sDefaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * Each call returns a new Realm over the shared store. Realm itself returns a cached,
     * reference-counted instance for each thread and configuration.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store;
        synchronized (STORES) {
            store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new Store();
                STORES.put(configuration.getRealmFileName(), store);
            }
        }
        return new Realm(configuration, store);
    }

    public RealmConfiguration getConfiguration() {
        return mConfiguration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (mInTransaction || mStore.mWriteLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + mConfiguration.getRealmFileName());
        }
        mStore.mWriteLock.lock();
        mInTransaction = true;
        // The snapshot records only which row objects each table holds. Cancelling therefore does
        // not undo field changes made to a stored row, while Realm rolls back every change made in
        // the transaction.
        mRollback = mStore.snapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    public boolean isInTransaction() {
        return mInTransaction;
    }

    public void cancelTransaction() {
        checkInTransaction();
        mStore.restore(mRollback);
        endTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (mInTransaction) cancelTransaction();
            throw e;
        }
    }

    /**
     * The stored row object itself is returned, not a managed proxy as in Realm. Writing a field
     * on it changes the store directly.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        checkNotNull(object);
        return mStore.insert(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            checkNotNull(object);
            stored.add(mStore.insert(object, false));
        }
        return stored;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkNotNull(object);
        return mStore.insert(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            checkNotNull(object);
            stored.add(mStore.insert(object, true));
        }
        return stored;
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkValidManaged(realmObject);
        return copyOf(realmObject, null);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            checkValidManaged(realmObject);
            copies.add(copyOf(realmObject, null));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        mStore.clear(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        mStore.clear(null);
    }

    /** Closing inside a write transaction cancels it, as Realm does. */
    @Override
    public void close() {
        if (mClosed) return;
        if (mInTransaction) cancelTransaction();
        mClosed = true;
    }

    Store store() {
        return mStore;
    }

    /**
     * Only closing is checked here. Realm also throws when an instance is used from a thread other
     * than the one that opened it.
     */
    void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!mInTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void endTransaction() {
        mInTransaction = false;
        mRollback = null;
        mStore.mWriteLock.unlock();
    }

    private void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private void checkValidManaged(RealmModel object) {
        if (!(object instanceof RealmObject) || !((RealmObject) object).isManaged() || !((RealmObject) object).isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    static Field findField(Class<?> clazz, String name) {
        for (Field field : persistedFields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        return null;
    }

    /** The stored fields: every instance field of the model, but @Ignore, static and transient. */
    private static List<Field> persistedFields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached != null) return cached;
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        FIELDS.put(clazz, fields);
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    /** A deep copy of a model: stored fields only, lists and held models copied too. */
    @SuppressWarnings("unchecked")
    static <E> E copyOf(E object, Store store) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : persistedFields(object.getClass())) {
                field.set(copy, copyValue(field.get(object)));
            }
            if (copy instanceof RealmObject) ((RealmObject) copy).realm$store = store;
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName() + ": " + e, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object copyValue(Object value) {
        if (value instanceof RealmModel) return copyOf(value, null);
        if (value instanceof Collection) {
            Collection copy = value instanceof RealmList ? new RealmList() : new ArrayList();
            for (Object element : (Collection) value) copy.add(copyValue(element));
            return copy;
        }
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    /** The rows of one configuration name. */
    static final class Store {

        final ReentrantLock mWriteLock = new ReentrantLock();
        private final Map<Class<?>, List<Object>> mTables = new LinkedHashMap<>();

        synchronized <E> List<E> rows(Class<E> clazz) {
            List<E> rows = new ArrayList<>();
            List<Object> table = mTables.get(clazz);
            if (table != null) {
                for (Object row : table) rows.add(clazz.cast(row));
            }
            return rows;
        }

        synchronized boolean contains(Object row) {
            List<Object> table = mTables.get(row.getClass());
            if (table == null) return false;
            for (Object stored : table) {
                if (stored == row) return true;
            }
            return false;
        }

        @SuppressWarnings("unchecked")
        synchronized <E> E insert(E object, boolean update) {
            Class<?> clazz = object.getClass();
            List<Object> table = mTables.computeIfAbsent(clazz, c -> new ArrayList<>());
            Field key = primaryKey(clazz);
            if (update && key == null) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
            }
            E row = copyOf(object, this);
            if (key != null) {
                Object value = readField(key, object);
                for (int i = 0; i < table.size(); i++) {
                    if (Objects.equals(readField(key, table.get(i)), value)) {
                        if (!update) {
                            // Realm raises RealmPrimaryKeyConstraintException for a duplicate key,
                            // not IllegalArgumentException.
                            throw new IllegalArgumentException("Primary key value already exists: " + value
                                    + " in " + clazz.getSimpleName() + ".");
                        }
                        // The old row object is replaced, so an object handed out earlier for this
                        // key no longer passes contains. In Realm, the existing managed object
                        // would instead show the new values.
                        table.set(i, row);
                        return row;
                    }
                }
            }
            table.add(row);
            return row;
        }

        synchronized boolean removeIf(Class<?> clazz, Predicate<Object> query) {
            List<Object> table = mTables.get(clazz);
            return table != null && table.removeIf(query);
        }

        synchronized void clear(Class<?> clazz) {
            if (clazz == null) mTables.clear();
            else mTables.remove(clazz);
        }

        synchronized Map<Class<?>, List<Object>> snapshot() {
            Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : mTables.entrySet()) {
                copy.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
            return copy;
        }

        synchronized void restore(Map<Class<?>, List<Object>> snapshot) {
            mTables.clear();
            mTables.putAll(snapshot);
        }

        private static Object readField(Field field, Object row) {
            try {
                return field.get(row);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
