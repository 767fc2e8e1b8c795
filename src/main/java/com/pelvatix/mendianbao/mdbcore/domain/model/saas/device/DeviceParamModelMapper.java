/*
 * Turns cloud device-parameter records into DeviceParamModel objects, given either a full
 * GetDeviceParamResponse or a record list. Both public transform methods delegate to one shared
 * Mapper instance. Mapper extends BaseCloudRecordModelMapper and overrides its single-record
 * transform. That override copies every field across and narrows orderType from text to an int,
 * allowing only a small set of values.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.saas.device;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamResponse;

import java.util.List;

public class DeviceParamModelMapper {

    /**
     * One Mapper serves every call. It declares no fields, so sharing it carries no state from one
     * call to the next.
     */
    private static final Mapper mMapper = new Mapper();

    private DeviceParamModelMapper() {
    }

    /**
     * Both overloads rely on the transform methods Mapper inherits from BaseCloudRecordModelMapper
     * to handle the response or the list.
     */
    public static List<DeviceParamModel> transform(GetDeviceParamResponse response) {
        return mMapper.transform(response);
    }

    public static List<DeviceParamModel> transform(List<DeviceParamRecord> recordList) {
        return mMapper.transform(recordList);
    }

    private static class Mapper extends BaseCloudRecordModelMapper<GetDeviceParamResponse, DeviceParamRecord, DeviceParamModel> {
        @Override
        public DeviceParamModel transform(DeviceParamRecord record) {
            DeviceParamModel model = null;
            if (record == null) return model;
            model = new DeviceParamModel();
            model.setSiteBizModel(MapperUtil.mapInt(record.getSiteBizModel()));
            model.setActionTime(record.getActionTime());
            model.setFirstRunTime(record.getFirstRunTime());
            model.setDcdPrinterPortType(record.getDCDPrinterPortType());
            model.setShellCurrVersionNo(record.getShellCurrVersionNo());
            model.setTelInterfaceActive(record.getTelInterfaceActive());
            model.setDcdPrintOffsetX(record.getDCDPrintOffsetX());
            model.setWebAppCurrVersionNo(record.getWebAppCurrVersionNo());
            model.setDeviceBizModel(record.getDeviceBizModel());
            model.setLocalServerIp(record.getLocalServerIP());
            model.setDeviceName(record.getDeviceName());
            model.setDeviceStatus(record.getDeviceStatus());
            model.setItemId(record.getItemID());
            model.setDeviceRemark(record.getDeviceRemark());
            model.setPrinterPort(record.getPrinterPort());
            model.setAction(record.getAction());
            model.setDeviceGroupName(record.getDeviceGroupName());
            model.setRuntimeEnvScreenshotImageUrl(record.getRuntimeEnvScreenshotImageUrl());
            model.setDcdPrinterName(record.getDCDPrinterName());
            model.setRuntimeEnvPCName(record.getRuntimeEnvPCName());
            model.setPrinterPaperSize(record.getPrinterPaperSize());
            model.setDeviceType(record.getDeviceType());
            model.setGroupId(record.getGroupID());
            model.setPlatformLockedRemark(record.getPlatformLockedRemark());
            model.setPrinterName(record.getPrinterName());
            model.setDeviceKey(record.getDeviceKey());
            model.setDcdPrinterPort(record.getDCDPrinterPort());
            model.setSiteFoodCategoryKeyLst(record.getSiteFoodCategoryKeyLst());
            model.setDeviceCode(record.getDeviceCode());
            model.setLastRequestTime(record.getLastRequestTime());
            model.setPlatformShieldStatus(record.getPlatformShieldStatus());
            model.setRuntimeEnvCpuFre(record.getRuntimeEnvCPUFre());
            model.setRuntimeEnvIP(record.getRuntimeEnvIP());
            model.setPrintOffsetX(record.getPrintOffsetX());
            model.setDeviceGroupId(record.getDeviceGroupID());
            model.setRuntimeEnvOs(record.getRuntimeEnvOS());
            model.setPrinterPortType(record.getPrinterPortType());
            model.setDcdPrinterPaperSize(record.getDCDPrinterPaperSize());
            model.setRuntimeEnvMemorySize(record.getRuntimeEnvMemorySize());
            model.setRuntimeEnvScreenSize(record.getRuntimeEnvScreenSize());
            model.setShopId(record.getShopID());
            model.setPrinterKey(record.getPrinterKey());

            // Only order types "0", "20" and "21" are kept; anything else falls back to 0.
            if (TextUtils.isEmpty(record.getOrderType())
                    || (!record.getOrderType().equals("0") && !record.getOrderType().equals("20") && !record.getOrderType().equals("21"))) {
                // Example: null, an empty string, "5" or " 20" with a leading space all end here
                // with orderType 0, because equals needs an exact match.
                model.setOrderType(0);
            } else {
                // parseInt is reached only for "0", "20" or "21", so it cannot throw here; "20"
                // gives 20. Accepting a new value means widening the check above as well.
                model.setOrderType(Integer.parseInt(record.getOrderType()));
            }

            return model;
        }
    }

}
