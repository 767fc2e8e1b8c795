/*
 * Runs the login screen: it binds its views, swaps in a branch logo, starts the POS setup through
 * App.initMdbPos (after asking for the overlay permission when a second display exists) and then
 * creates the UserLoginPresenter and calls init. As the presenter's UserLoginView it supplies the
 * typed user name and password, shows or hides the server-config button, and opens HomeActivity
 * through finishView. On each onResume the language button is rebuilt from the language bundle in
 * App.getMdbConfig(). Picking a language stores its index, switches locale and asks the presenter
 * to change language; the presenter's callbacks then recreate the activity after a one-second
 * loading spinner.
 */
package com.pelvatix.mendianbao.v2.login.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.login.presenter.UserLoginPresenter;
import com.pelvatix.mendianbao.v2.login.ui.UserLoginView;
import com.pelvatix.mendianbao.v2.login.ui.widget.ShopInfoTile;
import com.pelvatix.mendianbao.v2.misc.BranchUtil;
import com.pelvatix.mendianbao.v2.misc.LocalLanguageUtil;

public class UserLoginActivity extends BaseActivity implements UserLoginView, HasPresenter<UserLoginPresenter> {

    private static final String LOG_TAG = UserLoginActivity.class.getSimpleName();

    /**
     * Request code for the system overlay-permission screen, matched again in onActivityResult.
     */
    private static final int CAN_DRAW_OVERLAYS_PRESSMISSON = 1001;

    @BindView(R.id.et_user_name)
    EditText mEtUserName;

    @BindView(R.id.et_password)
    EditText mEtPassword;

    @BindView(R.id.btn_register)
    Button mBtnRegister;

    @BindView(R.id.btn_server_config)
    Button mBtnServerConfig;

    @BindView(R.id.sit_login)
    ShopInfoTile mShopInfoTile;

    @BindView(R.id.btn_fill)
    Button mBtnFill;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.btn_select_language)
    Button btnSelectLanguage;

    private UserLoginPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_login);

        // Binding must come before initBranchLogo, which writes to ivLogo.
        ButterKnife.bind(this);

        initBranchLogo();

        initMdbPos();

        // The presenter is created only after the views are bound; click handlers and onDestroy
        // use mPresenter without a null check.
        initPresenter();

        mPresenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this on every resume lets the language button catch up when the language was
        // changed while the screen was away.
        initLanguage();
    }

    private void initMdbPos() {
        // Settings.canDrawOverlays exists only from API 23 (M), so older devices start the POS
        // setup directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);// 得到系统的显示管理器
            Display[] displays = displayManager.getDisplays();
            // With one display, or none, no overlay permission is checked; only a multi-display
            // device needs it before setup.
            if (displays.length <= 1) {
                App.initMdbPos();
            } else {
                if (Settings.canDrawOverlays(UserLoginActivity.this)) {
                    App.initMdbPos();
                } else {
                    // After 500 ms the system overlay settings for this package open, and setup
                    // continues in onActivityResult.
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, CAN_DRAW_OVERLAYS_PRESSMISSON);
                    }, 500);
                }
            }
        } else {
            App.initMdbPos();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Setup runs whether or not the permission was granted; a denial only logs and shows a
        // toast.
        if (requestCode == CAN_DRAW_OVERLAYS_PRESSMISSON) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(UserLoginActivity.this)) {
                    Log.i(LOG_TAG, "canDrawOverlays is true");
                } else {
                    Log.i(LOG_TAG, "canDrawOverlays is false");
                    ToastUtil.showNegativeIconToast(this, R.string.msg_failed_to_init_secscreen_pos);
                }
            }
            App.initMdbPos();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public UserLoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public String getUserName() {
        return mEtUserName.getText().toString();
    }

    @Override
    public void setUserName(String userName) {
        mEtUserName.setText(userName);
    }

    @Override
    public void enableServerConfig(boolean enabled) {
        mBtnServerConfig.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPassword() {
        return mEtPassword.getText().toString();
    }

    @Override
    public void changeLanguageSuccess() {
        // Shows the spinner for 1000 ms, then recreate() reloads the screen under the new locale
        // and App.saveConfig() persists the settings. changeLanguageFailed follows the same path.
        showLoading();
        new Handler().postDelayed(() -> {
            hideLoading();
            recreate();
            App.saveConfig();
        }, 1000);
    }

    @Override
    public void changeLanguageFailed() {
        showLoading();
        new Handler().postDelayed(() -> {
            hideLoading();
            recreate();
            App.saveConfig();
        }, 1000);
    }

    @Override
    public void finishView() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @OnClick(R.id.btn_register)
    void onRegisterClick() {
        mPresenter.register();
    }

    @OnClick(R.id.btn_server_config)
    void onChangeServerClick() {
        Intent intent = new Intent(this, ServiceSetupActivity.class);
        // Flag read by ServiceSetupActivity. finish() keeps the login screen off the back stack.
        intent.putExtra("extra_saas_only", true);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_select_language)
    void onSelectLanguage() {
        ShopLanguageBundleModel model = App.getMdbConfig().getLanguage();
        // The dialog opens only when languages exist. Index i in the dialog, in items and in
        // getShopLangs() is the same position, so tapping the second of [A, B] stores langIndex 1
        // and shows label B.
        if (model != null && !model.getShopLangs().isEmpty()) {
            String[] items = new String[model.getShopLangs().size()];
            for (int i = 0; i < model.getShopLangs().size(); i++)
                items[i] = model.getShopLangs().get(i).getLangStandard();
            AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getContext())
                    .setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_language, R.id.tv_language, items), (dialogInterface, i) -> {
                        btnSelectLanguage.setText(items[i]);
                        App.getMdbConfig().setLangIndex(i);
                        switchLanguage(model.getShopLangs().get(i).getLangValue());
                        mPresenter.changeLanguage(model.getShopLangs().get(i).getLangValue());
                    }).create();
            dialog.show();
        }
    }

    private void initLanguage() {
        ShopLanguageBundleModel model = App.getMdbConfig().getLanguage();
        // A langIndex of -1 means no language is chosen; with no languages the button is hidden.
        if (model == null || model.getShopLangs().isEmpty()) {
            App.getMdbConfig().setLangIndex(-1);
            btnSelectLanguage.setVisibility(View.GONE);
        } else {
            btnSelectLanguage.setVisibility(View.VISIBLE);
            // Runs only when a supported locale exists and an index has been stored.
            if (LocalLanguageUtil.hasSupportLanguageLocale() && App.getMdbConfig().getLangIndex() != -1) {
                String[] items = new String[model.getShopLangs().size()];
                for (int i = 0; i < model.getShopLangs().size(); i++)
                    items[i] = model.getShopLangs().get(i).getLangStandard();
                //判断后台换语言自动刷新
                if (btnSelectLanguage.getText().toString().equals(getString(R.string.caption_select_lanuage))
                        || App.getMdbConfig().getLangIndex() >= items.length
                        || btnSelectLanguage.getText().toString().equals(items[App.getMdbConfig().getLangIndex()])) {
                    // Syncs the label when it still shows the default caption, when it already
                    // matches the stored choice, or when the index is out of range, which resets
                    // it to -1. Example: 2 languages with langIndex 2 gives -1. Any other label
                    // means the stored choice changed elsewhere (items [A, B], index 1, label A),
                    // so the screen is recreated.
                    if (App.getMdbConfig().getLangIndex() >= model.getShopLangs().size())
                        App.getMdbConfig().setLangIndex(-1);
                    else
                        btnSelectLanguage.setText(items[App.getMdbConfig().getLangIndex()]);
                } else {
                    recreate();
                }
            }
        }
    }

    private void initPresenter() {
        mPresenter = new UserLoginPresenter();
        mPresenter.setView(this);
    }

    @SuppressLint("SetTextI18n")
    private void initDebugUtil() {
        mBtnFill.setVisibility(View.VISIBLE);
        mBtnFill.setOnClickListener(v -> {
            mEtUserName.setText("1001");
            mEtPassword.setText("8888");
            mPresenter.register();
        });
    }

    private void initBranchLogo() {
        if (BranchUtil.isInitBranchData()) {
            // The background is cleared so only the branch bitmap shows, and this happens only
            // once branch data is initialized.
            ivLogo.setBackground(null);
            ivLogo.setImageBitmap(BranchUtil.getLogoBitmap());
        }
    }
}
