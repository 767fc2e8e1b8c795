/*
 * Adds a typed records slot beside the inherited result fields; the base is extended raw, so
 * getData yields Object, and toString prints records only.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion;

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.BaseShopApiResponse;

public abstract class CheckVersionRecordV2<T> extends BaseShopApiResponse
{
    protected T records;

    public T getRecords()
    {
        return records;
    }

    public void setRecords(T records)
    {
        this.records = records;
    }

    @Override
    public String toString()
    {
        return "CheckVersionRecordV2(" +
                "records=" + getRecords() +
                ')';
    }
}
