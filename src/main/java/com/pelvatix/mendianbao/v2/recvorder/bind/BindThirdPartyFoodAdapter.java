/*
 * Shows each third-party food binding as a row: the third-party food name and unit on the "from"
 * side, and the bound local food name with its first unit on the "to" side, or an "unset" caption
 * in another color. The adapter tracks one selected row index. Tapping a row moves the selection
 * and redraws the old and new rows. setBindings resets the selection to the first row, or to
 * NONE_SELECTED_POSITION when the list is empty. The popup reads getSelectedPosition to decide
 * which binding a menu tap fills in.
 */
package com.pelvatix.mendianbao.v2.recvorder.bind;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailFoodModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class BindThirdPartyFoodAdapter extends RecyclerView.Adapter<BindThirdPartyFoodAdapter.ViewHolder> {

    private List<ThirdPartyFoodBinding> mBindings;
    /**
     * Index into mBindings of the highlighted row, or -1. setBindings, the row click listener and
     * onBindViewHolder all read or write it.
     */
    private int mSelectedPosition = NONE_SELECTED_POSITION;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_recv_order_bind_third_party_food, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ThirdPartyFoodBinding binding = mBindings.get(position);

        Context context = holder.itemView.getContext();
        RecvOrderDetailFoodModel thirdPartyFood = binding.getThirdPartyFood();
        holder.mTvFromName.setText(thirdPartyFood.getFoodName());
        holder.mTvFromUnit.setText(String.format(
                context.getString(R.string.caption_recv_order_bind_third_party_food_unit), thirdPartyFood.getUnit()));

        // Cleared first because holders are recycled, so a row whose bound food is missing or has
        // no units does not keep the previous row's unit text.
        holder.mTvToUnit.setText(null);
        FoodModel bindFood = binding.getBindingFood();
        if (bindFood != null) {
            holder.mTvToName.setText(bindFood.getFoodName());
            holder.mTvToName.setTextColor(ContextCompat.getColorStateList(context,
                    R.color.selector_text_place_order_food_detail_name));
            // Only the first unit of the bound food is shown. If the food has no units, the unit
            // text is left empty.
            if (bindFood.getUnits() != null && !bindFood.getUnits().isEmpty()) {
                FoodUnitModel unit = bindFood.getUnits().get(0);
                holder.mTvToUnit.setText(String.format(
                        context.getString(R.string.caption_recv_order_bind_third_party_food_unit),
                        unit.getUnit()));
            }
        } else {
            holder.mTvToName.setText(R.string.caption_recv_order_bind_third_party_food_unset);
            holder.mTvToName.setTextColor(ContextCompat.getColorStateList(context,
                    R.color.selector_text_place_order_food_detail_price));
        }

        // Set on every bind, not only when selected, so a recycled view does not keep a stale
        // highlight from another position.
        holder.itemView.setSelected(position == mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setBindings has been called.
        return mBindings == null ? 0 : mBindings.size();
    }

    public void setBindings(List<ThirdPartyFoodBinding> bindings) {
        mBindings = bindings;
        // The list must not be null, because isEmpty is called on it directly. For example, three
        // bindings select row 0, and an empty list gives -1 so menu taps are ignored.
        mSelectedPosition = mBindings.isEmpty() ? NONE_SELECTED_POSITION : 0;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    static final int NONE_SELECTED_POSITION = -1;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_recv_order_bind_from)
        TextView mTvFromName;
        @BindView(R.id.tv_recv_order_bind_from_unit)
        TextView mTvFromUnit;
        @BindView(R.id.tv_recv_order_bind_to)
        TextView mTvToName;
        @BindView(R.id.tv_recv_order_bind_to_unit)
        TextView mTvToUnit;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // ViewHolder is an inner class, so this listener reads and writes the adapter's
            // mSelectedPosition directly.
            itemView.setOnClickListener(v -> {
                final int prevSelectedPosition = mSelectedPosition;

                mSelectedPosition = getAdapterPosition();

                // The old row is redrawn to drop its highlight and the new row to show it. Tapping
                // the selected row again redraws that row twice, and it stays selected.
                notifyItemChanged(prevSelectedPosition);
                notifyItemChanged(mSelectedPosition);
            });
        }
    }
}
