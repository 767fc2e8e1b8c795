/*
 * Types BaseResponse with the nested Data, which holds the CardTypeParamsRecord list, an order
 * count and a version string.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class CardTypeParamsRespEntity extends BaseResponse<CardTypeParamsRespEntity.Data> {

    @Getter
    @Setter
    @ToString
    public static class Data {
        private List<CardTypeParamsRecord> records;
        private int orderCount;
        private String version;

    }
}
