/*
 * Turns kitchen food entities into list models, then groups those items into one call order per
 * SaaS order key. Each group also gets two parallel lists of quoted "itemID":"count" strings: one
 * with the food count as is, and one with the count negated for reject use. The order-level fields
 * of each group (channel, order number, create time, deliver number) are copied from the group's
 * first item.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.call;

import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.KitchenMaFoodEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CallOrderMapper {

  /**
   * A null entity maps to a null element. Other fields are copied one for one, except the food and
   * cancel counts, which go through MapperUtil.mapDecimal.
   */
  private static KitchenMaFoodLstModel transform(KitchenMaFoodEntity entity) {
    KitchenMaFoodLstModel result = null;
    if (entity != null) {
      result = new KitchenMaFoodLstModel();
      result.setSaasOrderKey(entity.getSaasOrderKey());
      result.setSaasOrderNo(entity.getSaasOrderNo());
      result.setItemID(entity.getItemID());
      result.setFoodNumber(MapperUtil.mapDecimal(entity.getFoodNumber()));
      result.setCreateTime(entity.getCreateTime());
      result.setOrderSubType(entity.getOrderSubType());
      result.setFoodSubType(entity.getFoodSubType());
      result.setFoodCancelNumber(MapperUtil.mapDecimal(entity.getFoodCancelNumber()));
      result.setDeliverNo(entity.getDeliverNo());
    }
    return result;
  }

  /**
   * Applies the single-entity transform to each element through MapperUtil.transformList.
   */
  public static List<KitchenMaFoodLstModel> transform(List<KitchenMaFoodEntity> entityList) {
    return MapperUtil.transformList(entityList, entity -> transform(entity));
  }

  public static List<CallOrderModel> transformToOrder(
      List<KitchenMaFoodLstModel> kitchenMaFoodLstModelList) {
    List<CallOrderModel> list = new ArrayList<>();
    // A null or empty input gives a new empty list, never null.
    if (kitchenMaFoodLstModelList == null || kitchenMaFoodLstModelList.isEmpty()) {
      return list;
    }
    // All three maps use the same SaaS order key, so for any key the item list, count strings and
    // reject strings line up position by position.
    MultiLinkedHashMap<String, KitchenMaFoodLstModel> mapList = MultiLinkedHashMap.create();
    MultiLinkedHashMap<String, String> mapKeys = MultiLinkedHashMap.create();
    MultiLinkedHashMap<String, String> mapRejectKeys = MultiLinkedHashMap.create();

    for (KitchenMaFoodLstModel kitchenMaFoodLstModel : kitchenMaFoodLstModelList) {
      String key = kitchenMaFoodLstModel.getSaasOrderKey();
      mapList.putElement(key, kitchenMaFoodLstModel);
      // For item ID 5 with food count 2 this appends "5":"2", with the quotes included.
      mapKeys.putElement(key, "\"" + kitchenMaFoodLstModel.getItemID() + "\":\"" + kitchenMaFoodLstModel.getFoodNumber() + "\"");
      // The same item with its count multiplied by -1, so a count of 2 becomes "5":"-2". This
      // relies on getFoodNumber being non-null.
      mapRejectKeys.putElement(key, "\"" + kitchenMaFoodLstModel.getItemID() + "\":\"" + kitchenMaFoodLstModel.getFoodNumber()
                                                                                                             .multiply(BigDecimal.valueOf(-1)) + "\"");

    }

    // Each distinct key builds one CallOrderModel. Every key was added together with at least one
    // item, so getFirst below has an element to return.
    List<String> keys = mapList.keyList();
    for (String key : keys) {
      CallOrderModel callOrderModel = new CallOrderModel();
      LinkedList<KitchenMaFoodLstModel> models = mapList.get(key);
      List<String> kitchenMaFoodKeys = mapKeys.get(key);
      List<String> kitchenMaFoodRejectKeys = mapRejectKeys.get(key);
      // The first item added for the key supplies the order-level fields, which are taken to be
      // the same for every item of one order.
      KitchenMaFoodLstModel head = models.getFirst();
      callOrderModel.setOrderChannel(head.getOrderSubType());
      callOrderModel.setSaasOrderNo(head.getSaasOrderNo());
      callOrderModel.setSaasOrderKey(head.getSaasOrderKey());
      callOrderModel.setKitchenMaFoodLstModels(models);
      callOrderModel.setAllKitchenMaFoodKey(kitchenMaFoodKeys);
      callOrderModel.setAllRejectKitchenMaFoodKey(kitchenMaFoodRejectKeys);
      callOrderModel.setCreateTime(head.getCreateTime());
      callOrderModel.setDeliverNo(head.getDeliverNo());
      list.add(callOrderModel);
    }

    return list;
  }

}
