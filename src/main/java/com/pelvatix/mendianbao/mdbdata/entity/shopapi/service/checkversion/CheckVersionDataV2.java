/*
 * Describes one app version entry: number, release date, download link and QR image path, update
 * notes, update flags, and who applied for, modified and reviewed it. Every field is a String,
 * flags included, so nothing here parses or checks a value, and each one is set and read through
 * its own accessor pair. toString lists all fifteen fields in an order of its own.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion;

public class CheckVersionDataV2
{
    private String modifyBy;
    private String releaseDate;
    /**
     * The property name keeps the capital Q: under the JavaBeans rule, decapitalizing
     * QCodeImagePath from getQCodeImagePath leaves it unchanged because its first two letters are
     * upper case.
     */
    private String QCodeImagePath;
    private String updateRemark;
    private String adaptOSRemark;
    /**
     * A version string with no parsing; compared as Strings it sorts lexically, so 1.10.0 comes
     * before 1.9.0.
     */
    private String versionNo;
    /**
     * Held as text rather than boolean, so its spelling passes through untouched; the getter
     * getIsMustUpdate maps back to the property name isMustUpdate.
     */
    private String isMustUpdate;
    /**
     * 是否静默更新
     */
    private String isSilentlyUpdate;
    /**
     * Stored as given; nothing here validates it as a URL or encodes it.
     */
    private String downloadUrl;
    private String reviewStatus;
    private String isExistsNewUpdate;
    private String reviewEmpName;
    private String reviewEmpID;
    /**
     * Spelled excuteStatus alike in field, accessors and toString; renaming only one of them
     * breaks the getter and setter pairing the others share.
     */
    private String excuteStatus;

    /**
     * Declared apart from the rest but handled the same, and printed by toString between
     * excuteStatus and isExistsNewUpdate.
     */
    private String applyUser;

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getApplyUser()
    {
        return applyUser;
    }

    /**
     * 提交人
     */
    public void setApplyUser(String applyUser)
    {
        this.applyUser = applyUser;
    }

    public String getAdaptOSRemark()
    {
        return adaptOSRemark;
    }

    public String getModifyBy()
    {
        return modifyBy;
    }

    public String getUpdateRemark()
    {
        return updateRemark;
    }

    public String getQCodeImagePath()
    {
        return QCodeImagePath;
    }

    public String getReleaseDate()
    {
        return releaseDate;
    }

    public String getDownloadUrl()
    {
        return downloadUrl;
    }

    public String getIsMustUpdate()
    {
        return isMustUpdate;
    }

    public String getIsSilentlyUpdate()
    {
        return isSilentlyUpdate;
    }

    public String getExcuteStatus()
    {
        return excuteStatus;
    }

    public String getIsExistsNewUpdate()
    {
        return isExistsNewUpdate;
    }

    public String getReviewEmpID()
    {
        return reviewEmpID;
    }

    public String getVersionNo()
    {
        return versionNo;
    }

    public String getReviewEmpName()
    {
        return reviewEmpName;
    }

    public void setAdaptOSRemark(String adaptOSRemark)
    {
        this.adaptOSRemark = adaptOSRemark;
    }

    /**
     * 下载地址
     */
    public void setDownloadUrl(String downloadUrl)
    {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 执行状态
     */
    public void setExcuteStatus(String excuteStatus)
    {
        this.excuteStatus = excuteStatus;
    }

    /**
     * 是否存在新版本
     */
    public void setIsExistsNewUpdate(String isExistsNewUpdate)
    {
        this.isExistsNewUpdate = isExistsNewUpdate;
    }

    /**
     * 是否强制更新
     */
    public void setIsMustUpdate(String isMustUpdate)
    {
        this.isMustUpdate = isMustUpdate;
    }

    /**
     * 是否静默更新
     */
    public void setIsSilentlyUpdate(String isSilentlyUpdate)
    {
        this.isSilentlyUpdate = isSilentlyUpdate;
    }

    /**
     * 修改人
     */
    public void setModifyBy(String modifyBy)
    {
        this.modifyBy = modifyBy;
    }

    /**
     * 下载地址二维码
     */
    public void setQCodeImagePath(String QCodeImagePath)
    {
        this.QCodeImagePath = QCodeImagePath;
    }

    /**
     * 发布日期
     */
    public void setReleaseDate(String releaseDate)
    {
        this.releaseDate = releaseDate;
    }

    /**
     * 审批人Id
     */
    public void setReviewEmpID(String reviewEmpID)
    {
        this.reviewEmpID = reviewEmpID;
    }

    /**
     * 审批人
     */
    public void setReviewEmpName(String reviewEmpName)
    {
        this.reviewEmpName = reviewEmpName;
    }

    /**
     * 更新说明
     */
    public void setUpdateRemark(String updateRemark)
    {
        this.updateRemark = updateRemark;
    }

    /**
     * 版本号
     */
    public void setVersionNo(String versionNo)
    {
        this.versionNo = versionNo;
    }

    @Override
    public String toString()
    {
        // Calls each getter, so a subclass override would be reflected; null fields print as the
        // text null.
        return "CheckVersionDataV2(" +
                "adaptOSRemark=" + getAdaptOSRemark() +
                ", modifyBy=" + getModifyBy() +
                ", updateRemark=" + getUpdateRemark() +
                ", QCodeImagePath=" + getQCodeImagePath() +
                ", releaseDate=" + getReleaseDate() +
                ", downloadUrl=" + getDownloadUrl() +
                ", isMustUpdate=" + getIsMustUpdate() +
                ", isSilentlyUpdate=" + getIsSilentlyUpdate() +
                ", excuteStatus=" + getExcuteStatus() +
                ", applyUser=" + getApplyUser() +
                ", isExistsNewUpdate=" + getIsExistsNewUpdate() +
                ", reviewEmpID=" + getReviewEmpID() +
                ", versionNo=" + getVersionNo() +
                ", reviewEmpName=" + getReviewEmpName() +
                ", reviewStatus=" + getReviewStatus() +
                ')';
    }
}
