/*
 * Binds SingalCardFragment's view fields to views in the inflated layout by id, and wires the
 * search button and the tuijianren view to its onclicked handler. The constructor performs every
 * lookup at once and fails on any missing required view. unbind nulls the fields and detaches both
 * click listeners, and may run only once.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.view.FlowRadioGroup;

public class SingalCardFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this field; a null target marks the binding as already released.
     */
    private SingalCardFragment target;

    /**
     * These views are kept only so that unbind can remove the click listeners set on them.
     */
    private View tuijianrenView;
    private View btnCardSearchView;

    @UiThread
    public SingalCardFragment_ViewBinding(final SingalCardFragment target, View source) {
        this.target = target;

        // Each description string names the field or method and appears in the exception raised
        // when a required view is absent or of the wrong type.
        target.et_card_search = Utils.findRequiredViewAsType(source, R.id.et_card_search, "field 'et_card_search'", EditText.class);
        target.card_info = Utils.findRequiredView(source, R.id.card_info, "field 'card_info'");
        target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
        target.card_num = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'card_num'", TextView.class);
        target.card_money_mark = Utils.findRequiredViewAsType(source, R.id.card_money_mark, "field 'card_money_mark'", TextView.class);
        target.card_money = Utils.findRequiredViewAsType(source, R.id.card_money, "field 'card_money'", TextView.class);
        target.card_info_mark = Utils.findRequiredViewAsType(source, R.id.card_info_mark, "field 'card_info_mark'", TextView.class);
        target.suggest_sales_money = Utils.findRequiredViewAsType(source, R.id.suggest_sales_money, "field 'suggest_sales_money'", TextView.class);
        target.sales_money = Utils.findRequiredViewAsType(source, R.id.sales_money, "field 'sales_money'", EditText.class);
        target.rgPaySubject = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'rgPaySubject'", FlowRadioGroup.class);
        // tuijianren is both a bound field and a click target, so it is looked up once, cast to
        // TextView and given the listener.
        View viewtuijianren = Utils.findRequiredView(source, R.id.tuijianren, "field 'tuijianren' and method 'onclicked'");
        target.tuijianren = Utils.castView(viewtuijianren, R.id.tuijianren, "field 'tuijianren'", TextView.class);
        tuijianrenView = viewtuijianren;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // current one, so a quick double tap calls onclicked once.
        viewtuijianren.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclicked(p0);
            }
        });
        target.transRemark_edit = Utils.findRequiredViewAsType(source, R.id.mark, "field 'transRemark_edit'", EditText.class);
        // The search button has no field; only its click is bound.
        View viewbtnCardSearch = Utils.findRequiredView(source, R.id.btn_card_search, "method 'onclicked'");
        btnCardSearchView = viewbtnCardSearch;
        viewbtnCardSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingalCardFragment target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_card_search = null;
        target.card_info = null;
        target.card_name = null;
        target.card_num = null;
        target.card_money_mark = null;
        target.card_money = null;
        target.card_info_mark = null;
        target.suggest_sales_money = null;
        target.sales_money = null;
        target.rgPaySubject = null;
        target.tuijianren = null;
        target.transRemark_edit = null;

        tuijianrenView.setOnClickListener(null);
        tuijianrenView = null;
        btnCardSearchView.setOnClickListener(null);
        btnCardSearchView = null;
    }
}
