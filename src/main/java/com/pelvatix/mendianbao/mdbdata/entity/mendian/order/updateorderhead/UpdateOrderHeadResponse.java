/*
 * Data fixes the type argument of BaseRecordsData to Void. The only value a Void can hold is null,
 * so records carry no content.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.order.updateorderhead;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

public class UpdateOrderHeadResponse extends BaseRecordsResponse<UpdateOrderHeadResponse.Data> {
    public static class Data extends BaseRecordsData<Void> {
    }
}
