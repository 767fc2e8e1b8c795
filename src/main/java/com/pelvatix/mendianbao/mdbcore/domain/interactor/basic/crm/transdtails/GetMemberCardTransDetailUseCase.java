/*
 * Builds a query for member-card transaction details and sends it to the cloud repository. Callers
 * fill Params through its Builder, which collects string key/value pairs. buildUseCaseObservable
 * sends that map to queryTransDetail, passes the response through Precondition.checkSuccess and
 * turns it into a MemberCardTransDetailListModel with MemberCardTransDetailListMapper. No key is
 * required by the shown code; whatever was set is sent as it is.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.transdtails;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberCardTransDetailListMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails.MemberCardTransDetailListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetMemberCardTransDetailUseCase extends MdbUseCase<MemberCardTransDetailListModel, GetMemberCardTransDetailUseCase.Params> {
    public GetMemberCardTransDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberCardTransDetailListModel> buildUseCaseObservable(Params params) {
        // The map reaches the repository unchanged, and the success check runs before the mapper,
        // so the mapper only gets what checkSuccess returns.
        return mRepositoryFactory.getCloudRepository()
                .queryTransDetail(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberCardTransDetailListMapper::transform);
    }

    public static final class Params {

        /**
         * This is the same map instance the Builder filled, because build does not copy it, so
         * setter calls on that Builder after build still change this Params.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static final String SOURCE = "PC";

        public static class Builder {
            /**
             * Each setter overwrites the earlier value for its key, so the last call wins; the
             * String setters accept null and store it as a null value.
             */
            private Map<String, String> params = new HashMap<>();

            public Builder isQueryRecharge(int isQueryRecharge) {
                params.put("isQueryRecharge", String.valueOf(isQueryRecharge));
                return this;
            }

            public Builder includeOnline(int includeOnline) {
                params.put("includeOnline", String.valueOf(includeOnline));
                return this;
            }

            public Builder cardID(String cardId) {
                params.put("cardID", cardId);
                return this;
            }

            public Builder cardNO(String cardNo) {
                params.put("cardNO", cardNo);
                return this;
            }

            public Builder transType(int transType) {
                params.put("transType", String.valueOf(transType));
                return this;
            }

            public Builder pageNo(int pageNo) {
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            /**
             * String.valueOf on a boolean sends the words true or false, while the int setters
             * send decimal digits, e.g. pageNo(3) sends "3".
             */
            public Builder transWay(boolean transWay) {
                params.put("transWay", String.valueOf(transWay));
                return this;
            }

            public Builder startDate(String startDate) {
                params.put("startDate", startDate);
                return this;
            }

            public Builder endDate(String endDate) {
                params.put("endDate", endDate);
                return this;
            }

            public Builder keyword(String keyword) {
                params.put("keyword", keyword);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
