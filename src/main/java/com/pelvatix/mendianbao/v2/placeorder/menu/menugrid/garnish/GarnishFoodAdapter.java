/*
 * Shows a list of garnish foods in a RecyclerView, with an optional caller-supplied header view at
 * position 0, and lets the user change each garnish quantity in place. Each row shows the name and
 * a price: the unit's own price when there is one unit, or the cheapest unit's price when there
 * are several. A member price appears when that unit has a valid one. Quantity buttons write the
 * new number straight into the FoodModel objects of the list given to setFoodModels, so the
 * caller's list holds the result. Increases stop at 9999 and, for quantity-limited foods, at the
 * remaining stock, which is shared by all rows with the same unit key plus the main food set by
 * setMainFood.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.garnish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.math.BigDecimal;
import java.util.List;

/**
 * 加料
 */
public class GarnishFoodAdapter extends RecyclerView.Adapter<GarnishFoodAdapter.ViewHolder> {

    private static final String TAG = "GarnishFoodAdapter";

    /**
     * Null until setFoodModels is called, which makes getItemCount return 0; the quantity buttons
     * change its elements.
     */
    private List<FoodModel> mGarnishFoods;

    private Context mContext ;

    /**
     * When it shares a unit key with a garnish, it counts as one unit against that garnish's
     * remaining stock.
     */
    private FoodModel mMainFood;
    private final SoldOutManager mSoldOutManager =App.getMdbService().getSoldOutManager();
    private OrderSession mOrderSession= OrderCenter.getInstance().getOrderSession();
    /**
     * Upper bound for a row quantity; increasing stops once the current number is at or above it.
     */
    private static final BigDecimal MAX = new BigDecimal(9999);
    public GarnishFoodAdapter(Context context){
        mContext = context;
    }
    private View mTasteMethodHeaderView;

    /**
     * 设置口味做法的头部
     */
    public void setTasteMethodHeaderView(View headerView){
        mTasteMethodHeaderView  = headerView;
        // The header takes position 0 and shifts every data row down by one, so an insert at 0 is
        // signalled.
        notifyItemInserted(0);
    }

    /**
     * 获取头部
     */
    public View getHeaderView(){
        return mTasteMethodHeaderView;
    }

    /**
     * 获取条目类型
     */
    @Override
    public int getItemViewType(int position) {
        // Without a header, every position is a data row.
        if(mTasteMethodHeaderView ==null){
            return TYPE_NORMAL;
        }else{
            if(position == 0){
                return TYPE_HEADER;
            }else{
                return TYPE_NORMAL;
            }
        }
    }

    /**
     * 获取真实索引,条目index
     */
    public int getRealPosition(RecyclerView.ViewHolder holder){
        int pos = holder.getLayoutPosition();
        // With a header, layout position 3 maps to list index 2; without one, the index equals the
        // position.
        return mTasteMethodHeaderView ==null?pos:pos-1;
    }

    /**
     * 条目类型 头部
     */
    public static final int TYPE_HEADER = 0;

    /**
     * 条目类型 数据
     */
    public static final int TYPE_NORMAL = 1;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header holder wraps the caller's own view instance; the ViewHolder constructor skips
        // binding for it, so its view fields stay null.
        if(mTasteMethodHeaderView !=null && viewType ==TYPE_HEADER){
            return new ViewHolder(mTasteMethodHeaderView);
        }else {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_garnish_food, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Header rows have no data to bind.
        if(getItemViewType(position) !=TYPE_HEADER){

            // The index comes from the holder's layout position, adjusted for the header, not from
            // the position parameter.
            int realPosition = getRealPosition(holder);
            final FoodModel model = mGarnishFoods.get(realPosition);
            // 商品名称
            holder.mTvGarnishName.setText(model.getFoodName(App.getMdbConfig().getLangIndex()));

            // 商品价格
            List<FoodUnitModel> units = model.getUnits();

            // Holders are recycled, so every branch sets the member price visibility explicitly to
            // avoid showing a stale value.
            if (units == null || units.isEmpty()) {
                holder.mTvGarnishPrice.setText("");
                holder.tv_garnish_vip_price.setVisibility(View.GONE);
            } else {
                // With exactly one unit, its list price is shown as is.
                if (units.size() == 1) {

                    FoodUnitModel unit = model.getUnits().get(0);
                    String unitPrice = ValueUtil.formatPrice(unit.getPrice());
                    // The unit caption is appended directly after the price by formatString.
                    String unitDetail = String.format(mContext.getString(R.string.caption_recv_order_bind_third_party_food_unit), unit.getUnit(App.getMdbConfig().getLangIndex()));
                    String foodPrice = formatString(unitPrice, unitDetail);

                    holder.mTvGarnishPrice.setText(foodPrice);

                    //显示会员价格
                    if (unit.hasValidVipPrice()) {
                        String unitMemberPrice = ValueUtil.formatPrice(unit.getVipPrice());
                        String memberUnitDetail = String.format(mContext.getString(R.string.caption_recv_order_bind_third_party_food_unit), unit.getUnit(App.getMdbConfig().getLangIndex()));
                        String foodMemberPrice = formatString(unitMemberPrice, memberUnitDetail);
                        holder.tv_garnish_vip_price.setText(mContext.getString(R.string.caption_member_price) +":"+ foodMemberPrice);
                        holder.tv_garnish_vip_price.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_garnish_vip_price.setVisibility(View.GONE);
                    }

                } else {
                    // With several units, the cheapest unit is priced using the current order's
                    // food sale price; with no cheapest unit the price shows as zero and the unit
                    // caption is empty.
                    String unitPrice = ValueUtil.formatPrice( model.getMinPriceUnit() ==null?BigDecimal.ZERO: model.getMinPriceUnit().getPrice(OrderCenter.getInstance().getOrder().getFoodSalePrice()));

                    String unitDetail = model.getMinPriceUnit() ==null? "" : String.format(mContext.getString(R.string.caption_recv_order_bind_third_party_food_unit),model. getMinPriceUnit().getUnit(App.getMdbConfig().getLangIndex()));
                    String foodPrice = formatString(unitPrice, unitDetail);
                    holder.mTvGarnishPrice.setText(foodPrice);

                    FoodUnitModel unitModelMin = model.getMinPriceUnit();
                    // The member price is shown only if a cheapest unit exists and it has a valid
                    // member price.
                    if(unitModelMin!=null&&unitModelMin.hasValidVipPrice()){
                        String unitMemberPrice = ValueUtil.formatPrice(unitModelMin.getVipPrice());
                        String memberUnitDetail = String.format(mContext.getString(R.string.caption_recv_order_bind_third_party_food_unit),unitModelMin.getUnit(App.getMdbConfig().getLangIndex()));
                        String foodMemberPrice = formatString(unitMemberPrice, memberUnitDetail);
                        holder.tv_garnish_vip_price.setText(mContext.getString(R.string.caption_member_price) + ":"+foodMemberPrice);

                        holder.tv_garnish_vip_price.setVisibility(View.VISIBLE);
                    }else{
                        holder.tv_garnish_vip_price.setVisibility(View.GONE);
                    }
                }
            }

            // A new listener is set on every bind, so the buttons always act on the model now
            // shown in this row.
            holder.mQsvGarnishQuantity.setValue(model.getDishesNumber());
            holder.mQsvGarnishQuantity.setOnButtonClickListener(new QuantitySelectView.OnButtonClickListener() {
                @Override
                public void onIncreaseClick() {
                    BigDecimal number = model.getDishesNumber();
                    printLog("number: " + number.toPlainString());
                    //商品加数已经大于等于9999了,不能再加
                    if (number.compareTo(MAX) == 1||number.compareTo(MAX) == 0) {
                        return;
                    }
                    boolean isAbleAdd = true;

                    if (mSoldOutManager.isQuantityLimited(model)) {
                        BigDecimal qualityLeft = mSoldOutManager.getRemainingQuantity(model);
                        // Remaining stock is rounded down to whole units; 3.7 becomes 3.
                        qualityLeft = qualityLeft.setScale(0, BigDecimal.ROUND_DOWN);
                        BigDecimal orderingQuality = BigDecimal.ZERO;

                        List<FoodModel> garnishFoodModels = mGarnishFoods;
                        // 已点数量为加料中同一规格商品的数量之和
                        for (FoodModel food : garnishFoodModels) {//加料
                            // Rows with quantity zero are skipped because they add nothing.
                            if (food.getDishesNumber().compareTo(BigDecimal.ZERO) == 0) continue;
                            // Quantities are summed over every garnish row with the same unit key,
                            // this row included.
                            if (TextUtils.equals(food.getFoodUnitKey(), model.getFoodUnitKey())) {
                                orderingQuality = orderingQuality.add(food.getDishesNumber());
                            }
                        }
                        if (mMainFood != null && TextUtils.equals(mMainFood.getFoodUnitKey(), model.getFoodUnitKey())) {
                            orderingQuality = orderingQuality.add(BigDecimal.ONE);//加主商品
                        }
                        printLog("food:" + model.getFoodName() + ", remaining: " + qualityLeft.toPlainString() + ", current: " + orderingQuality.toPlainString());
                        // For example, remaining 3, two matching rows at 1 each, and a matching
                        // main food give 3, which blocks the add and shows the sold-out message;
                        // with remaining 4 the add goes ahead.
                        if (orderingQuality.compareTo(qualityLeft) == 1 ||
                                orderingQuality.compareTo(qualityLeft) == 0) {
                            isAbleAdd = false;
                            showErrorInfo(R.string.msg_order_detail_food_is_sold_out);
                        }
                    }

                    if (isAbleAdd) {
                        // Adds one to the model, then rebinds the row so the quantity view shows
                        // the new value.
                        model.setDishesNumber(number.add(BigDecimal.ONE));
                        notifyItemChanged(position);
                    }
                }


                @Override
                public void onDecreaseClick() {
                    BigDecimal number = model.getDishesNumber();
                    //商品数量已经为0，不能再减
                    if (number.compareTo(BigDecimal.ZERO) == 0) {
                        return;
                    }
                    model.setDishesNumber(number.subtract(BigDecimal.ONE));
                    notifyItemChanged(position);
                }

                @Override
                public void onChangeQuantityClick() {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0; otherwise the header adds one, so 4 foods with a header give 5
        // items.
        return mGarnishFoods == null ?  0: mTasteMethodHeaderView ==null? mGarnishFoods.size() : mGarnishFoods.size()+1;
    }

    public void setFoodModels(List<FoodModel> foodModels) {
        this.mGarnishFoods = foodModels;
        notifyDataSetChanged();
    }

    /**
     * 字符串拼接
     */
    private String formatString(String sourcePrice, String unit) {
        // Joins price and unit caption, skipping either one when it is empty; if both are empty
        // the result is an empty string.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(sourcePrice)) {
            buffer.append(sourcePrice);
        }

        if (!TextUtils.isEmpty(unit)) {
            buffer.append(unit);
        }
        return buffer.toString();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_garnish_name)
        TextView mTvGarnishName;
        @BindView(R.id.tv_garnish_price)
        TextView mTvGarnishPrice;
        @BindView(R.id.qsv_garnish_quantity)
        QuantitySelectView mQsvGarnishQuantity;
        @BindView(R.id.tv_garnish_vip_price)
        TextView tv_garnish_vip_price;

        ViewHolder(View view) {
            super(view);
            // The header view has none of the row ids, so binding is skipped and its fields stay
            // null; onBindViewHolder never touches them for the header type.
            if(view ==mTasteMethodHeaderView){
                return;
            }
            ButterKnife.bind(this,view);
        }


    }

    /**
     * The body is empty, so the log messages built in onIncreaseClick are dropped.
     */
    private void printLog(String msg) {
    }
    private void showErrorInfo(int msg) {
        // Shows the given string resource as a negative-icon toast in the adapter's context.
        ToastUtil.showNegativeIconToast(mContext,msg);
    }

    public void setMainFood(FoodModel mainFood) {
        // Read only by the increase check; if it is null, no main food unit is counted against
        // stock.
        this.mMainFood = mainFood;
    }
}
