/*
 * Converts order-note records from the cloud, inside a notes-list response or as a bare list, into
 * OrderNoteModel objects. Both static methods go to a shared private CloudMapper whose per-record
 * transform does the copy. The response and list handling are inherited from
 * BaseCloudRecordModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.GetOrderNotesLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord;

import java.math.BigDecimal;
import java.util.List;

public class OrderNoteModelMapper {
    private static final CloudMapper sCloudMapper = new CloudMapper();

    public static List<OrderNoteModel> transform(GetOrderNotesLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<OrderNoteModel> transformCloudList(List<OrderNoteRecord> cloudOrderNoteLst) {
        return sCloudMapper.transform(cloudOrderNoteLst);
    }

    /**
     * Adds only the single-record conversion; a null record gives null.
     */
    private static class CloudMapper extends BaseCloudRecordModelMapper<GetOrderNotesLstResponse, OrderNoteRecord, OrderNoteModel> {
        @Override
        public OrderNoteModel transform(OrderNoteRecord sourceOrderNoteRecord) {
            OrderNoteModel orderNoteModel = null;
            if (sourceOrderNoteRecord != null) {
                orderNoteModel = new OrderNoteModel();
                orderNoteModel.setActionTime(sourceOrderNoteRecord.getActionTime());
                orderNoteModel.setNotesName(sourceOrderNoteRecord.getNotesName());
                orderNoteModel.setNotesHelpCode(sourceOrderNoteRecord.getNotesHelpCode());
                // Sort index and add-price type go through MapperUtil.mapInt. The record's
                // ID-suffixed getters (GroupID, ItemID, ShopID) feed setters spelled with Id.
                orderNoteModel.setSortIndex(MapperUtil.mapInt(sourceOrderNoteRecord.getSortIndex()));
                orderNoteModel.setGroupId(sourceOrderNoteRecord.getGroupID());
                orderNoteModel.setNotesType(sourceOrderNoteRecord.getNotesType());
                orderNoteModel.setAddPriceType(MapperUtil.mapInt(sourceOrderNoteRecord.getAddPriceType()));
                orderNoteModel.setItemId(sourceOrderNoteRecord.getItemID());
                orderNoteModel.setGroupName(sourceOrderNoteRecord.getGroupName());
                orderNoteModel.setCreateTime(sourceOrderNoteRecord.getCreateTime());
                orderNoteModel.setAction(sourceOrderNoteRecord.getAction());
                orderNoteModel.setShopId(sourceOrderNoteRecord.getShopID());
                // The add-price value is the one number here built with the BigDecimal constructor
                // directly instead of MapperUtil.mapDecimal. Whatever the record holds is handed
                // to the constructor, and any exception it throws propagates out of this
                // transform.
                orderNoteModel.setAddPriceValue(new BigDecimal(sourceOrderNoteRecord.getAddPriceValue()));
                // The multi-language names are converted through MapperUtil.transform rather than
                // stored as the record holds them.
                orderNoteModel.setNotesNameMutiLangs(MapperUtil.transform(sourceOrderNoteRecord.getNotesNameMutiLangs()));
            }
            return orderNoteModel;
        }
    }
}
