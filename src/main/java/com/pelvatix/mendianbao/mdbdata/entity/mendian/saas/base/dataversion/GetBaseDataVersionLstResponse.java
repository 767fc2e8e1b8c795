package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import java.util.List;

/**
 * Reply of saas/base/getBaseDataVersionLst: data.records is one version row per base-data type.
 */
public class GetBaseDataVersionLstResponse extends BaseRecordsResponse<GetBaseDataVersionLstResponse.Data> {

    public static class Data extends BaseRecordsData<List<BaseDataVersionRecord>> {
    }
}
