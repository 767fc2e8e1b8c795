/*
 * Holds five string settings of a staged refund entry (first stage return, lock proportion,
 * per-stage return amount, stage count and stage cycle) as a Serializable bean. Its setters store
 * values as given, and its toString reports them through the getters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import java.io.Serializable;

public class FutureRightListItemModel implements Serializable {

    /** 首笔返款 */
    private String mFirstStageReturnMoney;

    /** 锁定比例 */
    private String mLockProportion;

    /** 返款额度 */
    private String mReturnMoneyPreStage;

    /** 返款期数 */
    private String mStageCount;

    /** 返款周期 */
    private String mStageCycle;

    /**
     * No trimming, parsing or null check happens here; the numbers stay in string form, so callers
     * must parse them before doing arithmetic.
     */
    public void setFirstStageReturnMoney(String pFirstStageReturnMoney) {
        mFirstStageReturnMoney = pFirstStageReturnMoney;
    }

    public void setLockProportion(String pLockProportion) {
        mLockProportion = pLockProportion;
    }

    public void setReturnMoneyPreStage(String pReturnMoneyPreStage) {
        mReturnMoneyPreStage = pReturnMoneyPreStage;
    }

    public void setStageCount(String pStageCount) {
        mStageCount = pStageCount;
    }

    public void setStageCycle(String pStageCycle) {
        mStageCycle = pStageCycle;
    }

    /**
     * Reads through the getters, so a subclass overriding them changes this output; unset fields
     * print as null.
     */
    @Override
    public String toString() {
        return "FutureRightListItemModel(mFirstStageReturnMoney=" + getFirstStageReturnMoney() + ", mLockProportion="
                + getLockProportion() + ", mReturnMoneyPreStage=" + getReturnMoneyPreStage() + ", mStageCount="
                + getStageCount() + ", mStageCycle=" + getStageCycle() + ")";
    }

    public String getFirstStageReturnMoney() {
        return mFirstStageReturnMoney;
    }

    public String getLockProportion() {
        return mLockProportion;
    }

    public String getReturnMoneyPreStage() {
        return mReturnMoneyPreStage;
    }

    public String getStageCount() {
        return mStageCount;
    }

    public String getStageCycle() {
        return mStageCycle;
    }
}
