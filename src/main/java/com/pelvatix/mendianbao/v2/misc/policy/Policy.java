/*
 * Three yes/no rules for handling received orders, answered per shop group.
 */
package com.pelvatix.mendianbao.v2.misc.policy;

public abstract class Policy {
    //收单管理
    public abstract boolean recvOrderNewOrderAutoInsert();

    public abstract boolean recvOrderNewOrderAutoPrint();

    public abstract boolean recvOrderDisablePrintAfterSubmit();
}
