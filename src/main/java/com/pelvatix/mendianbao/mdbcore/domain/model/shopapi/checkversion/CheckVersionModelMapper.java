/*
 * Converts the check-version network entities into domain models. The response overload checks the
 * response and its data, builds Properties, and maps each record through the private Record
 * overload using MapperUtil.transformList. Every download URL passes through checkUrl, and each
 * versionNo string is split into three integers so needUpdate can compare numbers. The V2 overload
 * does the same for CheckVersionDataV2 but returns null for a null entity instead of calling
 * Precondition.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionDataV2;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponse;

public class CheckVersionModelMapper {

    /**
     * The private constructor leaves the class with only its static methods.
     */
    private CheckVersionModelMapper() {
    }

    public static CheckVersionModel transform(CheckVersionResponse response) {
        // Both the response and its data wrapper are checked before any getter is called on them.
        Precondition.checkTransformValueNotNull(response);
        Precondition.checkTransformValueNotNull(response.getData());
        CheckVersionModel model = new CheckVersionModel();
        model.setProperties(transform(response.getData().getProperties()));
        // The lambda's parameter type picks the private Record overload for each record entity.
        model.setRecords(MapperUtil.transformList(response.getData().getRecords(),
                entity -> transform(entity)));
        return model;
    }

    private static CheckVersionModel.Properties transform(CheckVersionResponse.Data.Properties entity) {
        Precondition.checkTransformValueNotNull(entity);
        CheckVersionModel.Properties model = new CheckVersionModel.Properties();
        model.setUpdateRemark(entity.getUpdateRemark());
        model.setMustUpdate(MapperUtil.mapBoolean(entity.getIsMustUpdate()));
        model.setVersionNo(entity.getVersionNo());
        model.setDownloadUrl(checkUrl(entity.getDownloadUrl()));
        model.setExistsNewUpdate(MapperUtil.mapBoolean(entity.getIsExistsNewUpdate()));
        // An empty or null versionNo leaves all three numbers at 0, and needUpdate then returns
        // false for any local version with non-negative parts. Example: versionNo 3.1 sets primary
        // to 3 and secondary to 1, and leaves third at 0.
        if (!TextUtils.isEmpty(entity.getVersionNo())) {
            // split takes a regex, so the dot is escaped; an unescaped dot would match every
            // character.
            String[] nos = entity.getVersionNo().split("\\.");
            if (nos.length > 0) {
                model.setPrimaryVersionNumber(Integer.parseInt(nos[0]));
            }
            if (nos.length > 1) {
                model.setSecondaryVersionNumber(Integer.parseInt(nos[1]));
            }
            if (nos.length > 2) {
                model.setThirdVersionNumber(Integer.parseInt(nos[2]));
            }
        }
        return model;
    }

    /**
     * Copies each release field one to one, except that downloadUrl goes through checkUrl and the
     * two flags go through MapperUtil.mapBoolean.
     */
    private static CheckVersionModel.Record transform(CheckVersionResponse.Data.Record entity) {
        Precondition.checkTransformValueNotNull(entity);
        CheckVersionModel.Record model = new CheckVersionModel.Record();
        model.setItemId(entity.getItemID());
        model.setCreateTime(entity.getCreateTime());
        model.setUpdateRemark(entity.getUpdateRemark());
        model.setMustUpdate(MapperUtil.mapBoolean(entity.getIsMustUpdate()));
        model.setRemark(entity.getRemark());
        model.setImagePathLst(entity.getImagePathLst());
        model.setDownloadUrl(checkUrl(entity.getDownloadUrl()));
        model.setQCodeImagePath(entity.getQCodeImagePath());
        model.setRangeLimit(entity.getRangeLimit());

        model.setExistsNewUpdate(MapperUtil.mapBoolean(entity.getIsExistsNewUpdate()));
        model.setActionTime(entity.getActionTime());
        model.setAdaptOsRemark(entity.getAdaptOSRemark());
        model.setGroupId(entity.getGroupID());
        model.setReleaseDate(entity.getReleaseDate());
        model.setClientName(entity.getClientName());
        model.setAction(entity.getAction());
        model.setVersionNo(entity.getVersionNo());
        model.setClientType(entity.getClientType());
        model.setAdaptScreenSizeLst(entity.getAdaptScreenSizeLst());
        return model;
    }

    private static String checkUrl(String url) {
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("ftp://")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Unlike the response overload, a null entity gives null instead of going through
     * Precondition, so callers must check the result.
     */
    public static CheckVersionModelV2 transform(CheckVersionDataV2 entity) {
        CheckVersionModelV2 model = null;
        if (entity != null) {
            model = new CheckVersionModelV2();
            model.setAdaptOSRemark(entity.getAdaptOSRemark());
            model.setApplyUser(entity.getApplyUser());
            model.setDownloadUrl(checkUrl(entity.getDownloadUrl()));
            model.setExcuteStatus(entity.getExcuteStatus());
            model.setExistsNewUpdate(MapperUtil.mapBoolean(entity.getIsExistsNewUpdate()));
            model.setMustUpdate(MapperUtil.mapBoolean(entity.getIsMustUpdate()));
            // Only the V2 model has the silent-update flag.
            model.setSilentlyUpdate(MapperUtil.mapBoolean(entity.getIsSilentlyUpdate()));
            model.setModifyBy(entity.getModifyBy());
            model.setQCodeImagePath(entity.getQCodeImagePath());
            model.setReleaseDate(entity.getReleaseDate());
            model.setReviewEmpID(entity.getReviewEmpID());
            model.setReviewEmpName(entity.getReviewEmpName());
            model.setReviewStatus(entity.getReviewStatus());
            model.setUpdateRemark(entity.getUpdateRemark());
            model.setVersionNo(entity.getVersionNo());
            // Uses the same three-part split as the Properties overload, and the parts feed
            // CheckVersionModelV2.needUpdate.
            if (!TextUtils.isEmpty(entity.getVersionNo())) {
                String[] nos = entity.getVersionNo().split("\\.");
                if (nos.length > 0) {
                    model.setPrimaryVersionNumber(Integer.parseInt(nos[0]));
                }
                if (nos.length > 1) {
                    model.setSecondaryVersionNumber(Integer.parseInt(nos[1]));
                }
                if (nos.length > 2) {
                    model.setThirdVersionNumber(Integer.parseInt(nos[2]));
                }
            }
        }
        return model;
    }
}
