/*
 * Looks up and redeems third-party group-buying vouchers through four remote use cases: a
 * prepare-consume query and a verify call for the food-checking path, and the same pair for the
 * path without a food check. A successful query stores its model in currentVoucher or
 * currentVoucherNoFood. The matching verify call takes its coupon code from that stored model, so
 * a query must succeed before a verify sends anything. Each call reports through a listener that
 * receives either a model or a Throwable, with the other argument null; clearData resets both
 * stored models and disposes all four use cases.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.meituan;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou.ThirdVoucherPrepareConsumeNoFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou.ThirdVoucherPrepareConsumeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou.ThirdVoucherVerifyNoFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou.ThirdVoucherVerifyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou.VoucherPrepareConsumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou.VoucherPrepareConsumeNoFoodModel;
import com.pelvatix.mendianbao.v2.app.App;

public class CheckoutMeituanManger {

    /**
     * Last voucher returned by the food-checking query. The dialog reads it directly through
     * package access to fill names, prices and the count range, and verifyThirdVoucher reads its
     * coupon code.
     */
    VoucherPrepareConsumeModel currentVoucher = null;
    /**
     * Plays the same role as currentVoucher for the path without a food check.
     */
    VoucherPrepareConsumeNoFoodModel currentVoucherNoFood = null;

    /**
     * All four use cases are created once per manager from the app's service factory and stay in
     * use until clearData disposes them.
     */
    private ThirdVoucherPrepareConsumeUseCase queryThirdVoucherUseCase = App.getMdbService().create(ThirdVoucherPrepareConsumeUseCase.class);
    private ThirdVoucherPrepareConsumeNoFoodUseCase queryThirdVoucherNoFoodUseCase = App.getMdbService().create(ThirdVoucherPrepareConsumeNoFoodUseCase.class);
    private ThirdVoucherVerifyUseCase voucherVerifyUseCase = App.getMdbService().create(ThirdVoucherVerifyUseCase.class);
    private ThirdVoucherVerifyNoFoodUseCase voucherVerifyNoFoodUseCase = App.getMdbService().create(ThirdVoucherVerifyNoFoodUseCase.class);

    /**
     * Called from the dialog's cancel path, including the close that follows a successful verify,
     * so the next dialog starts with no stored voucher.
     */
    public void clearData() {
        currentVoucher = null;
        currentVoucherNoFood = null;
        queryThirdVoucherUseCase.dispose();
        queryThirdVoucherNoFoodUseCase.dispose();
        voucherVerifyUseCase.dispose();
        voucherVerifyNoFoodUseCase.dispose();

    }

    /**
     * Sends the typed or scanned code with the order key. The listener runs only from onNext or
     * onError, because onComplete does nothing.
     */
    public void queryThirdVoucher(String couponCode, String orderKey, QueryThirdVoucherLinstener linstener) {

        queryThirdVoucherUseCase.execute(new DefaultObserver<VoucherPrepareConsumeModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed query clears the stored voucher, so a later verify returns early until
                // a new query succeeds.
                currentVoucher = null;
                linstener.queryVoucherResult(null, e);
            }

            @Override
            public void onNext(VoucherPrepareConsumeModel voucherPrepareConsumeModel) {
                // The voucher is stored before the listener runs, because the dialog's callback
                // reads currentVoucher to render its views.
                currentVoucher = voucherPrepareConsumeModel;
                linstener.queryVoucherResult(currentVoucher, null);
            }
        }, ThirdVoucherPrepareConsumeUseCase.Params.forPrepareConsume(couponCode, orderKey, 1));
    }

    public void queryThirdVoucherNoFood(String couponCode, String orderKey, QueryThirdVoucherNoFoodLinstener linstener) {

        queryThirdVoucherNoFoodUseCase.execute(new DefaultObserver<VoucherPrepareConsumeNoFoodModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                currentVoucherNoFood = null;
                linstener.queryVoucherResult(null, e);
            }

            @Override
            public void onNext(VoucherPrepareConsumeNoFoodModel voucherPrepareConsumeNoFoodModel) {
                currentVoucherNoFood = voucherPrepareConsumeNoFoodModel;
                linstener.queryVoucherResult(currentVoucherNoFood, null);
            }
        }, ThirdVoucherPrepareConsumeNoFoodUseCase.Params.forPrepareConsume(couponCode, orderKey, 1));
    }

    /**
     * count is the quantity as a string, built by the dialog from the number picker. With no
     * stored voucher the method returns without calling the listener.
     */
    public void verifyThirdVoucher(String count, String orderKey, QueryThirdVoucherLinstener linstener) {
        if (currentVoucher == null) {
            return;
        }


        voucherVerifyUseCase.execute(new DefaultObserver<VoucherPrepareConsumeModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed verify also drops the stored voucher, so retrying needs a fresh query
                // first.
                currentVoucher = null;
                linstener.queryVoucherResult(null, e);
            }

            @Override
            public void onNext(VoucherPrepareConsumeModel voucherPrepareConsumeModel) {
                // On success the stored voucher is left in place; the dialog then reloads the
                // order and clears the manager.
                linstener.queryVoucherResult(voucherPrepareConsumeModel, null);
            }
        }, ThirdVoucherVerifyUseCase.Params.forPrepareConsume(currentVoucher.getCouponCode(), orderKey, count, 1));
    }

    public void verifyThirdVoucherNoFood(String count, String orderKey, QueryThirdVoucherNoFoodLinstener linstener) {
        if (currentVoucherNoFood == null) {
            return;
        }


        voucherVerifyNoFoodUseCase.execute(new DefaultObserver<VoucherPrepareConsumeNoFoodModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                currentVoucherNoFood = null;
                linstener.queryVoucherResult(null, e);
            }

            @Override
            public void onNext(VoucherPrepareConsumeNoFoodModel voucherPrepareConsumeNoFoodModel) {
                linstener.queryVoucherResult(voucherPrepareConsumeNoFoodModel, null);
            }
        }, ThirdVoucherVerifyNoFoodUseCase.Params.forPrepareConsume(currentVoucherNoFood.getCouponCode(), orderKey, count, 1));
    }

    /**
     * Shared by the query and the verify calls of the food-checking path. In every call shown,
     * exactly one of the two arguments is non-null.
     */
    interface QueryThirdVoucherLinstener {
        void queryVoucherResult(VoucherPrepareConsumeModel voucherPrepareConsumeModel, Throwable e);
    }

    interface QueryThirdVoucherNoFoodLinstener {
        void queryVoucherResult(VoucherPrepareConsumeNoFoodModel voucherPrepareConsumeNoFoodModel, Throwable e);
    }

}
