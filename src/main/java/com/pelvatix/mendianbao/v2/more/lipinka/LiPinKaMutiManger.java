/*
 * Runs a gift card batch sale: it loads the gift card items, the batch numbers of a chosen item,
 * that batch's details, the employee list, pay subjects and a member card, then submits the sale
 * and, for a scanned payment code, queries its pay status. Each request tells its
 * RequestResponseLinstener twice: first with isLoading true and no data, then with the result or
 * the error and isLoading false. The three lists of items, batches and employees are static, so
 * every instance shares them. The focus methods pick entries by index from those lists, so the
 * matching query must have succeeded first. The selections, amounts, pay subject and scan code
 * stored on the instance are read later by batchSellQuotaCards.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.BatchSellQuotaCardsUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CardQueryBatchGiftUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CardQueryGiftCardBatchNoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CardQueryGiftCardBatchNosUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetEmpLstUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.QueryGiftCardSellPayStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.QrCodeUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.BatchSellQuotaCardsEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryBatchEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryGiftCardBatchNoEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryGiftCardBatchNosEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GetEmpLstEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardSellPayStatusEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.PaySubjectUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One instance holds the choices for one sale in progress. The static lists it indexes into are
 * shared by every instance.
 */
public class LiPinKaMutiManger {

    /**
     * Replaced by each successful queryBatchGiftCard and read by focusSelectedCardIndex; it stays
     * null until the first success.
     */
    public static List<CardQueryBatchEntity.CardGiftData> giftCards;
    /**
     * Replaced by each successful queryGiftCardBatchNos, so it holds the batches of the last
     * queried gift item; focusSelectedBatchIndex indexes into it.
     */
    public static List<CardQueryGiftCardBatchNosEntity.QuotaCardsData> quotaCards;
    /**
     * Replaced by each successful getEmpList; focusTuijianrenIndex indexes into it.
     */
    public static List<GetEmpLstEntity.EmpData> empDatas;
    public static List<CardQueryBatchEntity.CardGiftData> getGiftCards() {
        return giftCards;
    }

    /**
     * The setters swap the shared reference for all instances; the next successful query
     * overwrites it again.
     */
    public static void setGiftCards(List<CardQueryBatchEntity.CardGiftData> giftCards) {
        LiPinKaMutiManger.giftCards = giftCards;
    }

    public static List<CardQueryGiftCardBatchNosEntity.QuotaCardsData> getQuotaCards() {
        return quotaCards;
    }

    public static void setQuotaCards(List<CardQueryGiftCardBatchNosEntity.QuotaCardsData> quotaCards) {
        LiPinKaMutiManger.quotaCards = quotaCards;
    }

    public static List<GetEmpLstEntity.EmpData> getEmpDatas() {
        return empDatas;
    }

    public static void setEmpDatas(List<GetEmpLstEntity.EmpData> empDatas) {
        LiPinKaMutiManger.empDatas = empDatas;
    }

    /**
     * When this is null, queryGiftCardBatchNos and queryGiftCardBatchNo return without calling
     * their listener at all.
     */
    CardQueryBatchEntity.CardGiftData selectedGiftData;
    CardQueryGiftCardBatchNosEntity.QuotaCardsData selectedBatchNoData;
    /**
     * Set only by queryGiftCardBatchNo; its batch number becomes cardNO in
     * queryGiftCardSellPayStatus, so that query must succeed before a scan-paid sale.
     */
    CardQueryGiftCardBatchNoEntity.Data giftBatchNoData;
    /**
     * Result of the last getMemberInformation, reset to null when it fails. batchSellQuotaCards
     * sends an empty rechargeToCardID while this is null.
     */
    MemberCardListModel memberCardListModel;

    public void setSelectedBatchNoData(CardQueryGiftCardBatchNosEntity.QuotaCardsData selectedBatchNoData) {
        this.selectedBatchNoData = selectedBatchNoData;
    }

    public void setMemberCardListModel(MemberCardListModel memberCardListModel) {
        this.memberCardListModel = memberCardListModel;
    }

    public List<PaySubjectModel> getPaySubjectModels() {
        return paySubjectModels;
    }

    /**
     * A fresh random UUID for each scan-paid sale, sent as posOrderNo both in the sale and in the
     * pay status query, which ties the two requests together.
     */
    private String sassOrderKey;

    /**
     * Must be set before batchSellQuotaCards, which reads the subject code and name from it;
     * isScanPay also reads it.
     */
    private PaySubjectModel currentPaySubjectModel;

    public void setCurrentPaySubjectModel(PaySubjectModel currentPaySubjectModel) {
        this.currentPaySubjectModel = currentPaySubjectModel;
    }

    public PaySubjectModel getCurrentPaySubjectModel() {
        return currentPaySubjectModel;
    }

    /**
     * Read once at construction; PaySubjectObserver drops any subject whose key is in this set.
     */
    private Set<String> sExcludePaySubjectKeys = PaySubjectUtil.getExcludeSubjectKeys();
    /**
     * The same list object is cleared and refilled in place, so a reference from
     * getPaySubjectModels sees later loads.
     */
    private List<PaySubjectModel> paySubjectModels = new ArrayList<>();
    /**
     * The only receiver of getSubjectList results; when it is null, results are stored but nobody
     * is told.
     */
    RequestResponseLinstener paySubjectRequestLinstener;

    public void setPaySubjectRequestLinstener(RequestResponseLinstener paySubjectRequestLinstener) {
        this.paySubjectRequestLinstener = paySubjectRequestLinstener;
    }

    /**
     * Sent to the server exactly as set; nothing here checks them against the batch.
     */
    BigDecimal sellQuantity;
    BigDecimal transAmount;
    /**
     * Its card ID becomes rechargeToCardID once a member lookup has succeeded;
     * getMemberInformation clears it at the start of each lookup.
     */
    MemberCardDetailModel cardDetailModel;

    String subjectCode;
    String subjectName;
    /**
     * Defaults to an empty string, so the request carries "" rather than null when no remark is
     * set.
     */
    String transRemark = "";
    /**
     * Null means no selling employee; otherwise the sale sends it as code|name.
     */
    GetEmpLstEntity.EmpData tuijianrenData;

    public void setSellQuantity(BigDecimal sellQuantity) {
        this.sellQuantity = sellQuantity;
    }

    public void setTransAmount(BigDecimal transAmount) {
        this.transAmount = transAmount;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTransRemark(String transRemark) {
        this.transRemark = transRemark;
    }

    public MemberCardDetailModel getCardDetailModel() {
        return cardDetailModel;
    }

    public void setCardDetailModel(MemberCardDetailModel cardDetailModel) {
        this.cardDetailModel = cardDetailModel;
    }
    /**
     * Uses the cached subject list when one exists. Set paySubjectRequestLinstener before calling,
     * because PaySubjectObserver reports only to it.
     */
    public void getSubjectList() {
        mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
    }
    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    /**
     * A non-empty value switches batchSellQuotaCards to scan payment and to a pay status query
     * after the sale; the empty default means a plain sale.
     */
    String scanCode = "";

    /**
     * Calls dispose on each of the eight use cases that the field initializers create, one for
     * each kind of request.
     */
    public void dispose() {

        mCardQueryBatchGiftUseCase.dispose();
        mCardQueryGiftCardBatchNosUseCase.dispose();
        mCardQueryGiftCardBatchNoUseCase.dispose();
        mGetMemberCardUseCase.dispose();
        mGetEmpLstUseCase.dispose();
        mBatchSellQuotaCardsUseCase.dispose();
        mGetPaySubjectListUseCase.dispose();
        mQueryGiftCardSellPayStatusUseCase.dispose();
    }

    /**
     * Counts the records of the last successful member lookup; memberCardListModel must be
     * non-null.
     */
    public int countOfMember() {
        return memberCardListModel.getRecords().size();
    }

    /**
     * Returns the first record, or null when the lookup returned no records.
     */
    public MemberCardDetailModel firstMemberInfo() {
        if (memberCardListModel.getRecords().size() > 0) {
            return memberCardListModel.getRecords().get(0);
        }
        return null;
    }

    /**
     * Picks from the shared giftCards list; a row outside the list makes List.get throw. The
     * chosen batch is left as it was.
     */
    public void focusSelectedCardIndex(int row) {
        selectedGiftData = giftCards.get(row);
    }

    public void focusSelectedBatchIndex(int row) {
        selectedBatchNoData = quotaCards.get(row);
    }

    /**
     * A negative row clears the seller, e.g. -1 gives null and 2 gives empDatas.get(2).
     */
    public void focusTuijianrenIndex(int row) {
        if (row < 0)
            tuijianrenData = null;
        else
            tuijianrenData = empDatas.get(row);
    }

    /**
     * Builds the sale request from the stored selections and calls the listener with isLoading
     * true. It ends in a single final callback: error null means paid, otherwise the Throwable
     * carries the reason. selectedGiftData, selectedBatchNoData and currentPaySubjectModel must
     * all be set first.
     */
    public void batchSellQuotaCards(RequestResponseLinstener l) {
        Map<String, Object> map = new HashMap<>();
        l.callBack(null, true, null);
        // Group, shop ID and shop name come from the app's current shop configuration.
        map.put("groupID", App.getMdbConfig().getShopInfo().getGroupId());
        map.put("shopID", App.getMdbConfig().getShopInfo().getShopId());
        map.put("shopName", App.getMdbConfig().getShopInfo().getShopName());
        map.put("giftItemID", selectedGiftData.getGiftItemID());
        map.put("batchID", selectedBatchNoData.getItemID());
        map.put("sellQuantity", sellQuantity);
        map.put("transAmount", transAmount);

        // With no member result the card ID is empty. Otherwise it comes from cardDetailModel,
        // which must then be set.
        if (memberCardListModel == null) {
            map.put("rechargeToCardID", "");
        } else {
            map.put("rechargeToCardID", cardDetailModel.getCardID());
        }

        // These default to the chosen pay subject; the scan branch below can overwrite both.
        map.put("subjectCode", currentPaySubjectModel.getSubjectCode());
        map.put("subjectName", currentPaySubjectModel.getSubjectName());
        // Fixed request values. sourceType "20" matches the member lookup, and payWay "1" is
        // replaced with "2" for scan payments.
        map.put("sourceWay", "0");
        map.put("sourceType", "20");

        map.put("sellingScene", "1");
        map.put("invoiceFlag", "0");
        map.put("invoiceTitle", "");
        map.put("transRemark", transRemark);
        map.put("payWay", "1");

        if (tuijianrenData == null) {
            map.put("sellCardPeople", "");
        } else {
            map.put("sellCardPeople", tuijianrenData.getEmpCode() + "|" + tuijianrenData.getEmpName());
        }

        // The operator is the logged-in user, in the same code|name form as the seller.
        map.put("operator", App.getMdbConfig().getUser().getEmpCode() + "|" + App.getMdbConfig().getUser().getEmpName());

        // Each scan-paid call makes a new order key and overwrites the previous one, then sends
        // the scanned code as qrAuthCode with payWay "2".
        if (!TextUtils.isEmpty(scanCode)) {
            sassOrderKey = UUID.randomUUID().toString();
            map.put("posOrderNo", sassOrderKey);
            map.put("qrAuthCode", scanCode);
            map.put("payWay", "2");
            map.put("subjectName", "主扫");
            map.put("clientTypeName", "大屏");
            // The channel read from the scanned code picks a fixed subject code and qrCodeType.
            // When it matches none of the three, subjectCode keeps the chosen subject's value and
            // no qrCodeType is sent.
            String channel = QrCodeUtil.getChannel(scanCode);
            if (channel == "WECHAT") {
                map.put("subjectCode", "11311010");
                map.put("qrCodeType", "PELVATIX_WEIXIN");
            } else if (channel == "ALIPAY") {
                map.put("subjectCode", "11311020");
                map.put("qrCodeType", "PELVATIX_ALIPAY");
            } else if (channel == "UNIONPAY") {
                map.put("subjectCode", "11311059");
                map.put("qrCodeType", "PELVATIX_UNIONPAY");
            }


        }

        mBatchSellQuotaCardsUseCase.execute(new DefaultObserver<BatchSellQuotaCardsEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed sale request passes its throwable straight through, with no pay status
                // query.
                l.callBack(null, false, e);
            }

            @Override
            public void onNext(BatchSellQuotaCardsEntity batchSellQuotaCardsEntity) {
                super.onNext(batchSellQuotaCardsEntity);

                // Without a scan code, only the first record's payStatus decides the outcome: "1"
                // is reported as success, with no data and no error. With no records, the listener
                // is told to check again.
                if (TextUtils.isEmpty(scanCode)) {
                    if (batchSellQuotaCardsEntity.getData().getRecords() != null && batchSellQuotaCardsEntity.getData().getRecords().size() > 0) {
                        BatchSellQuotaCardsEntity.Record record = batchSellQuotaCardsEntity.getData().getRecords().get(0);
                        if (record.getPayStatus() != null && record.getPayStatus().equals("1")) {
                            l.callBack(null, false, null);
                        } else {
                            // A status other than "1", including a missing one, is reported with
                            // the scan-cancel message, not the check-again one.
                            l.callBack(null, false, new Throwable(App.getContext().getString(R.string.msg_checkout_scan_result_cancel)));
                        }
                    } else {
                        l.callBack(null, false, new Throwable(App.getContext().getString(R.string.caption_member_no_pay_result_check_again_please)));
                    }
                } else {
                    // In scan mode the sale response itself is not examined; one pay status query
                    // decides the outcome. That query sends no second loading callback.
                    queryGiftCardSellPayStatus((response, isLoading, error) -> {
                        // An error from the status query arrives here with a null response, and
                        // the generic check-again message replaces it.
                        if (response == null) {
                            l.callBack(null, false, new Throwable(App.getContext().getString(R.string.caption_member_no_pay_result_check_again_please)));
                            return;
                        }
                        QueryGiftCardSellPayStatusEntity payStatusEntity = (QueryGiftCardSellPayStatusEntity) response;
                        if (payStatusEntity.getData().getRecords() != null && payStatusEntity.getData().getRecords().size() > 0) {
                            QueryGiftCardSellPayStatusEntity.Record record = payStatusEntity.getData().getRecords().get(0);
                            // Paid only when the first record's status is "1"; any other status,
                            // or no records, yields the check-again message.
                            if (record.getPayStatus() != null && record.getPayStatus().equals("1")) {
                                l.callBack(null, false, null);
                            } else {
                                l.callBack(null, false, new Throwable(App.getContext().getString(R.string.caption_member_no_pay_result_check_again_please)));
                            }
                        } else {
                            l.callBack(null, false, new Throwable(App.getContext().getString(R.string.caption_member_no_pay_result_check_again_please)));
                        }
                    });
                }


            }
        }, map);

    }

    /**
     * 礼品卡功能相关
     */


    private CardQueryBatchGiftUseCase mCardQueryBatchGiftUseCase = App.getMdbService().create(CardQueryBatchGiftUseCase.class);

    /**
     * Sends empty parameters. On success it stores the gift items in the shared list before
     * calling the listener, so the listener can call focusSelectedCardIndex right away.
     */
    public void queryBatchGiftCard(RequestResponseLinstener l) {
        Map<String, Object> map = new HashMap<>();
        l.callBack(null, true, null);
        mCardQueryBatchGiftUseCase.execute(new DefaultObserver<CardQueryBatchEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                l.callBack(null, false, e);
            }

            @Override
            public void onNext(CardQueryBatchEntity cardQueryBatchEntity) {
                super.onNext(cardQueryBatchEntity);
                giftCards = cardQueryBatchEntity.getData().getGiftCards();
                l.callBack(cardQueryBatchEntity, false, null);
            }
        }, map);
    }

    private CardQueryGiftCardBatchNosUseCase mCardQueryGiftCardBatchNosUseCase = App.getMdbService().create(CardQueryGiftCardBatchNosUseCase.class);

    /**
     * Without a selected gift item it returns silently, and the listener never gets even the
     * loading call.
     */
    public void queryGiftCardBatchNos(RequestResponseLinstener l) {
        if (selectedGiftData == null)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("giftItemID", selectedGiftData.getGiftItemID());
        // Here sourceType is the integer 20, while the sale and the member lookup send the string
        // "20".
        map.put("sourceType", 20);
        l.callBack(null, true, null);
        mCardQueryGiftCardBatchNosUseCase.execute(new DefaultObserver<CardQueryGiftCardBatchNosEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                l.callBack(null, false, e);
            }

            @Override
            public void onNext(CardQueryGiftCardBatchNosEntity cardQueryBatchNosEntity) {
                super.onNext(cardQueryBatchNosEntity);
                // Replaces the shared batch list; any selectedBatchNoData picked from the earlier
                // list stays as it was.
                quotaCards = cardQueryBatchNosEntity.getData().getQuotaCards();
                l.callBack(cardQueryBatchNosEntity, false, null);
            }
        }, map);
    }

    private CardQueryGiftCardBatchNoUseCase mCardQueryGiftCardBatchNoUseCase = App.getMdbService().create(CardQueryGiftCardBatchNoUseCase.class);

    /**
     * Needs both a gift item and a batch; when either is missing it returns with no callback.
     */
    public void queryGiftCardBatchNo(RequestResponseLinstener l) {
        if (selectedGiftData == null)
            return;
        if (selectedBatchNoData == null)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("giftItemID", selectedGiftData.getGiftItemID());
        map.put("batchID", selectedBatchNoData.getItemID());
        l.callBack(null, true, null);
        mCardQueryGiftCardBatchNoUseCase.execute(new DefaultObserver<CardQueryGiftCardBatchNoEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                l.callBack(null, false, e);
            }

            @Override
            public void onNext(CardQueryGiftCardBatchNoEntity cardQueryGiftCardBatchNoEntity) {
                super.onNext(cardQueryGiftCardBatchNoEntity);
                // Kept for queryGiftCardSellPayStatus, which sends this batch number as cardNO.
                giftBatchNoData = cardQueryGiftCardBatchNoEntity.getData();
                l.callBack(cardQueryGiftCardBatchNoEntity, false, null);
            }
        }, map);
    }

    private GetMemberCardUseCase mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);

    /**
     * An empty card number or mobile returns with no callback. The previous memberCardListModel
     * stays until this request finishes.
     */
    public void getMemberInformation(String cardNoOrMobile, RequestResponseLinstener l) {

        if (TextUtils.isEmpty(cardNoOrMobile)) {
            return;
        }

        // Cleared first, so a card chosen from an earlier lookup cannot carry into this one.
        this.cardDetailModel = null;

        l.callBack(null, true, null);

        // Every detail flag is passed as the string "1" except card interest, which is "0"; the
        // card serial number is left empty.
        GetMemberCardUseCase.Params p = new GetMemberCardUseCase.Params.Builder()
                .cardNoOrMobile(cardNoOrMobile)
                .cardSerialNumber("")
                .needCardDiscountParam("1")
                .needCardAdditional("1")
                .needCustomerDetailInfo("1")
                .needSaveMoneySetIDs("1")
                .needCardTypeCrmParams("1")
                .needVoucherList("1")
                .needCardInterest("0")
                .sourceType("20")
                .sourceWay("0")
                .source("PC")
                .build();
        mGetMemberCardUseCase.execute(new DefaultObserver<MemberCardListModel>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed lookup drops the old result, so a later sale sends an empty
                // rechargeToCardID.
                memberCardListModel = null;
                l.callBack(null, false, e);
            }

            @Override
            public void onNext(MemberCardListModel memberCardListModel) {
                super.onNext(memberCardListModel);
                // The qualified this is needed because the parameter has the same name as the
                // field.
                LiPinKaMutiManger.this.memberCardListModel = memberCardListModel;
                l.callBack(memberCardListModel, false, null);
            }
        }, p);
    }

    private GetEmpLstUseCase mGetEmpLstUseCase = App.getMdbService().create(GetEmpLstUseCase.class);

    /**
     * Sends empty parameters and keeps the returned records in the shared employee list.
     */
    public void getEmpList(RequestResponseLinstener l) {

        l.callBack(null, true, null);
        mGetEmpLstUseCase.execute(new DefaultObserver<GetEmpLstEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                l.callBack(null, false, e);
            }

            @Override
            public void onNext(GetEmpLstEntity getEmpLstEntity) {
                super.onNext(getEmpLstEntity);
                empDatas = getEmpLstEntity.getData().getRecords();
                l.callBack(getEmpLstEntity, false, null);
            }
        }, new HashMap<>());
    }


    private BatchSellQuotaCardsUseCase mBatchSellQuotaCardsUseCase = App.getMdbService().create(BatchSellQuotaCardsUseCase.class);


    private GetPaySubjectListUseCase mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);

    private QueryGiftCardSellPayStatusUseCase mQueryGiftCardSellPayStatusUseCase = App.getMdbService().create(QueryGiftCardSellPayStatusUseCase.class);

    /**
     * Builds paySubjectModels from the server list and then tells paySubjectRequestLinstener that
     * the list is ready.
     */
    private class PaySubjectObserver extends DefaultObserver<List<PaySubjectModel>> {

        @SuppressLint("WrongConstant")
        @Override
        public void onNext(List<PaySubjectModel> paySubjectStates) {
            super.onNext(paySubjectStates);

            List<PaySubjectModel> paySubjectList = new ArrayList<>();


            // Finds the first shown, active subject in the scan-payment group whose name is one of
            // the five listed ones. It inserts a single built scan subject at the front and stops,
            // so at most one is added.
            for (int i = 0; i < paySubjectStates.size(); i++) {
                if (paySubjectStates.get(i).isShowInPos()
                        && paySubjectStates.get(i).isActive()) {
                    // 微信、支付宝、银联
                    if (paySubjectStates.get(i).getSubjectGroupName().equals("扫码支付")) {
                        if (paySubjectStates.get(i).getSubjectName().equals("微信支付") || paySubjectStates.get(i).getSubjectName().equals("哗啦啦微信") ||
                                paySubjectStates.get(i).getSubjectName().equals("支付宝支付") || paySubjectStates.get(i).getSubjectName().equals("哗啦啦支付宝") || paySubjectStates.get(i).getSubjectName().equals("哗啦啦银联")) {
                            paySubjectList.add(0, PaySubjectUtil.buildScanPaySubject());
                            break;
                        }
                    }
                }
            }
            // Then adds every shown, active, non-excluded subject in server order, behind the scan
            // subject if there is one.
            for (PaySubjectModel paySubjectState : paySubjectStates) {

                if (paySubjectState.isShowInPos()
                        && paySubjectState.isActive()
                        && !sExcludePaySubjectKeys.contains(paySubjectState.getSubjectKey())) {
                    paySubjectList.add(paySubjectState);
                }
            }
            // Index 0 holds the scan-pay subject when the first loop inserted one; otherwise it
            // holds the first shown, active, non-excluded subject. Either way it is taken out here
            // and decided on separately below. With an empty list, nothing is shown.
            if (paySubjectList.isEmpty()) {
                return;
            }
            PaySubjectModel first = paySubjectList.get(0);
            // The rest is a subList view of the built list.
            paySubjectList = paySubjectList.subList(1, paySubjectList.size());
            // Cleared only after the empty check, so an empty result keeps the previous contents
            // and the listener is not called.
            paySubjectModels.clear();

            // Keeps only subjects with getIsCrmActive() equal to 1, in list order.
            for (int i = 0; i < paySubjectList.size(); i++) {
                if (paySubjectList.get(i).getIsCrmActive() == 1) {
                    paySubjectModels.add(paySubjectList.get(i));
                }
            }
            // The subject taken from the front goes last. It is kept when its key is
            // dummy_key_scan, even without the CRM flag, or when it is CRM-active. With [scan,
            // A(1), B(0)] the result is [A, scan]; with no scan subject and [A(1), B(1), C(0)] it
            // is [B, A].
            if (first.getSubjectKey().equals("dummy_key_scan") || first.getIsCrmActive() == 1) {
                paySubjectModels.add(first);
            }
            // The listener is told only that the list is ready; callers read it through
            // getPaySubjectModels. On error it gets the error.
            if (paySubjectRequestLinstener != null) {
                paySubjectRequestLinstener.callBack(null, false, null);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (paySubjectRequestLinstener != null) {
                paySubjectRequestLinstener.callBack(null, false, e);
            }
        }
    }

    /**
     * The class uses this interface raw, so callbacks receive responses as Object and cast them,
     * as the scan branch does. The first call of a request has isLoading true with null data and
     * error.
     */
    public interface RequestResponseLinstener<T> {
        void callBack(T t, boolean isLoading, Throwable e);
    }

    /**
     * True only when the chosen subject's group name equals the scan-payment group name that
     * PaySubjectObserver also checks.
     */
    public boolean isScanPay() {
        if (currentPaySubjectModel == null)
            return false;
        if (currentPaySubjectModel.getSubjectGroupName().equals("扫码支付")) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the other queries, this one gives no loading callback. It reuses the order key of the
     * last scan-paid sale and the batch number from queryGiftCardBatchNo, and it always sends the
     * same subject code and name with mode 1.
     */
    public void queryGiftCardSellPayStatus(RequestResponseLinstener l) {
        Map<String, Object> params = new HashMap<>();

        params.put("posOrderNo", sassOrderKey);
        params.put("cardNO", giftBatchNoData.getBatchNO());
        params.put("transAmount", transAmount);
        params.put("mode", 1);
        params.put("subjectCode", "11311010");
        params.put("subjectName", "主扫");

        mQueryGiftCardSellPayStatusUseCase.execute(new DefaultObserver<QueryGiftCardSellPayStatusEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                l.callBack(null, false, e);
            }

            @Override
            public void onNext(QueryGiftCardSellPayStatusEntity entity) {
                super.onNext(entity);
                // Passes the whole entity to the listener; in batchSellQuotaCards the first
                // record's payStatus decides the result.
                l.callBack(entity, false, null);
            }
        }, params);
    }


}
