/*
 * Shows read-only shop and device details from the app config, plus switches for per-device
 * options. Views are bound in onCreateView and filled by init from onViewCreated. onDestroyView
 * unbinds them, which is why the async callbacks check for a null switch. Most switches write
 * straight into the Config singleton when toggled. The auto-receipt switch instead sends a request
 * through UpdateLocalSettingUseCase and then shows the setting stored in MdbConfig.
 */
package com.pelvatix.mendianbao.v2.more.basicshopinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.UpdateLocalSettingUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.LocalSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.misc.DeviceInfoUtil;

import java.util.List;

public class BasicShopInfoFragment extends BaseFragment {
    private static final String LOG_TAG = BasicShopInfoFragment.class.getSimpleName();
    /**
     * Codes compared against both the shop's operation mode and the device business model.
     */
    private static final String MODE_NORMAL = "0";
    private static final String MODE_FAST = "1";

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more_shop)
    TextView mTvShop;
    @BindView(R.id.tv_more_shop_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_more_shop_name)
    TextView mTvName;
    @BindView(R.id.tv_more_shop_id)
    TextView mTvId;
    @BindView(R.id.tv_more_shop_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_more_shop_addr)
    TextView mTvAddr;
    @BindView(R.id.tv_more_shop_business_type)
    TextView mTvBusinessType;
    @BindView(R.id.tv_more_shop_service_addr)
    TextView mTvServiceAddr;
    @BindView(R.id.tv_more_shop_device_id)
    TextView mTvDeviceId;
    @BindView(R.id.tv_more_shop_app_version)
    TextView mTvAppVersion;
    @BindView(R.id.sw_more_shop_enable_checkout_quick)
    Switch mSwCheckoutQuick;
    @BindView(R.id.sw_more_shop_enable_food_promotion)
    Switch mSwFoodPromotion;
    @BindView(R.id.sw_more_shop_enable_takeout_auto_place_order)
    Switch swAutoPlaceOrder;
    @BindView(R.id.sw_more_shop_enable_show_side_dish_window)
    Switch svShowSideDishWindow;
    @BindView(R.id.sw_more_shop_enable_open_auto)
    Switch swOpenAuto;

    @BindView(R.id.sw_more_shop_menu_show_two)
    Switch swMenuShowTwo;

    @BindView(R.id.sw_more_shop_record_member_pay_information)
    Switch swRecordMemberPayInformation;

    /**
     * Created in init and reused for every auto-receipt click.
     */
    private UpdateLocalSettingUseCase mUpdateLocalSettingUseCase;

    public BasicShopInfoFragment() {
    }

    public static BasicShopInfoFragment newInstance() {
        return new BasicShopInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_more_basic_shop_info, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so code running after this must check for null before
        // touching them.
        unbinder.unbind();
    }

    private void init() {
        MdbConfig config = App.getMdbConfig();
        ShopInfoModel infoModel = config.getShopInfo();
        mUpdateLocalSettingUseCase = App.getMdbService()
                .create(UpdateLocalSettingUseCase.class);
        mTvTitle.setText(R.string.caption_more_basic_shop_info);
        mTvShop.setText(infoModel.getShopName());
        mTvGroupName.setText(infoModel.getGroupName());
        mTvName.setText(infoModel.getShopName());
        mTvId.setText(infoModel.getShopId());
        mTvPhone.setText(infoModel.getTel());
        mTvAddr.setText(infoModel.getAddress());
        List<DeviceParamModel> deviceModels = App.getMdbConfig().getDeviceParams();
        // Device parameters take precedence over the shop's own operation mode whenever the list
        // has at least one entry.
        if (deviceModels == null
                || App.getMdbConfig().getDeviceParams().isEmpty()
                || App.getMdbConfig().getDeviceParams().size() <= 0) {
            // No device parameters: fall back to the shop's operation mode
            switch (infoModel.getOperationMode()) {
                // An operation mode matching neither code leaves the business-type text as the
                // layout set it.
                case MODE_NORMAL:
                    mTvBusinessType.setText(R.string.caption_more_basic_shop_normal);
                    break;
                case MODE_FAST:
                    mTvBusinessType.setText(R.string.caption_more_basic_shop_fast);
                    break;
            }
        } else {
            String deviceBizModel = App.getMdbConfig().getDeviceParams().get(0).getDeviceBizModel();
            Log.v(LOG_TAG, "getDeviceParams(): DeviceParamModel: deviceBizModel: " + deviceBizModel);
            // Only the first entry is read, and any other value, null included, shows the fast
            // caption.
            if (TextUtils.equals(deviceBizModel, MODE_NORMAL)) {
                mTvBusinessType.setText(R.string.caption_more_basic_shop_normal);
            } else {
                mTvBusinessType.setText(R.string.caption_more_basic_shop_fast);
            }
        }
        mTvServiceAddr.setText(config.getServer());
        mTvDeviceId.setText(config.getDeviceHeader().getDevice());
        mTvAppVersion.setText(String.valueOf(DeviceInfoUtil.getAppVersionName(getActivity())));
        // Each Config-backed switch gets its stored state before its listener is attached, so
        // setting the initial state writes nothing back.
        mSwFoodPromotion.setChecked(Config.getInstance().isFoodPromotionEnabled());
        mSwFoodPromotion.setOnCheckedChangeListener((button, checked) -> Config.getInstance().setFoodPromotionEnabled(checked));
        mSwCheckoutQuick.setChecked(Config.getInstance().isCheckoutQuickEnabled());
        mSwCheckoutQuick.setOnCheckedChangeListener((button, checked) -> Config.getInstance().setCheckoutQuickEnabled(checked));

        swAutoPlaceOrder.setChecked(App.getMdbConfig().getLocalSettingModel().isAutoReceipt());
        // A click listener rather than a checked-change one. The tap flips the switch at once,
        // then the request result decides its final state. setChecked from the callbacks fires no
        // click, so no new request follows.
        swAutoPlaceOrder.setOnClickListener(v -> updateLocalSetting());

        svShowSideDishWindow.setChecked(Config.getInstance().isSideDishEnabled());
        svShowSideDishWindow.setOnCheckedChangeListener((button, checked) -> Config.getInstance().setSideDishEnabled(checked));
        swOpenAuto.setChecked(Config.getInstance().isAutoOpenEnabled());
        swOpenAuto.setOnCheckedChangeListener((buttonView, isChecked) -> Config.getInstance().setAutoOpenEnabled(isChecked));
        swMenuShowTwo.setChecked(Config.getInstance().isFoodCategoryTwoLineShows());
        swMenuShowTwo.setOnCheckedChangeListener((buttonView, isChecked) -> Config.getInstance().setFoodCategoryTwoLineShows(isChecked));

        swRecordMemberPayInformation.setChecked(Config.getInstance().isRecordMemberPayInformation());
        swRecordMemberPayInformation.setOnCheckedChangeListener((buttonView, isChecked) -> Config.getInstance().setRecordMemberPayInformation(isChecked));
    }

    // Requests the opposite of the current auto-receipt setting
    private void updateLocalSetting() {
        // The flip is computed from MdbConfig's stored value, not from the switch position. The
        // device-group flag is sent back as stored, "1" for true and "0" for false.
        UpdateLocalSettingUseCase.Params params
                = new UpdateLocalSettingUseCase.Params.Builder()
                .autoReceipt(App.getMdbConfig().getLocalSettingModel().isAutoReceipt() ? "0" : "1")
                .onlyShowThisDeviceGroupInfo(App.getMdbConfig().getLocalSettingModel().isOnlyShowThisDeviceGroupInfo() ? "1" : "0")
                .build();
        mUpdateLocalSettingUseCase.execute(new updateLocalSettingObservable(), params);
    }

    /**
     * Receives the auto-receipt result, which may arrive after the view is destroyed, hence the
     * null checks on the switch.
     */
    private final class updateLocalSettingObservable extends DefaultObserver<LocalSettingModel> {

        @Override
        public void onNext(LocalSettingModel localSettingModel) {
            super.onNext(localSettingModel);
            // The returned model replaces the stored settings before the switch is synced, so the
            // next click flips from this new value.
            App.getMdbConfig().setLocalSettingModel(localSettingModel);
            if (swAutoPlaceOrder != null) {
                swAutoPlaceOrder.setChecked(localSettingModel.isAutoReceipt());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.i(LOG_TAG, "updateLocalSetting Failed->" + e.getMessage());
            if (swAutoPlaceOrder != null) {
                // On failure the switch goes back to the unchanged stored value, undoing the flip
                // the tap made.
                swAutoPlaceOrder.setChecked(App.getMdbConfig().getLocalSettingModel().isAutoReceipt());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }
}
