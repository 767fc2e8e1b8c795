/*
 * Shows the foods chosen for a promotion as a RecyclerView list, one row per food with its name,
 * its unit and a delete button. The caller hands over the list through setFoods, which redraws
 * every row, and each row reads the list when it is bound. A delete tap is reported by position to
 * the registered OnRemoveClickListener. The adapter never changes the data itself, so the listener
 * must update the list and call setFoods again.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion.foodselect;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.List;

public class SelectedFoodAdapter extends RecyclerView.Adapter<SelectedFoodAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; null counts as an empty list.
     */
    private List<ExecuteV2Model.SelectFoodList.OptionalFood> mFoods;
    private OnRemoveClickListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_place_order_food_promotion_selected_food, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExecuteV2Model.SelectFoodList.OptionalFood food = mFoods.get(position);
        holder.mTvName.setText(food.getFoodName());
        // The unit is passed as the single format argument of the caption resource.
        holder.mTvUnit.setText(String.format(
                App.getContext().getString(R.string.caption_promotion_selection_unit),
                food.getFoodUnit()));
    }

    @Override
    public int getItemCount() {
        return mFoods == null ? 0 : mFoods.size();
    }

    public void setFoods(List<ExecuteV2Model.SelectFoodList.OptionalFood> foods) {
        mFoods = foods;
        notifyDataSetChanged();
    }

    public void setOnRemoveClickListener(OnRemoveClickListener listener) {
        mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_promotion_food_selected_name)
        TextView mTvName;
        @BindView(R.id.tv_promotion_food_selected_unit)
        TextView mTvUnit;
        @BindView(R.id.btn_promotion_food_selected_delete)
        Button mBtnDelete;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // mListener is read at tap time, so a listener set after the row was created still
            // gets the tap; with no listener set, the tap is ignored.
            mBtnDelete.setOnClickListener(v1 -> {
                if (mListener != null) {
                    mListener.onRemoveClick(getAdapterPosition());
                }
            });
        }
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(int position);
    }
}
