/*
 * Carries a public operation type and a member card detail model that only setMemberModel assigns.
 */
package com.pelvatix.mendianbao.v2.member.presenter;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;

public class MemberOpsManger {

    public int opsType;
    private MemberCardDetailModel memberModel;

    public void setMemberModel(MemberCardDetailModel memberModel) {
        this.memberModel = memberModel;
    }
}
