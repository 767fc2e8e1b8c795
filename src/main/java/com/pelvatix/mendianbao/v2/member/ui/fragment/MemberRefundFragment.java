/*
 * Shows a member card's online refund records under two tabs chosen by a radio group. Each tab is
 * its own MemberRefundOnlineFragment, built once from the card model with type 0 or 1. The model
 * comes from the "model" argument that newInstance sets. onActivityCreated builds both children
 * and shows the first tab, and after that the radio listener swaps the child in the view_container
 * area.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;

public class MemberRefundFragment extends BaseFragment {

    @BindView(R.id.rg_refund_online)
    RadioGroup rgOnLine;

    private MemberCardDetailModel cardDetailModel;

    private Fragment currentFragment;
    /**
     * Child built with type 0, shown while rb_refund is checked.
     */
    private MemberRefundOnlineFragment refundFragment;
    /**
     * Child built with type 1, shown for any other checked button.
     */
    private MemberRefundOnlineFragment refundedFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // With no arguments cardDetailModel stays null, and both children are then built with
            // a null model.
            Bundle arg = getArguments();
            if (null != arg) {
                cardDetailModel = (MemberCardDetailModel) arg.getSerializable("model");

            }
        } catch (Exception ex) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_member_refund_online, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: the children must exist before the listener can pass them to
        // naviToFragment.
        initView();
        initListener();

    }

    private void initView() {
        refundFragment = MemberRefundOnlineFragment.newInstance(cardDetailModel, 0);
        refundedFragment = MemberRefundOnlineFragment.newInstance(cardDetailModel, 1);

        naviToFragment(MEMBER_REFUND_TAG, refundFragment);
    }

    private void initListener() {
        // Any checked id other than rb_refund selects the second tab.
        rgOnLine.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_refund) {
                naviToFragment(MEMBER_REFUND_TAG, refundFragment);
            } else {
                naviToFragment(MEMBER_REFUNDED_TAG, refundedFragment);
            }
        });
    }

    private static final String MEMBER_REFUND_TAG = "refund_tag_refund";
    private static final String MEMBER_REFUNDED_TAG = "refund_tag_refunded";

    /**
     * Puts nextFragment into view_container under the given tag and records it as current, so the
     * next switch hides it first.
     */
    private void naviToFragment(String tag, Fragment nextFragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // replace removes whatever child is in the container, so each tab switch re-adds the
        // chosen fragment rather than just showing it again.
        transaction.replace(R.id.view_container, nextFragment, tag);
        // Commits even after state has been saved, so this switch can be lost when state is
        // restored.
        transaction.commitAllowingStateLoss();

        currentFragment = nextFragment;
    }


    /**
     * The model is stored in the arguments under "model", which onCreate reads back.
     */
    public static MemberRefundFragment newInstance(MemberCardDetailModel cardDetailModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", cardDetailModel);

        MemberRefundFragment refundFragment = new MemberRefundFragment();
        refundFragment.setArguments(bundle);
        return refundFragment;
    }

}
