package com.pelvatix.mendianbao.v2.login.ui;

import android.content.Context;

import com.pelvatix.mendianbao.v2.base.ui.BaseView;

/**
 * 登录页UI接口，定义与{@link com.pelvatix.mendianbao.v2.login.presenter.UserLoginPresenter}方法的执行动作
 */
public interface UserLoginView extends BaseView {
    /**
     * 设置用户名
     *
     * @param userName 用户名
     */
    void setUserName(String userName);

    /**
     * 获取用户名
     *
     * @return 返回用户名
     */
    String getUserName();

    /**
     * 获取密码
     *
     * @return 返回密码
     */
    String getPassword();

    /**
     * 是否启用服务配置入口
     *
     * @param enable {@code true} 启用，{@code false} 不启用
     */
    void enableServerConfig(boolean enable);

    /**
     * Used by the presenter for app version lookup and error handling.
     */
    Context getContext();

    /**
     * Called after the loading indicator has been hidden, on success or on failure.
     */
    void changeLanguageSuccess();

    void changeLanguageFailed();
}
