/*
 * Sets the repository field of a CacheIntentService. injectMembers asks the held Provider for a
 * value on each call, while the static setter lets a component assign a repository it already
 * holds.
 */
package com.pelvatix.mendianbao.v2.cache;

import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheIntentService_MembersInjector implements MembersInjector<CacheIntentService> {

    private final Provider<CloudRepository> mCloudRepositoryProvider;

    /**
     * Only the provider is stored; no repository is obtained until injectMembers runs.
     */
    public CacheIntentService_MembersInjector(Provider<CloudRepository> mCloudRepositoryProvider) {
        this.mCloudRepositoryProvider = mCloudRepositoryProvider;
    }

    public static MembersInjector<CacheIntentService> create(Provider<CloudRepository> mCloudRepositoryProvider) {
        return new CacheIntentService_MembersInjector(mCloudRepositoryProvider);
    }

    @Override
    public void injectMembers(CacheIntentService instance) {
        injectMCloudRepository(instance, mCloudRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, which works because the field is package-private and this class
     * is in the same package.
     */
    public static void injectMCloudRepository(CacheIntentService instance, CloudRepository mCloudRepository) {
        instance.mCloudRepository = mCloudRepository;
    }

}
