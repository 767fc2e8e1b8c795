/*
 * Runs a gift card batch sale form: the user picks a gift card and a batch through selection
 * activities, enters a quantity, optionally picks a referrer and a member card, and chooses a pay
 * subject from radio buttons built at run time. The field manger holds every selection, the
 * computed amount and the pay subjects. clearData replaces it with a new instance after each
 * successful sale or confirmed payment. onViewCreated must run first, because clearData creates
 * manger there. Every listener reads manger through the field, so it always sees the current
 * instance. Hosting code submits through sureSalesCard and polls through checkPayStatus, and both
 * report progress through CallBack.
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardSellPayStatusEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.member.ui.scaner.MemberCardCodePopup;
import com.pelvatix.mendianbao.v2.member.ui.view.FlowRadioGroup;
import com.pelvatix.mendianbao.v2.member.utils.KeyBoardUtils;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;

import java.math.BigDecimal;
import java.util.List;

/**
 * The public entry points isScanPay, sureSalesCard and checkPayStatus all work on whatever manger
 * instance is current, so they are only meaningful after the view has been created.
 */
public class MutiCardFragment extends BaseFragment {
    @BindView(R.id.card_name)
    TextView card_name;
    @BindView(R.id.card_pici)
    TextView card_pici;
    @BindView(R.id.keshoushuliang)
    TextView keshoushuliang;
    @BindView(R.id.shoumaijin_e)
    TextView shoumaijin_e;
    @BindView(R.id.card_num)
    TextView card_num;
    @BindView(R.id.card_mark)
    TextView card_mark;
    @BindView(R.id.tuijianren)
    TextView tuijianren;
    @BindView(R.id.mark)
    EditText transRemark_edit;
    @BindView(R.id.shoumaishuliang)
    EditText shoumaishuliang;
    @BindView(R.id.chuzhihuiyuanka)
    Switch chuzhihuiyuanka;
    @BindView(R.id.search_member_card)
    View search_member_card;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.et_memberID)
    EditText etMemberID;
    @BindView(R.id.card_member_info_card_yu_e)
    TextView card_member_info_card_yu_e;
    @BindView(R.id.card_member_info_cardnum)
    TextView card_member_info_cardnum;
    @BindView(R.id.card_member_info_name_label)
    TextView card_member_info_name_label;
    @BindView(R.id.card_name_label)
    TextView card_name_label;
    @BindView(R.id.card_money_mark)
    TextView card_money_mark;
    @BindView(R.id.card_money)
    TextView card_money;
    @BindView(R.id.card_info_content)
    View card_info_content;
    @BindView(R.id.card_member_info_content)
    View card_member_info_content;
    @BindView(R.id.pay_type_group)
    FlowRadioGroup rgPaySubject;

    /**
     * Non-null only while the camera popup is showing; onScanSuccess uses this to choose between
     * dismissing the popup, whose dismiss listener then runs the query, and querying directly.
     */
    private MemberCardCodePopup mMemberCardCodePopup;
    /**
     * Header view taken from the hosting activity's layout in init, used to place the camera
     * popup.
     */
    private View mViewPopupAnchor;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int INTENT_SELECT_NAME_BACK = 1;
    private static final int INTENT_SELECT_PICI_BACK = 2;
    private static final int INTENT_SELECT_TUIJIANREN_BACK = 3;
    /**
     * Barcode scanner helper whose success listener is attached in initScanGun and routes codes
     * into the member number field.
     */
    private ScanGun mScanGun = new ScanGun();

    /**
     * Replaced by clearData on every reset; the previous instance is disposed first, and onDestroy
     * disposes the last one.
     */
    LiPinKaMutiManger manger;

    /**
     * Set to the first radio button built by the pay subject callback.
     */
    RadioButton firstRadioButton;

    public static MutiCardFragment newInstance() {
        return new MutiCardFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiPinKaMutiManger.giftCards = null;
        LiPinKaMutiManger.quotaCards = null;
        LiPinKaMutiManger.empDatas = null;
        manger.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_lipinka_muti, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
    }

    private void init() {
        mViewPopupAnchor = getActivity().findViewById(R.id.header);
    }

    private void initView() {
        clearData();
        initEtMember();
        initScanGun();
    }

    public boolean isScanPay() {
        return manger.isScanPay();
    }


    /**
     * Resets every input and panel, creates a fresh manger with a pay subject listener, and
     * requests the subject list. The listener is registered before getSubjectList so the response
     * is not missed.
     */
    private void clearData() {
        KeyBoardUtils.hideSoftKeyboard(shoumaishuliang);
        shoumaishuliang.clearFocus();

        card_name.setText("");
        card_pici.setText("");
        card_mark.setText("");
        keshoushuliang.setText("");
        shoumaijin_e.setText("");
        tuijianren.setText("");
        transRemark_edit.setText("");
        transRemark_edit.clearFocus();
        shoumaishuliang.setText("");
        chuzhihuiyuanka.setChecked(true);
        etMemberID.setText("");
        rgPaySubject.clearCheck();

        card_info_content.setVisibility(View.GONE);
        card_member_info_content.setVisibility(View.GONE);

        // Null only on the first call from initView; afterwards the old instance is disposed
        // before it is replaced.
        if (manger != null) {
            manger.dispose();
        }
        manger = new LiPinKaMutiManger();
        // Removes radio buttons built for the previous instance so the list is not doubled when it
        // arrives again.
        rgPaySubject.removeAllViews();
        // On error the group stays empty. Otherwise one radio button is built per pay subject
        // model, the first one is checked, and its model becomes the current subject.
        manger.setPaySubjectRequestLinstener((response, isRequesting, error) -> {
            if (error != null) {
                ErrorUtil.handle(getContext(), error);
                return;
            }
            for (int i = 0; i < manger.getPaySubjectModels().size(); i++){
                RadioButton radioButton = new RadioButton(getActivity());
                radioButton.setText(manger.getPaySubjectModels().get(i).getSubjectName());
                radioButton.setButtonDrawable(null);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getContext(), R.drawable.member_checkbox_bg),
                        null,
                        null,
                        null);
                radioButton.setCompoundDrawablePadding(10);
                radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent_black_80));
                // The first button is checked before the shared checked listener is attached, so
                // the current subject is set explicitly once the loop ends.
                if (i == 0){
                    firstRadioButton = radioButton;
                    radioButton.setChecked(true);
                }
                // The id equals the list index, which RadioButtonOnCheckedListener uses as the
                // lookup; for example the third subject gets id 2 and maps to
                // getPaySubjectModels().get(2).
                radioButton.setId(i);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                radioButton.setOnCheckedChangeListener(radioButtonOnCheckedListener);
                radioButton.setPadding(0, ViewUtil.dpToPxInt(5), ViewUtil.dpToPxInt(15), ViewUtil.dpToPxInt(5));
                rgPaySubject.addView(radioButton);
            }
            if (!manger.getPaySubjectModels().isEmpty())
                manger.setCurrentPaySubjectModel(manger.getPaySubjectModels().get(0));
        });
        // Runs only if the new manger already holds subjects at this point; it makes the first one
        // current before the request refreshes the list.
        if (!manger.getPaySubjectModels().isEmpty()){
            manger.setCurrentPaySubjectModel(manger.getPaySubjectModels().get(0));
            firstRadioButton.setChecked(true);
        }
        manger.getSubjectList();
    }

    /**
     * Wires the quantity field, member search, stored-value switch and remark field to manger and
     * to the total display.
     */
    private void initEtMember() {
        // Recalculate the total when the keyboard action fires
        shoumaishuliang.setOnEditorActionListener((v, actionId, event) -> {
            // Both branches recompute the total and return false, so the keyboard's default
            // action, such as moving focus, still happens.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_NEXT) {
                renderRightTotalMoney();
                return false;
            }
            renderRightTotalMoney();
            return false;
        });

        // Each text change recomputes the total, including the "1" written by
        // renderRightContentInfo and the "" written by clearData.
        shoumaishuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                renderRightTotalMoney();
            }
        });

        etMemberID.setOnEditorActionListener((v, actionId, event) -> {
            // Enter or Next keeps only the text before the first "$" ("123$x" becomes "123") and
            // starts the lookup; returning true consumes the event.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_NEXT) {
                if (etMemberID.getText().toString().contains("$")) {
                    etMemberID.setText(etMemberID.getText().toString().split("\\$")[0].toString());
                }
                getMemberInformation();
                return true;
            }
            return false;
        });

        btn_search.setOnClickListener(v -> {
            getMemberInformation();
        });

        // Unchecking the switch hides the search area and drops any chosen member, so a sale
        // without a member card needs none. Checking it only shows the search area again.
        chuzhihuiyuanka.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                search_member_card.setVisibility(View.VISIBLE);
            } else {
                search_member_card.setVisibility(View.GONE);
                manger.setCardDetailModel(null);
                renderMemberInfoData();
                etMemberID.setText("");
            }
        });

        // Copies the remark into manger on every edit, so no separate read is needed at submit
        // time.
        transRemark_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                manger.setTransRemark(transRemark_edit.getText().toString());
            }
        });
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing a toast except for
     * an unparsable price. The checks are: gift card, batch, non-empty and non-negative quantity,
     * loaded batch details, and quantity within getCreatedNum. It stores price × quantity as the
     * amount, requires a pay subject only when that amount is positive, and requires a member when
     * the switch is on. For example, price 25.00 and quantity 3 give 75.00, so a subject is
     * required; quantity 0 gives 0, so it is not.
     */
    public boolean checkSubmitData(CallBack callBack) {
        if (manger.selectedGiftData == null){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_select_lipinka);
            return false;
        }
        if (manger.selectedBatchNoData == null){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_select_pici);
            return false;
        }
        String shoumaiShuliang = shoumaishuliang.getText().toString();
        if (TextUtils.isEmpty(shoumaiShuliang)){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_input_sale_count);
            return false;
        }
        BigDecimal shoumai_num = new BigDecimal(shoumaiShuliang);
        if (shoumai_num.compareTo(BigDecimal.ZERO) < 0){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_input_sale_count);
            return false;
        }

        if (manger.giftBatchNoData == null){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_select_pici);
            return false;
        }
        // getCreatedNum caps the quantity; with 10 created, 10 passes and 11 is rejected.
        BigDecimal kekeshu_num = new BigDecimal(manger.giftBatchNoData.getCreatedNum());
        if (shoumai_num.compareTo(kekeshu_num) > 0){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_input_sale_count_more_than_total);
            return false;
        }
        String price = manger.selectedGiftData.getPrice();
        // A price that cannot be parsed fails the check quietly, with no toast.
        try {
            BigDecimal money = new BigDecimal(price).multiply(new BigDecimal(shoumaiShuliang));
            manger.setTransAmount(money);
        } catch (Exception e) {
            return false;
        }
        if (manger.transAmount.compareTo(BigDecimal.ZERO) > 0){
            if (manger.getCurrentPaySubjectModel() == null){
                ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_select_pay_type);
                return false;
            }
        }
        if (chuzhihuiyuanka.isChecked()){
            if (manger.cardDetailModel == null){
                ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_input_member_info);
                return false;
            }
        }
        return true;
    }

    /**
     * Validates through checkPayStatus's sibling checkSubmitData, stores the scan code, quantity
     * and amount on manger, then sends batchSellQuotaCards. With a callBack, progress and errors
     * go to the caller; without one, this fragment shows its own loading state and error handling.
     */
    public void sureSalesCard(String scanCode, CallBack callBack) {
        if(!checkSubmitData(callBack))
            return;
        String shoumaiShuliang = shoumaishuliang.getText().toString();
        if (TextUtils.isEmpty(shoumaiShuliang)){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_input_sale_count);
            return;
        }
        BigDecimal shoumai_num = new BigDecimal(shoumaiShuliang);
        if (shoumai_num.compareTo(BigDecimal.ZERO) < 0){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_input_sale_count);
            return;
        }

        BigDecimal kekeshu_num = new BigDecimal(manger.giftBatchNoData.getCreatedNum());
        if (shoumai_num.compareTo(kekeshu_num) > 0){
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_input_sale_count_more_than_total);
            return;
        }
        // The scan code and quantity are set on manger before the request is issued.
        manger.setScanCode(scanCode);
        manger.setSellQuantity(shoumai_num);

        String price = manger.selectedGiftData.getPrice();
        try {
            BigDecimal money = new BigDecimal(price).multiply(new BigDecimal(shoumaiShuliang));
            manger.setTransAmount(money);
        } catch (Exception e) {
            return;
        }
        // Same rule as in checkSubmitData: a pay subject is needed only when the amount is above
        // zero.
        if (manger.transAmount.compareTo(BigDecimal.ZERO) > 0){
            if (manger.getCurrentPaySubjectModel() == null){
                ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_select_pay_type);
                return;
            }
        }
        if (chuzhihuiyuanka.isChecked()){
            if (manger.cardDetailModel == null){
                ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_card_please_input_member_info);
                return;
            }
        }

        manger.batchSellQuotaCards((response, isRequesting, error) -> {
            if (isRequesting) {
                if (callBack != null){
                    callBack.callBack(isRequesting, error);
                } else {
                    showLoading();
                }
                return;
            }

            if (error != null) {
                if (callBack != null){
                    callBack.callBack(isRequesting, error);
                } else {
                    hideLoading();
                    ErrorUtil.handle(getContext(), error);
                }
                return;
            }
            // A successful sale resets the form and replaces manger before the caller is told, so
            // the caller sees an empty form.
            clearData();
            if (callBack != null){
                callBack.callBack(false, null);
            }else {
                hideLoading();
            }
        });

    }

    /**
     * Hides the keyboard, then looks up members by the typed number. An empty number clears any
     * chosen member with a toast; an error re-renders the panel from the model manger still holds;
     * success moves on to member selection.
     */
    private void getMemberInformation(){
        etMemberID.clearFocus();
        KeyBoardUtils.hideSoftKeyboard(etMemberID);

        // An empty member number clears the selected member
        if (TextUtils.isEmpty(etMemberID.getText().toString())){
            manger.setCardDetailModel(null);
            manger.setMemberCardListModel(null);
            renderMemberInfoData();
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_checkout_need_no_member_card_number);
            return;
        }

        manger.getMemberInformation(etMemberID.getText().toString(), (response, isRequesting, error) -> {
            if (isRequesting) {
                showLoading();
                return;
            }
            hideLoading();
            if (error != null) {
                ErrorUtil.handle(getContext(), error);
                renderMemberInfoData();
                return;
            }
            showMemberSelectDialog();
        });
    }

    /**
     * With several matches the user picks one from a dialog; with exactly one it is taken
     * directly; with zero, nothing changes and the member panel keeps its previous state.
     */
    private void showMemberSelectDialog(){
        int count = manger.countOfMember();
        if (count > 1){
            LiPinKaMemberDisplayDialog dialog = new LiPinKaMemberDisplayDialog(getContext(), manger.memberCardListModel);
            dialog.setMListener(model -> {
                manger.setCardDetailModel(model);
                renderMemberInfoData();
            });
            dialog.show();
        } else if (count == 1){
            MemberCardDetailModel model = manger.firstMemberInfo();
            manger.setCardDetailModel(model);
            renderMemberInfoData();
        }
    }

    /**
     * Hides and empties the member panel when no member is set; otherwise shows the name, card
     * number and balance with the currency symbol.
     */
    private void renderMemberInfoData(){
        if (manger.getCardDetailModel() == null){
            card_member_info_content.setVisibility(View.GONE);
            card_member_info_name_label.setText("");
            card_member_info_cardnum.setText("");
            card_member_info_card_yu_e.setText("");
        } else {
            card_member_info_content.setVisibility(View.VISIBLE);
            card_member_info_name_label.setText(manger.getCardDetailModel().getCustomerName());
            card_member_info_cardnum.setText(manger.getCardDetailModel().getCardNO());
            String salesArrivalMark = String.format(App.getContext().getString(R.string.caption_more_card_dangqiankazhi), ValueUtil.getCurrencySymbol(), manger.getCardDetailModel().getCardBalance());
            card_member_info_card_yu_e.setText(salesArrivalMark);
        }
    }

    /**
     * Routes taps on the gift card, batch, scan icon and referrer views to their handlers.
     */
    @OnClick({R.id.card_name, R.id.card_pici, R.id.iv_scan, R.id.tuijianren})
    public void onClicked(View view){
        switch (view.getId()){
            case R.id.card_name:
                searchCardName();
                break;
            case R.id.card_pici:
                searchCardPiCi();
                break;
            case R.id.iv_scan:
                showCodePopup();
                break;
            case R.id.tuijianren:
                searchTuijianren();
                break;
        }
    }

    /**
     * Needs camera permission and shows an error without it. The popup receives etMemberID, and
     * its dismiss listener starts a lookup when that field is not empty.
     */
    private void showCodePopup() {
        if(!ViewUtil.checkCameraPermission(getContext())) {
            ViewUtil.showError(getContext(), R.string.msg_camera_permission_not_granted);
            return;
        }

        mMemberCardCodePopup = new MemberCardCodePopup(getActivity(), etMemberID);
        mMemberCardCodePopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mMemberCardCodePopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A negative y offset of bottom − 1 pixels lifts the drop-down from below the anchor up
        // over it; an anchor at the top of its parent with bottom 120 puts the popup's top 1 pixel
        // down.
        mMemberCardCodePopup.showAsDropDown(
                mViewPopupAnchor,
                0,
                -1 * (mViewPopupAnchor.getBottom() - 1));
        mMemberCardCodePopup.setOnDismissListener(() -> {
            mMemberCardCodePopup = null;
            if (!TextUtils.isEmpty(etMemberID.getText().toString())) {
                getMemberInformation();
            }
        });
    }

    private void initScanGun() {
        mScanGun.setOnScanSuccessListener(this::onScanSuccess);
    }

    /**
     * Keeps the text before the first "$", like the editor action. If the popup is open,
     * dismissing it triggers its listener's lookup, so exactly one lookup runs on either path.
     */
    private void onScanSuccess(String barcode) {
        if (barcode.contains("$")) {
            etMemberID.setText(barcode.split("\\$")[0].toString());
        } else {
            etMemberID.setText(barcode);
        }
        if (mMemberCardCodePopup != null) {
            mMemberCardCodePopup.dismiss();
        } else {
            getMemberInformation();
        }
    }



    /**
     * Loads the employee list through manger, and opens the referrer selection screen only after
     * the request succeeds.
     */
    private void searchTuijianren() {
        manger.getEmpList((response, isRequesting, error) -> {
            if (isRequesting) {
                showLoading();
                return;
            }

            hideLoading();
            if (error != null) {
                ErrorUtil.handle(getContext(), error);
                return;
            }
            Intent intent = new Intent(getActivity(), LiPinKaTuijianrenSelectActivity.class);
            startActivityForResult(intent, INTENT_SELECT_TUIJIANREN_BACK);
        });
    }

    /**
     * Same pattern for gift cards: query first, then open the name selection screen on success.
     */
    public void searchCardName() {
        manger.queryBatchGiftCard((response, isRequesting, error) -> {
            if (isRequesting) {
                showLoading();
                return;
            }

            hideLoading();
            if (error != null) {
                ErrorUtil.handle(getContext(), error);
                return;
            }
            Intent intent = new Intent(getActivity(), LiPinKaNameSelectActivity.class);
            startActivityForResult(intent, INTENT_SELECT_NAME_BACK);
        });
    }

    /**
     * Same pattern for batches of the chosen gift card, opening the batch selection screen.
     */
    public void searchCardPiCi() {
        manger.queryGiftCardBatchNos((response, isRequesting, error) -> {
            if (isRequesting) {
                showLoading();
                return;
            }

            hideLoading();
            if (error != null) {
                ErrorUtil.handle(getContext(), error);
                return;
            }
            Intent intent = new Intent(getActivity(), LiPinKaPiCiSelectActivity.class);
            startActivityForResult(intent, INTENT_SELECT_PICI_BACK);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode){
            case INTENT_SELECT_NAME_BACK:
                if (data != null) {
                    int cardNO = data.getIntExtra("cardNO", -1);
                    if (cardNO != -1){
                        // A new gift card clears the batch choice and its details, so no batch
                        // chosen for an earlier card is kept.
                        manger.focusSelectedCardIndex(cardNO);
                        card_name.setText(manger.selectedGiftData.getGiftName());
                        card_pici.setText("");
                        manger.selectedBatchNoData = null;
                        manger.giftBatchNoData = null;
                    }
                }
                renderCardInfo();
                // Releases the shared static gift card list whether or not a card was picked.
                LiPinKaMutiManger.setGiftCards(null);
                break;
            case INTENT_SELECT_PICI_BACK:
                if (data != null) {
                    int cardNO = data.getIntExtra("cardNO", -1);
                    if (cardNO != -1){
                        // A batch pick renders at once and starts the detail request, which
                        // renders again when it finishes.
                        manger.focusSelectedBatchIndex(cardNO);
                        card_pici.setText(manger.selectedBatchNoData.getBatchNO());
                        getGiftBatchNoInfo();
                    }
                }

                renderCardInfo();
                LiPinKaMutiManger.setQuotaCards(null);
                break;
            case INTENT_SELECT_TUIJIANREN_BACK:

                if (data != null) {
                    int cardNO = data.getIntExtra("cardNO", -1);
                    if (cardNO != -1){
                        manger.focusTuijianrenIndex(cardNO);
                        tuijianren.setText(manger.tuijianrenData.getEmpCode() + "|" + manger.tuijianrenData.getEmpName());
                    } else {
                        // Index -1 is still passed to focusTuijianrenIndex, and the field shows
                        // the "none" caption; a missing intent leaves the referrer unchanged.
                        manger.focusTuijianrenIndex(cardNO);
                        tuijianren.setText(R.string.caption_common_none);
                    }
                }
                break;
        }
    }

    /**
     * Loads details for the chosen batch. On error giftBatchNoData is cleared, so the quantity
     * fields empty out; both outcomes then re-render.
     */
    private void getGiftBatchNoInfo() {
        manger.queryGiftCardBatchNo((response, isRequesting, error) -> {
            if (isRequesting) {
                showLoading();
                return;
            }

            hideLoading();
            if (error != null) {
                manger.giftBatchNoData = null;
                ErrorUtil.handle(getContext(), error);
            }
            renderCardInfo();
            renderRightContentInfo();
        });
    }

    /**
     * Shows the gift card panel with the batch number hidden until a batch is chosen, then fills
     * in the remark from the loaded batch details, then refreshes the quantity side.
     */
    private void renderCardInfo(){
        if (manger.selectedGiftData != null){
            card_info_content.setVisibility(View.VISIBLE);
            card_name_label.setText(manger.selectedGiftData.getGiftName());
            card_money_mark.setText(ValueUtil.getCurrencySymbol());
            card_money.setText(manger.selectedGiftData.getGiftDenomination());
            card_num.setVisibility(View.GONE);
            card_mark.setText("");
        }
        if (manger.selectedBatchNoData != null){
            card_num.setVisibility(View.VISIBLE);
            String batchNo = String.format(App.getContext().getString(R.string.caption_more_card_pici_number_mark), manger.selectedBatchNoData.getBatchNO());
            card_num.setText(batchNo);
        }
        if (manger.giftBatchNoData != null){
            card_mark.setText(manger.giftBatchNoData.getRemark());
        } else {
            card_mark.setText("");
        }
        renderRightContentInfo();
    }

    /**
     * Without batch details both quantity fields are cleared. Otherwise it shows the available
     * count and defaults the quantity to "1", which fires the quantity watcher; the total is then
     * also recomputed explicitly.
     */
    private void renderRightContentInfo(){
        if (manger.giftBatchNoData == null){
            keshoushuliang.setText("");
            shoumaishuliang.setText("");
            return;
        }
        String keshoushuliang_mark = String.format(App.getContext().getString(R.string.caption_more_card_keshoushuliang_danwei), manger.giftBatchNoData.getCreatedNum());
        keshoushuliang.setText(keshoushuliang_mark);

        shoumaishuliang.setText("1");

        renderRightTotalMoney();

    }

    /**
     * Total is price × quantity as BigDecimal text; "25.00" × "3" gives "75.00", with the scales
     * adding up. Empty input or no gift card clears the total, and an unparsable value leaves the
     * previous text shown.
     */
    private void renderRightTotalMoney(){
        if (manger.selectedGiftData == null){
            shoumaijin_e.setText("");
            return;
        }
        String shoumaishuliang = MutiCardFragment.this.shoumaishuliang.getText().toString();
        if (TextUtils.isEmpty(shoumaishuliang)){
            shoumaijin_e.setText("");
            return;
        }
        String price = manger.selectedGiftData.getPrice();
        try {
            String total = "" +  new BigDecimal(price).multiply(new BigDecimal(shoumaishuliang));
            shoumaijin_e.setText(total);
        } catch (Exception e) {
        }


    }

    /**
     * Maps the checked button's id, which is its list index, back to a pay subject model;
     * unchecked events are ignored.
     */
    class RadioButtonOnCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                int resId = buttonView.getId();
                manger.setCurrentPaySubjectModel(manger.getPaySubjectModels().get(resId));
            }
        }
    }

    /**
     * Created with the fragment, so it already exists when clearData builds the first radio
     * buttons.
     */
    private RadioButtonOnCheckedListener radioButtonOnCheckedListener = new RadioButtonOnCheckedListener();

    /**
     * Called with isRequesting true while a request runs, then once with isRequesting false and
     * either an error or null for success.
     */
    public interface CallBack{
        void callBack(boolean isRequesting, Throwable error);
    }

    /**
     * Asks manger for the sale's pay status. If the first record's status is above zero, the form
     * is reset and success is reported. No records or a status of zero or below reports a
     * Throwable carrying the "no pay result" caption.
     */
    public void checkPayStatus(CallBack callBack) {
        manger.queryGiftCardSellPayStatus((response, isRequesting, error) -> {
            if (isRequesting) {
                if (callBack != null){
                    callBack.callBack(isRequesting, error);
                }
                return;
            }

            if (error != null) {
                if (callBack != null){
                    callBack.callBack(isRequesting, error);
                }
                return;
            }
            QueryGiftCardSellPayStatusEntity entity = (QueryGiftCardSellPayStatusEntity) response;
            List<QueryGiftCardSellPayStatusEntity.Record> records = entity.getData().getRecords();
            // Only the first record is examined; later records do not affect the result.
            if (records.size() > 0){
                QueryGiftCardSellPayStatusEntity.Record record = records.get(0);
                Integer payStatus = new Integer(record.getPayStatus());
                if (payStatus > 0){
                    clearData();
                    if (callBack != null){
                        callBack.callBack(false, null);
                    }
                    return;
                }
            }
            if (callBack != null){
                callBack.callBack(false, new Throwable(App.getContext().getString(R.string.caption_member_no_pay_result)));
            }
        });
    }

}
