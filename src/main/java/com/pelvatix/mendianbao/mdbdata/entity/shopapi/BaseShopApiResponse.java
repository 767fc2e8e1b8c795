/*
 * Shared base for shop-API replies: it holds the process time, result code and message beside a
 * typed payload, and isSuccess judges success from the code alone.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi;

public abstract class BaseShopApiResponse<T>
{
    /**
     * 处理时间
     */
    protected String processTime;

    /**
     * 返回码信息
     */
    protected String resultmsg;

    /**
     * 返回码
     */
    protected String resultcode;

    /**
     * 业务数据
     */
    protected T data;


    public String getProcessTime()
    {
        return processTime;
    }

    public String getResultmsg()
    {
        return resultmsg;
    }

    public String getResultcode()
    {
        return resultcode;
    }

    public T getData()
    {
        return data;
    }

    public void setData(T data)
    {
        this.data = data;
    }

    public void setProcessTime(String processTime)
    {
        this.processTime = processTime;
    }

    public void setResultcode(String resultcode)
    {
        this.resultcode = resultcode;
    }

    public void setResultmsg(String resultmsg)
    {
        this.resultmsg = resultmsg;
    }

    public boolean isSuccess()
    {
        // Constant-first equals makes a null code return false instead of throwing; only the exact
        // text 000 passes, so 0, or 000 with a trailing space, fails.
        return "000".equals(resultcode);
    }

    @Override
    public String toString()
    {
        // Goes through the getters, so a subclass that overrides getData has its own payload
        // printed here.
        return "BaseShopApiResponse(" +
                "processTime=" + getProcessTime() +
                ", resultmsg=" + getResultmsg() +
                ", resultcode=" + getResultcode() +
                ", data=" + getData() +
                ')';
    }
}
