package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes a promotion off an order (saas/promotion/cancelPromotionV2): the promotions of one food,
 * or one order-level promotion; emits the order as it is afterwards.
 */
public class CancelPromotionV2UseCase extends MdbUseCase<OrderModel, CancelPromotionV2UseCase.Params> {

    public CancelPromotionV2UseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            params.mParamsMap.put("langVals", mMdbConfig.getSupportLang());
        }
        return mRepositoryFactory.getCloudRepository().cancelPromotionV2(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(response -> OrderModelMapper.transform(response.getData()));
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * The promotions applied to one food of the order (its promotion id list, as the order
         * gave it).
         */
        public static Params forFoodPromotion(String orderKey, String itemKey,
                                              String promotionIdLst, boolean fjz) {
            Map<String, String> map = base(orderKey, itemKey, fjz);
            map.put("promotionIDLst", promotionIdLst);
            return new Params(map);
        }

        /**
         * One promotion of the whole order, by its id and the pay line that carries it.
         */
        public static Params forOrderPromotion(String orderKey, String promotionId,
                                               String itemKey, boolean fjz) {
            Map<String, String> map = base(orderKey, itemKey, fjz);
            map.put("promotionID", promotionId);
            return new Params(map);
        }

        private static Map<String, String> base(String orderKey, String itemKey, boolean fjz) {
            Map<String, String> map = new HashMap<>();
            map.put("orderKey", orderKey);
            map.put("itemKey", itemKey);
            if (fjz) {
                map.put("FJZFlag", "FJZ");
            }
            return map;
        }
    }
}
