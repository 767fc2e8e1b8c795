/*
 * Builds a read-only panel of store details: store name and ID, employee name, device key, today's
 * date, shift, server address and app version. The constructor inflates the layout into this
 * FrameLayout, looks up each TextView, loads the placeholder text, then calls init, which reads
 * everything once from App's MdbConfig. Each line is a localized caption format string filled with
 * one value, and the placeholder stands in for missing data. A null or empty device key also gets
 * the placeholder, and a cloud config shows a cloud caption instead of the server address. Nothing
 * refreshes the texts later, so they reflect the configuration at construction time.
 */
package com.pelvatix.mendianbao.v2.login.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 门店信息组件
 */
public class ShopInfoTile extends FrameLayout {

    private static final String LOG_TAG = ShopInfoTile.class.getSimpleName();

    /**
     * Formats the business date as four-digit year, month and day separated by slashes, in the
     * device's default locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    /**
     * Placeholder for any missing value; it must be loaded before init runs, because init fills
     * captions with it.
     */
    private final String mEmpty;

    private TextView mTvShopName;
    private TextView mTvShopId;
    private TextView mTvPersonnel;
    private TextView mTvDeviceId;
    private TextView mTvBusinessDate;
    private TextView mTvShift;
    private TextView mTvServerAddress;
    private TextView mTvSoftwareVersion;

    public ShopInfoTile(Context context) {
        this(context, null);
    }


    public ShopInfoTile(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated children are added to this tile and the
        // returned view is the tile itself, so the lookups below search this tile's children.
        View view = inflater.inflate(R.layout.view_shop_info_tile, this, true);

        mTvShopName = view.findViewById(R.id.tv_shop_name);
        mTvShopId = view.findViewById(R.id.tv_shop_id);
        mTvDeviceId = view.findViewById(R.id.tv_device_id);
        mTvBusinessDate = view.findViewById(R.id.tv_business_date);
        mTvPersonnel = view.findViewById(R.id.tv_personnel);
        mTvShift = view.findViewById(R.id.tv_shift);
        mTvServerAddress = view.findViewById(R.id.tv_server_address);
        mTvSoftwareVersion = view.findViewById(R.id.tv_software_version);

        mEmpty = getResources().getString(R.string.caption_guide_info_tile_empty);

        // init comes last because it needs every TextView and mEmpty already assigned.
        init();
    }

    /**
     * 初始化门店信息组件
     */
    private void init() {
        // If the MDB service isn't ready or there is no config, every TextView keeps the text the
        // layout gives it, and no placeholders are applied.
        if (!App.isMdbServiceReady() || App.getMdbConfig() == null) {
            return;
        }

        MdbConfig mdbConfig = App.getMdbConfig();
        ShopInfoModel shopInfoModel = mdbConfig.getShopInfo();
        UserModel userModel = mdbConfig.getUser();

        // 门店名称
        if (shopInfoModel != null) {
            mTvShopName.setText(String.format(
                    getResources().getString(R.string.caption_guide_shop_name),
                    shopInfoModel.getShopName()));
            // 门店ID
            mTvShopId.setText(String.format(
                    getResources().getString(R.string.caption_guide_shop_id),
                    shopInfoModel.getShopId()));
        } else {
            // Without shop info, both the name and the ID captions use the placeholder.
            mTvShopName.setText(String.format(
                    getResources().getString(R.string.caption_guide_shop_name),
                    mEmpty));
            mTvShopId.setText(String.format(
                    getResources().getString(R.string.caption_guide_shop_id),
                    mEmpty));
        }

        // A null user gives the placeholder instead of the employee name.
        if (userModel != null) {
            // 用户名
            mTvPersonnel.setText(String.format(
                    getResources().getString(R.string.caption_guide_rule),
                    userModel.getEmpName()));
        } else {
            mTvPersonnel.setText(String.format(
                    getResources().getString(R.string.caption_guide_rule),
                    mEmpty));
        }

        // 设备号
        mTvDeviceId.setText(String.format(
                getResources().getString(R.string.caption_guide_device_id),
                TextUtils.isEmpty(mdbConfig.getDeviceKey()) ? mEmpty : mdbConfig.getDeviceKey()));

        // 营业日期
        Date date = Calendar.getInstance().getTime();
        // The business date is the device's current date at construction, not a date taken from
        // the config.
        mTvBusinessDate.setText(String.format(
                getResources().getString(R.string.caption_guide_date),
                DATE_FORMAT.format(date)));


        // The shift line always shows the placeholder; no shift value is read here.
        mTvShift.setText(String.format(
                getResources().getString(R.string.caption_guide_shifts),
                mEmpty));

        // 服务器地址
        mTvServerAddress.setText(String.format(
                getResources().getString(R.string.caption_guide_service),
                mdbConfig.isCloud() ?
                        getResources().getString(R.string.caption_guide_info_tile_cloud) :
                        mdbConfig.getServer()));

        // The version shown is the fixed literal passed here, not a value read from the package
        // info.
        mTvSoftwareVersion.setText(String.format(
                getResources().getString(R.string.caption_guide_version),
                "1.7.32"));

    }
}
