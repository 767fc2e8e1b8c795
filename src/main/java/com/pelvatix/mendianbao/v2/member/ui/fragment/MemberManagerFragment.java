/*
 * Looks up a member card from a code that is typed in, read by a camera popup, or sent as key
 * events by a scan gun, and shows either a list of matching cards or one card's details with
 * balances and vouchers. Every input path cleans the raw text through initMemberCard into the
 * member ID field, then calls getMemberInformation, which resets the panels and asks the
 * presenter. The presenter answers through showMemberList or showMemberInfo, which switch between
 * three panels: the card list, the detail block and a background image. Child activities report
 * back through onActivityResult, which refreshes or clears the view.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.member.presenter.MemberManagerPresenter;
import com.pelvatix.mendianbao.v2.member.ui.MemberManagerView;
import com.pelvatix.mendianbao.v2.member.ui.activity.AddMemberActivity;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberOperationActivity;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberStoreActivity;
import com.pelvatix.mendianbao.v2.member.ui.adapter.CardCouponAdapter;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberCardListAdapter;
import com.pelvatix.mendianbao.v2.member.ui.popup.MemberTransDetailPopupWindow;
import com.pelvatix.mendianbao.v2.member.ui.scaner.MemberCardCodePopup;
import com.pelvatix.mendianbao.v2.member.utils.KeyBoardUtils;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;

import java.util.ArrayList;
import java.util.List;

public class MemberManagerFragment extends BaseFragment implements MemberManagerView, HasPresenter<MemberManagerPresenter> {
    private static final String LOG_TAG = "MemberManagerFragment";
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_score_balance)
    TextView tvScoreBalance;
    @BindView(R.id.btn_trade_detail)
    Button btnTradeDetail;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.et_memberID)
    EditText etMemberID;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_key_member_id)
    TextView tvKeyMemberId;
    @BindView(R.id.tv_value_member_cardno)
    TextView tvValueMemberCardNo;
    @BindView(R.id.tv_key_member_name)
    TextView tvKeyMemberName;
    @BindView(R.id.caption_member_info_key_relativeLayout)
    LinearLayout captionMemberInfoKeyRelativeLayout;
    @BindView(R.id.lin_member_info)
    LinearLayout linMemberInfo;
    @BindView(R.id.iv_member_bg)
    ImageView ivMemberBg;
    @BindView(R.id.caption_member_icon_imageView)
    ImageView captionMemberIconImageView;
    @BindView(R.id.tv_value_member_name)
    TextView tvValueMemberName;
    @BindView(R.id.tv_value_member_level)
    TextView tvValueMemberLevel;
    @BindView(R.id.caption_member_info_value_relativeLayout)
    LinearLayout captionMemberInfoValueRelativeLayout;
    @BindView(R.id.lin_balance_info)
    LinearLayout linBalanceInfo;
    @BindView(R.id.tv_stored_balance)
    TextView tvStoredBalance;
    @BindView(R.id.lv_coupon_list)
    ListView lvCouponList;
    @BindView(R.id.btn_member_store)
    Button btnMemberStore;
    @BindView(R.id.btn_member_ops)
    Button btnMemberOps;
    @BindView(R.id.rcv_member)
    RecyclerView rcvMember;
    /**
     * Request codes for startActivityForResult; onActivityResult tells the three child screens
     * apart by these values, so they must stay distinct.
     */
    private final int INTENT_STORE_BACK = 0;
    private final int INTENT_OPERATION_BACK = 1;
    private final int INTENT_ADD_MEMBER_BACK = 2;
    @BindView(R.id.tv_key_member_level)
    TextView tvKeyMemberLevel;
    @BindView(R.id.tv_key_member_entertime)
    TextView tvKeyMemberEntertime;
    @BindView(R.id.tv_key_member_birthday)
    TextView tvKeyMemberBirthday;
    @BindView(R.id.tv_key_member_scoreindex)
    TextView tvKeyMemberScoreindex;
    @BindView(R.id.tv_key_member_mobilephone)
    TextView tvKeyMemberMobilephone;
    @BindView(R.id.tv_value_member_entertime)
    TextView tvValueMemberEntertime;
    @BindView(R.id.tv_value_member_birthday)
    TextView tvValueMemberBirthday;
    @BindView(R.id.tv_value_member_scoreindex)
    TextView tvValueMemberScoreindex;
    @BindView(R.id.tv_value_member_mobilephone)
    TextView tvValueMemberMobilephone;
    /**
     * 标题栏menu popupwindow 需要依附的anchor对象
     */
    private View mViewPopupAnchor;
    private MemberManagerPresenter mMemberManagerPresenter;
    /**
     * The list from the last showMemberList call; the left title button shows it again when
     * leaving the detail panel.
     */
    private MemberCardListModel mMemberModel;
    /**
     * The card now shown in detail; printing, trade detail, store and operation actions all read
     * it.
     */
    private MemberCardDetailModel mMemberCardDetailModel;
    private MemberCardListAdapter mMemberCardListAdapter;
    private CardCouponAdapter mCardCouponAdapter;
    /**
     * Non-null only while the camera popup is open, because its dismiss listener sets it back to
     * null; onScanSuccess uses this to choose its path.
     */
    private MemberCardCodePopup mMemberCardCodePopup;

    /**
     * Created with the fragment rather than the view, so it outlives onDestroyView; initScanGun
     * attaches a fresh listener for each new view.
     */
    private ScanGun mScanGun = new ScanGun();

    public MemberManagerFragment() {
    }

    /**
     * Sends a scan string delivered from outside this fragment down the same path as a scan-gun
     * result.
     */
    public void onNewIntent(String result) {
        onScanSuccess(result);
    }

    public static MemberManagerFragment newInstance() {
        MemberManagerFragment fragment = new MemberManagerFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view must be focusable and focused to get key events, since the scan gun's
        // input arrives as key presses.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            Log.v(LOG_TAG, "setOnKeyListener(): keyCode = " + keyCode);
            mScanGun.dispatchKeyEvent(event);
            // Returning false lets the key event go on to normal handling, so typing into the
            // EditText still works.
            return false;
        });

        init();
    }

    /**
     * initPresenter must run before initCardRcv, because the card adapter's listener is set to the
     * presenter and would otherwise be null.
     */
    private void init() {
        initTitle();
        initPresenter();
        initEtMember();
        initCouponList();
        initCardRcv();
        initScanGun();
    }

    private void initScanGun() {
        mScanGun.setOnScanSuccessListener(result -> {
            Log.v(LOG_TAG, "onSuccess(): result = " + result);
            onScanSuccess(result);
        });
    }

    /**
     * While the camera popup is open, dismissing it runs its listener, which does the lookup;
     * calling getMemberInformation here as well would query twice.
     */
    private void onScanSuccess(String result) {
        initMemberCard(result);
        if (mMemberCardCodePopup != null) {
            mMemberCardCodePopup.dismiss();
        } else {
            getMemberInformation();
        }
    }

    /**
     * Keeps only the card number from raw scanner text. For example, ";12345=678?" loses ';' and
     * '?' to become "12345=678", then splitting on '=' leaves "12345". With a '$', the part before
     * it is taken first, and then anything from '=' on is cut off.
     */
    private void initMemberCard(String result) {
        try{
            result = result.replaceAll(";", "").replaceAll("\\?", "");
            if (result.contains("$")) {
                String str = result.split("\\$")[0].toString();
                if (str.contains("=")) {
                    str = str.split("=")[0].toString();
                }
                etMemberID.setText(str);
            } else if (result.contains("=")) {
                etMemberID.setText(result.split("=")[0].toString());
            } else {
                etMemberID.setText(result);
            }
        } catch(Exception e)
        {
            etMemberID.setText(result);
        }
    }

    private void initEtMember() {
        // A hardware Enter key or the keyboard's search action starts a lookup; any other action
        // returns false so the system handles it.
        etMemberID.setOnEditorActionListener((view, i, keyEvent) -> {
            if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || i == EditorInfo.IME_ACTION_SEARCH) {
                initMemberCard(etMemberID.getText().toString());
                getMemberInformation();
                return true;
            }
            return false;
        });
    }

    private void initTitle() {
        etMemberID.requestFocus();
        // The popup anchor comes from the host activity's layout, so the host activity must
        // contain a v_header view.
        mViewPopupAnchor = getActivity().findViewById(R.id.v_header);
        tvTitle.setText(R.string.caption_member_bar_title);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(R.string.caption_member_bar_titlte_btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.theme_text_member_title_bar));
        btnLeft.setText(R.string.caption_member_back);
        btnLeft.setTextColor(getResources().getColor(R.color.colorAccent));
        btnLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_common_arrow_left), null, null, null);
        // The back button stays hidden until showMemberInfo shows a single card; showMemberList
        // hides it again.
        btnLeft.setVisibility(View.GONE);
    }

    private void initCardRcv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvMember.setLayoutManager(layoutManager);
        // The adapter is created only once, but each new view attaches it and points its listener
        // to the current presenter.
        if (mMemberCardListAdapter == null) {
            mMemberCardListAdapter = new MemberCardListAdapter();
        }
        // The listener is reset on every view because initPresenter creates a new presenter each
        // time.
        mMemberCardListAdapter.setMemberOperationListener(mMemberManagerPresenter);
        rcvMember.setAdapter(mMemberCardListAdapter);
        mMemberCardListAdapter.notifyDataSetChanged();
    }

    private void initCouponList() {
        if (mCardCouponAdapter == null) {
            mCardCouponAdapter = new CardCouponAdapter(getActivity());
        }
        lvCouponList.setAdapter(mCardCouponAdapter);
    }

    private void initPresenter() {
        mMemberManagerPresenter = new MemberManagerPresenter();
        mMemberManagerPresenter.setView(this);
        mMemberManagerPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down with the view; the next onViewCreated builds a new one
        // through initPresenter.
        mMemberManagerPresenter.destroy();
        // Removing the listener stops scans from calling into views that are no longer bound once
        // the view is gone.
        mScanGun.setOnScanSuccessListener(null);
    }

    @OnClick({R.id.btn_right, R.id.btn_trade_detail, R.id.btn_member_ops, R.id.btn_search, R.id.btn_member_store, R.id.iv_scan, R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                // The right button has two modes, chosen by its current text: showMemberInfo sets
                // the print caption, while showMemberList and the cleared state set the add-member
                // caption.
                if (btnRight.getText().toString().equals(getString(R.string.caption_member_print_card_information))) {
                    PrintManager.getInstance().print(mMemberCardDetailModel.getCustomerPrnTxt());
                } else {
                    showAddMember();
                }
                break;
            case R.id.btn_trade_detail:
                showTransDetail();
                break;
            case R.id.btn_member_ops:
                showMemberOperation();
                break;
            case R.id.btn_search:
                getMemberInformation();
                break;
            case R.id.btn_member_store:
                showMemberStore();
                break;
            case R.id.iv_scan:
                showCodePopup();
                break;
            case R.id.btn_left:
                // Goes back from the detail panel to the list stored by the last showMemberList
                // call.
                showMemberList(mMemberModel);
                break;
        }
    }

    @Override
    public MemberManagerPresenter getPresenter() {
        return mMemberManagerPresenter;
    }

    @Override
    public String getCardNoOrMobile() {
        // Trimmed so that spaces around the typed value do not reach the presenter's lookup.
        return etMemberID.getText().toString().trim();
    }

    @Override
    public void setCardNoOrMobile(String cardNoOrMobile) {
        etMemberID.setText(cardNoOrMobile);
        etMemberID.requestFocus();
    }

    @Override
    public void showMemberInfo(MemberCardDetailModel memberCardDetailModel) {
        // Switches to the detail state: back button shown, right button becomes print, and only
        // the detail panel stays visible.
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setText(R.string.caption_member_print_card_information);
        btnRight.setTextColor(getResources().getColor(R.color.colorAccent));

        linMemberInfo.setVisibility(View.VISIBLE);
        ivMemberBg.setVisibility(View.GONE);
        rcvMember.setVisibility(View.GONE);

        mMemberCardDetailModel = memberCardDetailModel;
        tvValueMemberName.setText(mMemberCardDetailModel.getCustomerName());
        tvValueMemberCardNo.setText(mMemberCardDetailModel.getCardNO());
        // Level name with a note in brackets, e.g. "Gold" + "(" + note + ")".
        tvValueMemberLevel
                .setText(mMemberCardDetailModel.getCardLevelName() + getResources().getString(R.string.caption_left_bracket)
                        + mMemberCardDetailModel.getCardNotCanUsingNotes() + getResources().getString(R.string.caption_right_bracket));
        tvValueMemberEntertime.setText(mMemberCardDetailModel.getCreateStamp());
        tvValueMemberBirthday.setText(mMemberCardDetailModel.getCustomerBirthday());
        // toPlainString keeps the point rate out of exponent notation, e.g. 1E+1 is shown as "10".
        tvValueMemberScoreindex.setText(mMemberCardDetailModel.getCardDiscountParam().getShopPointRate().toPlainString());
        tvScoreBalance.setText(ValueUtil.stripTrailingZeros(mMemberCardDetailModel.getPointBalance()));
        tvStoredBalance.setText(ValueUtil.formatPrice(mMemberCardDetailModel.getCardBalance()));
        tvValueMemberMobilephone.setText(mMemberCardDetailModel.getCustomerMobile());

        // The coupon list shows cash vouchers followed by exchange vouchers, as built by
        // getAllCoupon.
        mCardCouponAdapter.setData(getAllCoupon(mMemberCardDetailModel));
        mCardCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMemberList(MemberCardListModel memberCardList) {
        etMemberID.requestFocus();
        mMemberModel = memberCardList;

        // Switches to the list state, where only the card list is visible and the right button
        // goes back to add-member.
        mMemberCardListAdapter.setCards(mMemberModel.getRecords());

        linMemberInfo.setVisibility(View.GONE);
        ivMemberBg.setVisibility(View.GONE);
        rcvMember.setVisibility(View.VISIBLE);

        btnLeft.setVisibility(View.GONE);
        btnRight.setText(R.string.caption_member_bar_titlte_btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.theme_text_member_title_bar));
    }

    /**
     * Cash vouchers come first, then exchange vouchers; a null exchange list adds nothing.
     */
    private List<VoucherModel> getAllCoupon(MemberCardDetailModel model) {
        List<VoucherModel> list = new ArrayList<>();
        List<VoucherModel> pelvatixCardLst = model.getCashVoucherLst();
        list.addAll(pelvatixCardLst);

        List<VoucherModel> pelvatixExchangeLst = model.getExchangeVoucherLst();
        if (pelvatixExchangeLst != null) {
            list.addAll(pelvatixExchangeLst);
        }

        return list;
    }

    @Override
    public void showTransDetail() {
        MemberTransDetailPopupWindow detailPop = new MemberTransDetailPopupWindow(getActivity());
        detailPop.setmMemberCardDetailModel(mMemberCardDetailModel);
        detailPop.getTransDetail();
        // The negative y offset of one button height lifts the popup so its top lines up with the
        // right button's top instead of its bottom.
        detailPop.showAsDropDown(btnRight, 0, -btnRight.getHeight());
    }

    @Override
    public void showMemberStore() {
        // Any card status other than 10 shows an error and starts no store activity.
        if (mMemberCardDetailModel.getCardStatus() != 10) {
            showError(R.string.caption_common_error, R.string.msg_member_card_type_not_normal);
            return;
        }
        Intent intent = new Intent(getActivity(), MemberStoreActivity.class);
        // The detail model goes to the child activity under the key "mMemberModel".
        intent.putExtra("mMemberModel", mMemberCardDetailModel);
        startActivityForResult(intent, INTENT_STORE_BACK);
    }

    @Override
    public void showMemberOperation() {
        Intent intent = new Intent(getActivity(), MemberOperationActivity.class);
        intent.putExtra("mMemberModel", mMemberCardDetailModel);
        startActivityForResult(intent, INTENT_OPERATION_BACK);
    }

    @Override
    public void showAddMember() {
        Intent intent1 = new Intent(getActivity(), AddMemberActivity.class);
        startActivityForResult(intent1, INTENT_ADD_MEMBER_BACK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_ADD_MEMBER_BACK:
                    if (data != null && !TextUtils.isEmpty(data.getStringExtra("cardNO"))) {
                        etMemberID.setText(data.getStringExtra("cardNO"));
                        getMemberInformation();
                    }
                    break;
                case INTENT_OPERATION_BACK:
                    // A returned card number reloads that card; without one the screen goes back
                    // to its empty state with the background shown and the add-member button.
                    if (data != null && !TextUtils.isEmpty(data.getStringExtra("cardNO"))) {
                        etMemberID.setText(data.getStringExtra("cardNO"));
                        getMemberInformation();
                    } else {
                        etMemberID.setText("");
                        linMemberInfo.setVisibility(View.GONE);
                        ivMemberBg.setVisibility(View.VISIBLE);
                        rcvMember.setVisibility(View.GONE);
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setText(R.string.caption_member_bar_titlte_btn_right);
                        btnRight.setTextColor(getResources().getColor(R.color.theme_text_member_title_bar));
                    }
                    break;
                case INTENT_STORE_BACK:
                    // After storing, the same card is fetched again so the balances on screen are
                    // updated.
                    getMemberInformation();
                    break;
            }
        }
    }

    private void getMemberInformation() {
        // Hides the keyboard and shows only the background while the request is pending; the
        // presenter reads the field through getCardNoOrMobile.
        etMemberID.clearFocus();
        KeyBoardUtils.hideSoftKeyboard(etMemberID);

        linMemberInfo.setVisibility(View.GONE);
        ivMemberBg.setVisibility(View.VISIBLE);
        rcvMember.setVisibility(View.GONE);

        mMemberManagerPresenter.getMemberInformation();
    }

    private void showCodePopup() {

        // Without camera permission an error is shown and no popup opens.
        if (!ViewUtil.checkCameraPermission(getContext())) {
            ViewUtil.showError(getContext(), R.string.msg_camera_permission_not_granted);
            return;
        }

        mMemberCardCodePopup = new MemberCardCodePopup(getActivity(), etMemberID);
        mMemberCardCodePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mMemberCardCodePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Shows the popup below the anchor, then pulls it up by (height - 1); for a 100 px anchor
        // the offset is -99, so the popup starts 1 px below the anchor's top.
        mMemberCardCodePopup.showAsDropDown(mViewPopupAnchor, 0, (mViewPopupAnchor.getHeight() - 1) * -1);

        // The field is set to null first so later scans take the direct lookup path; a lookup runs
        // only if the popup left text in the field.
        mMemberCardCodePopup.setOnDismissListener(() -> {
            mMemberCardCodePopup = null;
            if (!TextUtils.isEmpty(etMemberID.getText().toString())) {
                initMemberCard(etMemberID.getText().toString());
                getMemberInformation();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Focuses the input again when the fragment is shown, so scanner key events have a focused
        // target.
        if (!hidden) {
            etMemberID.requestFocus();
        }
    }
}
