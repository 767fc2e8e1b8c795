/*
 * Builds the string-valued request body for submitting an order and turns it into JSON through one
 * shared Gson instance. fromOrder maps an OrderModel plus printing flags into order-level fields.
 * The pending and merge variants call fromOrder first and then fill foodLst, using
 * Food.fromOrderFood on only the dishes that are pending or saved. Gson's default settings use
 * each field name as the JSON key and skip null fields, so a field left null is simply absent from
 * the request. Pay is a separate holder of payment-line strings with its own accessors.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderUnionTablesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderJsonParam {

    /**
     * fromOrder sets this through ParamMapperUtil.mapBoolean from whether printerPageSize is
     * positive, so it always agrees with the printerPageSize field below: present and positive
     * means content is requested.
     */
    private String isReturnPrintContent;
    private String printerPageSize;
    /**
     * fromOrder sets exactly one of two literal values here, "LOCAL_PRINT" when its localPrint
     * argument is true and "SERVER_PRINT" otherwise, so this key is always sent by the factories.
     */
    private String printWay;
    /**
     * fromOrder sets "JZQD", "LTD" or the empty string. Unlike a null field, the empty string is
     * still written to the JSON as an empty value.
     */
    private String returnPrintContentType;
    private String saasOrderKey;
    private String empCode;
    private String empName;
    private String tableName;
    private String areaName;
    private String bizModel;
    private String channelKey;
    private String channelName;
    private String orderSubType;
    private String person;
    private String userName;
    private String userSex;
    private String userMobile;
    private String userAddress;
    private String orderRemark;
    private String allFoodRemark;
    /**
     * With default Gson naming this field name is also the JSON key, so renaming it, or any other
     * field in this class, changes the wire format. fromOrder sets it to "FJZ" or leaves it null,
     * which omits the key.
     */
    private String FJZFlag;
    private String saasOrderRemark;
    /**
     * Stays null after fromOrder. Only the pending and merge factories fill it, and they store
     * null instead of an empty list, so the key never appears as an empty array from those paths.
     */
    private List<Food> foodLst;
    /**
     * Set together with printInvoice to "1" or "0" from the current config's QR-code print flag.
     * When no config is loaded both stay null and neither key is sent.
     */
    private String printEInvoiceQRCode;
    private String printInvoice;

    /**
     * Starts as an empty list rather than null, so Gson writes an empty array for it unless
     * fromOrder replaces it when merging is enabled. Replacing it with null, through the setter or
     * a null model value, drops the key entirely.
     */
    private List<OrderUnionTablesModel> unionTables = Collections.emptyList();

    public void setAllFoodRemark(String allFoodRemark) {
        this.allFoodRemark = allFoodRemark;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBizModel(String bizModel) {
        this.bizModel = bizModel;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setFJZFlag(String FJZFlag) {
        this.FJZFlag = FJZFlag;
    }

    public void setFoodLst(List<Food> foodLst) {
        this.foodLst = foodLst;
    }

    public void setIsReturnPrintContent(String isReturnPrintContent) {
        this.isReturnPrintContent = isReturnPrintContent;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setOrderSubType(String orderSubType) {
        this.orderSubType = orderSubType;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPrintEInvoiceQRCode(String printEInvoiceQRCode) {
        this.printEInvoiceQRCode = printEInvoiceQRCode;
    }

    public void setPrintInvoice(String printInvoice) {
        this.printInvoice = printInvoice;
    }

    public void setPrintWay(String printWay) {
        this.printWay = printWay;
    }

    public void setPrinterPageSize(String printerPageSize) {
        this.printerPageSize = printerPageSize;
    }

    public void setReturnPrintContentType(String returnPrintContentType) {
        this.returnPrintContentType = returnPrintContentType;
    }

    public void setSaasOrderKey(String saasOrderKey) {
        this.saasOrderKey = saasOrderKey;
    }

    public void setSaasOrderRemark(String saasOrderRemark) {
        this.saasOrderRemark = saasOrderRemark;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setUnionTables(List<OrderUnionTablesModel> unionTables) {
        this.unionTables = unionTables;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    @Override
    public String toString() {
        // Reads every field through its getter, so the text includes customer name, mobile and
        // address and the nested Food list through each Food's own toString.
        return "OrderJsonParam(isReturnPrintContent=" + this.getIsReturnPrintContent() + ", printerPageSize=" + this.getPrinterPageSize() + ", printWay=" + this.getPrintWay() + ", returnPrintContentType=" + this.getReturnPrintContentType() + ", saasOrderKey=" + this.getSaasOrderKey() + ", empCode=" + this.getEmpCode() + ", empName=" + this.getEmpName() + ", tableName=" + this.getTableName() + ", areaName=" + this.getAreaName() + ", bizModel=" + this.getBizModel() + ", channelKey=" + this.getChannelKey() + ", channelName=" + this.getChannelName() + ", orderSubType=" + this.getOrderSubType() + ", person=" + this.getPerson() + ", userName=" + this.getUserName() + ", userSex=" + this.getUserSex() + ", userMobile=" + this.getUserMobile() + ", userAddress=" + this.getUserAddress() + ", orderRemark=" + this.getOrderRemark() + ", allFoodRemark=" + this.getAllFoodRemark() + ", FJZFlag=" + this.getFJZFlag() + ", saasOrderRemark=" + this.getSaasOrderRemark() + ", foodLst=" + this.getFoodLst() + ", printEInvoiceQRCode=" + this.getPrintEInvoiceQRCode() + ", printInvoice=" + this.getPrintInvoice() + ", unionTables=" + this.getUnionTables() + ")";
    }

    public String getIsReturnPrintContent() {
        return this.isReturnPrintContent;
    }

    public String getPrinterPageSize() {
        return this.printerPageSize;
    }

    public String getPrintWay() {
        return this.printWay;
    }

    public String getReturnPrintContentType() {
        return this.returnPrintContentType;
    }

    public String getSaasOrderKey() {
        return this.saasOrderKey;
    }

    public String getEmpCode() {
        return this.empCode;
    }

    public String getEmpName() {
        return this.empName;
    }

    public String getTableName() {
        return this.tableName;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public String getBizModel() {
        return this.bizModel;
    }

    public String getChannelKey() {
        return this.channelKey;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getOrderSubType() {
        return this.orderSubType;
    }

    public String getPerson() {
        return this.person;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserSex() {
        return this.userSex;
    }

    public String getUserMobile() {
        return this.userMobile;
    }

    public String getUserAddress() {
        return this.userAddress;
    }

    public String getOrderRemark() {
        return this.orderRemark;
    }

    public String getAllFoodRemark() {
        return this.allFoodRemark;
    }

    public String getFJZFlag() {
        return this.FJZFlag;
    }

    public String getSaasOrderRemark() {
        return this.saasOrderRemark;
    }

    public List<Food> getFoodLst() {
        return this.foodLst;
    }

    public String getPrintEInvoiceQRCode() {
        return this.printEInvoiceQRCode;
    }

    public String getPrintInvoice() {
        return this.printInvoice;
    }

    public List<OrderUnionTablesModel> getUnionTables() {
        return this.unionTables;
    }

    /**
     * One dish line of the submitted order, with every value held as a string. Instances are built
     * either through the setters or by fromOrderFood from an OrderFoodModel.
     */
    public static class Food {

        private String itemKey;
        /**
         * Copied unchanged from the model's parentFoodFromItemKey, tying a detail line to another
         * line's itemKey.
         */
        private String parentFoodFromItemKey;
        private String isSetFood;
        private String isSFDetail;
        private String isDiscount;
        private String isBatching;
        private String isTempFood;
        private String isNeedConfirmFoodNumber;
        private String foodKey;
        private String foodName;
        /**
         * The quantity fields and the three price fields are filled from the model's numeric
         * values through ParamMapperUtil.mapBigDecimalStripZero, so their text form is whatever
         * that helper produces.
         */
        private String foodNumber;
        private String foodSendNumber;
        private String sendReason;
        private String unit;
        private String unitKey;
        private String foodProPrice;
        private String foodPayPrice;
        private String foodVipPrice;
        private String foodRemark;
        private String allFoodRemark;
        private String modifyReason;
        private String makeStatus;
        private String unitAdjuvant;
        private String unitAdjuvantNumber;
        /**
         * Held as a single string, not a list, and copied directly from the model's promotionIdLst
         * getter. The differing capitalization matters because the field name is the JSON key.
         */
        private String promotionIDLst;
        private String promotionCode;
        private String tempFoodCategory;

        public void setAllFoodRemark(String allFoodRemark) {
            this.allFoodRemark = allFoodRemark;
        }

        public void setFoodKey(String foodKey) {
            this.foodKey = foodKey;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodNumber(String foodNumber) {
            this.foodNumber = foodNumber;
        }

        public void setFoodPayPrice(String foodPayPrice) {
            this.foodPayPrice = foodPayPrice;
        }

        public void setFoodProPrice(String foodProPrice) {
            this.foodProPrice = foodProPrice;
        }

        public void setFoodRemark(String foodRemark) {
            this.foodRemark = foodRemark;
        }

        public void setFoodSendNumber(String foodSendNumber) {
            this.foodSendNumber = foodSendNumber;
        }

        public void setFoodVipPrice(String foodVipPrice) {
            this.foodVipPrice = foodVipPrice;
        }

        public void setIsBatching(String isBatching) {
            this.isBatching = isBatching;
        }

        public void setIsDiscount(String isDiscount) {
            this.isDiscount = isDiscount;
        }

        public void setIsNeedConfirmFoodNumber(String isNeedConfirmFoodNumber) {
            this.isNeedConfirmFoodNumber = isNeedConfirmFoodNumber;
        }

        public void setIsSFDetail(String isSFDetail) {
            this.isSFDetail = isSFDetail;
        }

        public void setIsSetFood(String isSetFood) {
            this.isSetFood = isSetFood;
        }

        public void setIsTempFood(String isTempFood) {
            this.isTempFood = isTempFood;
        }

        public void setItemKey(String itemKey) {
            this.itemKey = itemKey;
        }

        public void setMakeStatus(String makeStatus) {
            this.makeStatus = makeStatus;
        }

        public void setModifyReason(String modifyReason) {
            this.modifyReason = modifyReason;
        }

        public void setParentFoodFromItemKey(String parentFoodFromItemKey) {
            this.parentFoodFromItemKey = parentFoodFromItemKey;
        }

        public void setPromotionCode(String promotionCode) {
            this.promotionCode = promotionCode;
        }

        public void setPromotionIDLst(String promotionIDLst) {
            this.promotionIDLst = promotionIDLst;
        }

        public void setSendReason(String sendReason) {
            this.sendReason = sendReason;
        }

        public void setTempFoodCategory(String tempFoodCategory) {
            this.tempFoodCategory = tempFoodCategory;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitAdjuvant(String unitAdjuvant) {
            this.unitAdjuvant = unitAdjuvant;
        }

        public void setUnitAdjuvantNumber(String unitAdjuvantNumber) {
            this.unitAdjuvantNumber = unitAdjuvantNumber;
        }

        public void setUnitKey(String unitKey) {
            this.unitKey = unitKey;
        }

        @Override
        public String toString() {
            // Same pattern as the outer toString: one getter per field in declaration order.
            return "OrderJsonParam.Food(itemKey=" + this.getItemKey() + ", parentFoodFromItemKey=" + this.getParentFoodFromItemKey() + ", isSetFood=" + this.getIsSetFood() + ", isSFDetail=" + this.getIsSFDetail() + ", isDiscount=" + this.getIsDiscount() + ", isBatching=" + this.getIsBatching() + ", isTempFood=" + this.getIsTempFood() + ", isNeedConfirmFoodNumber=" + this.getIsNeedConfirmFoodNumber() + ", foodKey=" + this.getFoodKey() + ", foodName=" + this.getFoodName() + ", foodNumber=" + this.getFoodNumber() + ", foodSendNumber=" + this.getFoodSendNumber() + ", sendReason=" + this.getSendReason() + ", unit=" + this.getUnit() + ", unitKey=" + this.getUnitKey() + ", foodProPrice=" + this.getFoodProPrice() + ", foodPayPrice=" + this.getFoodPayPrice() + ", foodVipPrice=" + this.getFoodVipPrice() + ", foodRemark=" + this.getFoodRemark() + ", allFoodRemark=" + this.getAllFoodRemark() + ", modifyReason=" + this.getModifyReason() + ", makeStatus=" + this.getMakeStatus() + ", unitAdjuvant=" + this.getUnitAdjuvant() + ", unitAdjuvantNumber=" + this.getUnitAdjuvantNumber() + ", promotionIDLst=" + this.getPromotionIDLst() + ", promotionCode=" + this.getPromotionCode() + ", tempFoodCategory=" + this.getTempFoodCategory() + ")";
        }

        public String getItemKey() {
            return this.itemKey;
        }

        public String getParentFoodFromItemKey() {
            return this.parentFoodFromItemKey;
        }

        public String getIsSetFood() {
            return this.isSetFood;
        }

        public String getIsSFDetail() {
            return this.isSFDetail;
        }

        public String getIsDiscount() {
            return this.isDiscount;
        }

        public String getIsBatching() {
            return this.isBatching;
        }

        public String getIsTempFood() {
            return this.isTempFood;
        }

        public String getIsNeedConfirmFoodNumber() {
            return this.isNeedConfirmFoodNumber;
        }

        public String getFoodKey() {
            return this.foodKey;
        }

        public String getFoodName() {
            return this.foodName;
        }

        public String getFoodNumber() {
            return this.foodNumber;
        }

        public String getFoodSendNumber() {
            return this.foodSendNumber;
        }

        public String getSendReason() {
            return this.sendReason;
        }

        public String getUnit() {
            return this.unit;
        }

        public String getUnitKey() {
            return this.unitKey;
        }

        public String getFoodProPrice() {
            return this.foodProPrice;
        }

        public String getFoodPayPrice() {
            return this.foodPayPrice;
        }

        public String getFoodVipPrice() {
            return this.foodVipPrice;
        }

        public String getFoodRemark() {
            return this.foodRemark;
        }

        public String getAllFoodRemark() {
            return this.allFoodRemark;
        }

        public String getModifyReason() {
            return this.modifyReason;
        }

        public String getMakeStatus() {
            return this.makeStatus;
        }

        public String getUnitAdjuvant() {
            return this.unitAdjuvant;
        }

        public String getUnitAdjuvantNumber() {
            return this.unitAdjuvantNumber;
        }

        public String getPromotionIDLst() {
            return this.promotionIDLst;
        }

        public String getPromotionCode() {
            return this.promotionCode;
        }

        public String getTempFoodCategory() {
            return this.tempFoodCategory;
        }

        /**
         * Returns null for a null model and otherwise a new Food with every field assigned, so no
         * field keeps a value from a previous use. Callers in this class pass list elements after
         * calling isPending on them, so the null branch is not reached from those loops.
         */
        public static Food fromOrderFood(OrderFoodModel model) {
            Food food = null;
            if (model != null) {
                food = new Food();
                food.itemKey = model.getItemKey();
                food.parentFoodFromItemKey = model.getParentFoodFromItemKey();
                // The five boolean flags go through the same mapBoolean helper used for
                // isReturnPrintContent, so flag encoding is the same at order level and dish
                // level.
                food.isSetFood = ParamMapperUtil.mapBoolean(model.isSetFood());
                food.isSFDetail = ParamMapperUtil.mapBoolean(model.isSfDetail());
                food.isDiscount = ParamMapperUtil.mapBoolean(model.isDiscount());
                food.isBatching = ParamMapperUtil.mapBoolean(model.isBatching());
                food.isTempFood = ParamMapperUtil.mapBoolean(model.isTempFood());
                // isNeedConfirmFoodNumber and makeStatus come from numeric getters and are
                // converted with mapInt, the same helper used for the person count.
                food.isNeedConfirmFoodNumber = ParamMapperUtil.mapInt(model.getIsNeedConfirmFoodNumber());
                food.foodKey = model.getFoodKey();
                food.foodName = model.getFoodName();
                // foodNumber and foodSendNumber are converted the same way as the prices below.
                food.foodNumber = ParamMapperUtil.mapBigDecimalStripZero(model.getFoodNumber());
                food.foodSendNumber = ParamMapperUtil.mapBigDecimalStripZero(model.getFoodSendNumber());
                food.sendReason = model.getSendReason();
                food.unit = model.getUnit();
                food.unitKey = model.getUnitKey();
                food.foodProPrice = ParamMapperUtil.mapBigDecimalStripZero(model.getFoodProPrice());
                food.foodPayPrice = ParamMapperUtil.mapBigDecimalStripZero(model.getFoodPayPrice());
                food.foodVipPrice = ParamMapperUtil.mapBigDecimalStripZero(model.getFoodVipPrice());
                food.foodRemark = model.getFoodRemark();
                food.allFoodRemark = model.getAllFoodRemark();
                food.modifyReason = model.getModifyReason();
                food.makeStatus = ParamMapperUtil.mapInt(model.getMakeStatus());
                food.unitAdjuvant = model.getUnitAdjuvant();
                food.unitAdjuvantNumber = ParamMapperUtil.mapBigDecimalStripZero(model.getUnitAdjuvantNumber());
                // The model getter is spelled promotionIdLst while the target field is
                // promotionIDLst. Keep this mapping when renaming either side.
                food.promotionIDLst = model.getPromotionIdLst();
                food.promotionCode = model.getPromotionCode();
                food.tempFoodCategory = model.getTempFoodCategory();
            }
            return food;
        }
    }

    /**
     * Payment-line fields kept as strings like the rest of the request. The class has setters,
     * getters and a toString but no factory method here.
     */
    public static class Pay {

        private String paySubjectKey;
        private String paySubjectCode;
        private String paySubjectName;
        private String paySubjectGroupName;
        private String debitAmount;
        private String debitAmountGiftTotal;
        private String paySubjectRealAmount;
        private String giftItemNoLst;
        private String payRemark;
        private String payTransNo;

        public void setDebitAmount(String debitAmount) {
            this.debitAmount = debitAmount;
        }

        public void setDebitAmountGiftTotal(String debitAmountGiftTotal) {
            this.debitAmountGiftTotal = debitAmountGiftTotal;
        }

        public void setGiftItemNoLst(String giftItemNoLst) {
            this.giftItemNoLst = giftItemNoLst;
        }

        public void setPayRemark(String payRemark) {
            this.payRemark = payRemark;
        }

        public void setPaySubjectCode(String paySubjectCode) {
            this.paySubjectCode = paySubjectCode;
        }

        public void setPaySubjectGroupName(String paySubjectGroupName) {
            this.paySubjectGroupName = paySubjectGroupName;
        }

        public void setPaySubjectKey(String paySubjectKey) {
            this.paySubjectKey = paySubjectKey;
        }

        public void setPaySubjectName(String paySubjectName) {
            this.paySubjectName = paySubjectName;
        }

        public void setPaySubjectRealAmount(String paySubjectRealAmount) {
            this.paySubjectRealAmount = paySubjectRealAmount;
        }

        public void setPayTransNo(String payTransNo) {
            this.payTransNo = payTransNo;
        }

        @Override
        public String toString() {
            // Lists all ten fields in declaration order through their getters.
            return "OrderJsonParam.Pay(paySubjectKey=" + this.getPaySubjectKey() + ", paySubjectCode=" + this.getPaySubjectCode() + ", paySubjectName=" + this.getPaySubjectName() + ", paySubjectGroupName=" + this.getPaySubjectGroupName() + ", debitAmount=" + this.getDebitAmount() + ", debitAmountGiftTotal=" + this.getDebitAmountGiftTotal() + ", paySubjectRealAmount=" + this.getPaySubjectRealAmount() + ", giftItemNoLst=" + this.getGiftItemNoLst() + ", payRemark=" + this.getPayRemark() + ", payTransNo=" + this.getPayTransNo() + ")";
        }

        public String getPaySubjectKey() {
            return this.paySubjectKey;
        }

        public String getPaySubjectCode() {
            return this.paySubjectCode;
        }

        public String getPaySubjectName() {
            return this.paySubjectName;
        }

        public String getPaySubjectGroupName() {
            return this.paySubjectGroupName;
        }

        public String getDebitAmount() {
            return this.debitAmount;
        }

        public String getDebitAmountGiftTotal() {
            return this.debitAmountGiftTotal;
        }

        public String getPaySubjectRealAmount() {
            return this.paySubjectRealAmount;
        }

        public String getGiftItemNoLst() {
            return this.giftItemNoLst;
        }

        public String getPayRemark() {
            return this.payRemark;
        }

        public String getPayTransNo() {
            return this.payTransNo;
        }
    }

    /**
     * One Gson instance with default configuration is shared by all toJson calls. Gson instances
     * are thread-safe, so concurrent serialization of different OrderJsonParam objects can share
     * it.
     */
    private static final Gson sGson = new Gson();

    /**
     * Maps order-level fields only. printerPageSize drives both print-content fields, jzqd and ltd
     * choose returnPrintContentType, FJZ sets FJZFlag, localPrint chooses printWay and enableMerge
     * decides whether unionTables is copied. Returns null for a null model, which the callers test
     * before touching the result.
     */
    public static OrderJsonParam fromOrder(OrderModel orderModel,
            int printerPageSize,
            boolean jzqd,
            boolean FJZ,
            boolean localPrint,
            boolean ltd,
            boolean enableMerge) {
        if (orderModel == null) {
            return null;
        }
        OrderJsonParam result = new OrderJsonParam();
        // Any positive printerPageSize asks for print content back. Zero or a negative size turns
        // that off.
        result.isReturnPrintContent = ParamMapperUtil.mapBoolean(printerPageSize > 0);
        // printerPageSize is filled only when it is positive. Otherwise it stays null, so Gson
        // omits it.
        result.printerPageSize = printerPageSize > 0 ? ParamMapperUtil.mapInt(printerPageSize) : null;
        // Example: localPrint true gives "LOCAL_PRINT". Any other call gives "SERVER_PRINT".
        result.printWay = localPrint ? "LOCAL_PRINT" : "SERVER_PRINT";
        // jzqd is checked first, so jzqd true with ltd true still gives "JZQD". Only ltd true
        // gives "LTD", and both false give the empty string, which Gson still writes.
        result.returnPrintContentType =
                jzqd ? "JZQD" : ltd ? "LTD" : "";
        result.saasOrderKey = orderModel.getSaasOrderKey();
        // empCode, empName, bizModel and orderRemark are set to null in this method, so those keys
        // are always left out of JSON built by the factories. Only callers that use the setters
        // afterwards can send them.
        result.empCode = null;
        result.empName = null;
        result.tableName = orderModel.getTableName();
        result.areaName = orderModel.getAreaName();
        result.bizModel =null;
        result.channelKey = orderModel.getChannelKey();
        result.channelName = orderModel.getChannelName();
        // orderSubType and userSex use String.valueOf rather than a ParamMapperUtil helper. If a
        // getter returned a null object, the result would be the text "null" and the key would
        // still be sent.
        result.orderSubType = String.valueOf(orderModel.getOrderSubType());
        // The person count goes through mapInt, like the dish-level integer fields.
        result.person = ParamMapperUtil.mapInt(orderModel.getPerson());
        result.userName = orderModel.getUserName();
        result.userSex = String.valueOf(orderModel.getUserSex());
        result.userMobile = orderModel.getUserMobile();
        result.userAddress = orderModel.getUserAddress();
        result.orderRemark = null;
        result.allFoodRemark = orderModel.getAllFoodRemark();
        // Example: FJZ false leaves the field null, so the FJZFlag key is absent instead of sent
        // empty.
        result.FJZFlag = FJZ ? "FJZ" : null;
        result.saasOrderRemark = orderModel.getSaasOrderRemark();
        // Without merging, unionTables keeps its empty-list default and is sent as an empty array.
        // With merging it holds whatever list the model returns, including null.
        if (enableMerge) {
            result.unionTables = orderModel.getUnionTables();
        }
        // Reads the current config through the MdbConfigStores singleton at the moment of
        // building, so a config change affects requests built afterwards but not this result. When
        // no config is loaded, both invoice print fields remain null.
        if (null != MdbConfigStores.getInstance().getCurrentMdbConfig()){
            if (MdbConfigStores.getInstance().getCurrentMdbConfig().getQrCodePrint()){
                result.setPrintEInvoiceQRCode("1");
                result.setPrintInvoice("1");
            }else {
                result.setPrintEInvoiceQRCode("0");
                result.setPrintInvoice("0");
            }
        }
        // Callers that need dishes must fill foodLst after this returns. The food variants below
        // do so.
        result.foodLst = null;
        return result;
    }

    /**
     * Builds the order part with merging disabled, so unionTables stays an empty list, and then
     * attaches the dishes that are still to be submitted.
     */
    public static OrderJsonParam fromOrderWithPendingFood(OrderModel orderModel,
            int printerPageSize,
            boolean jzqd,
            boolean FJZ,
            boolean localPrint,
            boolean ltd) {
        OrderJsonParam result = fromOrder(orderModel, printerPageSize, jzqd, FJZ, localPrint, ltd, false);
        // A non-null result means orderModel was non-null, because fromOrder returns null only for
        // a null model, so reading the food list here cannot hit a null model.
        if (result != null && orderModel.getFoodList() != null) {
            List<Food> foodList = new ArrayList<>();
            for (OrderFoodModel food : orderModel.getFoodList()) {
                // Keeps a dish if it is pending or saved and skips the rest. Example: a list of
                // pending A, saved B and neither C gives foodLst [A, B] in their original order.
                if (!(food.isPending() || food.isSavedFood())) {
                    continue;
                }
                Food fromOrderFood = Food.fromOrderFood(food);
                foodList.add(fromOrderFood);
            }
            // An empty selection is stored as null so the foodLst key is omitted. A non-empty one
            // keeps list order. A null food list from the model leaves foodLst null as set by
            // fromOrder.
            result.foodLst = foodList.isEmpty() ? null : foodList;
        }
        return result;
    }

    /**
     * Same as the six-argument form with ltd false, so returnPrintContentType can only be "JZQD"
     * or the empty string.
     */
    public static OrderJsonParam fromOrderWithPendingFood(OrderModel orderModel,
            int printerPageSize,
            boolean jzqd,
            boolean FJZ,
            boolean localPrint) {
        return fromOrderWithPendingFood(orderModel, printerPageSize, jzqd, FJZ, localPrint, false);
    }

    /**
     * Identical dish selection to fromOrderWithPendingFood, differing only in passing enableMerge
     * true, so the model's union tables are also sent.
     */
    private static OrderJsonParam fromOrderWithMergeFood(OrderModel orderModel,
            int printerPageSize,
            boolean jzqd,
            boolean FJZ,
            boolean localPrint,
            boolean ltd){
        OrderJsonParam result = fromOrder(orderModel, printerPageSize, jzqd, FJZ, localPrint, ltd, true);
        // The same null reasoning as the pending variant applies: a non-null result implies a
        // non-null model.
        if (result != null && orderModel.getFoodList() != null) {
            List<Food> foodList = new ArrayList<>();
            for (OrderFoodModel food : orderModel.getFoodList()) {
                if (!(food.isPending() || food.isSavedFood())) {
                    continue;
                }
                Food fromOrderFood = Food.fromOrderFood(food);
                foodList.add(fromOrderFood);
            }
            // As in the pending variant, no selected dishes means foodLst stays null and is not
            // serialized.
            result.foodLst = foodList.isEmpty() ? null : foodList;
        }
        return result;
    }

    /**
     * Package-private entry point that fixes ltd to false. Only code in this package can build a
     * merged-table request.
     */
    static OrderJsonParam fromOrderWithMergeFood(OrderModel orderModel,
            int printerPageSize,
            boolean jzqd,
            boolean FJZ,
            boolean localPrint){
        return fromOrderWithMergeFood(orderModel, printerPageSize, jzqd, FJZ, localPrint, false);
    }

    /**
     * Serializes this object's non-null fields, including each nested Food in foodLst, through the
     * shared Gson instance. Field names are used as the keys.
     */
    public String toJson() {
        return sGson.toJson(this);
    }

}
