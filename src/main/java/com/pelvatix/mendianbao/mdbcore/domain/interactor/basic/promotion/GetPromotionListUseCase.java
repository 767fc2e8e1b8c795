/*
 * Fetches a page of promotions from the cloud repository and maps the reply to a list of
 * PromotionListModel. Params can only be made through its Builder, whose setters each put one
 * named string into a map. Keys never set are simply left out of the request. Unlike the other
 * promotion use cases, no langVals is added.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper.PromotionListMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取活动列表
 */

public class GetPromotionListUseCase
        extends MdbUseCase<List<PromotionListModel>, GetPromotionListUseCase.Params> {

    public GetPromotionListUseCase(Context context) {
        super(context);
    }

    @Override public Observable<List<PromotionListModel>> buildUseCaseObservable(Params params) {
        // The mapper only sees what checkSuccess returns.
        return mRepositoryFactory.getCloudRepository()
                .promotionList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(PromotionListMapper::transform);
    }

    public static class Params {
        private final Map<String, String> mParamsMap;

        public static class Builder {
            /**
             * build() hands this very map to Params without copying it. Setter calls after build()
             * therefore change the built Params, and two build() calls share one map.
             */
            Map<String, String> mParamsMap = new HashMap<>();

            public Builder orderDate(String orderDate) {
                mParamsMap.put("orderDate", orderDate);
                return this;
            }

            public Builder orderTypeLst(String orderTypeLst) {
                mParamsMap.put("orderTypeLst", orderTypeLst);
                return this;
            }

            public Builder channelLst(String channelLst) {
                mParamsMap.put("channelLst", channelLst);
                return this;
            }

            public Builder promotionTypes(String promotionTypes) {
                mParamsMap.put("promotionTypes", promotionTypes);
                return this;
            }

            /**
             * Page number and size are sent as decimal strings, e.g. pageNo(2) puts "2". No range
             * check is made here.
             */
            public Builder pageNo(int pageNo) {
                mParamsMap.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                mParamsMap.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }
    }
}
