/*
 * Shows one group of a set meal: a caption, a horizontal list of its foods and a complete or
 * not-complete indicator. render must be called before the buttons do anything, because the click
 * handlers ignore presses while no group is set. The adapter reports button presses here, and this
 * view changes the ordered numbers on the group's items, asks the adapter to redraw that row and
 * updates the indicator.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.modify.foodset;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.v2.R;

/**
 * 点菜流程：选某组套餐
 */

public class FoodSetItemSelectView extends FrameLayout {
  private static final String LOG_TAG = FoodSetItemSelectView.class.getSimpleName();

  /**
   * The adapter is created with the view and reused across render calls.
   */
  private final FoodSetItemAdapter mAdapter = new FoodSetItemAdapter();
  private final int mCompleteColor;
  private final int mIncompleteColor;

  private TextView mTvInfo;
  private RecyclerView mRvList;
  private TextView mTvComplete;
  private SetFoodDetailModel.SetItemModel mSetItemModel;

  public FoodSetItemSelectView(Context context) {
    this(context, null);
  }

  public FoodSetItemSelectView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with attachToRoot true adds the layout to this frame and returns this view, so the
    // lookups below search this view's children.
    View rootView = inflater.inflate(R.layout.view_emenu_food_set_item_select, this, true);
    mTvInfo = (TextView) rootView.findViewById(R.id.tv_emenu_food_set_select_info);
    mTvComplete = (TextView) rootView.findViewById(R.id.tv_emenu_food_set_select_complete);
    mRvList = (RecyclerView) rootView.findViewById(R.id.rv_emenu_food_set_item_selection);
    mCompleteColor = ContextCompat.getColor(context, R.color.green);
    mIncompleteColor = ContextCompat.getColor(context, R.color.red);
    init();
  }

  public void render(SetFoodDetailModel.SetItemModel setItemModel) {
    mSetItemModel = setItemModel;
    mAdapter.renderFoods(mSetItemModel);
    // The caption is the category name followed by the formatted item count and choose count; for
    // a group of 5 foods with a choose count of 2, the format receives 5 and 2.
    String info = String.format(getContext().getString(R.string.caption_emenu_food_set_info),
        setItemModel.getItems().size(), setItemModel.getChooseCount());
    mTvInfo.setText(setItemModel.getFoodCategoryName());
    mTvInfo.append(info);
    // The indicator starts from the group's existing counts, so a group that is already full shows
    // complete at once.
    renderComplete(!mSetItemModel.canSelectMore());
  }

  private void init() {
    mAdapter.setOnButtonClickListener(new FoodSetItemAdapter.OnButtonClickListener() {
      @Override
      public void onIncreaseClick(int index) {
        if (mSetItemModel == null) {
          return;
        }

        SetFoodDetailModel.SetItemModel.FoodItemModel food = mSetItemModel.getItems().get(index);
        Log.v(LOG_TAG, "onIncreaseClick(): food = " + food);

        // An increment is allowed only while the group can take more; the check after it turns the
        // indicator to complete when that increment filled the group.
        if (mSetItemModel.canSelectMore()) {
          food.setOrderedNumber(food.getOrderedNumber() + 1);
          mAdapter.notifyItemChanged(index);
          renderComplete(!mSetItemModel.canSelectMore());
        } else {
          ToastUtil.showNegativeIconToast(getContext(), R.string.msg_emenu_set_food_cannot_select_more);
        }
      }

      @Override
      public void onDecreaseClick(int index) {
        if (mSetItemModel == null) {
          return;
        }

        SetFoodDetailModel.SetItemModel.FoodItemModel food = mSetItemModel.getItems().get(index);
        Log.v(LOG_TAG, "onDecreaseClick(): food = " + food);

        // Counts never go below zero, so a press at zero changes nothing.
        if (food.getOrderedNumber() > 0) {
          food.setOrderedNumber(food.getOrderedNumber() - 1);
          mAdapter.notifyItemChanged(index);
          // After a removal the indicator is set to not complete directly, without asking the
          // model.
          renderComplete(false);
        }
      }
    });

    // Foods scroll horizontally inside each group.
    mRvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    mRvList.setAdapter(mAdapter);
  }

  private void renderComplete(boolean complete) {
    mTvComplete.setText(complete ?
        R.string.caption_emenu_food_set_complete : R.string.caption_emenu_food_set_not_complete);
    mTvComplete.setTextColor(complete ? mCompleteColor : mIncompleteColor);
  }
}
