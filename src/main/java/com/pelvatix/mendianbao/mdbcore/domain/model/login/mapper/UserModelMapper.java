/*
 * Builds a UserModel from the single LoginRecord held in a login response; here getRecords returns
 * one record, not a list. The null and records checks run first so that getData().getRecords() is
 * only dereferenced after they pass; otherwise null is returned. Most fields are passed straight
 * through. Flag strings go through MapperUtil.mapBoolean and amounts through mapDecimal.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginResponse;

/**
 * <p>描述: 用户模型映射器</p>
 **/

public class UserModelMapper {
  public static UserModel transform(LoginResponse res) {
    // A null response and a failed records check both give null, and no partially filled model is
    // ever returned.
    if (res == null || !Precondition.isDataRecordsNotNull(res)) {
      // 如果传入的数据不合法
      return null;
    }
    // 合法数据
    UserModel model = new UserModel();
    LoginRecord record = res.getData().getRecords();
    model.setCheckoutBy(record.getCheckoutBy());

    model.setShopId(record.getShopID());
    model.setGroupId(record.getGroupID());
    model.setAccountStatus(record.getAccountStatus());
    model.setEmpCardNo(record.getEmpCardNo());
    model.setEmpKey(record.getEmpKey());
    model.setEmpCode(record.getEmpCode());
    model.setEmpMobile(record.getEmpMobile());
    model.setEmpName(record.getEmpName());
    model.setLocalPosLoginPwd(record.getLocalPosLoginPWD());
    model.setPositionName(record.getPositionName());
    model.setPhotoImage(record.getPhotoImage());
    model.setEmpEmail(record.getEmpEmail());
    model.setPadNo(record.getPadNo());
    // mapDecimal turns a missing or empty limit into BigDecimal.ZERO and logs an error, so these
    // two fields are never null. Malformed text throws NumberFormatException.
    model.setMaxDiscountRate(MapperUtil.mapDecimal(record.getMaxDiscountRate()));
    model.setMaxFreeAmount(MapperUtil.mapDecimal(record.getMaxFreeAmount()));
    model.setEmpRemark(record.getEmpRemark());
    model.setEmpToken(record.getEmpToken());
    model.setNotDiscountRuleLst(record.getNotDiscountRuleLst());
    // mapBoolean gives true for any text other than null, "", "0", "false" and "False". For
    // example, "1", "yes" and "TRUE" all map to true.
    model.setOpenTable(MapperUtil.mapBoolean(record.getIsOpenTable()));
    model.setDeviceKey(record.getDeviceKey());
    model.setDeviceName(record.getDeviceName());
    model.setSiteCode(record.getSiteCode());
    model.setSiteBizModel(record.getSiteBizModel());
    model.setSiteAreaKeyLst(record.getSiteAreaKeyLst());

    model.setFoodCategoryIds(record.getFoodCategoryIDs());
    model.setSiteFoodCategoryKeyLst(record.getSiteFoodCategoryKeyLst());

    model.setOrderFoodShowAllFoodIsActive(
        MapperUtil.mapBoolean(record.getOrderFoodShowAllFoodIsActive()));

    model.setOrderFoodShowCookWayIsActive(
        MapperUtil.mapBoolean(record.getOrderFoodShowCookWayIsActive()));

    model.setOrderFoodMultiUnitFoodMergeShowIsActive(
        MapperUtil.mapBoolean(record.getOrderFoodMultiUnitFoodMergeShowIsActive()));

    model.setOrderFoodConfirmNumberAfterPrintedIsActive(
        MapperUtil.mapBoolean(record.getOrderFoodConfirmNumberAfterPrintedIsActive()));

    model.setMobileOrderingCashPayIsActive(
        MapperUtil.mapBoolean(record.getMobileOrderingCashPayIsActive()));

    // Whatever type the getter returns, the model receives text. A null object becomes the
    // four-character string "null" rather than null, and the number 1 becomes "1".
    model.setMobileOrderingQuickMode(String.valueOf(record.getMobileOrderingQuickMode()));

    model.setMobileOrderingQuickModeAutoSum(
        String.valueOf(record.getMobileOrderingQuickModeAutoSum()));

    model.setCheckoutStatFoodCategoryKeyLst(record.getCheckoutStatFoodCategoryKeyLst());

    model.setKitchenPrintBillTypeLst(record.getKitchenPrintBillTypeLst());
    model.setIdCard(record.getIdcard());
    model.setRightIDList(record.getRightIDList());
    model.setRoleIDLst(record.getRoleIDLst());
    model.setRightIDLst(record.getRightIDLst());
    return model;
  }
}
