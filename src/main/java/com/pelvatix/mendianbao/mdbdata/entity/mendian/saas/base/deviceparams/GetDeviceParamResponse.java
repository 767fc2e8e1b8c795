package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import java.util.List;

/**
 * Reply of the SaaS device params call: data.records holds this device's params.
 */
public class GetDeviceParamResponse extends BaseRecordsResponse<GetDeviceParamResponse.Data> {

    public static class Data extends BaseRecordsData<List<DeviceParamRecord>> {
    }
}
