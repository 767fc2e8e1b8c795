/*
 * Holds a list of food tags beside a list of foods; Lombok builds accessors without the m prefix.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@Accessors(prefix = "m")
public class FoodListModel {

  private List<FoodTagModel> mFoodTagList;

  private List<FoodModel> mFoodList;

}
