/*
 * Generic holder that pairs a records payload of any type T with a version string. Its fields are
 * protected, so subclasses may set them directly without going through the setters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian;

public abstract class BaseRecordsData<T> {



    protected T records;
    protected String  version;

    public void setRecords(T records) {
        this.records = records;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public T getRecords() {
        return this.records;
    }

    public String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return "BaseRecordsData(records=" + this.getRecords() + ", version=" + this.getVersion() + ")";
    }
}
