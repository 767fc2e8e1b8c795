/*
 * Wraps one MemberCardDetailModel, fixed at construction, as an event payload that is read back
 * through getMemberModel.
 */
package com.pelvatix.mendianbao.v2.member.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;

public class MemberRefreshCardEvent {

    private final MemberCardDetailModel model;

    public MemberRefreshCardEvent(MemberCardDetailModel model) {
        this.model = model;
    }

    public MemberCardDetailModel getMemberModel() {
        return model;
    }
}
