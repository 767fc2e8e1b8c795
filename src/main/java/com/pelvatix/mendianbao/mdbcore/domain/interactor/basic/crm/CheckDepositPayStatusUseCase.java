/*
 * Asks the cloud repository whether a deposit payment has completed and maps the reply to a
 * CheckDepositPayStatusModel. buildUseCaseObservable sends the Params map to checkDepositPayStatus
 * and turns any reply that is not a confirmed payment into a RequestFailedException. It then lets
 * RetryWithDelay resubscribe according to the retry settings carried in Params, and maps only a
 * reply that passes. Retry settings stay at zero unless Builder.defualtRetry() sets them.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.RetryWithDelay;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CheckDepositPayStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.CheckDepositPayStatusMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CheckDepositPayStatusEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CheckDepositPayStatusUseCase extends MdbUseCase<CheckDepositPayStatusModel, CheckDepositPayStatusUseCase.Params> {

    public CheckDepositPayStatusUseCase(Context context) {
        super(context);
    }

    /**
     * checkPaySuccess must stay before retryWhen: its exception is what retryWhen sees, so an
     * unpaid reply is handled like a failure and goes to RetryWithDelay with mRetryCount and
     * mRetryIntervalMillis. The mapper after it runs only once a reply passes.
     */
    @Override
    public Observable<CheckDepositPayStatusModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .checkDepositPayStatus(params.mParamsMap)
                .map(CheckDepositPayStatusUseCase::checkPaySuccess)
                .retryWhen(new RetryWithDelay(params.mRetryCount, params.mRetryIntervalMillis))
                .map(CheckDepositPayStatusMapper::transform);
    }

    /**
     * Lets the entity through only when isSuccess() is true, data is present and payFlag equals 1.
     * For example, a successful reply with payFlag 0 still throws. A null code becomes an empty
     * string in the exception.
     */
    private static CheckDepositPayStatusEntity checkPaySuccess(CheckDepositPayStatusEntity entity) {
        if (!entity.isSuccess() || entity.getData() == null || entity.getData().getPayFlag() != 1) {
            String code = entity.getCode() != null ? entity.getCode() : "";
            throw new RequestFailedException(entity.getMsg(), code);
        }
        return entity;
    }

    /**
     * 参数类
     */
    public static final class Params {
        /**
         * Used by defualtRetry(): 5 and 2000, i.e. 10000 ms of delay in total if RetryWithDelay
         * waits one interval before each of 5 retries.
         */
        private static final int DEFAULT_RETRY_COUNT = 5;
        private static final int DEFAULT_RETRY_INTERVAL_MILLIS = 2000;

        private Map<String, String> mParamsMap;
        private final int mRetryCount;
        private final int mRetryIntervalMillis;

        private Params(Map<String, String> paramsMap, int retryCount, int retryIntervalMillis) {
            mParamsMap = paramsMap;
            mRetryCount = retryCount;
            mRetryIntervalMillis = retryIntervalMillis;
        }

        /**
         * Params Builder
         */
        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            /**
             * Both stay 0 unless defualtRetry() is called, since no setter takes custom values;
             * the zeros are passed to RetryWithDelay as they are.
             */
            private int mRetryCount = 0;
            private int mRetryIntervalMillis = 0;

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            public Builder cardNO(String cardNO) {
                params.put("cardNO", cardNO);
                return this;
            }

            public Builder linkOrderNo(String linkOrderNo) {
                params.put("linkOrderNo", linkOrderNo);
                return this;
            }

            public Builder posOrderNo(String posOrderNo) {
                params.put("posOrderNo", posOrderNo);
                return this;
            }

            public Builder subjectCode(String subjectCode) {
                params.put("subjectCode", subjectCode);
                return this;
            }

            public Builder defualtRetry() {
                mRetryCount = DEFAULT_RETRY_COUNT;
                mRetryIntervalMillis = DEFAULT_RETRY_INTERVAL_MILLIS;
                return this;
            }

            /**
             * Passes the builder's own map, not a copy, together with the retry settings as they
             * stand at this call.
             */
            public Params build() {
                return new Params(params, mRetryCount, mRetryIntervalMillis);
            }
        }
    }
}
