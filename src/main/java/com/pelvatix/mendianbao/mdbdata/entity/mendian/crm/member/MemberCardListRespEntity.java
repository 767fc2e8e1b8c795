/*
 * Response wrapper whose payload is a Data holder with the member card records, an int card count
 * and a version string; Lombok generates accessors and toString for Data only.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 会员卡片列表
 *
 */
public class MemberCardListRespEntity extends BaseResponse<MemberCardListRespEntity.Data> {

    /***
     * 数据集
     */
    @Getter
    @Setter
    @ToString
    public static class Data {


        /**
         * 卡片列表
         */
        protected List<MemberCardDetailRecord> records;

        /**
         * 卡片总数
         */
        private int orderCount;

        /**
         * Kept as a plain string; nothing in this class parses or compares it.
         */
        private String version;
    }
}
