/*
 * Process-wide holder for the current MdbConfig, which stays null until setCurrentMdbConfig is
 * called.
 */
package com.pelvatix.mendianbao.mdbcore.core;

/**
 * 保存当前MDB配置，使用单例Holder
 */

public class MdbConfigStores {
    private static final String LOG_TAG = MdbConfigStores.class.getSimpleName();

    private MdbConfig mCurrentMdbConfig;

    public void setCurrentMdbConfig(MdbConfig currentMdbConfig) {
        this.mCurrentMdbConfig = currentMdbConfig;
    }

    @Override
    public String toString() {
        return "MdbConfigStores(mCurrentMdbConfig=" + this.getCurrentMdbConfig() + ")";
    }

    public MdbConfig getCurrentMdbConfig() {
        return this.mCurrentMdbConfig;
    }

    private MdbConfigStores() {
    }


    /**
     * The nested class is initialised on the first getInstance call, and JVM class initialisation
     * creates INSTANCE exactly once, even with concurrent callers.
     */
    private static class Holder {
        private static final MdbConfigStores INSTANCE = new MdbConfigStores();
    }

    public static MdbConfigStores getInstance() {
        return Holder.INSTANCE;
    }
}
