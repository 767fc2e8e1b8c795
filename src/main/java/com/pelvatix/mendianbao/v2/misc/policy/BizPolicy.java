/*
 * Picks one receive-order policy for the current shop's group and forwards each of the three
 * policy questions to it. The choice is made when the singleton is first created and again on each
 * update call, so it reflects the shop info at the last update.
 */
package com.pelvatix.mendianbao.v2.misc.policy;

import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.misc.policy.grouppolicy.DefaultPolicy;
import com.pelvatix.mendianbao.v2.misc.policy.grouppolicy.MoTiGongFangPolicy;
import com.pelvatix.mendianbao.v2.misc.policy.grouppolicy.TestGroupPolicy;
import com.pelvatix.mendianbao.v2.misc.policy.grouppolicy.ZhengXinJiPaiPolicy;

public class BizPolicy extends Policy {
    private static final String LOG_TAG = BizPolicy.class.getSimpleName();

    //测试组ID
    private static final String GROUP_ID_TEST_ONLINE = "221";
    private static final String GROUP_ID_TEST_DOHKO = "306";
    private static final String GROUP_ID_MOTIGONGFANG = "37087";
    private static final String GROUP_ID_ZHENGXINJIPAI = "8417";

    /**
     * The policy chosen by the last update; every override below delegates to it.
     */
    private Policy mPolicy;

    /**
     * The constructor calls update, so getInstance must not be called before MdbConfig holds shop
     * info. Otherwise the IllegalStateException escapes class initialisation as an
     * ExceptionInInitializerError.
     */
    private BizPolicy() {
        update();
    }

    /**
     * The holder is loaded on the first getInstance call, and the JVM runs its initialiser once
     * even under concurrent calls.
     */
    private static class Holder {
        private final static BizPolicy INSTANCE = new BizPolicy();
    }

    public static BizPolicy getInstance() {
        return Holder.INSTANCE;
    }

    public void update() {
        if (App.getMdbConfig() == null || App.getMdbConfig().getShopInfo() == null) {
            throw new IllegalStateException("ShopInfo not initialized in MdbConfig");
        }

        String groupId = App.getMdbConfig().getShopInfo().getGroupId();
        // The group id must be non-null, because a switch on a null String throws
        // NullPointerException. Both test ids fall through to the same policy, and any unknown id
        // gets DefaultPolicy.
        switch (groupId) {
            case GROUP_ID_MOTIGONGFANG:
                mPolicy = new MoTiGongFangPolicy();
                break;

            case GROUP_ID_TEST_ONLINE:

            case GROUP_ID_TEST_DOHKO:
                mPolicy = new TestGroupPolicy();
                break;

            case GROUP_ID_ZHENGXINJIPAI:
                mPolicy = new ZhengXinJiPaiPolicy();
                break;

            default:
                mPolicy = new DefaultPolicy();
                break;
        }
    }

    @Override
    public boolean recvOrderNewOrderAutoInsert() {
        return mPolicy.recvOrderNewOrderAutoInsert();
    }

    @Override
    public boolean recvOrderNewOrderAutoPrint() {
        return mPolicy.recvOrderNewOrderAutoPrint();
    }

    @Override
    public boolean recvOrderDisablePrintAfterSubmit() {
        return mPolicy.recvOrderDisablePrintAfterSubmit();
    }
}
