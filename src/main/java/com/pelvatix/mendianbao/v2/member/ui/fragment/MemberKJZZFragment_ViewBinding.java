/*
 * Binds a MemberKJZZFragment to its inflated layout with ButterKnife. The constructor looks up
 * each required view under the source root, stores it in the fragment's fields, and attaches click
 * listeners that forward taps to the fragment's submit, getVerifyCode, modifyPasswordType, search
 * and showCodePopup methods. The five views that get listeners are also kept in this binding's own
 * fields so unbind can detach them. Construction happens on the UI thread, and unbind may succeed
 * only once, after which the fragment's view fields are all null.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberKJZZFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value here marks the binding as already cleared and
     * is what unbind checks.
     */
    private MemberKJZZFragment target;

    /**
     * These five fields keep only the views that received a click listener, so unbind can remove
     * each listener without searching the layout again.
     */
    private View view2131297005;
    private View view2131296983;
    private View view2131296999;
    private View view2131297008;
    private View view2131296992;

    /**
     * The source root must contain every id looked up below, because each lookup is required
     * rather than optional.
     */
    @UiThread
    public MemberKJZZFragment_ViewBinding(final MemberKJZZFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing under source or the view is not of the given class, so a layout change surfaces
        // here at bind time.
        target.mCardNoEditText = Utils.findRequiredViewAsType(source, R.id.kjzz_et_memberID, "field 'mCardNoEditText'", EditText.class);
        target.mCardListRecyclerView = Utils.findRequiredViewAsType(source, R.id.kjzz_member_list_view, "field 'mCardListRecyclerView'", RecyclerView.class);
        target.mCardInfoView = Utils.findRequiredViewAsType(source, R.id.kjzz_lin_member_info, "field 'mCardInfoView'", LinearLayout.class);
        target.mOptionView = Utils.findRequiredViewAsType(source, R.id.kjzz_option_view, "field 'mOptionView'", LinearLayout.class);
        target.mModifyPasswordTypeView = Utils.findRequiredViewAsType(source, R.id.kjzz_option_password_type_change_view, "field 'mModifyPasswordTypeView'", LinearLayout.class);
        target.tvValueMemberName = Utils.findRequiredViewAsType(source, R.id.kjzz_tv_value_member_name, "field 'tvValueMemberName'", TextView.class);
        target.tvValueMemberCardNo = Utils.findRequiredViewAsType(source, R.id.kjzz_tv_value_member_cardno, "field 'tvValueMemberCardNo'", TextView.class);
        target.tvValueMemberMobilephone = Utils.findRequiredViewAsType(source, R.id.kjzz_tv_value_member_mobilephone, "field 'tvValueMemberMobilephone'", TextView.class);
        target.tvValueMemberLevel = Utils.findRequiredViewAsType(source, R.id.kjzz_tv_value_member_level, "field 'tvValueMemberLevel'", TextView.class);
        target.tvValueMemberEntertime = Utils.findRequiredViewAsType(source, R.id.kjzz_tv_value_member_entertime, "field 'tvValueMemberEntertime'", TextView.class);
        target.tvValueMemberBirthday = Utils.findRequiredViewAsType(source, R.id.kjzz_tv_value_member_birthday, "field 'tvValueMemberBirthday'", TextView.class);
        target.tvValueMemberScoreindex = Utils.findRequiredViewAsType(source, R.id.kjzz_tv_value_member_scoreindex, "field 'tvValueMemberScoreindex'", TextView.class);
        target.tvMoneyBalance = Utils.findRequiredViewAsType(source, R.id.kjzz_card_info_balance_key, "field 'tvMoneyBalance'", TextView.class);
        target.tvSendBalance = Utils.findRequiredViewAsType(source, R.id.kjzz_card_info_send_key, "field 'tvSendBalance'", TextView.class);
        target.tvPointBalance = Utils.findRequiredViewAsType(source, R.id.kjzz_card_info_point_key, "field 'tvPointBalance'", TextView.class);
        // This view is both a field and a click target, so it is found once as a plain View and
        // then cast; the same object serves the fragment field and the listener.
        view = Utils.findRequiredView(source, R.id.kjzz_submit_button, "field 'mSubmitButton' and method 'submit'");
        target.mSubmitButton = Utils.castView(view, R.id.kjzz_submit_button, "field 'mSubmitButton'", Button.class);
        view2131297008 = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
        // queued re-enable, so a fast double tap on submit reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed straight through as the method's argument.
                target.submit(p0);
            }
        });
        // The verify-code text view is wired the same way as the submit button: one lookup feeds
        // both the field and its listener.
        view = Utils.findRequiredView(source, R.id.kjzz_option_send_verify_code, "field 'mSendVerifyCode' and method 'getVerifyCode'");
        target.mSendVerifyCode = Utils.castView(view, R.id.kjzz_option_send_verify_code, "field 'mSendVerifyCode'", TextView.class);
        view2131297005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerifyCode(p0);
            }
        });
        target.mOptionMoneyBalanceValue = Utils.findRequiredViewAsType(source, R.id.kjzz_option_money_balance_value, "field 'mOptionMoneyBalanceValue'", EditText.class);
        target.mOptionSendBalanceValue = Utils.findRequiredViewAsType(source, R.id.kjzz_option_send_balance_value, "field 'mOptionSendBalanceValue'", EditText.class);
        target.mOptionPointBalanceValue = Utils.findRequiredViewAsType(source, R.id.kjzz_option_point_balance_value, "field 'mOptionPointBalanceValue'", EditText.class);
        target.mOptionPasswordValue = Utils.findRequiredViewAsType(source, R.id.kzjj_option_password_value, "field 'mOptionPasswordValue'", EditText.class);
        // The password-type toggle follows the same single-lookup pattern, forwarding taps to
        // modifyPasswordType.
        view = Utils.findRequiredView(source, R.id.kjzz_option_password_type_change, "field 'mChangePasswordTypeButton' and method 'modifyPasswordType'");
        target.mChangePasswordTypeButton = Utils.castView(view, R.id.kjzz_option_password_type_change, "field 'mChangePasswordTypeButton'", TextView.class);
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyPasswordType(p0);
            }
        });
        target.kjzzpwdViewLayout = Utils.findRequiredViewAsType(source, R.id.kjzz_pwd_view, "field 'kjzzpwdViewLayout'", RelativeLayout.class);
        // The search button has no fragment field; only its listener is bound, so this binding's
        // field is the sole reference to it.
        view = Utils.findRequiredView(source, R.id.kjzz_btn_search, "method 'search'");
        view2131296983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search(p0);
            }
        });
        // The scan icon likewise has no fragment field and exists here only to forward taps to
        // showCodePopup.
        view = Utils.findRequiredView(source, R.id.kjzz_iv_scan, "method 'showCodePopup'");
        view2131296992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCodePopup(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must still call this version, or the fragment keeps stale
     * view references and listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        MemberKJZZFragment target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent, so any later unbind call hits the
        // check above.
        this.target = null;

        // Nulling each view field stops the fragment from holding views that belong to a layout
        // that is being torn down.
        target.mCardNoEditText = null;
        target.mCardListRecyclerView = null;
        target.mCardInfoView = null;
        target.mOptionView = null;
        target.mModifyPasswordTypeView = null;
        target.tvValueMemberName = null;
        target.tvValueMemberCardNo = null;
        target.tvValueMemberMobilephone = null;
        target.tvValueMemberLevel = null;
        target.tvValueMemberEntertime = null;
        target.tvValueMemberBirthday = null;
        target.tvValueMemberScoreindex = null;
        target.tvMoneyBalance = null;
        target.tvSendBalance = null;
        target.tvPointBalance = null;
        target.mSubmitButton = null;
        target.mSendVerifyCode = null;
        target.mOptionMoneyBalanceValue = null;
        target.mOptionSendBalanceValue = null;
        target.mOptionPointBalanceValue = null;
        target.mOptionPasswordValue = null;
        target.mChangePasswordTypeButton = null;
        target.kjzzpwdViewLayout = null;

        // Each anonymous listener captured the fragment, so removing it from its view breaks that
        // reference; the stored view is then dropped too.
        view2131297005.setOnClickListener(null);
        view2131297005 = null;
        view2131296983.setOnClickListener(null);
        view2131296983 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131297008.setOnClickListener(null);
        view2131297008 = null;
        view2131296992.setOnClickListener(null);
        view2131296992 = null;
    }
}
