package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 会员卡流水列表
 *
 */
public class MemberCardTransDetailListRespEntity extends BaseResponse<MemberCardTransDetailListRespEntity.Data> {

    /***
     * 数据集
     */
    @Getter
    @Setter
    @ToString
    public static class Data {


        /**
         * 流水数据列表
         */
        protected List<MemberCardTransDetailRecord> records;

    }
}
