/*
 * Holds one entry of staged return settings (first-stage amount, lock proportion, per-stage
 * amount, stage count and cycle), all as strings, so any arithmetic must parse them first, and
 * blank or non-numeric text passes through unchecked. Getters come from Lombok's field-level
 * @Getter; setters are written out.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import lombok.Getter;
import lombok.ToString;

@ToString
public class FutureRightListRecord {

    @Getter
    private String firstStageReturnMoney;
    @Getter
    private String lockProportion;
    @Getter
    private String returnMoneyPreStage;
    /**
     * Stored as text, so comparing two counts as strings puts "10" before "9".
     */
    @Getter
    private String stageCount;
    @Getter
    private String stageCycle;


    public void setFirstStageReturnMoney(String firstStageReturnMoney) {
        this.firstStageReturnMoney = firstStageReturnMoney;
    }

    public void setLockProportion(String lockProportion) {
        this.lockProportion = lockProportion;
    }

    public void setReturnMoneyPreStage(String returnMoneyPreStage) {
        this.returnMoneyPreStage = returnMoneyPreStage;
    }

    public void setStageCount(String stageCount) {
        this.stageCount = stageCount;
    }

    public void setStageCycle(String stageCycle) {
        this.stageCycle = stageCycle;
    }
}
