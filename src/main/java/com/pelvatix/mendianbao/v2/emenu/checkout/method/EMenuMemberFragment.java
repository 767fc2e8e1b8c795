/*
 * Shows the member payment layout as a checkout option and, beyond inflating it, adds no behavior.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.method;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;

public class EMenuMemberFragment extends BaseFragment {

    public static EMenuMemberFragment newInstance() {
        return new EMenuMemberFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emenu_checkout_member, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Runs after each view creation but has no steps, so the screen is only its inflated layout.
     */
    private void init() {

    }
}
