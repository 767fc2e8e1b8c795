/*
 * Multi-select sold-out presenter that, after a set or cancel request succeeds, tells its view to
 * reload its data.
 */
package com.pelvatix.mendianbao.v2.more.soldout.presenter;

import com.pelvatix.mendianbao.v2.more.soldout.presenter.setsoldout.MultiSoldOutOperatePresenter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.InSoldOutView;

public class InSoldOutPresenter extends MultiSoldOutOperatePresenter<InSoldOutView> {

    @Override
    public void requestUpdateDataSource() {
        mView.requestUpdateDataSource();
    }
}
