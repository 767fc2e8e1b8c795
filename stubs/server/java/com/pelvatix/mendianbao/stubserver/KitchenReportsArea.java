/*
 * Stands in for the back office's kitchen and reports API.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Area: kitchen and reports (saas/order/getPrintContent, exitcheck, getShiftReportData,
 * saveShiftData, enddaycheck, endDay, saas/invoice/customer, saas/print/format).
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 */
public final class KitchenReportsArea extends BaseArea {
    public KitchenReportsArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        routes.add("saas/order/getPrintContent", this::printContent);
        routes.add("saas/order/exitcheck", this::exitCheck);
        routes.add("saas/order/getShiftReportData", this::shiftReport);
        routes.add("saas/order/saveShiftData", this::saveShift);
        routes.add("saas/order/enddaycheck", this::endDayCheck);
        routes.add("saas/order/endDay", this::endDay);
        routes.add("saas/invoice/customer", this::invoiceCustomer);
        routes.add("saas/print/format", this::printFormat);
    }

    /** Cloud mode: the device asks for the newest print templates. */
    private JsonObject printFormat(Call call) {
        employee(call);
        return Replies.ok(new JsonObject());
    }

    // ---- print content of received orders -----------------------------------------------------

    private JsonObject printContent(Call call) {
        employee(call);
        JsonObject reply = recvOrders().printContent(call);
        if (reply == null && mState.orders.containsKey(call.field("orderKey"))) {
            return BillsArea.reprint(mState.orders.get(call.field("orderKey"))); // a shop order's bill
        }
        if (reply == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No such order: " + call.field("orderKey"));
        }
        return reply;
    }

    private RecvOrdersArea mRecvOrders;

    /** A view of the received orders (their state is the shared recvOrders records). */
    private RecvOrdersArea recvOrders() {
        if (mRecvOrders == null) {
            mRecvOrders = new RecvOrdersArea(mState, mPush);
        }
        return mRecvOrders;
    }

    // ---- shift handover and end of day ----------------------------------------------------------

    /** The exit check's answer that stops the handover; the app compares it with its own text. */
    static final String SHIFT_BLOCKED = "There are open orders: settle them before the shift handover.";
    /** End-of-day refusal code whose message carries line breaks as br tags. */
    static final String END_DAY_OPEN_ORDERS = "01010205002";

    private int mShiftNo;
    private String mShiftStart = Replies.now();

    /**
     * Orders still open: received orders waiting for the shop (not accepted or not submitted) and
     * the shop's own table orders not yet checked out or voided.
     */
    private int openOrders() {
        int open = 0;
        for (JsonObject o : mState.orders.values()) {
            int status = o.has("orderStatus") ? o.get("orderStatus").getAsInt() : 0;
            if (!empty(str(o, "tableName")) && status != PaymentsArea.ORDER_CLOSED && status != BillsArea.ORDER_VOIDED) {
                open++;
            }
        }
        for (JsonElement e : recvOrders().orders()) {
            JsonElement s = e.getAsJsonObject().get("orderTransformStatus");
            int status = s == null ? 0 : s.getAsInt();
            if (status == 8 || status == 0) {
                open++;
            }
        }
        return open;
    }

    private JsonObject exitCheck(Call call) {
        employee(call);
        JsonObject data = new JsonObject();
        data.addProperty("result", openOrders() > 0 ? SHIFT_BLOCKED
                : "No open orders.<br>The shift can be handed over.");
        return Replies.ok(data);
    }

    /**
     * The shift report: the employee, the spare cash, the received orders handled and the shop's
     * orders paid since the shift began.
     */
    private String shiftText(JsonObject emp, String spareCash, String remark) {
        int paidOrders = 0;
        BigDecimal paidAmount = BigDecimal.ZERO;
        for (JsonObject o : mState.orders.values()) {
            String time = str(o, "checkoutTime");
            if (o.has("orderStatus") && o.get("orderStatus").getAsInt() == PaymentsArea.ORDER_CLOSED
                    && time != null && time.compareTo(mShiftStart) >= 0) {
                paidOrders++;
                paidAmount = paidAmount.add(PaymentsArea.paid(o));
            }
        }
        int handled = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : recvOrders().orders()) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("orderTransformStatus").getAsInt();
            boolean paid = o.has("payStatus") && o.get("payStatus").getAsInt() == 1;
            if (status == 1 || status == 13 || status == 4 || status == 5 || status == 7) {
                handled++;
                if (paid && o.has("paidAmount")) {
                    amount = amount.add(new BigDecimal(str(o, "paidAmount")));
                }
            }
        }
        BigDecimal cash = BigDecimal.ZERO;
        try {
            cash = new BigDecimal(spareCash == null || spareCash.isEmpty() ? "0" : spareCash);
        } catch (NumberFormatException ignored) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Spare cash is not a number");
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<HLLFONT-2-2-0>SHIFT REPORT\n");
        sb.append("Employee ").append(str(emp, "empName")).append('\n');
        sb.append("From ").append(mShiftStart).append(" to ").append(Replies.now()).append('\n');
        sb.append("Paid orders ").append(paidOrders).append('\n');
        sb.append("Paid amount ").append(paidAmount.setScale(2, RoundingMode.HALF_UP).toPlainString()).append('\n');
        sb.append("Online orders ").append(handled).append('\n');
        sb.append("Online amount ").append(amount.setScale(2).toPlainString()).append('\n');
        sb.append("Spare cash ").append(cash.setScale(2).toPlainString()).append('\n');
        if (remark != null && !remark.isEmpty()) {
            sb.append("Remark ").append(remark).append('\n');
        }
        sb.append("<HLLFONT-PAPERCUT>\n");
        return sb.toString();
    }

    private JsonObject shiftRecord(Call call) {
        JsonObject emp = employee(call);
        String cash = call.field("inSpareCashAmount", "0");
        String remark = call.field("shiftRemark", "");
        JsonObject data = new JsonObject();
        data.addProperty("shiftKey", "shift-" + (mShiftNo + 1));
        try {
            data.addProperty("inSpareCashAmount", new BigDecimal(cash.isEmpty() ? "0" : cash).intValue());
        } catch (NumberFormatException e) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Spare cash is not a number");
        }
        data.addProperty("shiftRemark", remark);
        data.addProperty("printTxt", shiftText(emp, cash, remark));
        return data;
    }

    private JsonObject shiftReport(Call call) {
        return Replies.ok(shiftRecord(call));
    }

    /** Saves the handover: the next report starts now. */
    private JsonObject saveShift(Call call) {
        if (openOrders() > 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, SHIFT_BLOCKED);
        }
        JsonObject data = shiftRecord(call);
        mShiftNo++;
        mShiftStart = Replies.now();
        return Replies.ok(data);
    }

    private JsonObject endDayCheck(Call call) {
        employee(call);
        int open = openOrders();
        if (open > 0) {
            throw Replies.refuse(END_DAY_OPEN_ORDERS, open + " orders are still open.<br>Handle them first.");
        }
        return Replies.ok(null);
    }

    private String mLastEndDay;

    private JsonObject endDay(Call call) {
        endDayCheck(call);
        mLastEndDay = Replies.now();
        return Replies.ok(null);
    }

    /** How many shift handovers have been saved. */
    public int shiftsSaved() {
        return mShiftNo;
    }

    /** When the last end of day ran (null before any). */
    public String lastEndDay() {
        return mLastEndDay;
    }

    // ---- invoice slip -----------------------------------------------------------------------------

    private JsonObject invoiceCustomer(Call call) {
        employee(call);
        BigDecimal amount;
        try {
            amount = new BigDecimal(required(call, "invoiceAmount"));
        } catch (NumberFormatException e) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The amount is not a number");
        }
        if (amount.signum() <= 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, "The amount must be above zero");
        }
        String key = call.field("invoiceKey", String.valueOf(mState.nextNumber()));
        JsonObject shop = mState.file("shop").getAsJsonObject("record");
        String text = "<HLLFONT-2-2-0>INVOICE\n"
                + str(shop, "shopName") + "\n"
                + "No. " + key + "\n"
                + "Amount " + amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + "\n"
                + "Scan to request the invoice\n"
                + "<QR-CODE>http://" + mState.host() + ":" + mState.port() + "/invoice/" + key + "\n"
                + "<HLLFONT-PAPERCUT>\n";
        JsonObject data = new JsonObject();
        data.addProperty("orderKey", "invoice-" + key);
        data.addProperty("printText", text);
        return Replies.ok(data);
    }
}
