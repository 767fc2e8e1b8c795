/*
 * Collects the card number, query flag and gift password into a map and asks the cloud repository
 * to look the gift card up. After Precondition.checkSuccess, transform turns the reply into a
 * QueryGiftCardModel, reading the money and gift balances as decimals and copying the gift status
 * as given.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.QueryGiftCardModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardRespEntity;

import java.math.BigDecimal;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up a gift card by number and password and gives its money and gift balances, for a top-up paid from a gift card.
 */
public class QueryGiftCardUseCase extends MdbUseCase<QueryGiftCardModel, QueryGiftCardUseCase.Params> {

    public QueryGiftCardUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<QueryGiftCardModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .queryGiftCardByCardNOAndPwd(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(QueryGiftCardUseCase::transform);
    }

    private static QueryGiftCardModel transform(QueryGiftCardRespEntity entity) {
        QueryGiftCardModel model = new QueryGiftCardModel();
        QueryGiftCardRespEntity.Data data = entity.getData();
        // A reply with no data still yields a model, but its balances and status are never set, so
        // a missing body gives an empty model rather than an error.
        if (data != null) {
            model.setMoneyBalance(toDecimal(data.getMoneyBalance()));
            model.setGiveBalance(toDecimal(data.getGiveBalance()));
            model.setGiftStatus(data.getGiftStatus());
        }
        return model;
    }

    /**
     * Null or empty text counts as zero, so "" gives 0. Other text is parsed as given, so "12.50"
     * gives 12.50 with its scale of two kept. Text that is not a number, blanks included, makes
     * the BigDecimal constructor throw NumberFormatException inside the map step.
     */
    private static BigDecimal toDecimal(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder cardNO(String value) {
                params.put("cardNO", value);
                return this;
            }

            public Builder queryCard(String value) {
                params.put("queryCard", value);
                return this;
            }

            public Builder giftPWD(String value) {
                params.put("giftPWD", value);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
