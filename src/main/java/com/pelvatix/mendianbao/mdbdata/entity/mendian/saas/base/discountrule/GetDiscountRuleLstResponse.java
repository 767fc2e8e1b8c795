/*
 * A deprecated response type for a discount rule list. It extends BaseRecordsResponse with the
 * nested Data, whose type argument is List<DiscountRuleRecord>, and keeps a Page alongside.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.Page;

import java.util.List;

@Deprecated
public class GetDiscountRuleLstResponse extends BaseRecordsResponse<GetDiscountRuleLstResponse.Data> {

    private Page page;

    @Override
    public String toString() {
        // Prints only the page. The data held by the base class does not appear.
        return "GetDiscountRuleLstResponse(" +
                "page=" + getPage() +
                ")";
    }

    public GetDiscountRuleLstResponse() {
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public static class Data extends BaseRecordsData<List<DiscountRuleRecord>> {
    }
}
