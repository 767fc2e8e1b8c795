/*
 * Adds, updates or removes the payment lines of an order through the cloud repository's
 * orderPaySet call, then maps the reply to an OrderModel with OrderPaySetModelMapper.
 * Params.Builder collects PayLstParamItem entries from its update and remove methods. build
 * serializes them with Gson into a single payLst string, next to the order key, action type and
 * print flags. buildUseCaseObservable adds langVals to that same map just before the request when
 * the config names supported languages.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.payset;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.payset.PayLstParamItem;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderPaySetModelMapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPaySetUseCase extends MdbUseCase<OrderModel, OrderPaySetUseCase.Params> {

    public OrderPaySetUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // Writes into the Params map itself, so the langVals entry stays there. Running the same
        // Params again just overwrites that key with the current config value.
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            params.mParamsMap.put("langVals", mMdbConfig.getSupportLang());
        }
        return mRepositoryFactory.getCloudRepository().orderPaySet(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(OrderPaySetModelMapper::transform);
    }

    public static class Params {

        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            /**
             * One Gson instance shared by every builder, used only to turn the pay list into JSON
             * in build.
             */
            private static final Gson sGson = new Gson();

            private static final String ACTION_TYPE_ADD_UPDATE = "ADD_UPDATE";
            private static final String ACTION_TYPE_REMOVE = "DEL";

            private final OrderModel mOrder;

            private final Map<String, String> mParamsMap = new HashMap<>();
            private final List<PayLstParamItem> mPayLst = new ArrayList<>();
            /**
             * False unless fjzFlag(true) is called; while false, build leaves FJZFlag out of the
             * request entirely.
             */
            private boolean mFjz;

            public Builder(OrderModel order) {
                mOrder = order;
            }

            public Builder fjzFlag(boolean fjz) {
                mFjz = fjz;
                return this;
            }

            /**
             * Each update method appends an item and sets actionType to ADD_UPDATE. Earlier items
             * are never replaced, so two updateCash calls send two cash entries.
             */
            public Builder updateCash(BigDecimal amount, String payRemark) {
                setActionType(ACTION_TYPE_ADD_UPDATE);
                PayLstParamItem item = PayLstParamItem.forCash(amount, payRemark);
                mPayLst.add(item);
                return this;
            }

            public Builder updateBankCard(BigDecimal amount) {
                setActionType(ACTION_TYPE_ADD_UPDATE);
                PayLstParamItem item = PayLstParamItem.forBankCard(amount);
                mPayLst.add(item);
                return this;
            }

            @Deprecated
            public Builder updateReduce(BigDecimal amount, String payRemark) {
                setActionType(ACTION_TYPE_ADD_UPDATE);
                PayLstParamItem item = PayLstParamItem.forReduce(amount, payRemark);
                mPayLst.add(item);
                return this;
            }

            public Builder updatePaySubject(PaySubjectModel paySubject,
                                            BigDecimal amount) {
                setActionType(ACTION_TYPE_ADD_UPDATE);
                PayLstParamItem item = PayLstParamItem.forPaySubject(paySubject, amount);
                mPayLst.add(item);
                return this;
            }

            /**
             * Appends the removal items from forRemove and switches actionType to DEL. actionType
             * is a single map entry, so the last update or remove call decides it for the whole
             * list: updateCash followed by remove("a") sends all items with actionType DEL.
             */
            public Builder remove(String... itemIds) {
                setActionType(ACTION_TYPE_REMOVE);
                List<PayLstParamItem> items = PayLstParamItem.forRemove(itemIds);
                mPayLst.addAll(items);
                return this;
            }

            private void setActionType(String actionType) {
                mParamsMap.put("actionType", actionType);
            }

            /**
             * The pay list is serialized even when empty, which Gson writes as []. With no update
             * or remove call, actionType is never set and is absent from the map.
             */
            public Params build() {
                mParamsMap.put("saasOrderKey", this.mOrder.getSaasOrderKey());
                mParamsMap.put("payLst", sGson.toJson(this.mPayLst));
                if (mFjz) {
                    mParamsMap.put("FJZFlag", "FJZ");
                }

                // The print flags are written only when a current config exists. getQrCodePrint
                // true sends "1" for both printEInvoiceQRCode and printInvoice, and false sends
                // "0" for both. With no config, neither key is sent.
                if (MdbConfigStores.getInstance().getCurrentMdbConfig() != null) {
                    if(MdbConfigStores.getInstance().getCurrentMdbConfig().getQrCodePrint()){
                        mParamsMap.put("printEInvoiceQRCode", "1");
                        mParamsMap.put("printInvoice", "1");
                    } else {
                        mParamsMap.put("printEInvoiceQRCode", "0");
                        mParamsMap.put("printInvoice", "0");
                    }
                }

                // Params keeps the builder's own map rather than a copy, so a second build on this
                // builder returns a Params sharing the same entries.
                return new Params(mParamsMap);
            }

        }

    }

}
