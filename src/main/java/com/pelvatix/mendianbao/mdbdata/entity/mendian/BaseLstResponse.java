package com.pelvatix.mendianbao.mdbdata.entity.mendian;

import java.util.List;

/**
 * Envelope whose data is a plain JSON array: {"code":"000","msg":"","traceID":"","data":[...]}.
 */
public class BaseLstResponse<T> {

    protected String code;
    protected String msg;
    protected String traceID;
    protected List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
