/*
 * Sends a promotion-execution request in the typed ExecuteByPromotionV2Params form and maps the
 * reply's data to an OrderModel through OrderModelMapper. Every factory sets orderKey, source
 * "PC", promotionProgramData, isFjz and langVals. Unlike the map-based use cases, langVals is read
 * from the MdbConfig the caller passes and is set even when empty. The factories differ only in
 * extra fields: gift passwords, member channel, customer vouchers, the current item key or the
 * voucher count. The program data is either mapped from an ExecuteV2Model by ExecuteV2RecordMapper
 * or passed in as a ready string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2RecordMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotionv2.ExecuteByPromotionV2Params;

import io.reactivex.Observable;

/**
 * 根据活动执行规则
 */

public class ExecuteByPromotionV2UseCase
        extends MdbUseCase<OrderModel, ExecuteByPromotionV2UseCase.Params> {

    public ExecuteByPromotionV2UseCase(Context context) {
        super(context);
    }

    /**
     * No language is added here, because each factory already put it into the builder. Only the
     * result's getData() is passed to the mapper after checkSuccess.
     */
    @Override public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .executeByPromotionV2(params.mParams.getParams())
                .map(Precondition::checkSuccess)
                .map(r -> OrderModelMapper.transform(r.getData()));
    }

    public static class Params {
        /**
         * Sent as the source field by every factory.
         */
        public static final String SOURCE = "PC";
        private ExecuteByPromotionV2Params mParams;

        private Params(ExecuteByPromotionV2Params paramsMap) {
            this.mParams = paramsMap;
        }

        /**
         * 执行活动
         */
        public static Params forPromotion(String orderKey, ExecuteV2Model model, boolean isFJZ, MdbConfig config) {
            // Basic case: one model, no gift passwords, channel or item key.
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .source(SOURCE)
                    .promotionProgramData(ExecuteV2RecordMapper.transform(model))
                    .langVals(config.getSupportLang())
                    .isFjz(isFJZ)
                    .build();
            return new Params(params);
        }

        /**
         * 执行多个活动
         */
        public static Params forPromotions(ExecuteV2Model record,
                int memberChannelId, String cardMediaIds,String orderKey,boolean isFjz,MdbConfig config) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .giftPWDs(cardMediaIds)
                    .source(SOURCE)
                    .promotionProgramData(ExecuteV2RecordMapper.transform(record))
                    .isFjz(isFjz)
                    .crmChannelID(memberChannelId)
                    .langVals(config.getSupportLang())
                    .build();
            return new Params(params);
        }

        /**
         * 执行多个活动
         */
        public static Params forPromotions(String orderKey, int memberChannelId, String activityListStr,
                boolean isFjz, String customerVoucherLst, MdbConfig config) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .source(SOURCE)
                    .crmChannelID(memberChannelId)
                    .customerVoucherLst(customerVoucherLst)
                    .promotionProgramData(activityListStr)
                    .isFjz(isFjz)
                    .langVals(config.getSupportLang())
                    .build();
            return new Params(params);
        }

        /**
         * 执行单个活动
         */
        public static Params forPromotion(ExecuteV2Model model,
                String giftPWD, String orderKey,boolean isFJZ,MdbConfig config) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .giftPWDs(giftPWD)
                    .source(SOURCE)
                    .promotionProgramData(ExecuteV2RecordMapper.transform(model))
                    .isFjz(isFJZ)
                    .langVals(config.getSupportLang())
                    .build();
            return new Params(params);
        }

        /**
         * 执行单个活动
         */
        public static Params forPromotion(String currItemKey,String orderKey,ExecuteV2Model model,boolean isFJZ,MdbConfig config) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .currItemKey(currItemKey)
                    .source(SOURCE)
                    .promotionProgramData(ExecuteV2RecordMapper.transform(model))
                    .isFjz(isFJZ)
                    .langVals(config.getSupportLang())
                    .build();
            return new Params(params);
        }

        /**
         * 执行单个活动
         */
        public static Params forPromotion(String orderKey, String programData, boolean isFJZ,MdbConfig config) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .source(SOURCE)
                    .promotionProgramData(programData)
                    .isFjz(isFJZ)
                    .langVals(config.getSupportLang())
                    .build();
            return new Params(params);
        }

        /**
         * 执行单个活动
         */
        public static Params forPromotion(String currItemKey,String orderKey, String programData, boolean isFJZ,MdbConfig config) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .currItemKey(currItemKey)
                    .source(SOURCE)
                    .promotionProgramData(programData)
                    .isFjz(isFJZ)
                    .langVals(config.getSupportLang())
                    .build();
            return new Params(params);
        }


        /**
         * 执行组券
         */
        public static Params forVoucher(String orderKey, ExecuteV2Model model,
                int voucherNumber, boolean isFJZ,MdbConfig config) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .groupVoucherCount(voucherNumber)
                    .source(SOURCE)
                    .promotionProgramData(ExecuteV2RecordMapper.transform(model))
                    .isFjz(isFJZ)
                    .langVals(config.getSupportLang())
                    .build();
            return new Params(params);
        }
    }
}
