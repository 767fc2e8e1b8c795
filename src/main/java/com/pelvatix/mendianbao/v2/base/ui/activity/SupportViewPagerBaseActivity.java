/*
 * Base screen with a header and a tab strip over a swipeable pager. onCreate sets the shared
 * layout and reads an optional title from the launching intent. It sets up the header as the list
 * screen does, with back closing the screen and the cart hidden. It then attaches the subclass's
 * adapter to the pager and links the tabs to it. Without an adapter, the pager and tab strip stay
 * empty.
 */
package com.pelvatix.mendianbao.v2.base.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragmentAdapter;

import java.util.List;

/**
 * 支持ViewPager
 */
public abstract class SupportViewPagerBaseActivity extends BaseActivity {

  private static final String TAG = SupportViewPagerBaseActivity.class.getSimpleName();
  public static final String BUNDLE_KEY_TITLE = "bundle_title";

  @BindView(R.id.tv_emenu_header_title)
  TextView mTitleTextView;

  @BindView(R.id.btn_emenu_header_back)
  ImageButton mBackImageButton;

  @BindView(R.id.btn_emenu_header_cart)
  ImageButton mCartImageButton;

  @BindView(R.id.content)
  View mContent;

  @BindView(R.id.tablayout)
  TabLayout mTabLayout;

  @BindView(R.id.viewpager)
  ViewPager mViewPager;

  protected String mTitle;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_support_viewpager);

    // The title must be loaded before initView puts it in the header.
    loadBundle();
    initView();
  }

  /**
   * 加载从上个Activity传过来的数据
   */
  private void loadBundle() {
    if (null != getIntent() && null != getIntent().getExtras()) {
      mTitle=getIntent().getExtras().getString(BUNDLE_KEY_TITLE);
    }
  }

  /**
   * 初始化视图
   */
  private void initView() {
    initTitle();
    initViewPager();
  }

  private void initTitle() {
    // A null or empty title keeps the layout's default header text.
    if (!TextUtils.isEmpty(mTitle)) {
      mTitleTextView.setText(mTitle);
    }

    mBackImageButton.setOnClickListener(v -> finish());
    mCartImageButton.setVisibility(View.GONE);
  }

  private void initViewPager() {
    // The adapter method runs twice, and the pager receives the result of the second call.
    if (getViewPagerAdapter() != null) {
      mViewPager.setAdapter(getViewPagerAdapter());
      // This runs after setAdapter so the tab strip builds one tab per page from the adapter's
      // page titles and follows page changes.
      mTabLayout.setupWithViewPager(mViewPager);
    }
  }

  protected abstract List<Pair<String, Integer>> getTableList();

  protected abstract BaseFragmentAdapter getViewPagerAdapter();
}
