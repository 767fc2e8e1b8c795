/*
 * Serializable order record that holds header fields, a flat food list and a payment list, and
 * works out amounts and edits lines from them. In the food list, child lines such as set-meal
 * details and recipes come right after their parent and point back to it through
 * parentFoodFromItemKey. For that reason, the quantity and gift edits scan forward from the
 * parent's index. Totals sum the food and payment lists on each call rather than caching them. The
 * print content reads the global MdbConfigStores configuration and may change the stored print
 * text.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lombok.Data;

/**
 * 订单
 */
@Data
public class OrderModel implements Serializable {

    /**
     * Tag for the verbose logs written by the amount methods and foodHasRecipeRequirement.
     */
    private static final String LOG_TAG = "OrderModel";

    private String saasDeviceOrderNo;//设备订单编号saas平台唯一
    private BigDecimal discountRate;//折扣
    private String printContent;//打印信息
    private String channelUserKey;//渠道用户id
    private OrderChannelModel channel;//渠道
    private String modifyOrderLog;//是否有人工改单
    private OrderCustomerInfoModel customerInfo;//顾客信息
    private BigDecimal invoiceTaxAmount;//发票税额
    private BigDecimal invoiceAmount;//应开票金额
    private BigDecimal invoicedAmount;//已开票
    private String netOrderTypeCode;//网络订单类型，如微信、支付宝等
    private String cardNo;//会员卡号
    private String deviceName;//点餐设备
    private int fjzCount;//总叫汁
    private String tableName;//台位
    private BigDecimal sendFoodAmount;//赠送总金额
    private BigDecimal foodCount;//除加料做法外的所有数量之和
    private String his;//是否次订单，0否，1是
    private String reportDate;//报表日期
    private String areaName;//区域名称
    private String payAlert;//是否显示支持快捷支付
    private String sendCouponRemark;//赠送备注
    private String userMobile;//手机号码
    private String orderOtherRemark;//订单备注
    /**
     * printList, payList and unionTables start as the immutable Collections.emptyList(), so adding
     * to them before a setter replaces the list throws UnsupportedOperationException.
     */
    private List<OrderPrintItemModel> printList = Collections.emptyList();//详细打印内容
    private String checkoutTime;//结账时间
    private String invoiceTitle;//发票抬头
    private String reviewBy;//订单审核人
    private int userSex;//性别
    private String channelOrderKey;//渠道订单的Key值
    private String saasOrderKey;//设备主单key（送达主定检索用）
    private String timeNameStart;//开台时段
    private OrderModifyInfoModel modifyInfo;
    private int discountRange;//讨折类型：0整单，1菜品
    private List<OrderPayModel> payList = Collections.emptyList();
    private String deviceKey;
    private String cardKey;
    private int moneyWipeZeroType;//抹零类型：0抹到角，1抹到分
    private BigDecimal sendCouponAmount;//卡券赠送金额，优惠券不在其内
    private BigDecimal invoiceTaxRate;//发票税率
    private String userAddress;//地址
    private OrderDiscountInfoModel discountInfo;
    private String channelKey;//渠道key值
    private int person;//就餐人数
    private String fjzFlag;//叫汁
    private String foodAlert;//是否需要确认积分
    private String printDCContent;//打印出单
    private BigDecimal paidAmount;//回存实收金额（无优惠）
    /**
     * Starts at zero instead of null, like foodAmount, so sums can use it before any setter runs.
     */
    private BigDecimal promotionAmount = BigDecimal.ZERO;//优惠金额
    private String reviewTime;//审核时间
    private String checkoutBy;//结账操作人员
    private String cardTransId;//流水号
    private int orderSubType;//子类型：普通外卖：0，已核对：1，已出餐：2
    private String actionTime;//下单时间
    private String discountWayKey;
    private String alertFlagLst;//0不提示，有提示，目前抹零使用
    private int orderStatus;
    private String channelOrderNo;//三方订单号
    private String promotionDesc;//订单指定的优惠信息
    private int isTestOrder;//测试订单标志 1：是 0：不是
    private String saasOrderRemark;//扩展信息
    private String invoiceTaxpayerIdentCode;
    private boolean isVipPrice;//是否使用会员价
    private String startTime;//开台时间
    private String discountWayName;
    private OrderInvoiceInfoModel invoiceInfo;
    private String selfWay;//是否自助点
    private String timeNameCheckout;//结账时段
    private String saasOrderNo;
    private int yjzCount;//总铺料
    private String allFoodRemark;//全单备注，中台扩展信息
    private String cardTransAfterRemark;//转账后需要显示的信息
    private String deviceCode;//发起设备device_code
    private String userName;//顾客姓名
    private String channelUserImage;//微信用户头像
    private String bOpenCashBox;//是否需要开钱箱 "0"-false "1"-true
    private String channelOrderTime;//渠道订单创建时间
    private BigDecimal specialStatAmount;//零售助手期间统计金额
    private String createBy;//下单操作人
    private String channelUserId;//下单用户id
    private String createTime;//下单时间
    private BigDecimal foodAmount = BigDecimal.ZERO;//食物总金额
    private String channelName;
    /**
     * foodList starts as a mutable ArrayList, so the iterator-based removals work on a fresh
     * order.
     */
    private List<OrderFoodModel> foodList = new ArrayList<>();
    private String payQRCodeTitle;//支付二维码标题
    private String payQRCodeTxt;//支付二维码内容

    private boolean isShow = false;//是否选中 0、未选中 1、选中
    private boolean isUpdataHead = false;//刷新头部
    private int foodSalePrice;//总售价
    private String chargeBackFlag;//是否退款
    private List<OrderUnionTablesModel> unionTables = Collections.emptyList();//桌台合并
    private TableStatusModel tableStatusModel;//桌台信息

    /**
     * Because this setter is written out, Lombok does not generate one; it stores the value as
     * given, and a null would make getTotalAmount throw for a saved order.
     */
    public void setFoodAmount(BigDecimal foodAmount) {
        this.foodAmount = foodAmount;
    }

    /**
     * An order counts as pending (not yet saved) while it has no saasOrderKey, whether that key is
     * null or empty.
     */
    public boolean isPending() {
        return TextUtils.isEmpty(saasOrderKey);
    }

    /**
     * Returns true as soon as any payment carries a non-empty promotion id; a null or empty
     * payList gives false.
     */
    public boolean hasOrderPromotion() {
        if (payList != null && !payList.isEmpty()) {
            for (OrderPayModel pay : payList) {
                if (!TextUtils.isEmpty(pay.getPromotionId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Runs the same payment check as hasOrderPromotion; dropPendingAndSavedFood relies on this
     * one.
     */
    public boolean hasAnyPromotion() {
        // 订 单 的 判 定
        if (payList != null && !payList.isEmpty()) {
            for (OrderPayModel pay : payList) {
                if (!TextUtils.isEmpty(pay.getPromotionId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true when at least one payment reports isMemberCard.
     */
    public boolean hasMemberInformation() {
        // 订单的判定
        if (payList != null && !payList.isEmpty()) {
            for (OrderPayModel pay : payList) {
                if (pay.isMemberCard()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only the exact flag value 1 counts as needing a quantity confirmation.
     */
    public boolean hasNeedConfirmNumberFood() {
        // 订单的判定
        if (foodList != null && !foodList.isEmpty()) {
            for (OrderFoodModel food : foodList) {
                if (food.getIsNeedConfirmFoodNumber() == 1) {
                    return true;
                }
            }
        }

        return false;
    }

    // 账面总额
    public BigDecimal getTotalAmount() {
        // For an unsaved order, every line is local, so only the pending sum is used. For a saved
        // order, the stored foodAmount is added to the lines added since, for example 50 + 12 =
        // 62.
        if (isPending()) {
            return getPendingFoodAmount();
        }

        return foodAmount.add(getPendingFoodAmount());
    }

    //应付总额预览
    public BigDecimal getTotalPayPriceReal() {
        // Sums every line's real pay price, then rounds to 2 places half-up, for example 3.335 + 1
        // = 4.335, which gives 4.34; a null foodList throws here.
        BigDecimal total = BigDecimal.ZERO;

        for (OrderFoodModel f : foodList) {
            total = total.add(f.getFoodPayPriceReal());
        }

        return total.setScale(2, RoundingMode.HALF_UP);
    }

    //会员价总额
    public BigDecimal getTotalVipAmount() {
        // Unlike getTotalPayPriceReal, this sum is not rounded and it returns 0 for a null or
        // empty list.
        BigDecimal total = BigDecimal.ZERO;

        if (foodList != null && !foodList.isEmpty()) {
            for (OrderFoodModel f : foodList) {
                total = total.add(f.getVipPayPriceAmount());//应付总或实收总
            }
        }

        return total;
    }

    public BigDecimal getPendingFoodAmount() {
        // Only lines still pending add to the sum; it is unrounded and feeds getTotalAmount.
        BigDecimal total = BigDecimal.ZERO;

        for (OrderFoodModel f : foodList) {
            if (f.isPending()) {
                // 真 实 应 付
                total = total.add(f.getFoodPayPriceReal());
            }
        }

        return total;
    }

    // 已付总额
    public BigDecimal getTotalDebitAmount() {
        // Sums each payment's debit amount; a null payList throws here.
        BigDecimal total = BigDecimal.ZERO;

        for (OrderPayModel pay : payList) {
            total = total.add(pay.getDebitAmount());
        }

        Log.v(LOG_TAG, "getTotalDebitAmount(): amount = " + total);

        return total;
    }

    // 除去现金的支付总额
    public BigDecimal getDebitAmountExcludeCash() {
        BigDecimal total = BigDecimal.ZERO;

        // Walks the same list through the generated getter and skips cash payments, so only
        // non-cash debits add up.
        for (OrderPayModel pay : getPayList()) {
            if (pay.isCash()) {
                continue;
            }

            total = total.add(pay.getDebitAmount());
        }

        Log.v(LOG_TAG, "getDebitAmountExcludeCash(): amount = " + total);

        return total;
    }

    // 应付总额 - 需要支付的金额
    public BigDecimal getUnpaidAmount() {
        // The result can be negative when the payments exceed the total, for example 62 - 70 = -8.
        BigDecimal total = getTotalAmount().subtract(getTotalDebitAmount());

        Log.v(LOG_TAG, "getUnpaidAmount(): amount = " + total);

        return total;
    }

    public boolean needPay() {
        // Uses compareTo, so 0 and 0.00 both count as settled; only a positive balance needs
        // payment.
        return getUnpaidAmount().compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * Returns the first index whose itemKey matches, or -1 when none does.
     */
    public int getFoodPositionByItemKey(String itemKey) {
        for (int i = 0; i < foodList.size(); i++) {
            if (foodList.get(i).getItemKey().equals(itemKey)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Collects every index with a matching foodUnitKey in list order; the list is empty when
     * nothing matches.
     */
    public List<Integer> getFoodPositionByFoodUnitKey(String foodUnitKey) {
        List<Integer> positionList = new ArrayList<>();
        for (int i = 0; i < foodList.size(); i++) {
            if (foodList.get(i).getFoodUnitKey().equals(foodUnitKey)) {
                positionList.add(i);
            }
        }
        return positionList;
    }

    public boolean hasPendingFood() {
        for (OrderFoodModel f : foodList) {
            if (f.isPending()) {
                return true;
            }
        }

        return false;
    }

    public boolean hasSavedFood() {
        for (OrderFoodModel f : foodList) {
            if (f.isSavedFood()) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when any line is either pending or saved.
     */
    public boolean hasPendingAndSavedFood() {
        for (OrderFoodModel f : foodList) {
            if (f.isPending() || f.isSavedFood()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a new list holding the same food objects; a null foodList gives an empty result.
     */
    public List<OrderFoodModel> getPendingFoods() {
        List<OrderFoodModel> pendingList = new ArrayList<>();

        if (foodList == null) {
            return pendingList;
        }

        for (OrderFoodModel f : foodList) {
            if (f.isPending()) {
                pendingList.add(f);
            }
        }

        return pendingList;
    }

    public void dropPendingFood() {
        if (foodList == null) {
            return;
        }

        // Removal goes through the iterator so the list can shrink while it is walked.
        Iterator<OrderFoodModel> it = foodList.iterator();

        while (it.hasNext()) {
            OrderFoodModel f = it.next();
            if (f.isPending()) {
                it.remove();
            }
        }
    }

    /**
     * Pending lines are always removed, and saved lines only when no payment promotion exists. The
     * return value tells the caller whether a promotion kept the saved lines; a null foodList
     * returns true without checking payments.
     */
    public boolean dropPendingAndSavedFood() {
        if (foodList == null) {
            return true;
        }

        boolean hasAnyPromotion = hasAnyPromotion();
        Iterator<OrderFoodModel> it = foodList.iterator();

        while (it.hasNext()) {
            OrderFoodModel f = it.next();
            if (f.isPending() || (!hasAnyPromotion && f.isSavedFood())) {
                it.remove();
            }
        }

        return hasAnyPromotion;
    }

    public void removeFoodAt(int position) {
        // Positions at or past the end are ignored, but a negative position reaches remove and
        // throws.
        if (foodList == null || position >= foodList.size()) {
            return;
        }

        foodList.remove(position);
    }

    public void removeFood(OrderFoodModel food) {
        removeFood(food, false);
    }

    // 移除时，若移除商品属于套餐的一部分，将按整个套餐移除
    // 通过原父菜品的 item key 进行定位
    public void removeFood(OrderFoodModel food, boolean isOverallRemove) {
        // Does nothing when the list is null or empty.
        if (foodList == null || foodList.isEmpty()) {
            return;
        }

        Iterator<OrderFoodModel> iterator = foodList.iterator();

        // 若 food 是套餐或强制整套删除
        if (food.isSetFood() || isOverallRemove) {
            // The set key is the parent's item key when food is a set child, and otherwise its own
            // item key.
            String foodInSetItemKey = TextUtils.isEmpty(food.getParentFoodFromItemKey()) ? food.getItemKey() : food.getParentFoodFromItemKey();
            while (iterator.hasNext()) {
                OrderFoodModel f = iterator.next();

                // Removes the line with food's own item key and every line whose parent key equals
                // the set key.
                if (f.getItemKey().equals(food.getItemKey()) || (!TextUtils.isEmpty(f.getParentFoodFromItemKey()) && f.getParentFoodFromItemKey().equals(foodInSetItemKey))) {
                    iterator.remove();
                }
            }
        } else {    // 若 food 不是套餐
            // 针对所有商品中的 item key 进行移除（包含做法），只移除唯一
            while (iterator.hasNext()) {
                // Outside the set path, only the first line with the same item key is removed;
                // then the loop stops.
                OrderFoodModel f = iterator.next();
                if (f.getItemKey().equals(food.getItemKey())) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    // 账单是否已经结账
    public boolean isCheckedOut() {
        // A saved order counts as checked out only at the COMPLETED status.
        return orderStatus == Const.Order.OrderStatus.COMPLETED;
    }

    public boolean isDisposed() {
        return orderStatus == Const.Order.OrderStatus.DISPOSED;
    }

    // 判定指定出菜项，其后一项是否为其做法
    public boolean foodHasRecipeRequirement(int index) {
        // The line at index + 1 must exist; on the last index this returns false instead of
        // reading past the end.
        if (foodList.isEmpty()) {
            return false;
        }
        if (foodList.size() <= index + 1) {
            return false;
        }

        OrderFoodModel f = foodList.get(index);
        OrderFoodModel rf = foodList.get(index + 1);

        Log.v(LOG_TAG, "foodHasRecipeRequirement(): food = " + f.getFoodName() + ", " + f.getItemKey());
        Log.v(LOG_TAG, "foodHasRecipeRequirement(): recipe = " + rf.getFoodName() + ", " + rf.getParentFoodFromItemKey());

        // True only when the next line is a recipe whose parent key is this line's item key.
        return rf.isRecipe() && rf.getParentFoodFromItemKey().equals(f.getItemKey());
    }

    // 返回同时更新的个数
    public int modifyFoodQuantity(int index, BigDecimal qty, boolean modifyWithConfirmed) {
        return modifyFoodQuantity(index, qty, modifyWithConfirmed, false);
    }

    // 返回同时更新的个数
    public int modifyFoodQuantity(int index, BigDecimal qty, boolean modifyWithConfirmed, boolean fixNote) {
        // The old quantity is kept because the set-detail quantities below are scaled from the
        // step for the old parent quantity.
        OrderFoodModel f = foodList.get(index);
        BigDecimal oQty = f.getFoodNumber();
        // 更改菜品数量之前，保留原值，用于后续数量变更补充
        f.setFoodNumber(qty);

        // The gifted count is capped at the new quantity, for example 3 gifted with a new quantity
        // of 2 becomes 2.
        if (f.getFoodSendNumber() != null && f.getFoodSendNumber().compareTo(qty) > 0) {
            f.setFoodSendNumber(qty);
        }

        f.setFoodPayPriceReal(f.getPricingQuantity().multiply(f.getFoodPayPrice()));

        if (modifyWithConfirmed) {
            f.setNeedConfirmFoodNumber(false);
        }

        // The count starts at 1 for the edited line itself, and each following line that is
        // visited adds one.
        int updatedItemCount = 1;

        // Recipes never end the scan. A non-recipe ends it when it is not a child of f or when it
        // is batching, so batching children stay untouched.
        for (int i = index + 1; i < foodList.size(); i++) {
            OrderFoodModel sf = foodList.get(i);

            // 若不是散菜、做法，即可跳出循环，无须再更新其余菜
            if ((sf.getParentFoodFromItemKey() == null || !sf.getParentFoodFromItemKey().equals(f.getItemKey())
                    || sf.isBatching()) && !sf.isRecipe()) {
                break;
            }

            if (sf.isRecipe()) {    // 同时修改做法价格
                // 0：商品加价
                // 1：（仅有做法加价时）加料
                // 2：（仅有做法加价时）固定加价
                if (fixNote && sf.getOrderNoteAddPriceType() == 2) {
                    // A fixed-price recipe (type 2), when fixNote is set, takes the new parent
                    // quantity, for example 1 x 3 = 3, and its price follows. Other recipes keep
                    // their values but still add to the count.
                    BigDecimal sfQty = BigDecimal.ONE.multiply(qty);
                    sf.setFoodNumber(sfQty);
                    sf.setFoodPayPriceReal(sfQty.multiply(sf.getFoodPayPrice()));
                }
            } else {    // 散菜
                // The detail quantity is the step returned for the old parent quantity times the
                // new quantity, for example a step of 2 and qty 3 gives 6.
                BigDecimal sfQty = sf.getFoodSetDetailIncStep(oQty).multiply(qty);
                sf.setFoodNumber(sfQty);
                sf.setFoodPayPriceReal(sfQty.multiply(sf.getFoodPayPrice()));
            }

            if (modifyWithConfirmed) {
                sf.setNeedConfirmFoodNumber(false);
            }

            updatedItemCount++;
        }

        return updatedItemCount;
    }

    public void freeFood(int index, BigDecimal qty, String remainNum) {
        OrderFoodModel f = foodList.get(index);

        // Records qty as gifted on the parent, along with the remaining-number text.
        f.addSend(qty, remainNum);

        for (int i = index + 1; i < foodList.size(); i++) {
            OrderFoodModel sf = foodList.get(i);
            // Unlike modifyFoodQuantity, this stop test has no isBatching check, so batching
            // children are gifted too.
            if ((sf.getParentFoodFromItemKey() == null || !sf.getParentFoodFromItemKey().equals(f.getItemKey())) && !sf.isRecipe()) {
                break;
            }

            if (sf.isRecipe()) {
                // A recipe gifts its full quantity, and a set detail gifts its step for the
                // parent's quantity times qty.
                sf.addSend(sf.getFoodNumber(), remainNum);
            } else {
                sf.addSend(sf.getFoodSetDetailIncStep(f.getFoodNumber()).multiply(qty), remainNum);
            }
        }
    }

    public String getLastCashPaymentItemId() {
        if (payList == null || payList.isEmpty()) {
            return null;
        }

        // Scans from the end, so the most recently added cash payment wins; without one the result
        // is null.
        for (int i = payList.size() - 1; i >= 0; i--) {
            OrderPayModel pay = payList.get(i);
            if (pay.isCash()) {
                return pay.getItemId();
            }
        }

        return null;
    }

    /**
     * Same backward scan as the cash version, but for bank-card payments.
     */
    public String getLastBankCardPaymentItemId() {
        if (payList == null || payList.isEmpty()) {
            return null;
        }

        for (int i = payList.size() - 1; i >= 0; i--) {
            OrderPayModel pay = payList.get(i);
            if (pay.isBankCard()) {
                return pay.getItemId();
            }
        }

        return null;
    }

    /**
     * Returns the item id of the latest payment that is either cash or bank card.
     */
    public String getLastCashOrBankCardPaymentItemId() {
        if (payList == null || payList.isEmpty()) {
            return null;
        }

        for (int i = payList.size() - 1; i >= 0; i--) {
            OrderPayModel pay = payList.get(i);
            if (pay.isCash() || pay.isBankCard()) {
                return pay.getItemId();
            }
        }

        return null;
    }

    /**
     * True when any payment is cash; a null or empty list gives false.
     */
    public boolean hasCashPaySubject() {
        if (payList == null || payList.isEmpty()) {
            return false;
        }

        for (OrderPayModel pay : payList) {
            if (pay.isCash()) {
                return true;
            }
        }

        return false;
    }

    // 处理打印参数（追加二维码）
    public String getPrintContent() {
        // The QR block is added only when a config exists, QR printing is on, payQRCodeTxt is
        // non-empty and the config is not cloud.
        if (MdbConfigStores.getInstance().getCurrentMdbConfig() != null
                && MdbConfigStores.getInstance().getCurrentMdbConfig().getQrCodePrint()
                && !TextUtils.isEmpty(payQRCodeTxt) && !MdbConfigStores.getInstance().getCurrentMdbConfig().isCloud()) {
            String qrCodePrint = "\n<QR-CODE>" + payQRCodeTxt
                    + "\n\n<HLLFONT-1-1-0>                 " + payQRCodeTitle + "\n";

            // Appending changes the stored field, so the contains check keeps repeated calls from
            // adding the block twice; a null printContent stays null.
            if (printContent != null && !printContent.contains(qrCodePrint)) {
                printContent += qrCodePrint;
            }
        }
        return printContent;
    }

    /**
     * Works on the list passed in, not foodList. It sums quantities of lines that are not recipe,
     * batching or isSFParent, and a null argument gives 0.
     */
    public BigDecimal filterFoodCount(List<OrderFoodModel> foodsWithoutTempFoods) {
        if (foodsWithoutTempFoods != null) {
            BigDecimal foodTotal = BigDecimal.ZERO;
            for (OrderFoodModel orderFood : foodsWithoutTempFoods) {
                if (!orderFood.isRecipe() && !orderFood.isBatching() && !orderFood.isSFParent()) {
                    foodTotal = foodTotal.add(orderFood.getFoodNumber());
                }
            }
            return foodTotal;
        } else {
            return BigDecimal.ZERO;
        }

    }

    /**
     * Keeps list order and matches the line itself by item key plus every line whose parent key is
     * the current item key; recipes are included only when includeRecipe is set.
     */
    public List<OrderFoodModel> findRelatedFood(OrderFoodModel currentFood, boolean includeRecipe) {
        List<OrderFoodModel> relatedFoods = new ArrayList<>();

        for (OrderFoodModel f : getFoodList()) {
            if (f.getItemKey().equals(currentFood.getItemKey()) || currentFood.getItemKey().equals(f.getParentFoodFromItemKey())) {
                if (f.isRecipe()) {
                    if (includeRecipe) {
                        relatedFoods.add(f);
                    }
                } else {
                    relatedFoods.add(f);
                }
            }
        }

        return relatedFoods;
    }
}
