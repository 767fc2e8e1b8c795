/*
 * Static guards for cloud response objects. Each check either returns the response it was given,
 * so it can sit inside an Rx map step, or throws an unchecked exception that ends the stream. The
 * checkSuccess overloads turn an unsuccessful response into a RequestFailedException. The data
 * checks throw NullCloudEntityDataException when the response, its data or its records are
 * missing. Java chooses among the checkSuccess overloads by the argument's static type.
 */
package com.pelvatix.mendianbao.mdbcore.domain.check;

import com.pelvatix.mendianbao.mdbcore.domain.exception.NullCloudEntityDataException;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderRequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.BaseLanguageResponse;

public final class Precondition {

    /**
     * The response must be non-null, because isSuccess is called on it directly.
     */
    public static <T extends BaseResponse> T checkSuccess(T response) {
        if (!response.isSuccess()) {
            // A null code becomes an empty string, so the exception never receives a null code
            // from this method.
            String code = response.getCode() != null ? response.getCode() : "";
            throw new RequestFailedException(response.getMsg(), code);
        }
        return response;
    }


    /**
     * Here the code is passed on unchanged and may be null. When an order is supplied, the thrown
     * exception carries that order so the caller can tell which order failed.
     */
    public static <T extends BaseResponse> T checkSuccessForOrderRequest(T response,
                                                                         OrderModel orderModel) {
        if (!response.isSuccess()) {
            if (orderModel != null) {
                throw new OrderRequestFailedException(response.getMsg(), response.getCode(), orderModel);
            } else {
                throw new RequestFailedException(response.getMsg(), response.getCode());
            }
        }
        return response;
    }

    /**
     * 检查data是否为null
     */
    public static <T extends BaseResponse> T checkDataNotNull(T response) {
        // A missing response counts the same as missing data; the exception constructor accepts
        // null.
        if (response == null || response.getData() == null) {
            throw new NullCloudEntityDataException(response);
        }
        return response;
    }

    /**
     * 检查data是否为null
     */
    public static boolean isDataNotNull(BaseResponse response) {
        // This returns true or throws; it never returns false.
        return checkDataNotNull(response) != null;
    }

    /**
     * 带records的检查
     */
    public static <T extends BaseRecordsResponse<?>> T checkDataRecordsNotNull(T response) {
        // The checks run outermost first, so each getter is only called on a non-null object.
        if (response == null || response.getData() == null
                || response.getData().getRecords() == null) {
            throw new NullCloudEntityDataException(response);
        }
        return response;
    }

    public static <T extends BaseRecordsResponse<?>> boolean isDataRecordsNotNull(T response) {
        return checkDataRecordsNotNull(response) != null;
    }

    /**
     * Unlike the response checks, this returns nothing and throws IllegalArgumentException.
     */
    public static void checkTransformValueNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Cannot transform null value");
        }
    }

    /**
     * This is the same success check for list-style responses, with the same empty-string code
     * default.
     */
    public static <T extends BaseLstResponse> T checkSuccess(T response) {
        if (!response.isSuccess()) {
            String code = response.getCode() != null ? response.getCode() : "";
            throw new RequestFailedException(response.getMsg(), code);
        }
        return response;
    }
    public static <T extends BaseLanguageResponse> T checkSuccess(T response) {
        // Language responses report the outcome through success() rather than isSuccess().
        if (!response.success()) {
            String code = response.getCode() != null ? response.getCode() : "";
            throw new RequestFailedException(response.getMsg(), code);
        }
        return response;
    }
}
