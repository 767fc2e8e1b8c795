/*
 * Polls the cloud for an order's payment status and, once it reports the order completed, fetches
 * the full order by key and emits it as an OrderModel. A nested Builder assembles two request
 * maps, one for the status query and one for the order lookup, together with retry settings and a
 * kitchen-print hint taken from the order. buildUseCaseObservable adds config-dependent keys to
 * the lookup map. It then chains the status query, the completion check and retryWhen, and
 * switches to the lookup through flatMap.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode;

import android.text.TextUtils;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderNotPaidException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.RetryWithDelay;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderByKeyModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode.QueryOrderPayStatusResultResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * des: 查询哗啦啦支付结果
 */

public class QueryPelvatixPayResultUseCase extends MdbUseCase<OrderModel, QueryPelvatixPayResultUseCase.Params> {

    private static final String LOG_TAG = "QueryPelvatixPayResultUseCase";

    public QueryPelvatixPayResultUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // These puts write into the map held by params, so the added keys stay there if the same
        // Params instance is executed again.
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            params.mGetOrderByKeyParams.put("langVals", mMdbConfig.getSupportLang());
        }

        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();

        // Kitchen print content is requested when the shop setting asks for quick kitchen printing
        // after checkout or the order had pending saved food, and only in cloud mode. For example,
        // with the shop setting off, pending saved food and cloud mode on, the key is added.
        if ((mMdbConfig.getShopParam().isKitchenPrintQuickModeAfterCheckouted() || params.mNeedQueryKitchenPrint)
                && mMdbConfig.isCloud()) {
            params.mGetOrderByKeyParams.put("isReturnKitchenPrint", "1");
        }

        // 支付成功后再查询订单详情
        Observable<OrderModel> notifyObs = cloudRepository.getOrderByOrderKey(params.mGetOrderByKeyParams)
                .map(Precondition::checkSuccess)
                .map(OrderByKeyModelMapper::transform);

        // 到云端查询付款结果，未付款时按配置重试
        return cloudRepository.queryOrderPayStatusResult(params.mQueryPayStatusParams)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(QueryPelvatixPayResultUseCase::checkPaySuccess)
                .retryWhen(new RetryWithDelay(params.mRetryCount, params.mRetryIntervalMillis))
                .flatMap(response -> notifyObs);
    }

    /**
     * Throwing here is what drives the polling. The OrderNotPaidException travels to retryWhen,
     * which hands it to RetryWithDelay with the configured count and interval. Only a COMPLETED
     * status lets the chain reach flatMap and subscribe to the order lookup. Errors raised by the
     * earlier checks also pass through retryWhen.
     */
    private static QueryOrderPayStatusResultResponse checkPaySuccess(QueryOrderPayStatusResultResponse response) {
        if (response.getData().getOrderStatus() != Const.Order.OrderStatus.COMPLETED) {
            throw new OrderNotPaidException(response.getData().getShopOrderKey(), response.getData().getOrderStatus());
        }

        return response;
    }

    /**
     * Params stores the Builder's map instances as they are, so later Builder calls and the puts
     * in buildUseCaseObservable change the same maps.
     */
    public static class Params {

        private final Map<String, String> mQueryPayStatusParams;
        private final Map<String, String> mGetOrderByKeyParams;
        private final int mRetryCount;
        private final int mRetryIntervalMillis;
        private boolean mNeedQueryKitchenPrint = false;

        private Params(Map<String, String> queryPayStatusParams, Map<String, String> getOrderByKeyParams,
                       int retryCount, int retryIntervalMillis, boolean needQueryKitchenPrint) {
            mQueryPayStatusParams = queryPayStatusParams;
            mGetOrderByKeyParams = getOrderByKeyParams;
            mRetryCount = retryCount;
            mRetryIntervalMillis = retryIntervalMillis;
            mNeedQueryKitchenPrint = needQueryKitchenPrint;
        }

        public static class Builder {

            /**
             * defualtRetry hands RetryWithDelay a count of 4 and a 2000 ms interval. Unless retry
             * or defualtRetry is called, both values stay at the 0 set in the constructor.
             */
            private static final int DEFAULT_RETRY_COUNT = 4;
            private static final int DEFAULT_RETRY_INTERVAL_MILLIS = 2000;

            private final Map<String, String> mQueryPayStatusParams;
            private final Map<String, String> mGetOrderByKeyParams;
            private int mRetryCount;
            private int mRetryIntervalMillis;
            private boolean mNeedQueryKitchenPrint = false;

            /**
             * Both maps start with the same saasOrderKey. printInvoice is set to "1" or "0" from
             * the current config's QR-code print setting, and is left out entirely when no current
             * config exists.
             */
            public Builder(OrderModel order) {
                mQueryPayStatusParams = new HashMap<>();
                mGetOrderByKeyParams = new HashMap<>();

                mQueryPayStatusParams.put("saasOrderKey", order.getSaasOrderKey());
                mGetOrderByKeyParams.put("saasOrderKey", order.getSaasOrderKey());

                if (MdbConfigStores.getInstance().getCurrentMdbConfig() != null) {
                    if (MdbConfigStores.getInstance().getCurrentMdbConfig().getQrCodePrint()) {
                        mGetOrderByKeyParams.put("printInvoice", "1"); // 打印小票
                    } else {
                        mGetOrderByKeyParams.put("printInvoice", "0"); // 不打印小票
                    }
                }

                mRetryCount = 0;
                mRetryIntervalMillis = 0;
                // Seeds the kitchen-print condition in buildUseCaseObservable, where it is ORed
                // with the shop setting.
                mNeedQueryKitchenPrint = order.hasPendingAndSavedFood();
            }

            /**
             * The reverse-checkout flag goes only into the status query map. The order lookup map
             * never receives it.
             */
            public Builder fjzFlag(boolean fjz) {
                if (fjz) {
                    mQueryPayStatusParams.put("FJZFlag", "FJZ"); // 反结账
                }
                return this;
            }

            /**
             * A positive size asks the lookup to return print content for local printing at that
             * page size. Zero or a negative value selects server printing and sends no
             * printerPageSize. For example, 80 sends printerPageSize "80" with LOCAL_PRINT, while
             * 0 sends SERVER_PRINT. JZQD is sent as the content type in both cases.
             */
            public Builder printerPageSize(int pageSize) {

                if (pageSize > 0) {
                    mGetOrderByKeyParams.put("isReturnPrintContent", "1");
                    mGetOrderByKeyParams.put("printerPageSize", String.valueOf(pageSize));
                    mGetOrderByKeyParams.put("returnPrintContentType", "JZQD");
                    mGetOrderByKeyParams.put("printWay", "LOCAL_PRINT");
                } else {
                    mGetOrderByKeyParams.put("isReturnPrintContent", "0");
                    mGetOrderByKeyParams.put("printWay", "SERVER_PRINT");
                    mGetOrderByKeyParams.put("returnPrintContentType", "JZQD");
                }

                return this;
            }

            public Builder retry(int retryCount, int retryIntervalMillis) {
                mRetryCount = retryCount;
                mRetryIntervalMillis = retryIntervalMillis;

                return this;
            }

            public Builder defualtRetry() {
                mRetryCount = DEFAULT_RETRY_COUNT;
                mRetryIntervalMillis = DEFAULT_RETRY_INTERVAL_MILLIS;

                return this;
            }

            /**
             * build may be called more than once, but every Params it returns shares the same two
             * maps.
             */
            public Params build() {
                return new Params(mQueryPayStatusParams, mGetOrderByKeyParams, mRetryCount, mRetryIntervalMillis, mNeedQueryKitchenPrint);
            }
        }
    }
}
