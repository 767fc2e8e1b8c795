/*
 * Wraps a batch-cancel response's data as the model's list of order keys.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.BatchCancelUnpaidOrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.batchcancel.BatchCancelResponse;

import java.util.Collections;

public class BatchCancelUnpaidOrderMapper {

  private BatchCancelUnpaidOrderMapper() {

  }

  public static BatchCancelUnpaidOrderModel transform(
      BatchCancelResponse response) {
    BatchCancelUnpaidOrderModel model = new BatchCancelUnpaidOrderModel();
    // Null data becomes an immutable empty list, so callers can iterate it without a null check;
    // the response itself is dereferenced directly and must not be null.
    model.setOrderKeys(response.getData() == null ? Collections.emptyList() : response.getData());
    return model;
  }
}
