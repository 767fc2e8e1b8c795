/*
 * Serializable record of one coupon time period: IDs, type codes and a start and end time, all
 * held as strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Every field is initialized to the empty string, so fields that are never set read as "" instead
 * of null.
 */
@ToString
public class MemberCouponPeriodSettingsRecord implements Serializable {
    /***
     * "periodID": "6122225727976361",
     * "periodType": "1",
     * "activeType": "2",
     * "groupID": "339390",
     * "boardID": "0",
     * "periodStart": "08:00",
     * "periodEnd": "10:00"
     */

    @Getter
    @Setter
    private String periodID = "";
    @Getter
    @Setter
    private String periodType = "";
    @Getter
    @Setter
    private String activeType = "";
    @Getter
    @Setter
    private String groupID = "";
    @Getter
    @Setter
    private String boardID = "";
    /**
     * Held as clock text in the sample's HH:mm form, for example "08:00" to "10:00"; this class
     * does not parse it.
     */
    @Getter
    @Setter
    private String periodStart = "";
    @Getter
    @Setter
    private String periodEnd = "";


}
