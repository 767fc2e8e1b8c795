/*
 * Serializable record of one coupon food scope: a target name, a scope type and a target unit
 * name.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Every field starts as the empty string, so an instance that is never filled prints and reads ""
 * rather than null.
 */
@ToString
public class MemberCouponFoodScopesRecord implements Serializable {
    /***
     * "targetName": "全部",
     * "scopeType": "1",
     * "targetUnitName": "类目"
     *
     */

    @Getter
    @Setter
    private String targetName = "";

    @Getter
    @Setter
    private String scopeType = "";

    @Getter
    @Setter
    private String targetUnitName = "";


}
