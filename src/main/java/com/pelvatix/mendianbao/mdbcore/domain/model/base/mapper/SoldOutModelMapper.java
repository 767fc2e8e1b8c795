/*
 * Converts sold-out food data from the SaaS entity layer into lists of SoldOutModel. Three static
 * transform overloads take a get response, a raw record list or a set response, and all of them
 * call one shared CloudMapper. CloudMapper.transform defines how each record becomes a model. The
 * set-response overload checks its argument with Precondition.isDataNotNull first and returns null
 * when that check fails.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.GetSoldOutFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.SetSoldOutFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.SoldOutFoodRecord;

import java.math.BigDecimal;
import java.util.List;

public class SoldOutModelMapper {

    /**
     * A single instance shared by every static call. CloudMapper declares no fields of its own.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    public static List<SoldOutModel> transform(GetSoldOutFoodLstResponse getSoldOutFoodLstResponse) {
        return sCloudMapper.transform(getSoldOutFoodLstResponse);
    }

    public static List<SoldOutModel> transform(List<SoldOutFoodRecord> records) {
        return sCloudMapper.transform(records);
    }

    /**
     * Unlike the get-response overload, this one does its own Precondition.isDataNotNull check and
     * passes only getData() on to the shared mapper.
     */
    public static List<SoldOutModel> transform(SetSoldOutFoodLstResponse setSoldOutFoodLstResponse) {
        if (Precondition.isDataNotNull(setSoldOutFoodLstResponse)) {
            return sCloudMapper.transform(setSoldOutFoodLstResponse.getData());
        }
        return null;
    }


    /**
     * The type arguments tie the get response, record and model types together for the base
     * mapper. Only the per-record transform is overridden here.
     */
    private static class CloudMapper extends BaseCloudRecordModelMapper<GetSoldOutFoodLstResponse, SoldOutFoodRecord, SoldOutModel> {

        @Override
        public SoldOutModel transform(SoldOutFoodRecord soldOutFoodRecord) {
            SoldOutModel soldOutModel = null;
            if (soldOutFoodRecord != null) {
                soldOutModel = new SoldOutModel();
                soldOutModel.setUnitKey(soldOutFoodRecord.getUnitKey());
                soldOutModel.setActionType(soldOutFoodRecord.getActionType());
                soldOutModel.setFoodKey(soldOutFoodRecord.getFoodKey());
                soldOutModel.setFoodName(soldOutFoodRecord.getFoodName());
                soldOutModel.setUnit(soldOutFoodRecord.getUnit());
                // defaultQty and unitAdjuvantQty are mapped with MapperUtil.mapDecimal, as qty is.
                soldOutModel.setDefaultQty(MapperUtil.mapDecimal(soldOutFoodRecord.getDefaultQty()));
                soldOutModel.setQty(MapperUtil.mapDecimal(soldOutFoodRecord.getQty()));
                soldOutModel.setUnitAdjuvant(soldOutFoodRecord.getUnitAdjuvant());
                soldOutModel.setSoldoutNegative(soldOutFoodRecord.getSoldoutNegative());
                soldOutModel.setUnitAdjuvantQty(MapperUtil.mapDecimal(soldOutFoodRecord.getUnitAdjuvantQty()));
                // Both multi-language lists are converted with MapperUtil.transform rather than
                // copied directly.
                soldOutModel.setUnitMutiLangs(MapperUtil.transform(soldOutFoodRecord.getUnitMutiLangs()));
                soldOutModel.setFoodNameMutiLangs(MapperUtil.transform(soldOutFoodRecord.getFoodNameMutiLangs()));
            }
            return soldOutModel;
        }
    }
}
