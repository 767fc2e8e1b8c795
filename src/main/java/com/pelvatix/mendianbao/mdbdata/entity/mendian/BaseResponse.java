package com.pelvatix.mendianbao.mdbdata.entity.mendian;

/**
 * Envelope of every server reply: {"code":"000","msg":"","traceID":"","data":...}. The request
 * succeeded only when code is "000"; any other code carries the server's message in msg.
 */
public abstract class BaseResponse<T> {

    protected String code;
    protected String msg;
    protected String traceID;
    protected T data;

    public boolean isSuccess() {
        return "000".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(code=" + code + ", msg=" + msg + ", traceID=" + traceID
                + ", data=" + getData() + ")";
    }
}
