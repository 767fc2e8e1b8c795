/*
 * A dialog for editing the order's all-food remark. On create it binds its views, pre-fills the
 * text box from the order held by OrderCenter, and starts loading preset notes. Each note arrives
 * as a button that appends its text to the box. Confirm writes the trimmed text back to the order
 * and saves it. Every dismissal, whether from cancel, confirm or elsewhere, disposes the
 * note-loading use case.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordernavi.orderremark;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class OrderRemarkDialog extends Dialog {

  private static final String LOG_TAG = OrderRemarkDialog.class.getSimpleName();

  @BindView(R.id.et_order_remark_reason) EditText mEtRemark;
  @BindView(R.id.fl_order_remark_note_container) FlowLayout mFlNoteContainer;
  @BindView(R.id.tv_dialog_header_title) TextView mTvTitle;

  private OrderCenter mOrderCenter;
  private GetOrderNoteListUseCase mGetOrderNoteListUseCase;

  public OrderRemarkDialog(@NonNull Context context) {
    super(context, R.style.common_dialog);
    mOrderCenter = OrderCenter.getInstance();
    // The use case is created in the constructor, so dismiss always has a non-null use case to
    // dispose, even if the dialog was never shown.
    mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
  }

  @Override
  public void dismiss() {
    // Stops any pending note request before closing, so its observer does not add buttons to a
    // dialog that is already gone.
    mGetOrderNoteListUseCase.dispose();
    super.dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_order_remark_dialog);
    ButterKnife.bind(this);

    init();
  }

  @OnClick(R.id.btn_dialog_header_negative)
  void onCancelClick() {
    dismiss();
  }

  @OnClick(R.id.btn_dialog_header_positive)
  void onConfirmClick() {
    // The text is trimmed, so a box holding only spaces stores an empty remark.
    String remark = mEtRemark.getText().toString().trim();
    Log.v(LOG_TAG, "onConfirmClick(): remark = " + remark);

    // The remark is set on the order before saveOrder runs, so the save includes it.
    mOrderCenter.getOrder().setAllFoodRemark(remark);
    mOrderCenter.saveOrder(null);

    dismiss();
  }

  private void init() {
    mTvTitle.setText(R.string.caption_order_navi_order_remark);

    // Pre-filling from the order means reopening the dialog shows the last confirmed remark, ready
    // for further editing.
    mEtRemark.setText(mOrderCenter.getOrder().getAllFoodRemark());

    // Requests notes of type "10". Results come back through OrderNoteObserver, which either
    // renders them as buttons or reports the error.
    mGetOrderNoteListUseCase.execute(new OrderNoteObserver(),
        GetOrderNoteListUseCase.Params.forNoteType("10"));
  }

  private void render(List<OrderNoteModel> orderNoteModels) {
    for (OrderNoteModel orderNoteModel : orderNoteModels) {
      Button button = ViewUtil.buildButton(getContext(), orderNoteModel);
      button.setTag(orderNoteModel);
      button.setOnClickListener(view -> {
        // This is the separator rule. A box holding "Spicy" plus the note "No onion" gives "Spicy,
        // No onion", while an empty box gets the note alone.
        if (!TextUtils.isEmpty(mEtRemark.getText())) {
          mEtRemark.append(", ");
        }
        mEtRemark.append(button.getText());
      });
      mFlNoteContainer.addView(button);
    }
  }

  private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {

    @Override
    public void onNext(List<OrderNoteModel> orderNoteModels) {
      super.onNext(orderNoteModels);

      Log.v(LOG_TAG, "OrderNoteObserver: onNext(): orderNoteModels = " + orderNoteModels);
      render(orderNoteModels);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);

      // The error is shown through ErrorUtil and no note buttons are added, but the text box can
      // still be filled by hand and confirmed.
      ErrorUtil.handle(getContext(), e);
    }
  }
}
