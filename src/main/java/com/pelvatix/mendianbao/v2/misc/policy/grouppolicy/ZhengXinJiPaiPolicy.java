/*
 * Inserts and prints new orders automatically like the baseline, but disables printing after an
 * order is submitted.
 */
package com.pelvatix.mendianbao.v2.misc.policy.grouppolicy;

public class ZhengXinJiPaiPolicy extends DefaultPolicy {
    @Override
    public boolean recvOrderNewOrderAutoInsert() {
        return true;
    }

    @Override
    public boolean recvOrderNewOrderAutoPrint() {
        return true;
    }

    @Override
    public boolean recvOrderDisablePrintAfterSubmit() {
        return true;
    }
}
