/*
 * A mutable holder for an address, a mobile, a name and an integer sex code, written through
 * setters and read through getters without any checks.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

public class OrderCustomerInfoRecord {
    private String userAddress;
    /**
     * This is a primitive int, so an unset value reads as 0 rather than null, and no range is
     * enforced.
     */
    private int userSex;
    private String userMobile;
    private String userName;

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    @Override
    public String toString() {
        // Unset text fields print as "null" and an unset sex code as 0.
        return "OrderCustomerInfoRecord(userAddress=" + this.getUserAddress() + ", userSex=" + this.getUserSex() + ", userMobile=" + this.getUserMobile() + ", userName=" + this.getUserName() + ")";
    }


    public String getUserAddress() {
        return userAddress;
    }

    public int getUserSex() {
        return userSex;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }
}
