/*
 * Hosts the settings area: a radio-group menu swaps one child fragment into R.id.fl_more_content,
 * chosen by mCurrentPage, while three buttons run actions directly (the daily settlement dialog,
 * the shop-setting activity and the move to the offline edition). onViewCreated and refresh both
 * call renderMenu first, so the coupon caption and the shop-setting button follow the current
 * configuration, and then rebuild the page for mCurrentPage. Clicks reach onPageClick and the
 * action methods through the listeners set up in MoreFragment_ViewBinding, and the fragment is
 * itself the daily settlement dialog's success listener.
 */
package com.pelvatix.mendianbao.v2.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.v2.BuildConfig;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.misc.migrate.MigrateUtil;
import com.pelvatix.mendianbao.v2.more.basedata.ui.BaseDataFragment;
import com.pelvatix.mendianbao.v2.more.basicshopinfo.BasicShopInfoFragment;
import com.pelvatix.mendianbao.v2.more.customkeyboard.ui.CustomKeyboardFragment;
import com.pelvatix.mendianbao.v2.more.debug.TestToolsFragment;
import com.pelvatix.mendianbao.v2.more.dialog.DailySettlementDialog;
import com.pelvatix.mendianbao.v2.more.invoice.InvoiceCustomerFragment;
import com.pelvatix.mendianbao.v2.more.lipinka.LiPinKaFragment;
import com.pelvatix.mendianbao.v2.more.printer.PrinterSetupFragment;
import com.pelvatix.mendianbao.v2.more.scale.ScaleSetupFragment;
import com.pelvatix.mendianbao.v2.more.shiftv2.ShiftFragment;
import com.pelvatix.mendianbao.v2.more.shopsetting.ui.ShopSettingActivity;
import com.pelvatix.mendianbao.v2.more.soldout.ui.fragment.SoldOutConfigFragment;
import com.pelvatix.mendianbao.v2.more.testcoupons.fragment.TestCouponsFragment;

/**
 * 更多：左侧菜单，右侧显示所选的设置页面
 */
public class MoreFragment extends BaseFragment implements DailySettlementDialog.DailySetSuccessListener {

    @BindView(R.id.rg_more_menu)
    RadioGroup mRgMenu;

    @BindView(R.id.rb_more_coupons)
    RadioButton mRbCoupons;

    @BindView(R.id.btn_more_shop_setting)
    Button mBtnShopSetting;

    /**
     * 当前打开页面的菜单项
     */
    private int mCurrentPage = R.id.rb_more_printer_setup;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        renderMenu();
        // Checking a radio button runs no click listener, so the page for the checked item is
        // shown explicitly; doing both keeps the highlighted item and the content in step.
        mRgMenu.check(mCurrentPage);
        showPage(mCurrentPage);
    }

    /**
     * 再次切换到本页时调用：重新读取配置并重建当前页面
     */
    public void refresh() {
        // Without a view, neither the menu views nor the content container exist to update, so
        // nothing is done; mCurrentPage is kept and used when the view is created again.
        if (getView() == null) {
            return;
        }
        renderMenu();
        // Showing the same id again builds a new page fragment, which is how the open page
        // re-reads its settings.
        showPage(mCurrentPage);
    }

    private void renderMenu() {
        // In SaaS mode the coupon item reads as test-and-send coupons, otherwise as check coupons;
        // either way it opens TestCouponsFragment.
        mRbCoupons.setText(App.getMdbConfig().isSaas()
                ? R.string.caption_more_test_coupons_and_send_coupons : R.string.caption_more_check_coupons);
        // 店铺设置凭店铺ID和密钥登录，只有云端和HPOS绑定会保存密钥
        mBtnShopSetting.setVisibility(TextUtils.isEmpty(Config.getInstance().getShopSecret()) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.rb_more_printer_setup, R.id.rb_more_scale_setup, R.id.rb_more_sold_out,
            R.id.rb_more_custom_keyboard, R.id.rb_more_base_data, R.id.rb_more_basic_shop_info,
            R.id.rb_more_shift, R.id.rb_more_coupons, R.id.rb_more_li_pin_ka, R.id.rb_more_invoice,
            R.id.rb_more_test_tools})
    void onPageClick(View view) {
        // A click on the item that is already open does nothing, so its page keeps its state
        // instead of being replaced.
        if (view.getId() != mCurrentPage) {
            mCurrentPage = view.getId();
            showPage(mCurrentPage);
        }
    }

    @OnClick(R.id.btn_more_daily_settlement)
    void onDailySettlementClick() {
        // This fragment is passed as the DailySetSuccessListener, so a successful settlement ends
        // in dailySetSuccess and its toast.
        new DailySettlementDialog(getContext(), this).show();
    }

    @OnClick(R.id.btn_more_shop_setting)
    void onShopSettingClick() {
        Intent intent = new Intent(getContext(), ShopSettingActivity.class);
        intent.putExtra(ShopSettingActivity.EXTRA_PAGE, ShopSettingActivity.PAGE_CENTER);
        startActivity(intent);
    }

    /**
     * 迁移至离线版，离线版的最低版本为本应用的版本号
     */
    @OnClick(R.id.btn_more_update_to_offline)
    void onUpdateToOfflineClick() {
        MigrateUtil.migrateToOffline(getContext(), BuildConfig.VERSION_NAME);
    }

    @Override
    public void dailySetSuccess() {
        ToastUtil.showPositiveIconToast(getContext(), R.string.msg_more_daily_settlement_success);
    }

    private void showPage(int id) {
        Fragment fragment = createPage(id);
        // An id that has no page (the default case) leaves the current content as it is.
        if (fragment != null) {
            // replace removes whatever page was in fl_more_content, so only one page is attached
            // at a time; commit schedules the swap instead of running it at once.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_more_content, fragment).commit();
        }
    }

    private Fragment createPage(int id) {
        switch (id) {
            case R.id.rb_more_printer_setup:
                return PrinterSetupFragment.newInstance();
            case R.id.rb_more_scale_setup:
                return ScaleSetupFragment.newInstance();
            case R.id.rb_more_sold_out:
                return SoldOutConfigFragment.newInstance();
            case R.id.rb_more_custom_keyboard:
                return CustomKeyboardFragment.newInstance();
            case R.id.rb_more_base_data:
                return BaseDataFragment.newInstance();
            case R.id.rb_more_basic_shop_info:
                return BasicShopInfoFragment.newInstance();
            case R.id.rb_more_shift:
                return ShiftFragment.newInstance();
            case R.id.rb_more_coupons:
                return TestCouponsFragment.newInstance();
            case R.id.rb_more_li_pin_ka:
                return LiPinKaFragment.newInstance();
            case R.id.rb_more_invoice:
                return InvoiceCustomerFragment.newInstance();
            case R.id.rb_more_test_tools:
                return TestToolsFragment.newInstance();
            default:
                return null;
        }
    }
}
