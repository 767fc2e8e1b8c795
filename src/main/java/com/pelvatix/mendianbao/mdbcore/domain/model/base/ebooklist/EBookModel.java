/*
 * Holds an e-book's id, device model, layout list, cover URL and mCoverHWP value, and builds a
 * resized cover URL on request.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist;

import com.pelvatix.mendianbao.mdbcore.domain.misc.ImageUrlUtil;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class EBookModel {
    @Setter
    @Getter
    private float mCoverHWP;

    @Setter
    @Getter
    private String mCoverUrl;

    @Setter
    @Getter
    private String mDeviceModel;

    @Setter
    @Getter
    private String mEBookID;

    @Setter
    @Getter
    private List<EBookLayoutModel> mLayoutLst;

    public boolean hasCoverUrl() {
        return mCoverUrl != null && !mCoverUrl.isEmpty();
    }

    /**
     * Passes the stored URL with 1024 and 768 to ImageUrlUtil.resizeImageUrl; hasCoverUrl lets a
     * caller skip null or empty URLs first.
     */
    public String buildCoverUrl() {
        return ImageUrlUtil.resizeImageUrl(mCoverUrl, 1024, 768);
    }
}
