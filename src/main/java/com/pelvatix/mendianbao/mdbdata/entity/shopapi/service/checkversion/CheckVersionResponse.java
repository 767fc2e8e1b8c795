/*
 * Models a version-check reply whose payload holds a list of release records plus a Properties
 * summary of the update. The class declares its own data field and typed getData over the raw base
 * response, so the result code and isSuccess come from the base while the payload is read from
 * here. Data groups the record list and the summary; Record and Properties are flat String holders
 * set and read field by field.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion;

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.BaseShopApiResponse;

import java.util.List;

/**
 * response
 */
public class CheckVersionResponse extends BaseShopApiResponse
{
    /**
     * Hides the inherited protected data field; the two are separate, and getData here reads only
     * this one.
     */
    private Data data;

    /**
     * Allowed as a covariant override because the raw base's getData returns Object; callers
     * holding a base reference still reach this method and get the subclass Data.
     */
    @Override
    public Data getData()
    {
        return data;
    }

    /**
     * An overload, not an override: the raw base keeps setData(Object), which writes the hidden
     * base field, so a value set that way is never returned by getData here.
     */
    public void setData(Data data)
    {
        this.data = data;
    }

    /**
     * Prints data only; processTime, resultcode and resultmsg from the base are left out.
     */
    @Override
    public String toString()
    {
        return "CheckVersionResponse(" +
                "data=" + getData() +
                ')';
    }

    /**
     * data
     */
    public static class Data
    {
        /**
         * Null when never set, as opposed to an empty list when one is set, so code iterating it
         * has to handle null.
         */
        private List<Record> records;
        /**
         * Refers to the nested Properties class below, not java.util.Properties, which this file
         * does not import.
         */
        private Properties properties;

        public List<Record> getRecords()
        {
            return records;
        }

        public Properties getProperties()
        {
            return properties;
        }

        /**
         * Replaces the whole summary object; passing null clears it with no check.
         */
        public void setProperties(Properties properties)
        {
            this.properties = properties;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list are visible
         * through getRecords.
         */
        public void setRecords(List<Record> records)
        {
            this.records = records;
        }

        @Override
        public String toString()
        {
            // Prints properties before records; each record appears through its own toString
            // inside the list's own toString.
            return "CheckVersionResponse.Data(" +
                    "properties=" + getProperties() +
                    ", records=" + getRecords() +
                    ')';
        }

        /**
         * records
         */
        public static class Record
        {
            /**
             * Every Record field is a String, timestamps and flags included, so no date or boolean
             * parsing happens in this class.
             */
            private String itemID;
            private String action;
            private String createTime;
            private String updateRemark;
            private String isMustUpdate;
            /**
             * The bean property name stays QCodeImagePath, since the JavaBeans rule leaves a name
             * whose first two letters are capitals as it is.
             */
            private String QCodeImagePath;
            /**
             * Held as raw text; nothing here interprets the limit or applies it.
             */
            private String rangeLimit;
            /**
             * One String, not a List, so several image paths would have to be split by the caller;
             * no separator is defined here.
             */
            private String imagePathLst;
            private String actionTime;
            private String adaptOSRemark;
            private String groupID;
            /**
             * Date kept as text in whatever form it arrives; String ordering matches time order
             * only if every value uses the same fixed-width layout.
             */
            private String releaseDate;
            private String clientName;
            /**
             * Free text with no parsing; compared as Strings, 1.10.0 sorts before 1.9.0, since the
             * character 1 is less than 9.
             */
            private String versionNo;
            /**
             * ios 下载地址 安卓 apk文件下载
             */
            private String downloadUrl;

            private String remark;

            /**
             * 是否存在新版本
             */
            private String isExistsNewUpdate;

            /**
             * iPhone,ipad 以_分割
             */
            private String adaptScreenSizeLst;

            /**
             * android
             */
            private String clientType;

            public String getItemID()
            {
                return itemID;
            }

            public String getAction()
            {
                return action;
            }

            public String getCreateTime()
            {
                return createTime;
            }

            public String getUpdateRemark()
            {
                return updateRemark;
            }

            public String getIsMustUpdate()
            {
                return isMustUpdate;
            }

            public String getQCodeImagePath()
            {
                return QCodeImagePath;
            }

            public String getRangeLimit()
            {
                return rangeLimit;
            }

            /**
             * Identifier stored as text; nothing enforces uniqueness across the records list.
             */
            public void setItemID(String itemID)
            {
                this.itemID = itemID;
            }

            public void setAction(String action)
            {
                this.action = action;
            }

            public void setCreateTime(String createTime)
            {
                this.createTime = createTime;
            }

            public void setUpdateRemark(String updateRemark)
            {
                this.updateRemark = updateRemark;
            }

            public void setIsMustUpdate(String isMustUpdate)
            {
                this.isMustUpdate = isMustUpdate;
            }

            public void setQCodeImagePath(String QCodeImagePath)
            {
                this.QCodeImagePath = QCodeImagePath;
            }

            public void setRangeLimit(String rangeLimit)
            {
                this.rangeLimit = rangeLimit;
            }

            public void setImagePathLst(String imagePathLst)
            {
                this.imagePathLst = imagePathLst;
            }

            public String getImagePathLst()
            {
                return imagePathLst;
            }

            public String getActionTime()
            {
                return actionTime;
            }

            public void setActionTime(String actionTime)
            {
                this.actionTime = actionTime;
            }

            public String getClientName()
            {
                return clientName;
            }

            public void setClientName(String clientName)
            {
                this.clientName = clientName;
            }

            public String getVersionNo()
            {
                return versionNo;
            }

            public void setVersionNo(String versionNo)
            {
                this.versionNo = versionNo;
            }

            public String getGroupID()
            {
                return groupID;
            }

            public void setGroupID(String groupID)
            {
                this.groupID = groupID;
            }

            public String getReleaseDate()
            {
                return releaseDate;
            }

            public void setReleaseDate(String releaseDate)
            {
                this.releaseDate = releaseDate;
            }

            public String getAdaptOSRemark()
            {
                return adaptOSRemark;
            }

            public void setAdaptOSRemark(String adaptOSRemark)
            {
                this.adaptOSRemark = adaptOSRemark;
            }

            public String getDownloadUrl()
            {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl)
            {
                this.downloadUrl = downloadUrl;
            }

            public String getRemark()
            {
                return remark;
            }

            public void setRemark(String remark)
            {
                this.remark = remark;
            }

            public String getIsExistsNewUpdate()
            {
                return isExistsNewUpdate;
            }

            public void setIsExistsNewUpdate(String isExistsNewUpdate)
            {
                this.isExistsNewUpdate = isExistsNewUpdate;
            }

            public String getAdaptScreenSizeLst()
            {
                return adaptScreenSizeLst;
            }

            /**
             * Stores the joined text as is; splitting on _ would turn iPhone_ipad into two
             * entries, iPhone and ipad.
             */
            public void setAdaptScreenSizeLst(String adaptScreenSizeLst)
            {
                this.adaptScreenSizeLst = adaptScreenSizeLst;
            }

            public String getClientType()
            {
                return clientType;
            }

            /**
             * Free text; the class does not restrict it to the platform named in the field's
             * comment.
             */
            public void setClientType(String clientType)
            {
                this.clientType = clientType;
            }

            @Override
            public String toString()
            {
                // Lists all nineteen fields, in an order unlike the declarations; null values
                // print as the text null.
                return "CheckVersionResponse.Data.Record(" +
                        "itemID=" + getItemID() +
                        ", createTime=" + getCreateTime() +
                        ", updateRemark=" + getUpdateRemark() +
                        ", isMustUpdate=" + getIsMustUpdate() +
                        ", remark=" + getRemark() +
                        ", imagePathLst=" + getImagePathLst() +
                        ", downloadUrl=" + getDownloadUrl() +
                        ", QCodeImagePath=" + getQCodeImagePath() +
                        ", rangeLimit=" + getRangeLimit() +
                        ", isExistsNewUpdate=" + getIsExistsNewUpdate() +
                        ", actionTime=" + getActionTime() +
                        ", adaptOSRemark=" + getAdaptOSRemark() +
                        ", groupID=" + getGroupID() +
                        ", releaseDate=" + getReleaseDate() +
                        ", clientName=" + getClientName() +
                        ", action=" + getAction() +
                        ", versionNo=" + getVersionNo() +
                        ", clientType=" + getClientType() +
                        ", adaptScreenSizeLst=" + getAdaptScreenSizeLst() +
                        ')';
            }
        }

        /**
         * properties
         */
        public static class Properties
        {
            /**
             * 本次更新
             */
            private String updateRemark;
            /**
             * 是否强制更新
             */
            private String isMustUpdate;
            /**
             * 版本号
             * 结构： x.x.x
             */
            private String versionNo;

            /**
             * 是否存在新版本
             */
            private String isExistsNewUpdate;

            /**
             * ios 下载地址 安卓 apk文件下载
             */
            private String downloadUrl;

            /**
             * Each Properties accessor pair mirrors a same-named Record field, yet the class never
             * copies or compares values between the summary and the records.
             */
            public String getUpdateRemark()
            {
                return updateRemark;
            }

            public String getIsMustUpdate()
            {
                return isMustUpdate;
            }

            /**
             * Returns the x.x.x text as stored; no check confirms that shape, so a two-part or
             * empty value passes through.
             */
            public String getVersionNo()
            {
                return versionNo;
            }

            public String getDownloadUrl()
            {
                return downloadUrl;
            }

            public void setUpdateRemark(String updateRemark)
            {
                this.updateRemark = updateRemark;
            }

            /**
             * Sets the text as given; this class does not restrict it to any yes or no spelling.
             */
            public void setIsMustUpdate(String isMustUpdate)
            {
                this.isMustUpdate = isMustUpdate;
            }

            public void setVersionNo(String versionNo)
            {
                this.versionNo = versionNo;
            }

            public void setDownloadUrl(String downloadUrl)
            {
                this.downloadUrl = downloadUrl;
            }

            public String getIsExistsNewUpdate()
            {
                return isExistsNewUpdate;
            }

            public void setIsExistsNewUpdate(String isExistsNewUpdate)
            {
                this.isExistsNewUpdate = isExistsNewUpdate;
            }

            @Override
            public String toString()
            {
                // Prints all five summary fields through their getters.
                return "CheckVersionResponse.Data.Properties(" +
                        "updateRemark=" + getUpdateRemark() +
                        ", isMustUpdate=" + getIsMustUpdate() +
                        ", versionNo=" + getVersionNo() +
                        ", downloadUrl=" + getDownloadUrl() +
                        ", isExistsNewUpdate=" + getIsExistsNewUpdate() +
                        ')';
            }
        }
    }
}
