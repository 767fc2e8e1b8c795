/*
 * Copies a network-test response's data, ping time, pong time and receive time into a NetTestModel
 * without conversion; a null response gives null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.NetTestModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.nettest.NetTestResponse;

public class NetTestMapper {
    private NetTestMapper() {
    }

    public static NetTestModel transform(NetTestResponse response) {
        NetTestModel netTestModel = null;
        if (response != null) {
            netTestModel = new NetTestModel();
            // The data part is read four times and never null-checked, so it must be present
            // whenever the response is.
            netTestModel.setData(response.getData().getData());
            netTestModel.setPingTime(response.getData().getPingTime());
            netTestModel.setPongTime(response.getData().getPongTime());
            netTestModel.setReceiveTime(response.getData().getReceiveTime());
        }
        return netTestModel;
    }
}
