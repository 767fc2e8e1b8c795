/*
 * Asks the cloud repository to update the print template and emits true once the response passes
 * Precondition.checkSuccess. A failed check ends the stream with an error rather than emitting
 * false, so subscribers see only true or an error.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.printer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

public class UpdatePrinterTempUseCase extends MdbUseCase<Boolean, Void> {

    public UpdatePrinterTempUseCase(@NonNull Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(@Nullable Void params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        return cloudRepository.updatePrintTemp()
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }
}
