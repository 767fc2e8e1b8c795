/*
 * Stands in for the back office's members and cards API.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Area: members and cards (crm/card/..., crm/mobile/..., gift cards crm/..., saas/crm/params/get). Members are in members.json. Paths shared by two app methods (crm/card/get, create, option, changeCardPWD, saveMoney, queryCardSaveMoneyPayStatusResult, crm/mobile/code, crm/queryGiftCardByCardNOAndPwd) are registered once and answer a body that fills both response types.
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 * <p>
 * A card's state: cardStatus 10 normal, 20 reported lost, 30 frozen, 40 written off; its cash
 * (cardCashBalance), gift (cardGiveBalance) and point (cardPointBalance) balances; its
 * transactions ("transactions", newest first). SMS codes the app asks to send are kept by mobile
 * and checked where a call carries one.
 */
public final class MembersCardsArea extends BaseArea {
    static final int STATUS_NORMAL = 10;
    static final int STATUS_LOST = 20;
    static final int STATUS_FROZEN = 30;
    static final int STATUS_CLOSED = 40;
    static final String DEFAULT_PASSWORD = "123456";

    /** The last code sent to each mobile: the SMS outbox, kept in members.json's "smsOutbox". */
    private JsonObject outbox() {
        JsonObject f = mState.file("members");
        if (!f.has("smsOutbox")) {
            f.add("smsOutbox", new JsonObject());
        }
        return f.getAsJsonObject("smsOutbox");
    }

    public MembersCardsArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        routes.add("crm/card/get", this::getCard);
        routes.add("crm/mobile/code", this::sendCode);
        routes.add("crm/card/option", this::option);
        routes.add("crm/card/saveMoney", this::saveMoney);
        routes.add("crm/card/queryCardSaveMoneyPayStatusResult", this::saveMoneyStatus);
        routes.add("crm/card/querytransdetail", this::transactions);
        routes.add("crm/card/querytransdetail/v2", this::transactions);
        routes.add("crm/card/getCardTypeParams", this::cardTypes);
        routes.add("crm/card/create", this::create);
        routes.add("crm/card/checkDepositPayStatus", this::depositPayStatus);
        routes.add("crm/card/updateCustomer", this::updateCustomer);
        routes.add("crm/card/deductPoint", this::adjustPoints);
        routes.add("crm/card/changeCardPWD", this::changePassword);
        routes.add("crm/mobile/sendTransPWD", this::sendTransPassword);
        routes.add("crm/card/moneyTransfer", this::transfer);
        routes.add("crm/card/querytransdetail.ajax", this::recharges);
        routes.add("crm/card/querytransdetailbyTransID", this::recharge);
        routes.add("crm/card/rechargeRefund", this::refundRecharge);
        routes.add("crm/card/queryCardInvoiceValue", this::invoiceValue);
        routes.add("crm/card/outInvoice", this::outInvoice);
        routes.add("crm/queryGiftCardByCardNOAndPwd", this::giftCard);
        routes.add("crm/sellGiftCard", this::sellGiftCard);
        routes.add("crm/queryGiftCardSellPayStatus", this::giftSaleStatus);
        routes.add("crm/queryBatchGiftCard", this::giftProducts);
        routes.add("crm/queryGiftCardBatchNos", this::giftBatches);
        routes.add("crm/queryGiftCardBatchNo", this::giftBatch);
        routes.add("crm/batchSellQuotaCards", this::sellBatch);
    }

    // ---- lookup ------------------------------------------------------------------------------

    /** By card number or mobile, or by the card's serial number (a card number padded to 30). */
    private JsonObject getCard(Call call) {
        String key = call.field("cardNoOrMobile");
        String serial = call.field("cardSerialNumber");
        JsonArray found = new JsonArray();
        synchronized (mState) {
            for (JsonElement e : mState.records("members")) {
                JsonObject card = e.getAsJsonObject();
                boolean byKey = !empty(key)
                        && (key.equals(str(card, "cardNo")) || key.equals(str(card, "userMobile")));
                boolean bySerial = !empty(serial) && serial.equals(serialOf(str(card, "cardNo")));
                if (byKey || bySerial) {
                    found.add(detail(card));
                }
            }
        }
        if (found.size() == 0) {
            throw Replies.refuse(Replies.NOT_FOUND, "No member card " + (empty(key) ? serial : key));
        }
        return Replies.records(found, Replies.now());
    }

    /** The number with leading zeros dropped, right-padded with "0" to 30 characters. */
    static String serialOf(String cardNo) {
        StringBuilder sb = new StringBuilder(cardNo.replaceAll("^0+", ""));
        while (sb.length() < 30) {
            sb.append('0');
        }
        return sb.toString();
    }

    /** The card as the lookups read it (the checkout's, the member screens' and the pay code's). */
    JsonObject detail(JsonObject card) {
        JsonObject d = ServerState.copy(card);
        d.remove("transactions");
        d.addProperty("cardNO", str(card, "cardNo"));
        d.addProperty("cardPWD", cipher(str(card, "cardNo"), str(card, "cardPWD")));
        d.addProperty("customerID", str(card, "userID"));
        d.addProperty("customerName", str(card, "userName"));
        d.addProperty("customerMobile", str(card, "userMobile"));
        d.addProperty("customerSex", str(card, "userSex"));
        d.addProperty("cardStatus", status(card));
        d.addProperty("cardIsCanUsing", status(card) == STATUS_NORMAL ? 1 : 0);
        d.addProperty("moneyBalance", money(card, "cardCashBalance").toPlainString());
        d.addProperty("giveBalance", money(card, "cardGiveBalance").toPlainString());
        d.addProperty("cardBalance", balance(card).toPlainString());
        d.addProperty("pointBalance", money(card, "cardPointBalance").toPlainString());
        d.addProperty("cardCashBalance", money(card, "cardCashBalance").toPlainString());
        d.addProperty("cardGiveBalance", money(card, "cardGiveBalance").toPlainString());
        d.addProperty("cardPointBalance", money(card, "cardPointBalance").toPlainString());
        d.addProperty("deposit", empty(str(card, "deposit")) ? "0" : str(card, "deposit"));
        d.addProperty("creditAmount", empty(str(card, "cardCreditAmount")) ? "0" : str(card, "cardCreditAmount"));
        d.addProperty("createStamp", str(card, "createTime"));
        if (empty(str(card, "customerPrnTxt"))) {
            // The card slip the member screens print.
            d.addProperty("customerPrnTxt", "Member card\n"
                    + "Card No.: " + str(card, "cardNo") + "\n"
                    + "Holder: " + str(card, "userName") + "\n"
                    + "Mobile: " + str(card, "userMobile") + "\n"
                    + "Cash balance: " + money(card, "cardCashBalance").toPlainString() + "\n"
                    + "Gift balance: " + money(card, "cardGiveBalance").toPlainString() + "\n"
                    + "Points: " + money(card, "cardPointBalance").toPlainString() + "\n");
        }
        d.addProperty("groupID", toInt(mState.groupId()));
        d.addProperty("createShopID", mState.shopId());
        JsonObject type = cardType(str(card, "cardTypeID"));
        JsonObject level = level(type, str(card, "cardLevelID"));
        d.addProperty("cardLevelID", level == null ? "" : str(level, "cardLevelID"));
        d.addProperty("cardLevelName", level == null ? str(card, "cardTypeName") : str(level, "cardLevelName"));

        JsonObject discount = new JsonObject();
        discount.addProperty("discountRate", str(card, "discountRate"));
        discount.addProperty("discountRange", str(card, "discountRange"));
        discount.addProperty("shopDiscountRate", str(card, "shopDiscountRate"));
        discount.addProperty("pointRate", str(card, "pointRate"));
        discount.addProperty("shopPointRate", str(card, "shopPointRate"));
        discount.addProperty("cardPointAsMoney", str(card, "cardPointAsMoney"));
        discount.addProperty("isViPPrice", toInt(str(card, "isVIPPrice")));
        discount.addProperty("pointRulesRemark", str(card, "pointRulesRemark"));
        d.add("cardDiscountParam", discount);

        JsonObject crm = new JsonObject();
        crm.addProperty("transSafeLevel", str(card, "transSafeLevel"));
        crm.addProperty("isPointCanPay", type == null ? 0 : toInt(str(type, "isPointCanPay")));
        crm.addProperty("isActiveOnlineSaveMoney", type == null ? 0 : toInt(str(type, "isActiveOnlineSaveMoney")));
        d.add("cardTypeCrmParam", crm);
        d.add("customerDetailInfo", new JsonObject());

        JsonObject extra = new JsonObject();
        extra.addProperty("consumptionCount", str(card, "consumptionCount"));
        extra.addProperty("consumptionTotal", str(card, "consumptionTotal"));
        extra.addProperty("lastTransTime", str(card, "lastConsumeTime"));
        d.add("cardAdditionalInfo", extra);

        JsonArray sets = new JsonArray();
        String ids = str(card, "saveMoneySetIDs");
        if (!empty(ids)) {
            for (String id : ids.split(",")) {
                JsonObject set = ServerState.find(mState.file("members").getAsJsonArray("saveMoneySets"), "saveMoneySetID", id.trim());
                if (set != null) {
                    JsonObject copy = ServerState.copy(set);
                    if (!copy.has("futureRights")) {
                        JsonObject rights = new JsonObject();
                        rights.addProperty("lockProportion", "");
                        copy.add("futureRights", rights);
                    }
                    if (!copy.has("giftList")) {
                        copy.add("giftList", new JsonArray());
                    }
                    sets.add(copy);
                }
            }
        }
        d.add("saveMoneySets", sets);
        if (!d.has("cashVoucherLst")) {
            d.add("cashVoucherLst", new JsonArray());
        }
        if (!d.has("exchangeVoucherLst")) {
            d.add("exchangeVoucherLst", new JsonArray());
        }
        return d;
    }

    // ---- SMS codes ---------------------------------------------------------------------------

    /** "Sends" the code the app made to the mobile: kept for the calls that carry it back. */
    private JsonObject sendCode(Call call) {
        String mobile = required(call, "customerMobile");
        String code = required(call, "SMSVerCode");
        synchronized (mState) {
            outbox().addProperty(mobile, code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerMobile", mobile);
        data.addProperty("SMSVerCode", code);
        data.addProperty("cardTypeID", call.field("cardTypeID"));
        data.addProperty("cardTypeName", call.field("cardTypeName"));
        data.addProperty("shopID", toInt(mState.shopId()));
        data.addProperty("groupID", toInt(mState.groupId()));
        return Replies.ok(data);
    }

    private void checkCode(String mobile, String code) {
        String sent = str(outbox(), mobile);
        if (empty(code) || sent == null || !sent.equals(code)) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Wrong verification code for " + mobile);
        }
        outbox().remove(mobile);
    }

    // ---- card operations ---------------------------------------------------------------------

    private JsonObject option(Call call) {
        String type = required(call, "optionType");
        synchronized (mState) {
            JsonObject card = card(call);
            int status = status(card);
            if (status == STATUS_CLOSED) {
                throw Replies.refuse(Replies.BAD_REQUEST, "The card is written off");
            }
            switch (type) {
                case "10": // report loss
                    need(status == STATUS_NORMAL, "Only a card in use can be reported lost");
                    setStatus(card, STATUS_LOST);
                    break;
                case "11": // undo the loss report
                    need(status == STATUS_LOST, "The card is not reported lost");
                    setStatus(card, STATUS_NORMAL);
                    break;
                case "20": // freeze
                    need(status == STATUS_NORMAL, "Only a card in use can be frozen");
                    setStatus(card, STATUS_FROZEN);
                    break;
                case "21": // thaw
                    need(status == STATUS_FROZEN, "The card is not frozen");
                    setStatus(card, STATUS_NORMAL);
                    break;
                case "30": // write off
                    need(balance(card).signum() == 0, "Refund the card's balance before writing it off");
                    setStatus(card, STATUS_CLOSED);
                    break;
                case "32": // refund part of the balances
                    refund(card, call, false);
                    break;
                case "33": // refund everything and close the card
                    refund(card, call, true);
                    setStatus(card, STATUS_CLOSED);
                    break;
                case "40": // reissue a lost card under a new number
                    need(status == STATUS_LOST, "Only a card reported lost can be reissued");
                    newNumber(card, required(call, "newCardNO"));
                    setStatus(card, STATUS_NORMAL);
                    break;
                case "41": // bind a mobile to a card that has none
                    need(empty(str(card, "userMobile")), "The card already has a mobile");
                    String mobile = required(call, "newMobile");
                    checkCode(mobile, call.field("newMobileAuthCode"));
                    card.addProperty("userMobile", mobile);
                    break;
                case "42": // a new physical card for the same account
                    need(status == STATUS_NORMAL, "Only a card in use can get a new physical card");
                    newNumber(card, required(call, "newCardNO"));
                    break;
                case "50": // change the bound mobile: codes to the old and the new number
                    String newMobile = required(call, "newMobile");
                    checkCode(str(card, "userMobile"), call.field("oldMobileAuthCode"));
                    checkCode(newMobile, call.field("newMobileAuthCode"));
                    card.addProperty("userMobile", newMobile);
                    break;
                default:
                    throw Replies.refuse(Replies.BAD_REQUEST, "Unknown card operation " + type);
            }
            mState.touch("members");
            JsonObject data = new JsonObject();
            data.addProperty("cardID", toLong(str(card, "cardID")));
            data.addProperty("cardNO", str(card, "cardNo"));
            data.addProperty("customerName", str(card, "userName"));
            data.addProperty("cardTypeName", str(card, "cardTypeName"));
            data.addProperty("createShopName", str(card, "createShopName"));
            data.addProperty("createStamp", str(card, "createTime"));
            data.addProperty("transReceiptsTxt", "");
            return Replies.ok(data);
        }
    }

    private void refund(JsonObject card, Call call, boolean all) {
        BigDecimal cash = all ? money(card, "cardCashBalance") : amount(call, "refundMoneyAmount");
        BigDecimal give = all ? money(card, "cardGiveBalance") : amount(call, "refundGiveAmount");
        BigDecimal point = all ? money(card, "cardPointBalance") : amount(call, "refundPointAmount");
        if (cash.signum() < 0 || give.signum() < 0 || point.signum() < 0) {
            throw Replies.refuse(Replies.BAD_REQUEST, "A refund can't be negative");
        }
        need(cash.compareTo(money(card, "cardCashBalance")) <= 0, "The refund is more than the cash balance");
        need(give.compareTo(money(card, "cardGiveBalance")) <= 0, "The refund is more than the gift balance");
        need(point.compareTo(money(card, "cardPointBalance")) <= 0, "The refund is more than the points");
        change(card, cash.negate(), give.negate(), point.negate(), "50", "Refund", call.field("remark"), null);
    }

    private void newNumber(JsonObject card, String cardNo) {
        if (mState.find("members", "cardNo", cardNo) != null) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Card number " + cardNo + " is taken");
        }
        card.addProperty("cardNo", cardNo);
    }

    // ---- top-up ------------------------------------------------------------------------------

    /**
     * Cash, card or other subjects are paid at once; a scanned code or a shown QR code is a
     * third-party payment: it is kept unpaid under the top-up's POS order number, and only a test
     * can mark it paid, after which the status query books the top-up. With giftCardNO (and its
     * giftPWD) the amount comes off that usable gift card's money balance, at once.
     */
    private JsonObject saveMoney(Call call) {
        synchronized (mState) {
            JsonObject card = card(call);
            need(status(card) == STATUS_NORMAL, "Only a card in use can be topped up");
            BigDecimal amount = amount(call, "transAmount");
            need(amount.signum() > 0, "The top-up amount must be more than zero");
            String giftNo = call.field("giftCardNO");
            JsonObject gift = null;
            if (!empty(giftNo)) {
                gift = ServerState.find(gifts("giftCards"), "cardNO", giftNo);
                need(gift != null, "No gift card " + giftNo);
                need(str(gift, "giftPWD").equals(call.field("giftPWD")), "The gift card password is wrong");
                need(GIFT_USABLE.equals(str(gift, "giftStatus")), "Gift card " + giftNo + " can't be used");
                need(money(gift, "moneyBalance").compareTo(amount) >= 0, "The gift card holds less than that");
            }
            JsonObject topUp = new JsonObject();
            topUp.addProperty("cardID", str(card, "cardID"));
            topUp.addProperty("transAmount", amount.toPlainString());
            topUp.addProperty("giveAmount", amount(call, "transReturnMoneyAmount").toPlainString());
            topUp.addProperty("pointAmount", amount(call, "transReturnPointAmount").toPlainString());
            topUp.addProperty("saveMoneySetID", call.field("saveMoneySetID"));
            topUp.addProperty("remark", call.field("transRemark"));
            topUp.addProperty("invoiceFlag", empty(call.field("invoiceFlag")) ? "0" : call.field("invoiceFlag"));
            topUp.addProperty("invoiceTitle", call.field("invoiceTitle"));
            String orderNo = empty(call.field("posOrderNo")) ? mState.nextKey("save-") : call.field("posOrderNo");
            topUp.addProperty("posOrderNo", orderNo);
            boolean thirdParty = gift == null && (!empty(call.field("QRAuthCode"))
                    || !empty(call.field("QRPayType")) || !empty(call.field("QRCodeType")));
            int payStatus;
            if (thirdParty) {
                topUp.addProperty("paid", false);
                topUp.addProperty("kind", "memberTopUp");
                mState.thirdPartyPayments.put(orderNo, topUp);
                payStatus = 0;
            } else {
                if (gift != null) {
                    setMoney(gift, "moneyBalance", money(gift, "moneyBalance").subtract(amount));
                    if (money(gift, "moneyBalance").signum() == 0) {
                        gift.addProperty("giftStatus", "2"); // used up
                    }
                }
                book(card, topUp);
                payStatus = 1;
            }
            return Replies.ok(topUpAnswer(card, topUp, payStatus));
        }
    }

    private JsonObject saveMoneyStatus(Call call) {
        synchronized (mState) {
            String orderNo = required(call, "posOrderNo");
            JsonObject topUp = mState.thirdPartyPayments.get(orderNo);
            if (topUp == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No top-up " + orderNo);
            }
            JsonObject card = mState.find("members", "cardID", str(topUp, "cardID"));
            boolean paid = topUp.has("paid") && topUp.get("paid").getAsBoolean();
            if (paid && !topUp.has("transID")) {
                book(card, topUp);
            }
            return Replies.ok(topUpAnswer(card, topUp, paid ? 1 : 0));
        }
    }

    private void book(JsonObject card, JsonObject topUp) {
        BigDecimal amount = new BigDecimal(str(topUp, "transAmount"));
        JsonObject t = change(card, amount, new BigDecimal(str(topUp, "giveAmount")),
                new BigDecimal(str(topUp, "pointAmount")), "20", "Top-up", str(topUp, "remark"),
                str(topUp, "posOrderNo"));
        t.addProperty("saveMoneyAmount", amount.toPlainString());
        t.addProperty("saveReturnMoneyAmount", str(topUp, "giveAmount"));
        t.addProperty("save_saveMoneySetID", str(topUp, "saveMoneySetID"));
        t.addProperty("invoiceFlag", str(topUp, "invoiceFlag"));
        t.addProperty("invoiceTitle", str(topUp, "invoiceTitle"));
        JsonObject set = ServerState.find(mState.file("members").getAsJsonArray("saveMoneySets"), "saveMoneySetID",
                str(topUp, "saveMoneySetID"));
        t.add("gifts", set != null && set.has("giftList") ? ServerState.copy(set.getAsJsonArray("giftList")) : new JsonArray());
        topUp.addProperty("transID", str(t, "transID"));
        mState.touch("members");
    }

    private JsonObject topUpAnswer(JsonObject card, JsonObject topUp, int payStatus) {
        JsonObject data = new JsonObject();
        data.addProperty("cardID", str(card, "cardID"));
        data.addProperty("cardNO", str(card, "cardNo"));
        data.addProperty("customerMobile", str(card, "userMobile"));
        data.addProperty("customerName", str(card, "userName"));
        data.addProperty("linkOrderNo", str(topUp, "posOrderNo"));
        data.addProperty("payStatus", payStatus);
        data.addProperty("transID", str(topUp, "transID"));
        data.addProperty("transReceiptsTxt", "");
        return data;
    }

    // ---- transactions ------------------------------------------------------------------------

    /** The card's transactions, newest first, in pages (pageNo from 1). */
    private JsonObject transactions(Call call) {
        synchronized (mState) {
            JsonObject card = card(call);
            JsonArray all = transactionsOf(card);
            int pageNo = Math.max(1, toInt(call.field("pageNo")));
            int pageSize = toInt(call.field("pageSize")) <= 0 ? 20 : toInt(call.field("pageSize"));
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < all.size() && page.size() < pageSize; i++) {
                page.add(ServerState.copy(all.get(i)));
            }
            JsonObject data = new JsonObject();
            data.add("records", page);
            data.addProperty("orderCount", String.valueOf(all.size()));
            return Replies.ok(data);
        }
    }

    private JsonArray transactionsOf(JsonObject card) {
        if (!card.has("transactions")) {
            card.add("transactions", new JsonArray());
        }
        return card.getAsJsonArray("transactions");
    }

    /** Applies the changes to the balances and records the transaction (newest first). */
    JsonObject change(JsonObject card, BigDecimal cash, BigDecimal give, BigDecimal point,
                      String transType, String typeName, String remark, String orderNo) {
        setMoney(card, "cardCashBalance", money(card, "cardCashBalance").add(cash));
        setMoney(card, "cardGiveBalance", money(card, "cardGiveBalance").add(give));
        setMoney(card, "cardPointBalance", money(card, "cardPointBalance").add(point));
        card.addProperty("cardBalance", balance(card).toPlainString());
        JsonObject t = new JsonObject();
        String now = Replies.now();
        t.addProperty("transID", mState.nextKey("trans-"));
        t.addProperty("transTime", now);
        t.addProperty("transTimeFormat", now.substring(0, 4) + "-" + now.substring(4, 6) + "-"
                + now.substring(6, 8) + " " + now.substring(8, 10) + ":" + now.substring(10, 12));
        card.addProperty("lastConsumeTime", str(t, "transTimeFormat")); // the card's last visit
        t.addProperty("transType", transType);
        t.addProperty("transTypeName", typeName);
        t.addProperty("cardID", str(card, "cardID"));
        t.addProperty("cardNO", str(card, "cardNo"));
        t.addProperty("customerName", str(card, "userName"));
        t.addProperty("customerMobile", str(card, "userMobile"));
        t.addProperty("moneyChange", cash.add(give).toPlainString());
        t.addProperty("cashMoneyChange", cash.toPlainString());
        t.addProperty("giveMoneyChange", give.toPlainString());
        t.addProperty("pointChange", point.toPlainString());
        t.addProperty("transAfterMoneyBalance", money(card, "cardCashBalance").toPlainString());
        t.addProperty("transAfterGiveBalance", money(card, "cardGiveBalance").toPlainString());
        t.addProperty("transAfterPointBalance", money(card, "cardPointBalance").toPlainString());
        t.addProperty("transShopName", str(mState.file("shop").getAsJsonObject("record"), "shopName"));
        t.addProperty("linkOrderNo", orderNo == null ? "" : orderNo);
        t.addProperty("transRemark", remark == null ? "" : remark);
        t.addProperty("cancelStatus", "0");
        JsonArray list = transactionsOf(card);
        JsonArray next = new JsonArray();
        next.add(t);
        next.addAll(list);
        card.add("transactions", next);
        return t;
    }

    // ---- new members -------------------------------------------------------------------------

    /** Card types with their levels and fees, as the add-member screen offers them. */
    private JsonObject cardTypes(Call call) {
        JsonArray types = new JsonArray();
        synchronized (mState) {
            for (JsonElement e : mState.file("members").getAsJsonArray("cardTypes")) {
                JsonObject t = ServerState.copy(e.getAsJsonObject());
                if (!t.has("cardLevelList")) {
                    JsonObject level = new JsonObject();
                    level.addProperty("cardLevelID", str(t, "cardTypeID") + "-level-1");
                    level.addProperty("cardLevelName", str(t, "cardTypeName"));
                    level.addProperty("cardTypeID", str(t, "cardTypeID"));
                    level.addProperty("discountRate", "1");
                    level.addProperty("discountDescription", "");
                    level.addProperty("pointRate", "1");
                    level.addProperty("isDefaultLevel", 1);
                    JsonArray levels = new JsonArray();
                    levels.add(level);
                    t.add("cardLevelList", levels);
                }
                if (!t.has("openFeeLst")) {
                    t.addProperty("openFeeLst", "0");
                }
                if (!t.has("deposit")) {
                    t.addProperty("deposit", "0");
                }
                types.add(t);
            }
        }
        return Replies.records(types, Replies.now());
    }

    /** Opens a card for a new member; the mobile and the card number must both be free. */
    private JsonObject create(Call call) {
        synchronized (mState) {
            String typeId = required(call, "cardTypeID");
            JsonObject type = cardType(typeId);
            if (type == null) {
                throw Replies.refuse(Replies.BAD_REQUEST, "No card type " + typeId);
            }
            String mobile = call.field("customerMobile");
            if (!empty(mobile) && mState.find("members", "userMobile", mobile) != null) {
                throw Replies.refuse(Replies.BAD_REQUEST, "Mobile " + mobile + " already has a card");
            }
            String cardNo = call.field("cardNO");
            if (empty(cardNo)) {
                cardNo = String.valueOf(8800000 + mState.nextNumber());
            } else if (mState.find("members", "cardNo", cardNo) != null) {
                throw Replies.refuse(Replies.BAD_REQUEST, "Card number " + cardNo + " is taken");
            }
            JsonObject card = new JsonObject();
            String id = String.valueOf(mState.nextNumber());
            card.addProperty("cardID", id);
            card.addProperty("cardKey", "card-" + id);
            card.addProperty("cardNo", cardNo);
            card.addProperty("cardPWD", call.field("cardPWD"));
            card.addProperty("cardTypeID", typeId);
            card.addProperty("cardTypeName", str(type, "cardTypeName"));
            card.addProperty("cardLevelID", call.field("cardLevelID"));
            card.addProperty("userID", "user-" + id);
            card.addProperty("userName", call.field("customerName"));
            card.addProperty("userMobile", mobile == null ? "" : mobile);
            card.addProperty("userSex", call.field("customerSex"));
            card.addProperty("customerBirthday", call.field("customerBirthday"));
            card.addProperty("cardCashBalance", "0");
            card.addProperty("cardGiveBalance", "0");
            card.addProperty("cardPointBalance", "0");
            card.addProperty("deposit", amount(call, "deposit").toPlainString());
            if (amount(call, "payAmount").signum() > 0) {
                card.addProperty("feePaidBy", call.field("subjectName")); // the fee and deposit's pay subject
            }
            setStatus(card, STATUS_NORMAL);
            card.addProperty("discountRate", "1");
            card.addProperty("discountRange", "1");
            card.addProperty("shopDiscountRate", "1");
            card.addProperty("pointRate", "1");
            card.addProperty("shopPointRate", "1");
            card.addProperty("cardPointAsMoney", "0");
            card.addProperty("isVIPPrice", "0");
            card.addProperty("transSafeLevel", str(type, "transSafeLevel"));
            card.addProperty("createTime", Replies.now());
            card.addProperty("createShopName", str(mState.file("shop").getAsJsonObject("record"), "shopName"));
            card.addProperty("saveMoneySetIDs", "");
            String orderNo = call.field("posOrderNo");
            if (!empty(call.field("QRAuthCode")) && amount(call, "payAmount").signum() > 0) {
                // Fee and deposit paid by a scanned code: the card opens once the guest has paid.
                JsonObject opening = new JsonObject();
                opening.addProperty("kind", "memberOpenCard");
                opening.addProperty("paid", false);
                opening.add("card", card);
                mState.thirdPartyPayments.put(required(call, "posOrderNo"), opening);
                return Replies.ok(openingAnswer(card, orderNo, 0));
            }
            mState.records("members").add(card);
            mState.touch("members");
            JsonObject data = detail(card);
            data.addProperty("payStatus", 1);
            data.addProperty("payFlag", "1");
            data.addProperty("linkOrderNo", orderNo == null ? "" : orderNo);
            return Replies.ok(data);
        }
    }

    /** Whether the scanned payment of a card opening (posOrderNo) is paid; paid, the card opens. */
    private JsonObject depositPayStatus(Call call) {
        synchronized (mState) {
            String orderNo = required(call, "posOrderNo");
            JsonObject opening = mState.thirdPartyPayments.get(orderNo);
            if (opening == null || !opening.has("card")) {
                throw Replies.refuse(Replies.NOT_FOUND, "No card opening " + orderNo);
            }
            JsonObject card = opening.getAsJsonObject("card");
            boolean paid = opening.has("paid") && opening.get("paid").getAsBoolean();
            if (paid && !opening.has("settled")) {
                mState.records("members").add(card);
                mState.touch("members");
                opening.addProperty("settled", true);
            }
            return Replies.ok(openingAnswer(card, orderNo, paid ? 1 : 0));
        }
    }

    private static JsonObject openingAnswer(JsonObject card, String orderNo, int payFlag) {
        JsonObject data = new JsonObject();
        data.addProperty("cardID", str(card, "cardID"));
        data.addProperty("cardNO", str(card, "cardNo"));
        data.addProperty("customerName", str(card, "userName"));
        data.addProperty("customerMobile", str(card, "userMobile"));
        data.addProperty("cardTypeName", str(card, "cardTypeName"));
        data.addProperty("createStamp", str(card, "createTime"));
        data.addProperty("linkOrderNo", orderNo == null ? "" : orderNo);
        data.addProperty("transReceiptsTxt", "");
        data.addProperty("payFlag", payFlag);
        return data;
    }

    /** Changes the holder's name, sex, birthday and mobile (the card is named by cardTypeID). */
    private JsonObject updateCustomer(Call call) {
        synchronized (mState) {
            String id = required(call, "cardTypeID");
            JsonObject card = mState.find("members", "cardID", id);
            if (card == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No member card " + id);
            }
            String mobile = call.field("customerMobile");
            if (!empty(mobile) && !mobile.equals(str(card, "userMobile"))) {
                JsonObject other = mState.find("members", "userMobile", mobile);
                if (other != null) {
                    throw Replies.refuse(Replies.BAD_REQUEST, "Mobile " + mobile + " already has a card");
                }
                card.addProperty("userMobile", mobile);
            }
            if (!empty(call.field("customerName"))) {
                card.addProperty("userName", call.field("customerName"));
            }
            if (!empty(call.field("customerSex"))) {
                card.addProperty("userSex", call.field("customerSex"));
            }
            if (!empty(call.field("customerBirthday"))) {
                card.addProperty("customerBirthday", call.field("customerBirthday"));
            }
            mState.touch("members");
            JsonObject data = new JsonObject();
            data.addProperty("customerID", str(card, "userID"));
            data.addProperty("customerName", str(card, "userName"));
            data.addProperty("customerMobile", str(card, "userMobile"));
            data.addProperty("customerSex", str(card, "userSex"));
            data.addProperty("customerBirthday", str(card, "customerBirthday"));
            data.addProperty("cardTypeID", str(card, "cardTypeID"));
            data.addProperty("groupID", toInt(mState.groupId()));
            return Replies.ok(data);
        }
    }

    // ---- points, password, transfer ----------------------------------------------------------

    /** Adds (or, negative, takes off) points; a card can't go below zero points. */
    private JsonObject adjustPoints(Call call) {
        synchronized (mState) {
            JsonObject card = card(call);
            need(status(card) == STATUS_NORMAL, "Only a card in use can change its points");
            BigDecimal points = amount(call, "transReturnPointAmount");
            need(points.signum() != 0, "The point change can't be zero");
            need(money(card, "cardPointBalance").add(points).signum() >= 0, "The card has fewer points than that");
            change(card, BigDecimal.ZERO, BigDecimal.ZERO, points, "70", "Points change",
                    call.field("transRemark"), call.field("posOrderNo"));
            mState.touch("members");
            return Replies.ok(null);
        }
    }

    /** RESET_PWD sets the default password 123456; CHANGE_PWD needs the old one. */
    private JsonObject changePassword(Call call) {
        synchronized (mState) {
            JsonObject card = card(call);
            String kind = required(call, "updateCardInfoType");
            if ("RESET_PWD".equals(kind)) {
                card.addProperty("cardPWD", DEFAULT_PASSWORD);
            } else if ("CHANGE_PWD".equals(kind)) {
                String old = call.field("oldCardPWD");
                need(old != null && old.equals(str(card, "cardPWD")), "The old password is wrong");
                String pwd = required(call, "cardPWD");
                need(pwd.matches("\\d{6}"), "The password must be six digits");
                card.addProperty("cardPWD", pwd);
            } else {
                throw Replies.refuse(Replies.BAD_REQUEST, "Unknown password change " + kind);
            }
            mState.touch("members");
            JsonObject data = new JsonObject();
            data.addProperty("cardNO", str(card, "cardNo"));
            data.addProperty("cardPWD", cipher(str(card, "cardNo"), str(card, "cardPWD")));
            JsonArray records = new JsonArray();
            records.add(data);
            return Replies.records(records, Replies.now());
        }
    }

    /** Sends the holder a one-time transaction password (kept like an SMS code). */
    private JsonObject sendTransPassword(Call call) {
        synchronized (mState) {
            JsonObject card = card(call);
            need(!empty(str(card, "userMobile")), "The card has no mobile");
            String pwd = String.valueOf(100000 + mState.nextNumber() % 900000);
            outbox().addProperty("trans:" + str(card, "cardID"), pwd);
            return Replies.ok(new JsonObject());
        }
    }

    /**
     * Moves money, gift balance and points from the sending card into the receiving one; the
     * sender proves it with the card password (in the card password form) or the one-time
     * transaction password.
     */
    private JsonObject transfer(Call call) {
        synchronized (mState) {
            JsonObject into = mState.find("members", "cardID", required(call, "transIntoCardId"));
            JsonObject out = mState.find("members", "cardID", required(call, "transOutCardId"));
            if (into == null || out == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No such member card");
            }
            need(into != out, "A card can't transfer to itself");
            need(status(into) == STATUS_NORMAL && status(out) == STATUS_NORMAL, "Both cards must be in use");
            String dynamic = call.field("dynamicPWD");
            String pwd = call.field("cardPWD");
            if ("0".equals(str(out, "transSafeLevel"))) {
                // the card type asks for no credential
            } else if (!empty(dynamic)) {
                checkCode("trans:" + str(out, "cardID"), dynamic);
            } else {
                need(cipher(str(out, "cardNo"), str(out, "cardPWD")).equals(pwd), "The card password is wrong");
            }
            BigDecimal cash = amount(call, "transOutMoney");
            BigDecimal give = amount(call, "transOutGiveMoney");
            BigDecimal point = amount(call, "transOutPoint");
            need(cash.signum() >= 0 && give.signum() >= 0 && point.signum() >= 0, "A transfer can't be negative");
            need(cash.signum() + give.signum() + point.signum() > 0, "Nothing to transfer");
            need(cash.compareTo(money(out, "cardCashBalance")) <= 0, "The sending card has less cash than that");
            need(give.compareTo(money(out, "cardGiveBalance")) <= 0, "The sending card has less gift balance than that");
            need(point.compareTo(money(out, "cardPointBalance")) <= 0, "The sending card has fewer points than that");
            change(out, cash.negate(), give.negate(), point.negate(), "80", "Transfer out", str(into, "cardNo"), null);
            change(into, cash, give, point, "81", "Transfer in", str(out, "cardNo"), null);
            mState.touch("members");
            JsonObject data = new JsonObject();
            data.addProperty("cardNO", str(into, "cardNo"));
            return Replies.ok(data);
        }
    }

    // ---- refunding a recharge ----------------------------------------------------------------
    // A recharge is a top-up transaction (transType 20); cancelStatus 0 refundable, 1 refunded.

    private JsonObject recharges(Call call) {
        synchronized (mState) {
            JsonObject card = card(call);
            JsonArray list = new JsonArray();
            for (JsonElement e : transactionsOf(card)) {
                JsonObject t = e.getAsJsonObject();
                if ("20".equals(str(t, "transType"))) {
                    JsonObject r = ServerState.copy(t);
                    r.addProperty("saveMoneySetName", empty(str(t, "save_saveMoneySetID")) ? "" : str(t, "save_saveMoneySetID"));
                    r.addProperty("cancelStatus", toInt(str(t, "cancelStatus")));
                    list.add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("records", list);
            data.addProperty("orderCount", list.size());
            return Replies.ok(data);
        }
    }

    private JsonObject rechargeOf(JsonObject card, String linkOrderNo) {
        JsonObject t = ServerState.find(transactionsOf(card), "linkOrderNo", linkOrderNo);
        if (t == null || !"20".equals(str(t, "transType"))) {
            throw Replies.refuse(Replies.NOT_FOUND, "No recharge " + linkOrderNo);
        }
        return t;
    }

    /**
     * The recharge with what the card holds now, for the refund confirmation: a frozen card's
     * balances are frozen; the gifts are those the recharge gave (void once it is refunded).
     */
    private JsonObject recharge(Call call) {
        synchronized (mState) {
            JsonObject card = card(call);
            JsonObject t = rechargeOf(card, required(call, "linkOrderNo"));
            JsonObject data = new JsonObject();
            data.addProperty("cardID", str(card, "cardID"));
            data.addProperty("cardNO", str(card, "cardNo"));
            data.addProperty("transMoneyBalance", str(t, "cashMoneyChange"));
            data.addProperty("transGiveBalance", str(t, "giveMoneyChange"));
            data.addProperty("transPointBalance", str(t, "pointChange"));
            data.addProperty("orderRefundAmount", str(t, "cashMoneyChange"));
            data.addProperty("moneyBalance", money(card, "cardCashBalance").toPlainString());
            data.addProperty("giveBalance", money(card, "cardGiveBalance").toPlainString());
            data.addProperty("pointBalance", money(card, "cardPointBalance").toPlainString());
            boolean frozen = status(card) == STATUS_FROZEN;
            data.addProperty("frozedMoneyBalance", frozen ? money(card, "cardCashBalance").toPlainString() : "0");
            data.addProperty("frozedGiveBalance", frozen ? money(card, "cardGiveBalance").toPlainString() : "0");
            data.addProperty("creditAmount", empty(str(card, "cardCreditAmount")) ? "0" : str(card, "cardCreditAmount"));
            boolean refunded = "1".equals(str(t, "cancelStatus"));
            JsonArray gifts = new JsonArray();
            for (JsonElement e : t.has("gifts") ? t.getAsJsonArray("gifts") : new JsonArray()) {
                JsonObject gift = e.getAsJsonObject();
                JsonObject g = new JsonObject();
                g.addProperty("giftItemID", str(gift, "itemID"));
                g.addProperty("giftName", str(gift, "giftName"));
                g.addProperty("giftValue", str(gift, "giftValue"));
                g.addProperty("giftNum", str(gift, "giftCount"));
                g.addProperty("available", refunded ? "0" : str(gift, "giftCount"));
                g.addProperty("nullified", refunded ? str(gift, "giftCount") : "0");
                g.addProperty("used", "0");
                g.addProperty("expired", "0");
                gifts.add(g);
            }
            data.add("allGetGift", gifts);
            return Replies.ok(data);
        }
    }

    /** Takes the recharge (with what it gave) back off the card, once; the card must still hold it. */
    private JsonObject refundRecharge(Call call) {
        synchronized (mState) {
            JsonObject card = card(call);
            JsonObject t = rechargeOf(card, required(call, "linkOrderNo"));
            need(!"1".equals(str(t, "cancelStatus")), "The recharge is refunded already");
            BigDecimal cash = new BigDecimal(str(t, "cashMoneyChange"));
            BigDecimal give = new BigDecimal(str(t, "giveMoneyChange"));
            BigDecimal point = new BigDecimal(str(t, "pointChange"));
            need(cash.compareTo(money(card, "cardCashBalance")) <= 0
                    && give.compareTo(money(card, "cardGiveBalance")) <= 0
                    && point.compareTo(money(card, "cardPointBalance")) <= 0, "The card no longer holds the recharge");
            t.addProperty("cancelStatus", "1");
            change(card, cash.negate(), give.negate(), point.negate(), "21", "Recharge refund", "", str(t, "linkOrderNo"));
            mState.touch("members");
            return Replies.ok(new JsonObject());
        }
    }

    // ---- invoices ----------------------------------------------------------------------------

    /** What can still be invoiced: the card's top-ups less what was invoiced already. */
    private BigDecimal invoiceable(JsonObject card) {
        BigDecimal topUps = BigDecimal.ZERO;
        for (JsonElement e : transactionsOf(card)) {
            String saved = str(e.getAsJsonObject(), "saveMoneyAmount");
            if (!empty(saved)) {
                topUps = topUps.add(new BigDecimal(saved));
            }
        }
        return topUps.subtract(money(card, "invoiced"));
    }

    private JsonObject invoiceValue(Call call) {
        synchronized (mState) {
            JsonObject card = cardOf(call);
            JsonObject data = new JsonObject();
            data.addProperty("invoiceValue", invoiceable(card).toPlainString());
            return Replies.ok(data);
        }
    }

    private JsonObject outInvoice(Call call) {
        synchronized (mState) {
            JsonObject card = cardOf(call);
            BigDecimal value = amount(call, "invoiceValue");
            need(value.signum() > 0, "The invoice amount must be more than zero");
            need(value.compareTo(invoiceable(card)) <= 0, "That is more than can be invoiced");
            setMoney(card, "invoiced", money(card, "invoiced").add(value));
            mState.touch("members");
            JsonObject data = new JsonObject();
            data.addProperty("invoiceValue", invoiceable(card).toPlainString());
            return Replies.ok(data);
        }
    }

    /** The invoice calls name the card by cardID or cardNo. */
    private JsonObject cardOf(Call call) {
        JsonObject card = mState.find("members", "cardID", call.field("cardID"));
        if (card == null) {
            card = mState.find("members", "cardNo", call.field("cardNo"));
        }
        if (card == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No member card " + call.field("cardID"));
        }
        return card;
    }

    // ---- gift cards --------------------------------------------------------------------------
    // giftStatus: 11 made (for sale), 12 sold, 1 usable, 2 used up, 3 expired, 4 returned, 13 void.

    private static final String GIFT_MADE = "11";
    private static final String GIFT_USABLE = "1";

    private JsonArray gifts(String part) {
        return mState.file("members").getAsJsonArray(part);
    }

    /** A gift card with its product; with queryCard=Y (a payment from the card) the password counts. */
    private JsonObject giftCard(Call call) {
        synchronized (mState) {
            String cardNo = required(call, "cardNO");
            JsonObject gift = ServerState.find(gifts("giftCards"), "cardNO", cardNo);
            if (gift == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No gift card " + cardNo);
            }
            if ("Y".equals(call.field("queryCard"))) {
                need(str(gift, "giftPWD").equals(call.field("giftPWD")), "The gift card password is wrong");
            }
            JsonObject data = ServerState.copy(ServerState.find(gifts("giftProducts"), "giftItemID", str(gift, "giftItemID")));
            for (Map.Entry<String, JsonElement> e : gift.entrySet()) {
                if (!"giftPWD".equals(e.getKey())) {
                    data.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            data.addProperty("giftStatus", Integer.parseInt(str(gift, "giftStatus")));
            data.addProperty("giftValue", str(gift, "moneyBalance"));
            data.addProperty("groupID", mState.groupId());
            return Replies.ok(data);
        }
    }

    /** Sells one made gift card; a scanned pay code leaves it unpaid until a test pays it. */
    private JsonObject sellGiftCard(Call call) {
        synchronized (mState) {
            String cardNo = required(call, "cardNO");
            JsonObject gift = ServerState.find(gifts("giftCards"), "cardNO", cardNo);
            if (gift == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No gift card " + cardNo);
            }
            need(GIFT_MADE.equals(str(gift, "giftStatus")), "Gift card " + cardNo + " is not for sale");
            need(amount(call, "transAmount").signum() >= 0, "The sale amount can't be negative");
            JsonObject sale = new JsonObject();
            sale.addProperty("kind", "giftCardSale");
            JsonArray cards = new JsonArray();
            cards.add(cardNo);
            sale.add("cards", cards);
            return Replies.ok(saleAnswer(settleOrKeep(call, sale)));
        }
    }

    private JsonObject giftSaleStatus(Call call) {
        synchronized (mState) {
            String orderNo = required(call, "posOrderNo");
            JsonObject sale = mState.thirdPartyPayments.get(orderNo);
            if (sale == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No gift card sale " + orderNo);
            }
            boolean paid = sale.has("paid") && sale.get("paid").getAsBoolean();
            if (paid && !sale.has("settled")) {
                settleSale(sale);
            }
            return Replies.ok(saleAnswer(paid ? 1 : 0));
        }
    }

    /** Card payments settle at once; a scanned code (payWay 2) is kept unpaid under posOrderNo. */
    private int settleOrKeep(Call call, JsonObject sale) {
        if ("2".equals(call.field("payWay"))) {
            String orderNo = required(call, "posOrderNo");
            sale.addProperty("paid", false);
            mState.thirdPartyPayments.put(orderNo, sale);
            return 0;
        }
        settleSale(sale);
        return 1;
    }

    private void settleSale(JsonObject sale) {
        for (JsonElement no : sale.getAsJsonArray("cards")) {
            JsonObject gift = ServerState.find(gifts("giftCards"), "cardNO", no.getAsString());
            gift.addProperty("giftStatus", GIFT_USABLE);
        }
        if (sale.has("batchID")) {
            JsonObject batch = ServerState.find(gifts("giftBatches"), "itemID", str(sale, "batchID"));
            int sold = Integer.parseInt(str(batch, "soldNum")) + sale.getAsJsonArray("cards").size();
            batch.addProperty("soldNum", String.valueOf(sold));
        }
        if (sale.has("rechargeToCardID")) {
            JsonObject card = mState.find("members", "cardID", str(sale, "rechargeToCardID"));
            change(card, new BigDecimal(str(sale, "rechargeAmount")), BigDecimal.ZERO, BigDecimal.ZERO,
                    "20", "Gift cards charged", "", null);
            for (JsonElement no : sale.getAsJsonArray("cards")) {
                ServerState.find(gifts("giftCards"), "cardNO", no.getAsString()).addProperty("giftStatus", "99");
            }
        }
        sale.addProperty("settled", true);
        mState.touch("members");
    }

    private static JsonObject saleAnswer(int payStatus) {
        JsonObject record = new JsonObject();
        record.addProperty("payStatus", String.valueOf(payStatus));
        record.addProperty("transReceiptsTxt", "");
        JsonArray records = new JsonArray();
        records.add(record);
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("payStatus", String.valueOf(payStatus));
        return data;
    }

    private JsonObject giftProducts(Call call) {
        synchronized (mState) {
            JsonObject data = new JsonObject();
            data.add("giftCards", ServerState.copy(gifts("giftProducts")));
            return Replies.ok(data);
        }
    }

    private JsonObject giftBatches(Call call) {
        synchronized (mState) {
            String item = required(call, "giftItemID");
            JsonArray list = new JsonArray();
            for (JsonElement e : gifts("giftBatches")) {
                if (item.equals(str(e.getAsJsonObject(), "giftItemID"))) {
                    JsonObject b = new JsonObject();
                    b.addProperty("itemID", str(e.getAsJsonObject(), "itemID"));
                    b.addProperty("batchNO", str(e.getAsJsonObject(), "batchNO"));
                    list.add(b);
                }
            }
            JsonObject data = new JsonObject();
            data.add("quotaCards", list);
            return Replies.ok(data);
        }
    }

    /** A batch with the number of its cards still for sale (createdNum) and their total value. */
    private JsonObject giftBatch(Call call) {
        synchronized (mState) {
            JsonObject batch = ServerState.find(gifts("giftBatches"), "itemID", required(call, "batchID"));
            if (batch == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No gift card batch " + call.field("batchID"));
            }
            JsonObject data = ServerState.copy(batch);
            int forSale = unsold(batch).size();
            data.addProperty("createdNum", String.valueOf(forSale));
            JsonObject product = ServerState.find(gifts("giftProducts"), "giftItemID", str(batch, "giftItemID"));
            data.addProperty("totalSum", new BigDecimal(str(product, "giftDenomination"))
                    .multiply(BigDecimal.valueOf(forSale)).toPlainString());
            return Replies.ok(data);
        }
    }

    /** The batch's cards still for sale: made cards of the batch's product. */
    private JsonArray unsold(JsonObject batch) {
        JsonArray list = new JsonArray();
        for (JsonElement e : gifts("giftCards")) {
            JsonObject g = e.getAsJsonObject();
            if (str(batch, "giftItemID").equals(str(g, "giftItemID")) && GIFT_MADE.equals(str(g, "giftStatus"))) {
                list.add(str(g, "cardNO"));
            }
        }
        return list;
    }

    /**
     * Sells a number of a batch's cards; with rechargeToCardID their face value goes straight
     * into that member card (and the gift cards are used up).
     */
    private JsonObject sellBatch(Call call) {
        synchronized (mState) {
            JsonObject batch = ServerState.find(gifts("giftBatches"), "itemID", required(call, "batchID"));
            if (batch == null) {
                throw Replies.refuse(Replies.NOT_FOUND, "No gift card batch " + call.field("batchID"));
            }
            int quantity = toInt(call.field("sellQuantity"));
            need(quantity > 0, "Sell at least one card");
            JsonArray unsold = unsold(batch);
            need(quantity <= unsold.size(), "The batch has only " + unsold.size() + " cards for sale");
            JsonArray cards = new JsonArray();
            for (int i = 0; i < quantity; i++) {
                cards.add(unsold.get(i));
            }
            JsonObject sale = new JsonObject();
            sale.addProperty("kind", "giftCardBatchSale");
            sale.addProperty("batchID", str(batch, "itemID"));
            sale.add("cards", cards);
            String memberCard = call.field("rechargeToCardID");
            if (!empty(memberCard)) {
                JsonObject card = mState.find("members", "cardID", memberCard);
                if (card == null) {
                    throw Replies.refuse(Replies.NOT_FOUND, "No member card " + memberCard);
                }
                need(status(card) == STATUS_NORMAL, "Only a card in use can be charged");
                JsonObject product = ServerState.find(gifts("giftProducts"), "giftItemID", str(batch, "giftItemID"));
                sale.addProperty("rechargeToCardID", memberCard);
                sale.addProperty("rechargeAmount", new BigDecimal(str(product, "giftDenomination"))
                        .multiply(BigDecimal.valueOf(quantity)).toPlainString());
            }
            int payStatus = settleOrKeep(call, sale);
            JsonObject data = saleAnswer(payStatus);
            data.addProperty("posOrderNo", call.field("posOrderNo"));
            data.addProperty("cardID", memberCard);
            return Replies.ok(data);
        }
    }

    /** The form a card password travels and is shown in: hex MD5 of card number + password. */
    static String cipher(String cardNo, String password) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(((cardNo == null ? "" : cardNo) + (password == null ? "" : password))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The card a call names by cardID or cardNO (the transaction list names it by keyword). */
    private JsonObject card(Call call) {
        JsonObject card = mState.find("members", "cardID", call.field("cardID"));
        if (card == null) {
            card = mState.find("members", "cardNo", call.field("cardNO"));
        }
        if (card == null) {
            card = mState.find("members", "cardNo", call.field("keyword"));
        }
        if (card == null) {
            throw Replies.refuse(Replies.NOT_FOUND, "No member card " + call.field("cardID"));
        }
        return card;
    }

    private JsonObject cardType(String id) {
        return ServerState.find(mState.file("members").getAsJsonArray("cardTypes"), "cardTypeID", id);
    }

    private static JsonObject level(JsonObject type, String levelId) {
        if (type == null || !type.has("cardLevelList") || empty(levelId)) {
            return null;
        }
        return ServerState.find(type.getAsJsonArray("cardLevelList"), "cardLevelID", levelId);
    }

    static int status(JsonObject card) {
        String s = str(card, "cardStatus");
        return empty(s) ? STATUS_NORMAL : Integer.parseInt(s);
    }

    private static void setStatus(JsonObject card, int status) {
        card.addProperty("cardStatus", status);
        card.addProperty("cardNotCanUsingNotes", status == STATUS_NORMAL ? ""
                : status == STATUS_LOST ? "Reported lost" : status == STATUS_FROZEN ? "Frozen" : "Written off");
    }

    private static void need(boolean ok, String msg) {
        if (!ok) {
            throw Replies.refuse(Replies.BAD_REQUEST, msg);
        }
    }

    static BigDecimal money(JsonObject card, String field) {
        String s = str(card, field);
        return empty(s) ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static void setMoney(JsonObject card, String field, BigDecimal value) {
        card.addProperty(field, value.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    private static BigDecimal balance(JsonObject card) {
        return money(card, "cardCashBalance").add(money(card, "cardGiveBalance"));
    }

    private static BigDecimal amount(Call call, String field) {
        String s = call.field(field);
        try {
            return empty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw Replies.refuse(Replies.BAD_REQUEST, field + " is not an amount: " + s);
        }
    }

    private static int toInt(String s) {
        try {
            return empty(s) ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long toLong(String s) {
        try {
            return empty(s) ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
