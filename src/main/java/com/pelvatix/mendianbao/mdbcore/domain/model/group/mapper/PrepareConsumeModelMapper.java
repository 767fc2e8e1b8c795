/*
 * Converts a prepare-consume response into a PrepareConsumeModel. String fields are copied as they
 * are, and numeric strings go through MapperUtil, where null or empty text becomes 0 or
 * BigDecimal.ZERO. When the Precondition check rejects the response, no model is built and null is
 * returned.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.group.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.group.PrepareConsumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.group.PrepareConsumeResponse;

public class PrepareConsumeModelMapper {
  public static PrepareConsumeModel transform(PrepareConsumeResponse response) {
    PrepareConsumeModel model = null;
    if (Precondition.isDataNotNull(response)) {
      PrepareConsumeResponse.Data data = response.getData();
      model = new PrepareConsumeModel();
      // mapInt uses Integer.parseInt, so text such as "2.0" throws NumberFormatException instead
      // of falling back to 0.
      model.setCount(MapperUtil.mapInt(data.getCount()));
      model.setCouponBuyPrice(MapperUtil.mapDecimal(data.getCouponBuyPrice()));
      model.setCouponCode(data.getCouponCode());
      model.setCouponEndTime(data.getCouponEndTime());
      model.setDealBeginTime(data.getDealBeginTime());
      model.setDealId(data.getDealid());
      model.setDealPrice(MapperUtil.mapDecimal(data.getDealPrice()));
      model.setDealTitle(data.getDealTitle());
      model.setDealValue(MapperUtil.mapDecimal(data.getDealValue()));
      model.setMessage(data.getMessage());
      model.setMinConsume(MapperUtil.mapInt(data.getMinConsume()));
      model.setResult(MapperUtil.mapInt(data.getResult()));
    }
    return model;
  }
}
