/*
 * Collects a reason for a bulk food operation in a dialog that subclasses finish by implementing
 * onConfirm. onCreate inflates the layout, binds the views, attaches a 20-character limit to the
 * reason field, and then schedules the note request for the note type given to the constructor.
 * Each returned note becomes a toggle button, and tapping one copies its label into the reason
 * field. Confirm trims the text, shows a toast if it is empty, and otherwise hands it to
 * onConfirm. dismiss disposes the note request before closing.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.BaseRequestDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.util.List;

public abstract class BulkFoodOperationDialog extends BaseRequestDialog {
    private Context context;

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.btn_dialog_header_negative)
    Button mBtnCancel;
    @BindView(R.id.btn_dialog_header_positive)
    Button mBtnConfirm;
    @BindView(R.id.et_pofo_reason)
    EditText mEdtReason;
    @BindView(R.id.pofd_notes)
    SingleSelectToggleGroup mNoteGroup;
    @BindView(R.id.delete_info_view)
    ImageView delete_info_view;
    /**
     * Note type passed unchanged to the note list request.
     */
    private String mNoteType;
    private String mReason = "";
    /**
     * Created once per dialog in the constructor and disposed in dismiss, so a shown dialog always
     * has a live request object.
     */
    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;

    public BulkFoodOperationDialog(Context context, String noteType) {
        super(context, R.style.common_dialog);
        this.context = context;
        mNoteType = noteType;
        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
    }

    @Override
    public void dismiss() {
        // Disposing first stops the note observer from receiving results once the dialog is
        // closing.
        mGetOrderNoteListUseCase.dispose();
        super.dismiss();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onConfirmClick() {
        // Because of the trim, a reason of only spaces counts as empty, so the toast appears and
        // the dialog stays open.
        String reason = mEdtReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.h_place_order_food_bulk_reject_operation_reason);
            return;
        }

        // Reached only with a non-empty trimmed reason, and the subclass decides whether the
        // dialog closes.
        onConfirm(reason);
    }
    @OnClick(R.id.delete_info_view)
    void onClickDeleteInfoView(){
        mEdtReason.setText("");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_place_order_operation_bulk_reject_reason);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. init must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initView();
        fetchReason();
    }

    private void initView() {
        mEdtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting 25 characters keeps the first 20 and puts the cursor at
                // position 20.
                String measureString = s.toString();
//                    计算edittext里有多少字符
                if (measureString != null && measureString.length() > 20) {
//                        只取字符串的前20位
                    measureString = measureString.substring(0, 20);
                    // This setText calls afterTextChanged again, but the text is now exactly 20
                    // characters, so the check fails and the calls stop.
                    mEdtReason.setText(measureString);
//                        光标跳转到字符串末尾
                    mEdtReason.setSelection(measureString.length());
                }
            }
        });
    }

    private void fetchReason() {
        // Posting to the note group runs the request on the main thread 50 ms later, after
        // onCreate has returned.
        mNoteGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGetOrderNoteListUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType(mNoteType, true));
            }
        }, 50L);
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {
        @Override
        public void onNext(List<OrderNoteModel> orderNoteModelList) {
            super.onNext(orderNoteModelList);
            renderCause(orderNoteModelList);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the error is shown and the group simply stays empty, while the reason can
            // still be typed by hand.
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * Adds one button per note, labelled for the current language index. An empty list adds none.
     */
    private void renderCause(List<OrderNoteModel> orderNoteModelList) {
        for (OrderNoteModel orderNoteModel : orderNoteModelList) {
            RadioButton rb = ViewUtil.buildRectRadioButton(getContext(),
                    orderNoteModel.getNotesName(App.getMdbConfig().getLangIndex()));
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view instanceof RadioButton) {
                        // The label goes through the same 20-character watcher, so a longer note
                        // name is cut when it is copied in.
                        mReason = ((Button) view).getText().toString();
                        mEdtReason.setText(mReason);
                        // Moves the cursor to the end of whatever text survived the limit.
                        mEdtReason.setSelection(mEdtReason.getText().toString().length());
                    }
                }
            });
            mNoteGroup.addView(rb);
        }
    }

    /**
     * Called only from onConfirmClick, and only with a non-empty trimmed reason.
     */
    protected abstract void onConfirm(String reason);
}
