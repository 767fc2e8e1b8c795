/*
 * Holds the fields of one payLst line and can only be built through its static factories, since
 * the constructor is private. The cash, bank card and reduce factories and forPaySubject all go
 * through forSubject, which sets the key, derives the code, sets the names and turns the amount
 * into text. forPaySubject then adds the member card and transaction fields, while forRemove
 * builds items that carry nothing but itemID.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.payset;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One line of the payLst JSON that orderPaySet sends: a payment by a pay subject, or (for a
 * removal) the key of the pay line to drop.
 */
public class PayLstParamItem {

    private String paySubjectKey;
    private String paySubjectCode;
    private String paySubjectName;
    private String paySubjectGroupName;
    private String debitAmount;
    private String payRemark;
    /**
     * Set only by forRemove; every other factory leaves it null, and forRemove leaves all the
     * other fields null.
     */
    private String itemID;
    private String memberCardID;
    private String memberCardNO;
    private String payTransNo;

    private PayLstParamItem() {
    }

    private static PayLstParamItem forSubject(String subjectKey, String subjectName, String groupName,
                                              BigDecimal amount, String payRemark) {
        PayLstParamItem item = new PayLstParamItem();
        item.paySubjectKey = subjectKey;
        // The code is the key without a leading "ps_", so "ps_12" gives "12". A key without that
        // prefix is used whole, and a null key gives a null code.
        item.paySubjectCode = subjectKey != null && subjectKey.startsWith("ps_") ? subjectKey.substring(3) : subjectKey;
        item.paySubjectName = subjectName;
        item.paySubjectGroupName = groupName;
        // The amount reaches the item only as the text ParamMapperUtil.mapBigDecimalStripZero
        // makes of it.
        item.debitAmount = ParamMapperUtil.mapBigDecimalStripZero(amount);
        item.payRemark = payRemark;
        return item;
    }

    public static PayLstParamItem forCash(BigDecimal amount, String payRemark) {
        // The cash group name also serves as the subject name; the bank card and reduce factories
        // do the same with their own group names.
        return forSubject(Const.PaySubject.SubjectKey.CASH, Const.PaySubject.GroupName.CASH,
                Const.PaySubject.GroupName.CASH, amount, payRemark);
    }

    public static PayLstParamItem forBankCard(BigDecimal amount) {
        return forSubject(Const.PaySubject.SubjectKey.BANK_CARD, Const.PaySubject.GroupName.BANK_CARD,
                Const.PaySubject.GroupName.BANK_CARD, amount, null);
    }

    public static PayLstParamItem forReduce(BigDecimal amount, String payRemark) {
        return forSubject(Const.PaySubject.SubjectKey.REDUCE, Const.PaySubject.GroupName.BILL_REDUCE,
                Const.PaySubject.GroupName.BILL_REDUCE, amount, payRemark);
    }

    public static PayLstParamItem forPaySubject(PaySubjectModel paySubject, BigDecimal amount) {
        PayLstParamItem item = forSubject(paySubject.getSubjectKey(), paySubject.getSubjectName(),
                paySubject.getSubjectGroupName(), amount, paySubject.getPayRemark());
        // A code from the model replaces the one derived from the key only when it is not null.
        if (paySubject.getSubjectCode() != null) {
            item.paySubjectCode = paySubject.getSubjectCode();
        }
        item.memberCardID = paySubject.getMemberCardID();
        item.memberCardNO = paySubject.getMemberCardNo();
        item.payTransNo = paySubject.getPayTransNo();
        return item;
    }

    /**
     * One item per pay line to remove, carrying only its key.
     */
    public static List<PayLstParamItem> forRemove(String... itemIds) {
        List<PayLstParamItem> items = new ArrayList<>();
        // Each id gives one item, in argument order. No ids give an empty list, and duplicate ids
        // give duplicate items.
        for (String itemId : itemIds) {
            PayLstParamItem item = new PayLstParamItem();
            item.itemID = itemId;
            items.add(item);
        }
        return items;
    }
}
