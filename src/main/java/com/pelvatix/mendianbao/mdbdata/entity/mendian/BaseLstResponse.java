package com.pelvatix.mendianbao.mdbdata.entity.mendian;

import java.util.List;

/**
 * Envelope whose data is a plain JSON array: {"code":"000","msg":"","traceID":"","data":[...]}.
 */
public class BaseLstResponse<T> extends BaseResponse<List<T>> {
}
