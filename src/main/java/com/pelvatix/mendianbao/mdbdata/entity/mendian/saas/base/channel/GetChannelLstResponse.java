/*
 * Pairs a Page with the inherited data, whose Data type fills the BaseRecordsData slot with a list
 * of ChannelRecord objects.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.Page;

import java.util.List;

public class GetChannelLstResponse extends BaseRecordsResponse<GetChannelLstResponse.Data> {
    private Page page;

    @Override
    public String toString() {
        // Prints page and the inherited data field directly, each through its own toString.
        return "GetChannelLstResponse{" +
                "page=" + page +
                ", data=" + data +
                '}';
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public static class Data extends BaseRecordsData<List<ChannelRecord>> {
    }
}
