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
        routes.add("saas/order/getTableStatusLst.ajax", this::tableStatus);
        routes.add("saas/order/tableOperation", this::tableOperation);
        routes.add("saas/order/getOrderByOrderKey", this::orderByKey);
        routes.add("saas/order/querytablelocked", this::queryLock);
        routes.add("saas/order/tablelocked", this::lock);
        routes.add("saas/order/cancelTableLocked", this::unlock);
        routes.add("saas/order/foodOperation", this::foodOperation);
        routes.add("saas/order/updateOrderHead", this::updateOrderHead);
        routes.add("saas/order/printer/content", this::printerContent);
        routes.add("saas/order/getOrderWithDirection", this::orderHistory);
    }

    /**
     * The shop's checked-out orders, newest first, at most six; with saasOrderKey, those older
     * than that order.
     */
    private JsonObject orderHistory(Call call) {
        employee(call);
        java.util.List<JsonObject> closed = new java.util.ArrayList<>();
        for (JsonObject o : mState.orders.values()) {
            if (o.has("orderStatus") && o.get("orderStatus").getAsInt() == PaymentsArea.ORDER_CLOSED) {
                closed.add(0, o);
            }
        }
        String after = call.field("saasOrderKey");
        JsonArray records = new JsonArray();
        boolean started = empty(after);
        for (JsonObject o : closed) {
            if (started && records.size() < 6) {
                records.add(ServerState.copy(o));
            }
            started = started || after.equals(str(o, "saasOrderKey"));
        }
        return Replies.records(records, "");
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

    /**
     * Open (KT), clear (QT), transfer (HT), combine (BT), cancel open (CD), connect (LT: the from
     * table is the host, toTableName lists the other tables; a table of the host's union left out
     * leaves it), cancel connect (SFLT), split (CFXT: a free child table beside it), cancel split
     * (SCCFXT: a free child table goes) and move dishes (CPHT) to another table's order.
     */
    private JsonObject tableOperation(Call call) {
        JsonObject emp = employee(call);
        String action = required(call, "actionType");
        JsonObject from = table(required(call, "fromTableName"));
        JsonArray changed = new JsonArray();
        // the dishes the operation moves to another table, for the kitchen's slips
        java.util.List<JsonObject> moved = new java.util.ArrayList<>();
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
                moved = foodsOf(order);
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
                moved = foodsOf(order);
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
            case "LT":
                connect(from, call.field("toTableName", ""), changed);
                break;
            case "SFLT":
                connect(host(from), "", changed);
                break;
            case "CFXT":
                changed.add(ServerState.copy(split(from)));
                break;
            case "SCCFXT":
                if ("0".equals(str(from, "childTableIndex")) || empty(str(from, "childTableIndex"))
                        || Integer.parseInt(str(from, "tableStatus")) != FREE) {
                    throw Replies.refuse(Replies.BAD_REQUEST, "Table " + str(from, "tableName") + " is no free split table");
                }
                mState.records("tables").remove(from);
                break;
            case "CPHT": {
                JsonObject to = table(required(call, "toTableName"));
                JsonObject target = orderOn(to);
                JsonObject source = orderOn(from);
                moved = moveFoods(source, target, call.jsonField("foodItemKeyLst"));
                take(to, target);
                take(from, source);
                changed.add(ServerState.copy(to));
                break;
            }
            default:
                throw Replies.refuse(Replies.BAD_REQUEST, "Table operation " + action + " is not offered");
        }
        changed.add(ServerState.copy(from));
        tableChanged(mState, mPush, from, action);
        JsonObject data = new JsonObject();
        data.add("records", changed);
        String operation = "HT".equals(action) ? "TRANSFER" : "BT".equals(action) ? "COMBINE" : "MOVE DISHES";
        data.add("printLst", operationSlips(operation + " " + str(from, "tableName") + " -> "
                + call.field("toTableName", ""), moved));
        return Replies.ok(data);
    }

    /** The order's dishes the kitchen has. */
    static java.util.List<JsonObject> foodsOf(JsonObject order) {
        java.util.List<JsonObject> foods = new java.util.ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            foods.add(e.getAsJsonObject());
        }
        return inKitchen(foods);
    }

    /** The dishes sent to the kitchen and not all returned. */
    private static java.util.List<JsonObject> inKitchen(java.util.List<JsonObject> dishes) {
        java.util.List<JsonObject> sent = new java.util.ArrayList<>();
        for (JsonObject f : dishes) {
            if (f.has("orderStatus") && f.get("orderStatus").getAsInt() >= 20
                    && num(str(f, "foodNumber")).compareTo(num(str(f, "foodCancelNumber"))) > 0) {
                sent.add(f);
            }
        }
        return sent;
    }

    /**
     * A slip for each of the shop's kitchen printers (its departments' printers) that makes some
     * of the dishes: the operation and those dishes.
     */
    JsonArray operationSlips(String operation, java.util.List<JsonObject> dishes) {
        Map<String, java.util.List<JsonObject>> byPrinter = new java.util.LinkedHashMap<>();
        for (JsonObject dish : dishes) {
            JsonObject food = mState.find("foods", "foodKey", str(dish, "foodKey"));
            String departments = food == null ? null : str(food, "departmentKeyLst");
            for (String key : empty(departments) ? new String[0] : departments.split(",")) {
                JsonObject department = mState.find("departments", "departmentKey", key.trim());
                String printer = department == null ? null : str(department, "printerKey");
                if (!empty(printer) && mState.find("printers", "printerKey", printer) != null) {
                    byPrinter.computeIfAbsent(printer, k -> new java.util.ArrayList<>()).add(dish);
                }
            }
        }
        JsonArray slips = new JsonArray();
        for (Map.Entry<String, java.util.List<JsonObject>> e : byPrinter.entrySet()) {
            JsonObject slip = kitchenTicket(operation, e.getValue());
            slip.addProperty("printerKey", e.getKey());
            slips.add(slip);
        }
        return slips;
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
        order.addProperty("channelKey", call.field("channelKey", ""));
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

    static void take(JsonObject table, JsonObject order) {
        table.addProperty("tableStatus", TAKEN);
        table.addProperty("saasOrderKey", str(order, "saasOrderKey"));
        table.addProperty("orderCreateTime", str(order, "startTime"));
        table.addProperty("orderTotalAmount", str(order, "foodAmount"));
        table.addProperty("currPerson", str(order, "person"));
        order.addProperty("tableName", str(table, "tableName"));
        order.addProperty("areaName", str(table, "areaName"));
    }

    /**
     * Frees the table the order sits on, if any, and tells the devices (table status push with the
     * action type: "JZ" checked out, "ZF" voided).
     */
    static void freeTableOf(ServerState state, PushHub push, JsonObject order, String actionType) {
        JsonObject table = empty(str(order, "saasOrderKey")) ? null
                : state.find("tables", "saasOrderKey", str(order, "saasOrderKey"));
        if (table != null) {
            free(table);
            tableChanged(state, push, table, actionType);
        }
    }

    /** The table changed: the tables' version moves on and the devices are told (with the action, when one is given). */
    private static void tableChanged(ServerState state, PushHub push, JsonObject table, String actionType) {
        state.touch("tables");
        JsonObject msg = new JsonObject();
        msg.addProperty("tableName", str(table, "tableName"));
        if (actionType != null) {
            msg.addProperty("actionType", actionType);
        }
        push.push(PushHub.TABLE_STATUS, msg);
    }

    private static void free(JsonObject table) {
        table.addProperty("tableStatus", FREE);
        table.addProperty("saasOrderKey", "");
        table.addProperty("orderCreateTime", "");
        table.addProperty("orderTotalAmount", "0");
        table.addProperty("currPerson", "0");
        table.addProperty("createBy", "");
    }

    /** The host table of the union the table is in (the table itself when in none). */
    private JsonObject host(JsonObject table) {
        String group = str(table, "unionTableGroupName");
        return empty(group) ? table : table(group);
    }

    /** The host and the listed tables form the host's union; its other tables leave it. */
    private void connect(JsonObject host, String toTableNames, JsonArray changed) {
        String hostName = str(host, "tableName");
        java.util.List<JsonObject> members = new java.util.ArrayList<>();
        members.add(host);
        for (String name : toTableNames.split(",")) {
            JsonObject t = name.trim().isEmpty() ? null : table(name.trim());
            if (t == null || members.contains(t)) {
                continue;
            }
            String group = str(t, "unionTableGroupName");
            if (!empty(group) && !group.equals(hostName)) {
                throw Replies.refuse(Replies.BAD_REQUEST, "Table " + name + " is connected to " + group);
            }
            members.add(t);
        }
        JsonArray union = new JsonArray();
        for (JsonObject t : members) {
            JsonObject u = new JsonObject();
            u.addProperty("tableName", str(t, "tableName"));
            u.addProperty("isHostTable", t == host ? 1 : 0);
            u.addProperty("tableStatus", Integer.parseInt(str(t, "tableStatus")));
            u.addProperty("orderKey", str(t, "saasOrderKey"));
            union.add(u);
        }
        for (JsonElement e : mState.records("tables")) {
            JsonObject t = e.getAsJsonObject();
            boolean in = members.size() > 1 && members.contains(t);
            if (!in && !hostName.equals(str(t, "unionTableGroupName"))) {
                continue;
            }
            t.addProperty("unionTableGroupName", in ? hostName : "");
            JsonObject order = mState.orders.get(str(t, "saasOrderKey"));
            if (order != null) {
                order.add("unionTables", in ? ServerState.copy(union) : new JsonArray());
            }
            if (t != host) {
                changed.add(ServerState.copy(t));
            }
        }
    }

    /** A new free child table of the table, named after it with the next child index. */
    private JsonObject split(JsonObject table) {
        int index = 1;
        while (mState.find("tables", "tableName", str(table, "tableName") + "-" + index) != null) {
            index++;
        }
        JsonObject child = ServerState.copy(table);
        child.addProperty("itemID", mState.nextKey("table-"));
        child.addProperty("tableName", str(table, "tableName") + "-" + index);
        child.addProperty("tableCode", str(table, "tableCode") + "-" + index);
        child.addProperty("childTableIndex", String.valueOf(index));
        child.addProperty("isTemporary", "1");
        child.addProperty("unionTableGroupName", "");
        child.addProperty("clearFlag", "0");
        free(child);
        mState.records("tables").add(child);
        return child;
    }

    /** Moves the dishes named by {"itemKey":[..]} (and the rows that hang on them) to the target order. */
    private static java.util.List<JsonObject> moveFoods(JsonObject from, JsonObject to, JsonElement itemKeys) {
        java.util.Set<String> keys = new java.util.HashSet<>();
        if (itemKeys != null && itemKeys.isJsonObject() && itemKeys.getAsJsonObject().get("itemKey") instanceof JsonArray) {
            for (JsonElement k : itemKeys.getAsJsonObject().getAsJsonArray("itemKey")) {
                keys.add(k.getAsString());
            }
        }
        JsonArray kept = new JsonArray();
        java.util.List<JsonObject> moved = new java.util.ArrayList<>();
        for (JsonElement e : from.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            if (keys.contains(str(f, "itemKey")) || keys.contains(str(f, "parentFoodFromItemKey"))) {
                f.addProperty("saasOrderKey", str(to, "saasOrderKey"));
                f.addProperty("tableName", str(to, "tableName"));
                to.getAsJsonArray("foodLst").add(f);
                moved.add(f);
            } else {
                kept.add(f);
            }
        }
        if (moved.isEmpty()) {
            throw Replies.refuse(Replies.BAD_REQUEST, "No such dish on table " + str(from, "tableName"));
        }
        from.add("foodLst", kept);
        total(from);
        total(to);
        return inKitchen(moved);
    }

    /** The food amount, given dishes' amount and food count of an order, and each dish's real pay amount, from its food list. */
    static void total(JsonObject order) {
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        java.math.BigDecimal given = java.math.BigDecimal.ZERO;
        java.math.BigDecimal count = java.math.BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            java.math.BigDecimal n = new java.math.BigDecimal(empty(str(f, "foodNumber")) ? "0" : str(f, "foodNumber"));
            java.math.BigDecimal cancel = new java.math.BigDecimal(empty(str(f, "foodCancelNumber")) ? "0" : str(f, "foodCancelNumber"));
            java.math.BigDecimal price = new java.math.BigDecimal(empty(str(f, "foodPayPrice")) ? "0" : str(f, "foodPayPrice"));
            java.math.BigDecimal send = new java.math.BigDecimal(empty(str(f, "foodSendNumber")) ? "0" : str(f, "foodSendNumber"));
            amount = amount.add(price.multiply(n.subtract(cancel).subtract(send)));
            given = given.add(price.multiply(send));
            count = count.add(n.subtract(cancel));
            f.addProperty("foodPayPriceReal", price.multiply(n.subtract(cancel).subtract(send)).toPlainString());
        }
        order.addProperty("foodAmount", amount.toPlainString());
        order.addProperty("sendFoodAmount", given.toPlainString());
        order.addProperty("foodCount", count.toPlainString());
    }

    private JsonObject orderByKey(Call call) {
        employee(call);
        JsonObject order = mState.orders.get(required(call, "saasOrderKey"));
        if (order == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No order " + call.field("saasOrderKey"));
        }
        JsonObject answer = ServerState.copy(order);
        if ("1".equals(call.field("isReturnPrintContent")) && "JZQD".equals(call.field("returnPrintContentType"))) {
            answer.addProperty("printContent", PaymentsArea.receipt(order)); // the checkout bill (payments area)
        }
        return Replies.ok(answer);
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

    // ---- dishes of an order, its header, its print content ----------------------------------

    private static java.math.BigDecimal num(String s) {
        return empty(s) ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(s.trim());
    }

    /** The open order of the call; a closed one only with the re-opened checkout flag (FJZ). */
    private JsonObject openOrder(Call call, String key) {
        JsonObject order = mState.orders.get(key);
        if (order == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No order " + key);
        }
        if (order.has("orderStatus") && order.get("orderStatus").getAsInt() == PaymentsArea.ORDER_CLOSED
                && !"FJZ".equals(call.field("FJZFlag"))) {
            throw Replies.refuse(Replies.ORDER_FINISHED, "The order is already checked out");
        }
        return order;
    }

    /** The order's total changed: its table shows the new amount and guests, and the push goes out. */
    void orderChanged(JsonObject order) {
        total(order);
        JsonObject table = mState.find("tables", "saasOrderKey", str(order, "saasOrderKey"));
        if (table != null && !empty(str(order, "saasOrderKey"))) {
            take(table, order);
            tableChanged(mState, mPush, table, null);
        }
    }

    /** The item keys of the order's dishes already sent to the kitchen (food status 20 or more). */
    static java.util.Set<String> sentItems(JsonObject order) {
        java.util.Set<String> keys = new java.util.HashSet<>();
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            if (f.has("orderStatus") && f.get("orderStatus").getAsInt() >= 20) {
                keys.add(str(f, "itemKey"));
            }
        }
        return keys;
    }

    /**
     * After a submit (PaymentsArea.submitOrder): the order keeps the whole-order remark sent, an
     * open order's table shows its new amount (with
     * the push), and the dishes this call sent to the kitchen (sent now, not in sentBefore) make a
     * kitchen ticket in the answer's printLst.
     */
    static void submitted(ServerState state, PushHub push, JsonObject order, java.util.Set<String> sentBefore,
                          JsonObject sent, JsonObject answer) {
        TablesOrdersArea area = new TablesOrdersArea(state, push);
        if (sent.has("allFoodRemark")) {
            order.add("allFoodRemark", sent.get("allFoodRemark").deepCopy());
            answer.add("allFoodRemark", sent.get("allFoodRemark").deepCopy());
        }
        if (!order.has("orderStatus") || order.get("orderStatus").getAsInt() != PaymentsArea.ORDER_CLOSED) {
            area.orderChanged(order);
        }
        java.util.List<JsonObject> ticket = new java.util.ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            if (!sentBefore.contains(str(f, "itemKey")) && f.has("orderStatus") && f.get("orderStatus").getAsInt() >= 20) {
                ticket.add(f);
            }
        }
        JsonArray printLst = new JsonArray();
        if (!ticket.isEmpty()) {
            printLst.add(area.kitchenTicket(order, "KITCHEN", ticket));
        }
        answer.add("printLst", printLst);
    }

    /** The key of the shop's kitchen printer (the first printer of the shop's list). */
    private String kitchenPrinterKey() {
        JsonArray printers = mState.records("printers");
        return printers.size() == 0 ? "" : str(printers.get(0).getAsJsonObject(), "printerKey");
    }

    /** A kitchen ticket for the dishes, as a print item of the kitchen printer; a held dish is marked [HOLD]. */
    private JsonObject kitchenTicket(JsonObject order, String title, java.util.List<JsonObject> foods) {
        return kitchenTicket(title + ' ' + str(order, "tableName"), foods);
    }

    private JsonObject kitchenTicket(String heading, java.util.List<JsonObject> foods) {
        StringBuilder text = new StringBuilder("<HLLFONT-2-2-0>").append(heading).append('\n');
        for (JsonObject f : foods) {
            text.append(str(f, "foodName")).append(" x").append(num(str(f, "foodNumber"))
                    .subtract(num(str(f, "foodCancelNumber"))).stripTrailingZeros().toPlainString());
            if (!empty(str(f, "foodRemark"))) {
                text.append(" (").append(str(f, "foodRemark")).append(')');
            }
            if (f.has("makeStatus") && f.get("makeStatus").getAsInt() == 0) {
                text.append(" [HOLD]");
            }
            text.append('\n');
        }
        text.append("<HLLFONT-PAPERCUT>");
        JsonObject item = new JsonObject();
        item.addProperty("printerKey", kitchenPrinterKey());
        item.addProperty("printContent", text.toString());
        item.addProperty("copies", 1);
        return item;
    }

    /**
     * Dish operations on dishes already sent: reject (TC), free (ZC) and cancel free (CXZC), price
     * (GJ), confirm quantity (QRSL), urge (CJC), wake a held dish (JQ), print the making list
     * (BDZZD). foodLst is {"foodLst":[{itemKey, foodNumber, modifyFoodPrice, remark}]}. Urge, wake
     * and the making list give a kitchen ticket in printLst.
     */
    private JsonObject foodOperation(Call call) {
        JsonObject emp = employee(call);
        String action = required(call, "actionType");
        JsonObject order = openOrder(call, required(call, "saasOrderKey"));
        JsonElement lst = call.jsonField("foodLst");
        if (lst == null || !lst.isJsonObject() || !(lst.getAsJsonObject().get("foodLst") instanceof JsonArray)) {
            throw Replies.refuse(Replies.BAD_REQUEST, "foodLst is not a food list");
        }
        java.util.List<JsonObject> ticket = new java.util.ArrayList<>();
        for (JsonElement e : lst.getAsJsonObject().getAsJsonArray("foodLst")) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject food = ServerState.find(order.getAsJsonArray("foodLst"), "itemKey", str(sent, "itemKey"));
            if (food == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No dish " + str(sent, "itemKey") + " on the order");
            }
            java.math.BigDecimal n = num(str(sent, "foodNumber"));
            java.math.BigDecimal cancel = num(str(food, "foodCancelNumber"));
            java.math.BigDecimal given = num(str(food, "foodSendNumber"));
            java.math.BigDecimal left = num(str(food, "foodNumber")).subtract(cancel);
            String remark = empty(str(sent, "remark")) ? "" : str(sent, "remark");
            switch (action) {
                case "TC":
                    if (n.signum() <= 0 || n.compareTo(left) > 0) {
                        throw Replies.refuse(Replies.BAD_REQUEST, "Cannot return " + n + " of " + left);
                    }
                    food.addProperty("foodCancelNumber", cancel.add(n).toPlainString());
                    food.addProperty("foodLastCancelNumber", n.toPlainString());
                    food.addProperty("foodSendNumber", given.min(left.subtract(n)).toPlainString());
                    food.addProperty("cancelReason", remark);
                    food.addProperty("cancelBy", str(emp, "empName"));
                    food.addProperty("cancelTime", Replies.now());
                    break;
                case "ZC":
                    if (n.signum() <= 0 || n.compareTo(left.subtract(given)) > 0) {
                        throw Replies.refuse(Replies.BAD_REQUEST, "Cannot give " + n + " of " + left.subtract(given));
                    }
                    food.addProperty("foodSendNumber", given.add(n).toPlainString());
                    food.addProperty("sendReason", remark);
                    food.addProperty("sendBy", str(emp, "empName"));
                    food.addProperty("sendTime", Replies.now());
                    break;
                case "CXZC":
                    if (given.signum() == 0) {
                        throw Replies.refuse(Replies.BAD_REQUEST, "The dish is not given");
                    }
                    food.addProperty("foodSendNumber", "0");
                    break;
                case "GJ": {
                    java.math.BigDecimal price = num(str(sent, "modifyFoodPrice"));
                    if (price.signum() < 0) {
                        throw Replies.refuse(Replies.BAD_REQUEST, "A price cannot be below zero");
                    }
                    food.addProperty("foodPayPrice", price.toPlainString());
                    food.addProperty("modifyReason", remark);
                    food.addProperty("modifyBy", str(emp, "empName"));
                    break;
                }
                case "QRSL":
                    if (n.signum() <= 0) {
                        throw Replies.refuse(Replies.BAD_REQUEST, "A quantity must be above zero");
                    }
                    food.addProperty("foodNumber", n.add(cancel).toPlainString());
                    food.addProperty("isNeedConfirmFoodNumber", "0");
                    break;
                case "CJC":
                    food.addProperty("makeStatus", 2);
                    food.addProperty("makeCallCount", String.valueOf(num(str(food, "makeCallCount")).intValue() + 1));
                    ticket.add(food);
                    break;
                case "JQ":
                    if (food.has("makeStatus") && food.get("makeStatus").getAsInt() != 0) {
                        throw Replies.refuse(Replies.BAD_REQUEST, "The dish is not held");
                    }
                    food.addProperty("makeStatus", 1);
                    ticket.add(food);
                    break;
                case "BDZZD":
                    ticket.add(food);
                    break;
                default:
                    throw Replies.refuse(Replies.BAD_REQUEST, "Dish operation " + action + " is not offered");
            }
        }
        orderChanged(order);
        JsonObject answer = ServerState.copy(order);
        JsonArray printLst = new JsonArray();
        if (!ticket.isEmpty()) {
            printLst.add(kitchenTicket(order, "CJC".equals(action) ? "URGE" : "JQ".equals(action) ? "START" : "MAKE", ticket));
        }
        answer.add("printLst", printLst);
        return Replies.ok(answer);
    }

    /** Guests, order type, customer, channel and remark of an order; its table shows the guests. */
    private JsonObject updateOrderHead(Call call) {
        employee(call);
        JsonObject order = openOrder(call, required(call, "saasOrderKey"));
        for (String f : new String[]{"person", "orderSubType", "userSex"}) {
            String v = call.field(f);
            if (!empty(v)) {
                try {
                    order.addProperty(f, Integer.parseInt(v));
                } catch (NumberFormatException e) {
                    throw Replies.refuse(Replies.BAD_REQUEST, f + " is not a number: " + v);
                }
            }
        }
        for (String f : new String[]{"saasOrderRemark", "userName", "userMobile", "userAddress", "channelName", "channelKey", "cardNO", "cardID"}) {
            if (call.field(f) != null) {
                order.addProperty(f, call.field(f));
            }
        }
        orderChanged(order);
        return Replies.ok(ServerState.copy(order));
    }

    /**
     * Print content of an order by type: kitchen tickets (LTD, ZZD, CCD) as separate prints for
     * the kitchen printer; else one slip (XFQD detail, YJZD pre-checkout bill, JZQD checkout list,
     * TZD notice) with the dishes, the amounts and what is still to pay. A YJZD sets the order's
     * table's clearFlag to "1" (with the push).
     */
    private JsonObject printerContent(Call call) {
        employee(call);
        JsonObject order = mState.orders.get(required(call, "orderKey"));
        JsonObject received = order == null ? new RecvOrdersArea(mState, mPush).printContent(call) : null;
        if (received != null) {
            return received; // a received (online) order's slip
        }
        if (order == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No order " + call.field("orderKey"));
        }
        String type = call.field("type", "JZQD");
        JsonObject table = type.contains("YJZD") ? mState.find("tables", "saasOrderKey", str(order, "saasOrderKey")) : null;
        if (table != null) {
            table.addProperty("clearFlag", "1");
            tableChanged(mState, mPush, table, null);
        }
        java.util.List<JsonObject> foods = new java.util.ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            if (num(str(e.getAsJsonObject(), "foodNumber")).compareTo(num(str(e.getAsJsonObject(), "foodCancelNumber"))) > 0) {
                foods.add(e.getAsJsonObject());
            }
        }
        JsonArray contents = new JsonArray();
        JsonArray separate = new JsonArray();
        if (type.contains("LTD") || type.contains("ZZD") || type.contains("CCD")) {
            separate.add(kitchenTicket(order, "KITCHEN", foods));
        } else {
            String title = type.contains("YJZD") ? "PRE-CHECKOUT BILL" : type.contains("XFQD") ? "ORDER DETAIL"
                    : type.contains("TZD") ? "ORDER NOTICE" : "CHECKOUT";
            StringBuilder text = new StringBuilder("<HLLFONT-2-2-0>").append(title).append('\n')
                    .append("Table ").append(str(order, "tableName")).append("  No. ").append(str(order, "saasOrderNo"))
                    .append("  Guests ").append(str(order, "person")).append('\n');
            for (JsonObject f : foods) {
                java.math.BigDecimal n = num(str(f, "foodNumber")).subtract(num(str(f, "foodCancelNumber")));
                text.append(str(f, "foodName")).append(" x").append(n.stripTrailingZeros().toPlainString())
                        .append("  ").append(num(str(f, "foodPayPrice")).multiply(n.subtract(num(str(f, "foodSendNumber"))))
                        .stripTrailingZeros().toPlainString()).append('\n');
            }
            text.append("Total ").append(num(str(order, "foodAmount")).stripTrailingZeros().toPlainString()).append('\n')
                    .append("To pay ").append(PaymentsArea.unpaid(order).stripTrailingZeros().toPlainString()).append('\n')
                    .append("<HLLFONT-PAPERCUT>");
            contents.add(text.toString());
        }
        JsonObject data = new JsonObject();
        data.add("printContent", contents);
        data.add("separatePrints", separate);
        return Replies.ok(data);
    }
}
