/*
 * Carries a gift rule whose Data gives the item, the rule kind, the order-level type and the
 * value. Every field is a string, so checks compare text such as "0", and giftValue reads as a
 * count or a discount depending on giftRule.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GiftruleEntity extends BaseResponse<GiftruleEntity.Data> {

    @Getter
    @Setter
    @ToString
    public static class Data{

        private String giftItemID; // 菜品ID

        private String giftRule; // 赠送方式（0赠菜1折扣）
        private String groupID;
        private String giftType; // 赠送类型（0全单赠送1分单赠送）
        private String giftValue; // 赠送数量/折扣
    }
}
