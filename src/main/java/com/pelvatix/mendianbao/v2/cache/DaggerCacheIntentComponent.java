/*
 * Implements CacheIntentComponent on top of an AppComponent supplied through its Builder. build
 * refuses to create the component until an AppComponent is set. inject asks that component for
 * cloudRepository on every call and stores the result in the service.
 */
package com.pelvatix.mendianbao.v2.cache;

import com.pelvatix.mendianbao.v2.dragger.application.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerCacheIntentComponent implements CacheIntentComponent {

    private com.pelvatix.mendianbao.v2.dragger.application.AppComponent appComponent;

    private DaggerCacheIntentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(CacheIntentService service) {
        injectCacheIntentService(service);
    }

    private CacheIntentService injectCacheIntentService(CacheIntentService instance) {
        // checkNotNull turns a null repository into an error with this message at injection time,
        // instead of at first use.
        CacheIntentService_MembersInjector.injectMCloudRepository(instance, Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {

        private AppComponent appComponent;

        private Builder() {
        }

        public CacheIntentComponent build() {
            // Calling build without appComponent(...) first throws an IllegalStateException that
            // names AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCacheIntentComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
