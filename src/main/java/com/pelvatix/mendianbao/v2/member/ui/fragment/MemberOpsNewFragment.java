/*
 * Hosts one member-operation screen at a time in its f_container area and picks the child fragment
 * from a radio-button id. The member model and the starting id come in through newInstance
 * arguments. onCreate reads them and loads the matching child straight away. Later calls to
 * switchMemberOpsType swap the child in place, using whatever model setMemberModel last stored.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;

public class MemberOpsNewFragment extends BaseFragment {

    /**
     * Bundle key for the radio-button id that selects the first child.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for the serialized member model handed to every child.
     */
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.f_container)
    View container;
    private MemberCardDetailModel memberModel;

    public MemberOpsNewFragment() {
        // Required empty public constructor
    }

    /**
     * Maps a radio-button id to its child fragment; an id matching none of the six branches leaves
     * the current child untouched. Example: R.id.rb_czmm builds a MemberPasswordResetFragment from
     * the current memberModel.
     */
    public void switchMemberOpsType(int type) {
        if (type == R.id.rb_jfbg) {
            loadFragment(MemberOpsJFBGFragment.newInstance(memberModel));
        } else if (type == R.id.rb_czkpjl) {
            loadFragment(MemberOpsCZKPJLFragment.newInstance(memberModel));
        } else if (type == R.id.rb_czmm) {
            loadFragment(MemberPasswordResetFragment.newInstance(memberModel));
        } else if (type == R.id.rb_xgmm) {
            loadFragment(MemberPasswordModifyFrament.newInstance(memberModel));
        } else if (type == R.id.rb_kjzz) {
            loadFragment(MemberKJZZFragment.newInstance(memberModel));
        }else if (type == R.id.rb_kzr) {
            loadFragment(MemberOpsKZRFragment.newInstance(memberModel));
        }
    }

    public void setMemberModel(MemberCardDetailModel memberModel) {
        this.memberModel = memberModel;
    }

    private void loadFragment(Fragment fragment) {
        // replace removes any child already in the container; commitAllowingStateLoss lets the
        // switch run even after state has been saved, though such a change can be lost when state
        // is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.f_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments nothing is loaded, and memberModel stays null until setMemberModel is
        // called.
        if (getArguments() != null) {
            memberModel = (MemberCardDetailModel) getArguments().getSerializable(ARG_PARAM2);
            // The model is read before switching because the chosen child is built from it.
            switchMemberOpsType(getArguments().getInt(ARG_PARAM1));
        }
    }

    public static MemberOpsNewFragment newInstance(MemberCardDetailModel memberModel, int type) {
        MemberOpsNewFragment fragment = new MemberOpsNewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putSerializable(ARG_PARAM2, memberModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_ops_new, container, false);
    }

}
