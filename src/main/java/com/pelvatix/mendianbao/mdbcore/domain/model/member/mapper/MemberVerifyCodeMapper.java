/*
 * Builds a MemberVerifyCodeModel from a member verification code response, copying the group,
 * shop, card type and customer mobile fields and the SMS verification code unchanged. A missing
 * response or missing data gives a model with nothing set.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberVerifyCodeRespEntity;

public class MemberVerifyCodeMapper {

    private MemberVerifyCodeMapper() {
    }

    /**
     * The response's data, field by field; an empty model when the response has no data.
     */
    public static MemberVerifyCodeModel transform(CloudMemberVerifyCodeRespEntity response) {
        // Never null: it is returned as is when the data is missing.
        MemberVerifyCodeModel model = new MemberVerifyCodeModel();
        if (response == null || response.getData() == null) {
            return model;
        }
        CloudMemberVerifyCodeRespEntity.Data src = response.getData();
        model.setGroupID(src.getGroupID());
        model.setGroupName(src.getGroupName());
        model.setCardTypeName(src.getCardTypeName());
        model.setShopID(src.getShopID());
        model.setShopName(src.getShopName());
        model.setCustomerMobile(src.getCustomerMobile());
        // The SMS code is carried over exactly as received, with no check or conversion here.
        model.setSMSVerCode(src.getSMSVerCode());
        model.setCardTypeID(src.getCardTypeID());
        return model;
    }
}
