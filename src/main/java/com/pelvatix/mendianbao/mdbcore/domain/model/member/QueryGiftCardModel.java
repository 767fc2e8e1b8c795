/*
 * Holds two BigDecimal balances and an int status, read back through plain getters and printed by
 * toString; nothing here adds the balances or checks the status against them.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.math.BigDecimal;

public class QueryGiftCardModel {

    /**
     * MoneyBalance : 余额
     * GiveBalance : 赠送金余额
     * GiftStatus : 赠送金可支付状态
     */

    private BigDecimal mMoneyBalance;
    private BigDecimal mGiveBalance;
    /**
     * An int, so an unset status is 0; the code gives no meaning to particular values.
     */
    private int mGiftStatus;

    public void setGiftStatus(int GiftStatus) {
        this.mGiftStatus = GiftStatus;
    }

    public void setGiveBalance(BigDecimal GiveBalance) {
        this.mGiveBalance = GiveBalance;
    }

    public void setMoneyBalance(BigDecimal MoneyBalance) {
        this.mMoneyBalance = MoneyBalance;
    }

    @Override
    public String toString() {
        // Each BigDecimal prints through its own toString: an unset one shows null, and a set one
        // keeps its scale, so 5.00 prints as 5.00, not 5.
        return "QueryGiftCardModel(mMoneyBalance=" + getMoneyBalance() + ", mGiveBalance=" + getGiveBalance() + ", mGiftStatus=" + getGiftStatus() + ")";
    }

    public BigDecimal getMoneyBalance() {
        return mMoneyBalance;
    }

    public BigDecimal getGiveBalance() {
        return mGiveBalance;
    }

    public int getGiftStatus() {
        return mGiftStatus;
    }

}
