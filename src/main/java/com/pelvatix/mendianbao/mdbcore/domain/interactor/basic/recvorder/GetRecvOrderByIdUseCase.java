/*
 * Fetches the order's detail through the cloud repository's getCloudOrderDetail call and checks
 * both success and that data is present. It maps the data to a detail model with
 * CloudRecvOrderDetailModelMapperUtil, then reduces that to a RecvOrderModel with
 * RecvOrderModelMapper.fromDetail.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.mapper.CloudRecvOrderDetailModelMapperUtil;

import io.reactivex.Observable;

/**
 * One received order, by its key, as a list row (built from its detail).
 */
public class GetRecvOrderByIdUseCase extends MdbUseCase<RecvOrderModel, GetRecvOrderByIdUseCase.Params> {

    public GetRecvOrderByIdUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RecvOrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getCloudOrderDetail(params.mOrderKey)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(response -> RecvOrderModelMapper.fromDetail(
                        CloudRecvOrderDetailModelMapperUtil.transform(response.getData())));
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
