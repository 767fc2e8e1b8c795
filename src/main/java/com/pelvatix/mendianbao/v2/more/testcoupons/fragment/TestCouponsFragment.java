/*
 * Hosts the coupon screens as pages of a ViewPager kept in step with a radio-group tab bar.
 * Checking a tab moves the pager, and swiping the pager checks the matching tab. The pages are
 * coupon check and member voucher, plus coupon sending only when the SaaS config flag is set.
 * initTitle hides the send tab under the same flag, so the visible tabs match the pages. Switching
 * tabs calls clean on the other pages, so each page shows empty when the user returns to it.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TestCouponsFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_voucher_container)
    ViewPager voucherContainer;
    @BindView(R.id.rg_voucher_status)
    RadioGroup mRgVoucherStatus;
    @BindView(R.id.rb_member_voucher_send)
    RadioButton rb_member_voucher_send;

    private List<Fragment> mFragments;
    private FragmentAdapter mAdapter;
    private CoupnsVoucherFragment mCoupnsVoucherFragment;
    private MemberVoucherFragment mMemberVoucherFragment;
    private CoupnsSendFragment mCoupnsSendFragment;

    public static TestCouponsFragment newInstance() {
        return new TestCouponsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_test_coupons, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {

        initTitle();
        initPager();

    }

    private void initTitle() {
        // The title and the send tab's visibility follow the same isSaas flag that decides whether
        // initPager adds the send page.
        if (App.getMdbConfig().isSaas()) {
            tvTitle.setText(R.string.caption_more_test_coupons_and_send_coupons);
            rb_member_voucher_send.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(R.string.caption_more_check_coupons);
            rb_member_voucher_send.setVisibility(View.GONE);
        }
    }

    private void initPager() {
        mRgVoucherStatus.setOnCheckedChangeListener(new OnTabSelectListener());
        mCoupnsVoucherFragment = CoupnsVoucherFragment.newInstance();
        mMemberVoucherFragment = MemberVoucherFragment.newInstance();
        mCoupnsSendFragment = CoupnsSendFragment.newInstance();

        // List order is the page index that both listeners rely on: 0 coupon check, 1 member
        // voucher, 2 send.
        mFragments = new ArrayList<>(3);

        mFragments.add(mCoupnsVoucherFragment);
        mFragments.add(mMemberVoucherFragment);
        // Without SaaS, the send fragment is still created but never paged, so the pager has 2
        // pages.
        if (App.getMdbConfig().isSaas()) mFragments.add(mCoupnsSendFragment);

        mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        voucherContainer.setAdapter(mAdapter);
        // Keeps one page on each side of the current one alive.
        voucherContainer.setOffscreenPageLimit(1);
        voucherContainer.addOnPageChangeListener(new OnPageChangeListener());
    }

    /**
     * Serves pages by position from the list it was given; it holds that same list, not a copy.
     */
    private static class FragmentAdapter extends FragmentPagerAdapter {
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

    private class OnTabSelectListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // Example: checking rb_member_voucher_coupons cleans the coupon check page and the
            // send page, then shows page 1.
            switch (checkedId) {
                case R.id.rb_voucher_coupons:
                    mMemberVoucherFragment.clean();
                    voucherContainer.setCurrentItem(0);
                    if (mCoupnsSendFragment != null)
                        mCoupnsSendFragment.clean();
                    break;
                case R.id.rb_member_voucher_coupons:
                    mCoupnsVoucherFragment.clean();
                    if (mCoupnsSendFragment != null)
                        mCoupnsSendFragment.clean();
                    voucherContainer.setCurrentItem(1);
                    break;
                case R.id.rb_member_voucher_send:
                    voucherContainer.setCurrentItem(2);
                    mCoupnsVoucherFragment.clean();
                    mMemberVoucherFragment.clean();
                    break;
            }

        }
    }

    /**
     * Works in the reverse direction: a swipe checks the tab for the new page. A check that
     * changes the selection fires OnTabSelectListener, which sets the same page again and cleans
     * the other pages.
     */
    private class OnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mRgVoucherStatus.check(R.id.rb_voucher_coupons);
                    break;
                case 1:
                    mRgVoucherStatus.check(R.id.rb_member_voucher_coupons);
                    break;
                case 2:
                    mRgVoucherStatus.check(R.id.rb_member_voucher_send);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
