/*
 * Builds an invoice-value model from a member invoice response, returning null when the response
 * fails the precondition check.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberOutInvoiceResponse;

import java.math.BigDecimal;

public class MemberQueryCardInvoiceValueModel {
    /**
     * Starts at zero, but transform overwrites it with whatever MapperUtil.mapDecimal returns.
     */
    private BigDecimal invoiceValue = BigDecimal.ZERO;

    public MemberQueryCardInvoiceValueModel() {
    }

    /*
    getter
     */
    public BigDecimal getInvoiceValue() {
        return invoiceValue;
    }

    /*
	transform
	 */
    public static MemberQueryCardInvoiceValueModel transform(MemberOutInvoiceResponse entity) {
        MemberQueryCardInvoiceValueModel data = null;
        // entity.getData() is only read after this check passes. Otherwise null is returned, so
        // callers must handle a null model.
        if (Precondition.isDataNotNull(entity)) {
            data = new MemberQueryCardInvoiceValueModel();
            data.invoiceValue = MapperUtil.mapDecimal(entity.getData().getInvoiceValue());
        }
        return data;
    }
}
