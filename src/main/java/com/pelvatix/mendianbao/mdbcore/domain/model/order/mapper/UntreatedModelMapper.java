/*
 * Turns the untreated order counts response into a list of UntreatedModel, one per non-null
 * record. Each model copies the record's channel key and its exception, unaccepted and unsubmitted
 * order numbers.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.untreated.GetUntreatedRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.untreated.UntreatedRecord;

import java.util.ArrayList;
import java.util.List;

public class UntreatedModelMapper {

    private UntreatedModelMapper() {
    }

    /**
     * One model a channel; empty when the response has no records.
     */
    public static List<UntreatedModel> transform(GetUntreatedRespEntity response) {
        List<UntreatedModel> models = new ArrayList<>();
        // All three levels are checked, so a missing response, data or records list returns an
        // empty list instead of throwing.
        if (response == null || response.getData() == null || response.getData().getRecords() == null) {
            return models;
        }
        for (UntreatedRecord record : response.getData().getRecords()) {
            // Null entries are dropped, so the list can be shorter than the records: three records
            // with one null give two models.
            if (record == null) {
                continue;
            }
            UntreatedModel model = new UntreatedModel();
            model.setChannelKey(record.getChannelKey());
            model.setExceptionNumber(record.getExceptionNumber());
            model.setUnAcceptOrderNumber(record.getUnAcceptOrderNumber());
            model.setUnSubmitOrderNumber(record.getUnSubmitOrderNumber());
            models.add(model);
        }
        return models;
    }
}
