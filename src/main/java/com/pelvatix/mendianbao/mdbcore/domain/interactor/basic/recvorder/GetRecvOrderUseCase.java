/*
 * Loads a page of cloud orders from the repository and maps the reply, after checkSuccess, into a
 * list of RecvOrderModel. The Builder seeds a default order-date window and a page size, and
 * further setters add filters or override those defaults. The use case adds the language setting
 * to the map when it runs.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderModelMapper;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetRecvOrderUseCase extends MdbUseCase<List<RecvOrderModel>, GetRecvOrderUseCase.Params> {

    public GetRecvOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<RecvOrderModel>> buildUseCaseObservable(Params params) {
        // The language is written into the Params map, so a reused Params keeps it. A null or
        // empty language adds nothing.
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            params.mParamsMap.put("langVals", mMdbConfig.getSupportLang());
        }

        return mRepositoryFactory.getCloudRepository()
                .getCloudOrderLst(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(RecvOrderModelMapper::transform);
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private final Map<String, String> mParamsMap = new HashMap<>();
            /**
             * Each builder owns its own formatter, which produces eight-digit year-month-day
             * strings in the device's default time zone.
             */
            @SuppressLint("SimpleDateFormat")
            private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd");

            /**
             * The default window runs from yesterday to one month after today. For example, if
             * today is the 15th, "from" is the 14th and "to" is the 15th of the next month.
             * Calendar clamps month ends, so from the 31st of a month followed by a 30-day month,
             * "to" becomes the 30th.
             */
            public Builder() {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date from = calendar.getTime();
                // Adding the day back before the month step makes the month offset count from
                // today rather than from yesterday.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, 1);
                Date to = calendar.getTime();

                this.dateRange(mDateFormat.format(from), mDateFormat.format(to));
                // The default page size is 20, and pageSize() overwrites it. No pageNo default is
                // set, so that key is absent unless pageNo() is called.
                this.pageSize(20);
            }

            public Builder channelKey(String channelKey) {
                mParamsMap.put("channelKey", channelKey);
                return this;
            }

            public Builder orderStatus(int orderStatus) {
                mParamsMap.put("orderStatus", String.valueOf(orderStatus));
                return this;
            }

            public Builder payStatus(int payStatus) {
                mParamsMap.put("payStatus", String.valueOf(payStatus));
                return this;
            }

            public Builder orderSubType(int orderSubType) {
                mParamsMap.put("orderSubType", String.valueOf(orderSubType));
                return this;
            }

            /**
             * Both strings are stored as given, with no format or order check, and they replace
             * the constructor's default window.
             */
            public Builder dateRange(String from, String to) {
                mParamsMap.put("startOrderDate", from);
                mParamsMap.put("endOrderDate", to);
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

            public Builder keyword(String keyword) {
                mParamsMap.put("keyword", keyword);
                return this;
            }


            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
