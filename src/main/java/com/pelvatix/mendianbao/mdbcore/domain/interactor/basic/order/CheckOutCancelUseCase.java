/*
 * Cancels a checkout using a map the caller builds, which is passed straight to checkOutCancel
 * with no Params wrapper. The response passes checkSuccess and checkDataNotNull, then its data
 * object is mapped into an OrderModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CheckOutCancelResponse;

import io.reactivex.Observable;

import java.util.Map;

public class CheckOutCancelUseCase extends MdbUseCase<OrderModel, Map<String, String>> {
    public CheckOutCancelUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Map<String, String> params) {
        // Both checks run in this order before getData, and no keys are added to the caller's map
        // before it is sent.
        return mRepositoryFactory.getCloudRepository().checkOutCancel(params)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(CheckOutCancelResponse::getData)
                .map(OrderModelMapper::transform);
    }
}
