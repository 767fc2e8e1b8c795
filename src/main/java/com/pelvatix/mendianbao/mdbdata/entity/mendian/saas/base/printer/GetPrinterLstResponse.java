/*
 * Models a list response that carries a page descriptor. Its records are typed as lists of
 * PrinterRecord through the nested Data class, which is passed to the base response.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.Page;

import java.util.List;

public class GetPrinterLstResponse extends BaseRecordsResponse<GetPrinterLstResponse.Data> {
    private Page page;

    public void setPage(Page page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // Prints only the page, and leaves out whatever the base response class holds.
        return "GetPrinterLstResponse(page=" + this.getPage() + ")";
    }

    public Page getPage() {
        return this.page;
    }

    /**
     * Binds the base class's records type to a list of PrinterRecord; the class adds no members of
     * its own.
     */
    public static class Data extends BaseRecordsData<List<PrinterRecord>> {
    }
}
