/*
 * Describes one gift entry tied to an event and a card type, with its validity and effect
 * settings, all held as strings behind explicit setters and getters. Each value is stored and
 * returned unchanged: there is no parsing, no default and no cross-field check, so a field that is
 * never set reads as null. @ToString lists all thirteen fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import lombok.Getter;
import lombok.ToString;

@ToString
public class GiftListRecord {

    /**
     * A day count here and the absolute validUntilDate below are both simply kept; this class does
     * not choose between them.
     */
    @Getter
    private String giftValidUntilDayCount;
    @Getter
    private String eventID;
    @Getter
    private String giftName;
    /**
     * Stored as text, so totals need parsing first: joining "2" and "3" as strings gives "23", not
     * 5.
     */
    @Getter
    private String giftCount;
    @Getter
    private String eventType;
    /**
     * giftEffectTimeHours and effectTime are separate strings, and nothing here converts one into
     * the other.
     */
    @Getter
    private String giftEffectTimeHours;
    @Getter
    private String validUntilDate;
    @Getter
    private String effectType;
    @Getter
    private String giftID;
    /**
     * itemID and giftID are distinct identifiers, and no link between them is enforced.
     */
    @Getter
    private String itemID;
    @Getter
    private String eventName;
    @Getter
    private String cardTypeID;
    @Getter
    private String effectTime;

    public void setCardTypeID(String cardTypeID) {
        this.cardTypeID = cardTypeID;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftEffectTimeHours(String giftEffectTimeHours) {
        this.giftEffectTimeHours = giftEffectTimeHours;
    }

    public void setGiftID(String giftID) {
        this.giftID = giftID;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftValidUntilDayCount(String giftValidUntilDayCount) {
        this.giftValidUntilDayCount = giftValidUntilDayCount;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setValidUntilDate(String validUntilDate) {
        this.validUntilDate = validUntilDate;
    }

    public String getGiftValidUntilDayCount() {
        return giftValidUntilDayCount;
    }

    public String getEventID() {
        return eventID;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public String getEventType() {
        return eventType;
    }

    public String getGiftEffectTimeHours() {
        return giftEffectTimeHours;
    }

    public String getValidUntilDate() {
        return validUntilDate;
    }

    public String getEffectType() {
        return effectType;
    }

    public String getGiftID() {
        return giftID;
    }

    public String getItemID() {
        return itemID;
    }

    public String getEventName() {
        return eventName;
    }

    public String getCardTypeID() {
        return cardTypeID;
    }

    public String getEffectTime() {
        return effectTime;
    }
}
