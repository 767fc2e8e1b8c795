/*
 * Shows a set meal's chosen items as a list that mixes header rows, which state a category's
 * selection rule, with rows for single picks. Callers pass the rows in with setSelectedFoods and a
 * listener with setOnSelectedFoodClickListener. onBindViewHolder draws each row from its
 * SelectedFoodModel. The holder's row click and the delete icon click look the model up again and
 * report it to the listener, and header rows never reach the listener. The list is kept by
 * reference, so changing it must be followed by the usual RecyclerView notify calls.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodset;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.MarqueeTextView;
import com.pelvatix.mendianbao.v2.mdbpos.util.ValueUtil;

import java.util.List;

public class FoodSetSelectedAdapter extends RecyclerView.Adapter<FoodSetSelectedAdapter.ViewHolder> {

    /**
     * Null counts as an empty list, since getItemCount then returns 0.
     */
    private List<SelectedFoodModel> mSelectedFoods;

    private OnSelectedFoodClickListener mListener;
    /**
     * Stays -1 until setSelectedPosition first runs, and only that method reads it.
     */
    private int mSelectedPosition = -1;

    public interface OnSelectedFoodClickListener {
        void onDelClick(SelectedFoodModel item,int position);

        void onSelectedFoodClick(SelectedFoodModel item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_order_food_set_selected, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SelectedFoodModel model = mSelectedFoods.get(position);
        Context context = holder.itemView.getContext();
        // Header row: the name shows the category plus its rule text, and the modifiable label and
        // both icons are hidden.
        if (model.isCategoryName()) {
            String categoryName = model.getCategoryName();
            int selectCount = model.getSelectCount();
            String text;
            // For a fixed-count category the rule is formatted with the total count, then the
            // select count; for example, totalCount 5 and selectCount 2 pass "5" and "2".
            if (!model.isArbitrarily()) {
                 text = categoryName + String.format(context.getString(R.string.caption_menu_grid_food_set_select_rule)
                        , String.valueOf(model.getTotalCount()), String.valueOf(selectCount));
            } else {
                // A select count of 999 is shown as 0, and any other value is passed through
                // unchanged.
                if(model.getSelectCount() == 999)
                    selectCount = 0;
                text = categoryName + String.format(context.getString(R.string.caption_menu_grid_food_set_arbitrarily_select_number),
                        String.valueOf(selectCount));
            }
            holder.mTvName.setText(text);
            holder.mTvName.setTextColor(ContextCompat.getColorStateList(context, R.color.theme_text_light));
            holder.mTvModifiable.setVisibility(View.INVISIBLE);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.ivAdd.setVisibility(View.GONE);

        } else {
            SetFoodDetailModel.SetItemModel.FoodItemModel selected = model.getSelected();
            String itemText;
            // A slot with nothing picked yet shows the add prompt in the accent colour, plus the
            // add icon. A pick shows its name, its number without trailing zeros and its unit, all
            // in the configured language.
            if (selected == null) {
                itemText = context.getString(R.string.caption_menu_grid_food_set_arbitrarily_add_food);
                holder.mTvName.setTextColor(ContextCompat.getColorStateList(context, R.color.theme_text_accent));
                holder.ivAdd.setVisibility(View.VISIBLE);
            } else {
                itemText = String.format(context.getString(R.string.caption_menu_grid_food_set_item_name),
                        selected.getFoodName(App.getMdbConfig().getLangIndex()),
                        ValueUtil.stripTrailingZeros(selected.getNumber()), selected.getUnit(App.getMdbConfig().getLangIndex()));
                holder.mTvName.setTextColor(ContextCompat.getColorStateList(context, R.color.theme_text_title));
                holder.ivAdd.setVisibility(View.GONE);
            }
            ViewUtil.renderHtml(holder.mTvName, itemText);
            holder.mTvModifiable.setVisibility(View.VISIBLE);
            // The modifiable label is hidden for arbitrary categories. Otherwise a modifiable
            // value of 0 selects the unmodifiable caption, and any other value selects the
            // modifiable one.
            if (model.isArbitrarily()) {
                holder.mTvModifiable.setVisibility(View.GONE);
            } else {
                holder.mTvModifiable.setVisibility(View.VISIBLE);
                holder.mTvModifiable.setText(model.getModifiable() == 0 ? R.string.caption_menu_grid_food_set_unmodifiable
                        : R.string.caption_menu_grid_food_set_modifiable);
            }
            // The listener captures the position from bind time, so it checks again that the index
            // is still inside the list and is not a header before it calls onDelClick.
            holder.ivDel.setOnClickListener(v -> {
                if (mSelectedFoods == null || position >= mSelectedFoods.size()) {
                    return;
                }
                SelectedFoodModel item = mSelectedFoods.get(position);
                if(item.isCategoryName()) return;
                if (mListener != null) {
                    mListener.onDelClick(item,position);
                }
            });
        }
        // Runs for both row kinds. Header models hold no pick, so the delete icon shows only on
        // arbitrary-category rows that have a pick, and this overrides the earlier header setting.
        holder.itemView.setSelected(model.getIsSelected());
        if (model.isArbitrarily() && (model.getSelected() != null)) {
            holder.ivDel.setVisibility(View.VISIBLE);
        } else {
            holder.ivDel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mSelectedFoods == null ? 0 : mSelectedFoods.size();
    }

    public void setSelectedFoods(List<SelectedFoodModel> selectedFoods) {
        this.mSelectedFoods = selectedFoods;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_food_set_selected_name)
        MarqueeTextView mTvName;
        @BindView(R.id.tv_food_set_modifiable)
        TextView mTvModifiable;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Row clicks use the holder's current adapter position, and ignore rows that are
            // detached, past the end of the list, or headers.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (mSelectedFoods == null || position == RecyclerView.NO_POSITION || position >= outer().mSelectedFoods.size()) {
                    return;
                }
                SelectedFoodModel item = mSelectedFoods.get(position);
                if(item.isCategoryName()) return;
                if (mListener != null) {
                    mListener.onSelectedFoodClick(item);
                }
            });
        }

        private FoodSetSelectedAdapter outer() {
            return FoodSetSelectedAdapter.this;
        }
    }


    public void setOnSelectedFoodClickListener(OnSelectedFoodClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Redraws both the previously selected row and the new one; on the first call the old index is
     * -1.
     */
    public void setSelectedPosition(int postion){
        int oldPosition = mSelectedPosition;
        mSelectedPosition = postion;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mSelectedPosition);
    }
}
