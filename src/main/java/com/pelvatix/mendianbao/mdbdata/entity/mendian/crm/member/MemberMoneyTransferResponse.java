package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.group.ThirdPartyVerifyRecord;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 会员卡余额转账
 *
 */

public class MemberMoneyTransferResponse extends BaseResponse<MemberMoneyTransferResponse.Data> {


    /***
     * 数据集
     */
    @Getter
    public static class Data extends BaseRecordsData<List<ThirdPartyVerifyRecord>> {

        /**
         * 卡号
         */
        @Setter
        private String cardNO;

        /**
         * 卡密码
         */
        @Setter
        private String cardPWD;
    }

}
