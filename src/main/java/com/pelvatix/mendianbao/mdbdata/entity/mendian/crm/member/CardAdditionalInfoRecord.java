/*
 * Holder for a card's usage figures: counts, totals and the last transaction time, all kept as
 * strings that setters store and getters return unchanged.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

public class CardAdditionalInfoRecord {

    /**
     * Counts and money totals are text, so a value such as "12" must be parsed before adding; an
     * unset field is null, not 0.
     */
    private String consumptionCount;
    private String consumptionTotal;
    private String pointGetTotal;
    private String saveMoneyTotal;
    /**
     * lastTransTime is stored as raw text; no date format is parsed or enforced.
     */
    private String lastTransTime;

    public void setConsumptionCount(String consumptionCount) {
        this.consumptionCount = consumptionCount;
    }

    public void setConsumptionTotal(String consumptionTotal) {
        this.consumptionTotal = consumptionTotal;
    }

    public void setPointGetTotal(String pointGetTotal) {
        this.pointGetTotal = pointGetTotal;
    }

    public void setSaveMoneyTotal(String saveMoneyTotal) {
        this.saveMoneyTotal = saveMoneyTotal;
    }

    public void setLastTransTime(String lastTransTime) {
        this.lastTransTime = lastTransTime;
    }

    @Override
    public String toString() {
        // Prints the five fields in declaration order, printing null ones as the word null.
        return "CardAdditionalInfoRecord(consumptionCount=" + this.getConsumptionCount() + ", consumptionTotal=" + this.getConsumptionTotal() + ", pointGetTotal=" + this.getPointGetTotal() + ", saveMoneyTotal=" + this.getSaveMoneyTotal() + ", lastTransTime=" + this.getLastTransTime() + ")";
    }

    public String getConsumptionCount() {
        return this.consumptionCount;
    }

    public String getConsumptionTotal() {
        return this.consumptionTotal;
    }

    public String getPointGetTotal() {
        return this.pointGetTotal;
    }

    public String getSaveMoneyTotal() {
        return this.saveMoneyTotal;
    }

    public String getLastTransTime() {
        return this.lastTransTime;
    }
}
