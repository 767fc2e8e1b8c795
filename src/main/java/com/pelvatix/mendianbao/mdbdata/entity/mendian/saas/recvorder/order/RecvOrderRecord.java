/*
 * Mutable holder for one order entry of the order list reply, with forty-two fields, a setter and
 * a getter for each, and a toString. Gson writes the fields directly by reflection when parsing,
 * so the setters and getters serve only application code and toString. Every value is stored as
 * given. Times, amounts and identifiers stay as Strings with no parsing, and code-like values are
 * ints whose meaning is not defined here. No method depends on another or on call order, and
 * toString reads each field through its getter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.order;

public class RecvOrderRecord {
    /**
     * Int fields default to 0. A key missing from the JSON therefore reads back as 0, which cannot
     * be told apart from an explicit 0 in the reply.
     */
    private int posMsgAdvanceSendMinutes;
    /**
     * String fields stay null when their key is absent, and getters return that null unchanged, so
     * callers check before calling String methods on them.
     */
    private String orderRemark;
    private int orderStatus;
    private String tableName;
    /**
     * sumOrderTotalAmount, shopRefundAmount and orderTotal are held as text exactly as received.
     * Converting them, for example with new BigDecimal("12.50"), is left to callers and throws
     * NumberFormatException on a non-numeric value.
     */
    private String sumOrderTotalAmount;
    private int clientType;
    /**
     * The *Time fields are unparsed Strings, so no format or time zone is checked here. Comparing
     * them as text orders them correctly only if every value uses one fixed-width format.
     */
    private String orderTime;
    private String cancelOrderTime;
    private String userMobile;
    private String tableID;
    private String takeoutAddress;
    private String invoiceTitle;
    /**
     * Nothing here relates orderKey, orderNo, orderID and shopOrderKey to one another. Each is
     * stored independently, so keeping them consistent is up to whoever sets them.
     */
    private String orderKey;
    private int userSex;
    private String orderNo;
    private String shopRefundAmount;
    private String orderID;
    private String checkStartTime;
    private String acceptTime;
    private String payEndTime;
    private String takeoutConfirmRemark;
    private String batchingFoodTagID;
    private String userName;
    private String cardNO;
    private String checkRemark;
    private String shopOrderKey;
    private String orderTotal;
    private String batchingFoodCategoryID;
    private int orderSubtype;
    private String channelKey;
    private String checkEndTime;
    private String createTime;
    private int person;
    private int orderTransformStatus;
    private String channelName;
    private String checkPWDTime;
    private String takeoutConfirmTime;
    private String takeoutDeliveryRemark;
    private int payStatus;
    private String cancelOrderCause;
    private String takeoutDeliveryTime;
    private int deliverSource;

    /**
     * Setters assign the argument without checks, so null, negative or out-of-range values are
     * stored as given. Gson does not call them while parsing, because it writes the fields
     * directly.
     */
    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setBatchingFoodCategoryID(String batchingFoodCategoryID) {
        this.batchingFoodCategoryID = batchingFoodCategoryID;
    }

    public void setBatchingFoodTagID(String batchingFoodTagID) {
        this.batchingFoodTagID = batchingFoodTagID;
    }

    public void setCancelOrderCause(String cancelOrderCause) {
        this.cancelOrderCause = cancelOrderCause;
    }

    public void setCancelOrderTime(String cancelOrderTime) {
        this.cancelOrderTime = cancelOrderTime;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    public void setCheckPWDTime(String checkPWDTime) {
        this.checkPWDTime = checkPWDTime;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    /**
     * Int setters take any int, with no range or enumeration check, so an unknown code is stored
     * and later printed as it is.
     */
    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliverSource(int deliverSource) {
        this.deliverSource = deliverSource;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderSubtype(int orderSubtype) {
        this.orderSubtype = orderSubtype;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setOrderTransformStatus(int orderTransformStatus) {
        this.orderTransformStatus = orderTransformStatus;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Zero or negative counts are accepted without complaint.
     */
    public void setPerson(int person) {
        this.person = person;
    }

    public void setPosMsgAdvanceSendMinutes(int posMsgAdvanceSendMinutes) {
        this.posMsgAdvanceSendMinutes = posMsgAdvanceSendMinutes;
    }

    public void setShopOrderKey(String shopOrderKey) {
        this.shopOrderKey = shopOrderKey;
    }

    public void setShopRefundAmount(String shopRefundAmount) {
        this.shopRefundAmount = shopRefundAmount;
    }

    public void setSumOrderTotalAmount(String sumOrderTotalAmount) {
        this.sumOrderTotalAmount = sumOrderTotalAmount;
    }

    public void setTableID(String tableID) {
        this.tableID = tableID;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTakeoutAddress(String takeoutAddress) {
        this.takeoutAddress = takeoutAddress;
    }

    public void setTakeoutConfirmRemark(String takeoutConfirmRemark) {
        this.takeoutConfirmRemark = takeoutConfirmRemark;
    }

    public void setTakeoutConfirmTime(String takeoutConfirmTime) {
        this.takeoutConfirmTime = takeoutConfirmTime;
    }

    public void setTakeoutDeliveryRemark(String takeoutDeliveryRemark) {
        this.takeoutDeliveryRemark = takeoutDeliveryRemark;
    }

    public void setTakeoutDeliveryTime(String takeoutDeliveryTime) {
        this.takeoutDeliveryTime = takeoutDeliveryTime;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }


    /**
     * Builds one line with all forty-two fields in declaration order, reading each through its
     * getter. A subclass overriding a getter therefore changes the printed value, and null Strings
     * appear as the text null. The output includes userMobile, userName, takeoutAddress and cardNO
     * exactly as stored, so anything that logs a record writes those values too.
     */
    @Override
    public String toString() {
        return "RecvOrderRecord(" +
                "posMsgAdvanceSendMinutes=" + this.getPosMsgAdvanceSendMinutes() + ", orderRemark=" + this.getOrderRemark() + ", orderStatus=" + this.getOrderStatus() + ", tableName=" + this.getTableName() + ", sumOrderTotalAmount=" + this.getSumOrderTotalAmount() + ", clientType=" + this.getClientType() + ", orderTime=" + this.getOrderTime() + ", cancelOrderTime=" + this.getCancelOrderTime() + ", userMobile=" + this.getUserMobile() + ", tableID=" + this.getTableID() + ", takeoutAddress=" + this.getTakeoutAddress() + ", invoiceTitle=" + this.getInvoiceTitle() + ", orderKey=" + this.getOrderKey() + ", userSex=" + this.getUserSex() + ", orderNo=" + this.getOrderNo() + ", shopRefundAmount=" + this.getShopRefundAmount() + ", orderID=" + this.getOrderID() + ", checkStartTime=" + this.getCheckStartTime() + ", acceptTime=" + this.getAcceptTime() + ", payEndTime=" + this.getPayEndTime() + ", takeoutConfirmRemark=" + this.getTakeoutConfirmRemark() + ", batchingFoodTagID=" + this.getBatchingFoodTagID() + ", userName=" + this.getUserName() + ", cardNO=" + this.getCardNO() + ", checkRemark=" + this.getCheckRemark() + ", shopOrderKey=" + this.getShopOrderKey() + ", orderTotal=" + this.getOrderTotal() + ", batchingFoodCategoryID=" + this.getBatchingFoodCategoryID() + ", orderSubtype=" + this.getOrderSubtype() + ", channelKey=" + this.getChannelKey() + ", checkEndTime=" + this.getCheckEndTime() + ", createTime=" + this.getCreateTime() + ", person=" + this.getPerson() + ", orderTransformStatus=" + this.getOrderTransformStatus() + ", channelName=" + this.getChannelName() + ", checkPWDTime=" + this.getCheckPWDTime() + ", takeoutConfirmTime=" + this.getTakeoutConfirmTime() + ", takeoutDeliveryRemark=" + this.getTakeoutDeliveryRemark() + ", payStatus=" + this.getPayStatus() + ", cancelOrderCause=" + this.getCancelOrderCause() + ", takeoutDeliveryTime=" + this.getTakeoutDeliveryTime() + ", deliverSource=" + this.getDeliverSource() + ")";
    }

    /**
     * Getters return fields directly. Strings are immutable, so handing them out exposes no
     * mutable state, and the int getters cannot return null.
     */
    public int getPosMsgAdvanceSendMinutes() {
        return this.posMsgAdvanceSendMinutes;
    }

    public String getOrderRemark() {
        return this.orderRemark;
    }

    /**
     * Returns the raw status code. This class defines no constants for it, so any meaning given to
     * a particular value comes from outside this class.
     */
    public int getOrderStatus() {
        return this.orderStatus;
    }

    public String getTableName() {
        return this.tableName;
    }

    public String getSumOrderTotalAmount() {
        return this.sumOrderTotalAmount;
    }

    public int getClientType() {
        return this.clientType;
    }

    public String getOrderTime() {
        return this.orderTime;
    }

    public String getCancelOrderTime() {
        return this.cancelOrderTime;
    }

    public String getUserMobile() {
        return this.userMobile;
    }

    public String getTableID() {
        return this.tableID;
    }

    public String getTakeoutAddress() {
        return this.takeoutAddress;
    }

    public String getInvoiceTitle() {
        return this.invoiceTitle;
    }

    public String getOrderKey() {
        return this.orderKey;
    }

    public int getUserSex() {
        return this.userSex;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getShopRefundAmount() {
        return this.shopRefundAmount;
    }

    public String getOrderID() {
        return this.orderID;
    }

    public String getCheckStartTime() {
        return this.checkStartTime;
    }

    public String getAcceptTime() {
        return this.acceptTime;
    }

    public String getPayEndTime() {
        return this.payEndTime;
    }

    public String getTakeoutConfirmRemark() {
        return this.takeoutConfirmRemark;
    }

    public String getBatchingFoodTagID() {
        return this.batchingFoodTagID;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getCardNO() {
        return this.cardNO;
    }

    public String getCheckRemark() {
        return this.checkRemark;
    }

    public String getShopOrderKey() {
        return this.shopOrderKey;
    }

    /**
     * Returns text, not a number, so two records' totals must be parsed before they can be summed.
     * With + on Strings, "10" + "5" gives "105", not 15.
     */
    public String getOrderTotal() {
        return this.orderTotal;
    }

    public String getBatchingFoodCategoryID() {
        return this.batchingFoodCategoryID;
    }

    public int getOrderSubtype() {
        return this.orderSubtype;
    }

    public String getChannelKey() {
        return this.channelKey;
    }

    public String getCheckEndTime() {
        return this.checkEndTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getPerson() {
        return this.person;
    }

    public int getOrderTransformStatus() {
        return this.orderTransformStatus;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getCheckPWDTime() {
        return this.checkPWDTime;
    }

    public String getTakeoutConfirmTime() {
        return this.takeoutConfirmTime;
    }

    public String getTakeoutDeliveryRemark() {
        return this.takeoutDeliveryRemark;
    }

    public int getPayStatus() {
        return this.payStatus;
    }

    public String getCancelOrderCause() {
        return this.cancelOrderCause;
    }

    public String getTakeoutDeliveryTime() {
        return this.takeoutDeliveryTime;
    }

    /**
     * Like every other getter, it has a matching setter and no derived logic. Adding a field
     * therefore also means adding it to toString by hand, since nothing builds that string
     * automatically.
     */
    public int getDeliverSource() {
        return this.deliverSource;
    }
}
