package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 会员卡流水列表
 *
 */
@Setter
@ToString
public class MemberCardTransDetailRecord {


    /**
     * "linkOrderNo": "zz201802221342",
     * 订单号
     **/
    @Getter
    private String linkOrderNo;

    /**
     * "transReceiptsTxt": "",
     * 明细文本
     **/
    @Getter
    private String transReceiptsTxt;

    /**
     * "transType": "正储值",
     * 交易类型
     **/
    @Getter
    private String transType;

    /**
     * "cardID": "6181626788497175",
     * 卡片ID
     **/
    @Getter
    private String cardID;

    /**
     * 交易时间
     **/
    @Getter
    private String transTimeFormat;

    /**
     * "saveMoneySetName": "储值10000返500",
     * 储值设置名称
     **/
    @Getter
    private String saveMoneySetName;

    /**
     * "cancelStatus": 0,
     * 是否撤销：1-是，0-否
     **/
    @Getter
    private int cancelStatus;

    /**
     * 操作人员
     **/
    @Getter
    private String operator;

    /**
     * "saveMoneyAmount": "10000.00",
     * 储值充值面值
     **/
    @Getter
    private String saveMoneyAmount;

    /**
     * "saveReturnMoneyAmount": null,
     * 储值返还面值
     **/
    @Getter
    private String saveReturnMoneyAmount;

}
