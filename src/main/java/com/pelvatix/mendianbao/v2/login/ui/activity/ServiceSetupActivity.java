/*
 * Hosts the service setup screen. A radio group picks one of three setup fragments (cloud, SaaS,
 * Hpos), and the chosen one is shown in a single container. The fragments are created once in
 * onCreate and swapped in with replace whenever the checked button changes. Each fragment reports
 * success through its listener callback, and all three take the same path: save the app config,
 * open user login and finish this activity. The EXTRA_SAAS_ONLY intent flag makes the screen start
 * on the SaaS page and disables the cloud choice.
 */
package com.pelvatix.mendianbao.v2.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.login.ui.fragment.CloudSetupFragment;
import com.pelvatix.mendianbao.v2.login.ui.fragment.HposSetupFragment;
import com.pelvatix.mendianbao.v2.login.ui.fragment.SaasSetupFragment;
import com.pelvatix.mendianbao.v2.misc.BranchUtil;

/**
 * 系统登录设置入口UI
 */

public class ServiceSetupActivity extends BaseActivity implements
        CloudSetupFragment.OnCloudSetupListener,
        SaasSetupFragment.OnSaasSetupListener,
        HposSetupFragment.OnHposSetupListener {
    private static final String LOG_TAG = ServiceSetupActivity.class.getSimpleName();

    /**
     * Boolean intent extra; when true, the screen opens on SaaS setup and cloud setup can't be
     * chosen.
     */
    public static final String EXTRA_SAAS_ONLY = "extra_saas_only";

    @BindView(R.id.rg_service_select)
    RadioGroup mRgServiceSelect;

    @BindView(R.id.rb_service_setup_cloud)
    RadioButton mRbCloud;

    @BindView(R.id.rb_service_setup_saas)
    RadioButton mRbSaas;

    @BindView(R.id.rb_service_setup_hpos)
    RadioButton mRbHpos;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_software_version)
    TextView tvSoftwareVersion;

    /**
     * False unless the starting intent carries EXTRA_SAAS_ONLY set to true.
     */
    private boolean mSaasOnly;

    private CloudSetupFragment mCloudSetupFragment;

    private HposSetupFragment mHposSetupFragment;

    private SaasSetupFragment mSaasSetupFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_setup);
        ButterKnife.bind(this);
        initBranchLogo();
        String appVersion = String.format(getResources().getString(R.string.caption_guide_version), "1.7.32");
        tvSoftwareVersion.setText(appVersion);

        // One instance per kind, reused on every switch, so a page keeps the same fragment object
        // across tab changes.
        mCloudSetupFragment = CloudSetupFragment.newInstance();
        mSaasSetupFragment = SaasSetupFragment.newInstance();
        mHposSetupFragment = HposSetupFragment.newInstance();

        // mSaasOnly must be read before init, because init uses it to pick the first checked
        // button.
        if (getIntent() != null) {
            mSaasOnly = getIntent().getBooleanExtra(EXTRA_SAAS_ONLY, false);
        }

        init();
    }

    private void init() {
        // The listener is set before the initial setChecked below, so that first check fires it
        // and puts the first fragment in the container.
        mRgServiceSelect.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            Log.v(LOG_TAG, "onCheckedChanged(): checkedId = " + checkedId);

            switch (checkedId) {
                case R.id.rb_service_setup_cloud:
                    switchCloudSetup();
                    break;
                case R.id.rb_service_setup_hpos:
                    switchHposSetup();
                    break;
                case R.id.rb_service_setup_saas:
                    switchSaasSetup();
                    break;
                default:
                    break;
            }
        });

        if (mSaasOnly) {
            mRbSaas.setChecked(true);
            // Only cloud is disabled; Hpos stays selectable in SaaS-only mode.
            mRbCloud.setEnabled(false);
        } else {
            mRbCloud.setChecked(true);
        }
    }

    @Override public void onCloudSetup() {
        navigateUserLogin();
    }

    @Override public void onSaasSetup() {
        navigateUserLogin();
    }

    @Override public void onHposSetup() {
        navigateUserLogin();
    }

    private void switchCloudSetup() {
        hideKeyboard();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace removes whatever fragment fl_container holds and adds this one; commit schedules
        // the change rather than running it at once.
        fragmentTransaction.replace(R.id.fl_container, mCloudSetupFragment);

        fragmentTransaction.commit();
    }

    private void switchSaasSetup() {
        hideKeyboard();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.fl_container, mSaasSetupFragment);

        fragmentTransaction.commit();
    }

    private void switchHposSetup() {
        hideKeyboard();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.fl_container, mHposSetupFragment);

        fragmentTransaction.commit();
    }

    private void navigateUserLogin() {
        // The config is saved before leaving so that user login starts from the settings just
        // made. Finishing keeps this screen out of the back stack.
        saveConfig();

        Intent intent = new Intent(this, UserLoginActivity.class);
        startActivity(intent);

        this.finish();
    }

    private void navigateGuide() {
        saveConfig();

        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);

        this.finish();
    }

    private void saveConfig() {
        App.saveConfig();
    }

    private void initBranchLogo() {
        // When branch data is loaded, the default background is cleared and the branch bitmap is
        // shown; otherwise the layout's own logo stays.
        if (BranchUtil.isInitBranchData()) {
            ivLogo.setBackground(null);
            ivLogo.setImageBitmap(BranchUtil.getLogoBitmap());
        }
    }
}
