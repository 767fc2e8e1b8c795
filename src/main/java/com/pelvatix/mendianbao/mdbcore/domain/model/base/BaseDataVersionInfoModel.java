/*
 * Describes the version of one kind of base data: a message type code, a type name, a last update
 * time and a local last update time. All four are held as strings and stored as given. The
 * MSG_TYPE_ constants are three-character codes, and nothing in this class checks mMsgType against
 * them or parses the times.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

public class BaseDataVersionInfoModel {

    /**
     * The codes are kept as strings, so the leading zeros of "000" survive and codes compare as
     * text, not as numbers.
     */
    public static final String MSG_TYPE_LANGUAGE = "000";

    public static final String MSG_TYPE_SHOP_INFO = "401";

    public static final String MSG_TYPE_E_MENU = "402";

    public static final String MSG_TYPE_FOOD = "410";

    public static final String MSG_TYPE_ORDER_NOTE = "412";

    public static final String MSG_TYPE_DEPARTMENT = "450";

    public static final String MSG_TYPE_PERSONNEL = "440";

    public static final String MSG_TYPE_TABLE = "430";

    public static final String MSG_TYPE_PAY_SUBJECT = "460";

    public static final String MSG_TYPE_CHANNEL = "470";

    public static final String MSG_TYPE_SHOP_PARAM = "482";

    public static final String MSG_TYPE_DISCOUNT_RULE = "484";

    public static final String MSG_TYPE_KITCHEN_PRINTER = "485";

    public static final String MSG_TYPE_PAY_TYPE = "486";

    public static final String MSG_TYPE_PRINTER_LIST = "487";

    public static final String MSG_TYPE_THIRD_PARTY_PAYMENT = "488";

    public static final String MSG_TYPE_TIME = "481";

    public static final String MSG_TYPE_STATION_PARAM = "483";

    public String getBaseTypeName() {
        return mBaseTypeName;
    }

    public String getLastUpdateTime() {
        return mLastUpdateTime;
    }

    private String mMsgType;

    private String mBaseTypeName;

    private String mLastUpdateTime;

    /**
     * This is set separately from mLastUpdateTime, and the class never compares the two or keeps
     * them in step.
     */
    private String mLocalLastUpdateTime;

    public void setMsgType(String msgType) {
        mMsgType = msgType;
    }

    public void setBaseTypeName(String baseTypeName) {
        mBaseTypeName = baseTypeName;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        mLastUpdateTime = lastUpdateTime;
    }

    public void setLocalLastUpdateTime(String localLastUpdateTime) {
        mLocalLastUpdateTime = localLastUpdateTime;
    }

    public String getMsgType() {
        return mMsgType;
    }


    @Override
    public String toString() {
        // Unset fields print as "null".
        return "BaseDataVersionInfoModel(mMsgType=" + getMsgType()
                + ", mLocalLastUpdateTime=" + getLocalLastUpdateTime()
                + ", mBaseTypeName=" + getBaseTypeName()
                + ", mLastUpdateTime=" + getLastUpdateTime()
                + ")";
    }

    public String getLocalLastUpdateTime() {
        return mLocalLastUpdateTime;
    }
}
