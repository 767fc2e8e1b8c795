/*
 * Converts pay-type records into PayTypeModel lists, from a server reply or from records the
 * caller holds. Both public methods hand off to one shared CloudMapper, whose base class supplies
 * the list and response overloads. Its transform copies the text fields and turns the two flags
 * into booleans.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PayTypeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.GetPayTypeLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord;

import java.util.List;

public class PayTypeModelMapper {
    /**
     * It has no fields, so one instance is shared by every call.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    private PayTypeModelMapper() {
    }

    public static List<PayTypeModel> transform(GetPayTypeLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<PayTypeModel> transformCloudList(List<PayTypeRecord> records) {
        return sCloudMapper.transform(records);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetPayTypeLstResponse, PayTypeRecord, PayTypeModel> {
        @Override
        public PayTypeModel transform(PayTypeRecord record) {
            // A null record maps to null rather than throwing.
            if (record == null) {
                return null;
            }
            PayTypeModel model = new PayTypeModel();
            // The device list object is handed over as returned by the record's getter.
            model.setDeviceLst(record.getDeviceLst());
            model.setQRCodeType(record.getQRCodeType());
            model.setQRCodeTypeName(record.getQRCodeTypeName());
            model.setRemark(record.getRemark());
            // Both flags go through MapperUtil.mapBoolean, so the model holds booleans where the
            // record holds its own flag values.
            model.setSettleFlag(MapperUtil.mapBoolean(record.getSettleFlag()));
            model.setTuanFlag(MapperUtil.mapBoolean(record.getTuanFlag()));
            return model;
        }
    }
}
