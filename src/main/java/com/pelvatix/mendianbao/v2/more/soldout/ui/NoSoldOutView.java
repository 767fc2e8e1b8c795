/*
 * Contract a sold-out screen implements so its presenter can obtain a Context and ask it to
 * refresh its data source.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui;

import android.content.Context;

import com.pelvatix.mendianbao.v2.base.ui.BaseView;

public interface NoSoldOutView extends BaseView {

    /**
     * 获取上下文
     *
     * @return Context
     */
    Context getContext();

    // region Action
    void requestUpdateDataSource();
    // endregion


}
