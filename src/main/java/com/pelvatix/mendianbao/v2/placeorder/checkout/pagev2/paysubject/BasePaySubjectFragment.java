/*
 * Base for checkout fragments that each handle one pay subject. onAttach requires the host to
 * supply an OrderProvider, caches its OrderSession and optionally keeps the host as the
 * order-change listener. onCreate then reads the pay subject and member card from the arguments
 * set through putPaySubject or putMemberCard before the fragment is added. Subclasses report
 * changes upward through notifyOrderChanged and notifyOrderCheckedOut.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.OnOrderChangedListener;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.OrderProvider;

public abstract class BasePaySubjectFragment extends BaseFragment
        implements OnOrderChangedListener {
    protected static final String ARG_PAY_SUBJECT = "arg_pay_subject";
    protected static final String ARG_MEMBER_CARD = "arg_member_card";

    protected PaySubjectModel mPaySubject;
    protected OrderProvider mOrderProvider;
    protected OnOrderChangedListener mOnOrderChangedListener;
    protected OrderSession mOrderSession;
    protected MemberCardListModel mCurrentMemberCard;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that is not an OrderProvider fails here, before any subclass can use the session.
        if (!(context instanceof OrderProvider)) {
            throw new RuntimeException(
                    context.toString() + " must implement OrderProvider.");
        }
        mOrderProvider = (OrderProvider) context;
        mOrderSession = mOrderProvider.getOrderSession();

        // The host listener is optional; without it the notify methods do nothing.
        if (context instanceof OnOrderChangedListener) {
            mOnOrderChangedListener = (OnOrderChangedListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values stay null when no arguments were set or a key is absent from them.
        if (getArguments() != null) {
            mPaySubject = getArguments().getParcelable(ARG_PAY_SUBJECT);
            mCurrentMemberCard = (MemberCardListModel) getArguments().getSerializable(ARG_MEMBER_CARD);
        }
    }

    /**
     * By default nothing reacts to checkout; subclasses may override this.
     */
    @Override
    public void onOrderCheckedOut() {
        // Do nothing.
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing these on detach also turns notifyOrderChanged and notifyOrderCheckedOut into
        // no-ops.
        mOrderProvider = null;
        mOnOrderChangedListener = null;
    }

    protected void notifyOrderChanged() {
        if (mOnOrderChangedListener != null) {
            mOnOrderChangedListener.onOrderChanged();
        }
    }

    protected void notifyOrderCheckedOut() {
        if (mOnOrderChangedListener != null) {
            mOnOrderChangedListener.onOrderCheckedOut();
        }
    }

    public void putPaySubject(PaySubjectModel paySubject) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAY_SUBJECT, paySubject);
        setArguments(args);
    }

    public void putMemberCard(MemberCardListModel memberCard) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_MEMBER_CARD, memberCard);
        setArguments(args);
    }
}
