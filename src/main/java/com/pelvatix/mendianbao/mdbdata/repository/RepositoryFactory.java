package com.pelvatix.mendianbao.mdbdata.repository;

import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.mdbdata.repository.saas.SaasRepository;

/**
 * Hands out the repositories of one back-office connection.
 */
public interface RepositoryFactory {

    CloudRepository getCloudRepository();

    SaasRepository getSaasRepository();
}
