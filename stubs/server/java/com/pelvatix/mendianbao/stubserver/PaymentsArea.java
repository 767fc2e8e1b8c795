/*
 * Stands in for the back office's payments API.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Area: payments (saas/order/orderPaySet, orderDiscountSet, submitOrder (its checkout actions JZ
 * and KSJZ, and the saving of the dishes that come with them), getOrderCheckoutQRCode,
 * queryOrderPayStatusResult, partRefund, orderCancelCheckout, and the checkout member page's
 * crm/card/deductMoney and crm/card/transRevoke, the member found by a WeChat pay code
 * (crm/card/getByWechatPayCode), and the group-buy vouchers' saas/order/meituan
 * prepareConsume and verify). A scanned pay code or a shown QR
 * code is a third-party payment: stored in ServerState.thirdPartyPayments UNPAID and answered
 * unpaid; the server never sets one paid (only test code does, from the testing package).
 * <p>
 * A payment or a discount is a line of the order's payLst; the order's unpaid amount is its food
 * amount less the lines' debit amounts. A line is a discount by its paySubjectGroupName; every
 * change of the lines sets the order's promotionAmount (the discount lines) and paidAmount (the
 * other lines). Checkout closes an order only when nothing is unpaid: its status becomes 40, its
 * checkoutTime and checkoutBy are set, each dish gets its share of the paid amount
 * (foodRealAmount), and its table is freed. A member-card line takes its amount from the card's
 * balance and gives it back when removed, each a transaction of the card; a part refund is an
 * entry of its own with the negative amount.
 */
public final class PaymentsArea extends BaseArea {
    /** Order status of a checked-out (closed) order. */
    static final int ORDER_CLOSED = 40;
    static final String CASH = "ps_10010001";
    static final String DISCOUNT = "ps_51010503";
    /**
     * The pay subject groups whose lines are discounts, not payments: the groups the app shows as
     * a discount, a reduction and a voucher.
     */
    private static final Set<String> DISCOUNT_GROUPS = new HashSet<>(Arrays.asList("账单优惠", "账单减免", "抵用券"));
    /** Pay subjects of the third-party channels; a channel without an active subject is refused. */
    private static final String[][] CHANNELS = {{"WECHAT", "ps_11311010"}, {"ALIPAY", "ps_11311020"}};

    public PaymentsArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        routes.add("saas/order/orderPaySet", this::paySet);
        routes.add("saas/order/orderDiscountSet", this::discountSet);
        routes.add("saas/order/submitOrder", this::submitOrder);
        routes.add("saas/order/getOrderCheckoutQRCode", this::qrCode);
        routes.add("saas/order/queryOrderPayStatusResult", this::payStatus);
        routes.add("saas/order/partRefund", this::partRefund);
        routes.add("saas/order/orderCancelCheckout", this::cancelCheckout);
        routes.add("crm/card/deductMoney", this::deductMoney);
        routes.add("crm/card/transRevoke", this::transRevoke);
        routes.add("crm/card/getByWechatPayCode", this::wechatPayCodeMember);
        routes.add("saas/order/meituan/prepareConsume", call -> groupBuy(call, "couponCode", false));
        routes.add("saas/order/meituan/prepareConsume/nofood", call -> groupBuy(call, "serialNumbers", false));
        routes.add("saas/order/meituan/verify.ajax", call -> groupBuy(call, "couponCode", true));
        routes.add("saas/order/meituan/verify/nofood", call -> groupBuy(call, "couponCode", true));
    }

    // ---- orders and amounts ------------------------------------------------------------------

    private JsonObject order(String key) {
        JsonObject order = mState.orders.get(key);
        if (order == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No order " + key);
        }
        return order;
    }

    /** The order, refused when it is closed and the call is not a re-opened checkout (FJZ). */
    private JsonObject openOrder(Call call, String key) {
        JsonObject order = order(key);
        if (status(order) == ORDER_CLOSED && !"FJZ".equals(call.field("FJZFlag"))) {
            throw Replies.refuse(Replies.ORDER_FINISHED, "The order is already checked out");
        }
        return order;
    }

    private static int status(JsonObject order) {
        return order.has("orderStatus") ? order.get("orderStatus").getAsInt() : 0;
    }

    static BigDecimal decimal(String s) {
        return empty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    /** What the order's lines took off its bill: its payments and its discounts. */
    private static BigDecimal debits(JsonObject order) {
        BigDecimal debits = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("payLst")) {
            debits = debits.add(decimal(str(e.getAsJsonObject(), "debitAmount")));
        }
        return debits;
    }

    /** Whether a pay line is a discount, by its own paySubjectGroupName. */
    static boolean discount(JsonObject line) {
        return DISCOUNT_GROUPS.contains(String.valueOf(str(line, "paySubjectGroupName")));
    }

    /** The amount of the order's discount lines. */
    static BigDecimal discounts(JsonObject order) {
        BigDecimal off = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("payLst")) {
            if (discount(e.getAsJsonObject())) {
                off = off.add(decimal(str(e.getAsJsonObject(), "debitAmount")));
            }
        }
        return off;
    }

    /** What the order was paid: what its lines took less its discounts. */
    static BigDecimal paid(JsonObject order) {
        return debits(order).subtract(discounts(order));
    }

    /**
     * Sets the order's promotionAmount (its discount lines) and paidAmount (what its other lines
     * took); every change of its pay lines, open or closed, sets both here.
     */
    static void paidAmounts(JsonObject order) {
        order.addProperty("promotionAmount", discounts(order).toPlainString());
        order.addProperty("paidAmount", paid(order).toPlainString());
    }

    /**
     * The paid order's amounts (paidAmounts) and each dish's share of its paid amount
     * (foodRealAmount). The discount line of the order's discount rule (折扣) comes off the dishes
     * the rule covers, in proportion to their amounts; what is paid is then shared by all dishes
     * in proportion to what is left of theirs, so a whole-order line (减免, a voucher) falls on
     * every dish. The shares sum to the paid amount.
     */
    private void paidShares(JsonObject order) {
        paidAmounts(order);
        JsonArray foods = order.getAsJsonArray("foodLst");
        BigDecimal[] amounts = new BigDecimal[foods.size()];
        BigDecimal[] covered = new BigDecimal[foods.size()];
        for (int i = 0; i < foods.size(); i++) {
            amounts[i] = decimal(str(foods.get(i).getAsJsonObject(), "foodPayPriceReal"));
            covered[i] = covers(str(order, "discountWayKey"), foods.get(i).getAsJsonObject()) ? amounts[i] : BigDecimal.ZERO;
        }
        BigDecimal ranged = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("payLst")) {
            if (DISCOUNT.equals(str(e.getAsJsonObject(), "paySubjectKey"))) {
                ranged = ranged.add(decimal(str(e.getAsJsonObject(), "debitAmount")));
            }
        }
        BigDecimal[] cut = split(ranged, covered);
        for (int i = 0; i < foods.size(); i++) {
            amounts[i] = amounts[i].subtract(cut[i]);
        }
        BigDecimal[] shares = split(paid(order), amounts);
        for (int i = 0; i < foods.size(); i++) {
            foods.get(i).getAsJsonObject().addProperty("foodRealAmount", shares[i].toPlainString());
        }
    }

    /**
     * The total split in proportion to the amounts; the last part with an amount takes what the
     * rounding leaves, so the parts sum to the total.
     */
    private static BigDecimal[] split(BigDecimal total, BigDecimal[] amounts) {
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal a : amounts) {
            sum = sum.add(a);
        }
        BigDecimal[] parts = new BigDecimal[amounts.length];
        BigDecimal left = total;
        int last = -1;
        for (int i = 0; i < amounts.length; i++) {
            parts[i] = sum.signum() == 0 ? BigDecimal.ZERO : total.multiply(amounts[i]).divide(sum, 2, BigDecimal.ROUND_HALF_UP);
            left = left.subtract(parts[i]);
            if (amounts[i].signum() != 0) {
                last = i;
            }
        }
        if (last >= 0) {
            parts[last] = parts[last].add(left);
        }
        return parts;
    }

    static BigDecimal unpaid(JsonObject order) {
        return decimal(str(order, "foodAmount")).subtract(debits(order));
    }

    private static void amounts(JsonObject order) {
        TablesOrdersArea.total(order);
        paidAmounts(order);
    }

    /** An amount field that must be a number above zero. */
    private static BigDecimal positive(String value, String name) {
        BigDecimal amount;
        try {
            amount = decimal(value);
        } catch (NumberFormatException e) {
            throw Replies.refuse(Replies.BAD_REQUEST, name + " is not a number: " + value);
        }
        if (amount.signum() <= 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, name + " must be above zero");
        }
        return amount;
    }

    /** The active pay subject with this key; refused when the shop has none. */
    private JsonObject activeSubject(String key) {
        JsonObject subject = mState.find("paySubjects", "subjectKey", key);
        if (subject == null || !"1".equals(str(subject, "isActive"))) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Pay subject " + key + " is not active");
        }
        return subject;
    }

    // ---- pay set -------------------------------------------------------------------------------

    /** ADD_UPDATE adds each payLst line (to the line of the same subject and card); DEL removes lines. */
    private JsonObject paySet(Call call) {
        employee(call);
        JsonObject order = openOrder(call, required(call, "saasOrderKey"));
        JsonArray lines = requiredArray(call, "payLst");
        String action = required(call, "actionType");
        if ("DEL".equals(action)) {
            for (JsonElement e : lines) {
                removeLine(order, str(e.getAsJsonObject(), "itemID"));
            }
        } else if ("ADD_UPDATE".equals(action)) {
            for (JsonElement e : lines) {
                addLine(order, e.getAsJsonObject());
            }
        } else {
            throw Replies.refuse(Replies.BAD_REQUEST, "Pay set action " + action + " is not offered");
        }
        amounts(order);
        return Replies.ok(ServerState.copy(order));
    }

    void addLine(JsonObject order, JsonObject item) {
        addLine(order, item, true);
    }

    /**
     * A payment is no more than the unpaid amount; a discount may leave the order paid over
     * (refunded later).
     */
    private void addLine(JsonObject order, JsonObject item, boolean payment) {
        String key = str(item, "paySubjectKey");
        JsonObject subject = activeSubject(key);
        BigDecimal amount = positive(str(item, "debitAmount"), "debitAmount");
        if (payment && amount.compareTo(unpaid(order)) > 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The payment " + amount.toPlainString()
                    + " is more than the unpaid " + unpaid(order).toPlainString());
        }
        String card = str(item, "memberCardID");
        if ("会员卡".equals(str(subject, "subjectGroupName"))) {
            // the order keeps the card that paid and its transaction, as the bill's detail shows them
            JsonObject trans = chargeCard(card, amount, str(order, "saasOrderKey"));
            order.addProperty("cardNo", str(trans, "cardNO"));
            order.addProperty("cardTransID", str(trans, "transID"));
        }
        JsonObject line = null;
        for (JsonElement e : order.getAsJsonArray("payLst")) {
            JsonObject l = e.getAsJsonObject();
            if (key.equals(str(l, "paySubjectKey")) && same(card, str(l, "memberCardID"))
                    && same(str(item, "payTransNo"), str(l, "payTransNo")) && empty(str(l, "refundBy"))) {
                line = l;
            }
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("itemID", mState.nextKey("pay-"));
            line.addProperty("paymentID", mState.nextKey("payment-"));
            line.addProperty("paySubjectKey", key);
            line.addProperty("paySubjectCode", key.startsWith("ps_") ? key.substring(3) : key);
            line.addProperty("paySubjectName", str(subject, "subjectName"));
            line.addProperty("paySubjectGroupName", str(subject, "subjectGroupName"));
            line.addProperty("debitAmount", "0");
            for (String f : new String[]{"memberCardID", "memberCardNO", "payTransNo"}) {
                if (!empty(str(item, f))) {
                    line.addProperty(f, str(item, f));
                }
            }
            order.getAsJsonArray("payLst").add(line);
        }
        BigDecimal debit = decimal(str(line, "debitAmount")).add(amount);
        line.addProperty("debitAmount", debit.toPlainString());
        line.addProperty("paySubjectRealAmount", debit.toPlainString());
        if (!empty(str(item, "payRemark"))) {
            line.addProperty("payRemark", str(item, "payRemark"));
        }
    }

    private static boolean same(String a, String b) {
        return empty(a) ? empty(b) : a.equals(b);
    }

    private void removeLine(JsonObject order, String itemId) {
        for (Iterator<JsonElement> it = order.getAsJsonArray("payLst").iterator(); it.hasNext(); ) {
            JsonObject line = it.next().getAsJsonObject();
            if (str(line, "itemID").equals(itemId)) {
                if (!empty(str(line, "memberCardID"))) {
                    chargeCard(str(line, "memberCardID"), decimal(str(line, "debitAmount")).negate(), str(order, "saasOrderKey"));
                }
                it.remove();
                boolean cardLeft = false;
                for (JsonElement e : order.getAsJsonArray("payLst")) {
                    cardLeft |= !empty(str(e.getAsJsonObject(), "memberCardID"));
                }
                if (!cardLeft) {
                    // no card pays the order any more: it keeps neither card nor transaction
                    order.remove("cardNo");
                    order.remove("cardTransID");
                }
                return;
            }
        }
        throw Replies.refuse(Replies.NOT_FOUND, "No payment " + itemId + " on the order");
    }

    /**
     * Takes the amount from the card's balance (cash first, then the gift part); a negative amount
     * gives it back. Each is recorded as the card's transaction, linked to the order: type 30 for a
     * payment, 90 for money given back. Answers the transaction.
     */
    private JsonObject chargeCard(String cardId, BigDecimal amount, String orderKey) {
        JsonObject card = mState.find("members", "cardID", cardId);
        if (card == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No member card " + cardId);
        }
        BigDecimal balance = decimal(str(card, "cardBalance"));
        if (amount.compareTo(balance) > 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The card's balance " + balance.toPlainString() + " is too low");
        }
        BigDecimal cash = decimal(str(card, "cardCashBalance"));
        BigDecimal fromCash = amount.signum() < 0 ? amount : amount.min(cash);
        return new MembersCardsArea(mState, mPush).change(card, fromCash.negate(), fromCash.subtract(amount), BigDecimal.ZERO,
                amount.signum() < 0 ? "90" : "30", amount.signum() < 0 ? "Payment refunded" : "", "", orderKey);
    }

    // ---- whole-order discount ------------------------------------------------------------------

    /**
     * Sets the order's discount: one discount line worth (1 - rate) of the discountable dishes
     * (the rule's categories less its excepted dishes, when the shop's rule names them).
     */
    private JsonObject discountSet(Call call) {
        employee(call);
        JsonObject order = openOrder(call, required(call, "saasOrderKey"));
        BigDecimal rate = decimal(call.field("discountRate", "1"));
        if (rate.signum() <= 0 || rate.compareTo(BigDecimal.ONE) > 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Discount rate " + rate.toPlainString() + " is out of range");
        }
        BigDecimal base = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            if (covers(call.field("discountWayKey"), f)) {
                base = base.add(decimal(str(f, "foodPayPrice")).multiply(
                        decimal(str(f, "foodNumber")).subtract(decimal(str(f, "foodCancelNumber")))));
            }
        }
        for (Iterator<JsonElement> it = order.getAsJsonArray("payLst").iterator(); it.hasNext(); ) {
            if (DISCOUNT.equals(str(it.next().getAsJsonObject(), "paySubjectKey"))) {
                it.remove();
            }
        }
        BigDecimal off = base.subtract(base.multiply(rate)).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (off.signum() > 0) {
            JsonObject item = new JsonObject();
            item.addProperty("paySubjectKey", DISCOUNT);
            item.addProperty("debitAmount", off.toPlainString());
            item.addProperty("payRemark", call.field("discountWayName", ""));
            addLine(order, item, false);
        }
        order.addProperty("discountRate", rate.toPlainString());
        order.addProperty("discountWayKey", call.field("discountWayKey", ""));
        order.addProperty("discountWayName", call.field("discountWayName", ""));
        order.addProperty("discountRange", call.field("discountRange", ""));
        amounts(order);
        return Replies.ok(ServerState.copy(order));
    }

    /**
     * Whether the discount rule (discountWayKey) covers the dish: the rule's categories less its
     * excepted dishes; every dish when the shop's rule names no range.
     */
    private boolean covers(String discountWayKey, JsonObject dish) {
        JsonObject rule = mState.find("discountRules", "discountWayKey", discountWayKey);
        if (rule == null || !rule.has("discountRangeFoodCategoryKeyLst")) {
            return true;
        }
        JsonObject range = rule.getAsJsonObject("discountRangeFoodCategoryKeyLst")
                .getAsJsonArray("records").get(0).getAsJsonObject();
        JsonObject food = mState.find("foods", "foodKey", str(dish, "foodKey"));
        String category = food == null ? "" : str(food, "foodCategoryKey");
        return ("," + str(range, "foodCategoryKeyLst") + ",").contains("," + category + ",")
                && !("," + str(range, "exceptionFoodKeyLst") + ",").contains("," + str(dish, "foodKey") + ",");
    }

    // ---- submit: save, send and check out ------------------------------------------------------

    /**
     * Stores the sent dishes on the order (BC saves them, LD/BD send them to the kitchen; a new
     * order is made when the call names none), then for JZ (checkout) and KSJZ (quick cash
     * checkout, which pays what is left in cash) closes the order.
     */
    private JsonObject submitOrder(Call call) {
        JsonObject emp = employee(call);
        String action = required(call, "actionType");
        JsonElement json = call.jsonField("orderJson");
        if (json == null || !json.isJsonObject()) {
            throw Replies.refuse(Replies.BAD_REQUEST, "orderJson is not a JSON object");
        }
        JsonObject sent = json.getAsJsonObject();
        String key = str(sent, "saasOrderKey");
        if ("ZF".equals(action)) { // void: the bills area's rule, for open and checked-out orders
            return Replies.ok(BillsArea.dispose(mState, mPush, order(key), emp, str(sent, "saasOrderRemark")));
        }
        JsonObject order = empty(key) ? newOrder(sent, emp) : openOrder(call, key);
        java.util.Set<String> sentBefore = TablesOrdersArea.sentItems(order);
        if (sent.has("foodLst") && sent.get("foodLst").isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray("foodLst")) {
                keepFood(order, e.getAsJsonObject(), "BC".equals(action) ? 10 : 20);
            }
        }
        amounts(order);
        JsonObject answer;
        switch (action) {
            case "BC":
            case "LD":
            case "BD":
                answer = ServerState.copy(order);
                break;
            case "KSJZ":
                if (unpaid(order).signum() > 0) {
                    JsonObject cash = new JsonObject();
                    cash.addProperty("paySubjectKey", CASH);
                    cash.addProperty("debitAmount", unpaid(order).toPlainString());
                    addLine(order, cash);
                }
                // fall through: check out what is now paid
            case "JZ":
                answer = close(order, emp, sent);
                break;
            default:
                throw Replies.refuse(Replies.BAD_REQUEST, "Submit action " + action + " is not offered");
        }
        TablesOrdersArea.submitted(mState, mPush, order, sentBefore, sent, answer);
        return Replies.ok(answer);
    }

    JsonObject newOrder(JsonObject sent, JsonObject emp) {
        JsonObject order = new JsonObject();
        String key = mState.nextKey("order-");
        order.addProperty("saasOrderKey", key);
        order.addProperty("saasOrderNo", String.valueOf(mState.nextNumber()));
        for (String f : new String[]{"tableName", "areaName", "channelKey", "channelName", "userName", "userMobile"}) {
            order.addProperty(f, empty(str(sent, f)) ? "" : str(sent, f));
        }
        order.addProperty("person", empty(str(sent, "person")) ? 0 : Integer.parseInt(str(sent, "person")));
        order.addProperty("orderSubType", empty(str(sent, "orderSubType")) ? 0 : Integer.parseInt(str(sent, "orderSubType")));
        order.addProperty("orderStatus", TablesOrdersArea.ORDER_OPEN);
        order.addProperty("startTime", Replies.now());
        order.addProperty("createTime", Replies.now());
        order.addProperty("createBy", str(emp, "empName"));
        order.add("foodLst", new JsonArray());
        order.add("payLst", new JsonArray());
        mState.orders.put(key, order);
        return order;
    }

    /**
     * A dish the order already has (same itemKey) is replaced; a new one gets its itemKey. A dish
     * of the foods records takes its category name from there.
     */
    void keepFood(JsonObject order, JsonObject sent, int foodStatus) {
        JsonObject food = ServerState.copy(sent);
        JsonObject record = mState.find("foods", "foodKey", str(sent, "foodKey"));
        if (record != null) {
            food.addProperty("foodCategoryName", str(record, "foodCategoryName"));
        }
        String itemKey = str(sent, "itemKey");
        JsonArray foods = order.getAsJsonArray("foodLst");
        for (int i = 0; i < foods.size(); i++) {
            if (!empty(itemKey) && itemKey.equals(str(foods.get(i).getAsJsonObject(), "itemKey"))) {
                JsonObject old = foods.get(i).getAsJsonObject();
                food.addProperty("itemID", str(old, "itemID"));
                food.addProperty("foodCancelNumber", empty(str(old, "foodCancelNumber")) ? "0" : str(old, "foodCancelNumber"));
                food.addProperty("orderStatus", Math.max(foodStatus, old.has("orderStatus") ? old.get("orderStatus").getAsInt() : 0));
                foods.set(i, food);
                return;
            }
        }
        food.addProperty("itemKey", empty(itemKey) ? mState.nextKey("item-") : itemKey);
        food.addProperty("itemID", mState.nextKey("itemid-"));
        food.addProperty("foodCancelNumber", "0");
        food.addProperty("orderStatus", foodStatus);
        food.addProperty("saasOrderKey", str(order, "saasOrderKey"));
        foods.add(food);
    }

    /**
     * Closes a fully paid order: status 40, its paid and discount amounts and each dish's share
     * of the paid amount (paidShares), its checkoutTime and checkoutBy, its table freed; a
     * re-opened bill's checkout (FJZ) raises its FJZCount. The receipt goes back when asked for.
     */
    JsonObject close(JsonObject order, JsonObject emp, JsonObject sent) {
        BigDecimal unpaid = unpaid(order);
        if (unpaid.signum() != 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The order has " + unpaid.toPlainString() + " unpaid");
        }
        order.addProperty("orderStatus", ORDER_CLOSED);
        if ("FJZ".equals(str(sent, "FJZFlag"))) {
            order.addProperty("FJZCount", decimal(str(order, "FJZCount")).intValue() + 1);
        }
        paidShares(order);
        order.addProperty("checkoutTime", Replies.now());
        order.addProperty("checkoutBy", str(emp, "empName"));
        TablesOrdersArea.freeTableOf(mState, mPush, order, "JZ");
        JsonObject answer = ServerState.copy(order);
        if ("1".equals(str(sent, "isReturnPrintContent"))) {
            answer.addProperty("printContent", receipt(order));
        }
        return answer;
    }

    /** The checkout bill (JZQD) as the front printer prints it. */
    static String receipt(JsonObject order) {
        StringBuilder sb = new StringBuilder("<HLLFONT-2-2-0>结账单\n");
        sb.append("Table ").append(str(order, "tableName")).append("  No. ").append(str(order, "saasOrderNo")).append('\n');
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            BigDecimal n = decimal(str(f, "foodNumber")).subtract(decimal(str(f, "foodCancelNumber")));
            sb.append(str(f, "foodName")).append(" x").append(n.stripTrailingZeros().toPlainString()).append("  ")
                    .append(decimal(str(f, "foodPayPrice")).multiply(n).stripTrailingZeros().toPlainString()).append('\n');
        }
        sb.append("Total ").append(decimal(str(order, "foodAmount")).stripTrailingZeros().toPlainString()).append('\n');
        for (JsonElement e : order.getAsJsonArray("payLst")) {
            JsonObject p = e.getAsJsonObject();
            sb.append(str(p, "paySubjectName")).append(' ').append(str(p, "debitAmount")).append('\n');
            if (!empty(str(p, "payRemark"))) {
                sb.append(str(p, "payRemark")).append('\n');
            }
        }
        return sb.append("<HLLFONT-PAPERCUT>").toString();
    }

    // ---- third-party payment: shown QR code or scanned pay code --------------------------------

    /**
     * QRPayType 10 shows the shop's QR code, 20 charges the guest's scanned code (QRAuthCode).
     * The payment is stored unpaid under a new key, and the answer says unpaid (status 20).
     */
    private JsonObject qrCode(Call call) {
        employee(call);
        JsonObject order = openOrder(call, required(call, "saasOrderKey"));
        String channel = required(call, "QRCodeType");
        String subjectKey = null;
        for (String[] c : CHANNELS) {
            if (c[0].equals(channel)) {
                subjectKey = c[1];
            }
        }
        if (subjectKey == null) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Pay channel " + channel + " is not offered");
        }
        activeSubject(subjectKey);
        BigDecimal amount = positive(call.field("payAmount"), "payAmount");
        if (amount.compareTo(unpaid(order)) > 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The payment is more than the unpaid " + unpaid(order).toPlainString());
        }
        boolean scanned = "20".equals(call.field("QRPayType"));
        String code = scanned ? required(call, "QRAuthCode") : null;
        String payKey = mState.nextKey("qr-");
        JsonObject payment = new JsonObject();
        payment.addProperty("orderKey", str(order, "saasOrderKey"));
        payment.addProperty("channel", channel);
        payment.addProperty("paySubjectKey", subjectKey);
        payment.addProperty("amount", amount.toPlainString());
        payment.addProperty("authCode", code);
        payment.addProperty("paid", false);
        payment.addProperty("recorded", false);
        mState.thirdPartyPayments.put(payKey, payment);

        JsonObject data = new JsonObject();
        data.addProperty("saasOrderKey", str(order, "saasOrderKey"));
        data.addProperty("groupID", mState.groupId());
        data.addProperty("shopID", mState.shopId());
        data.addProperty("title", str(order, "tableName"));
        data.addProperty("paidAmount", paid(order).toPlainString());
        data.addProperty("payableAmount", str(order, "foodAmount"));
        data.addProperty("payAmount", amount.toPlainString());
        data.addProperty("QRCodeType", channel);
        if (!scanned) {
            data.addProperty("QRCodeTxt", "http://" + mState.host() + ":" + mState.port() + "/pay/" + payKey);
        }
        data.addProperty("orderStatus", status(order));
        return Replies.ok(data);
    }

    /**
     * The order's pay status: a third-party payment the billing side has marked paid is recorded
     * on the order once (closing it when that pays it in full); 40 means paid and closed.
     */
    private JsonObject payStatus(Call call) {
        JsonObject emp = employee(call);
        JsonObject order = order(required(call, "saasOrderKey"));
        for (JsonObject payment : mState.thirdPartyPayments.values()) {
            if (str(order, "saasOrderKey").equals(str(payment, "orderKey"))
                    && payment.get("paid").getAsBoolean() && !payment.get("recorded").getAsBoolean()
                    && status(order) != ORDER_CLOSED) {
                JsonObject item = new JsonObject();
                item.addProperty("paySubjectKey", str(payment, "paySubjectKey"));
                item.addProperty("debitAmount", str(payment, "amount"));
                item.addProperty("payTransNo", mState.nextKey("trans-"));
                addLine(order, item);
                payment.addProperty("recorded", true);
                amounts(order);
                if (unpaid(order).signum() == 0) {
                    close(order, emp, new JsonObject());
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderStatus", status(order));
        data.addProperty("shopOrderKey", str(order, "saasOrderKey"));
        return Replies.ok(data);
    }

    // ---- refund and cancelled checkout ---------------------------------------------------------

    /**
     * Refunds refundAmount of the payment (realPayItemID, else payItemID): a refund entry of the
     * same subject with the negative amount, its refundBy naming the payment's paymentID; no more
     * than what the payment still holds (its amount less the refunds made of it). A card payment
     * gives the amount back to the card.
     */
    private JsonObject partRefund(Call call) {
        employee(call);
        JsonObject order = order(required(call, "orderKey"));
        BigDecimal amount = positive(call.field("refundAmount"), "refundAmount");
        String itemId = call.anyField("realPayItemID");
        String paymentId = call.anyField("payItemID");
        JsonArray lines = order.getAsJsonArray("payLst");
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            if (str(line, "itemID").equals(itemId) || (empty(itemId) && str(line, "paymentID").equals(paymentId))) {
                BigDecimal left = decimal(str(line, "debitAmount"));
                for (JsonElement r : lines) {
                    if (str(line, "paymentID").equals(str(r.getAsJsonObject(), "refundBy"))) {
                        left = left.add(decimal(str(r.getAsJsonObject(), "debitAmount")));
                    }
                }
                if (amount.compareTo(left) > 0) {
                    throw Replies.refuse(Replies.BAD_REQUEST, "The refund is more than the payment's " + left.toPlainString());
                }
                if (!empty(str(line, "memberCardID"))) {
                    chargeCard(str(line, "memberCardID"), amount.negate(), str(order, "saasOrderKey"));
                }
                JsonObject refund = ServerState.copy(line);
                refund.addProperty("itemID", mState.nextKey("pay-"));
                refund.addProperty("paymentID", mState.nextKey("payment-"));
                refund.addProperty("debitAmount", amount.negate().toPlainString());
                refund.addProperty("paySubjectRealAmount", amount.negate().toPlainString());
                refund.addProperty("refundBy", str(line, "paymentID"));
                lines.add(refund);
                amounts(order);
                return Replies.ok(ServerState.copy(order));
            }
        }
        throw Replies.refuse(Replies.NOT_FOUND, "No payment " + (empty(itemId) ? paymentId : itemId) + " on the order");
    }

    /** Re-opens a checked-out order for a changed checkout (its payments stay). */
    private JsonObject cancelCheckout(Call call) {
        employee(call);
        JsonObject order = order(call.anyField("saasOrderKey", "orderKey"));
        if (status(order) != ORDER_CLOSED) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The order is not checked out");
        }
        order.addProperty("orderStatus", TablesOrdersArea.ORDER_OPEN);
        return Replies.ok(ServerState.copy(order));
    }

    // ---- member card paid from the checkout's member page --------------------------------------

    /**
     * Takes deductMoneyAmount from the card for the order posOrderNo and, when
     * isSaveCardPayIntoOrder is 1, records it on the order as a member-card line (transID its
     * payTransNo).
     */
    private JsonObject deductMoney(Call call) {
        employee(call);
        JsonObject card = mState.find("members", "cardID", required(call, "cardID"));
        if (card == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No member card " + call.field("cardID"));
        }
        String pwd = call.field("cardPWD"); // sent as the app ciphers it (CipherUtil); kept plain in members.json
        if (pwd != null && !pwd.isEmpty() && !pwd.equals(MembersCardsArea.cipher(str(card, "cardNo"), str(card, "cardPWD")))) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The card password is wrong");
        }
        JsonObject order = openOrder(call, required(call, "posOrderNo"));
        BigDecimal amount = positive(call.field("deductMoneyAmount"), "deductMoneyAmount");
        String transId = mState.nextKey("trans-");
        JsonObject item = new JsonObject();
        item.addProperty("paySubjectKey", "ps_51010609");
        item.addProperty("debitAmount", amount.toPlainString());
        item.addProperty("memberCardID", str(card, "cardID"));
        item.addProperty("memberCardNO", str(card, "cardNo"));
        item.addProperty("payTransNo", transId);
        if ("1".equals(call.field("isSaveCardPayIntoOrder"))) {
            addLine(order, item);
            amounts(order);
        } else {
            chargeCard(str(card, "cardID"), amount, str(order, "saasOrderKey"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("deductionMoneyAmount", amount.doubleValue());
        data.addProperty("transID", transId);
        data.addProperty("cardNO", str(card, "cardNo"));
        data.addProperty("customerName", str(card, "userName"));
        data.addProperty("transAfterMoneyBalance", decimal(str(card, "cardBalance")).doubleValue());
        data.addProperty("transAfterPointBalance", decimal(str(card, "cardPointBalance")).doubleValue());
        data.addProperty("transReceiptsTxt", "Card " + str(card, "cardNo") + " paid " + amount.toPlainString()
                + ", balance " + str(card, "cardBalance"));
        return Replies.ok(data);
    }

    /** Revokes a card payment (transID) of the order: its line goes and the card gets the amount back. */
    private JsonObject transRevoke(Call call) {
        employee(call);
        JsonObject order = openOrder(call, required(call, "saasOrderKey"));
        String transId = required(call, "transID");
        for (JsonElement e : order.getAsJsonArray("payLst")) {
            JsonObject line = e.getAsJsonObject();
            if (transId.equals(str(line, "payTransNo")) && same(call.field("cardID"), str(line, "memberCardID"))) {
                BigDecimal amount = decimal(str(line, "debitAmount"));
                removeLine(order, str(line, "itemID"));
                amounts(order);
                JsonObject card = mState.find("members", "cardID", call.field("cardID"));
                JsonObject data = new JsonObject();
                data.addProperty("transReceiptsTxt", "Card " + str(card, "cardNo") + " refunded "
                        + amount.toPlainString() + ", balance " + str(card, "cardBalance"));
                return Replies.ok(data);
            }
        }
        throw Replies.refuse(Replies.NOT_FOUND, "No card payment " + transId + " on the order");
    }

    // ---- member found by a WeChat pay code -----------------------------------------------------

    /**
     * The member cards whose holder pays with this WeChat pay code (a card's wechatPayCode, the
     * code the holder's WeChat shows); refused when no card has it. When a card pays by pay code
     * on its own (isAutoPayByQRAuthCode 1), the code is charged for the order's unpaid amount: a
     * third-party payment stored unpaid, as a scanned code is.
     */
    private JsonObject wechatPayCodeMember(Call call) {
        employee(call);
        JsonObject order = openOrder(call, required(call, "saasOrderKey"));
        String code = required(call, "authCode");
        JsonArray cards = new JsonArray();
        boolean autoPay = false;
        for (JsonElement e : mState.records("members")) {
            JsonObject card = e.getAsJsonObject();
            if (code.equals(str(card, "wechatPayCode"))) {
                cards.add(new MembersCardsArea(mState, mPush).detail(card));
                autoPay |= "1".equals(str(card, "isAutoPayByQRAuthCode"));
            }
        }
        if (cards.size() == 0) {
            throw Replies.refuse(Replies.NOT_FOUND, "No member pays with this WeChat pay code");
        }
        if (autoPay && unpaid(order).signum() > 0) {
            activeSubject("ps_11311010");
            JsonObject payment = new JsonObject();
            payment.addProperty("orderKey", str(order, "saasOrderKey"));
            payment.addProperty("channel", "WECHAT");
            payment.addProperty("paySubjectKey", "ps_11311010");
            payment.addProperty("amount", unpaid(order).toPlainString());
            payment.addProperty("authCode", code);
            payment.addProperty("paid", false);
            payment.addProperty("recorded", false);
            mState.thirdPartyPayments.put(mState.nextKey("qr-"), payment);
        }
        return Replies.records(cards, Replies.now());
    }

    // ---- group-buy voucher (bought on a group-buy platform, consumed at the till) -------------

    /**
     * A group-buy code is a vouchers.json record with that couponCode: the deal, its value, its
     * price and how many of it the code holds (count less usedCount). The query (prepare) tells
     * the deal; verify consumes couponCount of them and records their value on the order as a
     * group-buy line (ps_11310020).
     */
    private JsonObject groupBuy(Call call, String codeField, boolean verify) {
        employee(call);
        JsonObject order = openOrder(call, required(call, "orderKey"));
        String code = required(call, codeField);
        JsonObject voucher = mState.find("vouchers", "couponCode", code);
        if (voucher == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No group-buy voucher " + code);
        }
        int left = voucher.get("count").getAsInt() - voucher.get("usedCount").getAsInt();
        if (left <= 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The group-buy voucher " + code + " is used up");
        }
        BigDecimal value = decimal(str(voucher, "dealValue"));
        if (verify) {
            int n = positive(call.field("couponCount"), "couponCount").intValue();
            if (n > left) {
                throw Replies.refuse(Replies.BAD_REQUEST, "The voucher holds " + left + " only");
            }
            JsonObject item = new JsonObject();
            item.addProperty("paySubjectKey", "ps_11310020");
            item.addProperty("debitAmount", value.multiply(BigDecimal.valueOf(n)).toPlainString());
            item.addProperty("payTransNo", code);
            item.addProperty("payRemark", str(voucher, "dealTitle") + " x" + n);
            addLine(order, item);
            amounts(order);
            voucher.addProperty("usedCount", voucher.get("usedCount").getAsInt() + n);
            left -= n;
        }
        JsonObject data = new JsonObject();
        data.addProperty("couponCode", code);
        data.addProperty("dealid", str(voucher, "dealid"));
        data.addProperty("dealTitle", str(voucher, "dealTitle"));
        data.addProperty("dealValue", value);
        data.addProperty("dealPrice", str(voucher, "dealPrice"));
        data.addProperty("dealBeginTime", str(voucher, "dealBeginTime"));
        data.addProperty("couponEndTime", str(voucher, "couponEndTime"));
        data.addProperty("minConsume", str(voucher, "minConsume"));
        data.addProperty("count", left);
        data.addProperty("couponBuyPrice", decimal(str(voucher, "dealPrice")));
        data.addProperty("giftName", str(voucher, "dealTitle"));
        data.addProperty("giftValue", value);
        data.addProperty("giftCount", left);
        data.addProperty("giftType", 10);
        data.addProperty("debitAmount", value);
        data.addProperty("result", verify ? "verified" : "usable");
        return Replies.ok(data);
    }
}
