/*
 * Packs an order key and the item-to-food bindings, serialised to JSON with Gson, into a form map.
 * It sends the map to the cloud repository's matchFood call and, after Precondition.checkSuccess,
 * emits true.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.MatchFoodItemParamModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the platform items of a received order to the shop's foods (saas/order/matchFood); emits
 * true once the server accepted the binding.
 */
public class MatchFoodUseCase extends MdbUseCase<Boolean, MatchFoodUseCase.Params> {

    public MatchFoodUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .matchFood(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }

    public static final class Params {
        /**
         * One Gson instance is shared by every Params; Gson instances are thread-safe, so
         * concurrent forOrder calls can use it together.
         */
        private static final Gson sGson = new Gson();

        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * The bindings go as the JSON form field matchFoodLst ([{"itemKey":..,"unitKey":..}]).
         */
        public static Params forOrder(String orderKey, List<MatchFoodItemParamModel> items) {
            Map<String, String> map = new HashMap<>();
            map.put("orderKey", orderKey);
            // The list is serialised when Params is built, so later changes to the list are not
            // sent. An empty list gives "[]".
            map.put("matchFoodLst", sGson.toJson(items));
            return new Params(map);
        }
    }
}
