package com.pelvatix.mendianbao.v2.login.ui;

import android.content.Context;

import com.pelvatix.mendianbao.v2.base.ui.BaseView;

/**
 * 本地服务接入方式的View接口，用于定义交互的所有动作
 */

public interface HposSetupView extends BaseView {

    /**
     * 获取设备名称
     *
     * @return 返回获取到的设备名称
     */
    String getDeviceName();

    /**
     * 设置设备名称
     *
     * @param deviceName 设置要显示的设备名称
     */
    void setDeviceName(String deviceName);

    /**
     * 获取服务器名称
     *
     * @return 返回服务器名称
     */
    String getServer();

    /**
     * 设置服务器名称
     *
     * @param server 服务器名称
     */
    void setServer(String server);

    /**
     * 获取端口号
     *
     * @return 返回获取到的端口号
     */
    String getPort();

    /**
     * 设置端口号
     *
     * @param port 端口号
     */
    void setPort(int port);

    /**
     * 获取当前的上下文
     *
     * @return 返回当前的上下文
     */
    Context getContext();

    /**
     * 显示绑定确认对话框
     */
    void  showBindDialog();

    /**
     * 隐藏绑定确认对话框
     */
    void hideBindDialog();

    /**
     * 显示发现设备时进度提示
     */
    void showDiscoveryProgress();

    /**
     * 隐藏发现设备时进度提示
     */
    void hideDiscoveryProgress();
}
