/*
 * Holds one channel key with three int counts of abnormal orders, as a mutable bean whose values
 * are set field by field and read back through getters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.untreated;

public class UntreatedRecord
{
    /**
     * 渠道 逗号分割  外卖-美团 ,外卖-饿了么
     */
    private String channelKey;

    /**
     * 通知异常单数
     */
    private int unSubmitOrderNumber;

    /**
     * 确认异常单数
     */
    private int unAcceptOrderNumber;

    /**
     * 出单中异常单数
     */
    private int exceptionNumber;

    /**
     * Several channels stay one comma-joined String here; nothing in this class splits or trims
     * it.
     */
    public void setChannelKey(String channelKey)
    {
        this.channelKey = channelKey;
    }

    /**
     * No range check: negative counts are stored as given, and a count never set reads as 0
     * because int fields default to zero.
     */
    public void setExceptionNumber(int exceptionNumber)
    {
        this.exceptionNumber = exceptionNumber;
    }

    public void setUnAcceptOrderNumber(int unAcceptOrderNumber)
    {
        this.unAcceptOrderNumber = unAcceptOrderNumber;
    }

    public void setUnSubmitOrderNumber(int unSubmitOrderNumber)
    {
        this.unSubmitOrderNumber = unSubmitOrderNumber;
    }

    public String getChannelKey()
    {
        return channelKey;
    }

    public int getUnAcceptOrderNumber()
    {
        return unAcceptOrderNumber;
    }

    public int getUnSubmitOrderNumber()
    {
        return unSubmitOrderNumber;
    }

    public int getExceptionNumber()
    {
        return exceptionNumber;
    }

    @Override
    public String toString()
    {
        // Prints exceptionNumber before the other two counts, an order unlike the declarations; a
        // null channelKey prints as the text null.
        return "UntreatedRecord(" +
                "channelKey=" + channelKey +
                ", exceptionNumber=" + exceptionNumber +
                ", unAcceptOrderNumber=" + unAcceptOrderNumber +
                ", unSubmitOrderNumber=" + unSubmitOrderNumber +
                ')';
    }
}
