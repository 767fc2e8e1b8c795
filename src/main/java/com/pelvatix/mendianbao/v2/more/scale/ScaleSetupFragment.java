/*
 * Runs a settings screen for a weighing scale. It loads the current state from ScaleManager into
 * two switches, two port fields and three brand radio labels, then sends the user's actions back
 * to ScaleManager. renderScale fills the widgets once after binding. renderEnabled runs again
 * whenever the master switch or a brand label changes, so the usable controls follow the brand
 * ScaleManager reports and the enabled flag. Setup dialogs and brand clicks call connect with an
 * OnConnectListener. Test buttons start a reading whose observer toggles a loading dialog and
 * writes the outcome into two text views.
 */
package com.pelvatix.mendianbao.v2.more.scale;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.mdbpos.scale.OnScaleConnectListener;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ReadScaleObserver;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ScaleReading;

/**
 * Holds only the bound views, the loading dialog and the port list. Scale settings are read from
 * and written to mScaleManager, except the brand choice, which the label clicks write through
 * SpUtil.
 */
public class ScaleSetupFragment extends Fragment {

    private static final String LOG_TAG = "ScaleSetupFragment";

    /**
     * Takes no arguments and sets no Bundle, so callers need nothing prepared before adding the
     * fragment.
     */
    public static ScaleSetupFragment newInstance() {
        return new ScaleSetupFragment();
    }

    @BindView(R.id.btn_aclas_scale_test) Button btnAclasScaleTest;
    @BindView(R.id.btn_aclas_scale_reset) Button btnAclasScaleReset;
    @BindView(R.id.btn_sunmi_scale_setup) Button btnSunmiScaleSetup;
    @BindView(R.id.btn_aclas_scale_setup) Button btnAclasScaleSetup;
    @BindView(R.id.et_aclas_scale_port) EditText etAclasScalePort;
    @BindView(R.id.rb_aclas_scale_port_label) RadioButton rbAclasScalePortLabel;
    @BindView(R.id.tv_scale_test_result) TextView mTvResult;
    @BindView(R.id.tv_scale_test_reading) TextView mTvReading;
    @BindView(R.id.et_dahua_scale_port) EditText etDahuaScalePort;
    @BindView(R.id.btn_sunmi_scale_test) Button btnSunmiScaleTest;
    @BindView(R.id.btn_dahua_scale_setup) Button btnDahuaScaleSetup;
    @BindView(R.id.rb_dahua_scale_port_label) RadioButton rbDahuaScalePortLabel;
    @BindView(R.id.btn_dahua_scale_test) Button btnDahuaScaleTest;
    @BindView(R.id.btn_sunmi_scale_peel_test) Button btnSunmiScalePeelTest;
    @BindView(R.id.sw_scale_setup_switch) Switch mSwEnabled;
    @BindView(R.id.sw_scale_unit_switch) Switch swScaleUnitSwitch;
    @BindView(R.id.rb_sunmi_scale_label) RadioButton rbSunmiScaleLabel;
    /**
     * Taken from getInstance when the fragment is constructed; every action on the screen goes
     * through this one reference.
     */
    private ScaleManager mScaleManager = ScaleManager.getInstance();
    /**
     * Released in onDestroyView. ButterKnife's unbind nulls the bound fields, which is why the
     * reading observers check mTvResult before touching views.
     */
    private Unbinder mUnbinder;
    /**
     * Built in initView, shown when a reading starts and hidden when it delivers a value or fails.
     */
    private LoadingDialog mLoading;
    /**
     * Port names from the scale_port array resource, offered in the setup dialog; the chosen index
     * maps straight back into this array.
     */
    private String[] mComs;
    @BindView(R.id.tr_sunmi) TableRow trSunmi;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scale_setup, container, false);

        // Binding has to finish here, before onViewCreated calls init, because init uses every
        // bound field.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing before unbinding keeps a dialog left open by an unfinished reading from
        // staying on screen after the view is gone.
        mLoading.dismiss();
        mUnbinder.unbind();
    }

    /**
     * initView installs the switch listeners before renderScale calls setChecked. When a stored
     * flag is true, setChecked changes the switch and fires its listener, which writes the same
     * value back to ScaleManager and, for the master switch, reruns renderEnabled.
     */
    private void init() {
        initView();
        renderScale();
    }

    private void initView() {
        // The third brand's row is shown only when Build.MODEL equals the model string checked
        // here; on any other device it is gone.
        if (TextUtils.equals(Build.MODEL, "S2")) {
            trSunmi.setVisibility(View.VISIBLE);
        } else {
            trSunmi.setVisibility(View.GONE);
        }
        mLoading = new LoadingDialog(getContext());
        mLoading.setMessage(R.string.msg_reading_scale);
        mComs = getResources().getStringArray(R.array.scale_port);
        // Port fields stay locked until the brand label is long-pressed
        etAclasScalePort.setEnabled(false);
        // Returning false leaves the long press unconsumed, so lifting the finger still delivers
        // the normal click to onViewClicked for this label.
        rbAclasScalePortLabel.setOnLongClickListener(view -> {
            etAclasScalePort.setEnabled(true);
            return false;
        });
        etDahuaScalePort.setEnabled(false);
        rbDahuaScalePortLabel.setOnLongClickListener(view -> {
            etDahuaScalePort.setEnabled(true);
            return false;
        });
        // Stores the new flag in ScaleManager, then reruns renderEnabled to switch the brand
        // controls on or off to match.
        mSwEnabled.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mScaleManager.setEnabled(isChecked);
            renderEnabled(isChecked);
        });
        // Clears the result and reading texts so no value taken before the unit change stays on
        // screen.
        swScaleUnitSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mScaleManager.setUnitKG(isChecked);
            mTvResult.setText("");
            mTvReading.setText("");
        });
    }

    /**
     * Both port fields are filled from the single value returned by getCom.
     */
    private void renderScale() {
        etDahuaScalePort.setText(mScaleManager.getCom());
        etAclasScalePort.setText(mScaleManager.getCom());
        boolean enabled = mScaleManager.isEnabled();
        mSwEnabled.setChecked(enabled);
        swScaleUnitSwitch.setChecked(mScaleManager.isUnitKG());
        renderEnabled(mScaleManager.isEnabled());
    }

    /**
     * Works in two stages. First it checks the label of the brand ScaleManager reports and
     * unchecks the other two. Then the checked label picks which port field and buttons to enable,
     * disabling the rest. If no brand test matches, the labels keep their current checked state.
     * Example: enabled true and isAclasScale true checks rbAclasScalePortLabel, enables its port
     * field, setup, test and reset buttons, and disables all controls of the other two brands.
     */
    private void renderEnabled(boolean enabled) {
        if (enabled) {
            swScaleUnitSwitch.setEnabled(true);
            rbAclasScalePortLabel.setEnabled(true);
            rbDahuaScalePortLabel.setEnabled(true);
            rbSunmiScaleLabel.setEnabled(true);
            if (mScaleManager.isAclasScale()) {
                rbAclasScalePortLabel.setChecked(true);
                rbDahuaScalePortLabel.setChecked(false);
                rbSunmiScaleLabel.setChecked(false);
            } else if (mScaleManager.isDahuaScale()) {
                rbDahuaScalePortLabel.setChecked(true);
                rbAclasScalePortLabel.setChecked(false);
                rbSunmiScaleLabel.setChecked(false);
            } else if (mScaleManager.isSunmiS2Scale()) {
                rbSunmiScaleLabel.setChecked(true);
                rbDahuaScalePortLabel.setChecked(false);
                rbAclasScalePortLabel.setChecked(false);
            }
            // Branches are chosen by the labels' checked state, not by asking ScaleManager again,
            // and are tested in the order second label, first label, third label.
            if (rbDahuaScalePortLabel.isChecked()) {
                etDahuaScalePort.setEnabled(rbDahuaScalePortLabel.isChecked());
                btnDahuaScaleSetup.setEnabled(rbDahuaScalePortLabel.isChecked());
                btnDahuaScaleTest.setEnabled(rbDahuaScalePortLabel.isChecked());

                etAclasScalePort.setEnabled(false);
                btnAclasScaleSetup.setEnabled(false);
                btnSunmiScaleSetup.setEnabled(false);
                btnSunmiScalePeelTest.setEnabled(false);
                btnAclasScaleTest.setEnabled(false);
                btnSunmiScaleTest.setEnabled(false);
                btnAclasScaleReset.setEnabled(false);
            } else if (rbAclasScalePortLabel.isChecked()) {
                etAclasScalePort.setEnabled(rbAclasScalePortLabel.isChecked());
                btnAclasScaleSetup.setEnabled(rbAclasScalePortLabel.isChecked());
                btnAclasScaleTest.setEnabled(rbAclasScalePortLabel.isChecked());

                etDahuaScalePort.setEnabled(false);
                btnDahuaScaleSetup.setEnabled(false);
                btnSunmiScaleSetup.setEnabled(false);
                btnSunmiScalePeelTest.setEnabled(false);
                btnDahuaScaleTest.setEnabled(false);
                btnSunmiScaleTest.setEnabled(false);
                // The reset button, which calls setZero, is enabled only in this branch.
                btnAclasScaleReset.setEnabled(true);
            } else if (rbSunmiScaleLabel.isChecked()) {
                // Here the other two labels are unchecked, so each call below that passes their
                // isChecked value disables their controls. The third brand ends with test, setup
                // and peel buttons enabled and no port field.
                btnSunmiScaleTest.setEnabled(rbSunmiScaleLabel.isChecked());
                etDahuaScalePort.setEnabled(rbDahuaScalePortLabel.isChecked());
                btnDahuaScaleSetup.setEnabled(rbDahuaScalePortLabel.isChecked());
                btnDahuaScaleTest.setEnabled(rbDahuaScalePortLabel.isChecked());
                btnSunmiScaleSetup.setEnabled(rbSunmiScaleLabel.isChecked());
                btnSunmiScalePeelTest.setEnabled(rbSunmiScaleLabel.isChecked());

                etAclasScalePort.setEnabled(false);
                btnAclasScaleSetup.setEnabled(false);
                btnAclasScaleTest.setEnabled(false);

                etAclasScalePort.setEnabled(rbAclasScalePortLabel.isChecked());
                btnAclasScaleSetup.setEnabled(rbAclasScalePortLabel.isChecked());
                btnAclasScaleTest.setEnabled(rbAclasScalePortLabel.isChecked());

                etDahuaScalePort.setEnabled(false);
                btnDahuaScaleSetup.setEnabled(false);
                btnDahuaScaleTest.setEnabled(false);
                btnAclasScaleReset.setEnabled(false);
            }
        }

        // With the master switch off, every label, field and button is disabled and both result
        // texts are cleared, whatever brand is stored.
        if (!enabled) {
            swScaleUnitSwitch.setEnabled(false);
            rbAclasScalePortLabel.setEnabled(false);
            rbDahuaScalePortLabel.setEnabled(false);
            rbSunmiScaleLabel.setEnabled(false);
            btnSunmiScaleTest.setEnabled(enabled);

            etAclasScalePort.setEnabled(enabled);
            btnAclasScaleSetup.setEnabled(enabled);
            btnSunmiScaleSetup.setEnabled(enabled);
            btnSunmiScalePeelTest.setEnabled(enabled);
            btnAclasScaleReset.setEnabled(enabled);
            btnAclasScaleTest.setEnabled(enabled);

            etDahuaScalePort.setEnabled(enabled);
            btnDahuaScaleSetup.setEnabled(enabled);
            btnDahuaScaleTest.setEnabled(enabled);

            mTvResult.setText("");
            mTvReading.setText("");
        }
    }

    /**
     * Shows the port list. Picking an entry writes it into the given field, then calls disconnect
     * before connect on that port. Dismissing the dialog without a choice changes nothing.
     */
    private void onSetupClick(EditText editText) {
        new AlertDialog.Builder(getContext())
                .setItems(mComs, (dialog, which) -> {
                    String com = mComs[which];
                    editText.setText(com);
                    mScaleManager.disconnect();
                    mScaleManager.connect(com, new OnConnectListener());
                })
                .create()
                .show();
    }

    /**
     * Asks for confirmation before calling peel; the cancel button only closes the dialog.
     */
    private void onSunmiSetupPellClick() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.caption_more_scale_sunmi_setup_peel)
                .setMessage(R.string.caption_more_scale_sunmi_setup_peel_message)
                .setPositiveButton(R.string.caption_common_confirm,
                        (dialog, which) -> mScaleManager.peel())
                .setNegativeButton(R.string.caption_common_cancel,
                        (dialog, which) -> {})
                .create()
                .show();
    }

    /**
     * One ButterKnife handler for all listed buttons and brand labels; the view id selects the
     * action.
     */
    @OnClick({
            R.id.btn_aclas_scale_reset,
            R.id.btn_aclas_scale_setup,
            R.id.btn_dahua_scale_setup,
            R.id.btn_dahua_scale_test,
            R.id.btn_sunmi_scale_setup,
            R.id.btn_sunmi_scale_test,
            R.id.btn_aclas_scale_test,
            R.id.rb_aclas_scale_port_label,
            R.id.rb_dahua_scale_port_label,
            R.id.btn_sunmi_scale_peel_test,
            R.id.rb_sunmi_scale_label,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Calls setZero at once, without confirmation or on-screen feedback.
            case R.id.btn_aclas_scale_reset:
                mScaleManager.setZero();
                break;
            case R.id.btn_aclas_scale_setup:
                onSetupClick(etAclasScalePort);
                break;
            case R.id.btn_dahua_scale_setup:
                onSetupClick(etDahuaScalePort);
                break;
            // All three test buttons clear the previous output, then request one reading whose
            // observer fills the result and reading texts.
            case R.id.btn_aclas_scale_test:
                mTvResult.setText("");
                mTvReading.setText("");
                mScaleManager.getReading(new GetScaleReadingObserver());
                break;
            case R.id.btn_sunmi_scale_test:
                mTvResult.setText("");
                mTvReading.setText("");
                mScaleManager.getReading(new GetScaleReadingObserver());
                break;
            case R.id.btn_dahua_scale_test:
                mTvResult.setText("");
                mTvReading.setText("");
                mScaleManager.getReading(new GetScaleReadingObserver());
                break;
            // Stores this brand's key through SpUtil, reruns renderEnabled, then connects with the
            // text in this brand's port field. If that field is empty, only a toast is shown and
            // no connect happens.
            case R.id.rb_aclas_scale_port_label:
                SpUtil.putString("com.pelvatix.mendianbao.v2.more.scale.key_scale_brand",
                        "com.pelvatix.mendianbao.v2.more.scale.aslas_brand");
                renderEnabled(mScaleManager.isEnabled());
                if (!TextUtils.isEmpty(etAclasScalePort.getText())) {
                    mScaleManager.connect(etAclasScalePort.getText().toString(),
                            new OnConnectListener());
                } else {
                    Toast.makeText(App.getContext(), R.string.msg_more_scale_port, Toast.LENGTH_SHORT).show();
                }
                break;
            // Same steps as the first brand label, with this brand's key and port field.
            case R.id.rb_dahua_scale_port_label:
                SpUtil.putString("com.pelvatix.mendianbao.v2.more.scale.key_scale_brand",
                        "com.pelvatix.mendianbao.v2.more.scale.dahua_brand");
                renderEnabled(mScaleManager.isEnabled());
                if (!TextUtils.isEmpty(etDahuaScalePort.getText())) {
                    mScaleManager.connect(etDahuaScalePort.getText().toString(),
                            new OnConnectListener());
                } else {
                    Toast.makeText(App.getContext(), R.string.msg_more_scale_port, Toast.LENGTH_SHORT).show();
                }
                break;
            // Same as the test buttons, but the peel observer formats the value with
            // scalePeelReading.
            case R.id.btn_sunmi_scale_peel_test:
                mTvResult.setText("");
                mTvReading.setText("");
                mScaleManager.getReading(new GetScalePeelReadingObserver());
                break;
            case R.id.btn_sunmi_scale_setup:
                onSunmiSetupPellClick();
                break;
            // Stores this brand's key, reruns renderEnabled, then connects with the text of
            // etDahuaScalePort. Unlike the other two labels, there is no empty check before
            // connecting.
            case R.id.rb_sunmi_scale_label:
                SpUtil.putString("com.pelvatix.mendianbao.v2.more.scale.key_scale_brand",
                        "com.pelvatix.mendianbao.v2.more.scale.sunmi_brand");
                renderEnabled(mScaleManager.isEnabled());
                mScaleManager.connect(etDahuaScalePort.getText().toString(),
                        new OnConnectListener());
                break;
        }
    }

    /**
     * Reports the outcome of connect: a positive toast on success, or an error dialog on failure.
     */
    private class OnConnectListener implements OnScaleConnectListener {

        @Override
        public void onSuccess() {
            ToastUtil.showPositiveIconToast(getContext(), R.string.msg_more_scale_setup_success);
        }

        @Override
        public void onError(Throwable throwable) {
            // The full throwable is logged first. The type then picks the detail string:
            // SecurityException and UnsatisfiedLinkError each get their own, and any other error
            // falls back to the change-port detail.
            Log.e(LOG_TAG, "OnConnectListener: onError(): ", throwable);
            if (throwable instanceof SecurityException) {
                ViewUtil.showError(
                        getContext(),
                        R.string.msg_more_scale_setup_failed,
                        R.string.msg_more_scale_setup_failed_security_exception);
            } else if (throwable instanceof UnsatisfiedLinkError) {
                Log.e(LOG_TAG, throwable.getMessage());
                ViewUtil.showError(
                        getContext(),
                        R.string.msg_more_scale_setup_failed,
                        R.string.msg_more_scale_setup_failed_not_supported);
            } else {
                ViewUtil.showError(
                        getContext(),
                        R.string.msg_more_scale_setup_failed,
                        R.string.msg_more_scale_setup_failed_change_com);
            }
        }
    }

    /**
     * Observer for one reading in the unit ScaleManager is set to. The loading dialog is shown in
     * onStart and hidden in both onNext and onError, so it closes however the read ends.
     */
    private class GetScaleReadingObserver extends ReadScaleObserver {

        @Override
        protected void onStart() {
            super.onStart();
            mLoading.show();
        }

        @Override
        public void onNext(ScaleReading reading) {
            super.onNext(reading);
            mLoading.hide();
            // The dialog is hidden before this check. A reading that arrives after the view has
            // been unbound stops here instead of writing to null fields.
            if (mTvResult == null) {
                return;
            }
            mTvResult.setText(R.string.msg_more_scale_read_success);
            // ValueUtil.scaleReading turns the raw reading into the number shown; its plain string
            // form is what the user sees.
            mTvReading.setText(ValueUtil.scaleReading(reading).toPlainString());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoading.hide();
            Log.e(LOG_TAG, "GetScaleReadingObserver: onError(): ", e);
            // The error is logged even when the view is gone; only the on-screen reporting is
            // skipped then.
            if (mTvResult == null) {
                return;
            }
            // ErrorUtil reports the error first, then the reading text is cleared and the result
            // line shows the failure string.
            ErrorUtil.handleScaleReadingError(getContext(), e);
            mTvReading.setText("");
            mTvResult.setText(R.string.msg_more_scale_read_failed);
        }
    }

    /**
     * Follows the same show, hide and null-check flow as GetScaleReadingObserver; only the value
     * conversion differs.
     */
    private class GetScalePeelReadingObserver extends ReadScaleObserver {

        @Override
        protected void onStart() {
            super.onStart();
            mLoading.show();
        }

        @Override
        public void onNext(ScaleReading reading) {
            super.onNext(reading);
            mLoading.hide();
            if (mTvResult == null) {
                return;
            }
            mTvResult.setText(R.string.msg_more_scale_read_success);
            // scalePeelReading is used here in place of scaleReading, so the peel test shows its
            // own conversion of the same reading.
            mTvReading.setText(ValueUtil.scalePeelReading(reading).toPlainString());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoading.hide();
            Log.e(LOG_TAG, "GetScalePeelReadingObserver: onError(): ", e);
            // As in the plain observer, a failure arriving after unbinding is logged but not
            // shown.
            if (mTvResult == null) {
                return;
            }
            ErrorUtil.handleScaleReadingError(getContext(), e);
            mTvReading.setText("");
            mTvResult.setText(R.string.msg_more_scale_read_failed);
        }
    }
}
