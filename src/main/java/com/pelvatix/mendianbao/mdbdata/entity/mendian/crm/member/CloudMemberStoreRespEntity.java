/*
 * Carries the result of a cloud member store settings query. The outer class binds BaseResponse to
 * its nested Data type, and Data is a plain mutable bean holding one store's member card look,
 * service switches, point rules, service hours, SMS templates and two record lists. Values go in
 * only through the setters and come out through the getters and toString. None of these methods
 * checks, converts or defaults anything, so whatever is set is returned exactly as given. Yes/no
 * switches are ints and rates, dates and times are strings, so any parsing happens in the callers.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

/**
 * Adds no members of its own: BaseResponse's type parameter is set to Data, so every store setting
 * this response carries sits in the nested class below.
 */
public class CloudMemberStoreRespEntity extends BaseResponse<CloudMemberStoreRespEntity.Data> {

    /**
     * Static nested, so it can be built without an outer instance. A fresh instance has null in
     * every String and List field and 0 in every int field until a setter runs.
     */
    public static class Data {
        /*云会员门店设置返回实体*/
        private String cardBackgroundColor; //（string, optional）： 会员卡颜色 ,
        private String cardBackgroundImage; //（string, optional）： 会员卡背景图片 ,
        private String cardForegroundColor; //（string, optional）： 会员卡前景色 ,
        /**
         * If never set, this stays 0, which is none of the three listed modes 1, 2 or 3, so code
         * reading it has to handle 0 on its own.
         */
        private int transSafeLevel; //（integer, optional）： 会员支付验证方式，1验证码、2短信验证码、3密码 ,
        private String cardPrivilegeRemark; //（string, optional）： 会员卡优惠说明 ,
        private int crmChannelID; //（integer, optional）： 云会员外部渠道ID ,
        private int groupID; //（integer, optional）： 集团ID ,
        private String groupName; //（string, optional）： 集团名称 ,
        private String groupStory; //（string, optional）： 集团故事 ,
        /**
         * These int switches use 1 for on and 0 for off, and an unset one reads as 0, the same as
         * off. Their setters take any int, so a value such as 2 is kept unchanged and is neither
         * of the two listed states.
         */
        private int isActiveOnlineSaveMoney; //（integer, optional）： 微信端充值是否启用：1是、0否 ,
        private int isActiveService; //（integer, optional）： 是否启用会员服务：1是、0否 ,
        private int isCardLevelChangeSendSMS; //（integer, optional）： 会员卡级别升级通知是否启用：1是、0否 ,
        private int isMoneyChangeSendSMS; //（integer, optional）： 会员卡金额变化通知是否启用：1是、0否 ,
        private int isOpenCardSendSMS; //（integer, optional）： 是否发送开卡短信通知：1是、0否 ,
        private int isPointCanPay; //（integer, optional）： 积分是否可抵现：1 可以 0 不可以 ,
        /**
         * The field, its setter and its getter all share this exact spelling, so renaming one
         * means renaming all three and every caller together.
         */
        private int isPointChangeSnedSMS; //（integer, optional）： 积分变化是否发送短信：1是、0否 ,
        private int isSysSwitchActive; //（integer, optional）： 是否启用系统更换卡级别：1是、0否 ,
        private int itemID; //（integer, optional）： 项目ID ,
        private String logoImage; //（string, optional）： 集团Logo ,
        /**
         * Kept as text. No numeric conversion or rounding happens in this class, so callers must
         * parse it before using it as a ratio.
         */
        private String onlineSaveMoneyRate; //（string, optional）： 微信赠送金额比例 ,
        private int onlineSaveMoneySettleUnitID; //（integer, optional）： 客户ID ,
        /**
         * Stored as the raw string it was set with. The date format is neither checked nor parsed
         * here.
         */
        private String pointClearDate; //（string, optional）： 积分清零日期 ,
        /**
         * A string rather than a number, so an empty or non-numeric value is accepted and only
         * fails later, in whatever code parses it.
         */
        private String pointExchangeRate; //（string, optional）： 积分兑换比例 , （积分X分，1分=X元）
        /**
         * This and the next field are free-form strings. Nothing here checks their format or that
         * the end time comes after the start time.
         */
        private String serviceEndTime; //（string, optional）： 每天结束服务时间 ,
        private String serviceStartTime; //（string, optional）： 每天开始服务时间 ,
        private int switchLevelCycle; //（integer, optional）： 升级/降级周期 ,
        private String vipAD; //（string, optional）： 公众号推荐内容 ,
        private String vipNotic; //（string, optional）： 会员公告 ,
        private String vipRulesRemark; //（string, optional）： 会员规则说明 ,
        private String vipServiceRemark; //（string, optional）： 会员服务说明 ,
        private String vipServiceTel; //（string, optional）： 会员服务电话 ,
        private String version; //（string, optional）： 版本号 ,
        /**
         * Despite the list-like name, this is a single String like the fields around it.
         */
        private String openFeeLst; //（string, optional）： 开卡费 ,
        /**
         * This field and the four after it are the lower-case template fields. They are the only
         * template fields with setters and getters in Data.
         */
        private String smstemplateCheckMobile; //（string, optional）： 校验短信模板 ,
        private String smstemplateMoneyChange; //（string, optional）： 金额变更短信模板 ,
        private String smstemplateOpenCard; //（string, optional）： 开卡短信模板 ,
        private String smstemplatePointChange; //（string, optional）： 积分变更短信模板 ,
        private String smstemplateSwitchCardLevel; //（string, optional）： 卡级别变更短信模板 ,
        /**
         * These five differ from the lower-case template fields above only in letter case, so Java
         * treats them as separate fields with separate values. Data declares no setter or getter
         * for them, and toString reads them directly.
         */
        private String SMSTemplateCheckMobile;
        private String SMSTemplateMoneyChange;
        private String SMSTemplateOpenCard;
        private String SMSTemplatePointChange;
        private String SMSTemplateSwitchCardLevel;

        /**
         * Both lists are null until their setters run. Code iterating them must therefore expect
         * null as well as an empty list.
         */
        private List<CardLevelListRecord> cardLevelList;//会员卡等级列表
        private List<SaveMoneySetRecord> saveMoneySet;//充值设置列表


        /**
         * Each setter assigns one field and returns nothing. Setters can run in any order and any
         * number of times, and the last call for a field wins.
         */
        public void setCardBackgroundColor(String cardBackgroundColor) {
            this.cardBackgroundColor = cardBackgroundColor;
        }

        public void setCardBackgroundImage(String cardBackgroundImage) {
            this.cardBackgroundImage = cardBackgroundImage;
        }

        public void setCardForegroundColor(String cardForegroundColor) {
            this.cardForegroundColor = cardForegroundColor;
        }

        /**
         * Stores the caller's own list reference, not a copy. Adding to or removing from that list
         * afterwards is visible through getCardLevelList.
         */
        public void setCardLevelList(List<CardLevelListRecord> cardLevelList) {
            this.cardLevelList = cardLevelList;
        }

        public void setCardPrivilegeRemark(String cardPrivilegeRemark) {
            this.cardPrivilegeRemark = cardPrivilegeRemark;
        }

        public void setCrmChannelID(int crmChannelID) {
            this.crmChannelID = crmChannelID;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupStory(String groupStory) {
            this.groupStory = groupStory;
        }

        /**
         * Accepts any int, including values other than 1 and 0, without complaint.
         */
        public void setIsActiveOnlineSaveMoney(int isActiveOnlineSaveMoney) {
            this.isActiveOnlineSaveMoney = isActiveOnlineSaveMoney;
        }

        public void setIsActiveService(int isActiveService) {
            this.isActiveService = isActiveService;
        }

        public void setIsCardLevelChangeSendSMS(int isCardLevelChangeSendSMS) {
            this.isCardLevelChangeSendSMS = isCardLevelChangeSendSMS;
        }

        public void setIsMoneyChangeSendSMS(int isMoneyChangeSendSMS) {
            this.isMoneyChangeSendSMS = isMoneyChangeSendSMS;
        }

        public void setIsOpenCardSendSMS(int isOpenCardSendSMS) {
            this.isOpenCardSendSMS = isOpenCardSendSMS;
        }

        public void setIsPointCanPay(int isPointCanPay) {
            this.isPointCanPay = isPointCanPay;
        }

        /**
         * Writes the field with the same spelling, so callers must use this exact method name.
         */
        public void setIsPointChangeSnedSMS(int isPointChangeSnedSMS) {
            this.isPointChangeSnedSMS = isPointChangeSnedSMS;
        }

        public void setIsSysSwitchActive(int isSysSwitchActive) {
            this.isSysSwitchActive = isSysSwitchActive;
        }

        public void setItemID(int itemID) {
            this.itemID = itemID;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public void setOnlineSaveMoneyRate(String onlineSaveMoneyRate) {
            this.onlineSaveMoneyRate = onlineSaveMoneyRate;
        }

        public void setOnlineSaveMoneySettleUnitID(int onlineSaveMoneySettleUnitID) {
            this.onlineSaveMoneySettleUnitID = onlineSaveMoneySettleUnitID;
        }

        /**
         * Stores the fee text as given. No list or number is built from it.
         */
        public void setOpenFeeLst(String openFeeLst) {
            this.openFeeLst = openFeeLst;
        }

        public void setPointClearDate(String pointClearDate) {
            this.pointClearDate = pointClearDate;
        }

        /**
         * The string is stored without trimming or parsing. For example, setting "0.01" and later
         * reading getPointExchangeRate returns that same "0.01" text.
         */
        public void setPointExchangeRate(String pointExchangeRate) {
            this.pointExchangeRate = pointExchangeRate;
        }

        /**
         * Like setCardLevelList, this keeps the passed list object itself, so the caller and this
         * instance share one list.
         */
        public void setSaveMoneySet(List<SaveMoneySetRecord> saveMoneySet) {
            this.saveMoneySet = saveMoneySet;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        /**
         * Writes only the lower-case field. The upper-case SMSTemplateCheckMobile field keeps
         * whatever value it already had.
         */
        public void setSmstemplateCheckMobile(String smstemplateCheckMobile) {
            this.smstemplateCheckMobile = smstemplateCheckMobile;
        }

        public void setSmstemplateMoneyChange(String smstemplateMoneyChange) {
            this.smstemplateMoneyChange = smstemplateMoneyChange;
        }

        public void setSmstemplateOpenCard(String smstemplateOpenCard) {
            this.smstemplateOpenCard = smstemplateOpenCard;
        }

        public void setSmstemplatePointChange(String smstemplatePointChange) {
            this.smstemplatePointChange = smstemplatePointChange;
        }

        public void setSmstemplateSwitchCardLevel(String smstemplateSwitchCardLevel) {
            this.smstemplateSwitchCardLevel = smstemplateSwitchCardLevel;
        }

        /**
         * No range is enforced on the cycle value, so zero or negative numbers are stored as
         * given.
         */
        public void setSwitchLevelCycle(int switchLevelCycle) {
            this.switchLevelCycle = switchLevelCycle;
        }

        /**
         * No range check is made: 0, 4 or a negative number is stored just like 1, 2 or 3.
         */
        public void setTransSafeLevel(int transSafeLevel) {
            this.transSafeLevel = transSafeLevel;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVipAD(String vipAD) {
            this.vipAD = vipAD;
        }

        public void setVipNotic(String vipNotic) {
            this.vipNotic = vipNotic;
        }

        public void setVipRulesRemark(String vipRulesRemark) {
            this.vipRulesRemark = vipRulesRemark;
        }

        public void setVipServiceRemark(String vipServiceRemark) {
            this.vipServiceRemark = vipServiceRemark;
        }

        public void setVipServiceTel(String vipServiceTel) {
            this.vipServiceTel = vipServiceTel;
        }

        /**
         * Builds one line by string concatenation, in the same order as the field declarations.
         * Null strings and unset lists print as "null", unset ints print as 0, and each list
         * prints through its own toString. Everything except the five upper-case template fields
         * is read through its getter, so a getter that changed would change this output too.
         */
        @Override
        public String toString() {
            return "CloudMemberStoreRespEntity.Data(" +
                    "cardBackgroundColor=" + this.getCardBackgroundColor() +
                    ", cardBackgroundImage=" + this.getCardBackgroundImage() +
                    ", cardForegroundColor=" + this.getCardForegroundColor() +
                    ", transSafeLevel=" + this.getTransSafeLevel() +
                    ", cardPrivilegeRemark=" + this.getCardPrivilegeRemark() +
                    ", crmChannelID=" + this.getCrmChannelID() +
                    ", groupID=" + this.getGroupID() +
                    ", groupName=" + this.getGroupName() +
                    ", groupStory=" + this.getGroupStory() +
                    ", isActiveOnlineSaveMoney=" + this.getIsActiveOnlineSaveMoney() +
                    ", isActiveService=" + this.getIsActiveService() +
                    ", isCardLevelChangeSendSMS=" + this.getIsCardLevelChangeSendSMS() +
                    ", isMoneyChangeSendSMS=" + this.getIsMoneyChangeSendSMS() +
                    ", isOpenCardSendSMS=" + this.getIsOpenCardSendSMS() +
                    ", isPointCanPay=" + this.getIsPointCanPay() +
                    ", isPointChangeSnedSMS=" + this.getIsPointChangeSnedSMS() +
                    ", isSysSwitchActive=" + this.getIsSysSwitchActive() +
                    ", itemID=" + this.getItemID() +
                    ", logoImage=" + this.getLogoImage() +
                    ", onlineSaveMoneyRate=" + this.getOnlineSaveMoneyRate() +
                    ", onlineSaveMoneySettleUnitID=" + this.getOnlineSaveMoneySettleUnitID() +
                    ", pointClearDate=" + this.getPointClearDate() +
                    ", pointExchangeRate=" + this.getPointExchangeRate() +
                    ", serviceEndTime=" + this.getServiceEndTime() +
                    ", serviceStartTime=" + this.getServiceStartTime() +
                    ", switchLevelCycle=" + this.getSwitchLevelCycle() +
                    ", vipAD=" + this.getVipAD() +
                    ", vipNotic=" + this.getVipNotic() +
                    ", vipRulesRemark=" + this.getVipRulesRemark() +
                    ", vipServiceRemark=" + this.getVipServiceRemark() +
                    ", vipServiceTel=" + this.getVipServiceTel() +
                    ", version=" + this.getVersion() +
                    ", openFeeLst=" + this.getOpenFeeLst() +
                    ", smstemplateCheckMobile=" + this.getSmstemplateCheckMobile() +
                    ", smstemplateMoneyChange=" + this.getSmstemplateMoneyChange() +
                    ", smstemplateOpenCard=" + this.getSmstemplateOpenCard() +
                    ", smstemplatePointChange=" + this.getSmstemplatePointChange() +
                    ", smstemplateSwitchCardLevel=" + this.getSmstemplateSwitchCardLevel() +
                    ", SMSTemplateCheckMobile=" + this.SMSTemplateCheckMobile +
                    ", SMSTemplateMoneyChange=" + this.SMSTemplateMoneyChange +
                    ", SMSTemplateOpenCard=" + this.SMSTemplateOpenCard +
                    ", SMSTemplatePointChange=" + this.SMSTemplatePointChange +
                    ", SMSTemplateSwitchCardLevel=" + this.SMSTemplateSwitchCardLevel +
                    ", cardLevelList=" + this.getCardLevelList() +
                    ", saveMoneySet=" + this.getSaveMoneySet() +
                    ")";
        }

        /**
         * Each getter returns its field directly, with no copying, defaulting or formatting. A
         * String getter returns null when its setter was never called.
         */
        public String getCardBackgroundColor() {
            return cardBackgroundColor;
        }

        public String getCardBackgroundImage() {
            return cardBackgroundImage;
        }

        public String getCardForegroundColor() {
            return cardForegroundColor;
        }

        /**
         * Returns 0 when never set, which is outside the three listed modes.
         */
        public int getTransSafeLevel() {
            return transSafeLevel;
        }

        public String getCardPrivilegeRemark() {
            return cardPrivilegeRemark;
        }

        public int getCrmChannelID() {
            return crmChannelID;
        }

        public int getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupStory() {
            return groupStory;
        }

        /**
         * Returns the raw int, so checking for 1 gives on, while 0 means off or never set; the two
         * cannot be told apart.
         */
        public int getIsActiveOnlineSaveMoney() {
            return isActiveOnlineSaveMoney;
        }

        public int getIsActiveService() {
            return isActiveService;
        }

        public int getIsCardLevelChangeSendSMS() {
            return isCardLevelChangeSendSMS;
        }

        public int getIsMoneyChangeSendSMS() {
            return isMoneyChangeSendSMS;
        }

        public int getIsOpenCardSendSMS() {
            return isOpenCardSendSMS;
        }

        public int getIsPointCanPay() {
            return isPointCanPay;
        }

        public int getIsPointChangeSnedSMS() {
            return isPointChangeSnedSMS;
        }

        public int getIsSysSwitchActive() {
            return isSysSwitchActive;
        }

        public int getItemID() {
            return itemID;
        }

        public String getLogoImage() {
            return logoImage;
        }

        /**
         * Returns the unparsed text, or null if never set. Converting it to a number is the
         * caller's job.
         */
        public String getOnlineSaveMoneyRate() {
            return onlineSaveMoneyRate;
        }

        public int getOnlineSaveMoneySettleUnitID() {
            return onlineSaveMoneySettleUnitID;
        }

        public String getPointClearDate() {
            return pointClearDate;
        }

        /**
         * Returns the same string that was set, or null. Callers must check for null and for
         * non-numeric text before parsing it.
         */
        public String getPointExchangeRate() {
            return pointExchangeRate;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public int getSwitchLevelCycle() {
            return switchLevelCycle;
        }

        public String getVipAD() {
            return vipAD;
        }

        public String getVipNotic() {
            return vipNotic;
        }

        public String getVipRulesRemark() {
            return vipRulesRemark;
        }

        public String getVipServiceRemark() {
            return vipServiceRemark;
        }

        public String getVipServiceTel() {
            return vipServiceTel;
        }

        public String getVersion() {
            return version;
        }

        public String getOpenFeeLst() {
            return openFeeLst;
        }

        /**
         * Returns only the lower-case template field. The upper-case field of the same name is
         * never returned by any getter.
         */
        public String getSmstemplateCheckMobile() {
            return smstemplateCheckMobile;
        }

        public String getSmstemplateMoneyChange() {
            return smstemplateMoneyChange;
        }

        public String getSmstemplateOpenCard() {
            return smstemplateOpenCard;
        }

        public String getSmstemplatePointChange() {
            return smstemplatePointChange;
        }

        public String getSmstemplateSwitchCardLevel() {
            return smstemplateSwitchCardLevel;
        }

        /**
         * Returns the stored list object itself, or null if setCardLevelList never ran. Changes
         * made through the returned list alter this instance's data.
         */
        public List<CardLevelListRecord> getCardLevelList() {
            return cardLevelList;
        }

        /**
         * Returns the shared list passed to setSaveMoneySet, or null. Like getCardLevelList, it
         * gives no copy or empty-list default.
         */
        public List<SaveMoneySetRecord> getSaveMoneySet() {
            return saveMoneySet;
        }

    }
}
