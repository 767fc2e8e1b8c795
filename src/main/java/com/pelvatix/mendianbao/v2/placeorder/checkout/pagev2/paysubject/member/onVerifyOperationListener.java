package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member;

import java.math.BigDecimal;

/**
 * Called when verify is tapped, with the row's adapter position and its current use count.
 */
public interface onVerifyOperationListener {
    /**
     * 核验按钮的点击事件
     *
     * @param position  位置
     * @param voucherSt 各自都的使用数量
     */
    void onVerify(int position, BigDecimal voucherSt);
}
