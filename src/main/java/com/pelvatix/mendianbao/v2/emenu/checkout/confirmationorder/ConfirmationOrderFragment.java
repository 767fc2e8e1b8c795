/*
 * Shows the order-confirmation screen as a single card and turns a tap on its place-order button
 * into an event-bus message. The fragment passes itself to the card's adapter as the click
 * listener, so onClick receives the button's clicks. A settings flag decides whether the event
 * posted leads to payment or to a confirmation.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.confirmationorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.SupportRecyclerViewBaseFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event.ConfirmationEvent;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event.PaymentEvent;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

import org.greenrobot.eventbus.EventBus;

public class ConfirmationOrderFragment extends SupportRecyclerViewBaseFragment
        implements View.OnClickListener {

    private static final String TAG = "ConfirmationOrderFragment";
    private static final String BUNDLE_KEY_TABLE_NAME = "table_name";
    private static final String BUNDLE_KEY_AREA_NAME = "area_name";

    private String mTableName;
    private String mAreaName;

    /**
     * Builds the card with its label and button texts from string resources and this fragment as
     * the click handler.
     */
    private DelegateAdapter.Adapter buildPlaceOrderCard() {
        ConfirmationOrderAdapter adapter = new ConfirmationOrderAdapter.Builder(getContext(), this)
                .confirmationOrderModel(new ConfirmationOrderAdapter.ConfirmationOrderModel(
                        getString(R.string.confiremation_order_label),
                        getString(R.string.confiremation_order_place_order))
                ).build();
        return adapter;
    }

    /**
     * The table and area names travel in the arguments bundle under the two keys above.
     * analysisArguments reads the same keys back into the fields.
     */
    public static ConfirmationOrderFragment newInstance(String tableName, String areaName) {
        ConfirmationOrderFragment fragment = new ConfirmationOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TABLE_NAME, tableName);
        bundle.putString(BUNDLE_KEY_AREA_NAME, areaName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addAdapterList(buildPlaceOrderCard());
    }

    @Override
    protected void analysisArguments(@NonNull Bundle arguments) {
        super.analysisArguments(arguments);
        mTableName = arguments.getString(BUNDLE_KEY_TABLE_NAME);
        mAreaName = arguments.getString(BUNDLE_KEY_AREA_NAME);
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the place_order view act. If pre-meal checkout is allowed in the menu,
        // a PaymentEvent is posted; otherwise a ConfirmationEvent carrying false is posted.
        if (R.id.place_order == v.getId()) {
            if (EMenuSettingsUtil.allowPreMealCheckoutTableInMenu()) {
                EventBus.getDefault().post(new PaymentEvent());
            } else {
                EventBus.getDefault().post(new ConfirmationEvent(false));
            }
        }
    }
}
