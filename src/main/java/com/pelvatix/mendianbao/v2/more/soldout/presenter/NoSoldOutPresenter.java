/*
 * Single-item sold-out presenter whose view is asked to reload its data after each successful set
 * or cancel request.
 */
package com.pelvatix.mendianbao.v2.more.soldout.presenter;

import com.pelvatix.mendianbao.v2.more.soldout.presenter.setsoldout.SetSoldOutPresenter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.NoSoldOutView;

public class NoSoldOutPresenter extends SetSoldOutPresenter<NoSoldOutView> {

    @Override
    public void requestUpdateDataSource() {
        mView.requestUpdateDataSource();
    }

}
