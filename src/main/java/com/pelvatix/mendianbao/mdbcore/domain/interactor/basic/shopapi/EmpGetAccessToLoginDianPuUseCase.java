/*
 * Asks ShopApiRepository for a login key for the shop's web back office and emits that key as a
 * String. forShop builds the request params from a shop ID and secret. buildUseCaseObservable
 * checks the reply for success, then for data, then reads data.key. Threading comes from the
 * ThreadExecutor and ExecutionThread given to the UseCase base class.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuParams;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepository;

import io.reactivex.Observable;

/**
 * Asks the shop centre for the one-time key that opens the shop's web back office; emits the key.
 */
public class EmpGetAccessToLoginDianPuUseCase extends UseCase<String, EmpGetAccessToLoginDianPuParams> {

    /**
     * Given by the constructor; the use case keeps no other state.
     */
    private final ShopApiRepository mRepository;

    public EmpGetAccessToLoginDianPuUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread,
                                            ShopApiRepository repository) {
        super(threadExecutor, executionThread);
        this.mRepository = repository;
    }

    /**
     * Static, so callers build the params before they hold a use case; it does not check either
     * value.
     */
    public static EmpGetAccessToLoginDianPuParams forShop(String shopId, String shopSecret) {
        return new EmpGetAccessToLoginDianPuParams.Builder()
                .shopID(shopId)
                .shopSecret(shopSecret)
                .build();
    }

    @Override
    public Observable<String> buildUseCaseObservable(EmpGetAccessToLoginDianPuParams params) {
        // The two checks must come before getData().getKey(), which dereferences data. In RxJava 2
        // a map that returns null fails the stream with a NullPointerException, so a null key is
        // an error rather than an emitted value.
        return mRepository.empGetAccessToLoginDianPu(params)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(response -> response.getData().getKey())
                .toObservable();
    }
}
