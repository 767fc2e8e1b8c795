/*
 * Adds a page field to the generic records response and fixes its payload type to a list of
 * DepartmentRecord.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.Page;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class GetDepartmentLstResponse extends BaseRecordsResponse<GetDepartmentLstResponse.Data> {
    @Override
    public String toString() {
        // page is declared in this class, while data comes from BaseRecordsResponse.
        return "GetDepartmentLstResponse{" +
                "page=" + page +
                ", data=" + data +
                '}';
    }

    @Getter
    @Setter
    private Page page;

    /**
     * Gives the generic payload a named type for the department list.
     */
    public static class Data extends BaseRecordsData<List<DepartmentRecord>> {

    }
}
