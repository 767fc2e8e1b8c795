package com.pelvatix.mendianbao.mdbdata.entity.mendian;

/**
 * Envelope whose data is {"records":..., "version":...}; records is a list or a single object,
 * as the subclass's Data says.
 */
public abstract class BaseRecordsResponse<T extends BaseRecordsData<?>> extends BaseResponse<T> {
}
