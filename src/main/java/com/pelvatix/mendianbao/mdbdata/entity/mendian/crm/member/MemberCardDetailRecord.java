package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 会员卡片信息
 *
 */
@Getter
@Setter
@ToString
public class MemberCardDetailRecord {


    /**
     * "cardIsCanUsing": "1",
     * 可用状态：0-不可使用，1-可使用
     **/
    private int cardIsCanUsing;

    /**
     * 卡片附加信息
     **/
    private CardAdditionalInfoRecord cardAdditionalInfo;

    /**
     * "cardLevelName": "普通卡1",
     **/
    private String cardLevelName;

    /**
     * "cardTypeName": "yyz",
     **/
    private String cardTypeName;

    /**
     * "customerSex": "男",
     * 性别:
     * 1-男，2-女
     **/
    private String customerSex;

    /**
     * "cardPWD": "0000",
     * 密码
     **/
    private String cardPWD;

    /**
     * "customerPrnTxt": "您好",
     * 顾客信息
     **/
    private String customerPrnTxt;

    /**
     * "cardValidUntiDate": "",
     * 到期停用日期（为空则无期限）
     **/
    private String cardValidUntiDate;


    /**
     * 卡片创建时间
     **/
    private String createStamp;

    /**
     * "giveBalance": "0.00",
     * 赠送金额账户余额
     **/
    private String giveBalance;

    /**
     * "cardInterestListSize": "0",
     **/
    private String cardInterestListSize;


    /**
     * 卡片类型设置信息参数
     */
    private CardTypeCrmParamRecord cardTypeCrmParam;


    /**
     * "cardID": "6181626788497175",
     * 卡片ID
     **/
    private String cardID;

    /**
     * "saveMoneySetIDs": "",
     * 储值充值单信息，以逗号分割
     **/
    private String saveMoneySetIDs;

    /**
     * "cardBalance": "0.00",
     * 卡片余额 = moneyBalance + giveBalance + creditAmount-deposit
     **/
    private String cardBalance;

    /**
     * 卡片创建店铺名称
     **/
    private String createShopName;

    /**
     * "customerBirthday": "",
     **/
    private String customerBirthday;

    /**
     * "cardStatus": 1,
     * 卡片当前状态
     **/
    private int cardStatus;

    /**
     * "pointBalance": "0.00",
     * 积分账户余额
     **/
    private String pointBalance;

    /**
     * "customerPrnTxt2": "",
     **/
    private String customerPrnTxt2;

    /**
     * "groupID": 68,
     * 集团ID
     **/
    private int groupID;

    /**
     * "cardNO": "CN0001888",
     * 卡片号码
     **/
    private String cardNO;

    /**
     * 所属会员名称
     **/
    private String customerName;

    /**
     * "createShopID": "7108",
     * 卡片创建店铺ID
     **/
    private String createShopID;

    /**
     * 顾客详细信息
     **/
    private CustomerDetailInfoRecord customerDetailInfo;

    /**
     * "moneyBalance": "0.00",
     * 充值账户余额
     **/
    private String moneyBalance;

    /**
     * "customerID": "c1111111",
     * 所属顾客ID
     **/
    private String customerID;

    /**
     * 卡片折扣信息
     **/
    private CardDiscountParamRecord cardDiscountParam;


    /**
     * "cardLevelID": "161213142503785",
     * 卡片等级ID
     **/
    private String cardLevelID;

    /**
     * "cardTypeID": "1612181029247",
     * 卡片类型ID
     **/
    private String cardTypeID;


    /**
     * VIP月授信会员卡的信息，用户赊销充值的赊欠消费后归还赊欠
     */
    private String creditAmount;

    /**
     * 所属会员手机号
     **/
    private String customerMobile;

    /**
     * "cardNotCanUsingNotes": "",
     * cardIsCanUsing等于0时的原因
     **/
    private String cardNotCanUsingNotes;


    /***
     * 储值套餐列表
     */
    private List<SaveMoneySetRecord> saveMoneySets;

    /***
     * 现金券-消费抵扣现金券信息
     */
    private List<CashVoucherRecord> cashVoucherLst;

    /***
     * 现金券-兑换现金券信息
     */
    private List<CashVoucherRecord> exchangeVoucherLst;

    /**
     * 扣款金额
     */
    private String deposit;

    /**
     * A plain int, like cardIsCanUsing and cardStatus. When the response leaves the field out it
     * reads as 0, not null, so callers cannot tell an absent value from an explicit 0. The amounts
     * on this record are strings such as "0.00" and need parsing before any arithmetic; for
     * example, cardBalance = 100.00 + 20.00 + 0.00 - 10.00 = 110.00.
     */
    private int isAutoPayByQRAuthCode;

}
