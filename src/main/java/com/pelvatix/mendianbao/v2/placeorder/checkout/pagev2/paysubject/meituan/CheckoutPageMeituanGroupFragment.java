/*
 * Payment-subject fragment for group vouchers. newInstance hands the pay subject to the base class
 * through putPaySubject, onCreateView inflates the third-party voucher layout, and onViewCreated
 * runs init after the base setup. Order changes are logged at verbose level.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.meituan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.BasePaySubjectFragment;

public class CheckoutPageMeituanGroupFragment extends BasePaySubjectFragment {

    private static final String LOG_TAG = "CheckoutPageMeituanGroupFragment";

    /**
     * Build instances through this factory so the pay subject is stored before the fragment is
     * shown.
     */
    public static CheckoutPageMeituanGroupFragment newInstance(PaySubjectModel paySubject) {
        CheckoutPageMeituanGroupFragment fragment = new CheckoutPageMeituanGroupFragment();
        fragment.putPaySubject(paySubject);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_checkout_page_third_voucher, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after super so the base class's view setup is already done.
        init();
    }

    @Override
    public void onOrderChanged() {
        Log.v(LOG_TAG, "onOrderChanged()");
    }

    private void init(){
    }
}
