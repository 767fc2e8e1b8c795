package com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model;

/**
 * ishop 主屏传过来的要求副屏显示的信息
 */

public class SecScreenMessageModel {
    /**
     * 要求二屏显示的信息
     */
    private String mMessage;
}
