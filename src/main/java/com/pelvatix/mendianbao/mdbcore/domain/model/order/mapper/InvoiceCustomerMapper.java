/*
 * Turns an invoice-customer response entity into InvoiceCustomerModel, carrying over its order key
 * and print text.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.InvoiceCustomerModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.printer.InvoiceCustomerRespEntity;

public class InvoiceCustomerMapper {

  private InvoiceCustomerMapper() {

  }

  public static InvoiceCustomerModel transform(InvoiceCustomerRespEntity entity) {
    InvoiceCustomerModel model = null;
    // When Precondition.isDataNotNull rejects the entity the method returns null, so callers must
    // handle a null model; otherwise both fields are copied as they are, nulls included.
    if (Precondition.isDataNotNull(entity)) {
      model = new InvoiceCustomerModel();
      model.setOrderKey(entity.getData().getOrderKey());
      model.setPrintText(entity.getData().getPrintText());
    }
    return model;
  }
}
