/*
 * Unchecked exception that copies the code, message, success flag, trace id and concrete class of
 * a response whose data was found missing. The copies stay readable after the response object
 * itself is gone. No message is passed to the superclass, so getMessage returns null and toString
 * lists the copied fields instead.
 */
package com.pelvatix.mendianbao.mdbcore.domain.exception;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class NullCloudEntityDataException extends RuntimeException {

    private final String mCode;
    private final String mMsg;
    private final boolean mSuccess;
    private final String mTraceID;
    private final Class<? extends BaseResponse> mEntityClass;

    @Override
    public String toString() {
        return "NullCloudEntityDataException(mCode=" + this.getCode() + ", mMsg=" + this.getMsg() + ", mSuccess=" + this.isSuccess() + ", mTraceID=" + this.getTraceID() + ", mEntityClass=" + this.getEntityClass() + ")";
    }

    public String getCode() {
        return this.mCode;
    }

    public String getMsg() {
        return this.mMsg;
    }

    public boolean isSuccess() {
        return this.mSuccess;
    }

    public String getTraceID() {
        return this.mTraceID;
    }

    public Class<? extends BaseResponse> getEntityClass() {
        return this.mEntityClass;
    }

    public NullCloudEntityDataException(BaseResponse response) {
        // response may itself be null when the whole response is missing
        this.mCode = response != null ? response.getCode() : null;
        this.mMsg = response != null ? response.getMsg() : null;
        // With a null response the flag is false, and the code, message, trace id and class are
        // all null.
        this.mSuccess = response != null && response.isSuccess();
        this.mTraceID = response != null ? response.getTraceID() : null;
        // getClass records the runtime subclass, for example the concrete records response, not
        // BaseResponse.
        this.mEntityClass = response != null ? response.getClass() : null;
    }
}
