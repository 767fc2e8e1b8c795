package com.pelvatix.mendianbao.mdbdata.entity.mendian;

import lombok.ToString;

/**
 * Paging info that some list replies send beside data: "page":{"pageNo":1,"pageSize":..,...}.
 */
@ToString
public class Page {

    private int pageNo;
    private int pageSize;
    private int totalSize;
    private int pageCount;
}
