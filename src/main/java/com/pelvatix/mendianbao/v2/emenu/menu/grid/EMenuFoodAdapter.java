/*
 * Feeds a RecyclerView with menu rows: types 0 and 1 are fixed three-food pages, and type 2 is a
 * row of up to three containers. setRows supplies the rows along with the order session that is
 * passed to every rendered food view. getItemViewType picks the layout from each row's type,
 * onCreateViewHolder inflates it, and onBindViewHolder fills it. Clicks from every food view go to
 * one inner listener, which forwards them to whatever listener the caller has set.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.grid;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuRowModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuOrderSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class EMenuFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final String LOG_TAG = "EMenuFoodAdapter";

  private List<EMenuRowModel> mRows;

  /**
   * One internal listener is handed to every food view, so a listener set or replaced later also
   * reaches views already on screen.
   */
  private FoodClickListener mListenerInternal = new FoodClickListener();
  private OnFoodClickListener mListener;

  private EMenuOrderSession mEMenuOrderSession;

  /**
   * -1 marks the parent size as unread. It is captured at the first onCreateViewHolder and reused
   * afterwards, so a later resize of the list does not change the row height.
   */
  private int mParentHeight = -1;
  private int mParentWidth = -1;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (mParentHeight < 0 || mParentWidth < 0) {
      mParentHeight = parent.getHeight();
      mParentWidth = parent.getWidth();
    }
    // Each row is half the list's height, so two rows fill it; a 1200 px tall list gives 600 px
    // rows. The page layouts keep their own size.
    final int rowHeight = mParentHeight / 2;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view;
    // Types 0 and 1 differ only in arrangement: big food then two small, or two small then big.
    switch (viewType) {
      case 0: {
        view = inflater.inflate(R.layout.item_emenu_page_bss, parent, false);
        return new PageViewHolder(view);
      }
      case 1: {
        view = inflater.inflate(R.layout.item_emenu_page_ssb, parent, false);
        return new PageViewHolder(view);
      }
      case 2: // Fall-through
      default: {
        view = inflater.inflate(R.layout.item_emenu_row, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, rowHeight));
        return new RowViewHolder(view);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The row type doubles as the view type, so RecyclerView only recycles a holder into a row of
    // the same type.
    return mRows.get(position).getType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Log.v(LOG_TAG, "onBindViewHolder(): position = " + position);
    switch (holder.getItemViewType()) {
      case 0: // Fall-through
      case 1:
        renderPage((PageViewHolder) holder, position);
        break;
      case 2:
        renderRow((RowViewHolder) holder, position);
        break;
      default:
        break;
    }
  }

  private void renderPage(PageViewHolder holder, int position) {
    EMenuRowModel rowModel = mRows.get(position);
    List<EMenuFoodModel> foods = rowModel.getFoods();
    // Foods are taken in list order and placed to match the layout, so a page row needs at least
    // three foods or get throws IndexOutOfBoundsException.
    if (rowModel.getType() == 0) {
      holder.mFvBig.renderFood(foods.get(0), mEMenuOrderSession);
      holder.mFvSmallTop.renderFood(foods.get(1), mEMenuOrderSession);
      holder.mFvSmallBottom.renderFood(foods.get(2), mEMenuOrderSession);
    } else {
      holder.mFvSmallTop.renderFood(foods.get(0), mEMenuOrderSession);
      holder.mFvSmallBottom.renderFood(foods.get(1), mEMenuOrderSession);
      holder.mFvBig.renderFood(foods.get(2), mEMenuOrderSession);
    }
  }

  private void renderRow(RowViewHolder holder, int position) {
    // A recycled holder still holds views from its previous row, so its containers are emptied
    // before being refilled.
    holder.clear();
    EMenuRowModel rowModel = mRows.get(position);
    // Populate food data
    Iterator<ViewGroup> containers = holder.getContainers().iterator();
    List<EMenuFoodModel> singlePortionFoods = new ArrayList<>(3);
    for (EMenuFoodModel food: rowModel.getFoods()) {
      // A size 3 food takes a whole container by itself, while size 1 foods are grouped three to a
      // stack. Foods of any other size are skipped.
      if (food.getSize() == 3) {
        if (containers.hasNext()) {
          FoodView foodView = new FoodView(holder.itemView.getContext());
          foodView.renderFood(food, mEMenuOrderSession);
          foodView.setOnFoodClickListener(mListenerInternal);
          ViewGroup container = containers.next();
          container.addView(foodView);
          container.setVisibility(View.VISIBLE);
        }
      } // End IF triple-portion food
      else if (food.getSize() == 1) {
        singlePortionFoods.add(food);
        if (singlePortionFoods.size() == 3) {
          if (containers.hasNext()) {
            FoodStackView foodStackView = new FoodStackView(holder.itemView.getContext());
            foodStackView.render(singlePortionFoods, mEMenuOrderSession);
            foodStackView.setOnFoodClickListener(mListenerInternal);
            ViewGroup container = containers.next();
            container.addView(foodStackView);
            container.setVisibility(View.VISIBLE);
          }
          // A new list is started rather than clearing the old one, so the list just given to the
          // stack is not changed afterwards.
          singlePortionFoods = new ArrayList<>();
        }
      } // End IF single-portion food
    } // End FOR each food in the row

    // Add stack of foods with remaining single-portion foods
    if (!singlePortionFoods.isEmpty()) {
      if (containers.hasNext()) {
        FoodStackView foodStackView = new FoodStackView(holder.itemView.getContext());
        foodStackView.render(singlePortionFoods, mEMenuOrderSession);
        foodStackView.setOnFoodClickListener(mListenerInternal);
        ViewGroup container = containers.next();
        container.addView(foodStackView);
        container.setVisibility(View.VISIBLE);
      }
    }

    // Hide any remaining container while keeping its space in the layout
    while (containers.hasNext()) {
      containers.next().setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    // Zero until setRows is called, so the list shows nothing before data arrives.
    return mRows == null ? 0 : mRows.size();
  }

  /**
   * The list is kept as given, not copied, so changing it without calling setRows again leaves the
   * adapter out of step. notifyDataSetChanged rebinds every row with the new session.
   */
  public void setRows(List<EMenuRowModel> rows, EMenuOrderSession orderSession) {
    mRows = rows;
    mEMenuOrderSession = orderSession;
    notifyDataSetChanged();
  }

  public void setOnFoodClickListener(OnFoodClickListener listener) {
    this.mListener = listener;
  }

  private class FoodClickListener implements OnFoodClickListener {
    @Override
    public void onImageClick(EMenuFoodModel food) {
      if (mListener != null) {
        mListener.onImageClick(food);
      }
    }
    @Override
    public void onOrderFoodChanged() {
      if (mListener != null) {
        mListener.onOrderFoodChanged();
      }
    }
  }

  class RowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.vg_emenu_food_row_container_left) ViewGroup mVgLeft;
    @BindView(R.id.vg_emenu_food_row_container_middle) ViewGroup mVgMiddle;
    @BindView(R.id.vg_emenu_food_row_container_right) ViewGroup mVgRight;
    RowViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
    /**
     * Only removes children; renderRow sets each container's visibility again afterwards.
     */
    private void clear() {
      mVgLeft.removeAllViews();
      mVgMiddle.removeAllViews();
      mVgRight.removeAllViews();
    }
    /**
     * This order sets the fill order in renderRow: left, middle, right.
     */
    private List<ViewGroup> getContainers() {
      return Arrays.asList(mVgLeft, mVgMiddle, mVgRight);
    }
  }

  class PageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fv_emenu_food_page_item_big) FoodView mFvBig;
    @BindView(R.id.fv_emenu_food_page_item_small_top) FoodView mFvSmallTop;
    @BindView(R.id.fv_emenu_food_page_item_small_bottom) FoodView mFvSmallBottom;
    PageViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Page food views are fixed, so their listeners are attached once here, whereas row views
      // get theirs each time renderRow creates them.
      mFvBig.setOnFoodClickListener(mListenerInternal);
      mFvSmallTop.setOnFoodClickListener(mListenerInternal);
      mFvSmallBottom.setOnFoodClickListener(mListenerInternal);
    }
  }
}
