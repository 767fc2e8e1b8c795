/*
 * Stands in for the back office's received orders API.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Area: received orders (saas/order/getCloudOrderLst, getCloudOrderDetail, accept, reject, refund, rejectRefund, getUntreated, submit, takeoutConfirm, confirmTakeout, deliver/saas/...). A new received order sends PushHub.NEW_RECV_ORDER.
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 * <p>
 * The orders are recvOrders.json's records. Their orderTransformStatus moves as the shop handles
 * them: 8 not accepted, 0 accepted, 1 submitted, 13 cooked, 4 delivering, 5 delivered, 7
 * finished, 2 rejected, 9 refunded, 10 refund requested, 11 abnormal. Every change sends
 * PushHub.ORDER_STATUS_CHANGE.
 */
public final class RecvOrdersArea extends BaseArea {
    /** The list filter's "any" values. */
    static final int ANY_ORDER_STATUS = 4;
    static final int ANY_PAY_STATUS = 3;
    /** The list filter's "abnormal" value: refund requested or abnormal orders. */
    static final int ABNORMAL_ORDER_STATUS = 3;
    /** The pay subject group of a payment taken by the order's platform. */
    private static final String TAKEOUT_GROUP = "外卖";

    private boolean mTimesSet;

    public RecvOrdersArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        routes.add("saas/order/getCloudOrderLst", this::list);
        routes.add("saas/order/getUntreated", this::untreated);
        routes.add("saas/order/getCloudOrderDetail", this::detail);
        routes.add("saas/order/accept", this::accept);
        routes.add("saas/order/reject", this::reject);
        routes.add("saas/order/refund", this::refund);
        routes.add("saas/order/rejectRefund", this::rejectRefund);
        routes.add("saas/order/submit", this::submit);
        routes.add("saas/order/confirmTakeout", this::confirmTakeout);
        routes.add("saas/order/takeoutConfirm", this::takeoutConfirm);
        routes.add("saas/order/cooked.ajax", this::cooked);
        routes.add("saas/order/matchFood", this::matchFood);
        routes.add("deliver/saas/shop/auth/query", this::platforms);
        routes.add("deliver/saas/order/add", this::addDelivery);
        routes.add("saas/order/allOrderChargeBack", this::chargeBack);
    }

    /**
     * Refunds a checked-out shop order in full from the bills (saas/order/allOrderChargeBack): the
     * order is cancelled with the reason, and the reply carries the refund slips for the kitchen
     * printers that made its dishes; the guest is told (tips 1) where the order has a member card.
     */
    private JsonObject chargeBack(Call call) {
        employee(call);
        JsonObject order = mState.orders.get(required(call, "saasOrderKey"));
        if (order == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No such order: " + call.field("saasOrderKey"));
        }
        if (!order.has("orderStatus") || order.get("orderStatus").getAsInt() != PaymentsArea.ORDER_CLOSED) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The order is not checked out");
        }
        String reason = required(call, "cancelReason");
        order.addProperty("orderStatus", BillsArea.ORDER_VOIDED);
        order.addProperty("cancelOrderCause", reason);
        JsonObject data = new JsonObject();
        data.addProperty("tips", empty(str(order, "cardNO")) ? 0 : 1);
        data.add("printLst", new TablesOrdersArea(mState, mPush).operationSlips("REFUND " + str(order, "tableName")
                + "\nReason " + reason, TablesOrdersArea.foodsOf(order)));
        return Replies.ok(data);
    }

    // ---- the orders ----------------------------------------------------------------------------

    /** All received orders, newest first is the list's order (orderTime is set on first use). */
    synchronized JsonArray orders() {
        JsonArray all = mState.records("recvOrders");
        if (!mTimesSet) {
            mTimesSet = true;
            long now = System.currentTimeMillis();
            // The seeded orders are today's: early in the day an order's minutes ago stop at midnight.
            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("orderTime")) {
                    long ago = o.has("minutesAgo") ? o.get("minutesAgo").getAsLong() : 0;
                    o.addProperty("orderTime", time(new Date(now - Math.min(ago * 60000L, now - midnight.getTimeInMillis()))));
                }
                if (!o.has("createTime")) {
                    o.addProperty("createTime", str(o, "orderTime"));
                }
                fillTotals(o);
            }
        }
        return all;
    }

    /** The order with this key; refused when there is none. */
    JsonObject order(String orderKey) {
        JsonObject o = ServerState.find(orders(), "orderKey", orderKey);
        if (o == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No such order: " + orderKey);
        }
        return o;
    }

    /**
     * Adds a new received order (a platform has sent it) and sends the new-order push. Missing
     * keys are filled in; returns the stored order.
     */
    public synchronized JsonObject addOrder(JsonObject order) {
        orders();
        JsonObject o = ServerState.copy(order);
        if (empty(str(o, "orderKey"))) {
            o.addProperty("orderKey", mState.nextKey("recv-"));
        }
        if (empty(str(o, "orderNo"))) {
            o.addProperty("orderNo", "NO" + mState.nextNumber());
        }
        if (!o.has("orderTime")) {
            o.addProperty("orderTime", time(new Date()));
        }
        if (!o.has("createTime")) {
            o.addProperty("createTime", str(o, "orderTime"));
        }
        for (String text : new String[]{"orderID", "channelName", "userName", "userMobile", "takeoutAddress",
                "orderRemark", "invoiceTitle"}) {
            if (!o.has(text)) {
                o.addProperty(text, "");
            }
        }
        if (!o.has("orderTransformStatus")) {
            o.addProperty("orderTransformStatus", 8);
        }
        o.addProperty("orderStatus", o.get("orderTransformStatus").getAsInt());
        if (!o.has("payStatus")) {
            o.addProperty("payStatus", 1);
        }
        if (!o.has("foodLst")) {
            o.add("foodLst", new JsonArray());
        }
        fillTotals(o);
        orders().add(o);

        JsonObject data = statusData(o);
        data.add("orderDetail", detailRecord(o));
        data.add("recvOrder", listRecord(o));
        mPush.push(PushHub.NEW_RECV_ORDER, data);
        return o;
    }

    // ---- list, counts, detail ------------------------------------------------------------------

    private JsonObject list(Call call) {
        employee(call);
        int subType = number(call.field("orderSubType"), 0);
        int orderStatus = number(call.field("orderStatus"), ANY_ORDER_STATUS);
        int payStatus = number(call.field("payStatus"), ANY_PAY_STATUS);
        String channel = call.field("channelKey", "");
        String keyword = call.field("keyword", "");
        String from = call.field("startOrderDate", "");
        String to = call.field("endOrderDate", "");
        int pageNo = Math.max(1, number(call.field("pageNo"), 1));
        int pageSize = Math.max(1, number(call.field("pageSize"), 20));

        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : orders()) {
            JsonObject o = e.getAsJsonObject();
            if (subType != 0 && intOf(o, "orderSubtype") != subType) continue;
            if (!statusMatches(orderStatus, intOf(o, "orderTransformStatus"))) continue;
            if (payStatus != ANY_PAY_STATUS && intOf(o, "payStatus") != payStatus) continue;
            if (!channel.isEmpty() && !str(o, "channelKey").contains(channel)) continue;
            if (!inDates(str(o, "orderTime"), from, to)) continue;
            if (!keyword.isEmpty() && !matchesKeyword(o, keyword)) continue;
            found.add(o);
        }
        found.sort((a, b) -> str(b, "orderTime").compareTo(str(a, "orderTime")));

        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
            page.add(listRecord(found.get(i)));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("pageNo", pageNo);
        pageInfo.addProperty("pageSize", pageSize);
        pageInfo.addProperty("totalSize", found.size());
        pageInfo.addProperty("pageCount", (found.size() + pageSize - 1) / pageSize);
        JsonObject data = new JsonObject();
        data.add("orderLst", page);
        data.addProperty("orderCount", String.valueOf(found.size()));
        data.add("page", pageInfo);
        return Replies.ok(data);
    }

    /**
     * The list filter's order status against an order's transform status: 0 not submitted, 8 not
     * accepted, 1 submitted (also cooked), 13 cooked, 7 completed (delivering, delivered,
     * finished), 2 rejected (also refused by the customer, refunded), 3 abnormal (refund
     * requested, abnormal), 4 any.
     */
    static boolean statusMatches(int filter, int transformStatus) {
        switch (filter) {
            case ANY_ORDER_STATUS:
                return true;
            case ABNORMAL_ORDER_STATUS:
                return transformStatus == 10 || transformStatus == 11;
            case 1:
                return transformStatus == 1 || transformStatus == 13;
            case 7:
                return transformStatus == 4 || transformStatus == 5 || transformStatus == 7;
            case 2:
                return transformStatus == 2 || transformStatus == 6 || transformStatus == 9;
            default:
                return filter == transformStatus;
        }
    }

    private static boolean inDates(String orderTime, String from, String to) {
        String day = orderTime.length() >= 8 ? orderTime.substring(0, 8) : orderTime;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private static boolean matchesKeyword(JsonObject o, String keyword) {
        for (String field : new String[]{"orderNo", "userMobile", "userName", "orderKey"}) {
            String v = str(o, field);
            if (v != null && v.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** Open orders counted per channel: not accepted (8), not submitted (0), abnormal (10, 11). */
    private JsonObject untreated(Call call) {
        employee(call);
        String from = call.field("startOrderDate", "");
        String to = call.field("endOrderDate", "");
        JsonArray records = new JsonArray();
        for (JsonElement e : orders()) {
            JsonObject o = e.getAsJsonObject();
            if (!inDates(str(o, "orderTime"), from, to)) continue;
            String channel = str(o, "channelKey");
            JsonObject r = ServerState.find(records, "channelKey", channel);
            if (r == null) {
                r = new JsonObject();
                r.addProperty("channelKey", channel);
                r.addProperty("unAcceptOrderNumber", 0);
                r.addProperty("unSubmitOrderNumber", 0);
                r.addProperty("exceptionNumber", 0);
                records.add(r);
            }
            int status = intOf(o, "orderTransformStatus");
            String counter = status == 8 ? "unAcceptOrderNumber" : status == 0 ? "unSubmitOrderNumber"
                    : (status == 10 || status == 11) ? "exceptionNumber" : null;
            if (counter != null) {
                r.addProperty(counter, r.get(counter).getAsInt() + 1);
            }
        }
        return Replies.records(records, Replies.now());
    }

    private JsonObject detail(Call call) {
        employee(call);
        return Replies.ok(detailRecord(order(required(call, "orderKey"))));
    }

    // ---- operations ------------------------------------------------------------------------------

    private JsonObject accept(Call call) {
        employee(call);
        JsonObject o = order(required(call, "orderKey"));
        expect(o, 8);
        return changed(o, 0, null);
    }

    private JsonObject reject(Call call) {
        employee(call);
        JsonObject o = order(required(call, "orderKey"));
        expect(o, 8, 0);
        String reason = call.anyField("cancelOrderCause", "rejectOrderCause", "reason", "cause");
        if (empty(reason)) {
            throw Replies.refuse(Replies.BAD_REQUEST, "A reason is needed");
        }
        o.addProperty("cancelOrderCause", reason);
        o.addProperty("cancelOrderTime", time(new Date()));
        return changed(o, 2, slip(o, "ORDER REJECTED", reason));
    }

    private JsonObject refund(Call call) {
        JsonObject emp = employee(call);
        JsonObject o = order(required(call, "orderKey"));
        int status = intOf(o, "orderTransformStatus");
        if (status == 2 || status == 9 || status == 6) {
            throw Replies.refuse(Replies.ORDER_CANCELED, "The order is already closed");
        }
        String reason = call.anyField("refundCause", "cancelOrderCause", "reason", "cause");
        if (empty(reason)) {
            throw Replies.refuse(Replies.BAD_REQUEST, "A reason is needed");
        }
        o.addProperty("cancelOrderCause", reason);
        o.addProperty("refundBy", str(emp, "empName"));
        if (intOf(o, "payStatus") == 1) {
            o.addProperty("payStatus", 2);
            o.addProperty("shopRefundAmount", str(o, "paidAmount"));
        }
        return changed(o, 9, slip(o, "ORDER REFUNDED", reason));
    }

    private JsonObject rejectRefund(Call call) {
        employee(call);
        JsonObject o = order(required(call, "orderKey"));
        expect(o, 10);
        String reason = call.anyField("refundCause", "reason", "cause");
        if (empty(reason)) {
            throw Replies.refuse(Replies.BAD_REQUEST, "A reason is needed");
        }
        o.addProperty("refundRejectCause", reason);
        int back = o.has("statusBeforeRefundRequest") ? o.get("statusBeforeRefundRequest").getAsInt() : 1;
        return changed(o, back, null);
    }

    /**
     * Puts the order into the shop: a shop order made as the POS makes one (PaymentsArea), with
     * the order's dishes as bound to the menu, sent to the kitchen and standing on the free table
     * the call names (on none when it names none); the received order keeps its key and number.
     */
    private JsonObject submit(Call call) {
        JsonObject emp = employee(call);
        JsonObject o = order(required(call, "orderKey"));
        expect(o, 8, 0);
        for (JsonElement f : o.getAsJsonArray("foodLst")) {
            if ("-1".equals(str(f.getAsJsonObject(), "unitKey"))) {
                throw Replies.refuse(Replies.BAD_REQUEST, "Dish not bound to the menu: "
                        + str(f.getAsJsonObject(), "foodName"));
            }
        }
        String table = call.anyField("tableName");
        JsonObject shopOrder = shopOrder(o, table, emp);
        if (!empty(table)) {
            o.addProperty("tableName", table);
        }
        o.addProperty("saasOrderKey", str(shopOrder, "saasOrderKey"));
        o.addProperty("saasOrderNo", str(shopOrder, "saasOrderNo"));
        o.addProperty("orderSubmitTime", time(new Date()));
        return changed(o, 1, null);
    }

    /**
     * The shop order of a received order: its customer, channel and guests, the order type
     * (takeout 20 and pickup 21 stay, the others are dine-in 0) and its dishes, on the table. An
     * order its platform has paid (payStatus 1) is paid by a line of the takeout pay subject for
     * what its dishes come to and checked out, which frees the table.
     */
    private JsonObject shopOrder(JsonObject o, String tableName, JsonObject emp) {
        JsonObject table = empty(tableName) ? null : mState.find("tables", "tableName", tableName);
        if (!empty(tableName) && (table == null || intOf(table, "tableStatus") != TablesOrdersArea.FREE)) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Table " + tableName + " is not free");
        }
        JsonObject head = new JsonObject();
        for (String f : new String[]{"channelKey", "channelName", "userName", "userMobile", "person"}) {
            head.add(f, o.get(f));
        }
        head.addProperty("tableName", tableName);
        head.addProperty("areaName", str(table, "areaName"));
        int subType = intOf(o, "orderSubtype");
        head.addProperty("orderSubType", subType == 20 || subType == 21 ? subType : 0);
        PaymentsArea payments = new PaymentsArea(mState, mPush);
        JsonObject order = payments.newOrder(head, emp);
        order.addProperty("userSex", intOf(o, "userSex"));
        order.addProperty("userAddress", str(o, "takeoutAddress"));
        for (JsonElement e : o.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject food = foodOf(str(f, "unitKey"));
            JsonObject dish = new JsonObject();
            dish.addProperty("foodKey", str(food, "foodKey"));
            dish.addProperty("foodName", str(food, "foodName"));
            dish.addProperty("unitKey", str(f, "unitKey"));
            dish.addProperty("unit", str(ServerState.find(food.getAsJsonArray("units"), "unitKey", str(f, "unitKey")),
                    "unit"));
            dish.addProperty("foodNumber", str(f, "number"));
            dish.addProperty("foodProPrice", str(f, "price"));
            dish.addProperty("foodPayPrice", str(f, "price"));
            payments.keepFood(order, dish, 20); // sent to the kitchen
        }
        if (table != null) {
            TablesOrdersArea.take(table, order);
        }
        new TablesOrdersArea(mState, mPush).orderChanged(order);
        if (intOf(o, "payStatus") == 1) {
            JsonObject pay = new JsonObject();
            pay.addProperty("paySubjectKey", str(mState.find("paySubjects", "subjectGroupName", TAKEOUT_GROUP), "subjectKey"));
            pay.addProperty("debitAmount", str(order, "foodAmount"));
            payments.addLine(order, pay);
            payments.close(order, emp, new JsonObject());
        }
        return order;
    }

    private JsonObject cooked(Call call) {
        employee(call);
        JsonObject o = order(call.anyField("saasOrderKey", "orderKey"));
        expect(o, 1);
        return changed(o, 13, null);
    }

    /** Out for delivery (takeout). */
    private JsonObject confirmTakeout(Call call) {
        employee(call);
        JsonObject o = order(required(call, "orderKey"));
        expect(o, 1, 13);
        o.addProperty("takeoutConfirmTime", time(new Date()));
        return changed(o, 4, null);
    }

    /** Delivered (takeout) or picked up (pickup: the order is then finished). */
    private JsonObject takeoutConfirm(Call call) {
        employee(call);
        JsonObject o = order(required(call, "orderKey"));
        expect(o, 1, 13, 4);
        o.addProperty("takeoutDeliveryTime", time(new Date()));
        return changed(o, intOf(o, "orderSubtype") == 20 ? 5 : 7, null);
    }

    /**
     * Binds platform dishes (unitKey -1) to menu units (matchFoodLst, a JSON list of {itemKey,
     * unitKey}); answers the order's slip with its dishes as bound.
     */
    private JsonObject matchFood(Call call) {
        employee(call);
        JsonObject o = order(required(call, "orderKey"));
        for (JsonElement e : requiredArray(call, "matchFoodLst")) {
            JsonObject item = e.getAsJsonObject();
            String unitKey = str(item, "unitKey");
            JsonObject food = ServerState.find(o.getAsJsonArray("foodLst"), "itemKey", str(item, "itemKey"));
            if (food == null || empty(unitKey) || foodOf(unitKey) == null) {
                throw Replies.refuse(Replies.BAD_REQUEST, "Cannot bind " + str(item, "itemKey"));
            }
            food.addProperty("unitKey", unitKey);
        }
        JsonArray contents = new JsonArray();
        contents.add(slip(o, "DISHES BOUND", null));
        JsonObject data = new JsonObject();
        data.add("printContent", contents);
        return Replies.ok(data);
    }

    /** The menu dish (foods.json) that has the unit; null when none has. */
    private JsonObject foodOf(String unitKey) {
        for (JsonElement f : mState.records("foods")) {
            JsonArray units = f.getAsJsonObject().getAsJsonArray("units");
            if (units != null && ServerState.find(units, "unitKey", unitKey) != null) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    /** The couriers the shop works with (shop.json's deliveryPlatforms). */
    private JsonObject platforms(Call call) {
        employee(call);
        JsonArray list = new JsonArray();
        for (JsonElement e : mState.file("shop").getAsJsonArray("deliveryPlatforms")) {
            JsonObject o = new JsonObject();
            o.addProperty("platformID", intOf(e.getAsJsonObject(), "platformID"));
            o.addProperty("platformName", str(e.getAsJsonObject(), "platformName"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("platforms", list);
        return Replies.ok(data);
    }

    /**
     * Sends a takeout order to a courier: the order then carries the courier (deliverSource); the
     * answer is the order's distance and the courier's fee for it (start fee and a fee for each
     * started kilometre).
     */
    private JsonObject addDelivery(Call call) {
        employee(call);
        JsonObject o = order(required(call, "orderKey"));
        String platform = required(call, "shipPlatformCode");
        JsonObject courier = ServerState.find(mState.file("shop").getAsJsonArray("deliveryPlatforms"), "platformID", platform);
        if (courier == null) {
            throw Replies.refuse(Replies.BAD_REQUEST, "No such courier: " + platform);
        }
        if (intOf(o, "orderSubtype") != 20) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Only takeout orders are delivered");
        }
        o.addProperty("deliverSource", intOf(courier, "platformID"));
        int distance = intOf(o, "deliveryDistance");
        BigDecimal fee = decimal(str(courier, "startFee"))
                .add(decimal(str(courier, "feePerKm")).multiply(BigDecimal.valueOf((distance + 999) / 1000)));
        JsonObject data = new JsonObject();
        data.addProperty("distance", distance);
        data.addProperty("fee", fee.setScale(0, java.math.RoundingMode.HALF_UP).intValue());
        return Replies.ok(data);
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private static void expect(JsonObject o, int... allowed) {
        int status = intOf(o, "orderTransformStatus");
        for (int a : allowed) {
            if (a == status) {
                return;
            }
        }
        throw Replies.refuse(Replies.ORDER_FINISHED, "The order's state does not allow this (" + status + ")");
    }

    /** Stores the new status, sends the status push and answers with the operation data. */
    private JsonObject changed(JsonObject o, int transformStatus, String printText) {
        int before = intOf(o, "orderTransformStatus");
        if (transformStatus == 10) {
            o.addProperty("statusBeforeRefundRequest", before);
        }
        o.addProperty("orderTransformStatus", transformStatus);
        o.addProperty("orderStatus", transformStatus);
        mPush.push(PushHub.ORDER_STATUS_CHANGE, statusData(o));

        JsonObject data = new JsonObject();
        data.addProperty("orderKey", str(o, "orderKey"));
        data.addProperty("saasOrderKey", str(o, "saasOrderKey"));
        data.addProperty("saasOrderNo", str(o, "saasOrderNo"));
        data.addProperty("orderStatus", String.valueOf(transformStatus));
        data.addProperty("payStatus", String.valueOf(intOf(o, "payStatus")));
        data.addProperty("takeoutConfirmTime", str(o, "takeoutConfirmTime"));
        data.addProperty("takeoutDeliveryTime", str(o, "takeoutDeliveryTime"));
        if (printText != null) {
            data.addProperty("printText", printText);
        }
        data.add("printLst", new JsonArray());
        return Replies.ok(data);
    }

    private static JsonObject statusData(JsonObject o) {
        JsonObject data = new JsonObject();
        data.addProperty("orderKey", str(o, "orderKey"));
        data.addProperty("orderSubType", intOf(o, "orderSubtype"));
        data.addProperty("channelKey", str(o, "channelKey"));
        data.addProperty("orderStatus", intOf(o, "orderStatus"));
        data.addProperty("orderTransformStatus", intOf(o, "orderTransformStatus"));
        data.addProperty("payStatus", intOf(o, "payStatus"));
        return data;
    }

    /**
     * The print content of a received order (notice, checkout or kitchen slip by the call's type),
     * or null when the call's orderKey is no received order. Both print-content paths use it.
     */
    public JsonObject printContent(Call call) {
        JsonObject order = ServerState.find(orders(), "orderKey", call.field("orderKey"));
        if (order == null) {
            return null;
        }
        String type = call.field("type", "");
        String title = type.isEmpty() || type.contains("TZD") ? "ORDER NOTICE"
                : type.contains("JZQD") ? "CHECKOUT"
                : (type.contains("LTD") || type.contains("ZZD") || type.contains("CCD")) ? "KITCHEN" : type;
        JsonArray contents = new JsonArray();
        contents.add(slip(order, title, str(order, "orderRemark")));
        JsonObject data = new JsonObject();
        data.add("printContent", contents);
        data.add("separatePrints", new JsonArray());
        return Replies.ok(data);
    }

    /** A short slip in the print markup: the order's head, a line, the note, then the cut. */
    static String slip(JsonObject o, String title, String note) {
        StringBuilder sb = new StringBuilder();
        sb.append("<HLLFONT-2-2-0>").append(title).append('\n');
        sb.append("Order ").append(str(o, "orderNo")).append("  ").append(str(o, "channelName")).append('\n');
        sb.append("Time ").append(str(o, "orderTime")).append('\n');
        sb.append("--------------------------------\n");
        for (JsonElement e : o.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            sb.append(str(f, "foodName")).append(" x").append(str(f, "number")).append("  ")
                    .append(str(f, "payPrice")).append('\n');
        }
        sb.append("--------------------------------\n");
        sb.append("Total ").append(str(o, "orderTotal")).append('\n');
        if (note != null) {
            sb.append("Note ").append(note).append('\n');
        }
        sb.append("<HLLFONT-PAPERCUT>\n");
        return sb.toString();
    }

    /** Food, packing and delivery totals, as the list and the detail show them. */
    private static void fillTotals(JsonObject o) {
        BigDecimal food = BigDecimal.ZERO;
        JsonArray foods = o.has("foodLst") ? o.getAsJsonArray("foodLst") : new JsonArray();
        for (JsonElement e : foods) {
            food = food.add(decimal(str(e.getAsJsonObject(), "payPrice")));
        }
        BigDecimal total = food.add(decimal(str(o, "takeoutPackagingAmount"))).add(decimal(str(o, "deliveryAmount")));
        o.addProperty("foodAmount", food.setScale(2).toPlainString());
        o.addProperty("orderTotal", total.setScale(2).toPlainString());
        o.addProperty("orderTotalAmount", total.setScale(2).toPlainString());
        o.addProperty("paidAmount", intOf(o, "payStatus") == 0 ? "0.00" : total.setScale(2).toPlainString());
    }

    /** The list's form of an order (RecvOrderRecord). */
    private static JsonObject listRecord(JsonObject o) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"orderKey", "orderNo", "orderID", "orderTime", "channelKey", "channelName",
                "userName", "userMobile", "takeoutAddress", "orderRemark", "invoiceTitle", "tableName",
                "orderTotal", "cancelOrderCause", "cancelOrderTime", "takeoutConfirmTime",
                "takeoutDeliveryTime", "shopRefundAmount", "createTime"}) {
            if (o.has(f)) {
                r.add(f, o.get(f));
            }
        }
        for (String f : new String[]{"orderSubtype", "orderStatus", "orderTransformStatus", "payStatus",
                "userSex", "person", "deliverSource"}) {
            r.addProperty(f, intOf(o, f));
        }
        r.addProperty("sumOrderTotalAmount", str(o, "orderTotal"));
        return r;
    }

    /** The detail's form of an order (RecvOrderDetailRecord). */
    private static JsonObject detailRecord(JsonObject o) {
        JsonObject r = listRecord(o);
        for (String f : new String[]{"foodAmount", "orderTotalAmount", "paidAmount", "takeoutPackagingAmount",
                "saasOrderKey", "orderSubmitTime"}) {
            if (o.has(f)) {
                r.add(f, o.get(f));
            }
        }
        r.addProperty("serviceAmount", str(o, "deliveryAmount"));
        JsonArray foods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("foodLst")) {
            JsonObject f = ServerState.copy(e.getAsJsonObject());
            f.addProperty("originalPrice", str(f, "price"));
            foods.add(f);
        }
        r.add("foodLst", foods);
        r.add("payLst", o.has("payLst") ? ServerState.copy(o.getAsJsonArray("payLst")) : new JsonArray());
        return r;
    }

    private static int intOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static int number(String s, int otherwise) {
        if (empty(s)) {
            return otherwise;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static BigDecimal decimal(String s) {
        if (empty(s)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String time(Date d) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(d);
    }
}
