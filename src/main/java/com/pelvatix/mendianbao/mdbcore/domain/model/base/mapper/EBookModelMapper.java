/*
 * Converts e-book records into EBookModel lists, from a server reply or from records the caller
 * holds. Both public methods use one shared CloudMapper, whose base class supplies the list and
 * response overloads. The per-record transform parses the cover ratio and copies each layout entry
 * into an EBookLayoutModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist.EBookLayoutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist.EBookModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudGetEBookLstRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout;

import java.util.ArrayList;
import java.util.List;

public class EBookModelMapper {
    /**
     * The subclass has no fields, so one instance serves every call.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    private EBookModelMapper() {
    }

    public static List<EBookModel> transform(CloudGetEBookLstRespEntity response) {
        return sCloudMapper.transform(response);
    }

    /**
     * Same per-record mapping as transform, applied to a record list the caller holds.
     */
    public static List<EBookModel> transformCloudList(List<CloudEBookRecord> records) {
        return sCloudMapper.transform(records);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<CloudGetEBookLstRespEntity, CloudEBookRecord, EBookModel> {
        @Override
        public EBookModel transform(CloudEBookRecord record) {
            // A null record maps to null.
            if (record == null) {
                return null;
            }
            EBookModel model = new EBookModel();
            // Null or empty text becomes 0f, and other text is parsed, so "1.5" gives 1.5f. Text
            // that is not a number throws NumberFormatException from Float.parseFloat.
            model.setCoverHWP(record.getCoverHWP() == null || record.getCoverHWP().isEmpty()
                    ? 0f : Float.parseFloat(record.getCoverHWP()));
            model.setCoverUrl(record.getCoverUrl());
            model.setDeviceModel(record.getDeviceModel());
            model.setEBookID(record.getEbookID());
            // The layout list is always set, and is empty rather than null when the record has
            // none.
            List<EBookLayoutModel> layouts = new ArrayList<>();
            if (record.getLayoutLst() != null) {
                // Each entry is dereferenced, so a null entry in the list throws a
                // NullPointerException.
                for (EBookLayout layout : record.getLayoutLst()) {
                    EBookLayoutModel layoutModel = new EBookLayoutModel();
                    layoutModel.setFoodCategoryId(layout.getFoodCategoryID());
                    layoutModel.setFoodCategoryName(layout.getFoodCategoryName());
                    layouts.add(layoutModel);
                }
            }
            model.setLayoutLst(layouts);
            return model;
        }
    }
}
