/*
 * Asks the shop API repository for version information, checks the response with
 * ShopApiPrecondition, and maps the first returned record to CheckVersionModelV2. The repository's
 * result is converted to an Observable to fit the UseCase contract, and the thread executor and
 * execution thread are passed up to the base class.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.CheckVersionModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.CheckVersionModelV2;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionDataV2;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionParamsV2;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponseV2;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepository;

import io.reactivex.Observable;

public class CheckVersionUseCaseV2 extends UseCase<CheckVersionModelV2, CheckVersionParamsV2> {

    /**
     * The repository is given through the constructor, and every version check goes through it.
     */
    private final ShopApiRepository mRepository;

    public CheckVersionUseCaseV2(ThreadExecutor threadExecutor, ExecutionThread executionThread,
                          ShopApiRepository loginRepository) {
        super(threadExecutor, executionThread);
        this.mRepository = loginRepository;
    }

    @Override
    public Observable<CheckVersionModelV2> buildUseCaseObservable(CheckVersionParamsV2 params) {
        // Steps run in order: the success check, then record extraction, then mapping. A response
        // that fails the check therefore never reaches getEntityData.
        return mRepository.checkVersion(params.getParams())
                .map(ShopApiPrecondition::checkSuccess)
                .map(this::getEntityData)
                .map(CheckVersionModelMapper::transform)
                .toObservable();
    }

    /**
     * Only the first record is used. An empty record list makes get(0) throw
     * IndexOutOfBoundsException, which map turns into an error in the stream.
     */
    private CheckVersionDataV2 getEntityData(CheckVersionResponseV2 response){
        return response.getData().getRecords().get(0);
    }

}
