package com.pelvatix.mendianbao.v2.login.ui;

import android.content.Context;

import com.pelvatix.mendianbao.v2.base.ui.BaseView;

/**
 * SaaS服务接入对象的View接口，定义与{@link com.pelvatix.mendianbao.v2.login.presenter.SaasSetupPresenter}
 * 交互的Action
 */
public interface SaasSetupView extends BaseView {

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
     * 获取服务器地址
     *
     * @return 返回服务器地址
     */
    String getServer();

    /**
     * 获取端口号
     *
     * @return 返回端口号
     */
    String getPort();

    /**
     * 获取当前的上下文对象
     *
     * @return 返回当前上下文对象
     */
    Context getContext();

}
