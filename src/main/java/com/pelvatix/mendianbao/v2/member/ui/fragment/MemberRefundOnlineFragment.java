/*
 * Lists a member card's transactions, keeping only those whose cancel status equals the tag passed
 * at creation. Tag 1 uses the refunded-list adapter, and only the other adapter lets a row start a
 * refund. newInstance packs the card model and tag into arguments, onCreate reads them back, and
 * onActivityCreated builds the presenter, list, click listener and event bus in that order.
 * Tapping a row queries its detail, and showDetail opens a confirmation dialog. A successful
 * refund posts a card refresh event, closes the dialog and reloads the list.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails.MemberCardTransDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberQueryTransDetailByTransIDRespEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.member.event.MemberRefreshCardEvent;
import com.pelvatix.mendianbao.v2.member.presenter.QueryMemberTransDetailRefundLstPresenter;
import com.pelvatix.mendianbao.v2.member.ui.QueyMemberTransRefundLstDetailView;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberCardTransDetailListAdapter;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberCardTransDetailListRefundedAdapter;
import com.pelvatix.mendianbao.v2.member.ui.dialog.MemberRefundOnlineDialog;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberRefundOnlineFragment extends BaseFragment implements QueyMemberTransRefundLstDetailView, HasPresenter<QueryMemberTransDetailRefundLstPresenter> {


  private QueryMemberTransDetailRefundLstPresenter presenter;
  @BindView(R.id.swipe_trans_detail_list)
  SwipyRefreshLayout mSwipeTransDetail;
  @BindView(R.id.rv_refund)
  RecyclerView mRefundView;
  private MemberCardTransDetailListAdapter adapter;
  private MemberCardDetailModel cardDetailModel;
  private MemberCardTransDetailModel transDetailModel;
  private List<MemberCardTransDetailModel> refundData;
  private MemberCardTransDetailListRefundedAdapter refundedAdapter;
  private MemberRefundOnlineDialog dialog;
  private EventBus mEventBus;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Any failure while reading the arguments is swallowed, leaving cardDetailModel null and tag
    // at 0. The fragment then loads nothing and reports empty card identifiers.
    try {
      Bundle arguments = getArguments();
      if (arguments != null) {
        cardDetailModel = (MemberCardDetailModel) arguments.getSerializable("model");
        tag = arguments.getInt("tag");
      }
    } catch (Exception e) {

    }
  }

  /**
   * Declared after onCreate but initialised at construction, so it is 0 until the arguments are
   * read. It both picks the adapter and filters rows by cancel status.
   */
  private int tag = 0;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_member_refund_online_details, container, false);
  }

  @RequiresApi(api = Build.VERSION_CODES.N)
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Order matters here. initView may already call getTransDetail, which needs the presenter, and
    // initListener attaches to the adapter that initView creates.
    initPresenter();
    initView();
    initListener();
    initEventBus();
  }

  private void initEventBus() {
    mEventBus = EventBus.getDefault();
    // Subscribes the hosting activity, not this fragment. The check keeps a second fragment in the
    // same activity from registering it twice, which EventBus rejects.
    if (!mEventBus.isRegistered(getActivity())) {
      mEventBus.register(getActivity());
    }
  }

  private void initView() {
    refundData = new ArrayList<>();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    mRefundView.setLayoutManager(linearLayoutManager);
    // Only one adapter exists per instance. With tag 1 the adapter field stays null, so
    // initListener attaches no click handler to that list.
    if (tag == 1) {
      refundedAdapter = new MemberCardTransDetailListRefundedAdapter();
      mRefundView.setAdapter(refundedAdapter);
    } else {
      adapter = new MemberCardTransDetailListAdapter();
      mRefundView.setAdapter(adapter);
    }
    // TOP asks the presenter for a fresh list and BOTTOM asks for more. Both answers arrive in
    // showMemberTransDetail.
    mSwipeTransDetail.setOnRefreshListener(direction -> {
      switch (direction) {
        case TOP:
          presenter.getTransDetail();
          break;
        case BOTTOM:
          presenter.getTransDetailLoadMore();
          break;
      }
    });
    // Without a card model there is nothing to query, so the first load is skipped.
    if (cardDetailModel != null) {
      getTransDetail();
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.N)
  private void initListener() {
    if (adapter != null) adapter.setOnClickListener(el -> {
      // The clicked row is kept because the dialog's confirm callback in showDetail refunds
      // transDetailModel, not a value captured from this click.
      transDetailModel = el;
      queryDetailByTransId(el);
    });
  }

  private void initPresenter() {

    presenter = new QueryMemberTransDetailRefundLstPresenter();
    presenter.setView(this);
    presenter.init();
  }

  /**
   * The keys "model" and "tag" must match the ones read in onCreate. For example,
   * newInstance(card, 1) yields a fragment that shows the entries with cancel status 1 through the
   * refunded adapter.
   */
  public static MemberRefundOnlineFragment newInstance(MemberCardDetailModel memberCardDetailModel, int tag) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("model", memberCardDetailModel);
    bundle.putInt("tag", tag);
    MemberRefundOnlineFragment memberRefundFragment = new MemberRefundOnlineFragment();
    memberRefundFragment.setArguments(bundle);
    return memberRefundFragment;
  }

  @RequiresApi(api = Build.VERSION_CODES.N)
  @Override
  public void showMemberTransDetail(List<MemberCardTransDetailModel> transDetail) {
    // refundData is cleared first, so the adapter shows only the matching entries of this call.
    // Example: with tag 0 and statuses [0, 1, 0], the first and third entries go to the plain
    // adapter.
    refundData.clear();
    for (int i = 0; i < transDetail.size(); i++) {
      if (transDetail.get(i).getCancelStatus() == tag) {
        refundData.add(transDetail.get(i));
      }
    }
    if (tag == 0) {
      adapter.setCards(refundData);
    } else {
      refundedAdapter.setCards(refundData);
    }
  }


  @Override
  public QueryMemberTransDetailRefundLstPresenter getPresenter() {
    return null;
  }



  @Override
  public String getCardNo() {
    // Returns an empty string when no card model arrived, as getCardID and getCardTypeID also do.
    if (cardDetailModel != null) {
      return cardDetailModel.getCardNO();
    }
    return "";
  }

  @Override
  public String getCardID() {
    if (cardDetailModel != null) {
      return cardDetailModel.getCardID();
    }
    return "";
  }

  @Override
  public String getCardTypeID() {
    if (cardDetailModel != null) {
      return cardDetailModel.getCardTypeID();
    }
    return "";
  }

  @Override
  public void showToast() {


  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    // Also stops the swipe spinner that a TOP or BOTTOM pull started.
    mSwipeTransDetail.setRefreshing(false);
  }


  @Override
  public int getTransType() {
    // These are fixed query settings handed out through the view interface. Unlike the card
    // getters, they depend on neither tag nor the card model.
    return 20;
  }

  @Override
  public int includeOnline() {
    return 1;
  }

  @Override
  public int isQueryRecharge() {
    return 1;
  }

  @Override
  public void getTransDetail() {
    presenter.getTransDetail();
  }

  @Override
  public void showDetail(MemberQueryTransDetailByTransIDRespEntity memberQueryTransDetailByTransIDRespEntity) {
    // A null response opens no dialog. Confirming in the dialog calls rechargeRefund with the row
    // stored by the click listener.
    if (memberQueryTransDetailByTransIDRespEntity != null) {
      dialog = new MemberRefundOnlineDialog(getActivity(), memberQueryTransDetailByTransIDRespEntity, cardDetailModel);
      dialog.show();
      dialog.setOnClickListener(() -> presenter.rechargeRefund(transDetailModel));
    }
  }

  @Override
  public void rechargeRefundSuccess() {
    // Posts the refresh event carrying this card model, closes the confirmation dialog if one was
    // opened, then fetches the list again.
    if (mEventBus != null) {
      mEventBus.post(new MemberRefreshCardEvent(cardDetailModel));
    }
    if (dialog != null) {
      dialog.dismiss();
    }
    getTransDetail();
  }

  @Override
  public void queryDetailByTransId(MemberCardTransDetailModel data) {
    presenter.queryDetailByTransId(data);
  }


}
