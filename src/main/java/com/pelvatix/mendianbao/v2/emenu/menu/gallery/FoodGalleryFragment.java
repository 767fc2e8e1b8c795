/*
 * Shows the foods that have detail images as a swipeable gallery, one image page per food,
 * starting at the position given to newInstance. The host activity must supply navigation and the
 * menu data; both are taken at attach time and dropped at detach. Once the view exists, init reads
 * the order session and food list, builds the pager and renders the starting food. Every page
 * change updates mCurrentFood and redraws the title, price and quantity controls. Quantity changes
 * go through EMenuOrderSession, and the on-screen value is updated only from its results.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.emenu.menu.ChangeQuantityPopupWindow;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuDataSource;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuNavigator;
import com.pelvatix.mendianbao.v2.emenu.menu.modify.EMenuAddFoodDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.modify.foodset.EMenuFoodSetDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuModifyFoodQuantityResult;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuOrderSession;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class FoodGalleryFragment extends BaseFragment {

  private static final String LOG_TAG = FoodGalleryFragment.class.getSimpleName();

  /**
   * Bundle key for the starting page index, which is written by newInstance and read in onCreate.
   */
  private static final String ARG_INITIAL_POSITION = "initial_position";

  @BindView(R.id.tv_emenu_header_title)
  TextView mTvTitle;

  @BindView(R.id.btn_emenu_header_search)
  ImageButton mBtnSearch;

  @BindView(R.id.rv_emenu_gallery_pager)
  ViewPager mVpPager;

  @BindView(R.id.btn_emenu_gallery_food_select)
  Button mBtnFoodSelect;

  @BindView(R.id.tv_emenu_gallery_price)
  TextView mTvPrice;

  @BindView(R.id.qsv_emenu_gallery_quantity)
  QuantitySelectView mQsvQuantitySelect;

  private ScreenSlidePagerAdapter mAdapter;

  private EMenuNavigator mEMenuNavigator;

  private EMenuDataSource mEMenuDataSource;

  /**
   * Filled in init and used by every quantity and selection action on the current food.
   */
  EMenuOrderSession mEMenuOrderSession;

  /**
   * Starts empty so the range checks in onBackClick, getCurrentItem and getCount stay valid before
   * init or after init returns early.
   */
  private List<EMenuFoodModel> mFoodList = Collections.emptyList();

  private int mInitialPosition;

  /**
   * The food on the visible page, set by the first render and by each page selection.
   */
  FoodModel mCurrentFood;

  /**
   * The position travels in the fragment arguments, so it is still available when the system
   * recreates the fragment from its saved state.
   */
  public static FoodGalleryFragment newInstance(int position) {
    Log.v(LOG_TAG, "newInstance(): position = " + position);
    FoodGalleryFragment fragment = new FoodGalleryFragment();

    Bundle args = new Bundle();
    args.putInt(ARG_INITIAL_POSITION, position);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Fails at attach time if the host lacks either interface, rather than at the first click.
    if (!(context instanceof EMenuNavigator)) {
      throw new RuntimeException(context.toString() + " must implement EMenuNavigator.");
    }
    mEMenuNavigator = (EMenuNavigator) context;

    if (!(context instanceof EMenuDataSource)) {
      throw new RuntimeException(context.toString() + " must implement EMenuDataSource.");
    }
    mEMenuDataSource  = (EMenuDataSource) context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, mInitialPosition stays 0 and the gallery opens on the first food.
    if (getArguments() != null) {
      mInitialPosition = getArguments().getInt(ARG_INITIAL_POSITION);
      Log.v(LOG_TAG, "onCreate(): mInitialPosition = " + mInitialPosition);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_emenu_gallery, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the host references after detach lets onBackClick's null check skip navigation once
    // the fragment is gone.
    mEMenuNavigator = null;
    mEMenuDataSource = null;
  }

  @OnClick(R.id.btn_emenu_header_back)
  void onBackClick() {
    if (mEMenuNavigator != null) {
      int current = mVpPager.getCurrentItem();
      Log.v(LOG_TAG, "onBackClick(): current = " + current);
      // The pager index is checked against the list; with an empty list the size is 0, so nothing
      // is shown.
      if (current >= 0 && current < mFoodList.size()) {
        EMenuFoodModel foodModel = mFoodList.get(current);
        mEMenuNavigator.showGrid(foodModel);
      }
    }
  }

  @OnClick(R.id.btn_emenu_header_cart)
  void onCartClick() {
    mEMenuNavigator.showCart();
  }

  @OnClick(R.id.btn_emenu_gallery_food_select)
  void onSelectClick() {
    // Set foods open the food-set dialog, which takes the underlying OrderSession; other foods
    // open the add-food dialog, which takes the EMenu session.
    if (mCurrentFood.isSetFood()) {
      EMenuFoodSetDialog dialog =
          new EMenuFoodSetDialog(getContext(), mEMenuOrderSession.getOrderSession(), mCurrentFood);
      dialog.show();
    } else {
      EMenuAddFoodDialog dialog =
          new EMenuAddFoodDialog(getContext(), mCurrentFood, mEMenuOrderSession);
      dialog.show();
    }
  }

  /**
   * Returns null when the pager index is outside the food list, for example when the list is
   * empty.
   */
  public EMenuFoodModel getCurrentItem() {
    int current = mVpPager.getCurrentItem();
    if (current >= 0 && current < mFoodList.size()) {
      return mFoodList.get(current);
    }
    return null;
  }

  private void init() {
    // If either source is missing, no adapter or listeners are installed and mFoodList stays
    // empty.
    if (mEMenuDataSource.getEMenuOrderSession() == null ||
        mEMenuDataSource.getEMenuLayout() == null) {
      return;
    }

    mEMenuOrderSession = mEMenuDataSource.getEMenuOrderSession();

    // Pager indexes count only foods with a detail image, so the initial position must index this
    // filtered list, not the whole menu.
    mFoodList = mEMenuDataSource.getEMenuLayout().getFoodsWithDetailImage();
    Log.v(LOG_TAG, "init(): mFoodList = " + mFoodList.size());

    initView();
  }

  private void initView() {
    mBtnSearch.setVisibility(View.GONE);

    // Uses the child fragment manager because the pages are fragments nested inside this fragment.
    mAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
    mVpPager.setAdapter(mAdapter);
    mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        Log.v(LOG_TAG, "onPageSelected(): position = " + position);
        // Keeps mCurrentFood in step with the visible page, so the select and quantity handlers
        // always act on the food being shown.
        mCurrentFood = mFoodList.get(position).getFoodModel();
        renderFood(mCurrentFood);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    mQsvQuantitySelect.setOnButtonClickListener(new QuantitySelectView.OnButtonClickListener() {
      @Override
      public void onIncreaseClick() {
        // Increase stops at 999; from 998 one tap reaches 999, and further taps change nothing.
        BigDecimal maxValue = new BigDecimal(999);
        if (mQsvQuantitySelect.getValue().compareTo(maxValue) >= 0) {
          return;
        }

        EMenuModifyFoodQuantityResult result =
            mEMenuOrderSession.increaseFoodQuantity(mCurrentFood);

        // On success the selector shows the quantity the session returns rather than the old value
        // plus one; on failure it keeps its current value.
        if (result.isSuccess()) {
          mQsvQuantitySelect.setValue(result.getQuantity());
        }
      }

      @Override
      public void onDecreaseClick() {
        // No lower bound is checked here; the session's result decides whether the decrease
        // applies.
        EMenuModifyFoodQuantityResult result =
            mEMenuOrderSession.decreaseFoodQuantity(mCurrentFood);

        if (result.isSuccess()) {
          mQsvQuantitySelect.setValue(result.getQuantity());
        }
      }

      @Override
      public void onChangeQuantityClick() {
        ChangeQuantityPopupWindow popupWindow =
            new ChangeQuantityPopupWindow(App.getContext(), mQsvQuantitySelect.getValue(),
                mCurrentFood, 1, mEMenuOrderSession);
        // The popup opens below the quantity selector, aligned to its start edge, and its
        // confirmed quantity is written back to the selector.
        PopupWindowCompat.showAsDropDown(popupWindow, mQsvQuantitySelect, 0, 0, Gravity.START);

        popupWindow.setOnConfirmListener(quantity -> {
          mQsvQuantitySelect.setValue(quantity);
        });
      }
    });

    // The explicit render is needed because on a fresh pager, selecting page 0 is no change and
    // fires no onPageSelected; the empty check also keeps get from throwing when there are no
    // foods.
    if (!mFoodList.isEmpty()) {
      mVpPager.setCurrentItem(mInitialPosition);
      mCurrentFood = mFoodList.get(mInitialPosition).getFoodModel();
      renderFood(mCurrentFood);
    }
  }

  private void renderFood(FoodModel food) {
    Log.v(LOG_TAG, "renderFood(): food = " + food.getFoodName());
    mTvTitle.setText(food.getFoodName(App.getMdbConfig().getLangIndex()));
    // For multi-unit foods, the select button replaces the quantity selector, and the price comes
    // from the unit with the lowest price, taking the order's food sale price into account.
    if (food.hasMultipleUnit()) {
      mQsvQuantitySelect.setVisibility(View.GONE);
      mBtnFoodSelect.setVisibility(View.VISIBLE);

      String priceHtml = String.format(getString(R.string.caption_emenu_vip_price_inline),
          ValueUtil.stripTrailingZeros(
              food.getMinPriceUnit().getPrice(mEMenuOrderSession.getOrder().getFoodSalePrice())),
          ValueUtil.stripTrailingZeros(food.getMinPriceUnit().getVipPrice()));
      ViewUtil.renderHtml(mTvPrice, priceHtml);
    } else {
      // For single-unit foods, the selector starts at the quantity the sold-out manager reports as
      // pending for this food's unit key.
      BigDecimal quantity =
          App.getMdbService().getSoldOutManager().getPendingQuantity(food.getFoodUnitKey());
      Log.v(LOG_TAG, "renderFood(): quantity = " + quantity);
      mQsvQuantitySelect.setValue(quantity);

      mQsvQuantitySelect.setVisibility(View.VISIBLE);
      mBtnFoodSelect.setVisibility(View.GONE);

      FoodUnitModel unit = food.getMinPriceUnit();
      // With no lowest-price unit, the price text is not updated and keeps whatever it showed
      // before.
      if (unit != null) {
        String priceHtml;
        priceHtml = String.format(getString(R.string.caption_emenu_vip_price_inline),
            ValueUtil
                .stripTrailingZeros(unit.getPrice(mEMenuOrderSession.getOrder().getFoodSalePrice())),
            ValueUtil.stripTrailingZeros(unit.getVipPrice()));

        ViewUtil.renderHtml(mTvPrice, priceHtml);
      }
    }
  }

  /**
   * A FragmentStatePagerAdapter saves and destroys page fragments as they move offscreen, so a
   * long gallery keeps only nearby image pages in memory.
   */
  private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    ScreenSlidePagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
      EMenuFoodModel food = mFoodList.get(position);
      Log.v(LOG_TAG, "getItem(): position = " + position + ", EMenuFoodModel = " + food);
      // Each page gets the food's detail image URL and its click alert message.
      return FoodGalleryImageFragment.newInstance(food.getDetailImageUrl(),
          food.getFoodModel().getClickAlertMess());
    }

    @Override
    public int getCount() {
      return mFoodList != null ? mFoodList.size() : 0;
    }
  }
}
