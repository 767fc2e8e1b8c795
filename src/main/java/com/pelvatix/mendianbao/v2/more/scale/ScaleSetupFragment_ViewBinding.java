/*
 * Connects a scale setup fragment to its layout. The constructor looks up eighteen views by id and
 * stores them in the fragment's fields. It gives eleven of them click listeners, and every one of
 * those listeners forwards to the fragment's single onViewClicked handler. The eleven clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after it
 * has cleared the fragment fields. The binding must be built once the layout exists, and unbind
 * may run at most once.
 */
package com.pelvatix.mendianbao.v2.more.scale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * Holds the bound fragment plus one reference per clickable view. The own references are needed
 * because unbind nulls the fragment fields before it removes the listeners.
 */
public class ScaleSetupFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a second
     * call.
     */
    private ScaleSetupFragment target;

    private View rbAclasScalePortLabelView;
    private View rbDahuaScalePortLabelView;
    private View btnAclasScaleSetupView;
    private View btnAclasScaleTestView;
    private View btnDahuaScaleSetupView;
    private View btnDahuaScaleTestView;
    private View rbSunmiScaleLabelView;
    private View btnSunmiScaleTestView;
    private View btnSunmiScaleSetupView;
    private View btnSunmiScalePeelTestView;
    private View btnAclasScaleResetView;

    @UiThread
    public ScaleSetupFragment_ViewBinding(final ScaleSetupFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found as a plain View, cast into the fragment
        // field, kept in this object's field, then given a listener.
        View view;
        // Views without a click handler need only the typed lookup. The description string appears
        // only in the failure message.
        target.mSwEnabled = Utils.findRequiredViewAsType(source, R.id.sw_scale_setup_switch, "field 'mSwEnabled'", Switch.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_scale_test_result, "field 'mTvResult'", TextView.class);
        target.mTvReading = Utils.findRequiredViewAsType(source, R.id.tv_scale_test_reading, "field 'mTvReading'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_aclas_scale_port_label, "field 'rbAclasScalePortLabel' and method 'onViewClicked'");
        target.rbAclasScalePortLabel = Utils.castView(view, R.id.rb_aclas_scale_port_label, "field 'rbAclasScalePortLabel'", RadioButton.class);
        rbAclasScalePortLabelView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread runs the reset
        // it posts after a click. That flag is shared by all such listeners, so quick taps on two
        // different views here also count as one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same handler with the clicked view, so the
                // fragment has to tell them apart from that argument alone.
                target.onViewClicked(p0);
            }
        });
        // The port text fields get no listener, so this object keeps no reference to them.
        target.etAclasScalePort = Utils.findRequiredViewAsType(source, R.id.et_aclas_scale_port, "field 'etAclasScalePort'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rb_dahua_scale_port_label, "field 'rbDahuaScalePortLabel' and method 'onViewClicked'");
        target.rbDahuaScalePortLabel = Utils.castView(view, R.id.rb_dahua_scale_port_label, "field 'rbDahuaScalePortLabel'", RadioButton.class);
        rbDahuaScalePortLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDahuaScalePort = Utils.findRequiredViewAsType(source, R.id.et_dahua_scale_port, "field 'etDahuaScalePort'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_aclas_scale_setup, "field 'btnAclasScaleSetup' and method 'onViewClicked'");
        target.btnAclasScaleSetup = Utils.castView(view, R.id.btn_aclas_scale_setup, "field 'btnAclasScaleSetup'", Button.class);
        btnAclasScaleSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_aclas_scale_test, "field 'btnAclasScaleTest' and method 'onViewClicked'");
        target.btnAclasScaleTest = Utils.castView(view, R.id.btn_aclas_scale_test, "field 'btnAclasScaleTest'", Button.class);
        btnAclasScaleTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dahua_scale_setup, "field 'btnDahuaScaleSetup' and method 'onViewClicked'");
        target.btnDahuaScaleSetup = Utils.castView(view, R.id.btn_dahua_scale_setup, "field 'btnDahuaScaleSetup'", Button.class);
        btnDahuaScaleSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dahua_scale_test, "field 'btnDahuaScaleTest' and method 'onViewClicked'");
        target.btnDahuaScaleTest = Utils.castView(view, R.id.btn_dahua_scale_test, "field 'btnDahuaScaleTest'", Button.class);
        btnDahuaScaleTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sunmi_scale_label, "field 'rbSunmiScaleLabel' and method 'onViewClicked'");
        target.rbSunmiScaleLabel = Utils.castView(view, R.id.rb_sunmi_scale_label, "field 'rbSunmiScaleLabel'", RadioButton.class);
        rbSunmiScaleLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sunmi_scale_test, "field 'btnSunmiScaleTest' and method 'onViewClicked'");
        target.btnSunmiScaleTest = Utils.castView(view, R.id.btn_sunmi_scale_test, "field 'btnSunmiScaleTest'", Button.class);
        btnSunmiScaleTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The table row is bound only as a field, with no click handling.
        target.trSunmi = Utils.findRequiredViewAsType(source, R.id.tr_sunmi, "field 'trSunmi'", TableRow.class);
        // Bound only as a field. Any reaction to toggling it is left to the fragment.
        target.swScaleUnitSwitch = Utils.findRequiredViewAsType(source, R.id.sw_scale_unit_switch, "field 'swScaleUnitSwitch'", Switch.class);
        view = Utils.findRequiredView(source, R.id.btn_sunmi_scale_setup, "field 'btnSunmiScaleSetup' and method 'onViewClicked'");
        target.btnSunmiScaleSetup = Utils.castView(view, R.id.btn_sunmi_scale_setup, "field 'btnSunmiScaleSetup'", Button.class);
        btnSunmiScaleSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sunmi_scale_peel_test, "field 'btnSunmiScalePeelTest' and method 'onViewClicked'");
        target.btnSunmiScalePeelTest = Utils.castView(view, R.id.btn_sunmi_scale_peel_test, "field 'btnSunmiScalePeelTest'", Button.class);
        btnSunmiScalePeelTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_aclas_scale_reset, "field 'btnAclasScaleReset' and method 'onViewClicked'");
        target.btnAclasScaleReset = Utils.castView(view, R.id.btn_aclas_scale_reset, "field 'btnAclasScaleReset'", Button.class);
        btnAclasScaleResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment fields can still be cleared after the member is reset.
        ScaleSetupFragment target = this.target;
        // A second unbind finds null here and throws, since the view references below would
        // already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the fragment no longer holds any of the bound views, and any later use of
        // these fields sees null.
        target.mSwEnabled = null;
        target.mTvResult = null;
        target.mTvReading = null;
        target.rbAclasScalePortLabel = null;
        target.etAclasScalePort = null;
        target.rbDahuaScalePortLabel = null;
        target.etDahuaScalePort = null;
        target.btnAclasScaleSetup = null;
        target.btnAclasScaleTest = null;
        target.btnDahuaScaleSetup = null;
        target.btnDahuaScaleTest = null;
        target.rbSunmiScaleLabel = null;
        target.btnSunmiScaleTest = null;
        target.trSunmi = null;
        target.swScaleUnitSwitch = null;
        target.btnSunmiScaleSetup = null;
        target.btnSunmiScalePeelTest = null;
        target.btnAclasScaleReset = null;

        // Each listener captures the fragment, so removing it stops the view from keeping the
        // fragment reachable. The stored reference is dropped afterwards.
        rbAclasScalePortLabelView.setOnClickListener(null);
        rbAclasScalePortLabelView = null;
        rbDahuaScalePortLabelView.setOnClickListener(null);
        rbDahuaScalePortLabelView = null;
        btnAclasScaleSetupView.setOnClickListener(null);
        btnAclasScaleSetupView = null;
        btnAclasScaleTestView.setOnClickListener(null);
        btnAclasScaleTestView = null;
        btnDahuaScaleSetupView.setOnClickListener(null);
        btnDahuaScaleSetupView = null;
        btnDahuaScaleTestView.setOnClickListener(null);
        btnDahuaScaleTestView = null;
        rbSunmiScaleLabelView.setOnClickListener(null);
        rbSunmiScaleLabelView = null;
        btnSunmiScaleTestView.setOnClickListener(null);
        btnSunmiScaleTestView = null;
        btnSunmiScaleSetupView.setOnClickListener(null);
        btnSunmiScaleSetupView = null;
        btnSunmiScalePeelTestView.setOnClickListener(null);
        btnSunmiScalePeelTestView = null;
        btnAclasScaleResetView.setOnClickListener(null);
        btnAclasScaleResetView = null;
    }
}
