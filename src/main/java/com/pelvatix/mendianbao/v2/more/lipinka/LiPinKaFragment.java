/*
 * A gift-card sale screen with two tabs, single card and multi card, each held as a new child
 * fragment in f_container. The title's right button submits through whichever child is current.
 * The child checks its own data and says whether payment is by scan. For scan payment a
 * ScanGunFragment is shown in f_scan_container. Its scanned code is checked against the channels
 * that LiPinKaManger allows and then passed to the child's sureSalesCard, whose callbacks drive
 * the loading view and the scan panel. The manager starts its permission request when this
 * fragment is built, and onDestroy disposes it.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.QrCodeUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;

/**
 * 礼品卡售卡
 */
public class LiPinKaFragment extends BaseFragment {

    private static final String LOG_TAG = "LiPinKaFragment";
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.signal_card_sale)
    TextView signal_card_sale;
    @BindView(R.id.muti_card_sale)
    TextView muti_card_sale;
    @BindView(R.id.signal_card_sale_bottom)
    View signal_card_sale_bottom;
    @BindView(R.id.muti_card_sale_bottom)
    View muti_card_sale_bottom;
    @BindView(R.id.f_scan_container)
    FrameLayout f_scan_container;

    /**
     * This is the child in f_container, and sureSalesLipinka branches on its runtime type. Each
     * tab switch replaces it with a fresh instance.
     */
    private Fragment currentFragment ;
    /**
     * Building the manager here starts the pay subject request at once. Until that request
     * answers, every channel counts as allowed.
     */
    private LiPinKaManger manger = new LiPinKaManger();
    /**
     * A new instance is made on each scan submit. Callbacks read this field when they run, so they
     * act on the latest scan fragment.
     */
    private ScanGunFragment mScanGunFragment;

    public static LiPinKaFragment newInstance() {
        return new LiPinKaFragment();
    }

    private void init() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manger.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_lipinka, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
        initView();
    }

    private void initView() {
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setText(getResources().getString(R.string.caption_more_li_pin_ka_sure));
        btn_right.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.text_more_card_search_btn_bg));
        tv_title.setText(getResources().getString(R.string.caption_more_li_pin_ka));
        // The single-card tab is the default, so currentFragment is never null after the view is
        // set up.
        switchSignalCardSaleModel();
    }

    @OnClick({R.id.signal_card_sale_btn, R.id.muti_card_sale_btn ,R.id.btn_right})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.signal_card_sale_btn:
                switchSignalCardSaleModel();
                break;
            case R.id.muti_card_sale_btn:
                switchMutiCardSaleModel();
                break;
            case R.id.btn_right:
                sureSalesLipinka();
                break;

        }
    }

    private void sureSalesLipinka(){
        // The single-card and multi-card branches follow the same flow. Any other child type makes
        // the button do nothing.
        if(currentFragment instanceof SingalCardFragment){
            // When checkSubmitData returns false the submit stops here, and its callback reports
            // the error.
            if (!((SingalCardFragment) currentFragment).checkSubmitData((value, error) -> ErrorUtil.handle(getContext(), error))) return;
            // Non-scan payment submits directly with a null auth code and a null callback, so no
            // loading view or panel is involved.
            if (((SingalCardFragment) currentFragment).isScanPay()){
                mScanGunFragment = ScanGunFragment.newInstance();
                mScanGunFragment.setDelegate(authCode -> {
                    // An empty code only hides the scan panel and submits nothing.
                    if (TextUtils.isEmpty(authCode)) {
                        f_scan_container.setVisibility(View.GONE);
                        return;
                    }
                    // A channel that is not allowed shows a dialog in checkPayType and leaves the
                    // scan panel open without submitting.
                    if (checkPayType(authCode)) {
                        ((SingalCardFragment) currentFragment).sureSalesCard(authCode,(delegate, exception) ->{
                            // In the callback, true means the sale is in progress, so loading
                            // shows. False with an exception hides loading, offers a pay status
                            // check on the scan fragment, and restarts scanning when the error
                            // dialog is dismissed. False without an exception means the sale
                            // finished, so the panel closes.
                            if(delegate){
                                showLoading();
                            }else{
                                if (exception != null) {
                                    hideLoading();
                                    mScanGunFragment.showCheckPayStatus(true);
                                    ErrorUtil.handle(getContext(), exception, dialog -> mScanGunFragment.startScan() );
                                } else {
                                    f_scan_container.setVisibility(View.GONE);
                                    hideLoading();
                                }
                            }
                        } );
                    }
                });
                // Uses the same true/false pattern as the sale callback. On error, though,
                // scanning is not restarted and the panel stays open.
                mScanGunFragment.setPayStatusDelegate(() -> ((SingalCardFragment)currentFragment).checkPayStatus((result, exception) -> {
                    if (result) {
                        showLoading();
                    } else {
                        if (exception != null) {
                            hideLoading();
                            ErrorUtil.handle(getContext(), exception);
                        } else {
                            f_scan_container.setVisibility(View.GONE);
                            hideLoading();
                        }
                    }
                }));
                // The container is shown before the transaction is committed, so the scan fragment
                // appears in a visible panel.
                f_scan_container.setVisibility(View.VISIBLE);
                loadFragment(R.id.f_scan_container, mScanGunFragment);
            }else{
                ((SingalCardFragment) currentFragment).sureSalesCard(null,null);
            }
        } else  if(currentFragment instanceof MutiCardFragment){
            // Mirrors the single-card branch, with each call going to MutiCardFragment instead.
            if (!((MutiCardFragment) currentFragment).checkSubmitData((value, error) -> ErrorUtil.handle(getContext(), error))) return;
            if (((MutiCardFragment) currentFragment).isScanPay()){
                mScanGunFragment = ScanGunFragment.newInstance();
                mScanGunFragment.setDelegate(authCode -> {
                    if (TextUtils.isEmpty(authCode)) {
                        f_scan_container.setVisibility(View.GONE);
                        return;
                    }
                    if (checkPayType(authCode)) {
                        ((MutiCardFragment) currentFragment).sureSalesCard(authCode,(delegate, exception) ->{
                            if(delegate){
                                showLoading();
                            }else{
                                if (exception != null) {
                                    hideLoading();
                                    mScanGunFragment.showCheckPayStatus(true);
                                    ErrorUtil.handle(getContext(), exception, dialog -> mScanGunFragment.startScan());
                                } else {
                                    f_scan_container.setVisibility(View.GONE);
                                    hideLoading();
                                }
                            }
                        } );
                    }
                });
                mScanGunFragment.setPayStatusDelegate(() -> ((MutiCardFragment)currentFragment).checkPayStatus((result, exception) -> {
                    if (result) {
                        showLoading();
                    } else {
                        if (exception != null) {
                            hideLoading();
                            ErrorUtil.handle(getContext(), exception);
                        } else {
                            f_scan_container.setVisibility(View.GONE);
                            hideLoading();
                        }
                    }
                }));
                f_scan_container.setVisibility(View.VISIBLE);
                loadFragment(R.id.f_scan_container, mScanGunFragment);
            }else{
                ((MutiCardFragment) currentFragment).sureSalesCard(null,null);
            }
        }
    }
    /**
     * Returns false and shows an error dialog only when the code's channel is "ALIPAY", "WECHAT"
     * or "UNIONPAY" and the manager's matching flag is false. Any other channel string passes. For
     * example, a code whose channel is "WECHAT" while the WeChat flag is false gives a dialog and
     * false.
     */
    private boolean checkPayType(String authCode) {
        boolean paid = true;
        String paySubjct = QrCodeUtil.getChannel(authCode);
        if (paySubjct.equals("ALIPAY") && !manger.isMAllowAplipay()) {
            paid = false;
            (new ErrorDialog.Builder(getContext())).setTitle(R.string.caption_common_error).setMessage(String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "支付宝支付")).create().show();
        } else if (paySubjct.equals("WECHAT") && !manger.isMAllowWechat()) {
            paid = false;
            (new ErrorDialog.Builder(getContext())).setTitle(R.string.caption_common_error).setMessage(String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "微信支付")).create().show();
        } else if (paySubjct.equals("UNIONPAY") && !manger.isMAllowUnionpay()) {
            paid = false;
            (new ErrorDialog.Builder(getContext())).setTitle(R.string.caption_common_error).setMessage(String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "哗啦啦银联")).create().show();
        }
        return paid;
    }
    private void switchSignalCardSaleModel(){
        btn_right.setText(getResources().getString(R.string.caption_more_li_pin_ka_sure));
        signal_card_sale.setTextColor(getResources().getColor(R.color.text_more_card_radio_bottom_color));
        muti_card_sale.setTextColor(getResources().getColor(R.color.text_more_card_radio_nomal_color));
        signal_card_sale_bottom.setVisibility(View.VISIBLE);
        muti_card_sale_bottom.setVisibility(View.GONE);
        // The new child replaces the old one in f_container, so anything entered on the other tab
        // is discarded.
        currentFragment = SingalCardFragment.newInstance();
        loadFragment(R.id.f_container, currentFragment);
    }
    private void switchMutiCardSaleModel(){
        // Multi-card mode gives the submit button its own caption, and switchSignalCardSaleModel
        // sets it back.
        btn_right.setText(getResources().getString(R.string.caption_more_li_pin_ka_sure_and_chuzhi));
        muti_card_sale.setTextColor(getResources().getColor(R.color.text_more_card_radio_bottom_color));
        signal_card_sale.setTextColor(getResources().getColor(R.color.text_more_card_radio_nomal_color));
        signal_card_sale_bottom.setVisibility(View.GONE);
        muti_card_sale_bottom.setVisibility(View.VISIBLE);
        currentFragment = MutiCardFragment.newInstance();
        loadFragment(R.id.f_container, currentFragment);
    }
    private void loadFragment(@IdRes int containerViewId, Fragment fragment){
        // commitAllowingStateLoss lets the replace go through even after the host's state is
        // saved, at the cost that the change may be missing after a restore.
        getChildFragmentManager().beginTransaction().replace(containerViewId,fragment).commitAllowingStateLoss();
    }
}
