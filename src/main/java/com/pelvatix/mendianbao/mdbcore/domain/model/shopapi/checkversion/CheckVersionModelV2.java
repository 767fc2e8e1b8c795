/*
 * Flat domain form of the V2 version-check response, with Lombok accessors and toString.
 * CheckVersionModelMapper fills the fields and splits versionNo into the three integer parts that
 * needUpdate compares against a local version string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion;

import android.util.Log;

import java.util.Arrays;

@lombok.Getter
@lombok.Setter
@lombok.ToString
public class CheckVersionModelV2 {
    private static final String LOG_TAG = CheckVersionModelV2.class.getSimpleName();

    private String adaptOSRemark;
    private String modifyBy;
    private String updateRemark;
    private String QCodeImagePath;
    private String releaseDate;
    private String downloadUrl;
    private boolean isMustUpdate;
    private boolean isSilentlyUpdate;
    private String excuteStatus;

    private String applyUser;
    private boolean isExistsNewUpdate;
    private String reviewEmpID;
    private String versionNo;
    private String reviewEmpName;
    private String reviewStatus;

    /**
     * These are the remote version parts, and each is 0 when versionNo was empty or had fewer than
     * three parts.
     */
    private int primaryVersionNumber;
    private int secondaryVersionNumber;
    private int thirdVersionNumber;

    /**
     * Works like CheckVersionModel.needUpdate but reads this object's own fields, returning true
     * only when the remote version is strictly newer. Example: local 2.4 is read as 2.4.0, so
     * remote 2.4.1 gives true, and a non-numeric local part throws NumberFormatException.
     */
    public boolean needUpdate(String version) {
        boolean result = false;
        String[] versionParts = version.split("\\.");
        Log.v(LOG_TAG, "needUpdate(): version = " + version + ", parts = " + Arrays.toString(versionParts));
        int prime = 0;
        int second = 0;
        int third = 0;
        if (versionParts.length > 0) {
            prime = Integer.parseInt(versionParts[0]);
        }
        if (versionParts.length > 1) {
            second = Integer.parseInt(versionParts[1]);
        }
        if (versionParts.length > 2) {
            third = Integer.parseInt(versionParts[2]);
        }
        if (primaryVersionNumber > prime) {
            result = true;
        } else if (primaryVersionNumber == prime
                && secondaryVersionNumber > second) {
            result = true;
        } else if (primaryVersionNumber == prime
                && secondaryVersionNumber == second
                && thirdVersionNumber > third) {
            result = true;
        }
        return result;
    }
}
