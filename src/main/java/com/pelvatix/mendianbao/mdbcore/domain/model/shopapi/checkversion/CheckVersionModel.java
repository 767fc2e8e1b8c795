/*
 * Holds a version-check result: the server's latest-version Properties, whose version number is
 * already split into three integers, and a list of per-release Records. CheckVersionModelMapper
 * fills both, and Lombok supplies the accessors and toString. needUpdate compares a local dotted
 * version string against the split remote numbers.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

@lombok.Getter
@lombok.Setter
@lombok.ToString
public class CheckVersionModel {
    private static final String LOG_TAG = CheckVersionModel.class.getSimpleName();

    @lombok.Getter
    @lombok.Setter
    @lombok.ToString
    public static class Properties {
        private String updateRemark;
        /**
         * Lombok drops the "is" prefix for boolean fields, so the accessors are isMustUpdate and
         * setMustUpdate, which the mapper calls.
         */
        private boolean isMustUpdate;
        private String versionNo;
        private String downloadUrl;
        private boolean isExistsNewUpdate;
        /**
         * These are the major, minor and patch parts parsed from versionNo by the mapper, and each
         * stays 0 when versionNo is empty or has fewer parts.
         */
        private int primaryVersionNumber;
        private int secondaryVersionNumber;
        private int thirdVersionNumber;
    }

    @lombok.Getter
    @lombok.Setter
    @lombok.ToString
    public static class Record {
        private String itemId;
        private String createTime;
        private String updateRemark;
        private boolean isMustUpdate;
        private String remark;
        private String imagePathLst;
        private String downloadUrl;
        private String qCodeImagePath;
        private String rangeLimit;

        private boolean isExistsNewUpdate;
        private String actionTime;
        private String adaptOsRemark;
        private String groupId;
        private String releaseDate;
        private String clientName;
        private String action;
        private String versionNo;
        private String clientType;
        private String adaptScreenSizeLst;
    }

    private Properties properties;
    private List<Record> records;

    /**
     * Returns true only when the remote version is strictly greater, comparing part by part from
     * the first, and properties must be set before the call. Example: local 1.2.3 against remote
     * 1.3.0 hits the second branch and gives true, while local 2.0 against remote 1.9.9 gives
     * false.
     */
    public boolean needUpdate(String version) {
        boolean result = false;
        // Missing parts count as 0 and parts after the third are ignored, so 1.2 compares equal to
        // 1.2.0; a non-numeric part makes Integer.parseInt throw NumberFormatException.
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
        Log.v(LOG_TAG, "needUpdate(): local: primary = " + prime + ", secondary = " + second
                + ", third = " + third);
        Log.v(LOG_TAG, "needUpdate(): remote: primary = " + properties.primaryVersionNumber
                + ", secondary = " + properties.secondaryVersionNumber
                + ", third = " + properties.thirdVersionNumber);
        if (properties.primaryVersionNumber > prime) {
            result = true;
        } else if (properties.primaryVersionNumber == prime
                && properties.secondaryVersionNumber > second) {
            result = true;
        } else if (properties.primaryVersionNumber == prime
                && properties.secondaryVersionNumber == second
                && properties.thirdVersionNumber > third) {
            result = true;
        }
        return result;
    }
}
