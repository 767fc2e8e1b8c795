/*
 * Shows the logged-in employee's avatar, name and shop name, read from App's config. It offers
 * header buttons that close the dialog or open ChangePasswordDialog, plus a logout button.
 * onCreate sets the layout, binds the views, sets the header captions and then renders the user.
 * Logout clears OrderCenter's table clock status, calls LoginUtil.logout and closes the dialog.
 */
package com.pelvatix.mendianbao.v2.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.LoginUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

public class UserInfoDialog extends Dialog {

    private static final String LOG_TAG = "UserInfoDialog";

    @BindView(R.id.iv_user_info_avatar)
    SimpleDraweeView mIvAvatar;

    @BindView(R.id.btn_user_info_clear_data)
    Button mBtnClearData;

    @BindView(R.id.tv_user_info_name)
    TextView mTvName;

    @BindView(R.id.tv_user_info_shop)
    TextView mTvShop;

    @BindView(R.id.btn_user_info_logout)
    Button mBtnLogout;

    @BindView(R.id.btn_dialog_header_negative)
    Button mBtnNegative;

    @BindView(R.id.btn_dialog_header_positive)
    Button mBtnPositive;

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;


    public UserInfoDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_user_info);
        // Binding comes before init, because initView and renderUser write to bound views.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.btn_user_info_logout)
    void onLogoutClick() {
        // The OrderCenter state is cleared before logout, while the context is still in use.
        OrderCenter.clearTableClockStatus();
        LoginUtil.logout(getContext());
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onChangePasswordClick() {
        // The password dialog opens on top of this one, which stays open underneath.
        new ChangePasswordDialog(getContext()).show();
    }

    private void init() {
        initView();
        renderUser();
    }

    /**
     * The header ids are shared with ChangePasswordDialog's layout, so each dialog sets its own
     * captions here.
     */
    private void initView() {
        mBtnNegative.setText(R.string.caption_common_close);
        mBtnPositive.setText(R.string.caption_home_user_info_change_password);
        mTvTitle.setText(R.string.caption_home_user_info);
    }

    private void initDebugUtil() {
        mBtnClearData.setVisibility(View.VISIBLE);
        mBtnClearData.setOnClickListener(v -> {
            OrderCenter.clearTableClockStatus();
            try {
                String packageName = getContext().getPackageName();
                Runtime.getRuntime().exec("pm clear " + packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void renderUser() {
        // If either the user or the shop info is missing, both values are logged and the avatar,
        // name and shop views keep their layout defaults.
        if (App.getMdbConfig().getUser() == null
                || App.getMdbConfig().getShopInfo() == null) {
            Log.e(LOG_TAG, "renderUser(): Invalid data, User = "
                    + App.getMdbConfig().getUser()
                    + ", ShopInfo = "
                    + App.getMdbConfig().getShopInfo());
            return;
        }

        UserModel user = App.getMdbConfig().getUser();
        ShopInfoModel shopInfo = App.getMdbConfig().getShopInfo();
        // Fresco's SimpleDraweeView loads the avatar from the photo image value.
        mIvAvatar.setImageURI(user.getPhotoImage());
        mTvName.setText(user.getEmpName());
        mTvShop.setText(shopInfo.getShopName());
    }
}
