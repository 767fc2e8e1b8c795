/*
 * Renders a paged grid of foods in which each real cell shows a name, a price, an optional VIP
 * price, one corner label and a sold-out state. Positions that the base adapter binds as dummies
 * are hidden but keep their space. setFoodCollection and setSoldOuts replace the data and rebind
 * every cell through notifyDataSetChanged. Prices come from the sale-price index held in
 * mfoodSalePrice. Clicks map the layout position to an index in the food list and reach the
 * listener only for real items.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.placeorder.misc.pagedlist.PagedAdapter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PagedMenuAdapter extends PagedAdapter<PagedMenuAdapter.ViewHolder> {

	private static final String LOG_TAG = "PagedMenuAdapter";

	/**
	 * Remaining quantities at or above this value are not shown. For example, a quantity of 999 is
	 * displayed, while 1000 hides the count.
	 */
	private static final BigDecimal SHOW_SOLD_OUT_QUANTITY_THRESHOLD = new BigDecimal(1000);

	private OnItemClickListener mListener;

	private List<FoodModel> mFoods;
	private SoldOutBundleModel mSoldOuts;
	/**
	 * Read once from the current order when the adapter is built. After that, only the
	 * two-argument setFoodCollection changes it, and it is passed to every FoodUnitModel.getPrice
	 * call.
	 */
	private int mfoodSalePrice = OrderCenter.getInstance().getOrder().getFoodSalePrice();

	private Drawable mIconNew;
	private Drawable mIconRecommended;
	private Drawable mIconSpecialty;
	private Drawable mIconSet;
	private Drawable mIconTemp;
	private Drawable mIconSoldOut;
	private Drawable mIconPreSoldOut;


	/**
	 * pageSize and leastRemainItems go to PagedAdapter. The label drawables are loaded once here
	 * and shared by all holders.
	 */
	public PagedMenuAdapter(int pageSize, int leastRemainItems) {
		super(pageSize, leastRemainItems);

		mIconNew = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_new);
		mIconRecommended = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_recommended);
		mIconSpecialty = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_specialty);
		mIconSet = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_set);
		mIconTemp = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_temp);
		mIconSoldOut = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_sold_out);
		mIconPreSoldOut = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_menu_grid_item_pre_sold_out);
	}

	@Override
	public ViewHolder createHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public int getRealItemCount() {
		// mFoods stays null until setFoodCollection is first called, so the count is 0 before
		// then.
		return mFoods == null ? 0 : mFoods.size();
	}

	@Override
	public void bindRealViewHolder(ViewHolder holder, int realItemPosition) {
		FoodModel food = mFoods.get(realItemPosition);

		// Visibility must be restored because a recycled holder may last have been bound as a
		// dummy and left INVISIBLE.
		holder.mFlContainer.setVisibility(View.VISIBLE);

		renderFoodInfo(food, holder);
		renderCornerLabel(food, holder);
		renderSoldOut(food, holder);
	}

	@Override
	public void bindDummyViewHolder(ViewHolder holder, int dummyPosition) {
		// INVISIBLE rather than GONE keeps the cell's space, so the grid keeps its layout.
		holder.mFlContainer.setVisibility(View.INVISIBLE);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mListener = listener;
	}

	public void setFoodCollection(Collection<FoodModel> foodCollection) {
		if (foodCollection != null) {
			validateTableCollection(foodCollection);
			// The caller must pass a List, because any other Collection fails this cast. The list
			// is kept by reference.
			mFoods = (List<FoodModel>) foodCollection;
			notifyDataSetChanged();
		} else {
			// A null collection becomes an empty list, so getRealItemCount returns 0 and no real
			// cells are bound.
			mFoods = Collections.emptyList();
			notifyDataSetChanged();
		}
	}

	public void setFoodCollection(Collection<FoodModel> foodCollection, int salePrice) {

		// The price index is set before the rebind so that the refreshed cells already use it.
		mfoodSalePrice = salePrice;

		if (foodCollection != null) {
			validateTableCollection(foodCollection);
			mFoods = (List<FoodModel>) foodCollection;
			notifyDataSetChanged();
		} else {
			mFoods = Collections.emptyList();
			notifyDataSetChanged();
		}
	}
	
	public void setSoldOuts(SoldOutBundleModel soldOuts) {
		// Passing null hides every sold-out mark on the next rebind.
		mSoldOuts = soldOuts;
		notifyDataSetChanged();
	}

	private void validateTableCollection(Collection<FoodModel> collection) {
		if (collection == null) {
			throw new IllegalArgumentException("The collection cannot be null");
		}
	}

	private void renderFoodInfo(FoodModel food, ViewHolder holder) {
		holder.mTvName.setText(food.getFoodName(App.getMdbConfig().getLangIndex()));

		final List<FoodUnitModel> units = food.getUnits();

		// A food with no units gets a blank price and a hidden VIP row instead of failing.
		if (units == null || units.isEmpty()) {
			Log.e(LOG_TAG, "renderFoodInfo(): No unit on food " + food);
			holder.mTvPrice.setText("");
			holder.rlVipPrice.setVisibility(View.GONE);
			return;
		}

		if (units.size() == 1) {
			FoodUnitModel unit = food.getUnits().get(0);
			// With exactly one unit, the cell shows that unit's price together with its unit name.
			final BigDecimal price = unit.getPrice(mfoodSalePrice);
			final String priceText = String.format(holder.itemView.getContext().getString(R.string.caption_menu_grid_price),
					ValueUtil.stripTrailingZeros(price), unit.getUnit(App.getMdbConfig().getLangIndex()));

			ViewUtil.renderHtml(holder.mTvPrice, priceText);

			if (unit.hasValidVipPrice()) {
				// The VIP text is the currency symbol, then the VIP price, "/", and the unit name.
				holder.tvVipPrice.setText(ValueUtil.getCurrencySymbol() + ValueUtil.stripTrailingZeros(unit.getVipPrice()) + "/" + unit.getUnit(App.getMdbConfig().getLangIndex()));
				holder.rlVipPrice.setVisibility(View.VISIBLE);
			} else {
				holder.rlVipPrice.setVisibility(View.GONE);
			}
		} else {
			// With several units, the cell shows the lowest-priced unit's price. If
			// getMinPriceUnit returns null, 0 is shown.
			final BigDecimal minPrice = food.getMinPriceUnit() == null ? BigDecimal.ZERO : food.getMinPriceUnit().getPrice(mfoodSalePrice);
			final String priceText = String.format(holder.itemView.getContext().getString(R.string.caption_menu_grid_multi_price),
					ValueUtil.stripTrailingZeros(minPrice));

			ViewUtil.renderHtml(holder.mTvPrice, priceText);

			FoodUnitModel minPriceUnit = food.getMinPriceUnit();

			if (minPriceUnit != null && minPriceUnit.hasValidVipPrice()) {
				// The multi-unit VIP text wraps the lowest-priced unit's VIP price in the
				// initial-price caption, with no unit name.
				holder.tvVipPrice.setText(String.format(holder.itemView.getContext().getString(R.string.caption_emenu_food_price_initial), ValueUtil.getCurrencySymbol() + ValueUtil.stripTrailingZeros(minPriceUnit.getVipPrice())));
				holder.rlVipPrice.setVisibility(View.VISIBLE);
			} else {
				holder.rlVipPrice.setVisibility(View.GONE);
			}
		}
	}

	private void renderCornerLabel(FoodModel food, ViewHolder holder) {

		Drawable specialtyDrawable = null;

		// Code "J" maps to recommended, "X" to new and "Z" to specialty. An empty or unknown code
		// leaves no icon.
		if (!TextUtils.isEmpty(food.getZxj())) {
			switch (food.getZxj()) {
				case "J":
					specialtyDrawable = mIconRecommended;
					break;

				case "X":
					specialtyDrawable = mIconNew;
					break;

				case "Z":
					specialtyDrawable = mIconSpecialty;
					break;

				default:
					break;
			}
		}

		// Temp outranks set, and set outranks the code. For example, a temp food that is also a
		// set with code "J" gets the temp icon.
		final Drawable setDrawable = food.isSetFood() ? mIconSet : specialtyDrawable;
		final Drawable tempDrawable = food.isTempFood() ? mIconTemp : setDrawable;

		// A null drawable clears any label left over from a recycled holder.
		holder.mIvLabel.setImageDrawable(tempDrawable);
	}

	private void renderSoldOut(FoodModel food, ViewHolder holder) {
		// Without sold-out data or without units, both sold-out views are hidden.
		if (mSoldOuts == null || food.getUnits() == null) {
			hideSoldOut(holder);
			return;
		}

		// Single unit food
		if (food.getUnits().size() == 1) {
			FoodUnitModel unit = food.getUnits().get(0);

			// No entry for this food and unit means the item is not tracked, so both views are
			// hidden.
			SoldOutModel soldOut = mSoldOuts.getSoldOut(food, unit);
			if (soldOut != null) {
				final BigDecimal qty = soldOut.getQty();

				// The count is hidden when no quantity is known or when it reaches the threshold.
				if (qty == null || qty.compareTo(SHOW_SOLD_OUT_QUANTITY_THRESHOLD) >= 0) {
					holder.mTvSoldOutRemain.setVisibility(View.GONE);
				} else {
					holder.mTvSoldOutRemain.setVisibility(View.VISIBLE);
					holder.mTvSoldOutRemain.setText(ValueUtil.stripTrailingZeros(qty));
				}

				// The sold-out flag takes precedence. Otherwise, a quantity of 10 or less shows
				// the pre-sold-out icon: 10 shows it along with the count "10", while 11 shows
				// only the count.
				if (soldOut.isSoldOut()) {
					holder.mIvSoldOutLabel.setVisibility(View.VISIBLE);
					holder.mIvSoldOutLabel.setImageDrawable(mIconSoldOut);
				} else if (qty != null && qty.compareTo(BigDecimal.TEN) <= 0) {
					holder.mIvSoldOutLabel.setVisibility(View.VISIBLE);
					holder.mIvSoldOutLabel.setImageDrawable(mIconPreSoldOut);
				} else {
					holder.mIvSoldOutLabel.setVisibility(View.GONE);
				}
			} else {
				hideSoldOut(holder);
			}

			// The return keeps single-unit foods out of the multi-unit logic below.
			return;
		}

		// Multi unit food
		holder.mTvSoldOutRemain.setVisibility(View.GONE);

		// For multi-unit foods the label appears only if every unit has an entry marked sold out.
		// With an empty unit list the loop never runs, so the sold-out icon is shown.
		boolean allSoldOut = true;
		for (FoodUnitModel unit : food.getUnits()) {
			SoldOutModel soldOut = mSoldOuts.getSoldOut(food, unit);

			if (soldOut == null || !soldOut.isSoldOut()) {
				allSoldOut = false;
				// The first unit that is not sold out settles the result.
				break;
			}
		}

		if (allSoldOut) {
			holder.mIvSoldOutLabel.setVisibility(View.VISIBLE);
			holder.mIvSoldOutLabel.setImageDrawable(mIconSoldOut);
		} else {
			holder.mIvSoldOutLabel.setVisibility(View.GONE);
		}
	}

	private void hideSoldOut(ViewHolder holder) {
		holder.mIvSoldOutLabel.setVisibility(View.GONE);
		holder.mTvSoldOutRemain.setVisibility(View.GONE);
	}

	/**
	 * Field views are filled by ButterKnife.bind in the constructor and cleared by the matching
	 * binding class's unbind().
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.fl_food_container) FrameLayout mFlContainer;
		@BindView(R.id.iv_food_label) ImageView mIvLabel;
		@BindView(R.id.tv_food_name) TextView mTvName;
		@BindView(R.id.tv_food_price) TextView mTvPrice;
		@BindView(R.id.iv_food_sold_out_label) ImageView mIvSoldOutLabel;
		@BindView(R.id.tv_food_sold_out_remain) TextView mTvSoldOutRemain;
		@BindView(R.id.rlVipPrice) RelativeLayout rlVipPrice;
		@BindView(R.id.tvVipPrice) TextView tvVipPrice;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			mFlContainer.setOnClickListener(v -> {
				// The inherited getIndexOfPosition turns the layout position into an index into
				// mFoods. The check below drops indexes at or beyond the real count and ignores
				// clicks when no listener is set.
				final int realItemPosition = getIndexOfPosition(getLayoutPosition());

				if (realItemPosition < getRealItemCount() &&
						mListener != null) {

					mListener.onItemClick(realItemPosition);
				}
			});
		}
	}

	/**
	 * Receives the index into the current food list, not the adapter position.
	 */
	public interface OnItemClickListener {
		void onItemClick(int realItemPosition);
	}
}
