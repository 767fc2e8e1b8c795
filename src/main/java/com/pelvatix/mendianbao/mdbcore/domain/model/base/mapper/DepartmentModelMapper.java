/*
 * Converts department records, which carry printer assignments and print settings, from the cloud
 * into DepartmentModel objects. A private CloudMapper holds the per-record copy. The response path
 * uses its inherited response transform, while the list path goes through MapperUtil.transformList
 * with a method reference to the same mapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.DepartmentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.GetDepartmentLstResponse;

import java.util.List;

public class DepartmentModelMapper {
    /**
     * One instance shared by both static methods; the subclass adds no fields of its own.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    private DepartmentModelMapper() {
    }

    public static List<DepartmentModel> transform(GetDepartmentLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<DepartmentModel> transformCloudList(List<DepartmentRecord> cloudDepartmentLst) {
        // Goes through MapperUtil.transformList with a method reference to sCloudMapper's
        // transform, instead of calling the inherited list overload directly as the channel and
        // pay-subject mappers do.
        return MapperUtil.transformList(cloudDepartmentLst, sCloudMapper::transform);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetDepartmentLstResponse, DepartmentRecord, DepartmentModel> {
        /**
         * Returns null for a null record. Two fields are converted rather than copied: printCopies
         * goes through MapperUtil.mapInt, and the record's IsPrintTotal flag goes through
         * MapperUtil.mapBoolean into printTotal. The printer, backup printer and department fields
         * pass through unchanged.
         */
        @Override
        public DepartmentModel transform(DepartmentRecord sourceDepartmentRecord) {
            DepartmentModel departmentModel = null;
            if (sourceDepartmentRecord != null) {
                departmentModel = new DepartmentModel();
                departmentModel.setBackupPrinterKey(sourceDepartmentRecord.getBackupPrinterKey());
                departmentModel.setBackupPrinterName(sourceDepartmentRecord.getBackupPrinterName());
                departmentModel.setDepartmentKey(sourceDepartmentRecord.getDepartmentKey());
                departmentModel.setDepartmentName(sourceDepartmentRecord.getDepartmentName());
                departmentModel.setDepartmentRemark(sourceDepartmentRecord.getDepartmentRemark());
                departmentModel.setDepartmentType(sourceDepartmentRecord.getDepartmentType());
                departmentModel.setPrintCopies(MapperUtil.mapInt(sourceDepartmentRecord.getPrintCopies()));
                departmentModel.setPrinterKey(sourceDepartmentRecord.getPrinterKey());
                departmentModel.setPrinterName(sourceDepartmentRecord.getPrinterName());
                departmentModel.setPrintTotal(MapperUtil.mapBoolean(sourceDepartmentRecord.getIsPrintTotal()));
                departmentModel.setPrintType(sourceDepartmentRecord.getPrintType());
            }
            return departmentModel;
        }
    }

}
