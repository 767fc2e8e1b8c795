/*
 * Stands in for the back office's base-data API: data versions, shop info and params, foods,
 * order notes, pay subjects and types, printers, e-books, departments, channels, discount rules,
 * the sold-out list, and the shop's local settings.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Base-data area. Each list is a seed file's "records"; its version is the file's
 * "lastUpdateTime", raised by every change.
 */
public final class BaseDataArea extends BaseArea {
    /** msgType -> seed file, base type name: the types the app's base-data update knows. */
    private static final String[][] MSG_TYPES = {
            {"401", "shop", "shopInfo"},
            {"402", "ebooks", "eBook"},
            {"410", "foods", "food"},
            {"412", "orderNotes", "orderNotes"},
            {"450", "departments", "department"},
            {"460", "paySubjects", "paySubject"},
            {"470", "channels", "channel"},
            {"482", "shopParams", "shopParams"},
            {"483", "devices", "deviceParams"},
            {"486", "payTypes", "payType"},
            {"487", "printers", "printer"},
    };

    public BaseDataArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        routes.add("saas/base/getBaseDataVersionLst", this::versions);
        routes.add("saas/base/getShopInfo", this::shopInfo);
        routes.add("saas/base/getShopParams", this::shopParams);
        routes.add("saas/base/getFoodLst", this::foods);
        routes.add("saas/base/getOrderNotesLst", c -> list("orderNotes"));
        routes.add("saas/base/getPaySubjectLst", c -> list("paySubjects"));
        routes.add("saas/base/getPayTypeLst", c -> list("payTypes"));
        routes.add("saas/base/getPrinterLst", c -> list("printers"));
        routes.add("saas/base/getDepartmentLst", c -> list("departments"));
        routes.add("saas/base/getChannelLst", c -> list("channels"));
        routes.add("saas/base/getDiscountRuleLst", c -> list("discountRules"));
        routes.add("saas/base/getEBookLst", this::ebooks);
        routes.add("saas/base/getSoldOutFoodLst", c -> list("soldOut"));
        routes.add("saas/base/setSoldOutFoodLst", this::setSoldOut);
        routes.add("saas/shop/getLocalSetting", c -> Replies.ok(ServerState.copy(localSettings())));
        routes.add("saas/shop/updateLocalSetting", this::updateLocalSetting);
    }

    private void checkShop(Call call) {
        String shopId = call.field("shopID");
        if (!empty(shopId) && !shopId.equals(mState.shopId())) {
            throw Replies.refuse(Replies.INVALID_SHOP_TOKEN, "Unknown shop " + shopId);
        }
    }

    /** One version record per base-data type, from the files' lastUpdateTime. */
    private JsonObject versions(Call call) {
        checkShop(call);
        JsonArray records = new JsonArray();
        String newest = "";
        for (String[] t : MSG_TYPES) {
            JsonObject r = new JsonObject();
            r.addProperty("msgType", t[0]);
            r.addProperty("baseTypeName", t[2]);
            String v = mState.version(t[1]);
            r.addProperty("lastUpdateTime", v);
            records.add(r);
            if (v != null && v.compareTo(newest) > 0) {
                newest = v;
            }
        }
        return Replies.records(records, newest);
    }

    /** The shop record, with the push address the device reaches this server at. */
    private JsonObject shopInfo(Call call) {
        JsonObject info = ServerState.copy(mState.file("shop").getAsJsonObject("record"));
        info.addProperty("saasServer", "http://" + mState.host() + ":" + mState.port());
        info.addProperty("webSocketServerPort", String.valueOf(mState.port()));
        return Replies.ok(info);
    }

    private JsonObject shopParams(Call call) {
        return Replies.ok(ServerState.copy(mState.file("shopParams").getAsJsonObject("record")));
    }

    private JsonObject list(String file) {
        return Replies.records(ServerState.copy(mState.records(file)), mState.version(file));
    }

    /**
     * Foods with their tags; a device whose params name food categories (siteFoodCategoryKeyLst)
     * gets the foods of those categories only. All in one page.
     */
    private JsonObject foods(Call call) {
        JsonObject file = mState.file("foods");
        JsonObject device = mState.find("devices", "deviceKey", call.field("deviceKey"));
        String categories = device == null ? null : str(device, "siteFoodCategoryKeyLst");
        JsonArray foods = new JsonArray();
        for (JsonElement e : mState.records("foods")) {
            String category = str(e.getAsJsonObject(), "foodCategoryKey");
            if (empty(categories) || Arrays.asList(categories.split(",")).contains(category)) {
                foods.add(e.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("records", foods);
        data.add("foodTagList", ServerState.copy(file.getAsJsonArray("foodTagList")));
        data.addProperty("EBookVersionNo", mState.version("ebooks"));
        data.addProperty("version", mState.version("foods"));
        JsonObject reply = Replies.ok(data);
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", 1);
        page.addProperty("pageSize", foods.size());
        page.addProperty("totalSize", foods.size());
        page.addProperty("pageCount", 1);
        reply.add("page", page);
        return reply;
    }

    /** E-books of the shop (the app reads them under "EBookLst"). */
    private JsonObject ebooks(Call call) {
        checkShop(call);
        JsonObject data = new JsonObject();
        data.add("EBookLst", ServerState.copy(mState.records("ebooks")));
        data.addProperty("version", mState.version("ebooks"));
        return Replies.ok(data);
    }

    /**
     * Applies a list of sold-out changes: "SET" adds or replaces the food's entry (a quantity of
     * -1 or none: sold out without a count), "DEL" removes it. Answers the whole list and pushes
     * it to the devices.
     */
    private JsonObject setSoldOut(Call call) {
        JsonArray changes = requiredArray(call, "soldOutFoodLst");
        JsonArray soldOut = mState.records("soldOut");
        for (JsonElement e : changes) {
            JsonObject change = e.getAsJsonObject();
            String foodKey = str(change, "foodKey");
            JsonObject food = mState.find("foods", "foodKey", foodKey);
            if (food == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No food " + foodKey);
            }
            String unitKey = str(change, "unitKey");
            for (Iterator<JsonElement> it = soldOut.iterator(); it.hasNext(); ) {
                JsonObject o = it.next().getAsJsonObject();
                if (foodKey.equals(str(o, "foodKey")) && (unitKey == null || unitKey.equals(str(o, "unitKey")))) {
                    it.remove();
                }
            }
            String action = str(change, "actionType");
            if ("DEL".equals(action)) {
                continue;
            }
            if (!"SET".equals(action)) {
                throw Replies.refuse(Replies.BAD_REQUEST, "Unknown actionType " + action);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("actionType", action);
            entry.addProperty("foodKey", foodKey);
            entry.addProperty("foodName", str(food, "foodName"));
            if (food.has("foodNameMutiLangs")) {
                entry.add("foodNameMutiLangs", food.get("foodNameMutiLangs").deepCopy());
            }
            JsonObject unit = unitKey == null ? null
                    : ServerState.find(food.getAsJsonArray("units"), "unitKey", unitKey);
            entry.addProperty("unitKey", unitKey);
            entry.addProperty("unit", unit != null ? str(unit, "unit") : str(change, "unit"));
            if (unit != null && unit.has("unitMutiLangs")) {
                entry.add("unitMutiLangs", unit.get("unitMutiLangs").deepCopy());
            }
            entry.addProperty("qty", orDefault(str(change, "qty"), "-1"));
            entry.addProperty("defaultQty", orDefault(str(change, "defaultQty"), "-1"));
            entry.addProperty("unitAdjuvant", orDefault(str(change, "unitAdjuvant"), ""));
            entry.addProperty("unitAdjuvantQty", orDefault(str(change, "unitAdjuvantQty"), "0"));
            entry.addProperty("soldoutNegative", "0");
            soldOut.add(entry);
        }
        mState.touch("soldOut");
        JsonObject msg = new JsonObject();
        JsonArray pushed = ServerState.copy(soldOut);
        for (JsonElement e : pushed) {
            // the push's sold-out model keeps no names by language (it has no list for them)
            e.getAsJsonObject().remove("foodNameMutiLangs");
            e.getAsJsonObject().remove("unitMutiLangs");
        }
        msg.add("soldOutFoods", pushed);
        mPush.push(PushHub.SOLD_OUT, msg);
        JsonObject reply = Replies.ok(ServerState.copy(soldOut));
        reply.add("soldOutFoodLst", ServerState.copy(soldOut));
        return reply;
    }

    private static String orDefault(String v, String otherwise) {
        return v == null || v.isEmpty() ? otherwise : v;
    }

    private JsonObject localSettings() {
        return mState.file("shop").getAsJsonObject("localSettings");
    }

    /** localSet {"localSetList":[{"setKey","setVal"}]} and/or plain fields; keeps and answers them. */
    private JsonObject updateLocalSetting(Call call) {
        JsonObject settings = localSettings();
        JsonElement localSet = call.jsonField("localSet");
        boolean changed = false;
        if (localSet != null && localSet.isJsonObject() && localSet.getAsJsonObject().has("localSetList")) {
            for (JsonElement e : localSet.getAsJsonObject().getAsJsonArray("localSetList")) {
                JsonObject s = e.getAsJsonObject();
                changed |= setInt(settings, str(s, "setKey"), str(s, "setVal"));
            }
        }
        for (String key : new String[]{"autoReceipt", "onlyShowThisDeviceGroupInfo"}) {
            String v = call.field(key);
            if (v != null) {
                changed |= setInt(settings, key, v);
            }
        }
        if (!changed) {
            throw Replies.refuse(Replies.BAD_REQUEST, "No setting given");
        }
        return Replies.ok(ServerState.copy(settings));
    }

    private static boolean setInt(JsonObject settings, String key, String value) {
        if (key == null || !settings.has(key)) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Unknown setting " + key);
        }
        try {
            settings.addProperty(key, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Setting " + key + " is not a number");
        }
        return true;
    }
}
