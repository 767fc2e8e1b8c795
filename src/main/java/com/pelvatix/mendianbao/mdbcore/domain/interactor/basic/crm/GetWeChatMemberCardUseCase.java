/*
 * Requests a member card list for an order from the cloud repository, using a code the caller
 * supplies, and maps the checked response into a MemberCardListModel. buildUseCaseObservable hands
 * the order and the params to applyPayment. applyPayment builds a flat string map from fixed
 * request flags, values from Params, the order and the current MdbConfig. It then returns the
 * repository call as an Observable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberCardListMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetWeChatMemberCardUseCase extends MdbUseCase<MemberCardListModel, GetWeChatMemberCardUseCase.Params> {

    public GetWeChatMemberCardUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberCardListModel> buildUseCaseObservable(Params params) {

        return applyPayment(params.mOrder, params);
    }

    /**
     * The order must be non-null, because its saasOrderKey is read while the map is built;
     * params.mCode goes under authCode exactly as given.
     */
    private Observable<MemberCardListModel> applyPayment(OrderModel model, Params params) {
        Map<String, String> map = new HashMap<>();
        map.put("authCode", params.mCode);
        map.put("sourceWay", "0");
        map.put("sourceType", "20");
        //是否导入充值活动（0不需要，1需要）
        map.put("needCardInterest", "1");
        //是否导入券（0不需要，1需要）
        map.put("needVoucherList", "1");
        // Like the two flags above, each of these is sent as "1".
        map.put("needCardTypeCrmParams", "1");
        map.put("needCustomerDetailInfo", "1");
        map.put("needCardAdditional", "1");
        map.put("needCardDiscountParam", "1");
        map.put("source", Params.SOURCE);
        map.put("saasOrderKey", model.getSaasOrderKey());
        map.put("clientType","07");

        // getQrCodePrint() decides the value of the print key that is sent. With no current config,
        // the key is not sent.
        if(MdbConfigStores.getInstance().getCurrentMdbConfig()!=null){
            if(MdbConfigStores.getInstance().getCurrentMdbConfig().getQrCodePrint()) {
                map.put("printEInvoiceQRCode", "1");
            }else {
                map.put("printEInvoiceQRCode", "0");
            }
        }

        // When mFjz is false, the FJZFlag key is left out of the map instead of being sent empty.
        if (params.mFjz) {
            map.put("FJZFlag", "FJZ");
        }
        // The response passes through Precondition::checkSuccess and then
        // MemberCardListMapper::transform. An exception thrown in either step reaches the
        // subscriber as an error instead of a model.
        return mContext.getRepositoryFactory().getCloudRepository().getByWechatPayCode(map)
                .map(Precondition::checkSuccess)
                .map(MemberCardListMapper::transform);
    }

    /**
     * Params can only be created through forWeChatMember. Its argument order (order, fjz,
     * localPrint, code) differs from the private constructor's order (order, code, fjz,
     * localPrint), so swapped arguments are easy to miss.
     */
    public static final class Params {

        public static final String SOURCE = "PC";

        private final String mCode;

        private final OrderModel mOrder;

        private final boolean mFjz;

        private final boolean mLocalPrint;

        private Params(OrderModel order, String mCode, boolean fjz, boolean localPrint) {
            this.mCode = mCode;
            this.mOrder = order;
            this.mFjz = fjz;
            this.mLocalPrint = localPrint;
        }

        public static Params forWeChatMember(OrderModel order, boolean fjz, boolean localPrint, String code) {
            return new Params(order, code, fjz, localPrint);
        }

    }

}
