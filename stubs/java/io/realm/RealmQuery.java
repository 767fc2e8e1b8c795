// Stand-in for Realm's native engine (io.realm, in memory): a query over the stored rows of one
// model class. Conditions read the model's fields by reflection; they are joined by AND, or() and
// groups work as in Realm (AND binds closer than OR).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean test(Object row);
    }

    /** Conjunctions separated by or(). */
    private static class Group implements Condition {
        final List<List<Condition>> mAlternatives = new ArrayList<>();

        Group() {
            mAlternatives.add(new ArrayList<>());
        }

        void add(Condition condition) {
            mAlternatives.get(mAlternatives.size() - 1).add(condition);
        }

        @Override
        public boolean test(Object row) {
            for (List<Condition> all : mAlternatives) {
                boolean matches = true;
                for (Condition condition : all) {
                    if (!condition.test(row)) {
                        matches = false;
                        break;
                    }
                }
                if (matches) return true;
            }
            return false;
        }
    }

    private final Realm mRealm;
    private final Class<E> mClass;
    private final Deque<Group> mGroups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
        mGroups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = stringField(fieldName);
        mGroups.peek().add(row -> {
            Object stored = read(field, row);
            return value == null ? stored == null : value.equals(stored);
        });
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return addText(fieldName, value, casing, false);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return addText(fieldName, value, casing, true);
    }

    public RealmQuery<E> or() {
        mGroups.peek().mAlternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        mGroups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (mGroups.size() < 2) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        Group group = mGroups.pop();
        mGroups.peek().add(group);
        return this;
    }

    /**
     * The answer is a snapshot of the rows matching when findAll runs and does not change
     * afterwards, unlike Realm, whose results update themselves as the store changes.
     */
    public RealmResults<E> findAll() {
        if (mGroups.size() != 1) {
            throw new IllegalStateException("Missing endGroup()");
        }
        mRealm.checkOpen();
        Group query = mGroups.peek();
        List<E> found = new ArrayList<>();
        for (E row : mRealm.store().rows(mClass)) {
            if (query.test(row)) found.add(row);
        }
        return new RealmResults<>(mRealm, mClass, query::test, found);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> addText(String fieldName, String value, Case casing, boolean prefix) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required");
        }
        Field field = stringField(fieldName);
        // Case.INSENSITIVE folds any Unicode letter through toLowerCase(Locale.ROOT) in this stub,
        // unlike Realm, whose case-insensitive matching covers only Latin-1 characters.
        boolean insensitive = casing == Case.INSENSITIVE;
        String wanted = insensitive ? value.toLowerCase(Locale.ROOT) : value;
        mGroups.peek().add(row -> {
            Object stored = read(field, row);
            if (stored == null) return false;
            String text = insensitive ? ((String) stored).toLowerCase(Locale.ROOT) : (String) stored;
            return prefix ? text.startsWith(wanted) : text.contains(wanted);
        });
        return this;
    }

    private Field stringField(String fieldName) {
        Field field = Realm.findField(mClass, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName
                    + "' not found in class '" + mClass.getSimpleName() + "'.");
        }
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was STRING, expected "
                    + field.getType().getSimpleName() + ".");
        }
        return field;
    }

    private static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
