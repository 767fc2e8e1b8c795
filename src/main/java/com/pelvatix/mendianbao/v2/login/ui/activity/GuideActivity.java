/*
 * Shows the guide entry screen with two buttons. One opens shop settings on its guide page and
 * leaves this screen in the back stack; the other opens user login and finishes this screen.
 */
package com.pelvatix.mendianbao.v2.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.login.ui.widget.ShopInfoTile;
import com.pelvatix.mendianbao.v2.more.shopsetting.ui.ShopSettingActivity;

/**
 * 系统功能引导入口
 */

public class GuideActivity extends BaseActivity {
    private static final String LOG_TAG = GuideActivity.class.getSimpleName();

    @BindView(R.id.btn_guide_setting)
    Button mBtnSetting;

    @BindView(R.id.btn_guide_login)
    Button mBtnLogin;

    @BindView(R.id.sit_guide_shop_info)
    ShopInfoTile mShopInfoTile;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);

        init();
    }

    private void init() {

    }

    /**
     * Both buttons share this handler, and the view id picks the target. The settings case passes
     * "setGuide" under the ShopSettingActivity page extra and keeps this activity open. The login
     * case finishes this activity, so Back from login doesn't come back here.
     */
    @OnClick({R.id.btn_guide_setting, R.id.btn_guide_login}) public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_guide_setting:
                intent.setClass(this, ShopSettingActivity.class);
                intent.putExtra("com.pelvatix.mendianbao.v2.more.shopsetting.ShopSettingActivity.extra_page",
                        "setGuide");
                startActivity(intent);
                break;
            case R.id.btn_guide_login:
                intent.setClass(this, UserLoginActivity.class);
                startActivity(intent);
                this.finish();
                break;
            default:
                break;
        }
    }
}
