/*
 * Maps voucher query and voucher pay responses into the same CrmVoucherModel. Both public
 * overloads take the VoucherRecord from the response and pass it to one private converter, which
 * copies the voucher fields and converts three amounts.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CrmVoucherModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher.VoucherPayResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher.VoucherQueryResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher.VoucherRecord;

public class CrmVoucherModelMapper {

    private CrmVoucherModelMapper() {

    }

    /**
     * getData() is called without a check, so a null response throws NullPointerException here,
     * while a response without data yields null.
     */
    public static CrmVoucherModel transform(VoucherQueryResponse response) {
        return transform(response.getData());
    }

    public static CrmVoucherModel transform(VoucherPayResponse response) {
        return transform(response.getData());
    }


    /**
     * Both response overloads share this converter, so a field added here shows up in query and
     * pay results alike.
     */
    private static CrmVoucherModel transform(VoucherRecord record) {
        if (record != null) {
            final CrmVoucherModel model = new CrmVoucherModel();
            model.setCouponItemIDs(record.getCouponItemIDs());
            model.setDiscountType(record.getDiscountType());
            model.setGiftCount(record.getGiftCount());
            model.setGiftShareType(record.getGiftShareType());
            model.setGiftType(record.getGiftType());
            model.setGiveFoodCount(record.getGiveFoodCount());
            model.setMaxDeductionAmount(record.getMaxDeductionAmount());
            model.setMinConsuAmount(record.getMinConsuAmount());
            model.setPrintText(record.getPrintText());
            // Stage amount, face value and price go through MapperUtil.mapDecimal; the max
            // deduction and min consumption amounts are copied unconverted.
            model.setStageAmount(MapperUtil.mapDecimal(record.getStageAmount()));
            model.setTransID(record.getTransID());
            model.setVoucherFaceValueAmount(MapperUtil.mapDecimal(record.getVoucherFaceValueAmount()));
            model.setVoucherID(record.getVoucherID());
            model.setVoucherName(record.getVoucherName());
            model.setVoucherPasswords(record.getVoucherPasswords());
            model.setVoucherPrice(MapperUtil.mapDecimal(record.getVoucherPrice()));
            return model;
        }
        return null;
    }

}
