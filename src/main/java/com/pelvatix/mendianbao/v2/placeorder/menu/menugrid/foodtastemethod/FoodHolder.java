/*
 * Holds one food being ordered with its quantity, unit, batch entries, set-meal child data and the
 * taste and cooking-method notes picked for it. The food's comma-separated taste and making-method
 * strings are parsed once into a cached list of OrderNoteModel objects. Callers toggle entries in
 * that list by index, and resetSelectedRequire then rebuilds the selected tastes and methods from
 * it through setFoodNotes. A FoodTasteMethodManger is created lazily from the food and can also
 * supply selected notes. For set meals, generateSetFoodData turns child holders into one
 * SetItemModel kept in the child list.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class FoodHolder {
  private final FoodModel mFood;
  private BigDecimal mFoodNumber;//数量


  private FoodUnitModel mUnit;

  /**
   * Built from the food's batch foods at construction, with each entry starting at a zero count.
   */
  private List<BatchFoodHolder> mBatchLst;
  //口味与做法分开保存
  private List<OrderNoteModel> mTastes;
  /**
   * setFoodNotes replaces both lists rather than merging into them. Any method note whose
   * addPriceType is 0 ends up in mTastes.
   */
  private List<OrderNoteModel> mMethods;

  private List<SetFoodDetailModel.SetItemModel> mChildsLst;//套餐子项数据
  private String mRecomedChannel;//来源渠道
  private String mVirtualID;
  /**
   * Cache filled by getAllTasteAndCookMethod and null until then. Its order, tastes first and then
   * methods, is what the position argument of updateRequire refers to. Package-private, so classes
   * in this package can read or replace it directly.
   */
  ArrayList<OrderNoteModel> mAllNoteModels;
  private SetFoodDetailModel.SetItemModel mSetItemModel;

  private FoodHolder(FoodModel foodModel) {
    mFood = foodModel;
    // Quantity starts at the food's minimum order count and the unit at the first unit. The food
    // must therefore have at least one unit, or get(0) throws IndexOutOfBoundsException.
    mFoodNumber = mFood.getMinOrderCount();
    mUnit = mFood.getUnits().get(0);
    mTastes = new ArrayList<>();
    // When the food has no batch list this is an immutable empty list.
    mBatchLst = BatchFoodHolder.generate(foodModel.getBatchFoods());
    mChildsLst = new ArrayList<>();
    mRecomedChannel = "";
    mVirtualID = "";
    mMethods = new ArrayList<>();
  }

  public FoodModel getFood() {
    return mFood;
  }

  public BigDecimal getFoodNumber() {
    return mFoodNumber;
  }

  public void setFoodNumber(BigDecimal foodNumber) {
    this.mFoodNumber = foodNumber;
  }

  public FoodUnitModel getUnit() {
    return mUnit;
  }

  public void setUnit(FoodUnitModel unit) {
    this.mUnit = unit;
  }

  public List<BatchFoodHolder> getBatchLst() {
    return mBatchLst;
  }

  public void setBatchLst(List<BatchFoodHolder> batchLst) {
    this.mBatchLst = batchLst;
  }

  public List<SetFoodDetailModel.SetItemModel> getChildsLst() {
    return mChildsLst;
  }

  public void setChildsLst(List<SetFoodDetailModel.SetItemModel> childsLst) {
    this.mChildsLst = childsLst;
  }

  public String getRecomedChannel() {
    return mRecomedChannel;
  }

  public void setRecomedChannel(String recomedChannel) {
    this.mRecomedChannel = recomedChannel;
  }

  public String getVirtualID() {
    return mVirtualID;
  }

  public void setVirtualID(String virtualID) {
    this.mVirtualID = virtualID;
  }

  public ArrayList<OrderNoteModel> getAllNoteModels() {
    return mAllNoteModels;
  }

  public void setAllNoteModels(ArrayList<OrderNoteModel> allNoteModels) {
    this.mAllNoteModels = allNoteModels;
  }

  public SetFoodDetailModel.SetItemModel getSetItemModel() {
    return mSetItemModel;
  }

  public void setSetItemModel(SetFoodDetailModel.SetItemModel setItemModel) {
    this.mSetItemModel = setItemModel;
  }

  public String getFoodUnitKey() {
    // Joins the food key and the current unit key, so the result changes whenever setUnit picks
    // another unit.
    return mFood.getFoodKey() + mUnit.getUnitKey();
  }

  private void setTastes(List<OrderNoteModel> tastes) {
    this.mTastes = tastes;
  }

  public List<OrderNoteModel> getTastes() {
    return mTastes;
  }

  private void setMethods(List<OrderNoteModel> methods) {
    this.mMethods = methods;
  }

  public List<OrderNoteModel> getMethods() {
    return mMethods;
  }

  public void setFoodNotes(List<OrderNoteModel> tastes, List<OrderNoteModel> methods) {
    // Null arguments become empty lists. Every method note with addPriceType 0 is moved into
    // tastes, and the passed lists are edited in place, so they must be modifiable. For example,
    // methods holding a plain "20" note (price type 0) and a "G" note (price type 1) leave tastes
    // with the plain note and methods with only the G note.
    if (tastes == null) {
      tastes = new ArrayList<>();
    }
    if (methods == null) {
      methods = new ArrayList<>();
    }
    Iterator<OrderNoteModel> iterator = methods.iterator();
    while (iterator.hasNext()) {
      OrderNoteModel next = iterator.next();
      if (next.getAddPriceType() == 0) {//taste
        tastes.add(next);
        iterator.remove();
      }
    }
    setTastes(tastes);
    setMethods(methods);
  }

  public static FoodHolder generate(FoodModel food) {
    return new FoodHolder(food);
  }

  public String getTaste() {
    return getFood().getTasteList();
  }
  public String getCookMethod() {
    return getFood().getMakingMethodList();
  }

  public ArrayList<OrderNoteModel> getAllTasteAndCookMethod() {
    // After the first call the same cached list is returned, so selection flags set on its notes
    // survive between calls. A later change to the food's taste or making-method string is not
    // picked up unless mAllNoteModels is reset.
    if (mAllNoteModels != null) {
      return mAllNoteModels;
    }

    ArrayList<OrderNoteModel> orderNoteModels = new ArrayList<>();
    //decode taste
    String taste = getTaste();
    if (!TextUtils.isEmpty(taste)) {
      // Empty pieces are skipped, so "a,,b" gives two taste notes, each with notes type "30" and
      // addPriceType 0.
      String[] split = taste.split(",");
      if (split != null) {
        List<String> list = Arrays.asList(split);
        if (list != null && !list.isEmpty()) {
          for (String tasteC : list) {
            if (TextUtils.isEmpty(tasteC)) {
              continue;
            }
            OrderNoteModel note = new OrderNoteModel();
            note.setAddPriceType(0);
            note.setNotesType("30");
            note.setNotesName(tasteC);
            orderNoteModels.add(note);
          }
        }
      }
    }

    //decode cook method
    String cookMethod = getCookMethod();
    if (!TextUtils.isEmpty(cookMethod)) {
      String[] split = cookMethod.split(",");
      if (split != null) {
        List<String> list = Arrays.asList(split);
        if (list != null && !list.isEmpty()) {
          for (String methodC : list) {
            if (TextUtils.isEmpty(methodC)) {
              continue;
            }
            // A piece with more than one @ parses to null and is dropped.
            OrderNoteModel note = parseNoteWithMethodContent(methodC);
            if (note != null) {
              orderNoteModels.add(note);
            }
          }
        }
      }
    }
    mAllNoteModels = orderNoteModels;
    return mAllNoteModels;
  }

  private OrderNoteModel parseNoteWithMethodContent(String content) {
    if (TextUtils.isEmpty(content)) {
      return null;
    }

    OrderNoteModel note = null;
    // String.split drops trailing empty parts, so "name@" is treated like a plain name.
    String[] split = content.split("@");
    if (split != null) {
      List<String> list = Arrays.asList(split);
      if (list.size() == 1) {
        note = new OrderNoteModel();
        note.setNotesType("20");
        note.setAddPriceType(0);
        note.setAddPriceValue(BigDecimal.valueOf(0));
        note.setNotesName(list.get(0));
      } else {
        if (list.size() == 2) {
          String addPriceContentProxy = list.get(1);
          note = new OrderNoteModel();
          note.setNotesType("20");
          note.setNotesName(list.get(0));

          String findAddPrice = null;
          // With any other prefix the note keeps only its name and type, and its price type and
          // value stay at the OrderNoteModel defaults.
          if (addPriceContentProxy.startsWith("G")) {
            note.setAddPriceType(1);
            findAddPrice = "G";
          } else if (addPriceContentProxy.startsWith("S")) {
            note.setAddPriceType(2);
            findAddPrice = "S";
          } else if (addPriceContentProxy.startsWith("R")) {
            note.setAddPriceType(3);
            findAddPrice = "R";
          }

          if (findAddPrice != null) {
            String text = addPriceContentProxy.substring(findAddPrice.length());
            if (!TextUtils.isEmpty(text)) {
              // A non-numeric amount such as "Gabc" makes the BigDecimal constructor throw
              // NumberFormatException, which propagates out of getAllTasteAndCookMethod.
              note.setAddPriceValue(new BigDecimal(text));
            }
          }
        }
      }
    }

    return note;
  }

  //selected
  public void updateRequire(int position) {
    // Position indexes the cached list from getAllTasteAndCookMethod, not the selected tastes and
    // methods, and an out-of-range value throws from get. Every toggle is followed by a full
    // rebuild of the selections.
    ArrayList<OrderNoteModel> notes = getAllTasteAndCookMethod();
    OrderNoteModel orderNoteModel = notes.get(position);
    orderNoteModel.setSelected(!orderNoteModel.getSelected());
    resetSelectedRequire();
  }

  public void updateRequire(int position, FoodHolder itemFoodModel) {
    ArrayList<OrderNoteModel> notes = getAllTasteAndCookMethod();
    OrderNoteModel orderNoteModel = notes.get(position);
    orderNoteModel.setSelected(!orderNoteModel.getSelected());
    // A number is set only when a method note (type "20") becomes selected. Price types 1 and 3
    // take the passed holder's quantity and type 2 takes this holder's quantity. Deselecting
    // leaves the number as it was.
    if (orderNoteModel.getSelected() && orderNoteModel.getNotesType().equals("20")) {
      if (orderNoteModel.getAddPriceType() == 1) {
        orderNoteModel.setNumber(itemFoodModel.getFoodNumber());
      }
      if (orderNoteModel.getAddPriceType() == 2) {
        orderNoteModel.setNumber(getFoodNumber());
      }
      if (orderNoteModel.getAddPriceType() == 3) {
        orderNoteModel.setNumber(itemFoodModel.getFoodNumber());
      }
    }

    resetSelectedRequire();
  }

  public void resetSelectedRequire() {

    ArrayList<OrderNoteModel> notes = getAllTasteAndCookMethod();
    // With no parsed notes it returns early, leaving mTastes and mMethods as they were, for
    // example notes set from the manager.
    if (notes == null || notes.size() <= 0) {
      return;
    }

    ArrayList<OrderNoteModel> selectedNote = new ArrayList<>();
    for (OrderNoteModel note : notes) {
      if (note.getSelected()) {
        selectedNote.add(note);
      }
    }
    // Passing null tastes sends every selected note through the method list. Taste notes and
    // unpriced method notes (both addPriceType 0) therefore land in mTastes, and priced methods
    // stay in mMethods. Notes added by other means are replaced.
    setFoodNotes(null, selectedNote);
  }

  public void generateSetFoodData(ArrayList<FoodHolder> selectdChildRequires) {
    // Null or empty input keeps the current mChildsLst untouched.
    if (selectdChildRequires == null || selectdChildRequires.isEmpty()) {
      return;
    }

    SetFoodDetailModel.SetItemModel setItemModel = new SetFoodDetailModel.SetItemModel();
    List<SetFoodDetailModel.SetItemModel.FoodItemModel> list = new ArrayList<>();
    for (FoodHolder holder : selectdChildRequires) {
      SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel = holder.generateFoodItemModel();
      if (foodItemModel == null) {
        continue;
      }
      list.add(foodItemModel);
      // Each child's own tastes and methods are attached to its item.
      foodItemModel.setTastes(holder.getTastes());
      foodItemModel.setMethods(holder.getMethods());
    }

    setItemModel.setItems(list);
    // The list is cleared first, so afterwards it holds just the one SetItemModel built here, with
    // one item per child in input order.
    mChildsLst.clear();
    mChildsLst.add(setItemModel);
  }

  public SetFoodDetailModel.SetItemModel.FoodItemModel generateFoodItemModel() {
    SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel =
        new SetFoodDetailModel.SetItemModel.FoodItemModel();
    // The item's added price is the current unit's price and its number the current quantity, so
    // unit and quantity must be set before calling.
    foodItemModel.setAddPrice(mUnit.getPrice());
    foodItemModel.setFoodKey(mFood.getFoodKey());
    foodItemModel.setUnit(mUnit.getUnit());
    foodItemModel.setUnitKey(mUnit.getUnitKey());
    foodItemModel.setUnitMutiLangs(mUnit.getUnitMutiLangs());
    foodItemModel.setSelected(true);
    foodItemModel.setNumber(getFoodNumber());
    foodItemModel.setFoodName(mFood.getFoodName());
    foodItemModel.setFoodNameMutiLangs(mFood.getFoodNameMutiLangs());
    return foodItemModel;
  }

  public ArrayList<OrderNoteModel> getAllNoteModel() {
    // Tastes come before methods here, so indexes into this list differ from those of
    // getAllTasteAndCookMethod.
    ArrayList<OrderNoteModel> allNoteModels = new ArrayList<>();
    allNoteModels.addAll(getTastes());
    allNoteModels.addAll(getMethods());
    return allNoteModels;
  }

  public void removeNoteModelAtIndex(int position) {
    ArrayList<OrderNoteModel> allNoteModels = getAllNoteModel();
    // An index outside this combined list is ignored. The rebuild reads selection flags from the
    // cached list of getAllTasteAndCookMethod, so the toggle takes effect only through note
    // objects shared with that list.
    if (position < 0 || position >= allNoteModels.size()) {
      return;
    }
    OrderNoteModel orderNoteModel = allNoteModels.get(position);
    orderNoteModel.setSelected(!orderNoteModel.getSelected());
    resetSelectedRequire();
  }


  private FoodTasteMethodManger mFoodTasteMethodManger;

  public FoodTasteMethodManger getFoodTasteMethodManger() {
    // Creates and loads the manager from the food on first use, so a manager set to null is
    // rebuilt on the next call.
    loadFoodNoteGroupData();
    return mFoodTasteMethodManger;
  }

  public void setFoodTasteMethodManger(FoodTasteMethodManger foodTasteMethodManger) {
    this.mFoodTasteMethodManger = foodTasteMethodManger;
  }

  public void loadFoodNoteGroupData() {
    if (mFoodTasteMethodManger != null) {
      return;
    }

    mFoodTasteMethodManger = new FoodTasteMethodManger();
    mFoodTasteMethodManger.loadFoodTasteMethod(mFood);
  }

  public void addNoteFromTasteMethodManger() {
    // Reads the field directly, so loadFoodNoteGroupData or getFoodTasteMethodManger must have run
    // first, or this throws NullPointerException.
    setFoodNotes(mFoodTasteMethodManger.findAllSelectedTaste(), mFoodTasteMethodManger.findAllSelectedMethod());
  }

  public boolean hasSelectedNote() {
    // True as soon as either selected list has an entry; the cached parse list is not consulted.
    if (mTastes != null && mTastes.size() > 0) {
      return true;
    }
    if (mMethods != null && mMethods.size() > 0) {
      return true;
    }
    return false;
  }

  protected boolean canEqual(Object other) {
    return other instanceof FoodHolder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FoodHolder)) {
      return false;
    }
    FoodHolder other = (FoodHolder) o;
    if (!other.canEqual(this)) {
      return false;
    }
    FoodModel food = getFood();
    FoodModel otherFood = other.getFood();
    if (food == null ? otherFood != null : !food.equals(otherFood)) {
      return false;
    }
    BigDecimal foodNumber = getFoodNumber();
    BigDecimal otherFoodNumber = other.getFoodNumber();
    if (foodNumber == null ? otherFoodNumber != null : !foodNumber.equals(otherFoodNumber)) {
      return false;
    }
    FoodUnitModel unit = getUnit();
    FoodUnitModel otherUnit = other.getUnit();
    if (unit == null ? otherUnit != null : !unit.equals(otherUnit)) {
      return false;
    }
    List<OrderNoteModel> tastes = getTastes();
    List<OrderNoteModel> otherTastes = other.getTastes();
    if (tastes == null ? otherTastes != null : !tastes.equals(otherTastes)) {
      return false;
    }
    List<OrderNoteModel> methods = getMethods();
    List<OrderNoteModel> otherMethods = other.getMethods();
    if (methods == null ? otherMethods != null : !methods.equals(otherMethods)) {
      return false;
    }
    List<BatchFoodHolder> batchLst = getBatchLst();
    List<BatchFoodHolder> otherBatchLst = other.getBatchLst();
    if (batchLst == null ? otherBatchLst != null : !batchLst.equals(otherBatchLst)) {
      return false;
    }
    List<SetFoodDetailModel.SetItemModel> childsLst = getChildsLst();
    List<SetFoodDetailModel.SetItemModel> otherChildsLst = other.getChildsLst();
    if (childsLst == null ? otherChildsLst != null : !childsLst.equals(otherChildsLst)) {
      return false;
    }
    String recomedChannel = getRecomedChannel();
    String otherRecomedChannel = other.getRecomedChannel();
    if (recomedChannel == null ? otherRecomedChannel != null : !recomedChannel.equals(otherRecomedChannel)) {
      return false;
    }
    String virtualID = getVirtualID();
    String otherVirtualID = other.getVirtualID();
    if (virtualID == null ? otherVirtualID != null : !virtualID.equals(otherVirtualID)) {
      return false;
    }
    ArrayList<OrderNoteModel> allNoteModels = getAllNoteModels();
    ArrayList<OrderNoteModel> otherAllNoteModels = other.getAllNoteModels();
    if (allNoteModels == null ? otherAllNoteModels != null : !allNoteModels.equals(otherAllNoteModels)) {
      return false;
    }
    SetFoodDetailModel.SetItemModel setItemModel = getSetItemModel();
    SetFoodDetailModel.SetItemModel otherSetItemModel = other.getSetItemModel();
    if (setItemModel == null ? otherSetItemModel != null : !setItemModel.equals(otherSetItemModel)) {
      return false;
    }
    // Calling the getter here creates and loads a manager on both holders if either had none, so
    // equals has that side effect, and hashCode and toString do the same.
    FoodTasteMethodManger foodTasteMethodManger = getFoodTasteMethodManger();
    FoodTasteMethodManger otherFoodTasteMethodManger = other.getFoodTasteMethodManger();
    if (foodTasteMethodManger == null ? otherFoodTasteMethodManger != null
        : !foodTasteMethodManger.equals(otherFoodTasteMethodManger)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Every field feeds the hash, including the quantity and the mutable lists, so changing a
    // holder's selections, unit or quantity changes its hash.
    final int prime = 59;
    int result = 1;
    FoodModel food = getFood();
    result = result * prime + (food == null ? 43 : food.hashCode());
    BigDecimal foodNumber = getFoodNumber();
    result = result * prime + (foodNumber == null ? 43 : foodNumber.hashCode());
    FoodUnitModel unit = getUnit();
    result = result * prime + (unit == null ? 43 : unit.hashCode());
    List<OrderNoteModel> tastes = getTastes();
    result = result * prime + (tastes == null ? 43 : tastes.hashCode());
    List<OrderNoteModel> methods = getMethods();
    result = result * prime + (methods == null ? 43 : methods.hashCode());
    List<BatchFoodHolder> batchLst = getBatchLst();
    result = result * prime + (batchLst == null ? 43 : batchLst.hashCode());
    List<SetFoodDetailModel.SetItemModel> childsLst = getChildsLst();
    result = result * prime + (childsLst == null ? 43 : childsLst.hashCode());
    String recomedChannel = getRecomedChannel();
    result = result * prime + (recomedChannel == null ? 43 : recomedChannel.hashCode());
    String virtualID = getVirtualID();
    result = result * prime + (virtualID == null ? 43 : virtualID.hashCode());
    ArrayList<OrderNoteModel> allNoteModels = getAllNoteModels();
    result = result * prime + (allNoteModels == null ? 43 : allNoteModels.hashCode());
    SetFoodDetailModel.SetItemModel setItemModel = getSetItemModel();
    result = result * prime + (setItemModel == null ? 43 : setItemModel.hashCode());
    FoodTasteMethodManger foodTasteMethodManger = getFoodTasteMethodManger();
    result = result * prime + (foodTasteMethodManger == null ? 43 : foodTasteMethodManger.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "FoodHolder(mFood=" + getFood() + ", mFoodNumber=" + getFoodNumber() + ", mUnit=" + getUnit()
        + ", mTastes=" + getTastes() + ", mMethods=" + getMethods() + ", mBatchLst=" + getBatchLst()
        + ", mChildsLst=" + getChildsLst() + ", mRecomedChannel=" + getRecomedChannel() + ", mVirtualID="
        + getVirtualID() + ", mAllNoteModels=" + getAllNoteModels() + ", mSetItemModel=" + getSetItemModel()
        + ", mFoodTasteMethodManger=" + getFoodTasteMethodManger() + ")";
  }
}
