/*
 * Finds the fragment's views in the given layout and stores them in the fragment's fields. It also
 * attaches click handlers to the date image and the search button. All binding happens in the
 * constructor. unbind later clears every field and detaches both listeners, so the fragment must
 * not touch these views after it. The target reference is also the "still bound" flag, which lets
 * unbind run only once per binding object.
 */
package com.pelvatix.mendianbao.v2.recvorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class RecvOrderFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in; unbind sets it to null, and that is how a second unbind call
     * is detected.
     */
    private RecvOrderFragment target;

    /**
     * Keeps the date image view so unbind can remove the click listener it was given.
     */
    private View view2131296934;
    /**
     * Keeps the search button so unbind can remove its click listener.
     */
    private View view2131296531;

    @UiThread
    public RecvOrderFragment_ViewBinding(final RecvOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this view or it has another type; the
        // quoted text only names the field in that error.
        target.tvSearchData = Utils.findRequiredViewAsType(source, R.id.tv_search_data, "field 'tvSearchData'", TextView.class);
        // A single lookup serves both the field and the click handler, so the same view instance
        // is cast, stored and given the listener.
        View view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onDateClick'");
        target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
        view2131296934 = view;
        // DebouncingOnClickListener ignores clicks that come right after one it has just handled,
        // so a quick double tap calls onDateClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Reuses the local view variable for the search button, with the same store-then-listen
        // order as the date image.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onButtonClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        view2131296531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick();
            }
        });
        // The remaining views only fill fields; none of them gets a listener here.
        target.mBtnSubtypeFilter = Utils.findRequiredViewAsType(source, R.id.btn_recv_order_subtype_filter, "field 'mBtnSubtypeFilter'", Button.class);
        target.mBtnChannelFilter = Utils.findRequiredViewAsType(source, R.id.btn_recv_order_channel_filter, "field 'mBtnChannelFilter'", Button.class);
        target.drawer_content = Utils.findRequiredViewAsType(source, R.id.ll_drawer_content, "field 'drawer_content'", LinearLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.lvDistrbution = Utils.findRequiredViewAsType(source, R.id.lv_distribution, "field 'lvDistrbution'", ListView.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_recv_order_list_container, "field 'mFlContainer'", FrameLayout.class);
        target.mRgOrderStatusFilter = Utils.findRequiredViewAsType(source, R.id.rg_recv_order_order_status_filter, "field 'mRgOrderStatusFilter'", RadioGroup.class);
        target.mRgPayStatus = Utils.findRequiredViewAsType(source, R.id.rg_checkable_rectangle_pay_group, "field 'mRgPayStatus'", RadioGroup.class);
        target.mIvOrderStatusNotAccepted = Utils.findRequiredViewAsType(source, R.id.iv_recv_order_not_accepted, "field 'mIvOrderStatusNotAccepted'", ImageView.class);
        target.mIvOrderStatusNotSubmitted = Utils.findRequiredViewAsType(source, R.id.iv_recv_order_not_submitted, "field 'mIvOrderStatusNotSubmitted'", ImageView.class);
        target.mRbOrderStatusAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_recv_order_order_status_abnormal, "field 'mRbOrderStatusAbnormal'", RadioButton.class);
        target.mRbOrderStatusCooked = Utils.findRequiredViewAsType(source, R.id.rb_recv_order_order_status_cooked, "field 'mRbOrderStatusCooked'", RadioButton.class);
        target.mIvOrderStatusAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_recv_order_abnormal, "field 'mIvOrderStatusAbnormal'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecvOrderFragment target = this.target;
        // A second unbind fails loudly instead of working on a fragment whose fields are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a failure partway through still leaves this binding marked
        // as unbound.
        this.target = null;

        // Nulling the fields means the fragment no longer holds the view hierarchy once its views
        // are gone.
        target.tvSearchData = null;
        target.ivDate = null;
        target.etSearch = null;
        target.btnSearch = null;
        target.mBtnSubtypeFilter = null;
        target.mBtnChannelFilter = null;
        target.drawer_content = null;
        target.mDrawerLayout = null;
        target.lvDistrbution = null;
        target.mFlContainer = null;
        target.mRgOrderStatusFilter = null;
        target.mRgPayStatus = null;
        target.mIvOrderStatusNotAccepted = null;
        target.mIvOrderStatusNotSubmitted = null;
        target.mRbOrderStatusAbnormal = null;
        target.mRbOrderStatusCooked = null;
        target.mIvOrderStatusAbnormal = null;

        // Listeners are removed through the saved views because the fragment's own fields were
        // nulled just above.
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296531.setOnClickListener(null);
        view2131296531 = null;
    }
}
