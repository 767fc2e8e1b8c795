/*
 * Fragment base that joins the EventBus of its host. The bus is taken from the parent fragment if
 * that fragment implements HasEventBus, otherwise from the activity if the activity does.
 * Registration is tried in onAttach and retried in onActivityCreated if the first try failed.
 * onEventBusRegistered runs once, after the view exists, for whichever try succeeded. onDetach
 * unregisters, and setEventBus can swap buses at any time.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.misc.DpiUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseEventFragment extends BaseFragment {

    private static final String LOG_TAG = "BaseEventFragment";
    protected EventBus mEventBus;
    /**
     * True only while this fragment is registered on mEventBus; it decides whether the
     * onActivityCreated retry is needed.
     */
    private boolean mIsRegistered;

    public BaseEventFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This may fail if the host has not created its bus yet; onActivityCreated then tries
        // again.
        this.mIsRegistered = this.onRegisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        DpiUtil.adjustDpiAuto(getContext());
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.mIsRegistered) {
            this.onEventBusRegistered(savedInstanceState);
        }

    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!this.mIsRegistered) {
            this.mIsRegistered = this.onRegisterEventBus();
            if (this.mIsRegistered) {
                this.onEventBusRegistered(savedInstanceState);
            }
        }

    }

    @CallSuper
    public void onDetach() {
        super.onDetach();
        if (this.mEventBus != null && this.mEventBus.isRegistered(this)) {
            this.mEventBus.unregister(this);
            this.mIsRegistered = false;
        }

    }

    public boolean onRegisterEventBus() {
        if (this.getParentFragment() != null && this.getParentFragment() instanceof HasEventBus) {
            this.mEventBus = ((HasEventBus)this.getParentFragment()).getEventBus();
        } else if (this.getActivity() != null && this.getActivity() instanceof HasEventBus) {
            this.mEventBus = ((HasEventBus)this.getActivity()).getEventBus();
        } else {
            this.mEventBus = null;
        }

        if (this.mEventBus != null && !this.mEventBus.isRegistered(this)) {
            this.mEventBus.register(this);
            return this.mEventBus.isRegistered(this);
        } else {
            return false;
        }
    }

    /**
     * Unlike onRegisterEventBus, this does not call onEventBusRegistered. A null bus leaves the
     * fragment unregistered.
     */
    public void setEventBus(EventBus eventBus) {
        this.mIsRegistered = false;
        if (this.mEventBus != null && this.mEventBus.isRegistered(this)) {
            this.mEventBus.unregister(this);
        }

        this.mEventBus = eventBus;
        if (this.mEventBus != null) {
            this.mEventBus.register(this);
            this.mIsRegistered = this.mEventBus.isRegistered(this);
        }

    }

    /**
     * Hook for subclasses to post their first events or restore state once the bus is usable.
     */
    protected void onEventBusRegistered(Bundle savedInstanceState) {
    }

    /**
     * Does nothing while no bus is set.
     */
    protected void sendEvent(Object event) {
        if (this.mEventBus != null) {
            this.mEventBus.post(event);
        }

    }
}
