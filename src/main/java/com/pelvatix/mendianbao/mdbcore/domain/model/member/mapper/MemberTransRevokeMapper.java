/*
 * Copies the two receipt texts from a transaction revoke response into a MemberTransRevokeModel;
 * nothing else in the data is taken over.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberTransRevokeEntity;

public class MemberTransRevokeMapper {

    private MemberTransRevokeMapper() {
    }

    /**
     * The response's data, field by field; an empty model when the response has no data.
     */
    public static MemberTransRevokeModel transform(MemberTransRevokeEntity response) {
        // Created ahead of the null check so a missing response or missing data still returns an
        // empty, non-null model.
        MemberTransRevokeModel model = new MemberTransRevokeModel();
        if (response == null || response.getData() == null) {
            return model;
        }
        MemberTransRevokeEntity.Data src = response.getData();
        model.setTransReceiptsTxt(src.getTransReceiptsTxt());
        model.setTransReceiptsTxt2(src.getTransReceiptsTxt2());
        return model;
    }
}
