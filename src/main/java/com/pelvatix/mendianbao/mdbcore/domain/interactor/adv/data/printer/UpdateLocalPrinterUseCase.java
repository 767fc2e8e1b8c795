package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.printer;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.PrinterModelMapper;

import io.reactivex.Observable;

import java.util.List;

/**
 * Saves this device's settings of one kitchen printer (address, paper, remark, USB device) in the
 * local printer cache; emits the cached printer list as it is afterwards.
 */
public class UpdateLocalPrinterUseCase extends MdbUseCase<List<PrinterModel>, UpdateLocalPrinterUseCase.Params> {

    public UpdateLocalPrinterUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<PrinterModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .updatePrinterRecord(PrinterModelMapper.toRecord(params.mPrinter))
                .flatMap(count -> mRepositoryFactory.getCloudRepository().loadPrinterRecords())
                .map(PrinterModelMapper::transform);
    }

    public static final class Params {
        private final PrinterModel mPrinter;

        private Params(PrinterModel printer) {
            mPrinter = printer;
        }

        public static Params forPrinter(PrinterModel printer) {
            return new Params(printer);
        }
    }
}
