// Stand-in for Realm's native engine (io.realm, in memory): names the store a Realm opens.
// Instances built with the same name share one store, as they would share one file.
package io.realm;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String mName;
    private final boolean mDeleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        mName = builder.mName;
        mDeleteRealmIfMigrationNeeded = builder.mDeleteRealmIfMigrationNeeded;
    }

    public String getRealmFileName() {
        return mName;
    }

    @Override
    public String toString() {
        return "RealmConfiguration(name=" + mName + ", deleteRealmIfMigrationNeeded=" + mDeleteRealmIfMigrationNeeded + ")";
    }

    public static class Builder {

        private String mName = DEFAULT_REALM_NAME;
        private boolean mDeleteRealmIfMigrationNeeded;

        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        /** The in-memory store has no schema versions, so no migration is ever needed. */
        public Builder deleteRealmIfMigrationNeeded() {
            mDeleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
