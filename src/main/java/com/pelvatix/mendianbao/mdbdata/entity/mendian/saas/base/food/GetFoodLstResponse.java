/*
 * Gson response model for the food list: Data extends the base records holder with food records,
 * an e-book version string and food tags, and a page object sits beside the data.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.Page;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetFoodLstResponse extends BaseRecordsResponse<GetFoodLstResponse.Data> {

    @Getter
    @Setter
    public static class Data extends BaseRecordsData<List<FoodRecord>> {

        private String EBookVersionNo;
        private List<FoodTagRecord> foodTagList;

        /**
         * Reads the version and records fields inherited from BaseRecordsData; String.valueOf
         * prints "null" when records is unset.
         */
        @Override
        public String toString() {
            return "Data{EBookVersionNo='" + EBookVersionNo + "', foodTagList=" + foodTagList + ", version='" + version
                    + "', records=" + String.valueOf(records) + "}";
        }
    }

    private Page page;

    @Override
    public String toString() {
        return "GetFoodLstResponse{page=" + page + "data=" + String.valueOf(data) + "}";
    }
}
