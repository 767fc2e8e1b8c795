/*
 * Stands in for the back office's tables and orders API.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Area: tables and orders (saas/order/getTableStatusLst.ajax, tableOperation, submitOrder, foodOperation, getOrderByOrderKey, updateOrderHead, getLocalOrderLst, orderDiscountSet, batchCancelOrder, querytablelocked/tablelocked/cancelTableLocked, ...). Orders live in ServerState.orders; tables in tables.json; a change to a table sends PushHub.TABLE_STATUS.
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 */
public final class TablesOrdersArea extends BaseArea {
    public TablesOrdersArea(ServerState state, PushHub push) {
        super(state, push);
    }

    /** Table status values as the app reads them: 0 free, 1 taken (has an order). */
    static final int FREE = 0;
    static final int TAKEN = 1;
    /** Order status of an order still being served. */
    static final int ORDER_OPEN = 20;

    /** tableName -> name of the employee holding the table lock. */
    private final Map<String, String> mLocks = new HashMap<>();

    @Override
    public void register(Routes routes) {
        // The part that owns these jobs adds its routes here: routes.add("saas/order/...", this::x);
        routes.add("saas/order/getTableStatusLst.ajax", this::tableStatus);
        routes.add("saas/order/tableOperation", this::tableOperation);
        routes.add("saas/order/getOrderByOrderKey", this::orderByKey);
        routes.add("saas/order/querytablelocked", this::queryLock);
        routes.add("saas/order/tablelocked", this::lock);
        routes.add("saas/order/cancelTableLocked", this::unlock);
    }

    /** The tables, narrowed to a table name and/or an area name when the call gives them. */
    private JsonObject tableStatus(Call call) {
        employee(call);
        String tableName = call.field("tableName");
        String areaName = call.field("areaName");
        JsonArray records = new JsonArray();
        for (JsonElement e : mState.records("tables")) {
            JsonObject t = e.getAsJsonObject();
            if (!empty(tableName) && !tableName.equals(str(t, "tableName"))) {
                continue;
            }
            if (!empty(areaName) && !areaName.equals(str(t, "areaName"))) {
                continue;
            }
            records.add(ServerState.copy(t));
        }
        JsonObject data = new JsonObject();
        data.add("areaList", ServerState.copy(mState.file("tables").get("areaList")));
        data.add("records", records);
        return Replies.ok(data);
    }

    private JsonObject table(String name) {
        JsonObject t = mState.find("tables", "tableName", name);
        if (t == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No table " + name);
        }
        return t;
    }

    /** Open (KT), clear (QT), transfer (HT), combine (BT) and cancel open (CD) a table. */
    private JsonObject tableOperation(Call call) {
        JsonObject emp = employee(call);
        String action = required(call, "actionType");
        JsonObject from = table(required(call, "fromTableName"));
        JsonArray changed = new JsonArray();
        switch (action) {
            case "KT":
                open(call, emp, from);
                break;
            case "QT":
                if (str(from, "tableStatus") != null && Integer.parseInt(str(from, "tableStatus")) == TAKEN) {
                    throw Replies.refuse(Replies.BAD_REQUEST, "Table " + str(from, "tableName") + " has an order");
                }
                from.addProperty("clearFlag", "0");
                free(from);
                break;
            case "CD": {
                JsonObject order = orderOn(from);
                if (order.getAsJsonArray("foodLst").size() > 0) {
                    throw Replies.refuse(Replies.BAD_REQUEST, "The order on " + str(from, "tableName") + " has food");
                }
                mState.orders.remove(str(order, "saasOrderKey"));
                free(from);
                from.addProperty("clearFlag", "0");
                break;
            }
            case "HT": {
                JsonObject to = table(required(call, "toTableName"));
                if (Integer.parseInt(str(to, "tableStatus")) != FREE) {
                    throw Replies.refuse(Replies.BAD_REQUEST, "Table " + str(to, "tableName") + " is taken");
                }
                JsonObject order = orderOn(from);
                take(to, order);
                free(from);
                from.addProperty("clearFlag", "1");
                changed.add(ServerState.copy(to));
                break;
            }
            case "BT": {
                JsonObject to = table(required(call, "toTableName"));
                JsonObject order = orderOn(from);
                JsonObject target = orderOn(to);
                for (JsonElement f : order.getAsJsonArray("foodLst")) {
                    target.getAsJsonArray("foodLst").add(f);
                }
                target.addProperty("person", target.get("person").getAsInt() + order.get("person").getAsInt());
                total(target);
                mState.orders.remove(str(order, "saasOrderKey"));
                take(to, target);
                free(from);
                from.addProperty("clearFlag", "1");
                changed.add(ServerState.copy(to));
                break;
            }
            default:
                throw Replies.refuse(Replies.BAD_REQUEST, "Table operation " + action + " is not offered");
        }
        changed.add(ServerState.copy(from));
        mState.touch("tables");
        JsonObject msg = new JsonObject();
        msg.addProperty("tableName", str(from, "tableName"));
        msg.addProperty("actionType", action);
        mPush.push(PushHub.TABLE_STATUS, msg);
        JsonObject data = new JsonObject();
        data.add("records", changed);
        data.add("printLst", new JsonArray());
        return Replies.ok(data);
    }

    /** A free table gets a new empty order with the guests and the order type of the call. */
    private void open(Call call, JsonObject emp, JsonObject table) {
        if (Integer.parseInt(str(table, "tableStatus")) != FREE) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Table " + str(table, "tableName") + " is taken");
        }
        String key = mState.nextKey("order-");
        JsonObject order = new JsonObject();
        order.addProperty("saasOrderKey", key);
        order.addProperty("saasOrderNo", String.valueOf(mState.nextNumber()));
        order.addProperty("tableName", str(table, "tableName"));
        order.addProperty("areaName", str(table, "areaName"));
        int person = 0;
        try {
            person = Integer.parseInt(call.field("person", "0"));
        } catch (NumberFormatException ignored) {
            // no guest count: 0
        }
        order.addProperty("person", person);
        order.addProperty("orderSubType", Integer.parseInt(call.field("orderSubType", "0")));
        order.addProperty("orderStatus", ORDER_OPEN);
        order.addProperty("channelName", call.field("channelName", ""));
        order.addProperty("userSex", Integer.parseInt(call.field("userSex", "0").isEmpty() ? "0" : call.field("userSex", "0")));
        order.addProperty("userName", call.field("userName", ""));
        order.addProperty("userMobile", call.field("userMobile", ""));
        order.addProperty("saasOrderRemark", call.field("saasOrderRemark", ""));
        order.addProperty("startTime", Replies.now());
        order.addProperty("createTime", Replies.now());
        order.addProperty("createBy", str(emp, "empName"));
        order.add("foodLst", new JsonArray());
        order.add("payLst", new JsonArray());
        total(order);
        mState.orders.put(key, order);
        take(table, order);
        table.addProperty("currPerson", String.valueOf(person));
        table.addProperty("createBy", str(emp, "empName"));
    }

    private JsonObject orderOn(JsonObject table) {
        JsonObject order = mState.orders.get(str(table, "saasOrderKey"));
        if (order == null || Integer.parseInt(str(table, "tableStatus")) != TAKEN) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Table " + str(table, "tableName") + " has no order");
        }
        return order;
    }

    private static void take(JsonObject table, JsonObject order) {
        table.addProperty("tableStatus", TAKEN);
        table.addProperty("saasOrderKey", str(order, "saasOrderKey"));
        table.addProperty("orderCreateTime", str(order, "startTime"));
        table.addProperty("orderTotalAmount", str(order, "foodAmount"));
        table.addProperty("currPerson", str(order, "person"));
        order.addProperty("tableName", str(table, "tableName"));
        order.addProperty("areaName", str(table, "areaName"));
    }

    private static void free(JsonObject table) {
        table.addProperty("tableStatus", FREE);
        table.addProperty("saasOrderKey", "");
        table.addProperty("orderCreateTime", "");
        table.addProperty("orderTotalAmount", "0");
        table.addProperty("currPerson", "0");
        table.addProperty("createBy", "");
    }

    /** The food amount and food count of an order, from its food list. */
    static void total(JsonObject order) {
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        java.math.BigDecimal count = java.math.BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            java.math.BigDecimal n = new java.math.BigDecimal(empty(str(f, "foodNumber")) ? "0" : str(f, "foodNumber"));
            java.math.BigDecimal cancel = new java.math.BigDecimal(empty(str(f, "foodCancelNumber")) ? "0" : str(f, "foodCancelNumber"));
            java.math.BigDecimal price = new java.math.BigDecimal(empty(str(f, "foodPayPrice")) ? "0" : str(f, "foodPayPrice"));
            amount = amount.add(price.multiply(n.subtract(cancel)));
            count = count.add(n.subtract(cancel));
        }
        order.addProperty("foodAmount", amount.toPlainString());
        order.addProperty("foodCount", count.toPlainString());
    }

    private JsonObject orderByKey(Call call) {
        employee(call);
        JsonObject order = mState.orders.get(required(call, "saasOrderKey"));
        if (order == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No order " + call.field("saasOrderKey"));
        }
        return Replies.ok(ServerState.copy(order));
    }

    /** Succeeds when nobody else holds the table's lock. */
    private JsonObject queryLock(Call call) {
        JsonObject emp = employee(call);
        String tableName = required(call, "tableName");
        String holder = mLocks.get(tableName);
        if (holder != null && !holder.equals(str(emp, "empName"))) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Table " + tableName + " is locked by " + holder);
        }
        return Replies.ok(null);
    }

    private JsonObject lock(Call call) {
        queryLock(call);
        mLocks.put(call.field("tableName"), str(employee(call), "empName"));
        return Replies.ok(null);
    }

    private JsonObject unlock(Call call) {
        queryLock(call);
        mLocks.remove(call.field("tableName"));
        return Replies.ok(null);
    }
}
