/*
 * Records an invoice amount against a member card. The card comes from the fragment arguments set
 * by newInstance. When the view is created, a query loads the amount that can still be invoiced:
 * it is shown in nameLabel and kept in invoiceValue. Tapping OK turns the typed amount into zero
 * or a positive number and checks it against that limit; if it fits, it posts cardID, cardNo and
 * the amount. When the request completes, the card number goes back to the host activity, which
 * then closes. The inner ViewModel reads the fragment's fields directly and does not keep its own
 * copy.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.MemberOutInvoiceUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.MemberQueryCardInvoiceValueUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberQueryCardInvoiceValueModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.member.utils.ValueFilter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MemberOpsCZKPJLFragment extends BaseFragment {

  /**
   * Key used by newInstance to store the card model and by onCreate to read it back.
   */
  private static final String ARG_PARAM2 = "param2";

  //可开票金额
  @BindView(R.id.tv_name_d)
  TextView nameLabel;
  @BindView(R.id.et_name)
  EditText kpEdit;

  private MemberCardDetailModel memberModel;
  /**
   * Stays ZERO until the invoice value query succeeds, so until then every amount above zero fails
   * the check in onViewClicked.
   */
  private BigDecimal invoiceValue = BigDecimal.ZERO;

  public MemberOpsCZKPJLFragment() {
  }

  /**
   * The card model travels in the fragment arguments and so must be Serializable; onCreate reads
   * it from there.
   */
  public static MemberOpsCZKPJLFragment newInstance(MemberCardDetailModel memberOps) {
    MemberOpsCZKPJLFragment fragment = new MemberOpsCZKPJLFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_PARAM2, memberOps);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments memberModel stays null, and both ViewModel calls read it, so build this
    // fragment through newInstance.
    if (getArguments() != null) {
      memberModel = (MemberCardDetailModel) getArguments().getSerializable(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_member_ops_czkpjl, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // init runs after the view exists, because it touches kpEdit and starts a query whose result
    // is written to nameLabel.
    init();
  }

  //初始化页面数据
  private void init() {
    // setFilters replaces any filters already on kpEdit with ValueFilter alone.
    kpEdit.setFilters(new InputFilter[]{new ValueFilter()});
    // The query runs again each time the view is recreated, which refreshes both the label and
    // invoiceValue.
    new ViewModel().queryCardInvoiceValue();
  }

  @OnClick(R.id.btn_ok)
  public void onViewClicked(View view) {
    String kpPrice = kpEdit.getText().toString();
    // Empty, zero or negative input becomes "0"; for example "-3" is treated as "0".
    if (TextUtils.isEmpty(kpPrice) || new BigDecimal(kpPrice).compareTo(BigDecimal.ZERO) <= 0) {
      kpPrice = "0";
    }

    BigDecimal price = new BigDecimal(kpPrice);
    // compareTo ignores scale: with invoiceValue 5, "5.00" gives 0 and is accepted, while "5.01"
    // gives 1 and only shows the toast, with no request.
    if (price.compareTo(invoiceValue) > 0) {
      ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_member_store_record_price_error);
    } else {
      // A new ViewModel is built for each accepted tap, and outInvoice reads kpEdit again instead
      // of receiving the checked amount.
      new ViewModel().outInvoice();
    }
  }

  /**
   * Returns the card number to the host under "cardNO" with RESULT_OK and closes it. Nothing
   * happens once the fragment is detached.
   */
  public void complete() {
    Intent intent = new Intent();
    intent.putExtra("cardNO", memberModel.getCardNO());
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

  /**
   * Non-static inner class, so it reads memberModel, kpEdit, nameLabel and invoiceValue and calls
   * showLoading and complete on the enclosing fragment. Each instance creates its own use cases
   * from App.getMdbService() when it is built.
   */
  public class ViewModel{
    //可开票金额
    MemberQueryCardInvoiceValueUseCase invoiceValueUseCase = App.getMdbService().create(MemberQueryCardInvoiceValueUseCase.class);
    //开票
    MemberOutInvoiceUseCase outInvoiceUseCase = App.getMdbService().create(MemberOutInvoiceUseCase.class);
    //查询可开票金额
    public void queryCardInvoiceValue(){
      Map<String, String> params = new HashMap<>();
      params.put("cardID", memberModel.getCardID());
      params.put("cardNo", memberModel.getCardNO());
      invoiceValueUseCase.execute(new DefaultObserver<MemberQueryCardInvoiceValueModel>() {
        @Override
        public void onNext(MemberQueryCardInvoiceValueModel model) {
          super.onNext(model);
          // The label shows the value after ValueUtil.stripTrailingZeros, while invoiceValue keeps
          // the BigDecimal itself for the comparison in onViewClicked.
          nameLabel.setText(ValueUtil.stripTrailingZeros(model.getInvoiceValue()));
          invoiceValue = model.getInvoiceValue();

        }

        @Override
        public void onError(Throwable e) {
          // The error is reported here, and invoiceValue keeps its previous value.
          super.onError(e);
          ErrorUtil.handle(getContext(), e);
        }

        @Override
        public void onComplete() {

        }
      },params);
    }
    //开票
    public void outInvoice(){
      String kpPrice = kpEdit.getText().toString();
      // Same clamping as in onViewClicked, so the amount sent matches the one that passed the
      // limit check.
      if (TextUtils.isEmpty(kpPrice) || new BigDecimal(kpPrice).compareTo(BigDecimal.ZERO) <= 0) {
        kpPrice = "0";
      }

      Map<String, String> params = new HashMap<>();
      params.put("cardID", memberModel.getCardID());
      params.put("cardNo", memberModel.getCardNO());
      params.put("invoiceValue", kpPrice);
      // Loading shows before the request, and each of onNext, onComplete and onError hides it.
      showLoading();
      outInvoiceUseCase.execute(new DefaultObserver<Boolean>() {
        @Override
        public void onNext(Boolean aBoolean) {
          super.onNext(aBoolean);
          hideLoading();
        }

        @Override
        public void onComplete() {
          hideLoading();
          // complete is reached only through onComplete, so after a failed request the screen
          // stays open and the amount can be sent again.
          complete();
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          hideLoading();
          ErrorUtil.handle(getContext(), e);
        }
      },params);
    }
  }

}
