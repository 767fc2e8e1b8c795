package com.pelvatix.mendianbao.v2.login.ui;

import android.content.Context;

import com.pelvatix.mendianbao.v2.base.ui.BaseView;

/**
 * 公有云服务接入对象的View接口，定义与{@link com.pelvatix.mendianbao.v2.login.presenter.CloudSetupPresenter}
 * 交互的Action
 */

public interface CloudSetupView extends BaseView {

    /**
     * 获取设备名称
     *
     * @return 返回获取到的设备名称
     */
    String getDeviceName();

    /**
     * 设置设备名称
     *
     * @param deviceName 设置的名称名称
     */
    void setDeviceName(String deviceName);

    /**
     * 获取当前的上下文对象
     *
     * @return 返回当前上下文对象
     */
    Context getContext();

    /**
     * Shop id and secret typed on the cloud setup page.
     */
    String getShopId();

    String getShopSecret();
}
