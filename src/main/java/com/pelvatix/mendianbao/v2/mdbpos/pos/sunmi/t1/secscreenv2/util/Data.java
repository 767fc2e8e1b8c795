/*
 * Pairs a DataModel kind with its JSON payload string.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1.secscreenv2.util;

public class Data {
    //DataModel
    public DataModel dataModel;
    //json串
    public String data;

}
