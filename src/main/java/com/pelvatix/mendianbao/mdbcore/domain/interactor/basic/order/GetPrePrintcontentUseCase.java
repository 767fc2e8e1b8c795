/*
 * Builds a reprint content request and runs it against the cloud repository. The static factory in
 * Params fills a string map, and buildUseCaseObservable sends that map to prePrinterContent,
 * checks the response with Precondition.checkSuccess, then converts it with PrintContentMapper.
 * The map is fixed when Params is built, so each Params value describes one request.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.PrintContentMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetPrePrintcontentUseCase extends MdbUseCase<PrintContentModel, GetPrePrintcontentUseCase.Params> {

    public GetPrePrintcontentUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<PrintContentModel> buildUseCaseObservable(Params params) {
      return mRepositoryFactory.getCloudRepository()
                .prePrinterContent(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(PrintContentMapper::transform);
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;

        public static final String TYPE_JZQD = "JZQD";

        private static final int DEFAULT_PAGE_SIZE = 80;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        //补打清单
        public static Params forSupplementPrint(String orderKey,int pageSize,String printWay) {
            // Keys here are printType and printerPageSize, unlike the type and paperSize keys of
            // GetPrintContentUseCase. A negative pageSize falls back to DEFAULT_PAGE_SIZE, so -1
            // is sent as "80", while zero is not negative and is sent as "0".
            Map<String, String> map = new HashMap<>();
            map.put("printType", TYPE_JZQD);
            map.put("orderKey", orderKey);
            map.put("isReprint", "1");
            map.put("printerPageSize", String.valueOf(pageSize<0?DEFAULT_PAGE_SIZE:pageSize));
            map.put("printWay", printWay);
            map.put("needPrintTxt", "1");
            // needQRCode is only added when a current config exists. With no config the key is
            // left out of the request entirely rather than sent as "0".
            if(MdbConfigStores.getInstance().getCurrentMdbConfig() !=null){
                if(MdbConfigStores.getInstance().getCurrentMdbConfig().getQrCodePrint()){
                    map.put("needQRCode", "1");
                }else {
                    map.put("needQRCode", "0");
                }
            }
            return new GetPrePrintcontentUseCase.Params(map);
        }
    }
}
