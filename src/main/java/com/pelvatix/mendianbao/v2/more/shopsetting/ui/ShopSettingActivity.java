/*
 * Shows a shop settings web page in a WebView, under a title bar whose right button closes the
 * screen. onCreate reads which page to open from the intent extras, defaulting to the center page.
 * It then configures the WebView, fills the title bar and creates the presenter, which later calls
 * loadUrl once it has built the address. The activity serves the presenter both as its view and as
 * its Context.
 */
package com.pelvatix.mendianbao.v2.more.shopsetting.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.more.shopsetting.presenter.ShopSettingPresenter;

public class ShopSettingActivity extends BaseActivity implements ShopSettingView,
    HasPresenter<ShopSettingPresenter> {
  /**
   * Values for EXTRA_PAGE; the chosen one is forwarded as the page parameter of the loaded URL.
   */
  public static final String PAGE_CENTER = "setCenter";

  public static final String PAGE_GUIDE = "setGuide";

  public static final String EXTRA_PAGE = "com.pelvatix.mendianbao.v2.more.shopsetting.ShopSettingActivity.extra_page";

  private static final String LOG_TAG = "ShopSettingActivity";

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.btn_right)
  Button mBtnRight;
  @BindView(R.id.wv_shop_setting)
  WebView mWvShopSetting;

  /**
   * Stays PAGE_CENTER when the intent has no extras or no EXTRA_PAGE entry.
   */
  private String mPage = PAGE_CENTER;
  private ShopSettingPresenter mPresenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_shop_setting);

    Bundle bundle = getIntent().getExtras();

    if (bundle != null) {
      mPage = bundle.getString(EXTRA_PAGE, PAGE_CENTER);
    }

    // The WebView is set up before the presenter starts, so the URL it later receives loads with
    // JavaScript and both clients already in place.
    setupWebView();
    initView();
    initPresenter();
  }

  private void initView() {
    mTvTitle.setText(R.string.caption_more_shop_config);

    mBtnRight.setText(R.string.caption_more_shop_setting_close);

    mBtnRight.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    mBtnRight.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.btn_right)
  public void onViewClicked() {
    finish();
  }

  @Override
  public ShopSettingPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void loadUrl(String url) {
    mWvShopSetting.loadUrl(url);
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void setupWebView() {
    WebSettings settings = mWvShopSetting.getSettings();

    mWvShopSetting.setWebChromeClient(new WebChromeClient());
    // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
    // another app.
    mWvShopSetting.setWebViewClient(new WebViewClient());

    settings.setJavaScriptEnabled(true);
  }

  private void initPresenter() {
    // setView comes before init, because the presenter's callbacks call back into this activity.
    mPresenter = new ShopSettingPresenter(mPage);
    mPresenter.setView(this);
    mPresenter.init();
  }

  @Override
  public Context getContext() {
    return this;
  }
}
