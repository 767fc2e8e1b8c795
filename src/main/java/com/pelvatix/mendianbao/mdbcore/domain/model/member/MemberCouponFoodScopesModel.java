/*
 * Holds three String fields for a coupon scope as a serializable bean. Each field starts as an
 * empty string, so a fresh instance's getters and toString show "" rather than null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;

public class MemberCouponFoodScopesModel implements Serializable {
    /**
     * The empty-string defaults last only until a setter is called. The setters accept null, after
     * which the getter returns null.
     */
    private String targetName = "";
    private String scopeType = "";
    private String targetUnitName = "";

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetUnitName(String targetUnitName) {
        this.targetUnitName = targetUnitName;
    }

    @Override
    public String toString() {
        return "MemberCouponFoodScopesModel(targetName=" + this.getTargetName() + ", scopeType=" + this.getScopeType() + ", targetUnitName=" + this.getTargetUnitName() + ")";
    }

    public String getTargetName() {
        return this.targetName;
    }

    public String getScopeType() {
        return this.scopeType;
    }

    public String getTargetUnitName() {
        return this.targetUnitName;
    }
}
