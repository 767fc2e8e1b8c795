/*
 * Baseline rules for groups without their own policy: new received orders are inserted and printed
 * automatically, and printing stays enabled after submit.
 */
package com.pelvatix.mendianbao.v2.misc.policy.grouppolicy;

import com.pelvatix.mendianbao.v2.misc.policy.Policy;

public class DefaultPolicy extends Policy {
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
        return false;
    }
}
