/*
 * Shows a full-screen popup that lists a member card's transaction history with pull-to-refresh
 * paging, acting as the view for a MemberTransDetailPresenter. The constructor inflates the
 * layout, binds the views, wires the list and presenter, and sets the title. The caller must then
 * supply the card through setmMemberCardDetailModel before data is requested, since the card
 * getters read it without null checks. Results come back through showMemberTransDetail, which
 * either fills the adapter or closes the popup when the list is empty. finishView releases the
 * view bindings.
 */
package com.pelvatix.mendianbao.v2.member.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailItemModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.mdbpos.util.ToastUtil;
import com.pelvatix.mendianbao.v2.member.presenter.MemberTransDetailPresenter;
import com.pelvatix.mendianbao.v2.member.ui.MemberTransDetailView;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberTransDetailAdapter;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.List;

public class MemberTransDetailPopupWindow extends PopupWindow implements MemberTransDetailView, HasPresenter<MemberTransDetailPresenter> {
  @BindView(R.id.pb_load_movie)
  ProgressBar mPbLoading;
  @BindView(R.id.btn_left)
  Button btnLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_card_number)
  TextView tvCardNumber;
  @BindView(R.id.swipe_trans_detail_list)
  SwipyRefreshLayout mSwipeTransDetail;
  @BindView(R.id.rv_trans_detail_list)
  RecyclerView mRvTransDetail;
  private MemberCardDetailModel mMemberCardDetailModel;
  private MemberTransDetailAdapter mMemberTransDetailAdapter;
  private MemberTransDetailPresenter mMemberTransDetailPresenter;
  private Unbinder mUnbinder;

  /**
   * This must run before the presenter asks for card data, and a null model throws here. It shows
   * the card number, a separator string resource and the mobile number as one line of text.
   */
  public void setmMemberCardDetailModel(MemberCardDetailModel mMemberCardDetailModel) {
    this.mMemberCardDetailModel = mMemberCardDetailModel;
    tvCardNumber.setText(mMemberCardDetailModel.getCardNO() + App.getContext().getResources().getString(R.string.caption_back_slant) + mMemberCardDetailModel.getCustomerMobile());
  }

  public MemberTransDetailPopupWindow(Activity activity) {
    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with a null root because a PopupWindow has no parent view. setContentView comes
    // before the list setup, which gets its context from the content view.
    View view = inflater.inflate(R.layout.popup_member_transdetail, null);
    // MATCH_PARENT in both directions, together with the colour drawable background, makes the
    // popup cover the whole screen behind the list.
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setContentView(view);
    // Focusable so the popup takes key focus, which with a background set lets the back key
    // dismiss it.
    setFocusable(true);
    ColorDrawable dw = new ColorDrawable(App.getContext().getResources().getColor(R.color.transparent_black_50));
    // Binding must come before the init calls, because each of them touches bound views.
    mUnbinder = ButterKnife.bind(this, view);
    setBackgroundDrawable(dw);
    initMemberTransDetailList();
    initPresenter();
    initTitle();
  }

  private void initTitle() {
    //返回键
    btnLeft.setText(App.getContext().getString(R.string.caption_member_back));
    btnLeft.setVisibility(View.VISIBLE);
    btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getContext().getResources().getDimensionPixelSize(R.dimen.member_trans_detail_title_back_btn_text_size));
    tvTitle.setText(App.getContext().getString(R.string.caption_member_trade_detail));
    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getContext().getResources().getDimensionPixelSize(R.dimen.member_trans_detail_title_text_size));
  }

  private void initPresenter() {
    mMemberTransDetailPresenter = new MemberTransDetailPresenter();
    mMemberTransDetailPresenter.setView(this);
    mMemberTransDetailPresenter.init();
  }


  private void initMemberTransDetailList() {
    mMemberTransDetailAdapter = new MemberTransDetailAdapter();
    mRvTransDetail.setAdapter(mMemberTransDetailAdapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mRvTransDetail.setLayoutManager(layoutManager);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line));
    mRvTransDetail.addItemDecoration(dividerItemDecoration);
    // The lambda reads the presenter field only when a swipe happens, so creating the presenter
    // after this listener is fine.
    mSwipeTransDetail.setOnRefreshListener(direction -> {
      switch (direction) {
        case TOP:
          mMemberTransDetailPresenter.getTransDetail();
          break;
        case BOTTOM:
          mMemberTransDetailPresenter.getTransDetailLoadMore();
          break;
      }
    });
  }

  @Override
  public void finishView() {
    // Releases the ButterKnife bindings and nulls the view fields. A second call throws because
    // the binding has already cleared its target.
    mUnbinder.unbind();
  }

  @Override
  public void showMemberTransDetail(List<MemberTransDetailItemModel> currentTransDetailData) {
    // An empty answer shows a message and closes the popup rather than leaving an empty list on
    // screen. This applies to refreshes as well as the first load.
    if (currentTransDetailData.size() == 0) {
      Toast.makeText(getContext(), R.string.msg_member_no_trans_detail_data, Toast.LENGTH_SHORT).show();
      dismiss();
    } else {
      // Hands the adapter the new list and redraws every row.
      mMemberTransDetailAdapter.setTransDetail(currentTransDetailData);
      mMemberTransDetailAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void getTransDetail() {
    mMemberTransDetailPresenter.getTransDetail();
  }

  @Override
  public String getCardNo() {
    return mMemberCardDetailModel.getCardNO();
  }

  @Override
  public String getCardID() {
    return mMemberCardDetailModel.getCardID();
  }

  @Override
  public String getCardTypeID() {
    return mMemberCardDetailModel.getCardTypeID();
  }

  @Override
  public void showToast() {
    // Called when no further page exists. It uses the application context rather than the popup's.
    ToastUtil.showToast(App.getContext(), R.string.msg_member_have_no_more_data);
  }

  @Override
  public Context getContext() {
    // PopupWindow has no context of its own, so the content view's context is used. This is valid
    // only after setContentView.
    return getContentView().getContext();
  }

  @Override
  public void showLoading() {
    // Shows both the progress bar and the swipe spinner, and hideLoading turns both off.
    mPbLoading.setVisibility(View.VISIBLE);
    mSwipeTransDetail.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    mPbLoading.setVisibility(View.GONE);
    mSwipeTransDetail.setRefreshing(false);
  }

  @OnClick(R.id.btn_left)
  public void onViewClicked() {
    dismiss();
  }

  @Override
  public MemberTransDetailPresenter getPresenter() {
    return null;
  }

  @Override
  public void showError(int code, int messageRes) {
  }

  @Override
  public void showError(int code, String message) {
  }

  @Override
  public void showError(String code, String message) {
  }

  @Override
  public void showMessage(int code, int messageRes) {
  }

  @Override
  public void showMessage(int code, String message) {
  }

  @Override
  public void showMessage(String code, String message) {
  }
}
