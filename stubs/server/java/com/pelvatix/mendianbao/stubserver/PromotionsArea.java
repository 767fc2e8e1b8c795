/*
 * Stands in for the back office's promotions API.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * Area: promotions (saas/promotion/list, execute, executeV2, executeByPromotion(V2), cancelPromotionV2, resetPromotion, saas/order/prepareConsume, thirdPartyVerify, meituan voucher calls, crm/voucher/...).
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 * <p>
 * E-vouchers (coupons) are vouchers.json's records, found by their number (giftPWDs). executeV2
 * offers the order a voucher as a promotion (programType 30) worth its value up to the unpaid
 * amount; executeByPromotionV2 applies it as a pay line of the order and uses the voucher up;
 * cancelPromotionV2 takes the line off and gives the voucher back.
 * <p>
 * Bill promotions are promotions.json's records, in the form executeV2 answers, with the amount
 * each takes off (reduceAmount) and the staff roles it is limited to (roleIDLst; the device checks
 * those). A REDUCE query offers each one not yet on the order while something is unpaid;
 * executeByPromotionV2 applies it as a pay line of the order, worth at most the unpaid amount.
 * resetPromotion takes the bill and member promotions (programType 10 and 20) off an order that is
 * not being changed after checkout, so the checkout page offers them afresh.
 * A bill promotion whose promotion carries a vouchGroup is a group-buy voucher: prepareConsume
 * answers a group-buy code of vouchers.json (couponCode) with how many of it are left,
 * thirdPartyVerify uses count of it up for the order, and executeByPromotionV2 then applies
 * groupVoucherCount of the group's voucherValue, no more than were verified.
 * <p>
 * Dish promotions are promotions.json's records of programType 1 whose foodLst names the dishes
 * (foodName, foodUnit) with their standard price and the promotion's price (payPrice). A P_FOOD
 * query for a dish of the order (currItemKey) offers those naming it while it has no promotion;
 * executeByPromotionV2 with that currItemKey gives the dish the promotion's price and marks it
 * (promotionIDLst, promotionCode); cancelPromotionV2 with promotionIDLst gives it its price back.
 * A dish promotion with a selectPresentFoodList gives dishes away: executeByPromotionV2 adds the
 * candidates picked (the program's optionalFood, each presentCount of them, maxCount in all) to the
 * order at price 0 and marks them and the dish with the promotion; cancelling it on either takes
 * the given dishes off again.
 */
public final class PromotionsArea extends BaseArea {
    static final int PROGRAM_VOUCHER = 30;
    static final int PROGRAM_BILL = 10;
    static final int PROGRAM_FOOD = 1;

    public PromotionsArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        routes.add("saas/promotion/executeV2", this::executeV2);
        routes.add("saas/promotion/executeByPromotionV2", this::executeByPromotionV2);
        routes.add("saas/promotion/cancelPromotionV2", this::cancelPromotionV2);
        routes.add("saas/promotion/resetPromotion", this::resetPromotion);
        routes.add("crm/voucher/pay", this::voucherPay);
        routes.add("saas/order/prepareConsume", this::prepareConsume);
        routes.add("saas/order/thirdPartyVerify", this::thirdPartyVerify);
        routes.add("crm/canusegiftcard", this::giftTemplates);
        routes.add("crm/giftrule", this::giftRule);
        routes.add("crm/sendgiftcard", this::sendGift);
    }

    // ---- vouchers given to members (the shop's voucher kinds are those of vouchers.json) -------

    /** The voucher kinds the shop gives (one per giftID of vouchers.json). */
    private JsonArray giftTemplates() {
        JsonArray kinds = new JsonArray();
        for (JsonElement e : mState.records("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (v.has("giftID") && ServerState.find(kinds, "giftItemID", str(v, "giftID")) == null) {
                JsonObject kind = new JsonObject();
                kind.addProperty("giftItemID", str(v, "giftID"));
                kind.addProperty("giftName", str(v, "giftName"));
                kind.addProperty("giftType", str(v, "giftType"));
                kind.addProperty("giftTypeName", "Cash voucher");
                kind.addProperty("giftValue", str(v, "giftValue"));
                kind.addProperty("giftRule", "Takes " + str(v, "giftValue") + " off a bill");
                kinds.add(kind);
            }
        }
        return kinds;
    }

    private JsonObject giftKind(String giftItemId) {
        JsonObject kind = ServerState.find(giftTemplates(), "giftItemID", giftItemId);
        if (kind == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No voucher kind " + giftItemId);
        }
        return kind;
    }

    private JsonObject giftTemplates(Call call) {
        employee(call);
        JsonObject data = new JsonObject();
        data.add("giftData", giftTemplates());
        return Replies.ok(data);
    }

    private JsonObject giftRule(Call call) {
        employee(call);
        return Replies.ok(ServerState.copy(giftKind(required(call, "giftItemID"))));
    }

    /** Gives the card giftNum vouchers of the kind, valid for validUntilDays days from today. */
    private JsonObject sendGift(Call call) {
        employee(call);
        JsonObject kind = giftKind(required(call, "giftItemID"));
        JsonObject card = mState.find("members", "cardNo", required(call, "cardNo"));
        if (card == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No member card " + call.field("cardNo"));
        }
        int count = Integer.parseInt(required(call, "giftNum"));
        int days = Integer.parseInt(required(call, "validUntilDays"));
        if (count < 1 || days < 1) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The number and the days must be positive");
        }
        java.util.Calendar until = java.util.Calendar.getInstance();
        until.add(java.util.Calendar.DAY_OF_MONTH, days);
        String validDate = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(until.getTime());
        if (!card.has("cashVoucherLst")) {
            card.add("cashVoucherLst", new JsonArray());
        }
        for (int i = 0; i < count; i++) {
            JsonObject v = new JsonObject();
            String id = mState.nextKey("voucher-");
            v.addProperty("voucherID", id);
            v.addProperty("couponItemIDs", id);
            v.addProperty("giftItemID", str(kind, "giftItemID"));
            v.addProperty("voucherName", str(kind, "giftName"));
            v.addProperty("voucherValue", str(kind, "giftValue"));
            v.addProperty("voucherPrice", "0");
            v.addProperty("giftType", Integer.parseInt(str(kind, "giftType")));
            v.addProperty("giftCount", 1);
            v.addProperty("voucherValidDate", validDate);
            card.getAsJsonArray("cashVoucherLst").add(v);
        }
        return Replies.ok(new JsonObject());
    }

    /**
     * Verifies (uses up) an e-voucher at the counter, found by the number typed or scanned
     * (voucherPasswords) or by its ID (voucherIDs); answers what it was.
     */
    private JsonObject voucherPay(Call call) {
        employee(call);
        String ids = call.field("voucherIDs");
        if (!empty(ids)) {
            return memberVoucherPay(ids.split(",")[0]);
        }
        JsonObject v = voucher(call.field("voucherPasswords", ""));
        v.addProperty("used", true);
        JsonObject data = new JsonObject();
        data.addProperty("voucherID", str(v, "voucherNO"));
        data.addProperty("voucherName", str(v, "giftName"));
        data.addProperty("giftType", str(v, "giftType"));
        data.addProperty("voucherFaceValueAmount", str(v, "giftValue"));
        data.addProperty("voucherPrice", str(v, "voucherPrice"));
        data.addProperty("transID", mState.nextKey("trans-"));
        return Replies.ok(data);
    }

    /** A member's voucher (a card's cashVoucherLst or exchangeVoucherLst) used up: it leaves the card. */
    private JsonObject memberVoucherPay(String voucherId) {
        for (JsonElement m : mState.records("members")) {
            for (String list : new String[]{"cashVoucherLst", "exchangeVoucherLst"}) {
                JsonArray vouchers = m.getAsJsonObject().getAsJsonArray(list);
                JsonObject v = vouchers == null ? null : ServerState.find(vouchers, "voucherID", voucherId);
                if (v != null) {
                    vouchers.remove(v);
                    JsonObject data = new JsonObject();
                    data.addProperty("voucherID", voucherId);
                    data.addProperty("voucherName", str(v, "voucherName"));
                    data.addProperty("giftType", str(v, "giftType"));
                    data.addProperty("voucherFaceValueAmount", str(v, "voucherValue"));
                    data.addProperty("voucherPrice", str(v, "voucherPrice"));
                    data.addProperty("transID", mState.nextKey("trans-"));
                    return Replies.ok(data);
                }
            }
        }
        throw Replies.refuse(Replies.NOT_FOUND, "No member voucher " + voucherId);
    }

    private JsonObject order(String key) {
        JsonObject order = mState.orders.get(key);
        if (order == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No order " + key);
        }
        return order;
    }

    /** An unused voucher with this number; refused when there is none or it is used. */
    private JsonObject voucher(String number) {
        JsonObject v = mState.find("vouchers", "voucherNO", number);
        if (v == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No voucher " + number);
        }
        if (v.get("used").getAsBoolean()) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Voucher " + number + " is already used");
        }
        return v;
    }

    /** What the voucher pays on the order: its value, at most the unpaid amount. */
    private static BigDecimal worth(JsonObject voucher, JsonObject order) {
        return PaymentsArea.decimal(str(voucher, "giftValue")).min(PaymentsArea.unpaid(order)).max(BigDecimal.ZERO);
    }

    /** The promotions the order can take: for VOUCHER, one per voucher number in giftPWDs. */
    private JsonObject executeV2(Call call) {
        employee(call);
        JsonObject order = order(required(call, "orderKey"));
        JsonArray records = new JsonArray();
        if ("VOUCHER".equals(call.field("promotionType"))) {
            for (String number : required(call, "giftPWDs").split(",")) {
                JsonObject v = voucher(number.trim());
                JsonObject promotion = new JsonObject();
                promotion.addProperty("promotionID", "voucher-" + str(v, "giftID"));
                promotion.addProperty("promotionName", str(v, "giftName"));
                promotion.addProperty("promotionType", "VOUCHER");
                promotion.addProperty("promotionCode", str(v, "giftID"));
                JsonObject voucher = new JsonObject();
                for (String f : new String[]{"giftID", "giftName", "giftType", "giftValue", "voucherPrice"}) {
                    voucher.addProperty(f, str(v, f));
                }
                voucher.addProperty("giftCount", "1");
                JsonObject r = new JsonObject();
                r.addProperty("programType", PROGRAM_VOUCHER);
                r.add("promotion", promotion);
                r.add("voucher", voucher);
                r.addProperty("voucherNO", str(v, "voucherNO"));
                r.addProperty("promotionAmount", worth(v, order).toPlainString());
                r.addProperty("receivableAmount", PaymentsArea.unpaid(order).subtract(worth(v, order)).toPlainString());
                records.add(r);
            }
        } else if ("REDUCE".equals(call.field("promotionType")) && PaymentsArea.unpaid(order).signum() > 0) {
            for (JsonElement e : mState.records("promotions")) {
                JsonObject r = ServerState.copy(e.getAsJsonObject());
                String id = str(r.getAsJsonObject("promotion"), "promotionID");
                if (r.get("programType").getAsInt() == PROGRAM_BILL
                        && ServerState.find(order.getAsJsonArray("payLst"), "promotionID", id) == null) {
                    BigDecimal off = PaymentsArea.decimal(str(r, "reduceAmount")).min(PaymentsArea.unpaid(order));
                    r.addProperty("promotionAmount", off.toPlainString());
                    r.addProperty("receivableAmount", PaymentsArea.unpaid(order).subtract(off).toPlainString());
                    records.add(r);
                }
            }
        } else if ("P_FOOD".equals(call.field("promotionType"))) {
            JsonObject food = dish(order, required(call, "currItemKey"));
            for (JsonElement e : mState.records("promotions")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject line = r.get("programType").getAsInt() == PROGRAM_FOOD && empty(str(food, "promotionIDLst"))
                        ? promotionFood(r, food) : null;
                if (line != null) {
                    BigDecimal off = PaymentsArea.decimal(str(line, "price")).subtract(PaymentsArea.decimal(str(line, "payPrice")))
                            .multiply(left(food)).max(BigDecimal.ZERO);
                    JsonObject offer = ServerState.copy(r);
                    offer.addProperty("promotionAmount", off.toPlainString());
                    offer.addProperty("receivableAmount", PaymentsArea.unpaid(order).subtract(off).toPlainString());
                    records.add(offer);
                }
            }
        }
        return Replies.records(records, Replies.now());
    }

    /** Applies a voucher promotion: a pay line worth the voucher, and the voucher used up. */
    private JsonObject executeByPromotionV2(Call call) {
        employee(call);
        JsonObject order = order(required(call, "orderKey"));
        if (order.get("orderStatus").getAsInt() == PaymentsArea.ORDER_CLOSED && !"FJZ".equals(call.field("FJZFlag"))) {
            throw Replies.refuse(Replies.ORDER_FINISHED, "The order is already checked out");
        }
        JsonElement data = call.jsonField("promotionProgramData");
        JsonObject program = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        JsonObject bill = program.has("promotion") && program.get("promotion").isJsonObject()
                ? billPromotion(str(program.getAsJsonObject("promotion"), "promotionID")) : null;
        if (bill != null && bill.get("programType").getAsInt() == PROGRAM_FOOD && bill.has("selectPresentFoodList")) {
            return applyPresentPromotion(order, bill, dish(order, required(call, "currItemKey")), program);
        }
        if (bill != null && bill.get("programType").getAsInt() == PROGRAM_FOOD) {
            return applyFoodPromotion(order, bill, dish(order, required(call, "currItemKey")));
        }
        if (bill != null) {
            return applyBillPromotion(order, bill, call.field("groupVoucherCount", "1"));
        }
        String number = empty(call.field("giftPWDs")) ? str(program, "voucherNO") : call.field("giftPWDs");
        if (empty(number)) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Only voucher promotions are offered");
        }
        JsonObject v = voucher(number);
        BigDecimal amount = worth(v, order);
        if (amount.signum() == 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Nothing is left to pay");
        }
        promotionLine(order, "51010507", str(v, "giftName"), amount, "voucher-" + str(v, "giftID"), PROGRAM_VOUCHER)
                .addProperty("payTransNo", number);
        v.addProperty("used", true);
        v.addProperty("orderKey", str(order, "saasOrderKey"));
        PaymentsArea.paidAmounts(order);
        return Replies.ok(ServerState.copy(order));
    }

    /** Adds a promotion's pay line (subject code and name, the subject's group, the amount it takes off) to the order; returns it. */
    private JsonObject promotionLine(JsonObject order, String subjectCode, String name, BigDecimal amount,
                                     String promotionId, int programType) {
        JsonObject line = new JsonObject();
        line.addProperty("itemID", mState.nextKey("pay-"));
        line.addProperty("paymentID", mState.nextKey("payment-"));
        line.addProperty("paySubjectKey", "ps_" + subjectCode);
        line.addProperty("paySubjectCode", subjectCode);
        line.addProperty("paySubjectName", name);
        line.addProperty("paySubjectGroupName", str(mState.find("paySubjects", "subjectKey", "ps_" + subjectCode), "subjectGroupName"));
        line.addProperty("debitAmount", amount.toPlainString());
        line.addProperty("promotionID", promotionId);
        line.addProperty("programType", programType);
        line.addProperty("isPromotion", 1);
        order.getAsJsonArray("payLst").add(line);
        return line;
    }

    /** A dish of the order, by its item key; refused when there is none. */
    private static JsonObject dish(JsonObject order, String itemKey) {
        JsonObject food = ServerState.find(order.getAsJsonArray("foodLst"), "itemKey", itemKey);
        if (food == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No dish " + itemKey + " on the order");
        }
        return food;
    }

    /** How many of the dish are left (ordered less returned). */
    private static BigDecimal left(JsonObject food) {
        return PaymentsArea.decimal(str(food, "foodNumber")).subtract(PaymentsArea.decimal(str(food, "foodCancelNumber")));
    }

    /** The entry of a dish promotion's foodLst that names the dish (its name and unit), or null. */
    private static JsonObject promotionFood(JsonObject promotion, JsonObject food) {
        return promotionFood(promotion.getAsJsonArray("foodLst"), str(food, "foodName"), str(food, "unit"));
    }

    /** The entry of a promotion's food list with this name and unit (any unit when it names none), or null. */
    private static JsonObject promotionFood(JsonArray foods, String name, String unit) {
        for (int i = 0; foods != null && i < foods.size(); i++) {
            JsonObject f = foods.get(i).getAsJsonObject();
            if (str(f, "foodName").equals(name)
                    && (empty(str(f, "foodUnit")) || str(f, "foodUnit").equals(unit))) {
                return f;
            }
        }
        return null;
    }

    /** A dish promotion applied: the dish takes the promotion's price and carries its ID and code. */
    private JsonObject applyFoodPromotion(JsonObject order, JsonObject promotion, JsonObject food) {
        JsonObject line = promotionFood(promotion, food);
        if (line == null) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The promotion is not for " + str(food, "foodName"));
        }
        if (!empty(str(food, "promotionIDLst"))) {
            throw Replies.refuse(Replies.BAD_REQUEST, str(food, "foodName") + " already has a promotion");
        }
        food.addProperty("foodPayPrice", str(line, "payPrice"));
        food.addProperty("promotionIDLst", str(promotion.getAsJsonObject("promotion"), "promotionID"));
        food.addProperty("promotionCode", str(promotion.getAsJsonObject("promotion"), "promotionCode"));
        return dishesChanged(order);
    }

    /**
     * A present promotion applied: each candidate picked in the program sent (name, unit,
     * presentCount), at most maxCount in all, joins the order at price 0 carrying the promotion;
     * the dish that earned it carries it too.
     */
    private JsonObject applyPresentPromotion(JsonObject order, JsonObject promotion, JsonObject food, JsonObject program) {
        if (promotionFood(promotion, food) == null || !empty(str(food, "promotionIDLst"))) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The promotion is not open for " + str(food, "foodName"));
        }
        JsonObject offered = promotion.getAsJsonObject("selectPresentFoodList");
        JsonObject sent = program.has("selectPresentFoodList") && program.get("selectPresentFoodList").isJsonObject()
                ? program.getAsJsonObject("selectPresentFoodList") : new JsonObject();
        JsonArray picked = sent.has("optionalFood") && sent.get("optionalFood").isJsonArray() ? sent.getAsJsonArray("optionalFood") : new JsonArray();
        JsonObject promo = promotion.getAsJsonObject("promotion");
        JsonArray gifts = new JsonArray();
        int total = 0;
        for (JsonElement e : picked) {
            JsonObject pick = e.getAsJsonObject();
            JsonObject candidate = promotionFood(offered.getAsJsonArray("optionalFood"), str(pick, "foodName"), str(pick, "foodUnit"));
            JsonObject record = mState.find("foods", "foodName", str(pick, "foodName"));
            JsonObject unit = record == null ? null : ServerState.find(record.getAsJsonArray("units"), "unit", str(pick, "foodUnit"));
            int count = empty(str(pick, "presentCount")) ? 0 : Integer.parseInt(str(pick, "presentCount"));
            if (candidate == null || unit == null || count < 1) {
                throw Replies.refuse(Replies.BAD_REQUEST, str(pick, "foodName") + " is not given by the promotion");
            }
            total += count;
            JsonObject gift = ServerState.copy(food);
            gift.addProperty("itemKey", mState.nextKey("item-"));
            gift.addProperty("itemID", mState.nextKey("itemid-"));
            gift.addProperty("foodKey", str(record, "foodKey"));
            gift.addProperty("foodName", str(record, "foodName"));
            gift.addProperty("unit", str(unit, "unit"));
            gift.addProperty("unitKey", str(unit, "unitKey"));
            gift.addProperty("foodNumber", String.valueOf(count));
            gift.addProperty("foodSendNumber", "0");
            gift.addProperty("foodCancelNumber", "0");
            gift.addProperty("foodProPrice", str(candidate, "price"));
            gift.addProperty("foodVipPrice", str(candidate, "price"));
            gift.addProperty("foodPayPrice", str(candidate, "payPrice"));
            gift.addProperty("foodRemark", "");
            gift.addProperty("presentForItemKey", str(food, "itemKey"));
            gifts.add(gift);
        }
        if (total < 1 || total > Integer.parseInt(str(offered, "maxCount"))) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Pick 1 to " + str(offered, "maxCount") + " dishes");
        }
        for (JsonElement g : gifts) {
            g.getAsJsonObject().addProperty("promotionIDLst", str(promo, "promotionID"));
            g.getAsJsonObject().addProperty("promotionCode", str(promo, "promotionCode"));
            order.getAsJsonArray("foodLst").add(g);
        }
        food.addProperty("promotionIDLst", str(promo, "promotionID"));
        food.addProperty("promotionCode", str(promo, "promotionCode"));
        return dishesChanged(order);
    }

    /** The order's amounts after a dish's price changed; its table shows the new total. */
    private JsonObject dishesChanged(JsonObject order) {
        TablesOrdersArea.total(order);
        PaymentsArea.paidAmounts(order);
        JsonObject table = mState.find("tables", "saasOrderKey", str(order, "saasOrderKey"));
        if (table != null) {
            table.addProperty("orderTotalAmount", str(order, "foodAmount"));
            mState.touch("tables");
        }
        return Replies.ok(ServerState.copy(order));
    }

    /** The bill or dish promotion (a promotions.json record) with this promotion ID, or null. */
    private JsonObject billPromotion(String id) {
        for (JsonElement e : mState.records("promotions")) {
            if (id != null && id.equals(str(e.getAsJsonObject().getAsJsonObject("promotion"), "promotionID"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A bill promotion applied: a pay line worth what it takes off, at most the unpaid amount. */
    private JsonObject applyBillPromotion(JsonObject order, JsonObject promotion, String count) {
        String id = str(promotion.getAsJsonObject("promotion"), "promotionID");
        if (ServerState.find(order.getAsJsonArray("payLst"), "promotionID", id) != null) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The promotion is already on the order");
        }
        BigDecimal amount = PaymentsArea.decimal(str(promotion, "reduceAmount")).min(PaymentsArea.unpaid(order));
        if (promotion.getAsJsonObject("promotion").has("vouchGroup")) {
            amount = groupVoucherAmount(order, promotion, count);
        }
        if (amount.signum() <= 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Nothing is left to pay");
        }
        promotionLine(order, "51010505", str(promotion.getAsJsonObject("promotion"), "promotionName"), amount, id, PROGRAM_BILL);
        PaymentsArea.paidAmounts(order);
        return Replies.ok(ServerState.copy(order));
    }

    /** Takes the bill and member promotion lines (programType 10, 20) off the order, unless FJZ. */
    private JsonObject resetPromotion(Call call) {
        employee(call);
        JsonObject order = order(required(call, "orderKey"));
        if (!"FJZ".equals(call.field("FJZFlag"))) {
            for (Iterator<JsonElement> it = order.getAsJsonArray("payLst").iterator(); it.hasNext(); ) {
                String type = str(it.next().getAsJsonObject(), "programType");
                if (String.valueOf(PROGRAM_BILL).equals(type) || "20".equals(type)) {
                    it.remove();
                }
            }
            PaymentsArea.paidAmounts(order);
        }
        return Replies.ok(ServerState.copy(order));
    }

    /** Takes a promotion's line (itemKey, else every line of promotionID) off the order; its voucher is free again. */
    private JsonObject cancelPromotionV2(Call call) {
        employee(call);
        JsonObject order = order(required(call, "orderKey"));
        String itemKey = call.field("itemKey");
        String promotionId = call.field("promotionID");
        if (!empty(call.field("promotionIDLst"))) {
            JsonObject food = dish(order, itemKey);
            if (!empty(str(food, "presentForItemKey"))) {
                food = dish(order, str(food, "presentForItemKey"));
            }
            JsonObject promotion = billPromotion(str(food, "promotionIDLst"));
            if (empty(str(food, "promotionIDLst")) || !str(food, "promotionIDLst").equals(call.field("promotionIDLst"))
                    || promotion == null || promotionFood(promotion, food) == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No promotion " + call.field("promotionIDLst") + " on " + str(food, "foodName"));
            }
            food.addProperty("foodPayPrice", str(promotionFood(promotion, food), "price"));
            for (Iterator<JsonElement> it = order.getAsJsonArray("foodLst").iterator(); it.hasNext(); ) {
                if (str(food, "itemKey").equals(str(it.next().getAsJsonObject(), "presentForItemKey"))) {
                    it.remove();
                }
            }
            food.addProperty("promotionIDLst", "");
            food.addProperty("promotionCode", "");
            return dishesChanged(order);
        }
        boolean found = false;
        for (Iterator<JsonElement> it = order.getAsJsonArray("payLst").iterator(); it.hasNext(); ) {
            JsonObject line = it.next().getAsJsonObject();
            if (empty(str(line, "promotionID"))) {
                continue;
            }
            if (empty(itemKey) ? str(line, "promotionID").equals(promotionId) : str(line, "itemID").equals(itemKey)) {
                JsonObject v = mState.find("vouchers", "voucherNO", str(line, "payTransNo"));
                if (v != null) {
                    v.addProperty("used", false);
                    v.remove("orderKey");
                }
                it.remove();
                found = true;
            }
        }
        if (!found) {
            throw Replies.refuse(Replies.NOT_FOUND, "No promotion " + (empty(itemKey) ? promotionId : itemKey) + " on the order");
        }
        PaymentsArea.paidAmounts(order);
        return Replies.ok(ServerState.copy(order));
    }

    // ---- group-buy codes (vouchers.json's records with a couponCode, count and usedCount) --------

    /** The group-buy code with this number, refused when there is none or none of it is left. */
    private JsonObject groupBuyCode(String number) {
        JsonObject code = mState.find("vouchers", "couponCode", number);
        if (code == null || codesLeft(code) <= 0) {
            throw Replies.refuse(Replies.NOT_FOUND, "No unused group-buy code " + number);
        }
        return code;
    }

    private static int codesLeft(JsonObject code) {
        return code.get("count").getAsInt() - code.get("usedCount").getAsInt();
    }

    /** What a group-buy code is worth and how many of it are left. */
    private JsonObject prepareConsume(Call call) {
        employee(call);
        order(required(call, "orderKey"));
        JsonObject data = ServerState.copy(groupBuyCode(required(call, "serialNumbers")));
        data.addProperty("count", codesLeft(data));
        data.addProperty("result", 0);
        return Replies.ok(data);
    }

    /** Uses count of a group-buy code up for the order; the order may then take as many vouchers of a voucher group. */
    private JsonObject thirdPartyVerify(Call call) {
        employee(call);
        JsonObject order = order(required(call, "orderKey"));
        JsonObject code = groupBuyCode(required(call, "serialNumbers"));
        int count = Integer.parseInt(call.field("count", "1"));
        if (count < 1 || count > codesLeft(code)) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Only " + codesLeft(code) + " of the code are left");
        }
        code.addProperty("usedCount", code.get("usedCount").getAsInt() + count);
        order.addProperty("groupVouchersVerified", (order.has("groupVouchersVerified") ? order.get("groupVouchersVerified").getAsInt() : 0) + count);
        JsonArray records = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("orderId", str(order, "saasOrderKey"));
            r.addProperty("couponCode", str(code, "couponCode"));
            r.addProperty("dealTitle", str(code, "dealTitle"));
            r.addProperty("dealValue", str(code, "dealValue"));
            records.add(r);
        }
        return Replies.records(records, Replies.now());
    }

    /** A voucher group's amount: its value times the count, refused beyond the codes verified for the order; at most the unpaid amount. */
    private static BigDecimal groupVoucherAmount(JsonObject order, JsonObject promotion, String count) {
        int n = Integer.parseInt(count);
        if (!order.has("groupVouchersVerified") || order.get("groupVouchersVerified").getAsInt() < n) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The group-buy code is not verified");
        }
        order.addProperty("groupVouchersVerified", order.get("groupVouchersVerified").getAsInt() - n);
        return PaymentsArea.decimal(str(promotion.getAsJsonObject("promotion").getAsJsonObject("vouchGroup"), "voucherValue"))
                .multiply(new BigDecimal(n)).min(PaymentsArea.unpaid(order));
    }
}
