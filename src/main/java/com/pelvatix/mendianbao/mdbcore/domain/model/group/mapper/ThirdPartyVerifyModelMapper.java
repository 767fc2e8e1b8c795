/*
 * Turns a third-party verification response into a list of ThirdPartyVerifyModel, one entry per
 * record. The list overload first runs both Precondition checks. It then hands the records and the
 * single-record overload to MapperUtil.transformList, which applies that overload to each element
 * in order. If either check fails, the result is null rather than an empty list. A null record
 * inside the list produces a null entry in the output.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.group.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.group.ThirdPartyVerifyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.group.ThirdPartyVerifyRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.group.ThirdPartyVerifyResponse;

import java.util.List;

public class ThirdPartyVerifyModelMapper {
  public static List<ThirdPartyVerifyModel> transform(ThirdPartyVerifyResponse response) {
    List<ThirdPartyVerifyModel> models = null;
    if (Precondition.isDataNotNull(response) && Precondition.isDataRecordsNotNull(response)) {
      models = MapperUtil.transformList(response.getData().getRecords(),
          ThirdPartyVerifyModelMapper::transform);
    }
    return models;
  }

  public static ThirdPartyVerifyModel transform(ThirdPartyVerifyRecord record) {
    ThirdPartyVerifyModel model = null;
    if (record != null) {
      model = new ThirdPartyVerifyModel();
      model.setBizCost(MapperUtil.mapDecimal(record.getBizCost()));
      model.setBuyPrice(MapperUtil.mapDecimal(record.getBuyPrice()));
      model.setCouponBuyPrice(MapperUtil.mapDecimal(record.getCouponBuyPrice()));
      model.setCouponCode(record.getCouponCode());
      model.setDealId(record.getDealId());
      model.setDealTitle(record.getDealTitle());
      model.setDealValue(MapperUtil.mapDecimal(record.getDealValue()));
      model.setDue(MapperUtil.mapDecimal(record.getDue()));
      model.setOrderId(record.getOrderId());
      // useTime is parsed as a long: an empty or null string becomes 0L, and non-numeric text
      // throws NumberFormatException.
      model.setUseTime(MapperUtil.mapLong(record.getUseTime()));
    }
    return model;
  }
}
