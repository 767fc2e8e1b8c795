/*
 * Takes an order key held in Params and calls the cloud repository's getCloudOrderDetail. It
 * passes the reply through Precondition.checkSuccess and checkDataNotNull, then maps its data into
 * a RecvOrderDetailModel with CloudRecvOrderDetailModelMapperUtil.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.mapper.CloudRecvOrderDetailModelMapperUtil;

import io.reactivex.Observable;

/**
 * The detail of one received order (saas/order/getCloudOrderDetail).
 */
public class GetRecvOrderDetailUseCase extends MdbUseCase<RecvOrderDetailModel, GetRecvOrderDetailUseCase.Params> {

    public GetRecvOrderDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RecvOrderDetailModel> buildUseCaseObservable(Params params) {
        // GetRecvOrderByIdUseCase makes the same call and the same first mapping, then reduces the
        // result to a list row, so a change to this chain may need the same change there.
        return mRepositoryFactory.getCloudRepository()
                .getCloudOrderDetail(params.mOrderKey)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(response -> CloudRecvOrderDetailModelMapperUtil.transform(response.getData()));
    }

    public static final class Params {
        private final String mOrderKey;

        private Params(String orderKey) {
            mOrderKey = orderKey;
        }

        public static Params forOrder(String orderKey) {
            return new Params(orderKey);
        }
    }
}
