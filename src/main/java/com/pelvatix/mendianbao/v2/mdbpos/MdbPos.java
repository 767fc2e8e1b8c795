/*
 * Picks and initializes the POS hardware implementation for the running device and exposes its
 * optional printer and secondary screen. One lazily created instance is shared, and init must be
 * called with a Context before the getters return anything but null. init reads the device model
 * string and maps it to a BasePos implementation. For an unrecognized model it falls back to a
 * default configuration only when a secondary screen is available. Capabilities are found through
 * the HasPrinter and HasSecScreen interfaces rather than stored in separate fields.
 */
package com.pelvatix.mendianbao.v2.mdbpos;

import android.content.Context;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasSecScreen;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.defaultconfig.DefaultConfigPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.defaultconfig.DefaultConfigSecScreen;
import com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m102.PosinM102;
import com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m30.PosinM30;
import com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m50r.PosinM50r;
import com.pelvatix.mendianbao.v2.mdbpos.pos.qboss.QBossPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.d2.SunmiD2DPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.d2.SunmiD2Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.s2.SunmiS2Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1.SunmiT1Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1mini.SunmiT1MiniPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t2.SunmiT2Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.telpo.BaseTelpoPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.rk30.ZonerichRk30Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.x3288.ZonerichX3288Pos;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;

/**
 * POS信息封装
 */
public class MdbPos {

    private static final String LOG_TAG = MdbPos.class.getSimpleName();

    /**
     * Current device implementation. It is null before init, and also after init on an
     * unrecognized model whose device has no secondary screen.
     */
    private BasePos mPos;

    private MdbPos() {

    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Holder, because the JVM
     * initializes the nested class on its first use.
     */
    private static class Holder {
        private static final MdbPos INSTANCE = new MdbPos();
    }

    public static MdbPos getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context) {
        String model = DeviceInfoUtil.getModel();
        Log.v(LOG_TAG, "init(): Initializing " + model);

        // The model must be non-null, since a switch on a null String throws NullPointerException.
        // Several models share one class; for example, sumni_t1mini and sumni_t1mini_g both yield
        // SunmiT1MiniPos, and the three rockship models all yield BaseTelpoPos.
        switch (model) {
            case "sumni_s2":
                mPos = new SunmiS2Pos();
                break;
            case "sumni_t1mini":
            case "sumni_t1mini_g":
                mPos = new SunmiT1MiniPos();
                break;
            case "sumni_t1host":
                mPos = new SunmiT1Pos();
                break;
            case "posin_m50r":
                mPos = new PosinM50r();
                break;
            case "posin_m102":
                mPos = new PosinM102();
                break;
            case "sumni_t2host":
                mPos = new SunmiT2Pos();
                break;
            case "sumni_d2_d":
                mPos = new SunmiD2DPos();
                break;
            case "sumni_d2":
                mPos = new SunmiD2Pos();
                break;
            case "X3288":
                mPos = new ZonerichX3288Pos();
                break;
            case "rk30sdk":
                mPos = new ZonerichRk30Pos();
                break;
            case "rockship_tps615":
            case "rockship_tps650":
            case "rockship_tps680":
                mPos = new BaseTelpoPos();
                break;
            case "posin_M30B":
                mPos = new PosinM30();
                break;
            case "qboss":
                mPos = new QBossPos();
                break;
            default:
                // 使用默认配置
                boolean hasSecScreen = DefaultConfigSecScreen.isSupportSecScreen(context);

                // Unrecognized models get DefaultConfigPos only if a secondary screen is
                // supported. Otherwise mPos becomes null, which replaces any implementation set by
                // an earlier init.
                mPos = hasSecScreen ? new DefaultConfigPos() : null;

                // This warning is logged in both default outcomes, even when DefaultConfigPos was
                // chosen.
                Log.w(LOG_TAG, "init(): Failed to init device " + model);
        }

        // Only a non-null implementation is initialized. Calling init again builds and initializes
        // a fresh instance.
        if (mPos != null) {
            mPos.init(context);
        }
    }

    public BasePrinter getPosPrinter() {
        // instanceof is false for null, so this returns null both before init and when the device
        // has no printer; callers must check the result.
        return mPos instanceof HasPrinter ? ((HasPrinter) mPos).getPrinter() : null;
    }

    public SecScreenV2 getSecScreen() {
        return mPos instanceof HasSecScreen ? ((HasSecScreen) mPos).getSecScreen() : null;
    }

    public BasePos getPos() {
        return mPos;
    }

}
