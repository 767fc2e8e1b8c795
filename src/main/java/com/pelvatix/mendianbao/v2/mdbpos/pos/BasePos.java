package com.pelvatix.mendianbao.v2.mdbpos.pos;

import android.content.Context;

/**
 * POS机公共接口
 * 注: 所有POS机的实例由MdbPos创建
 */
public interface BasePos {
    /**
     * 初始化
     *
     * @param context 上下文
     */
    void init(Context context);
}
