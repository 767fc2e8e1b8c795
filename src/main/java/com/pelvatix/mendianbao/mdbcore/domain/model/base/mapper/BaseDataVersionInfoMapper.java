/*
 * Converts base-data version records into BaseDataVersionInfoModel lists, either from a server
 * reply or from a list of records. Both public methods hand off to one shared CloudMapper, whose
 * base class supplies the list and response overloads. Only the per-record transform is written
 * here.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.BaseDataVersionInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.GetBaseDataVersionLstResponse;

import java.util.List;

/**
 * Base-data versions, from the server's list (transform) or from the cached records
 * (transformCloud).
 */
public class BaseDataVersionInfoMapper {
    /**
     * Shared by both entry points; the subclass has no fields, so sharing it carries no state
     * between calls.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    /**
     * Private, so the class is used only through its static methods.
     */
    private BaseDataVersionInfoMapper() {
    }

    public static List<BaseDataVersionInfoModel> transform(GetBaseDataVersionLstResponse response) {
        return sCloudMapper.transform(response);
    }

    /**
     * Same per-record mapping as transform, applied to records the caller already holds.
     */
    public static List<BaseDataVersionInfoModel> transformCloud(List<BaseDataVersionRecord> records) {
        return sCloudMapper.transform(records);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetBaseDataVersionLstResponse, BaseDataVersionRecord, BaseDataVersionInfoModel> {
        @Override
        public BaseDataVersionInfoModel transform(BaseDataVersionRecord record) {
            // A null record maps to null rather than throwing.
            if (record == null) {
                return null;
            }
            BaseDataVersionInfoModel model = new BaseDataVersionInfoModel();
            model.setMsgType(record.getMsgType());
            model.setBaseTypeName(record.getBaseTypeName());
            model.setLastUpdateTime(record.getLastUpdateTime());
            // Both the server's last update time and the local one are copied, so callers can
            // compare them.
            model.setLocalLastUpdateTime(record.getLocalLastUpdateTime());
            return model;
        }
    }
}
