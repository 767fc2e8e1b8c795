/*
 * Keeps three flags that say which scan payment channels the gift-card screen may accept. The
 * constructor runs GetPaySubjectListUseCase with the cache allowed. When the list arrives, each
 * flag is reset and set again only if a matching subject is found. All three flags start true and
 * stay true if the request fails. dispose cancels the request.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.List;

public class LiPinKaManger {
    /**
     * Defaults to true, so every channel counts as allowed until a pay subject list arrives, and
     * also after a failed request.
     */
    private boolean mAllowWechat = true;
    private boolean mAllowAplipay = true;
    private boolean mAllowUnionpay = true;
    public boolean isMAllowWechat() {
        return mAllowWechat;
    }
    public boolean isMAllowAplipay() {
        return mAllowAplipay;
    }
    public boolean isMAllowUnionpay() {
        return mAllowUnionpay;
    }
    /**
     * Field initializers run before the constructor body, so the use case already exists when
     * getPaySubjectPermission runs.
     */
    private GetPaySubjectListUseCase mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);

   public LiPinKaManger(){
        getPaySubjectPermission();
   }

    public void dispose(){
        mGetPaySubjectListUseCase.dispose();
    }

    public  void getPaySubjectPermission() {
        mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
    }

    private class PaySubjectObserver extends DefaultObserver<List<PaySubjectModel>> {

        @Override
        public void onNext(List<PaySubjectModel> paySubjectModels) {
            super.onNext(paySubjectModels);
            int i;
            // Once the list is here, only the channels found in it are allowed.
            mAllowWechat = mAllowAplipay = mAllowUnionpay = false;

            // A subject matches only if it is shown in the POS, is active, is in the scan-payment
            // group and carries one of the listed names. The first match sets the flag. For
            // example, a list whose only match is the union-pay subject leaves WeChat and Alipay
            // false and UnionPay true.
            for(i = 0; i < paySubjectModels.size(); ++i) {
                if(paySubjectModels.get(i).isShowInPos() && paySubjectModels.get(i).isActive() && paySubjectModels.get(i).getSubjectGroupName().equals("扫码支付") && (paySubjectModels.get(i).getSubjectName().equals("微信支付") || paySubjectModels.get(i).getSubjectName().equals("哗啦啦微信"))) {
                    LiPinKaManger.this.mAllowWechat = true;
                    break;
                }
            }

            for(i = 0; i < paySubjectModels.size(); ++i) {
                if(paySubjectModels.get(i).isShowInPos() && paySubjectModels.get(i).isActive() && paySubjectModels.get(i).getSubjectGroupName().equals("扫码支付") && (paySubjectModels.get(i).getSubjectName().equals("支付宝支付") || paySubjectModels.get(i).getSubjectName().equals("哗啦啦支付宝"))) {
                    LiPinKaManger.this.mAllowAplipay = true;
                    break;
                }
            }

            for(i = 0; i < paySubjectModels.size(); ++i) {
                if(paySubjectModels.get(i).isShowInPos() && paySubjectModels.get(i).isActive() && paySubjectModels.get(i).getSubjectGroupName().equals("扫码支付") && paySubjectModels.get(i).getSubjectName().equals("哗啦啦银联")) {
                    LiPinKaManger.this.mAllowUnionpay = true;
                    break;
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            // Errors leave the flags unchanged, so every channel still counts as allowed.
            super.onError(e);
        }
    }
}
