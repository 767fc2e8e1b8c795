package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.untreated;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import java.util.List;

/**
 * Reply of saas/order/getUntreated: data.records counts the open orders per channel.
 */
public class GetUntreatedRespEntity extends BaseRecordsResponse<GetUntreatedRespEntity.Data> {

    public static class Data extends BaseRecordsData<List<UntreatedRecord>> {
    }
}
