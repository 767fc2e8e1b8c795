/*
 * Base screen that shows a header over one list fragment. onCreate sets the shared layout and
 * reads an optional title from the launching intent. It then wires the header: the title text, a
 * back button that closes the screen, and a hidden cart button. Last, it places the fragment
 * supplied by the subclass into the content container. The header fields are filled by
 * SupportRecyclerViewBaseActivity_ViewBinding, so the layout must contain all three header ids.
 */
package com.pelvatix.mendianbao.v2.base.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.SupportRecyclerViewBaseFragment;

/**
 * 支持RecyclerView
 */
public abstract class SupportRecyclerViewBaseActivity extends BaseActivity {

  private static final String TAG = SupportRecyclerViewBaseActivity.class.getSimpleName();
  /**
   * Intent extra key read by loadBundle; the launching screen puts the title under it.
   */
  public static final String BUNDLE_KEY_TITLE = "bundle_title";

  @BindView(R.id.tv_emenu_header_title)
  TextView mTitleTextView;

  @BindView(R.id.btn_emenu_header_back)
  ImageButton mBackImageButton;

  @BindView(R.id.btn_emenu_header_cart)
  ImageButton mCartImageButton;

  protected String mTitle;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_support_recycler);

    // The title must be read before initView copies it into the header.
    loadBundle();
    initView();

    // The subclass method is called twice: the null test uses the first result and the fragment
    // added is the one from the second call, so it should give the same non-null answer each time.
    if (getNeedSupportRecyclerViewBaseFragment() != null) {
      addFragmentToContent(getNeedSupportRecyclerViewBaseFragment());
    }
  }

  /**
   * 加载从上个Activity传过来的数据
   */
  private void loadBundle() {
    if (null != getIntent() && null != getIntent().getExtras()) {
      // getString gives null when the key is absent, which initTitle treats like an empty title.
      mTitle=getIntent().getExtras().getString(BUNDLE_KEY_TITLE);
    }
  }

  /**
   * 初始化视图
   */
  private void initView() {
    initTitle();
  }

  private void initTitle() {
    // A null or empty title keeps whatever text the layout gives the header.
    if (!TextUtils.isEmpty(mTitle)) {
      mTitleTextView.setText(mTitle);
    }

    mBackImageButton.setOnClickListener(v -> finish());
    mCartImageButton.setVisibility(View.GONE);
  }

  /**
   * 通过子类提供的fragment，添加到activity的内容区域
   *
   * @param fragment 需要的fragment
   */
  private void addFragmentToContent(@NonNull SupportRecyclerViewBaseFragment fragment) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // replace removes any fragment already in R.id.content and tags the new one with its class's
    // simple name; commit only schedules the change, so the fragment is attached later on the main
    // thread.
    transaction.replace(R.id.content, fragment, fragment.getClass().getSimpleName());
    transaction.commit();
  }

  /**
   * 子类需提供的fragment
   */
  protected abstract SupportRecyclerViewBaseFragment getNeedSupportRecyclerViewBaseFragment();
}
