/*
 * RecyclerView adapter that lists discount rules by name and reports taps by adapter position to a
 * single listener. Its positions match the presenter's discount list, which includes the leading
 * no-discount entry, so onItemClick positions can be passed straight to onDiscountClick.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.ViewHolder> {
    private static final String LOG_TAG = OrderNoteAdapter.class.getSimpleName();

    private List<DiscountRuleModel> mDiscounts;

    private OnItemClickListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Reuses the flavor grid item layout, so the holder binds the same name and price views as
        // OrderNoteAdapter.
        View view = LayoutInflater.from(context).inflate(R.layout.item_flavor_panel_flavor_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DiscountRuleModel discount = mDiscounts.get(position);
        // The shared layout has a price view, and it is hidden because discounts only show a name.
        holder.mTvPrice.setVisibility(View.GONE);
        holder.mTvName.setText(discount.getDiscountWayName());
    }

    @Override
    public int getItemCount() {
        // Before setDiscounts is called, or after it is called with null, the list shows no items.
        return mDiscounts == null ? 0 : mDiscounts.size();
    }

    public void setDiscounts(List<DiscountRuleModel> discounts) {
        mDiscounts = discounts;
        // Redraws the whole list; the adapter keeps the caller's list reference rather than a
        // copy.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_flavor_name)
        TextView mTvName;
        @BindView(R.id.tv_flavor_price)
        TextView mTvPrice;

        ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // Taps are ignored when no listener is set or when the holder has no adapter
                // position, for example while an item is being removed.
                if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
