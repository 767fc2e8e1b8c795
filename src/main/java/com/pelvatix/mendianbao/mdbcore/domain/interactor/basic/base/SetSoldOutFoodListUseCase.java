package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SetSoldOutFoodParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.SoldOutModelMapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Sets or cancels the sold-out state of foods (actionType "SET" / "DEL" on each item); emits the
 * sold-out list the server answers with.
 */
public class SetSoldOutFoodListUseCase extends MdbUseCase<List<SoldOutModel>, SetSoldOutFoodListUseCase.Params> {

    public SetSoldOutFoodListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<SoldOutModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().setSoldOutFoodLst(params.mSoldOutFoodLst)
                .map(Precondition::checkSuccess)
                .map(SoldOutModelMapper::transform);
    }

    public static final class Params {

        /**
         * A quantity not given: the food is sold out with no count left.
         */
        public static final BigDecimal QTY_UNDEFINE = new BigDecimal("-1");

        public static final BigDecimal DEFAULT_QTY_UNDEFINE = new BigDecimal("-1");

        private static final Gson sGson = new Gson();

        private final String mSoldOutFoodLst;

        private Params(String soldOutFoodLst) {
            mSoldOutFoodLst = soldOutFoodLst;
        }

        /**
         * The items are sent as the JSON form field soldOutFoodLst.
         */
        public static Params forFoods(List<SetSoldOutFoodParamModel> foods) {
            return new Params(sGson.toJson(foods));
        }
    }
}
