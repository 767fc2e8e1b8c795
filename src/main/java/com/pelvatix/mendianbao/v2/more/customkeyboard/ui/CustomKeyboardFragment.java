/*
 * Shows the custom keyboard settings screen, where a title and a row of buttons each open a popup
 * over the setup container to edit one button-pad page. After the view is bound, init uses the app
 * config to decide whether the checkout keyboard button is shown. Clicks on all five buttons go to
 * onViewClicked, which builds a fresh popup sized to the container. The two popup fields keep the
 * latest popup of each kind, so onDestroyView can dismiss them before the views are unbound.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;

import java.util.List;

@SuppressWarnings("ALL")
public class CustomKeyboardFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_more_custom_keyboard_setup_container)
    LinearLayout llContainer;
    @BindView(R.id.btn_checkout_keyboard)
    Button btn_checkout_keyboard;

    /**
     * Holds only the most recently opened page popup; an earlier instance is no longer referenced
     * here once a new one is created.
     */
    private CustomKeyboardSetupPopup popup;
    private CustomCheckoutKeyboardSetupPopup checkoutKeyboardSetupPopup;

    public CustomKeyboardFragment() {
    }

    public static CustomKeyboardFragment newInstance() {
        return new CustomKeyboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_custom_keyboard, container, false);
        // Binding must happen before onViewCreated runs init, because init reads tvTitle and
        // btn_checkout_keyboard.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Sets the title and picks the checkout button's visibility. Fast food mode turns it on, but a
     * non-empty device parameter list decides instead. Example: with fast food mode on and the
     * first device's biz model equal to "0", canbepay ends up false and the button is GONE.
     */
    private void init() {
        tvTitle.setText(R.string.caption_more_custom_keyboard);


        boolean canbepay = false;
        if (App.getMdbConfig().isFastFoodMode()) {
            canbepay = true;
        }
        List<DeviceParamModel> deviceParams = App.getMdbConfig().getDeviceParams();

        // The device's business model, when present, overrides the fast food mode setting
        if (deviceParams != null && !deviceParams.isEmpty()) {
            // Only the first device parameter is consulted. TextUtils.equals treats a null model
            // as not equal, so a null model also makes canbepay true.
            if (!TextUtils.equals(deviceParams.get(0).getDeviceBizModel(), "0")) {
                canbepay = true;
            } else {
                canbepay = false;
            }
        }

        if (canbepay) {
            btn_checkout_keyboard.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            btn_checkout_keyboard.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        // The popups are anchored to llContainer, so they are dismissed while the views still
        // exist and before unbind clears the fields.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        if (checkoutKeyboardSetupPopup != null && checkoutKeyboardSetupPopup.isShowing()) {
            checkoutKeyboardSetupPopup.dismiss();
        }
        super.onDestroyView();
        // Runs after super; once it returns, the bound fields are null and must not be read.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_food_keyboard, R.id.btn_food_more_keyboard,
            R.id.btn_table_keyboard, R.id.btn_table_more_keyboard, R.id.btn_checkout_keyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_checkout_keyboard:
                // Each popup takes the container's current width and height. A y offset of minus
                // the container height moves the drop-down from below the anchor up to cover the
                // container exactly.
                checkoutKeyboardSetupPopup = new CustomCheckoutKeyboardSetupPopup(getContext(),
                        llContainer.getWidth(), llContainer.getHeight());
                checkoutKeyboardSetupPopup.showAsDropDown(llContainer, 0, -llContainer.getHeight());
                break;
            case R.id.btn_food_keyboard:
                popup = new CustomKeyboardSetupPopup(getContext(),
                        llContainer.getWidth(), llContainer.getHeight(),
                        CustomKeyboardSetupPopup.TYPE_FOOD_KEYBOARD);
                popup.showAsDropDown(llContainer, 0, -llContainer.getHeight());
                break;
            case R.id.btn_food_more_keyboard:
                popup = new CustomKeyboardSetupPopup(getContext(),
                        llContainer.getWidth(), llContainer.getHeight(),
                        CustomKeyboardSetupPopup.TYPE_FOOD_MORE_KEYBOARD);
                popup.showAsDropDown(llContainer, 0, -llContainer.getHeight());
                break;
            case R.id.btn_table_keyboard:
                popup = new CustomKeyboardSetupPopup(getContext(),
                        llContainer.getWidth(), llContainer.getHeight(),
                        CustomKeyboardSetupPopup.TYPE_TABLE_KEYBOARD);
                popup.showAsDropDown(llContainer, 0, -llContainer.getHeight());
                break;
            case R.id.btn_table_more_keyboard:
                popup = new CustomKeyboardSetupPopup(getContext(),
                        llContainer.getWidth(), llContainer.getHeight(),
                        CustomKeyboardSetupPopup.TYPE_TABLE_MORE_KEYBOARD);
                popup.showAsDropDown(llContainer, 0, -llContainer.getHeight());
                break;
            default:
                break;
        }

    }
}
