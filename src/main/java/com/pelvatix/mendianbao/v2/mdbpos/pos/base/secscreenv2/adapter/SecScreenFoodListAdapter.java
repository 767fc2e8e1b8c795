/*
 * Shows the food lines of a bill as rows in an Android list on the secondary screen. setFoods
 * keeps the list it is given and does not refresh the list itself. getCount and getItem read that
 * list. getView inflates one of three row layouts, chosen by device, and caches a ViewHolder in
 * the row's tag. It then hands the row to initializeViews, which fills in the name, the quantity
 * with its unit, the line price and the optional remark.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.mdbpos.R;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenFoodModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.x3288.ZonerichX3288Pos;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;
import com.pelvatix.mendianbao.v2.mdbpos.util.ValueUtil;

import java.math.BigDecimal;
import java.util.List;

public class SecScreenFoodListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<SecScreenFoodModel> foods;
    private Context mContext;

    public SecScreenFoodListAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setFoods(List<SecScreenFoodModel> foods) {
        this.foods = foods;
    }

    @Override
    public int getCount() {
        // With no list set yet, the adapter reports zero rows, so the widget draws nothing instead
        // of failing.
        return foods != null ? foods.size() : 0;
    }

    @Override
    public SecScreenFoodModel getItem(int position) {
        // There is no bounds or null check, so this relies on the widget asking only for positions
        // below getCount.
        return foods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow the row's place and not the food item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is picked only when a new row is inflated. A recycled row keeps the layout it
        // was built with, which holds because the device does not change at runtime.
        if (convertView == null) {
            if (MdbPos.getInstance().getPos() instanceof ZonerichX3288Pos) {
                convertView = layoutInflater.inflate(R.layout.default_zq_x3288_item_food_view, null);
            } else if (DeviceInfoUtil.getModel().equals("rockship_tps680")) {
                convertView = layoutInflater.inflate(R.layout.telpo_tps680_item_food_view, null);
            } else {
                convertView = layoutInflater.inflate(R.layout.default_item_food_view, null);
            }
            // The holder is stored in the tag so recycled rows skip findViewById. The cast on the
            // next use needs every row made here to carry a ViewHolder.
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag(), position);
        return convertView;
    }


    private void initializeViews(SecScreenFoodModel secScreenFoodModel, ViewHolder holder, int position) {
        //获取food对象的内容，并显示到界面上
        holder.tvFoodName.setText(secScreenFoodModel.getName());

        // When the quantity still needs confirming, a "?" is appended to the quantity text. The
        // caption_sec_screen_food_unit string then takes this text and the unit as its two format
        // arguments.
        String foodAmount = ValueUtil.stripTrailingZeros(secScreenFoodModel.getQuantity())
                + (secScreenFoodModel.isNeedConfirmFoodNumber() ? "?" : ""); //数量待确认时带问号

        holder.tvFoodAmount.setText(String.format(
                mContext.getString(
                        R.string.caption_sec_screen_food_unit), foodAmount, secScreenFoodModel.getUnit()));

        // 有退菜份数时，按扣除退菜后的份数计算金额
        if (secScreenFoodModel.getFoodCancelNumber().compareTo(BigDecimal.ZERO) == 1) {
            // compareTo returning 1 means the cancel count is strictly positive, and this branch
            // is checked before the send branch. The price becomes payPrice × (quantity −
            // cancelled). For example, 12 × (3 − 1) = 24.
            holder.tvFoodPrice.setText(
                    ValueUtil.formatPrice(mContext, secScreenFoodModel.getPayPrice()
                            .multiply(secScreenFoodModel.getQuantity()
                                    .subtract(secScreenFoodModel.getFoodCancelNumber())))
            );
        }
        // 无退菜份数，有送菜份数时，按全部份数计算金额
        else if (secScreenFoodModel.getFoodSendNumber().compareTo(BigDecimal.ZERO) == 1) {
            // Sent portions are not subtracted, so this gives the same result as the else branch.
            // For example, payPrice 12 and quantity 3 give 36.
            holder.tvFoodPrice.setText(
                    ValueUtil.formatPrice(mContext, secScreenFoodModel.getPayPrice()
                            .multiply(secScreenFoodModel.getQuantity()))
            );
        }
        // 无退菜份数和送菜份数时，按全部份数计算金额
        else {
            holder.tvFoodPrice.setText(
                    ValueUtil.formatPrice(mContext, secScreenFoodModel.getPayPrice()
                            .multiply(secScreenFoodModel.getQuantity()))
            );
        }

        // 备注信息不为空时，才显示
        if (TextUtils.isEmpty(secScreenFoodModel.getFoodRemark())) {
            // GONE also frees the row's space. The VISIBLE call below is needed because a recycled
            // row may have been hidden for an earlier item.
            holder.tvFoodRemark.setVisibility(View.GONE);
        } else {
            holder.tvFoodRemark.setVisibility(View.VISIBLE);
            holder.tvFoodRemark.setText(secScreenFoodModel.getFoodRemark());
        }
    }


    /**
     * Caches the four text views of one row so getView does not look them up again on each bind.
     */
    protected class ViewHolder {
        private TextView tvFoodName;
        private TextView tvFoodPrice;
        private TextView tvFoodAmount;
        private TextView tvFoodRemark;


        public ViewHolder(View view) {
            this.tvFoodName = (TextView) view.findViewById(R.id.tv_food_name);
            this.tvFoodPrice = (TextView) view.findViewById(R.id.tv_food_price);
            this.tvFoodAmount = (TextView) view.findViewById(R.id.tv_food_amount);
            this.tvFoodRemark = (TextView) view.findViewById(R.id.tv_food_remark);
        }
    }
}
