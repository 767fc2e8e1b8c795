/*
 * Connects UserLoginActivity's @BindView fields to views found in a root view, and routes clicks
 * on the register, server-config and language buttons to onRegisterClick, onChangeServerClick and
 * onSelectLanguage. The three button views are kept so that unbind can remove their listeners and
 * null every field it set on the activity.
 */
package com.pelvatix.mendianbao.v2.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.login.ui.widget.ShopInfoTile;

public class UserLoginActivity_ViewBinding implements Unbinder {
    private UserLoginActivity target;

    /**
     * These three fields hold the register, server-config and language button views, which unbind
     * needs.
     */
    private View view2131296523;

    private View view2131296534;

    private View view2131296533;

    @UiThread
    public UserLoginActivity_ViewBinding(UserLoginActivity target) {
        // Uses the window's decor view as root, so the layout must already be set; onCreate binds
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception when the id is absent from the layout or the
        // view has the wrong type, rather than leaving a null field.
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onRegisterClick'");
        target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
        view2131296523 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so one quick double tap on the
        // register button cannot run the presenter's register twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_server_config, "field 'mBtnServerConfig' and method 'onChangeServerClick'");
        target.mBtnServerConfig = Utils.castView(view, R.id.btn_server_config, "field 'mBtnServerConfig'", Button.class);
        view2131296534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeServerClick();
            }
        });
        target.mShopInfoTile = Utils.findRequiredViewAsType(source, R.id.sit_login, "field 'mShopInfoTile'", ShopInfoTile.class);
        target.mBtnFill = Utils.findRequiredViewAsType(source, R.id.btn_fill, "field 'mBtnFill'", Button.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_select_language, "field 'btnSelectLanguage' and method 'onSelectLanguage'");
        target.btnSelectLanguage = Utils.castView(view, R.id.btn_select_language, "field 'btnSelectLanguage'", Button.class);
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectLanguage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLoginActivity target = this.target;
        // A second unbind fails because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtUserName = null;
        target.mEtPassword = null;
        target.mBtnRegister = null;
        target.mBtnServerConfig = null;
        target.mShopInfoTile = null;
        target.mBtnFill = null;
        target.ivLogo = null;
        target.btnSelectLanguage = null;

        // Clearing each listener releases the anonymous listeners, which hold a reference to the
        // activity.
        view2131296523.setOnClickListener(null);
        view2131296523 = null;
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
    }
}
