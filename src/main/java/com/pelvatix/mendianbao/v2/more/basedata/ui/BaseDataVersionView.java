/*
 * Contract between BaseDataPresenter and the fragment for rendering lists, reloading them and
 * prompting for logout.
 */
package com.pelvatix.mendianbao.v2.more.basedata.ui;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.BaseDataVersionInfoModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

import java.util.List;

public interface BaseDataVersionView extends BaseView {
    void renderData();
    /**
     * formLocal is true for the local result and false for the cloud one.
     */
    void renderData(List<BaseDataVersionInfoModel> list, boolean formLocal);

    void showLogoutRequest();

    Context getContext();
}
