/*
 * Shows a fixed full-screen popup with six switches, each mirroring one flag in EMenuSettingsUtil.
 * init loads every switch from its stored value and then attaches listeners that write each toggle
 * straight back, so there is no separate save step. The back button dismisses the popup.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

public class EMenuSettingsPopup extends PopupWindow {

    private TextView mTvTitle;
    private ImageButton mBtnBack;
    private ImageButton mBtnSearch;
    private ImageButton mBtnCart;
    private Button mBtnCallWaiter;
    private Switch mSwVerifyChangeTable;
    private Switch mSwAllowChangeTableInMenu;
    private Switch mSwEnableAlipay;
    private Switch mSwEnableWechat;
    private Switch mSwEnableMemberPay;
    private Switch mSwEnableCashPay;

    public EMenuSettingsPopup(final Context context) {
        super(context);

        View rootView = LayoutInflater
                .from(context)
                .inflate(R.layout.popup_emenu_settings, null);
        setContentView(rootView);

        // Full-screen, focusable, closed by an outside touch, and given a white background
        // drawable.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        // 直接查找控件并初始化对象
        mTvTitle = rootView.findViewById(R.id.tv_emenu_header_title);
        mBtnBack = rootView.findViewById(R.id.btn_emenu_header_back);
        mBtnSearch = rootView.findViewById(R.id.btn_emenu_header_search);
        mBtnCart = rootView.findViewById(R.id.btn_emenu_header_cart);
        mBtnCallWaiter = rootView.findViewById(R.id.btn_emenu_header_call_waiter);

        mSwVerifyChangeTable = rootView.findViewById(R.id.sw_emenu_settings_verify_change_table);
        mSwAllowChangeTableInMenu = rootView.findViewById(R.id.sw_emenu_settings_allow_change_table_in_menu);
        mSwEnableAlipay = rootView.findViewById(R.id.sw_emenu_settings_enable_alipay);
        mSwEnableWechat = rootView.findViewById(R.id.sw_emenu_settings_enable_wechat);
        mSwEnableMemberPay = rootView.findViewById(R.id.sw_emenu_settings_enable_member_pay);
        mSwEnableCashPay = rootView.findViewById(R.id.sw_emenu_settings_enable_cash_pay);

        // Runs only after every view lookup, because init uses all of them.
        init();
    }

    private void init() {
        mTvTitle.setText(R.string.caption_emenu_settings);
        mBtnBack.setOnClickListener(v -> EMenuSettingsPopup.this.dismiss());
        // INVISIBLE keeps the hidden header buttons' space in the layout, unlike the GONE used by
        // the extend-settings screens.
        mBtnSearch.setVisibility(View.INVISIBLE);
        mBtnCart.setVisibility(View.INVISIBLE);
        mBtnCallWaiter.setVisibility(View.INVISIBLE);

        // The stored values are applied before any listener is attached, so loading them does not
        // trigger a write back.
        mSwVerifyChangeTable.setChecked(EMenuSettingsUtil.verifyTransferTable());
        mSwAllowChangeTableInMenu.setChecked(EMenuSettingsUtil.allowTransferTableInMenu());
        mSwEnableAlipay.setChecked(EMenuSettingsUtil.enableAlipay());
        mSwEnableWechat.setChecked(EMenuSettingsUtil.enableWechat());
        mSwEnableMemberPay.setChecked(EMenuSettingsUtil.enableMemberPay());
        mSwEnableCashPay.setChecked(EMenuSettingsUtil.enableCashPay());

        // Each listener saves its flag on every change, including programmatic setChecked calls
        // made after init.
        mSwVerifyChangeTable.setOnCheckedChangeListener((buttonView, isChecked) -> EMenuSettingsUtil.setVerifyTransferTable(isChecked));
        mSwAllowChangeTableInMenu.setOnCheckedChangeListener((buttonView, isChecked) -> EMenuSettingsUtil.setAllowTransferTableInMenu(isChecked));
        mSwEnableAlipay.setOnCheckedChangeListener((buttonView, isChecked) -> EMenuSettingsUtil.setEnableAlipayPay(isChecked));
        mSwEnableWechat.setOnCheckedChangeListener((buttonView, isChecked) -> EMenuSettingsUtil.setEnableWechat(isChecked));
        mSwEnableMemberPay.setOnCheckedChangeListener((buttonView, isChecked) -> EMenuSettingsUtil.setEnableMemberPay(isChecked));
        mSwEnableCashPay.setOnCheckedChangeListener((buttonView, isChecked) -> EMenuSettingsUtil.setEnableCashPay(isChecked));
    }
}
