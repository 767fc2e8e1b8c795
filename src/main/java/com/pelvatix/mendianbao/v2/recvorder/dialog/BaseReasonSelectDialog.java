/*
 * Dialog for picking or typing a reason. onCreate inflates the layout and binds the title, the
 * reason text box and the toggle group, and makes a chosen toggle copy its label into the text
 * box. Subclasses fill the group through renderReasons and read the text with getInputText. They
 * act in onConfirmClick, which runs when the positive header button is pressed; the negative
 * button only dismisses.
 */
package com.pelvatix.mendianbao.v2.recvorder.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.BaseRequestDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.util.List;

public abstract class BaseReasonSelectDialog extends BaseRequestDialog {
    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.et_reason)
    EditText mEtReason;
    @BindView(R.id.single_reason)
    SingleSelectToggleGroup mSingleReason;

    /**
     * Runs on every positive-button press. The base class checks nothing, so each subclass
     * validates the input itself.
     */
    protected abstract void onConfirmClick();

    public BaseReasonSelectDialog(Context context) {
        super(context, R.style.common_dialog);
        // Taps outside the window never close the dialog.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_recv_order_reason);
        // The views are bound only here, so setTitle, setReason and getInputText hit null views
        // until the dialog has been created.
        ButterKnife.bind(this);

        mSingleReason.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
            // Choosing a reason replaces whatever was typed, and the text stays editable
            // afterwards.
            mEtReason.setText(radioButton.getText());
        });
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onNegativeClick() {
        this.dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onPositiveClick() {
        onConfirmClick();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleRes) {
        mTvTitle.setText(titleRes);
    }

    public void setReason(String reason) {
        mEtReason.setText(reason);
    }

    /**
     * Appends one radio button per note, labelled with the note name for the configured language
     * index. Existing buttons are kept, so a second call adds them again, and an empty list adds
     * nothing.
     */
    protected void renderReasons(List<OrderNoteModel> orderNoteModels) {
        for (OrderNoteModel orderNoteModel : orderNoteModels) {
            RadioButton radioButton = ViewUtil.buildRectRadioButton(getContext(), orderNoteModel.getNotesName(App.getMdbConfig().getLangIndex()));
            mSingleReason.addView(radioButton);
        }
    }

    protected String getInputText() {
        return mEtReason.getText().toString();
    }
}
