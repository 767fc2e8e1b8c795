/*
 * Launch screen that decides where the app goes next. It drops duplicate launcher starts, asks on
 * Android M and later for camera, location and storage permissions, shows branch branding, then
 * runs a version check against the shop API. Whether an update is declined or the check fails, it
 * then opens the login screen when a usable cloud or local service is configured, or the service
 * setup screen otherwise, and finishes itself.
 */
package com.pelvatix.mendianbao.v2.base.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi.CheckVersionUseCaseV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.CheckVersionModelV2;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionParamsV2;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepositoryImpl;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.UpdateDialog;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.mendianbao.v2.misc.BranchUtil;
import com.pelvatix.mendianbao.v2.misc.LocalLanguageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {

    private static final String LOG_TAG = MainActivity.class.getSimpleName();
    private Handler mHandler = new Handler();

    /**
     * Request code for the runtime permission request; results arriving with other codes still
     * continue startup.
     */
    private static final int REQUEST_PERMISSION = 1001;

    private static final int CAN_DRAW_OVERLAYS_PRESSMISSON = 1002;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_branch_name)
    TextView tvBranchName;

    private CheckVersionUseCaseV2 mCheckVersionUseCase;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is not the task root and was started by a launcher MAIN intent, the
        // app's task already exists, so finishing here returns the user to it instead of
        // restarting the flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                        Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Log.v(LOG_TAG, "onCreate(): BuildConfig.DEBUG = false");
        ShopApiRepositoryImpl shopApiRepository = new ShopApiRepositoryImpl();
        // The use case is created before permission handling because checkUpdate can run at once
        // from requestPermission.
        mCheckVersionUseCase = new CheckVersionUseCaseV2(new JobExecutor(), UiThread.getInstance(), shopApiRepository);

        // Below API 23 permissions are granted at install, so startup continues immediately. From
        // API 23 it continues either here, when all permissions are already granted, or in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission();
        } else {
            initBranch();
            checkUpdate();
        }
    }

    private void initBranch() {
        // Custom branch data replaces the splash logo and name; the background is cleared so only
        // the branch bitmap shows.
        if(BranchUtil.isInitBranchData()){
            ivLogo.setBackground(null);
            ivLogo.setImageBitmap(BranchUtil.getLogoBitmap());
            tvBranchName.setText(BranchUtil.getBranchName());
        }else{
            ivLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_splash_screen_logo));
            tvBranchName.setText(R.string.caption_company_info);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The use case is null when onCreate finished early for a duplicate launch.
        if (mCheckVersionUseCase != null) {
            mCheckVersionUseCase.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            Log.v(LOG_TAG, "onRequestPermissionsResult(): "
                    + "Permissions = " + Arrays.toString(permissions)
                    + ", grantResults = " + Arrays.toString(grantResults));

        }
        // Startup continues whatever the user granted or denied, so denied permissions do not
        // block the flow.
        initBranch();
        checkUpdate();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void requestPermission() {
        if (checkPermission()) {
            initBranch();
            checkUpdate();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkPermission() {
        int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
        int coarseLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int readStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Log.v(LOG_TAG, "checkPermission(): "
                + "CAMERA = " + cameraPermission
                + ", ACCESS_COARSE_LOCATION = " + coarseLocationPermission
                + ", ACCESS_FINE_LOCATION = " + fineLocationPermission);
        List<String> permission = new ArrayList<>();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.CAMERA);
        }
        if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permission.isEmpty()) {
            requestPermissions(permission.toArray(new String[permission.size()]), REQUEST_PERMISSION);
            return false;
        }
        return true;
    }

    private void checkUpdate() {
        CheckVersionParamsV2.Builder builder = new CheckVersionParamsV2.Builder();
        // Defaults sent when no shop parameters are saved; saved shop and group ids replace the
        // last two. The same version string is passed to needUpdate below.
        builder.clientType("550").versionNo("1.7.32").shopID("1").groupId("0");
        MdbConfig mdbConfig = App.loadConfig();
        if (mdbConfig != null) {
            ShopParamModel shopParamModel = mdbConfig.getShopParam();
            if (shopParamModel != null) {
                builder.shopID(shopParamModel.getShopId()).groupId(shopParamModel.getGroupId());
            }
        }
        mCheckVersionUseCase.execute(new CheckVersionObserver(), builder.build());
    }

    /**
     * Continues startup after the version check. An offered update finishes the screen on install
     * or moves on when cancelled, and an error also moves on, so a failed check does not stop the
     * app from starting.
     */
    private class CheckVersionObserver extends DefaultObserver<CheckVersionModelV2> {
        @Override
        public void onNext(CheckVersionModelV2 checkVersionModelV2) {
            super.onNext(checkVersionModelV2);
            if (checkVersionModelV2.needUpdate("1.7.32")) {
                UpdateDialog updateDialog = new UpdateDialog(MainActivity.this, checkVersionModelV2);
                updateDialog.setOnUpdateResultListener(new UpdateDialog.OnUpdateResultListener() {
                    @Override
                    public void onInstall() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        loadNext();
                    }
                });
                updateDialog.show();
            } else {
                loadNext();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            loadNext();
        }
    }

    private void loadNext() {
        // Cloud mode needs a device token and local mode needs a server address before login is
        // shown. For example, isCloud() true with an empty token, or a service that is not ready,
        // leads to service setup. Each target is posted 100 ms later on the handler created with
        // the activity.
        boolean serviceReady = App.isMdbServiceReady();
        Log.v(LOG_TAG, "onCreate(): serviceReady = " + serviceReady);
        if (serviceReady) {
            final MdbConfig mdbConfig = App.getMdbConfig();
            if (mdbConfig.isCloud() && !TextUtils.isEmpty(mdbConfig.getDeviceToken())) {
                mHandler.postDelayed(this::showUserLogin, 100);
            } else if (!mdbConfig.isCloud() && !TextUtils.isEmpty(mdbConfig.getServer())) {
                mHandler.postDelayed(this::showUserLogin, 100);
            } else {
                mHandler.postDelayed(this::showServiceSetup, 100);
            }
        } else {
            mHandler.postDelayed(this::showServiceSetup, 100);
        }
    }

    private void showServiceSetup() {
        startActivity(new Intent(this, ServiceSetupActivity.class));
        // Finishing removes the launch screen from the back stack, so back from the next screen
        // does not return here.
        finish();
    }

    private void showUserLogin() {
        // The saved shop language is applied before the login screen starts.
        initLanguage();
        startActivity(new Intent(this, UserLoginActivity.class));
        finish();
    }

    /**
     * Switches to the shop language at the saved index only when a service exists, languages are
     * listed, locale support is reported and the index is set. For example, with two languages,
     * index 1 switches to the second, while a stale index 2 is reset to -1 and nothing switches.
     */
    private void initLanguage() {
        if (App.getMdbService() != null) {
            ShopLanguageBundleModel shopLanguageBundleModel = App.getMdbConfig().getLanguage();
            if (shopLanguageBundleModel != null
                    && !shopLanguageBundleModel.getShopLangs().isEmpty()
                    && LocalLanguageUtil.hasSupportLanguageLocale()
                    && App.getMdbConfig().getLangIndex() != -1) {
                if (App.getMdbConfig().getLangIndex() >= shopLanguageBundleModel.getShopLangs().size()) {
                    App.getMdbConfig().setLangIndex(-1);
                } else {
                    switchLanguage(shopLanguageBundleModel.getShopLangs().get(App.getMdbConfig().getLangIndex()).getLangValue());
                }
            }
        }
    }
}
