/*
 * Builds an AddMemberModel from an add-member response, copying the linked order number and
 * running the pay flag through MapperUtil.mapInt; the private constructor leaves the static call
 * as the only entry point.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.AddMemberModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.AddMemberRespEntity;

public class AddMemberMapper {


    private AddMemberMapper() {

    }

    public static AddMemberModel transform(AddMemberRespEntity entity) {
        // Callers get null when the entity fails this data check, so they must test the result.
        if (Precondition.isDataNotNull(entity)) {
            final AddMemberModel model = new AddMemberModel();
            model.setLinkOrderNo(entity.getData().getLinkOrderNo());
            model.setPayFlag(MapperUtil.mapInt(entity.getData().getPayFlag()));
            return model;
        }
        return null;
    }


}
