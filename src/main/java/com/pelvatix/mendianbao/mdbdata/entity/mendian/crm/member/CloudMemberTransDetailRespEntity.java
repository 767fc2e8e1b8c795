/*
 * Types BaseResponse with the nested Data, whose Lombok-generated accessors hold a String
 * orderCount and the CloudMemberTransDetailRecord list. orderCount is never checked against the
 * list size.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class CloudMemberTransDetailRespEntity extends BaseResponse<CloudMemberTransDetailRespEntity.Data> {
    @Setter
    @Getter
    public static class Data {
        private String orderCount;

        protected List<CloudMemberTransDetailRecord> records;

        /**
         * Prints records before orderCount, with each record rendered by its own toString.
         */
        @Override
        public String toString() {
            return "CloudMemberTransDetailRespEntity.Data(records=" + this.getRecords() + ", orderCount=" + this.getOrderCount() + ")";
        }
    }
}
