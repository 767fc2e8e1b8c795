/*
 * Shows a dialog where the user picks a quantity and a reason for an operation on one ordered
 * dish. Subclasses set the title and the number range, and implement onConfirm, reading the chosen
 * reason through getReason. onCreate inflates the layout, binds the views, then runs init. Init
 * wires the reason group, renders the dish and schedules the note-list request. When notes arrive,
 * OrderNoteObserver adds one radio button per note, and checking a button stores its label in
 * mReason. dismiss disposes the request before closing.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.BaseRequestDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.math.BigDecimal;
import java.util.List;

public abstract class FoodRejectReasonDialog extends BaseRequestDialog {
    private static final String LOG_TAG = FoodRejectReasonDialog.class.getSimpleName();

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.tv_food_op_food_name)
    TextView mTvFoodName;
    @BindView(R.id.tv_food_op_food_flavor)
    TextView mTvFlavor;
    @BindView(R.id.npv_food_op_number)
    NumberPickerView mNpvNumber;
    @BindView(R.id.single_food_op_reason)
    SingleSelectToggleGroup mSingleReason;

    @BindView(R.id.btn_dialog_header_positive)
    Button confirmButton;
    @BindView(R.id.tc_confirm_gq)
    Button tcConfirmGQ;
    @BindView(R.id.tc_confirm_break)
    Button tcConfirmBreak;
    @BindView(R.id.tc_confirm_area)
    LinearLayout tcConfirmLinerLayout;

    protected OrderFoodModel mFood;
    /**
     * Starts empty, so getReason returns an empty string until the user checks a reason, and
     * subclasses can test it with TextUtils.isEmpty.
     */
    private String mReason = "";
    /**
     * Note type sent with the note-list request; it decides which reasons are offered.
     */
    private String mNoteType;

    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;

    public FoodRejectReasonDialog(Context context, OrderFoodModel foodModel, String noteType) {
        super(context, R.style.common_dialog);
        mFood = foodModel;
        mNoteType = noteType;
        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
    }

    @Override
    public void dismiss() {
        // Disposing before super.dismiss stops the pending note request, so its observer no longer
        // adds buttons to a closing dialog.
        mGetOrderNoteListUseCase.dispose();
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_place_order_operation_reject_reason);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; init needs the bound fields.
        ButterKnife.bind(this);

        init();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onConfirmClick() {
        onConfirm();
    }

    // region Init methods

    private void init() {
        // The request is posted rather than run here, so its results come after the dish has been
        // rendered.
        initView();
        renderFood();
        fetchReason();
    }

    // endregion

    // region View

    protected void setDialogTitle(int resId) {
        mTvTitle.setText(resId);
    }

    protected void setNumberRange(BigDecimal min, BigDecimal max) {
        mNpvNumber.setRange(min, max);
    }

    protected String getReason() {
        return mReason;
    }

    // endregion

    // region Bind data

    private void initView() {
        mSingleReason.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked id is looked up inside the group, and the button's label itself becomes
            // the reason text, not a note id.
            RadioButton rb = group.findViewById(checkedId);
            mReason = rb.getText().toString();
        });
    }

    private void renderFood() {
        // The dish name is picked by the app's configured language index.
        mTvFoodName.setText(mFood.getFoodName(App.getMdbConfig().getLangIndex()));
        if(null != mFood.getFoodRemark() ) {
            // Removes every occurrence of that fixed marker from the remark. If nothing is left,
            // the flavor line is not set, so a remark made only of the marker shows no flavor.
            String cleanStr = mFood.getFoodRemark().replace("打包", "");
            if (!TextUtils.isEmpty(cleanStr))
                mTvFlavor.setText(String.format(getContext().getString(R.string.caption_order_operation_flavor), cleanStr));
        }
    }

    private void fetchReason() {
        // Posting through the name view runs the request on the UI thread 50 ms after init.
        mTvFoodName.postDelayed(() -> mGetOrderNoteListUseCase
                .execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType(mNoteType, true)), 50);
    }

    private void renderCause(List<OrderNoteModel> orderNoteModels) {
        // Adds buttons in list order; an empty list leaves the group with no reason to choose.
        for (OrderNoteModel orderNoteModel : orderNoteModels) {
            RadioButton rb = ViewUtil.buildRectRadioButton(getContext(), orderNoteModel.getNotesName(App.getMdbConfig().getLangIndex()));
            mSingleReason.addView(rb);
        }
    }

    // endregion

    // region Abstract methods

    protected abstract void onConfirm();

    // endregion

    // region Observers

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {
        @Override
        public void onNext(List<OrderNoteModel> data) {
            super.onNext(data);
            Log.v(LOG_TAG, "OrderNoteObserver: onNext(): orderNoteModels = " + data);
            renderCause(data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors are reported through ErrorUtil, and the reason group stays as it was.
            ErrorUtil.handle(getContext(), e);
        }
    }

    // endregion
}
