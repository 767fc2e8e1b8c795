/*
 * Base for results of local order edits. It holds one of the ERROR_ codes plus the position of the
 * affected food, with -1 when no position applies. Subclasses add their own payloads and take the
 * success and sold-out checks from here.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.Getter;
import lombok.ToString;

@ToString
public abstract class LocalOperationResult {

    public static final int ERROR_NONE = 0;
    public static final int ERROR_FOOD_NOT_FOUND = 1;
    public static final int ERROR_FOOD_SOLD_OUT = 2;
    public static final int ERROR_OPERATION_NOT_ALLOWED_ON_SET_FOOD_DETAIL = 3;
    public static final int ERROR_OPERATION_NOT_ALLOWED_ON_SUBMITTED_FOOD = 4;

    @IntDef({ERROR_NONE, ERROR_FOOD_NOT_FOUND, ERROR_FOOD_SOLD_OUT,
            ERROR_OPERATION_NOT_ALLOWED_ON_SET_FOOD_DETAIL,
            ERROR_OPERATION_NOT_ALLOWED_ON_SUBMITTED_FOOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Error {
    }

    @Error
    @Getter
    protected final int mError;

    @Getter
    protected final int mPosition;

    public LocalOperationResult() {
        this(ERROR_NONE, -1);
    }

    public LocalOperationResult(@Error int error) {
        this(error, -1);
    }

    public LocalOperationResult(@Error int error, int position) {
        mError = error;
        mPosition = position;
    }

    /**
     * Only ERROR_NONE counts as success; every other code, including sold out, is a failure.
     */
    public boolean isSuccess() {
        return mError == ERROR_NONE;
    }

    public boolean isSoldout() {
        return mError == ERROR_FOOD_SOLD_OUT;
    }

}
