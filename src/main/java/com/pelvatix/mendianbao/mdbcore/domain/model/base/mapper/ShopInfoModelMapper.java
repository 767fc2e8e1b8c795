/*
 * Builds a ShopInfoModel from a shop-info response or straight from a shop-info record, copying
 * each field without conversion. The response overload unwraps the data part and hands it to the
 * record overload, so both paths share one set of field copies.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.GetShopInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord;

public class ShopInfoModelMapper {
    private ShopInfoModelMapper() {
    }

    /**
     * Null comes back for a null response and also for a response whose data part is null, since
     * the record overload returns null for a null record.
     */
    public static ShopInfoModel transform(GetShopInfoResponse response) {
        return response != null ? transform(response.getData()) : null;
    }

    /**
     * Can be called directly with a record that did not come wrapped in a response.
     */
    public static ShopInfoModel transform(ShopInfoRecord sourceShopInfoRecord) {
        ShopInfoModel shopInfoModel = null;
        if (sourceShopInfoRecord != null) {
            shopInfoModel = new ShopInfoModel();
            shopInfoModel.setAddress(sourceShopInfoRecord.getAddress());
            shopInfoModel.setKitchenPrintQuickModeAfterCheckouted(sourceShopInfoRecord.getKitchenPrintQuickModeAfterCheckouted());
            shopInfoModel.setImagePath(sourceShopInfoRecord.getImagePath());
            // The second-screen ad image list here, its interval time further down, the web socket
            // server port and the other settings are passed through as the record holds them, with
            // no MapperUtil conversion.
            shopInfoModel.setScreen2AdImageLst(sourceShopInfoRecord.getScreen2AdImageLst());
            // GroupID, BrandID and ShopID from the record feed the Id-spelled setters groupId,
            // brandId and shopId.
            shopInfoModel.setGroupId(sourceShopInfoRecord.getGroupID());
            shopInfoModel.setShopName(sourceShopInfoRecord.getShopName());
            shopInfoModel.setDeviceCode(sourceShopInfoRecord.getDeviceCode());
            shopInfoModel.setMoneyWipeZeroType(sourceShopInfoRecord.getMoneyWipeZeroType());
            shopInfoModel.setLogoUrl(sourceShopInfoRecord.getLogoUrl());
            shopInfoModel.setGroupName(sourceShopInfoRecord.getGroupName());
            shopInfoModel.setOperationMode(sourceShopInfoRecord.getOperationMode());
            shopInfoModel.setSaasServer(sourceShopInfoRecord.getSaasServer());
            shopInfoModel.setCityName(sourceShopInfoRecord.getCityName());
            shopInfoModel.setBrandId(sourceShopInfoRecord.getBrandID());
            shopInfoModel.setScreen2AdImageIntervalTime(sourceShopInfoRecord.getScreen2AdImageIntervalTime());
            shopInfoModel.setTel(sourceShopInfoRecord.getTel());
            shopInfoModel.setWebSocketServerPort(sourceShopInfoRecord.getWebSocketServerPort());
            shopInfoModel.setShopId(sourceShopInfoRecord.getShopID());
            shopInfoModel.setBrandLogoImg(sourceShopInfoRecord.getBrandLogoImg());
        }
        return shopInfoModel;
    }
}
