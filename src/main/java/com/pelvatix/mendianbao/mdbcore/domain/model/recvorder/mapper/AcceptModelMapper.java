/*
 * Maps the reply of accepting a received order into an AcceptModel, letting
 * RecvOrderOperationMapper fill a new instance with the shared fields.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.AcceptModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AcceptResponse;

public class AcceptModelMapper {

    private AcceptModelMapper() {
    }

    public static AcceptModel transform(AcceptResponse response) {
        return RecvOrderOperationMapper.transform(response, new AcceptModel());
    }
}
