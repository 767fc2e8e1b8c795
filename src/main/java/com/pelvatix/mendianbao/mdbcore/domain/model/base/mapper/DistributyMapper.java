/*
 * Builds a DistributyData holding only the platforms taken from a delivery response's data part; a
 * null response gives null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RecvDeliveryResponse;

public class DistributyMapper {
    private DistributyMapper() {
    }

    public static DistributyData transform(RecvDeliveryResponse response) {
        DistributyData distributyData = null;
        if (response != null) {
            distributyData = new DistributyData();
            // Only the response itself is checked for null, so a non-null response must carry its
            // data part.
            distributyData.setPlatforms(response.getData().getPlatforms());
        }
        return distributyData;
    }
}
