/*
 * Maps an AddDeliveryResponse to a new AddDeliveryData and copies none of its fields; a null
 * response maps to null, and the private constructor blocks instantiation.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AddDeliveryData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AddDeliveryResponse;

public class AddDeliveMapper {

    private AddDeliveMapper() {}

    public static AddDeliveryData transform(AddDeliveryResponse response) {
        return response != null ? new AddDeliveryData() : null;
    }

}
