/*
 * Requests the pay status of a card save-money order from the cloud repository and treats any
 * response without payStatus 1 as an error that can be retried. Params.Builder collects order and
 * card keys together with a retry count and interval. buildUseCaseObservable sends the map, turns
 * a response that is not accepted into a RequestFailedException, and lets RetryWithDelay decide
 * whether to resubscribe. Only an accepted entity is mapped with CardSaveMoneyResultMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.RetryWithDelay;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyResultModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.CardSaveMoneyResultMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardSaveMoneyResultRespEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryCardSaveMoneyResultUseCase extends MdbUseCase<CardSaveMoneyResultModel, QueryCardSaveMoneyResultUseCase.Params> {

    public QueryCardSaveMoneyResultUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CardSaveMoneyResultModel> buildUseCaseObservable(Params params) {

        return mRepositoryFactory.getCloudRepository().queryCardSaveMoneyPayStatusResult(params.mParamsMap)
                .map(QueryCardSaveMoneyResultUseCase::checkPaySuccess)
                .retryWhen(new RetryWithDelay(params.mRetryCount, params.mRetryIntervalMillis))  //返回fail依然retry
                .map(CardSaveMoneyResultMapper::transform);
    }

    /**
     * A response is accepted only when isSuccess() is true, data is non-null and payStatus equals
     * 1; for example, a successful response with payStatus 0 still throws. A null code is replaced
     * by "" in the exception, while the message is passed through as it is.
     */
    private static CardSaveMoneyResultRespEntity checkPaySuccess(CardSaveMoneyResultRespEntity entity) {
        if (entity.isSuccess() && entity.getData() != null && entity.getData().getPayStatus() == 1) {
            return entity;
        }
        String code = entity.getCode() != null ? entity.getCode() : "";
        throw new RequestFailedException(entity.getMsg(), code);
    }

    public static final class Params {


        private Map<String, String> mParamsMap;

        private static final int DEFAULT_RETRY_COUNT = 4;

        private static final int DEFAULT_RETRY_INTERVAL_MILLIS = 2000;

        private final int mRetryCount;

        private final int mRetryIntervalMillis;

        private Params(Map<String, String> map, int mRetryCount, int mRetryIntervalMillis) {
            this.mParamsMap = map;
            this.mRetryCount = mRetryCount;
            this.mRetryIntervalMillis = mRetryIntervalMillis;
        }


        public static class Builder {
            private Map<String, String> params;
            private int mRetryCount;

            private int mRetryIntervalMillis;

            /**
             * If neither retry() nor defualtRetry() is called, the count and interval both stay 0
             * and are handed to RetryWithDelay that way.
             */
            public Builder() {
                this.params = new HashMap<>();
                mRetryCount = 0;
                mRetryIntervalMillis = 0;
            }

            /**
             * Whichever of retry() and defualtRetry() is called last sets both the count and the
             * interval.
             */
            public Builder retry(int retryConunt, int delayMillis) {
                this.mRetryCount = retryConunt;
                this.mRetryIntervalMillis = delayMillis;
                 return this;
            }

            public Builder posOrderNo(String s){
                params.put("posOrderNo",s);
                return this;
            }

            public Builder cardID(String s){
                params.put("cardID",s);
                return this;
            }

            public Builder cardNO(String s){
                params.put("cardNO",s);
                return this;
            }

            public Builder linkOrderNo(String s){
                params.put("linkOrderNo",s);
                return this;
            }

            /**
             * 默认重试4次，间隔2s
             */
            public Builder defualtRetry() {
                this.mRetryCount = DEFAULT_RETRY_COUNT;
                this.mRetryIntervalMillis = DEFAULT_RETRY_INTERVAL_MILLIS;
                return this;
            }

            public Params build(){
               return new Params(params, mRetryCount, mRetryIntervalMillis);
            }

        }

    }

}
