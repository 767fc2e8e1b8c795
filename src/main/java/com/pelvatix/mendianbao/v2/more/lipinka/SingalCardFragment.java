/*
 * Drives a single-card sale screen. The typed card number goes through
 * LiPinKaSingalCardManger.queryGiftCard, and the result is rendered as name, number, denomination,
 * price and a multi-line description. The seller then edits the sale amount, remark, pay subject
 * and tuijianren before a host calls sureSalesCard. All form state lives in one manger instance
 * that clearData replaces, so the text watchers, radio listener and callbacks always act on
 * whichever manger is current. Pay subjects load asynchronously and become radio buttons whose
 * view ids are their list indexes. Sale submission reports progress to a caller-supplied CallBack
 * or, when none is given, to the fragment's own loading and error UI, while the pay-status check
 * reports only through the CallBack.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardSellPayStatusEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.member.ui.view.FlowRadioGroup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * The public entry points for a host are isScanPay, checkSubmitData, sureSalesCard and
 * checkPayStatus; everything else is driven by views in the fragment's own layout.
 */
public class SingalCardFragment extends BaseFragment {

    /**
     * Holds the query result, sale amount, remark, selected pay subject and tuijianren for the
     * current form; clearData replaces it with a new instance, dropping all of these at once.
     */
    LiPinKaSingalCardManger manger;

    /**
     * These fields are filled by SingalCardFragment_ViewBinding from the inflated layout and set
     * back to null when it unbinds.
     */
    @BindView(R.id.et_card_search) EditText et_card_search;
    @BindView(R.id.card_info) View card_info;
    @BindView(R.id.card_name) TextView card_name;
    @BindView(R.id.card_num) TextView card_num;
    @BindView(R.id.card_money_mark) TextView card_money_mark;
    @BindView(R.id.card_money) TextView card_money;
    @BindView(R.id.card_info_mark) TextView card_info_mark;
    @BindView(R.id.suggest_sales_money) TextView suggest_sales_money;
    @BindView(R.id.sales_money) EditText sales_money;
    @BindView(R.id.pay_type) FlowRadioGroup rgPaySubject;
    /**
     * Set to the button built for index 0 when the pay subjects arrive; it stays null until then.
     */
    RadioButton firstRadioButton;
    @BindView(R.id.tuijianren) TextView tuijianren;
    @BindView(R.id.mark) EditText transRemark_edit;

    /**
     * One instance is shared by every pay-subject radio button, including buttons rebuilt after
     * clearData.
     */
    private RadioButtonOnCheckedListener radioButtonOnCheckedListener = new RadioButtonOnCheckedListener();
    class RadioButtonOnCheckedListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * Only the check event acts; uncheck events are ignored. For example, checking the button
         * with id 2 selects getPaySubjectModels().get(2) on the current manger.
         */
        @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
            if(checked){
                // button id is the index of the pay subject
                int id = button.getId();
                manger.setCurrentPaySubjectModel(manger.getPaySubjectModels().get(id));
            }


        }

    }

    public static SingalCardFragment newInstance() {
        return new SingalCardFragment();
    }

    private void init() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // empDatas is static on LiPinKaSingalCardManger and shared across instances, so it is
        // nulled here rather than outliving this fragment.
        LiPinKaSingalCardManger.empDatas = null;
        manger.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_more_lipinka_signal, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
    }

    private void initView(){
        // clearData runs first so that a manger exists before the watchers below start calling
        // setTransAmount and setTransRemark.
        clearData();
        SingalCardFragment fragment = this;
        // A search starts on a hardware Enter key-down, where event is non-null, or on the IME
        // search action, where event may be null; returning true consumes the action.
        et_card_search.setOnEditorActionListener((v, actionId, event) -> {
            if((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_SEARCH){
                fragment.queryCardInfo();
                return true;
            }
            return false;
        });
        sales_money.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Every change, including the setText calls in clearData and renderData, pushes
                // the whole text to the manger. After a query, renderData's price is what fills
                // transAmount unless the user edits it.
                manger.setTransAmount(sales_money.getText().toString());
            }
        });

        transRemark_edit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // The remark follows the same pattern; clearData's reset writes an empty remark to
                // the manger that is about to be replaced.
                manger.setTransRemark(transRemark_edit.getText().toString());
            }
        });
    }

    /**
     * The view resets run while the old manger is still in place, so the watchers send the empty
     * values to that old instance. The new manger created below receives none of them.
     */
    private void clearData(){
        // card_info stays hidden until renderData shows it after a successful query.
        card_info.setVisibility(View.GONE);
        card_name.setText("");
        card_num.setText("");
        card_money_mark.setText("");
        card_money.setText("");
        card_info_mark.setText("");
        suggest_sales_money.setText("");
        sales_money.setText("");
        tuijianren.setText("");
        transRemark_edit.setText("");

        manger = new LiPinKaSingalCardManger();
        // Buttons from the previous list are removed before the new list arrives, so ids restart
        // at 0 and keep matching list indexes.
        rgPaySubject.removeAllViews();
        SingalCardFragment fragment = this;
        // Runs when getSubjectList finishes. On error, no buttons are built and the radio group
        // stays empty.
        manger.setPaySubjectRequestLinstener((o, loading, error) -> {
            if(error != null){
                ErrorUtil.handle(fragment.getContext(), error);
                return;
            }
            // Builds one RadioButton per model; its id is the loop index i, which the shared
            // listener uses to look the model back up.
            for (int i = 0; i < fragment.manger.getPaySubjectModels().size(); i++) {
                RadioButton tmpButton = new RadioButton(fragment.getActivity());
                tmpButton.setText(fragment.manger.getPaySubjectModels().get(i).getSubjectName());
                // The default radio circle is replaced by member_checkbox_bg, drawn on the left
                // with 10px padding.
                tmpButton.setButtonDrawable(null);
                tmpButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(fragment.getContext(), R.drawable.member_checkbox_bg), null, null, null);
                tmpButton.setCompoundDrawablePadding(10);
                tmpButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.transparent_black_80));
                if(i == 0){
                    fragment.firstRadioButton = tmpButton;
                    // This button is checked before its listener is attached at
                    // setOnCheckedChangeListener, so no change event fires; model 0 is instead
                    // selected explicitly after the loop.
                    tmpButton.setChecked(true);
                }
                tmpButton.setId(i);
                tmpButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tmpButton.setOnCheckedChangeListener(fragment.radioButtonOnCheckedListener);
                // 5dp top and bottom and 15dp right padding space the buttons within the flow
                // layout.
                tmpButton.setPadding(0, ViewUtil.dpToPxInt(5), ViewUtil.dpToPxInt(15), ViewUtil.dpToPxInt(5));
                fragment.rgPaySubject.addView(tmpButton);
            }
            if(!fragment.manger.getPaySubjectModels().isEmpty()){
                fragment.manger.setCurrentPaySubjectModel(fragment.manger.getPaySubjectModels().get(0));
            }
        });
        // Applies only when getPaySubjectModels() is already non-empty before getSubjectList is
        // requested; otherwise the listener above makes the first selection.
        if(!manger.getPaySubjectModels().isEmpty()){
            manger.setCurrentPaySubjectModel(manger.getPaySubjectModels().get(0));
            firstRadioButton.setChecked(true);
        }

        // The request is made after the listener is registered, so its result is delivered to that
        // listener.
        manger.getSubjectList();
    }

    /**
     * The generated view binding wires both the search button and the tuijianren text view to this
     * handler.
     */
    @OnClick({R.id.btn_card_search, R.id.tuijianren})
    public void onclicked(View v){
        switch (v.getId()){
            case R.id.btn_card_search:
                queryCardInfo();
                break;

            case R.id.tuijianren:
                searchTuijianren();
                break;
        }
    }

    private void searchTuijianren(){
        SingalCardFragment fragment = this;
        // The employee list is loaded into the manger first. The selection activity opens only
        // after that load succeeds, with request code 13, the same value as
        // INTENT_SELECT_TUIJIANREN_BACK checked in onActivityResult.
        manger.getEmpList((o, loading, error) -> {
            if(loading){
                fragment.showLoading();
            } else {
                fragment.hideLoading();
                if(error != null){
                    ErrorUtil.handle(fragment.getContext(), error);
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), LiPinKaTuijianrenSelectActivity.class);
                fragment.startActivityForResult(intent, 13);
            }
        });
    }

    private static final int INTENT_SELECT_TUIJIANREN_BACK = 13;

    private void queryCardInfo(){
        // The search text is stored on the manger before the query instead of being passed as an
        // argument. Empty text shows a toast and sends no request.
        manger.cardSearchContent = et_card_search.getText().toString();

        if(TextUtils.isEmpty(manger.cardSearchContent) ){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_input_card_num);
            return;
        }
        SingalCardFragment fragment = this;
        manger.queryGiftCard((o, loading, error) -> {
            if(loading){
                fragment.showLoading();
            } else {
                fragment.hideLoading();
                if(error != null){
                    // A failed query wipes the form, including any previously shown card, before
                    // reporting the error. et_card_search keeps its text so the number can be
                    // corrected.
                    fragment.clearData();
                    ErrorUtil.handle(fragment.getContext(), error);
                } else {
                    fragment.renderData();
                }
            }
        });
    }

    /**
     * Reads manger.cardQueryBatchData, which a successful queryGiftCard has just filled.
     */
    private void renderData(){
        card_info.setVisibility(View.VISIBLE);
        card_name.setText(manger.cardQueryBatchData.getData().getGiftName() );
        card_num.setText(manger.cardQueryBatchData.getData().getCardNO());
        card_money_mark.setText(ValueUtil.getCurrencySymbol());
        card_money.setText(manger.cardQueryBatchData.getData().getGiftDenomination());

        suggest_sales_money.setText(manger.cardQueryBatchData.getData().getPrice());
        // Both the suggested price and the editable sale amount start at the card's price; the
        // sales_money watcher then copies it into the manger.
        sales_money.setText(manger.cardQueryBatchData.getData().getPrice());

        String zhekou = manger.cardQueryBatchData.getData().getDiscountRate();
        BigDecimal zhekouValue;
        try {
            // A numeric rate is rounded half-up to two decimals before formatting: "0.8" becomes
            // 0.80 and "0.855" becomes 0.86. A rate that fails to parse is inserted exactly as
            // received.
            zhekouValue = new BigDecimal(zhekou).setScale(2, RoundingMode.HALF_UP);
            zhekou = String.format(App.getContext().getString(R.string.caption_more_card_xiangshouzhekou), zhekouValue);
        } catch (NumberFormatException e){
            zhekou = String.format(App.getContext().getString(R.string.caption_more_card_xiangshouzhekou), zhekou);
        }

        String yishouchu;
        // Range "1" appends the allfood caption; any other value appends the somefood caption.
        if(manger.cardQueryBatchData.getData().getDiscountRange().equals("1")){
            yishouchu = App.getContext().getString(R.string.caption_more_card_zhekou_range) + App.getContext().getString(R.string.caption_more_card_zhekou_range_allfood);
        } else {
            yishouchu = App.getContext().getString(R.string.caption_more_card_zhekou_range) + App.getContext().getString(R.string.caption_more_card_zhekou_range_somefood);
        }

        String xianghuiyuanjia;
        // "1" appends caption_member_yes; any other value appends caption_member_no.
        if(manger.cardQueryBatchData.getData().getIsVipPrice().equals("1")){
            xianghuiyuanjia = App.getContext().getString(R.string.caption_more_card_xianghuiyuanjia) + App.getContext().getString(R.string.caption_member_yes);
        } else {
            xianghuiyuanjia = App.getContext().getString(R.string.caption_more_card_xianghuiyuanjia) + App.getContext().getString(R.string.caption_member_no);
        }

        String jfxishu = manger.cardQueryBatchData.getData().getPointRate();
        jfxishu = String.format(App.getContext().getString(R.string.caption_more_card_jifenxishu), jfxishu);

        String lipinzhuangtai = manger.cardQueryBatchData.getData().getGiftStatus();
        String lipinzhuangtaiString = App.getContext().getString(R.string.caption_more_card_lipinzhuangtai);

        // Codes 1 to 4, 11 to 13 and 99 are replaced by their captions; any other code is appended
        // as the raw string.
        if (lipinzhuangtai.equals("1")) {
            lipinzhuangtai = App.getContext().getString(R.string.caption_more_card_lipinzhuangtai_keshiyong);
        } else if(lipinzhuangtai.equals("2")) {
            lipinzhuangtai = App.getContext().getString(R.string.caption_more_card_lipinzhuangtai_yishiyong);
        } else if(lipinzhuangtai.equals("3")) {
            lipinzhuangtai = App.getContext().getString(R.string.caption_more_card_lipinzhuangtai_yiguoqi);
        } else if(lipinzhuangtai.equals("4")) {
            lipinzhuangtai = App.getContext().getString(R.string.caption_more_card_lipinzhuangtai_yituiding);
        } else if(lipinzhuangtai.equals("11")) {
            lipinzhuangtai = App.getContext().getString(R.string.caption_more_card_lipinzhuangtai_yizhika);
        } else if(lipinzhuangtai.equals("12")) {
            lipinzhuangtai = App.getContext().getString(R.string.caption_more_card_lipinzhuangtai_yishouchu);
        } else if(lipinzhuangtai.equals("13")) {
            lipinzhuangtai = App.getContext().getString(R.string.caption_more_card_lipinzhuangtai_yizuofei);
        } else if(lipinzhuangtai.equals("99")) {
            lipinzhuangtai = App.getContext().getString(R.string.caption_more_card_lipinzhuangtai_yichongzhi);
        }
        lipinzhuangtaiString += lipinzhuangtai;

        // Builds five lines in a fixed order: discount, range, member price, point rate and
        // status.
        String desStr = zhekou +"\n" +
                yishouchu + "\n" +
                xianghuiyuanjia +"\n" +
                jfxishu + "\n" +
                lipinzhuangtaiString;

        card_info_mark.setText(desStr);
    }

    public boolean isScanPay(){
        return manger.isScanPay();
    }

    /**
     * Checks run in order: a card has been queried, the sale amount parses as a number greater
     * than zero, and a pay subject is selected. The first failure shows its toast and returns
     * false. For example, "0" and "abc" both fail the amount check, while "0.01" passes.
     */
    public boolean checkSubmitData(CallBack callBack){
        if(manger.cardQueryBatchData == null){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_input_lipinkahao_);
            return false;
        }
        try {
            BigDecimal tbd = new BigDecimal(manger.transAmount);
            if(tbd.compareTo(BigDecimal.ZERO) <= 0){
                ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_shoujia_error_toast);
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_shoujia_error_toast);
            return false;
        }

        if(manger.getCurrentPaySubjectModel() == null){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_select_pay_type);
            return false;
        }
        return true;
    }

    public void sureSalesCard(String orderNO, CallBack callBack){
        // A validation failure returns without calling callBack, so the caller hears nothing
        // beyond the toast.
        if(!checkSubmitData(callBack)){
            return;
        }

        // orderNO is stored on the manger as the scan code before the sale request is made.
        manger.setScanCode(orderNO);
        SingalCardFragment fragment = this;
        manger.sellGiftCard((o, loading, error) -> {
            // With a CallBack, every state goes to it and the fragment shows no loading or error
            // UI itself. Without one, the fragment shows and hides its loading indicator and
            // handles errors through ErrorUtil.
            if(loading){
                if(callBack != null){
                    callBack.callBack(loading, error);
                } else {
                    fragment.showLoading();
                }
            } else {
                if(error != null){
                    if(callBack != null){
                        callBack.callBack(loading, error);
                    } else {
                        fragment.hideLoading();
                        ErrorUtil.handle(fragment.getContext(), error);
                    }
                } else {
                    // On success, the search box and the whole form are reset, leaving a new
                    // manger ready for the next sale.
                    fragment.et_card_search.setText("");
                    fragment.clearData();
                    if(callBack != null){
                        callBack.callBack(false, null);
                    } else {
                        fragment.hideLoading();
                    }
                }
            }
        });
    }

    public void checkPayStatus(CallBack callBack){
        SingalCardFragment fragment = this;
        // Only the first record is read. A payStatus above zero counts as paid and resets the form
        // like a successful sale. No records, or a status of zero or below, are reported as an
        // error carrying caption_member_no_pay_result. Nothing is shown when callBack is null.
        manger.queryGiftCardSellPayStatus((queryGiftCardSellResultEntity, loading, error) -> {
            if(loading){
                if(callBack != null){
                    callBack.callBack(loading, error);
                }
            } else {
                if(error != null){
                    if(callBack != null){
                        callBack.callBack( loading, error);
                    }
                }
                else {

                    List<QueryGiftCardSellPayStatusEntity.Record> records = queryGiftCardSellResultEntity.getData().getRecords();
                    if(records.size() > 0){
                        QueryGiftCardSellPayStatusEntity.Record record = records.get(0);
                        // The status arrives as a string and is parsed here; for example, "1"
                        // takes the paid branch and "0" falls through to the no-result error.
                        Integer status = new Integer(record.getPayStatus());
                        if(status > 0){
                            fragment.et_card_search.setText("");
                            fragment.clearData();
                            if(callBack != null){
                                callBack.callBack(false, null);
                            }
                            return;
                        }
                    }
                    if(callBack != null){
                        callBack.callBack(false, new Throwable(App.getContext().getString(R.string.caption_member_no_pay_result)));
                    }
                }

            }

        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 13 that carries data is handled; a cancelled selection
        // leaves the current tuijianren unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == INTENT_SELECT_TUIJIANREN_BACK && data != null){
            int cardNO = data.getIntExtra("cardNO", -1);
            // A missing extra defaults to -1. Either -1 case is still passed to
            // focusTuijianrenIndex and shows caption_common_none. Any other value selects
            // tuijianrenData, which is displayed as empCode|empName.
            if(cardNO != -1){
                manger.focusTuijianrenIndex(cardNO);
                tuijianren.setText(manger.tuijianrenData.getEmpCode() + "|" + manger.tuijianrenData.getEmpName());
            } else {
                manger.focusTuijianrenIndex(cardNO);
                tuijianren.setText(R.string.caption_common_none);
            }
        }

    }

    /**
     * isLoading is the loading flag and e the error. (false, null) means the operation finished
     * successfully.
     */
    public interface CallBack {
        void callBack(boolean isLoading, Throwable e);
    }
}
