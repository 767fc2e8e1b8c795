/*
 * Both branches map with PrinterModelMapper.transform. The cache branch applies it to the stored
 * printer records, and the server branch applies it to the checked response after cacheCloudData
 * has saved its records. Null params selects the server branch. UpdateLocalPrinterUseCase reads
 * the same stored records after its own update.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.PrinterModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.GetPrinterLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * The kitchen printers: from the local cache with CacheParam.USE_CACHE; otherwise from the server, and the cache
 * is replaced by what the server sent.
 */
public class GetPrinterListUseCase extends MdbUseCase<List<PrinterModel>, CacheParam> {

    public GetPrinterListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<PrinterModel>> buildUseCaseObservable(CacheParam params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (params != null && params.isUseCache()) {
            return cloudRepository.loadPrinterRecords()
                    .map(PrinterModelMapper::transform);
        } else {
            // flatMap waits for the save and its combiner passes the response on, dropping the
            // count. With no value from the save, no printers are emitted.
            return cloudRepository.getPrinterLst()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(response -> cacheCloudData(response), (a, b) -> a)
                    .map(PrinterModelMapper::transform);
        }
    }

    private Observable<Integer> cacheCloudData(GetPrinterLstResponse response) {
        // Hands the checked response's records to the repository for storing.
        return mRepositoryFactory.getCloudRepository().savePrinterRecords(response.getData().getRecords());
    }
}
