/*
 * Stands in for the back office's bills API: the day's order list, voiding unpaid orders in one
 * go, a bill's invoice, and voiding one order (submitOrder's ZF, answered from PaymentsArea).
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Area: bills (saas/order/getLocalOrderLst, /saas/order/batchCancelOrder,
 * saas/order/updateOrderInvoice). Reads and changes ServerState.orders; an order's status is 20
 * (10 saved) unpaid, 30 voided, 40 checked out; its report date is the day it was made.
 */
public final class BillsArea extends BaseArea {
    /** Order status of a voided order. */
    static final int ORDER_VOIDED = 30;

    public BillsArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        routes.add("saas/order/getLocalOrderLst", this::orderList);
        routes.add("saas/order/batchCancelOrder", this::batchCancel);
        routes.add("saas/order/updateOrderInvoice", this::updateInvoice);
    }

    private static int status(JsonObject order) {
        return order.has("orderStatus") ? order.get("orderStatus").getAsInt() : 0;
    }

    private static boolean unpaid(JsonObject order) {
        return status(order) == 10 || status(order) == TablesOrdersArea.ORDER_OPEN;
    }

    /** The report date of an order: the day of its createTime (yyyyMMdd). */
    private static String reportDate(JsonObject order) {
        String created = str(order, "createTime");
        return created == null || created.length() < 8 ? "" : created.substring(0, 8);
    }

    /**
     * One page of the orders of a report date with a status (20 takes the saved ones too), an
     * order type when given, and a keyword found in the number, table, customer name or phone;
     * each with its dishes' alerts (foodAlert).
     */
    private JsonObject orderList(Call call) {
        employee(call);
        int wanted = Integer.parseInt(call.field("orderStatus", "20"));
        String subType = call.field("orderSubType");
        String date = call.field("reportDate", Replies.now().substring(0, 8));
        String keyword = call.field("keyword", "");
        int pageNo = Math.max(1, Integer.parseInt(call.field("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(call.field("pageSize", "10")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : mState.orders.values()) {
            if (wanted == TablesOrdersArea.ORDER_OPEN ? !unpaid(order) : status(order) != wanted) {
                continue;
            }
            if (!empty(subType) && !subType.equals(str(order, "orderSubType"))) {
                continue;
            }
            if (!date.equals(reportDate(order)) || !matches(order, keyword)) {
                continue;
            }
            found.add(order);
        }
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            JsonObject record = ServerState.copy(found.get(i));
            record.remove("foodLst");
            record.remove("payLst");
            record.addProperty("foodAlert", foodAlert(found.get(i)));
            record.addProperty("reportDate", reportDate(found.get(i)));
            record.addProperty("shopID", mState.shopId());
            record.addProperty("groupID", mState.groupId());
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("recordCount", String.valueOf(found.size()));
        data.addProperty("shopID", mState.shopId());
        data.addProperty("groupID", mState.groupId());
        data.addProperty("shopName", str(mState.file("shop").getAsJsonObject("record"), "shopName"));
        return Replies.ok(data);
    }

    /**
     * The alerts of an order's dishes, comma-separated: ZC for a dish given free, TC for a
     * returned one, LSC for a temporary dish (isTempFood 1), GJ for a changed price (a modify
     * reason on a dish that is not temporary: a temporary dish carries one for the price it was
     * given).
     */
    private static String foodAlert(JsonObject order) {
        Set<String> alerts = new LinkedHashSet<>();
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            if (PaymentsArea.decimal(str(f, "foodSendNumber")).signum() > 0) {
                alerts.add("ZC");
            }
            if (PaymentsArea.decimal(str(f, "foodCancelNumber")).signum() > 0) {
                alerts.add("TC");
            }
            if ("1".equals(str(f, "isTempFood"))) {
                alerts.add("LSC");
            } else if (!empty(str(f, "modifyReason"))) {
                alerts.add("GJ");
            }
        }
        return String.join(",", alerts);
    }

    private static boolean matches(JsonObject order, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String f : new String[]{"saasOrderNo", "tableName", "userName", "userMobile"}) {
            String v = str(order, f);
            if (v != null && v.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * cancelType 1 voids the unpaid orders of orderKeys; 2 and 3 void every unpaid order. The
     * answer lists the voided orders' keys.
     */
    private JsonObject batchCancel(Call call) {
        JsonObject emp = employee(call);
        String type = required(call, "cancelType");
        List<JsonObject> orders = new ArrayList<>();
        if ("1".equals(type)) {
            for (JsonElement k : requiredArray(call, "orderKeys")) {
                JsonObject order = mState.orders.get(k.getAsString());
                if (order == null) {
                    throw Replies.refuse(Replies.NOT_FOUND, "No order " + k.getAsString());
                }
                orders.add(order);
            }
        } else {
            orders.addAll(mState.orders.values());
        }
        JsonArray keys = new JsonArray();
        for (JsonObject order : orders) {
            if (unpaid(order)) {
                dispose(mState, mPush, order, emp, "");
                keys.add(str(order, "saasOrderKey"));
            }
        }
        return Replies.ok(keys);
    }

    /** Voids an order (unpaid or checked out): status 30, its table freed (with the push). */
    static JsonObject dispose(ServerState state, PushHub push, JsonObject order, JsonObject emp, String reason) {
        if (status(order) == ORDER_VOIDED) {
            throw Replies.refuse(Replies.ORDER_CANCELED, "The order is already voided");
        }
        order.addProperty("orderStatus", ORDER_VOIDED);
        order.addProperty("revokeReason", reason == null ? "" : reason);
        order.addProperty("actionTime", Replies.now());
        order.addProperty("modifyOrderLog", "Voided by " + str(emp, "empName"));
        TablesOrdersArea.freeTableOf(state, push, order, "ZF");
        return ServerState.copy(order);
    }

    /** A bill's reprint (saas/order/getPrintContent of a shop order): its checkout bill. */
    static JsonObject reprint(JsonObject order) {
        JsonArray contents = new JsonArray();
        contents.add(PaymentsArea.receipt(order));
        JsonObject data = new JsonObject();
        data.add("printContent", contents);
        data.add("separatePrints", new JsonArray());
        return Replies.ok(data);
    }

    /** The invoice of a bill that is not voided: title, amount, taxpayer code, rate and the tax. */
    private JsonObject updateInvoice(Call call) {
        employee(call);
        JsonObject order = mState.orders.get(required(call, "saasOrderKey"));
        if (order == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No order " + call.field("saasOrderKey"));
        }
        if (status(order) == ORDER_VOIDED) {
            throw Replies.refuse(Replies.ORDER_CANCELED, "The order is voided");
        }
        BigDecimal amount;
        BigDecimal rate;
        try {
            amount = new BigDecimal(required(call, "invoiceAmount"));
            rate = new BigDecimal(required(call, "invoiceTaxRate"));
        } catch (NumberFormatException e) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The invoice amount and rate must be numbers");
        }
        order.addProperty("invoiceTitle", required(call, "invoiceTitle"));
        order.addProperty("invoiceTaxpayerIdentCode", required(call, "invoiceTaxpayerIdentCode"));
        order.addProperty("invoiceAmount", amount.toPlainString());
        order.addProperty("invoicedAmount", amount.toPlainString());
        order.addProperty("invoiceTaxRate", rate.toPlainString());
        order.addProperty("invoiceTaxAmount", amount.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return Replies.ok(ServerState.copy(order));
    }
}
