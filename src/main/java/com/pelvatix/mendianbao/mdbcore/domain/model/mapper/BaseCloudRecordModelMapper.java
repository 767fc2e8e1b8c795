package com.pelvatix.mendianbao.mdbcore.domain.model.mapper;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a response whose data holds a list of records into a list of models; subclasses give the
 * per-record conversion. Records that map to null are left out; a missing list gives an empty one.
 *
 * @param <R>   the response
 * @param <Rec> one record of its list
 * @param <M>   the model of one record
 */
public abstract class BaseCloudRecordModelMapper<R extends BaseRecordsResponse<? extends BaseRecordsData<List<Rec>>>, Rec, M> {

    public abstract M transform(Rec record);

    public List<M> transform(R response) {
        if (response == null || response.getData() == null) {
            return new ArrayList<>();
        }
        return transform(response.getData().getRecords());
    }

    public List<M> transform(List<Rec> records) {
        List<M> models = new ArrayList<>();
        if (records == null) {
            return models;
        }
        for (Rec record : records) {
            M model = transform(record);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }
}
