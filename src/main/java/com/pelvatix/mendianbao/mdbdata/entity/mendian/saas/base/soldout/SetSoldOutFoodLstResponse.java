/*
 * Carries a list of SoldOutFoodRecord as the response payload: Gson fills the data field from the
 * JSON key soldOutFoodLst, and the overriding getData and setData read and write that field.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout;

import com.google.gson.annotations.SerializedName;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class SetSoldOutFoodLstResponse extends BaseResponse<List<SoldOutFoodRecord>> {
    @SerializedName("soldOutFoodLst")
    protected List<SoldOutFoodRecord> data;

    @Override
    public List<SoldOutFoodRecord> getData() {
        return data;
    }

    @Override
    public void setData(List<SoldOutFoodRecord> data) {
        this.data = data;
    }
}
