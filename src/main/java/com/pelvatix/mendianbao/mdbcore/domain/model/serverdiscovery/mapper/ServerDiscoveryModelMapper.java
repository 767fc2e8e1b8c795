/*
 * Copies a ServerDiscoveryEntity field by field into a new ServerDiscoveryModel, so the domain
 * layer gets its own object.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.ServerDiscoveryModel;
import com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast.ServerDiscoveryEntity;

public class ServerDiscoveryModelMapper {

    /**
     * A null entity gives null rather than an empty model, so callers must check the result.
     */
    public static ServerDiscoveryModel transform(ServerDiscoveryEntity entity) {
        ServerDiscoveryModel model = null;
        if (entity != null) {
            model = new ServerDiscoveryModel();
            model.setPort(entity.getPort());
            model.setServer(entity.getServer());
            model.setSuccess(entity.isSuccess());
        }
        return model;
    }
}
