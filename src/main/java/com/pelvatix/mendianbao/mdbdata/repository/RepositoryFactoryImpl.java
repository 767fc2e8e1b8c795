/*
 * Builds both repositories once, in the constructor, from the one RestClient passed in. Every
 * later get call returns those same instances, so the two repositories share that client, its
 * lazily built Retrofit and the header values it reads per request.
 */
package com.pelvatix.mendianbao.mdbdata.repository;

import com.pelvatix.mendianbao.mdbdata.net.RestClient;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepositoryImpl;
import com.pelvatix.mendianbao.mdbdata.repository.saas.SaasRepository;
import com.pelvatix.mendianbao.mdbdata.repository.saas.SaasRepositoryImpl;

/**
 * One repository of each kind, all over the same RestClient.
 */
public class RepositoryFactoryImpl implements RepositoryFactory {

    private final CloudRepository mCloudRepository;
    private final SaasRepository mSaasRepository;

    /**
     * Neither field is replaced afterwards, so working against a different RestClient means
     * building a new factory.
     */
    public RepositoryFactoryImpl(RestClient restClient) {
        mCloudRepository = new CloudRepositoryImpl(restClient);
        mSaasRepository = new SaasRepositoryImpl(restClient);
    }

    @Override
    public CloudRepository getCloudRepository() {
        return mCloudRepository;
    }

    @Override
    public SaasRepository getSaasRepository() {
        return mSaasRepository;
    }
}
