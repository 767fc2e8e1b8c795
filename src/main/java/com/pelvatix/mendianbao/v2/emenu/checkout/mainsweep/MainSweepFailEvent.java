/*
 * Wraps the Throwable from a failed pay request or pay-result query so MainSweepFragment can post
 * it on the event bus. The setter replaces the same field the getter reads.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep;

// 支付失败事件
public class MainSweepFailEvent {
    private Throwable mThrowable;

    /**
     * Carries the error from applyPelvatixPay or queryPelvatixPayResult when either fails.
     */
    public MainSweepFailEvent(Throwable throwable) {
        mThrowable = throwable;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    public void setThrowable(Throwable throwable) {
        mThrowable = throwable;
    }

    @Override
    public String toString() {
        return "MainSweepFailEvent(mThrowable=" + getThrowable() + ")";
    }
}
