/*
 * Hosts the sold-out settings screen, made of a ViewPager with three child pages (sold out, not
 * sold out and ingredient sold out), a RadioGroup of tabs kept in step with the pager, a bottom
 * bar of batch buttons that changes with the page, and a search entry. SoldOutConfigPresenter
 * fetches the categorized data, and renderData pushes it into all three pages. The pages request a
 * refetch through updateSoldOutDataSource, since this fragment is their SoldOutDataSource. Each
 * batch button first shows a confirmation dialog and then calls the matching page. init sets up
 * the pager before it creates the presenter, so any presenter callback finds the page fields
 * already set.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.more.soldout.presenter.SoldOutConfigPresenter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.SoldOutConfigView;
import com.pelvatix.mendianbao.v2.more.soldout.ui.activity.SoldOutSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 沽清设置页.
 */

public class SoldOutConfigFragment extends BaseFragment implements SoldOutConfigView, HasPresenter<SoldOutConfigPresenter>, SoldOutDataSource {

    public static SoldOutConfigFragment newInstance() {
        return new SoldOutConfigFragment();
    }

    /**
     * This request code links the search screen's result back to onActivityResult.
     */
    private static final int REQUEST_SEARCH = 10000;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rg_soldout_status)
    RadioGroup mRgSoldoutStatus;

    @BindView(R.id.fl_batch_operating_in_sold_out)
    FrameLayout mLlBatchOperatingInSoldOut;

    @BindView(R.id.ll_batch_operating_ingredient)
    LinearLayout mLlBatchOperatingIngredient;

    @BindView(R.id.fl_batch_operating)
    FrameLayout mFlBatchOperating;

    @BindView(R.id.vp_soldout_container)
    ViewPager mVpSoldOutContainer;

    private FragmentAdapter mAdapter;

    /**
     * True while onPageSelected is checking a tab, so the tab listener ignores a change it caused
     * itself instead of moving the pager again.
     */
    private boolean mUpdatingCheckedState;

    private List<Fragment> mFragments;
    private InSoldOutFragment mInSoldOutFragment;
    private NoSoldOutFragment mNoSoldOutFragment;
    private IngredientSoldOutFragment mIngredientSoldOutFragment;

    private SoldOutConfigPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_sold_out_config, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen triggers a refetch; a cancel or any
        // other request code leaves the data as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SEARCH) {
            mPresenter.fetchCategorizedSoldOutFoodLst();
        }
    }

    @OnClick(R.id.fl_search)
    void onSearchClick(View clicked) {
        startActivityForResult(new Intent(getActivity(), SoldOutSearchActivity.class), REQUEST_SEARCH);
    }

    @OnClick(R.id.btn_batch_cancel_in_soldout)
    void onMultiCancelInSoldOutClick(View clicked) {
        // The batch cancel runs only after the user confirms. The dialog is dismissed first, and
        // then the in-sold-out page carries out its batch cancel.
        showNoticeMessage(getString(R.string.caption_more_soldout_operating),
                getString(R.string.msg_more_soldout_if_multi_cancel_soldout), dialog -> {
                    dialog.dismiss();
                    mInSoldOutFragment.onMultiCancelSoldOut();
                });
    }

    @OnClick(R.id.btn_batch_cancel_ingredient_soldout)
    void onMultiCancelIngredientSoldOutClick(View clicked) {
        showNoticeMessage(getString(R.string.caption_more_soldout_operating),
                getString(R.string.msg_more_soldout_if_multi_cancel_soldout), dialog -> {
                    dialog.dismiss();
                    // The same confirmation step as above, except that the ingredient page runs
                    // the batch cancel.
                    mIngredientSoldOutFragment.onMultiCancelSoldOut();
                });
    }

    @OnClick(R.id.btn_batch_set_soldout)
    void onMultiSetSoldOutClick(View clicked) {
        showNoticeMessage(getString(R.string.caption_more_soldout_operating),
                getString(R.string.msg_more_soldout_if_multi_set_soldout), dialog -> {
                    dialog.dismiss();
                    // The ingredient page also handles the batch set-sold-out, not the
                    // not-sold-out page.
                    mIngredientSoldOutFragment.onMultiSetSoldOut();
                });
    }

    @Override
    public void updateSoldOutDataSource() {
        // Any child page can call this through SoldOutDataSource. It runs the same full
        // categorized fetch that is used after a search and whenever the first page is selected.
        mPresenter.fetchCategorizedSoldOutFoodLst();
    }

    @Override
    public void renderIngredientFoodsData(List<FoodModel> list) {
        mIngredientSoldOutFragment.setFoodsData(list);
    }

    @Override
    public SoldOutConfigPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void renderData(SoldOutSettingModel settingModel) {
        // All three pages are updated together. The sold-out and not-sold-out pages each get their
        // own list plus the shared bundle, while the ingredient page gets only the bundle. A page
        // can accept data only once its view exists, and the offscreen limit of 2 keeps all three
        // views created after layout.
        mInSoldOutFragment.update(settingModel.getInSoldOutLst(), settingModel.getSoldOutBundleModel());
        mNoSoldOutFragment.update(settingModel.getNoSoldOutLst(), settingModel.getSoldOutBundleModel());
        mIngredientSoldOutFragment.update(settingModel.getSoldOutBundleModel());
    }

    private void init() {
        initTitle();
        initPager();
        initBottomOperating();
        initPresenter();
    }

    private void initTitle() {
        mTvTitle.setText(R.string.caption_more_sold_out_config);
    }

    private void initPager() {
        mRgSoldoutStatus.setOnCheckedChangeListener(new OnTabSelectListener());

        // Pages the child fragment manager restored are reused, so the fields point at the shown pages.
        Fragment page = findRestoredPage(0);
        mInSoldOutFragment = page instanceof InSoldOutFragment ? (InSoldOutFragment) page : InSoldOutFragment.newInstance();
        // NoSoldOutFragment clears its data source in onDestroyView, so each page is handed this
        // fragment again every time this view is created, whether the page was restored or is new.
        mInSoldOutFragment.setDataSource(this);
        page = findRestoredPage(1);
        mNoSoldOutFragment = page instanceof NoSoldOutFragment ? (NoSoldOutFragment) page : NoSoldOutFragment.newInstance();
        mNoSoldOutFragment.setDataSource(this);
        page = findRestoredPage(2);
        mIngredientSoldOutFragment = page instanceof IngredientSoldOutFragment ? (IngredientSoldOutFragment) page : IngredientSoldOutFragment.newInstance();
        mIngredientSoldOutFragment.setDataSource(this);

        // The order of this list fixes the page positions 0, 1 and 2 that the tabs,
        // findRestoredPage and setBatchOperatingVisibility rely on.
        mFragments = new ArrayList<>(3);
        mFragments.add(mInSoldOutFragment);
        mFragments.add(mNoSoldOutFragment);
        mFragments.add(mIngredientSoldOutFragment);

        mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        mVpSoldOutContainer.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page's fragment and view alive, so switching
        // tabs never recreates them.
        mVpSoldOutContainer.setOffscreenPageLimit(2);
        // The listener is added after setAdapter, so the first page shown does not pass through
        // onPageSelected; initBottomOperating sets the bar for that page instead.
        mVpSoldOutContainer.addOnPageChangeListener(new OnPageChangeListener());
    }

    private Fragment findRestoredPage(int position) {
        // Matches the tag that FragmentPagerAdapter gives each page. The tag is built from the
        // pager's view id and the item id, and the item id equals the position because getItemId
        // is not overridden. The lookup returns null on a fresh start.
        return getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + mVpSoldOutContainer.getId() + ":" + position);
    }

    private void initBottomOperating() {
        // Index 0 matches the page that the pager shows first.
        setBatchOperatingVisibility(0);
    }

    private void initPresenter() {
        mPresenter = new SoldOutConfigPresenter();
        mPresenter.setView(this);
        // The presenter is created last, so its callbacks find the pager, the pages and the bottom
        // bar already set up.
        mPresenter.init();
    }

    /**
     * For example, index 0 shows the outer bar with the in-sold-out cancel button, index 1 hides
     * the outer bar completely, and index 2 shows the outer bar with the ingredient buttons. Any
     * other index shows the outer bar with both inner groups hidden.
     */
    private void setBatchOperatingVisibility(int currentIndex) {
        mLlBatchOperatingInSoldOut.setVisibility(currentIndex == 0? View.VISIBLE : View.GONE);
        mFlBatchOperating.setVisibility(currentIndex == 1? View.GONE : View.VISIBLE);
        mLlBatchOperatingIngredient.setVisibility(currentIndex == 2? View.VISIBLE : View.GONE);
    }

    /**
     * Only a positive button is set. The batch handlers dismiss the dialog inside the listener
     * before they act.
     */
    public void showNoticeMessage(String title, String message, MessageDialog.OnClickListener listener) {
        new MessageDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(listener)
                .show();
    }

    private static final String LOG_TAG = "SoldOutConfigFragment";

    private class OnTabSelectListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // Skips changes made by onPageSelected, which would otherwise call setCurrentItem for
            // the page that is already selected.
            if (mUpdatingCheckedState) {
                return;
            }
            // Each tab id maps to one page position, and an unknown id leaves the pager where it
            // is.
            switch (checkedId) {
                case R.id.rb_in_soldout:
                    mVpSoldOutContainer.setCurrentItem(0);
                    break;
                case R.id.rb_no_soldout:
                    mVpSoldOutContainer.setCurrentItem(1);
                    break;
                case R.id.rb_ingredient_soldout:
                    mVpSoldOutContainer.setCurrentItem(2);
                default:
                    break;
            }
        }
    }

    private class OnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Raised before check() because RadioGroup.check calls the tab listener synchronously,
            // and lowered right after.
            mUpdatingCheckedState = true;
            switch(position) {
                case 0:
                    mRgSoldoutStatus.check(R.id.rb_in_soldout);
                    // Selecting the first page refetches the data, so the sold-out list reflects
                    // changes made on the other pages.
                    mPresenter.fetchCategorizedSoldOutFoodLst();
                    break;
                case 1:
                    mRgSoldoutStatus.check(R.id.rb_no_soldout);
                    break;
                case 2:
                    mRgSoldoutStatus.check(R.id.rb_ingredient_soldout);
                default:
                    break;
            }
            mUpdatingCheckedState = false;
            // The bottom bar follows the page whether the user reached it by swiping or by tapping
            // a tab.
            setBatchOperatingVisibility(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private static class FragmentAdapter extends FragmentPagerAdapter {

        /**
         * The same list built in initPager, so item positions are its indexes.
         */
        private List<Fragment> mFragments;

        FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
