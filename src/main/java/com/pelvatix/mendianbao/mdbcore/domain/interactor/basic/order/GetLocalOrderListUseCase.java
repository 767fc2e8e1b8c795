/*
 * Fetches a page of local orders from the cloud repository and maps the reply to a list of
 * LocalOrderModel. The Builder starts with pageSize 10 and collects filters such as status,
 * keyword, page, report date and sub type. buildUseCaseObservable sends that map to
 * getLocalOrderLst and applies Precondition.checkSuccess before mapping.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import android.annotation.SuppressLint;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.LocalOrderModelMapper;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetLocalOrderListUseCase extends MdbUseCase<List<LocalOrderModel>, GetLocalOrderListUseCase.Params> {
    public GetLocalOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<LocalOrderModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getLocalOrderLst(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(LocalOrderModelMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            @SuppressLint("SimpleDateFormat")
            private SimpleDateFormat mDateFormatter = new SimpleDateFormat("yyyyMMdd");

            private Map<String, String> mParamsMap = new HashMap<>();

            public Builder() {
                // Sets the default page size; a later pageSize call overwrites it, whatever order
                // the other setters are called in.
                pageSize(10);
            }

            public Builder orderStatus(int orderStatus) {
                mParamsMap.put("orderStatus", String.valueOf(orderStatus));
                return this;
            }

            public Builder keyword(String keyword) {
                mParamsMap.put("keyword", keyword);
                return this;
            }

            public Builder pageNo(int pageNo) {
                mParamsMap.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                mParamsMap.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            public Builder reportDate(String reportDate) {
                mParamsMap.put("reportDate", reportDate);
                return this;
            }

            /**
             * Both reportDate overloads write the same key, so whichever runs last wins; a null
             * Date makes format throw a NullPointerException.
             */
            public Builder reportDate(Date date) {
                mParamsMap.put("reportDate", mDateFormatter.format(date));
                return this;
            }

            // -1 leaves the sub type filter unset
            public Builder orderSubType(int orderSubType) {
                // Passing ALL never removes a sub type set by an earlier call, so that earlier
                // filter stays in the map.
                if (orderSubType != Const.Order.OrderSubType.ALL) {
                    mParamsMap.put("orderSubType", String.valueOf(orderSubType));
                }
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
