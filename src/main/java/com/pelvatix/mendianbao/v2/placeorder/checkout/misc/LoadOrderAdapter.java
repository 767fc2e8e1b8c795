/*
 * Shows orders in a RecyclerView, one item per order, with the order's food names as the item
 * text, one per line. Taps on an item's text or on its delete icon are passed, with the item's
 * adapter position, to a single OnItemClickListener. The adapter changes no data itself.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.misc;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class LoadOrderAdapter extends RecyclerView.Adapter<LoadOrderAdapter.ViewHolder> {

    private List<OrderModel> mOrders;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_place_order_load_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderModel orderModel = mOrders.get(position);

        StringBuilder sb = new StringBuilder();
        List<OrderFoodModel> foodList = orderModel.getFoodList();
        if (foodList != null && !foodList.isEmpty()) {
            for (OrderFoodModel model : foodList) {
                // Each name ends with a newline, so foods A and B give "A\nB\n"; an order with a
                // null or empty food list shows empty text.
                sb.append(model.getFoodName()).append("\n");
            }
        }
        holder.mTvContent.setText(sb.toString());
    }

    @Override
    public int getItemCount() {
        // A null list, as before setOrders is first called, counts as empty.
        return mOrders == null ? 0 : mOrders.size();
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener adapterListener) {
        mListener = adapterListener;
    }

    public void setOrders(List<OrderModel> orders) {
        // Keeps the caller's list itself rather than a copy, so changes made to it elsewhere
        // appear after any notify call.
        mOrders = orders;
        notifyDataSetChanged();
    }

    /**
     * Non-static so its click handlers can read the adapter's current listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_load_order_content)
        TextView mTvContent;

        @BindView(R.id.iv_load_order_delete)
        ImageView mIvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_load_order_content)
        void onContentClick() {
            // Clicks that arrive before a listener is set are ignored.
            if (mListener != null) {
                // getAdapterPosition returns NO_POSITION (-1) while a layout is pending; the value
                // is passed to the listener as it is.
                mListener.onClick(getAdapterPosition());
            }
        }

        @OnClick(R.id.iv_load_order_delete)
        void onDeleteClick() {
            if (mListener != null) {
                mListener.onDelete(getAdapterPosition());
            }
        }

    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onDelete(int position);
    }
}
