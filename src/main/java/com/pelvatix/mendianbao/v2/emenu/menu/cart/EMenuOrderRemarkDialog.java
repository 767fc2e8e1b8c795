/*
 * Shows a dialog for entering one remark for the whole order. When the dialog is created, it loads
 * the preset order notes and adds one button per note; tapping a button appends that note's text
 * to the input. Confirm trims the input and, when it is not empty, sets it as the remark for every
 * food in the session's order. Cancel and confirm both go through dismiss, which disposes the note
 * request.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.cart;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;

import java.util.List;

public class EMenuOrderRemarkDialog extends Dialog {

  /**
   * A single listener serves every note button, because it reads the label from whichever button
   * was tapped.
   */
  private final OnNoteClickListener mOnNoteClickListener = new OnNoteClickListener();

  /**
   * Created in the constructor, run in init and disposed in dismiss, so one dialog instance makes
   * one note request.
   */
  private final GetOrderNoteListUseCase mGetOrderNoteListUseCase;

  private final OrderSession mOrderSession;

  @BindView(R.id.tv_dialog_header_title)
  TextView mTvTitle;

  @BindView(R.id.et_emenu_order_remark_input)
  EditText mEtInput;

  @BindView(R.id.vg_emenu_order_remark_note_container)
  ViewGroup mVgNoteContainer;

  public EMenuOrderRemarkDialog(Context context, OrderSession orderSession) {
    super(context, R.style.common_dialog);

    // Touching outside the dialog does not close it, so the buttons remain the deliberate ways
    // out.
    setCanceledOnTouchOutside(false);

    mOrderSession = orderSession;

    mGetOrderNoteListUseCase =
        App.getMdbService().create(GetOrderNoteListUseCase.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_emenu_order_remark);

    // Must come after setContentView, because the bound views exist only once the layout has been
    // inflated.
    ButterKnife.bind(this);

    init();
  }

  @Override
  public void dismiss() {
    // Disposing before the dialog closes ends the note subscription on either exit path, whether
    // cancel or confirm.
    mGetOrderNoteListUseCase.dispose();
    super.dismiss();
  }

  @OnClick(R.id.btn_emenu_remark_cancel)
  void onCancelClick() {
    dismiss();
  }

  @OnClick(R.id.btn_emenu_remark_confirm)
  void onConfirmClick() {
    // Blank or whitespace-only input leaves the order unchanged; for example, "  no onion " is
    // stored as "no onion".
    String text = mEtInput.getText().toString().trim();
    if (!TextUtils.isEmpty(text)) {
      mOrderSession.getOrder().setAllFoodRemark(text);
    }

    dismiss();
  }

  private void init() {
    mTvTitle.setText(R.string.caption_emenu_order_remark);
    // Asks for notes of type "10", and the results arrive asynchronously in OrderNoteObserver.
    mGetOrderNoteListUseCase.execute(new OrderNoteObserver(),
        GetOrderNoteListUseCase.Params.forNoteType("10"));
  }

  private void renderNotes(List<OrderNoteModel> models) {
    // Buttons are appended to the container without clearing it first, and each label uses the
    // configured language index.
    for (OrderNoteModel note : models) {
      Button button = ViewUtil.buildEmenuRoundButton(getContext(), note.getNotesName(
          App.getMdbConfig().getLangIndex()), 16, 8);
      button.setOnClickListener(mOnNoteClickListener);
      mVgNoteContainer.addView(button);
    }
  }

  private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {
    @Override
    public void onNext(List<OrderNoteModel> models) {
      super.onNext(models);
      renderNotes(models);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      // After the base observer's handling, the error is passed to ErrorUtil with the dialog's
      // context; no note buttons are added in this case.
      ErrorUtil.handle(EMenuOrderRemarkDialog.this.getContext(), e);
    }
  }

  private class OnNoteClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      // A separator goes in only when the input already has text; tapping "less salt" and then "no
      // ice" on an empty field gives "less salt, no ice", and any text the user typed stays in
      // front.
      if (!TextUtils.isEmpty(mEtInput.getText())) {
        mEtInput.append(", ");
      }
      mEtInput.append(((Button) v).getText());
    }
  }
}
