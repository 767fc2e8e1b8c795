/*
 * Builds print content requests for several receipt kinds and fetches them from the cloud
 * repository. Each static factory in Params fills a string map with a type code, the order key, a
 * paper size and a print way, plus extras such as autoPrint, isReprint or isServerPrint.
 * buildUseCaseObservable sends that map to printerContent, checks it with
 * Precondition.checkSuccess and maps it with PrintContentMapper. Only forAutoPrint sets the delay
 * flag, which holds the request back by one second.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.PrintContentMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GetPrintContentUseCase extends MdbUseCase<PrintContentModel, GetPrintContentUseCase.Params> {

    public GetPrintContentUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<PrintContentModel> buildUseCaseObservable(Params params) {
        // The cloud call sits inside flatMap behind a single-item Observable so the delay comes
        // first: the request is only subscribed once the delayed item arrives. That is one second
        // after subscription for auto print, and as soon as the zero-length timer fires for every
        // other Params. If checkSuccess throws, RxJava delivers it as onError and
        // PrintContentMapper is not called.
        return Observable.just(1)
                .delay(params.mNeedDelay ? 1000 : 0,TimeUnit.MILLISECONDS)
                .flatMap(integer -> mRepositoryFactory.getCloudRepository()
                        .printerContent(params.mParamsMap)
                        .map(Precondition::checkSuccess)
                        .map(PrintContentMapper::transform)
                );
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;
        /**
         * True only for Params built by forAutoPrint. It is read on each buildUseCaseObservable
         * call to choose a 1000 ms or 0 ms delay.
         */
        private final boolean mNeedDelay;

        public static final String TYPE_TZD = "TZD";
        public static final String TYPE_LTD = "LTD";
        public static final String TYPE_ZZD = "ZZD";
        public static final String TYPE_CCD = "CCD";
        /**
         * Combined kitchen type; it evaluates to "LTD,ZZD,CCD", sent as one comma-separated value
         * under the type key.
         */
        public static final String TYPE_HCD = TYPE_LTD + "," + TYPE_ZZD + "," + TYPE_CCD;
        public static final String TYPE_XFQD = "XFQD";// 添加消费清单 type
        public static final String TYPE_YJZD = "YJZD";// 添加预结账单 type
        public static final String TYPE_JZQD = "JZQD";

        /**
         * Used when a caller passes a negative paper size, e.g. -1 becomes "80"; 0 and positive
         * sizes are sent as given.
         */
        private static final int DEFAULT_PAGE_SIZE = 80;

        private Params(Map<String, String> paramsMap, boolean needDelay) {
            mParamsMap = paramsMap;
            mNeedDelay = needDelay;
        }

        private Params(Map<String, String> paramsMap) {
            this(paramsMap, false);
        }

        //通知单
        public static Params forNotificationPrint(String orderKey,int paperSize,String printWay) {
            Map<String, String> map = new HashMap<>();
            map.put("type", TYPE_TZD);
            map.put("orderKey", orderKey);
            map.put("paperSize",String.valueOf(paperSize<0?DEFAULT_PAGE_SIZE:paperSize));
            map.put("printWay",printWay);
            return new Params(map);
        }

        //结账单
        public static Params forCheckoutPrint(String orderKey, int paperSize, String printWay) {
            // forCheckoutPrint, forAutoPrint and forSupplementPrint all send the JZQD type. They
            // differ only in the autoPrint and isReprint keys and in the delay flag.
            Map<String, String> map = new HashMap<>();
            map.put("type", TYPE_JZQD);
            map.put("orderKey", orderKey);
            map.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            map.put("printWay", printWay);
            return new Params(map);
        }

        //厨房单
        public static Params forKitchenPrint(String orderKey, int paperSize, String printWay) {
            Map<String, String> map = new HashMap<>();
            map.put("type", TYPE_HCD);
            map.put("orderKey", orderKey);
            map.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            map.put("printWay", printWay);
            return new Params(map);
        }

        //自动打印
        public static Params forAutoPrint(String orderKey, int paperSize, String printWay) {
            Map<String, String> map = new HashMap<>();
            map.put("type", TYPE_JZQD);
            map.put("orderKey", orderKey);
            map.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            // autoPrint is set to "1" here and nowhere else, and this factory is the only one
            // passing needDelay true.
            map.put("autoPrint","1");
            map.put("printWay", printWay);
            return new Params(map,true);
        }

        //消费清单
        public static Params forDetailPrint(String orderKey, int paperSize, String printWay, String isServerPrint) {
            Map<String, String> map = new HashMap<>();
            map.put("type", TYPE_XFQD);
            map.put("orderKey", orderKey);
            map.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            map.put("printWay", printWay);
            // isServerPrint is stored as given; HashMap accepts a null argument as a null value.
            map.put("isServerPrint", isServerPrint);
            return new Params(map);
        }

        //预结账单
        public static Params forPreCheckoutPrint(String orderKey, int paperSize, String printWay, String isServerPrint) {
            Map<String, String> map = new HashMap<>();
            map.put("type", TYPE_YJZD);
            map.put("orderKey", orderKey);
            map.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            map.put("printWay", printWay);
            map.put("isServerPrint", isServerPrint);
            return new Params(map);
        }

        //补打清单
        public static Params forSupplementPrint(String orderKey,int paperSize,String printWay) {
            Map<String, String> map = new HashMap<>();
            map.put("type", TYPE_JZQD);
            map.put("orderKey", orderKey);
            map.put("isReprint", "1");
            map.put("paperSize", String.valueOf(paperSize<0?DEFAULT_PAGE_SIZE:paperSize));
            map.put("printWay", printWay);
            return new Params(map);
        }
    }
}
