/*
 * Wraps an employee list response: Data holds records, a list of EmpData that each carry an
 * employee code and name, with every accessor generated by Lombok.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class GetEmpLstEntity extends BaseResponse<GetEmpLstEntity.Data> {
    @Getter @Setter
    @ToString
    public static class Data {
        /**
         * Null until it is set, so code that iterates records must handle a missing list.
         */
        private List<EmpData> records;
    }

    @Getter
    @Setter
    @ToString
    public static class EmpData{

        private String empCode;
        private String empName;
    }
}
